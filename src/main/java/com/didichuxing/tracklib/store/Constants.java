/*
 * Groups the fixed strings and integers used across the tracker store: a data version tag, a
 * charset name, a base path, preference key names, device-id names, and nested interfaces of
 * numeric codes, flags, levels, retry limits and store names. Nothing here is computed. The class
 * and its nested interfaces only hold compile-time constants, so a changed value takes effect only
 * where callers are recompiled.
 */
package com.didichuxing.tracklib.store;

public class Constants {

    public static final String dataVersion = "CJ-1.0.0";

    public static final String charsetUtf8 = "UTF-8";

    public static final String basePath = "/security_tracker/";

    /**
     * Preference key names. DriverInfo prepends a driver id to keyDriverCountry and
     * keyDriverCoordinate before turning them into keys, so those two are stored once per driver.
     */
    public static final String keyLastWarnCity = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String keyDriverInfo = "SP_DRIVER_INFO";
    public static final String keyDriverCoordinate = "SP_KEY_DRIVER_COORDINATE";
    public static final String keyDriverCountry = "SP_KEY_DRIVER_COUNTRY";
    public static final String keyDriverName = "SP_DRIVER_NAME";
    public static final String keyCallRecord = "SP_CALL_RECORD";
    public static final String keyWarnDataVersion = "SP_KEY_WARN_DATA_VERSION";
    public static final String keyWarnData = "SP_KEY_WARN_DATA";
    public static final String keyEventBackground = "SP_EVENT_BACKGROUND";
    public static final String keyEventPhone = "SP_EVENT_PHONE";
    /**
     * A sentinel kept as a string, for stores that hold only strings.
     */
    public static final String unsetValue = "-1";

    public static final String deviceIdFileName = "device_id.txt";
    public static final String deviceIdKey = "device_id";
    /**
     * Begins with a dot, so it is meant to follow some other prefix, not to be used alone.
     */
    public static final String deviceIdAuthority = ".provider.securitytracker.deviceid";
    public static final String columnDeviceId = "COLUMN_DEVICE_ID";

    public interface Codes {
        int codeMinusOne = -1;
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    public interface Thresholds {
        int minusOneHundred = -100;
        int minusTwoHundred = -200;
        int zero = 0;
        int oneHundred = 100;
        int twoHundred = 200;
    }

    public interface Features {
        String enableLogKey = "enable_log";
        String enableNetworkCacheKey = "enable_network_cache";
        String openExemptDistractionKey = "tracks_open_exempt_distraction";
        String openConfigMapKey = "tracks_open_config_map_android";
        String configLimitMapKey = "tracks_config_limit_map";
        String limitCommonKey = "omega_limit_common";
        String limitHeartBeatKey = "omega_limit_heart_beat";
        String bizConfigKey = "tracks_biz_config_android";
        String sensorModelConfigKey = "tracks_sensor_model_config";
        /**
         * Several names share a value: flag1, bitFlag1, onFlag and defaultFlag are all 1, and
         * flag32 and bitFlag32 are both 32. The flagN values are distinct powers of two, so they
         * can be ORed into one int and tested with a bitwise AND, for example 1 | 4 | 32 = 37.
         */
        int flag1 = 1;
        int bitFlag1 = 1;
        int onFlag = 1;
        int defaultFlag = 1;
        int flag2 = 2;
        int flag4 = 4;
        int flag8 = 8;
        int flag16 = 16;
        int flag32 = 32;
        int bitFlag32 = 32;
        int flag64 = 64;
        int flag128 = 128;
        int flag256 = 256;
        int flag512 = 512;
        int flag1024 = 1024;
    }

    public interface Priorities {
        int priorityMax = 4;
        int priorityFive = 5;
        int priorityThree = 3;
        int priorityTwo = 2;
        int priorityOne = 1;
        int priorityNone = 0;
    }

    /**
     * Phases and Tiers below hold the same two values, 2 for high and 1 for low.
     */
    public interface Phases {
        int levelHigh = 2;
        int levelLow = 1;
    }

    public interface Levels {
        int levelFour = 4;
        int levelThree = 3;
        int levelTwo = 2;
        int levelOne = 1;
        int levelNone = 0;
        int levelNine = 9;
    }

    public interface Retry {
        /**
         * The timeout is in milliseconds, 5000 being five seconds. The retry count and the maximum
         * count are plain counts.
         */
        int timeoutMillis = 5000;
        int retryCount = 3;
        int maxCount = 10;
    }

    public interface Mode {
        int modeThree = 3;
        int modeTwo = 2;
        int modeOne = 1;
    }

    public interface Tiers {
        int levelHigh = 2;
        int levelLow = 1;
    }

    /**
     * The members are not declared in numeric order. Read them by value, which runs from -2 up to
     * 4.
     */
    public interface Ranks {
        int rankThree = 3;
        int rankTwo = 2;
        int rankOne = 1;
        int rankZero = 0;
        int rankMinusOne = -1;
        int rankFour = 4;
        int rankMinusTwo = -2;
    }

    public interface Database {
        String databaseName = "security_tracker_database";
        String requestsName = "security_tracker_requests";
    }

    public interface MmkvConfig {
        String mmkvName = "security_tracker_mmkv";
    }

    public interface BizType {
        /**
         * DriverInfo compares the biz type with this value to decide whether a hitchhiking
         * driver's key gets a "C" prefix.
         */
        int hitchhiking = 259;
    }
}
