package com.didi.drn.router.adapter

/**
 * Fully qualified class name. It must match the activity's package and name exactly, or
 * lookups by this string fail.
 */
object RouterConst {

    const val scheme = "drn"
    const val ROUTER_SEGMENT = "router"


    const val PAGE_PATH = "/page"

    const val devSegment = "dev"

    const val DRN_ACTIVITY = "com.didi.drn.container.DRNActivity"

    const val PAGE_PARAM = "drnPage"
    const val URLS_PARAM = "drnURLs"
    const val URL_PARAM = "drnUrl"
    const val delegateParam = "drnDelegate"
    const val bundleParam = "drnBundle"
    const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"

    const val INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
    const val IS_NEW_BUNDLE_MANAGER = "isNewBundleManager"
}
