package com.didi.drn.business.delegate

/**
 * Business hooks a container hands its work to; set with DRNContainer.setDelegate.
 */
interface DRNBusinessDelegate
