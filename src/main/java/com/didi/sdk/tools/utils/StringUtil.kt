/*
 * True for a null or zero-length string; blank text counts as non-empty.
 */
package com.didi.sdk.tools.utils

object StringUtil {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
