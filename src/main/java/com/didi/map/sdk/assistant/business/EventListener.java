/*
 * Single-method callback whose onEvent takes no arguments and returns nothing.
 */
package com.didi.map.sdk.assistant.business;

public interface EventListener
{
    void onEvent();
}
