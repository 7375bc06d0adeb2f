/*
 * Listener passed to PayDelegate start and register; receives a CallbackResult.
 */
package com.didi.payment.base.delegate;

public interface ResultCallback {

    void onResult(CallbackResult result);

}
