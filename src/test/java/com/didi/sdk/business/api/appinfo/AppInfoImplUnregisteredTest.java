/*
 * Checks AppInfoImpl's fallbacks when no AppInfo registration is found. The context class loader
 * is swapped for one that reports no META-INF/services resources, hiding ServiceLoader
 * registrations, and the old loader is restored in finally so later tests see the normal setup.
 */
package com.didi.sdk.business.api.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;

/** Plain JVM: AppInfoImpl loads here in a class loader of its own, with the registrations hidden. */
public class AppInfoImplUnregisteredTest {

    @Test
    public void givesEmptyAnswersWithoutRegisteredAppInfo() {
        Thread thread = Thread.currentThread();
        ClassLoader old = thread.getContextClassLoader();
        thread.setContextClassLoader(new ClassLoader(old) {
            @Override
            public Enumeration<URL> getResources(String name) throws IOException {
                // Only service descriptor lookups come back empty; other resources go to the
                // parent loader.
                return name.startsWith("META-INF/services/") ? Collections.emptyEnumeration() : super.getResources(name);
            }
        });
        try {
            AppInfoImpl info = AppInfoImpl.getInstance();
            // Each getter gives null, false or zero instead of throwing.
            assertNull(info.getContext());
            assertNull(info.getAppId());
            assertFalse(info.isLogin());
            assertEquals(0, info.getAppType());
            assertEquals(0d, info.getLatitude(), 0);
            assertNull(info.getTopActivity());
        } finally {
            thread.setContextClassLoader(old);
        }
    }
}
