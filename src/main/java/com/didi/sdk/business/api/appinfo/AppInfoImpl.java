/*
 * Provides one shared AppInfo that forwards each call to an implementation looked up through
 * ServiceRegistry when the instance is built. The instance is created lazily the first time
 * getInstance runs, because that is when the nested Holder class is initialized. If the lookup
 * yields null, each getter returns a fallback instead: null for objects, 0 for numbers and false
 * for isLogin.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.ServiceRegistry;

public final class AppInfoImpl implements AppInfo {

    /**
     * Assigned once in the constructor and never changed, and it may be null, so every getter
     * checks it before forwarding.
     */
    private final AppInfo delegate;

    private AppInfoImpl() {
        // The registry lookup happens only here, so whatever it returns on the first getInstance
        // call is used for the life of the process.
        delegate = ServiceRegistry.load(AppInfo.class).get();
    }

    /**
     * Returns the same instance on every call, and the JVM's class initialization rules make that
     * one-time creation thread-safe without locking.
     */
    public final static AppInfoImpl getInstance() {
        return AppInfoImpl.Holder.INSTANCE;
    }

    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    @Override
    public final String getUid() {
        return delegate != null ? delegate.getUid() : null;
    }

    @Override
    public final String getPhone() {
        return delegate != null ? delegate.getPhone() : null;
    }

    @Override
    public final String getLanguage() {
        return delegate != null ? delegate.getLanguage() : null;
    }

    @Override
    public final String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public final String getAppId() {
        return delegate != null ? delegate.getAppId() : null;
    }

    @Override
    public final int getNetworkType() {
        return delegate != null ? delegate.getNetworkType() : 0;
    }

    @Override
    public final String getVersionName() {
        return delegate != null ? delegate.getVersionName() : null;
    }

    @Override
    public final Activity getActivity() {
        return delegate != null ? delegate.getActivity() : null;
    }

    @Override
    public final Activity getTopActivity() {
        return delegate != null ? delegate.getTopActivity() : null;
    }

    @Override
    public final String getAccessKey() {
        return delegate != null ? delegate.getAccessKey() : null;
    }

    @Override
    public final boolean isLogin() {
        // Short-circuit evaluation makes a missing delegate read as not logged in.
        return delegate != null && delegate.isLogin();
    }

    @Override
    public final double getLongitude() {
        // A fallback of 0d cannot be told apart from a real coordinate of zero.
        return delegate != null ? delegate.getLongitude() : 0d;
    }

    @Override
    public final double getLatitude() {
        return delegate != null ? delegate.getLatitude() : 0d;
    }

    @Override
    public final int getAppType() {
        return delegate != null ? delegate.getAppType() : 0;
    }

    @Override
    public final String getDeviceId() {
        return delegate != null ? delegate.getDeviceId() : null;
    }

    @Override
    public final String getAreaCode() {
        return delegate != null ? delegate.getAreaCode() : null;
    }

    @Override
    public final String getCityName() {
        return delegate != null ? delegate.getCityName() : null;
    }

    @Override
    public final MessageEnvelope getEnvelope() {
        return delegate != null ? delegate.getEnvelope() : null;
    }

    private final static class Holder {
        final static AppInfoImpl INSTANCE = new AppInfoImpl();
    }

}
