package com.didi.sdk.business.api;

import android.content.Context;

import com.peltelin.driver.R;

import app.context.AppContextHolder;

/**
 * The app's identity: app id and company id are settings shipped in the resources
 * (res/values/app_settings.xml). Null before the app context is stored.
 */
public final class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? null : context.getString(R.string.settings_app_id);
    }

    public String getCompanyId() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? null : context.getString(R.string.settings_company_id);
    }

    public String getPackageName() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? null : context.getPackageName();
    }
}
