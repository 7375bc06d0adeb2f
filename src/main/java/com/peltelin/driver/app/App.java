package com.peltelin.driver.app;

import android.app.Application;

import app.context.AppContextHolder;
import com.didi.tools.performance.scheme.LaunchTimeUploader;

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
        LaunchTimeUploader.getInstance().setContext(this);
    }
}
