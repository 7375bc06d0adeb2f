package com.didi.payment.sign.server.bean;

/** Passed through SignContract; the contract reads none of its fields. */
public class AutoPayInfo {
}
