/*
 * Lazily creates and caches one instance per class by calling its no-argument constructor through
 * reflection, even when that constructor is private. getInstance checks the concurrent map first,
 * then locks on the Class object and checks again, so callers racing on the same class share one
 * instance. remove and clear drop cached entries so that the next getInstance builds a fresh
 * object.
 */
package com.kf.universal.base.instance;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description 实例的持有者
 *
 */
public class Instances {

    private static final ConcurrentHashMap<Class<?>, Object> cache = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(final Class<T> clazz) {
        Object object = cache.get(clazz);
        if (object != null) {
            return (T) object;
        }

        // The second lookup under the lock returns an instance that another thread stored while
        // this one waited, instead of building a second one.
        synchronized (clazz) {
            object = cache.get(clazz);
            if (object != null) {
                return (T) object;
            }

            // If construction throws, for example because there is no no-argument constructor,
            // nothing is cached and null is returned; the next call tries again.
            try {
                object = constructor(clazz);
                cache.put(clazz, object);
            } catch (Exception ignore) {
                // do nothing
            }
        }

        return (T) object;
    }

    public static void remove(Class<?> clazz) {
        cache.remove(clazz);
    }

    public static void clear() {
        cache.clear();
    }

    private static <T> T constructor(Class<T> clazz) throws Exception {
        final Constructor<T> declaredConstructor = clazz.getDeclaredConstructor();
        // setAccessible lets private constructors be used, so singleton-style classes with hidden
        // constructors can still be created here.
        declaredConstructor.setAccessible(true);
        return declaredConstructor.newInstance();
    }

}
