package com.didi.sdk.business.api;

import android.content.Context;

import app.context.AppContextHolder;

/**
 * Gives the application context that App's start stored in AppContextHolder (null before that).
 */
public final class AppContextService {

    private static final AppContextService INSTANCE = new AppContextService();

    public static AppContextService getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getAppContext();
    }
}
