package com.didi.payment.sign.sdk.sign;

/** Passed through SignContract; the contract reads none of its fields. */
public class SignChannelInfo {
}
