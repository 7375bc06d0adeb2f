/*
 * Shared constants for the hybrid web layer: string keys for parameters, monitoring and events,
 * cache and retry limits, mode numbers, HTTP error codes and a script template that publishes page
 * load metrics.
 */
package com.didi.onehybrid.business

/**
 * user agent 前缀
 */
const val USER_AGENT_PREFIX = "FusionKit/2.0.0"

/**
 * 参数
 */
const val PARAM_KEY = "param"

/**
 * 参数固定key
 */
const val PARAM_VALUE_KEY = "param_value"

/**
 * 参数key命名
 */
const val PARAM_KEY_NAME = "param_key"

const val WHITE_CHECKER_KEY = "whiteChecker"

const val WEB_PERFORMANCE_KEY = "tech_fusion_web_performace"

const val WEB_DELEGATE_KEY = "webDelegate"

const val WEB_ASSEMBLER_KEY = "webAssembler"

const val SENSITIVE_PARAM_MONITOR_KEY = "tech_sensitive_param_monitor"

const val DEBUG_MONITOR_ENABLE_KEY = "webview_debug_monitor_enable"

const val OFFLINE_EVENT_KEY = "fusion_offline_event"


/***
 * 离线事件type类型
 */
const val OFFLINE_EVENT_TYPE_KEY = "fusion_offline_event_type"

const val PATH_KEY = "path"

const val FUSION_SOURCE_KEY = "fusion_source"

/**
 * 用于敏感参数
 */
const val URL_SENSITIVE_PARAM_KEY = "fusion_url_sensitive_param"

const val CACHE_KEY = "cache"

const val NET_STATE_KEY = "net"

/**
 * 版本号
 */
const val VERSION_CODE = 202206

const val CACHE_DIR_NAME = "fusioncache"

const val MAX_RETRY_COUNT = 5

const val ERROR_CODE_CALLBACK = 10023

const val LIMIT_COUNT = 11

/**
 * Script template that writes load metrics into window.FKMetrics
 */
const val FKMETRICS_SCRIPT = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"

/**
 * 跨域资源允许访问头标识
 */
const val ACCESS_CONTROL_ALLOW_ORIGIN = "Access-Control-Allow-Origin"

const val FROM_KEY = "from"

const val DEFAULT_PRIORITY = 1

const val MODE_ZERO = 0

const val MODE_ONE = 1

const val MODE_TWO = 2

const val VALUE_TWO = 2

const val MODE_THREE = 3

/**
 * These HTTP 4xx status codes are String values, so they match a code's text form rather than an
 * Int code.
 */
const val ERROR_CODE_BAD_REQUEST = "400"

const val ERROR_CODE_UNAUTHORIZED = "401"

const val ERROR_CODE_PAYMENT_REQUIRED = "402"

const val ERROR_CODE_FORBIDDEN = "403"

const val MAX_TASK_COUNT = 4

/**
 * 150 × 1024 × 1024 = 157,286,400 bytes (150 MiB), and the final L makes the result a Long.
 */
const val MAX_CACHE_SIZE_BYTES = 150 * 1024 * 1024L

const val STATE_ENABLED = 1

/**
 * Ten percent, written as a Float fraction of 1.0.
 */
const val LOW_MEMORY_RATIO = 0.10F

const val DISABLED_VALUE = "0"

const val ENABLED_VALUE = "1"

const val OFFLINE = "offline"

const val ZERO_RATIO = 0.0F
