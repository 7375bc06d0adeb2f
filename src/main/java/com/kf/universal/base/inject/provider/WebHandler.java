/*
 * Single-method interface: an implementation receives a WebCallback and acts on it.
 */
package com.kf.universal.base.inject.provider;

public interface WebHandler {
    void handle(com.kf.universal.base.web.WebCallback callback);
}
