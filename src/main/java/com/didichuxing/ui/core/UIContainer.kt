/*
 * Gives a container's UI engine, which may be null.
 */
package com.didichuxing.ui.core

interface UIContainer {

    /**
     * 获取UI引擎
     */
    fun getUIHandler(): UIHandler?
}
