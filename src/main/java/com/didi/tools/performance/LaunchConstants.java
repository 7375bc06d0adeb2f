/*
 * Holds string keys and int codes shared by launch-speed reporting: key names for the maps that
 * carry launch data (name, type, pages, costs, apis, stages and so on), a few tag strings, and the
 * three launch-type codes with a lookup for their labels.
 */
package com.didi.tools.performance;

/**
 * 启动速度中会使用到的一些常量
 */
public class LaunchConstants {

    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_IMPORTANCE = "importance";
    public static final String KEY_EXCLUDE_TIMES = "excludeTimes";
    public static final String KEY_LAUNCH_MODE_NAME = "launchModeName";
    public static final String KEY_LAUNCH_MODE = "launchMode";
    /**
     * The launch-type codes are 1, 2 and 3; launchTypeName below translates only these, so a new
     * type needs a matching case there to get a label.
     */
    public static final int LAUNCH_TYPE_LAUNCH = 1; // launch方式启动
    public static final int LAUNCH_TYPE_PULL = 2; // 拉端启动
    public static final int LAUNCH_TYPE_SELF = 3; // 自启动
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_PAGES = "pages";
    public static final String KEY_ENTIRE_LOAD_COST = "entire_load_cost";
    public static final String KEY_FIRST_LOAD_COST = "first_load_cost";
    public static final String KEY_CUSTOMS = "customs";
    public static final String KEY_TOTAL_COST = "total_cost";

    public static final String KEY_BASICS = "basics";
    public static final String KEY_PAGE_TOTAL_COST = "page_total_cost";
    public static final String KEY_API_TOTAL_COST = "api_total_cost";
    public static final String KEY_MAIN_PAGE_NAME = "main_page_name";
    public static final String KEY_APIS = "apis";
    public static final String KEY_STAGES = "stages";
    public static final String KEY_STAGES_TOTAL_DURATION = "stages_total_duration";

    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    public static final String PROCESS1 = "process1";
    public static final String PROCESS2 = "process2";
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";
    public static final String PLATFORM_ANDROID = "android";

    /**
     * Maps a launch-type code to its label through a switch on the constants above; any other
     * code, for example 0 or 4, falls to default and yields an empty string rather than null, so
     * callers can append the result directly.
     */
    public static String launchTypeName(int type) {
        switch (type) {
            case LaunchConstants.LAUNCH_TYPE_LAUNCH:
                return "launch启动";
            case LaunchConstants.LAUNCH_TYPE_PULL:
                return "拉端启动";
            case LaunchConstants.LAUNCH_TYPE_SELF:
                return "自启动";
            default:
                return "";
        }
    }

}
