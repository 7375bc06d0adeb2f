/*
 * Holds shared string and number constants for POI handling. These are a key name, two language
 * tags, a set of operation names, a mutable default timeout and a source-only marker annotation.
 * Every field is static, so the class is used without creating an instance.
 */
package com.didi.sdk.map.common.base.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PoiConstants {
    /**
     * Key name, kept separate from the operation values listed below.
     */
    public static final String OPERATION_KEY = "operation_key";

    /**
     * Language tags in hyphenated language-region form.
     */
    public static final String LANG_EN_US = "en-US";
    public static final String LANG_ZH_CN = "zh-CN";

    // 常见操作说明
    public static final String REC_POI = "rec_poi";
    public static final String REC_TAB_HEAD = "rec_tab_head";
    public static final String SEARCH_POI = "search_poi";
    public static final String SUG_POI = "sug_poi";
    public static final String SUG_LIST_TAIL = "sug_list_tail";
    public static final String CHANGE_CITY = "change_city";
    public static final String CHANGE_LANG = "change_lang";
    public static final String CLICK_POI = "click_poi";
    public static final String BACK_TO_LOC = "back_to_loc";

    /**
     * Operation names for map movement and location-driven changes.
     */
    public static final String DRAG_MAP = "drag_map";
    public static final String FOLLOW_LOCATION = "follow_location";
    public static final String LOC_POI_INVALID = "loc_poi_invalid";
    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";

    /**
     * Operation names for product switches.
     */
    public static final String CHANGE_PRODUCT = "change_product";
    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";

    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";
    public static final String SELECT_FUNCTION = "select_function";

    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";

    public static final String UNKNOWN = "unknown";
    public static final String DEFAULT = "default";


    /**
     * Not final, so any code can reassign this shared default at run time.
     */
    public static long defaultTimeout = 480;

    /**
     * With SOURCE retention the marker is kept only in source, so it is absent from class files
     * and cannot be seen by reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {}
}
