package com.kf.universal.base.web;

/**
 * Handed to a WebHandler to take back its result.
 */
public interface WebCallback {
}
