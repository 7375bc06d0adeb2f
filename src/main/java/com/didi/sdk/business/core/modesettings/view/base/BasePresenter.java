package com.didi.sdk.business.core.modesettings.view.base;

import android.content.Context;

import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;

/**
 * Base of the mode-settings presenters: holds the context and the view, and counts the
 * presenter's running requests.
 */
public abstract class BasePresenter<V> {

    protected final Context mContext;
    protected final V mView;
    private int mRunningRequests;

    public BasePresenter(Context context, V view) {
        mContext = context;
        mView = view;
    }

    /**
     * Called with the listen mode once it has been received.
     */
    public void onModeResponse(ListenModeResponse listenModeResponse) {
    }

    /**
     * True while a request of this presenter is running.
     */
    public boolean isProcessing() {
        return mRunningRequests > 0;
    }

    protected void onRequestStart() {
        mRunningRequests++;
    }

    protected void onRequestEnd() {
        if (mRunningRequests > 0) {
            mRunningRequests--;
        }
    }
}
