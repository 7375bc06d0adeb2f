package com.peltelin.driver.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.context.AppContextHolder;

/**
 * The program's start: Robolectric, the app's host here, creates App from the manifest and runs
 * its onCreate; this prints what the start set up. Run: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        App app = (App) RuntimeEnvironment.getApplication();
        System.out.println("App started: " + app.getClass().getName()
                + " (instance kept: " + (App.getInstance() == app) + ")");
        System.out.println("AppContextHolder: " + AppContextHolder.getAppContext());
    }
}
