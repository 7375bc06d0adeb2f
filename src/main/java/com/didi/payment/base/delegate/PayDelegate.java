/*
 * Contract that PayDelegateManager looks up and forwards its start and register calls to.
 */
package com.didi.payment.base.delegate;

import android.content.Context;

public interface PayDelegate {
    void start(Context context, String inputStr, ResultCallback callback);

    void register(ResultCallback callback);
}
