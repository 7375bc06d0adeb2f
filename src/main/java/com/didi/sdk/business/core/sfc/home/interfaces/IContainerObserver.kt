package com.didi.sdk.business.core.sfc.home.interfaces

/**
 * An observer registered on an IContextContainer.
 */
interface IContainerObserver
