/*
 * Sets up the driver app when the process starts: it records the instance and the application
 * context first, then runs the remaining setup calls in a fixed order.
 */
package com.peltelin.driver.app;

import android.app.Application;

import app.context.AppContextHolder;
import com.didi.tools.performance.scheme.LaunchTimeUploader;
import com.peltelin.driver.app.appinfo.DriverAppInfo;
import com.peltelin.driver.app.third.apollo.ApolloInitHelper;
import com.peltelin.driver.util.HookUtil;

/**
 * The driver app's Application: keeps its instance and stores the application context at start.
 */
public class App extends Application {

    private static App instance;

    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.setAppContext(this);
        HookUtil.listenHookToggle();
        ApolloInitHelper.init(this);
        // Application.onCreate runs before any activity is created, so the tracker sees every
        // activity from launch.
        DriverAppInfo.follow(this);
        LaunchTimeUploader.getInstance().setContext(this);
    }
}
