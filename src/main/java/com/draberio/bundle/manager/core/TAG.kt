/*
 * Declares one top-level string constant, TAG, for code in this package.
 */
package com.draberio.bundle.manager.core

const val TAG = "DRN-Bundle"
