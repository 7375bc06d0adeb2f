/*
 * String constants shared by the DRN code: the scheme, host and paths of routing URIs, keys for
 * timing points and tracking events recorded while bundles are fetched, downloaded and loaded and
 * while pages open, render and quit, display names paired with those events, and the base bundle
 * name and prefix. All are compile-time constants, so each use site gets the value inlined.
 */
package com.didi.drn.util

object Const {

    const val SCHEME_DRN_PATH = "/page"
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"

    /**
     * isDrnSchemePath compares a parsed scheme against this value exactly, so an uppercase scheme
     * such as "DRN" does not match.
     */
    const val SCHEME_DRN = "drn"
    const val SCHEME_DRN_HOST = "router"

    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"

    /**
     * BUNDLE_FETCH_BIZ_NAME and BUNDLE_DOWNLOAD_BIZ_NAME hold the same text, so their events show
     * one display name although their keys differ.
     */
    const val BUNDLE_FETCH_BIZ_NAME = "Biz Bundle \u4e0b\u8f7d"
    const val BUNDLE_DOWNLOAD_BASE_NAME = "Base Bundle \u4e0b\u8f7d"
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "Biz Bundle \u4e0b\u8f7d"
    const val BUNDLE_LOAD_BASE_NAME = "Base Bundle \u52a0\u8f7d"
    const val BUNDLE_LOAD_BIZ_NAME = "Biz Bundle \u52a0\u8f7d"

    const val PAGE_QUIT_NAME = "\u9875\u9762\u9000\u51fa"
    const val PAGE_VIEW_NAME = "\u9875\u9762\u8bbf\u95ee"
    /**
     * PAGE_FCP_NAME and FCP hold the same value "FCP".
     */
    const val PAGE_FCP_NAME = "FCP"

    const val OPEN_PAGE_START = "openPageStart"
    const val PAGE_QUIT = "drn_page_quit"
    const val PAGE_VIEW = "pageView"
    const val PAGE_FCP = "page_fcp"

    const val RENDER_START = "renderStart"
    const val RENDER_FINISH = "renderFinish"

    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"

    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"

    const val GET_ENGINE_START = "getEngineStart"

    const val GET_ENGINE_END = "getEngineEnd"

    const val FCP = "FCP"

    const val BUNDLE_FETCH_BIZ = "drn_bundle_fetch_biz"
    const val BUNDLE_DOWNLOAD_BIZ = "drn_bundle_download_biz"
    const val BUNDLE_LOAD_BIZ = "drn_bundle_load_biz"
    const val BUNDLE_DOWNLOAD_BASE = "drn_bundle_download_base"
    const val BUNDLE_LOAD_BASE = "drn_bundle_load_base"
    const val TRACK_END = "end"

    /**
     * The name uses an underscore and the prefix a hyphen, so a prefix test with
     * CONST_BASE_BUNDLE_PREFIX does not match CONST_BASE_BUNDLE_NAME.
     */
    const val CONST_BASE_BUNDLE_NAME = "drn_base"
    const val CONST_BASE_BUNDLE_PREFIX = "drn-base"
    const val CONST_IS_FATAL = "isFatal"
}
