package com.didi.sdk.business.core.sfc.home.interfaces

/**
 * Holds an owner container and the observers registered on it.
 */
interface IContextContainer<T> {
    /**
     * May return null, so callers must handle a missing owner.
     */
    fun getOwnerContainer(): T?

    fun addObserver(observer: IContainerObserver)

    fun removeObserver(observer: IContainerObserver)
}
