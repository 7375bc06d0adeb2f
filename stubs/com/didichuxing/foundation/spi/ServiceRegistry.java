// Stand-in for the outside service-registry SDK (com.didichuxing.foundation.spi): implementations
// are registered in META-INF/services files and found through java.util.ServiceLoader.
package com.didichuxing.foundation.spi;

import java.util.Iterator;
import java.util.ServiceLoader;

public final class ServiceRegistry<T> {

    private final Class<T> service;

    private ServiceRegistry(Class<T> service) {
        this.service = service;
    }

    public static <T> ServiceRegistry<T> load(Class<T> service) {
        return new ServiceRegistry<>(service);
    }

    /** The first registered implementation, or null when none is registered. */
    public T get() {
        Iterator<T> it = ServiceLoader.load(service).iterator();
        return it.hasNext() ? it.next() : null;
    }
}
