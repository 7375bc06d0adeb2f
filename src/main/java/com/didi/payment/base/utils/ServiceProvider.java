package com.didi.payment.base.utils;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the implementation registered for an interface in a META-INF/services file.
 */
public class ServiceProvider {

    private static final ServiceProvider INSTANCE = new ServiceProvider();

    private ServiceProvider() {
    }

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    /** The first registered implementation of clazz, or null when none is registered. */
    public <T> T getService(Class<T> clazz) {
        Iterator<T> it = ServiceLoader.load(clazz, clazz.getClassLoader()).iterator();
        return it.hasNext() ? it.next() : null;
    }
}
