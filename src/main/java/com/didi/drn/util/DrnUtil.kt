/*
 * Parameter checks, URL helpers and a config check for DRN. checkParam only logs. checkNotEmpty
 * and paramCheck log and then throw IllegalStateException. The scheme tests parse with Uri and
 * return false on empty input or on any parse exception. urlSplit trims the input and cuts it at
 * '?', and urlQuerySplit turns that query part into a map.
 */
package com.didi.drn.util

import android.net.Uri
import android.text.TextUtils
import com.didi.drn.core.DRNInstanceConfig
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * The lambda runs only when value is false, and execution continues after logging.
 */
inline fun checkParam(value: Boolean, lazyMessage: () -> Any) {
    if (!value) {
        val message = lazyMessage()
        Logger.log(message.toString())
    }
}

/**
 * Only length is checked, so a blank string such as " " passes.
 */
inline fun checkNotEmpty(value: String, lazyMessage: () -> Any) {
    if (value.isEmpty()) {
        val message = lazyMessage()
        Logger.log(message.toString())
        throw IllegalStateException(message.toString())
    }
}

/**
 * Only size is checked, so a list holding only nulls passes.
 */
inline fun checkNotEmpty(value: List<*>, lazyMessage: () -> Any) {
    if (value.isEmpty()) {
        val message = lazyMessage()
        Logger.log(message.toString())
        throw IllegalStateException(message.toString())
    }
}

fun isAssetsPath(path: String): Boolean {
    return path.startsWith("assets://")
}

fun isHttpPath(url: String): Boolean {
    var isHttpUrl = false
    if (TextUtils.isEmpty(url)) {
        return isHttpUrl
    }
    try {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        isHttpUrl = ("http" == scheme || "https" == scheme)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return isHttpUrl
}

fun isDrnSchemePath(url: String): Boolean {
    var schemeUrl = false
    if (TextUtils.isEmpty(url)) {
        return schemeUrl
    }
    try {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        schemeUrl = Const.SCHEME_DRN == scheme
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return schemeUrl
}

fun urlDecode(url: String): String {
    var url = url
    if (TextUtils.isEmpty(url)) {
        return url
    }
    try {
        // '+' also decodes to a space, so "a%20b+c" becomes "a b c".
        url = URLDecoder.decode(url, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    return url
}

fun urlQuerySplit(strUrlParam: String): Map<String, String> {
    val mapRequest = HashMap<String, String>()
    if (TextUtils.isEmpty(strUrlParam)) {
        return mapRequest
    }
    // dropLastWhile only removes empty pieces after a trailing '&'. For "a=1&&b", the middle ""
    // stays and is skipped below.
    val arrSplit = strUrlParam.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    for (strSplit in arrSplit) {
        // The split is on every '='. For "k=a=b", only "a" is stored, and "k=" becomes ["k"] and
        // is stored as "". A repeated key keeps its last value.
        val arrSplitEqual = strSplit.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (arrSplitEqual.size > 1) {
            mapRequest[arrSplitEqual[0]] = arrSplitEqual[1]
        } else {
            if (arrSplitEqual.isNotEmpty() && !TextUtils.isEmpty(arrSplitEqual[0])) {
                // A key without a value is stored with an empty value
                mapRequest[arrSplitEqual[0]] = ""
            }
        }
    }
    return mapRequest
}

fun urlSplit(strUrl: String): Pair<String, String> {
    var baseUrl: String = strUrl
    var query: String = ""

    var indexFirst: Int = 0
    var indexLast: Int = strUrl.length - 1
    var isOk = false
    // Trim leading and trailing whitespace
    while (indexFirst <= indexLast) {
        // The scan first advances from the left and then retreats from the right. Any char with
        // code at most ' ' counts as blank, as in String.trim.
        val singleCharacter = strUrl[if (!isOk) indexFirst else indexLast]

        val isBlank = (singleCharacter.toInt() <= ' '.toInt())
        if (!isOk) {
            if (isBlank) {
                indexFirst++
            } else {
                isOk = true
            }
        } else {
            if (isBlank) {
                indexLast--
            } else {
                break
            }
        }
    }

    // For all-blank input, indexFirst reaches the length, which leaves an empty string.
    val url = strUrl.subSequence(indexFirst, indexLast + 1).toString()

    // Only the first two pieces are kept, so "a?b?c" gives ("a","b"). For " a? ", the trailing ""
    // is dropped, and baseUrl stays the untrimmed input with an empty query.
    val urlQuerySplit = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    if (url.length > 1 && urlQuerySplit.size > 1) {
        baseUrl = urlQuerySplit[0]
        query = urlQuerySplit[1]
    }
    return Pair(baseUrl, query)
}

/**
 * The function never returns false: a failed check throws. url is checked before moduleName.
 */
fun paramCheck(config: DRNInstanceConfig): Boolean {
    if (config.url.isEmpty()) {
        Logger.log("DRN render must set url,please check\uff01\uff01\uff01")
        throw IllegalStateException("DRN render must set url,please check\uff01\uff01\uff01")
    }

    if (config.moduleName.isEmpty()) {
        Logger.log("DRN render must set moduleName,please check\uff01\uff01\uff01")
        throw IllegalStateException("DRN render must set moduleName,please check\uff01\uff01\uff01")
    }

    return true
}
