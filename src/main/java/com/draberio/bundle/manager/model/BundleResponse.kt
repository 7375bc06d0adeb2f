package com.draberio.bundle.manager.model

/**
 * The bundle server's answer: code 0 is success; data is the bundle on offer, absent when the
 * caller already has the latest version.
 */
data class BundleResponse(val code: Int = -1, val message: String = "", val data: BundleInfo? = null)

/**
 * A bundle version on the server; url is where its file is downloaded from.
 */
data class BundleInfo(val name: String = "", val version: String = "", val url: String = "")
