package com.peltelin.driver.app;

import android.app.Application;

import app.context.AppContextHolder;

/**
 * The driver app's Application: keeps its instance and stores the application context at start.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.setAppContext(this);
    }
}
