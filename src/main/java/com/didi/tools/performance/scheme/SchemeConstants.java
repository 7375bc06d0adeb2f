/*
 * Holds the log tag, the default upload endpoint, and the system property name that replaces that
 * endpoint.
 */
package com.didi.tools.performance.scheme;

/**
 * 启动速度中会使用到的一些常量
 */
public class SchemeConstants {
    public static final String KEY_START_TIME = "start_time";
    public static final String UPLOAD_URL = "http://launch-metrics.example/ct/launch_time/update_result";
    public static final String UPLOAD_URL_PROPERTY = "launch.upload.url"; // overrides UPLOAD_URL
}
