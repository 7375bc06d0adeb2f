// Stand-in for the outside foundation SDK's TypeResolver: reads the type argument that an
// anonymous TypeHolder subclass captured.
package com.didichuxing.foundation.util;

import com.didi.sdk.business.api.dmc.TypeHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeResolver {

    private TypeResolver() {
    }

    public static <T> Type resolveType(TypeHolder<T> holder) {
        Class<?> c = holder.getClass();
        while (c.getSuperclass() != TypeHolder.class) {
            c = c.getSuperclass();
        }
        Type superType = c.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("TypeHolder created without a type argument");
        }
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }
}
