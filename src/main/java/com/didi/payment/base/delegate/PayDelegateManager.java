/*
 * Process-wide singleton, created lazily through a holder class, that looks up a PayDelegate
 * implementation via ServiceProvider and forwards start and register to it.
 */
package com.didi.payment.base.delegate;

import android.content.Context;

import com.didi.payment.base.utils.ServiceProvider;

public class PayDelegateManager {

    /**
     * Resolved once, when the singleton is built on the first getInstance call; if none is found
     * it stays null and both methods silently do nothing.
     */
    private PayDelegate delegate = ServiceProvider.getInstance().getService(PayDelegate.class);

    private PayDelegateManager() {
    }

    public static PayDelegateManager getInstance() {
        return InstanceHolder.instance;
    }

    public void start(Context context, String inputStr, ResultCallback callback) {
        if (delegate != null) {
            delegate.start(context, inputStr, callback);
        }
    }

    public void register(ResultCallback callback) {
        if (delegate != null) {
            delegate.register(callback);
        }
    }

    private static class InstanceHolder {
        private static final PayDelegateManager instance = new PayDelegateManager();
    }
}
