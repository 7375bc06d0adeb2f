package com.didi.sdk.business.api.dmc;

/**
 * Captures the full generic type T for parsing: create it as an anonymous subclass,
 * e.g. {@code new TypeHolder<List<Item>>() {}}.
 */
public abstract class TypeHolder<T> {

    protected TypeHolder() {
    }
}
