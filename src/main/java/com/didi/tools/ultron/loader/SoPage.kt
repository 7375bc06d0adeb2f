package com.didi.tools.ultron.loader

/**
 * The record of one native library: status 0 is pending, 1 is loaded.
 */
data class SoPage(val name: String, val status: Int)
