package com.didi.sdk.business.api.appinfo;

/**
 * The envelope the app puts around its messages.
 */
public class MessageEnvelope {
}
