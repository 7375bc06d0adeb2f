package com.didi.payment.base.twohundredseventeenrfwdvkgt;

/**
 * Passed to PayDelegate start and register to receive a CallbackResult.
 */
public interface ResultCallback {

    void onResult(CallbackResult result);

}
