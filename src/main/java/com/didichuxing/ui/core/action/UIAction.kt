package com.didichuxing.ui.core.action

/**
 * An update a UIHandler applies to its view.
 */
interface UIAction
