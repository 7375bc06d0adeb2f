package com.didi.sdk.business.core.modesettings.model;

/**
 * The server's answer to a listen-mode request of the mode settings.
 */
public class ListenModeResponse {
}
