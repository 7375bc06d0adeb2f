/*
 * Groups event identifier strings into nested holder classes by domain: system and software,
 * navigation, suggestion, and traffic reporting. Every value is its constant's name in lower case,
 * so NAVI_VOICE_ON maps to navi_voice_on. The classes are containers only and hold no state or
 * logic.
 */
package com.didi.map.sdk.assistant.action;

/**
 * 事件名称常量
 */

public class AssistantEvents
{


    // 系统和软件相关命令
    public static class SystemEvents
    {
        public static final String BRIGHT_CHANGE = "bright_change";
        public static final String MAP_SCALE_CHANGE = "map_scale_change";
        public static final String TELEVI_CHANGE = "televi_change";
        public static final String CHAT_BROADCAST = "chat_broadcast";
        public static final String VOLUME_CHANGE = "volume_change";
        public static final String MAP_THEME_CHANGE = "map_theme_change";
        public static final String SHUTDOWN = "shutdown";
        public static final String SHOW_NAVI_LINE = "show_navi_line";
        /**
         * IGNORE and the two exception events share this group with the device and map commands
         * above.
         */
        public static final String IGNORE = "ignore";
        public static final String EXCEPTION = "exception";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
        /**
         * Confirm and cancel form a pair sharing the pop_opt prefix.
         */
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
    }


    /**
     * Navigation events, including view, voice, traffic and mode toggles and destination
     * replacement.
     */
    public static class NaviEvents
    {
        /**
         * Switch toggles the view, while part and full name a target view directly.
         */
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        public static final String NAVI_VIEW_PART = "navi_view_part";
        public static final String NAVI_VIEW_FULL = "navi_view_full";
        /**
         * On and off form a pair; the traffic events below follow the same pattern.
         */
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
        /**
         * Every navi_end_replace event shares one prefix: ignore, single, confirm, cancel,
         * multiple, and null below.
         */
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";

        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";
        public static final String REFRESH_ROAD = "refresh_road";
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";
        public static final String CHANGE_ROAD = "change_road";
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";
        /**
         * These traffic_report events sit in the navigation group, while the exit event with the
         * same prefix is in TrafficEvents.
         */
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";

        /**
         * Start and stop pair for the navigation function; ETA and EDA further down have only
         * start events.
         */
        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";

        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        public static final String NAVI_VOICE_MAX = "navi_voice_max";
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";

        public static final String ETA_FUNC_START = "eta_func_start";
        public static final String EDA_FUNC_START = "eda_func_start";

    }

    /**
     * Suggestion events, each ending in func_start.
     */
    public static class SugEvents
    {
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
        public static final String REC_FUNC_START= "rec_func_start";
    }


    /**
     * Holds only the exit event of the traffic report flow.
     */
    public static class TrafficEvents
    {

        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }
}
