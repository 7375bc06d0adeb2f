/*
 * Collects map and location startup milestones into one process-wide attribute map and sends it as
 * a single Omega event named "map_element_show_time". Each record method writes its group of keys
 * only when a guard key is still absent, so the first call wins and later calls are ignored.
 * reportEvent fills missing timestamps with -1 and sends at most once; recordAnnotationUpdate also
 * triggers it. reset clears the map and allows one more send. Every method is synchronized on the
 * singleton, so the map and the sent flag change under one lock.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义打点
 *
 */
public class MapPerfTracker {

    /**
     * Attribute keys for the event; each record method writes a fixed group of them.
     */
    public static final String MAP_VENDOR = "map_vendor";
    public static final String APP_LAUNCH_TIME = "app_launch_time";
    public static final String MAP_CREATE_TIME = "map_create_time";
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String MAP_SHOW_TIME = "map_show_time";
    public static final String PIN_REQUEST_TIME = "pin_request_time";
    public static final String PIN_REQUEST_LNG = "pin_request_lng";
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_RESPONSE_TIME = "pin_response_time";
    public static final String PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String PIN_RESPONSE_STATE = "pin_response_state";
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String PIN_RESULT_LNG1 = "pin_result_lng1";
    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String PIN_RESULT_LNG2 = "pin_result_lng2";
    public static final String PIN_RESULT_LAT2 = "pin_result_lat2";
    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";
    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";
    public static final String APP_LAUNCH_TYPE = "app_launch_type";
    public static final String ADD_PRODUCT_ID_TIME = "add_productid_time";
    public static final String PRODUCT_ID = "productid";
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";
    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";
    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";
    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    public static final String MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    public static final String SPLASH_START_TIME = "splash_start_time";
    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";
    public static final String LOC_START_TIME = "loc_start_time";
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";
    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";
    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";
    public static final String HOT = "hot";
    public static final String COLD = "cold";

    /**
     * Created lazily under the class lock by getInstance, and kept for the life of the process.
     */
    private static MapPerfTracker instance;

    /**
     * Becomes true after the first send and returns to false only in reset, so repeated
     * reportEvent calls send nothing new.
     */
    private boolean eventSent = false;

    /**
     * Values are Long millisecond times, Double coordinates, Integer codes or the launch string;
     * the -1 placeholders added by reportEvent are Integers.
     */
    private Map<String, Object> attributes = new HashMap<>();

    private MapPerfTracker() {

    }

    public static synchronized MapPerfTracker getInstance() {
        if (instance == null) {
            instance = new MapPerfTracker();
        }

        return instance;
    }

    /**
     * Accepts any key, not only the constants. Every call is logged, but only the first time for a
     * key is stored; marking "x" at 1000 and then at 2000 leaves x=1000.
     */
    public synchronized void markEvent(String events) {
        long time = System.currentTimeMillis();
        PoiBaseLog.info("Track", "%s=%s", events, time);
        if (!attributes.containsKey(events)) {
            attributes.put(events, time);
        }
    }

    public synchronized void ensureData() {
        if (attributes == null) {
            return;
        }
    }

    /**
     * The type key is the guard, so the launch time is fixed together with the first launch type.
     */
    public synchronized void recordAppLaunch(String launch) {
        if (attributes.get(APP_LAUNCH_TYPE) == null) {
            attributes.put(APP_LAUNCH_TYPE, launch);
            attributes.put(APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (attributes.get(MAP_CREATE_TIME) == null) {
            attributes.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (attributes.get(MAP_INITIALIZE_TIME) == null) {
            attributes.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (attributes.get(MAP_SHOW_TIME) == null) {
            attributes.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * The vendor code is stored as an Integer.
     */
    public synchronized void recordMapVendor(int vendor) {
        if (attributes.get(MAP_VENDOR) == null) {
            attributes.put(MAP_VENDOR, vendor);
        }
    }

    /**
     * All three keys are written together, so the presence of the longitude key means the latitude
     * and time exist too.
     */
    public synchronized void recordFirstLocation(double lng, double lat) {
        if (attributes.get(LOC_FIRST_SHOW_LNG) == null) {
            attributes.put(LOC_FIRST_SHOW_LNG, lng);
            attributes.put(LOC_FIRST_SHOW_LAT, lat);
            attributes.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * The time comes from the caller rather than the clock, so it can mark when the request was
     * actually issued.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (attributes.get(PIN_REQUEST_LNG) == null) {
            attributes.put(PIN_REQUEST_LNG, lng);
            attributes.put(PIN_REQUEST_LAT, lat);
            attributes.put(PIN_REQUEST_TIME, time);
        }

    }

    /**
     * The error number is stored under the response state key next to the coordinates.
     */
    public synchronized void recordPinResponse(double lng, double lat, int errno, long time) {
        if (attributes.get(PIN_RESPONSE_LNG) == null) {
            attributes.put(PIN_RESPONSE_LNG, lng);
            attributes.put(PIN_RESPONSE_LAT, lat);
            attributes.put(PIN_RESPONSE_STATE, errno);
            attributes.put(PIN_RESPONSE_TIME, time);
        }
    }

    /**
     * The latitude key guards both values, which are always written as a pair.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (attributes.get(PIN_RESULT_LAT1) == null) {
            attributes.put(PIN_RESULT_LAT1, lat);
            attributes.put(PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (attributes.get(PIN_RESULT_LAT2) == null) {
            attributes.put(PIN_RESULT_LAT2, lat);
            attributes.put(PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (attributes.get(PIN_RESULT_LAT3) == null) {
            attributes.put(PIN_RESULT_LAT3, lat);
            attributes.put(PIN_RESULT_LNG3, lng);
        }
    }

    /**
     * reportEvent runs on every call, even when the annotation was already recorded; the sent flag
     * keeps that to one event.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (attributes.get(ANNOTATION_UPDATE_LNG) == null) {
            attributes.put(ANNOTATION_UPDATE_LNG, lng);
            attributes.put(ANNOTATION_UPDATE_LAT, lat);
            attributes.put(ANNOTATION_UPDATE_TIME, time);
        }

        reportEvent();
    }

    /**
     * The product id key is the guard, so later ids are ignored until reset.
     */
    public synchronized void recordProductId(int productId) {
        if (attributes.get(PRODUCT_ID) == null) {
            attributes.put(PRODUCT_ID, productId);
            attributes.put(ADD_PRODUCT_ID_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Only the first error code and its time are kept.
     */
    public synchronized void recordLocFirstError(int code) {
        if (attributes.get(LOC_FIRST_ERR_CODE) == null) {
            attributes.put(LOC_FIRST_ERR_CODE, code);
            attributes.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Only the first response code and its time are kept.
     */
    public synchronized void recordLocationPoiResponse(int code) {
        if (attributes.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            attributes.put(LOCATIONPOI_RESPONSE_CODE, code);
            attributes.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Clears all milestones and rearms the single send, so a new round of record calls can report
     * again.
     */
    public synchronized void reset() {
        attributes.clear();

        eventSent = false;
    }

    /**
     * Ten timestamp keys missing at this point get -1, so the event always carries them. The
     * placeholders stay in the map, which means a later record call for the same key sees it as
     * already set and skips it until reset.
     */
    public synchronized void reportEvent() {
        if (attributes.get(MAP_CREATE_TIME) == null) {
            attributes.put(MAP_CREATE_TIME, -1);
        }

        if (attributes.get(MAP_INITIALIZE_TIME) == null) {
            attributes.put(MAP_INITIALIZE_TIME, -1);
        }

        if (attributes.get(LOC_FIRST_SHOW_TIME) == null) {
            attributes.put(LOC_FIRST_SHOW_TIME, -1);
        }

        if (attributes.get(MAP_SHOW_TIME) == null) {
            attributes.put(MAP_SHOW_TIME, -1);
        }

        if (attributes.get(PIN_REQUEST_TIME) == null) {
            attributes.put(PIN_REQUEST_TIME, -1);
        }

        if (attributes.get(PIN_RESPONSE_TIME) == null) {
            attributes.put(PIN_RESPONSE_TIME, -1);
        }

        if (attributes.get(ANNOTATION_UPDATE_TIME) == null) {
            attributes.put(ANNOTATION_UPDATE_TIME, -1);
        }

        if (attributes.get(ADD_PRODUCT_ID_TIME) == null) {
            attributes.put(ADD_PRODUCT_ID_TIME, -1);
        }

        if (attributes.get(LOC_FIRST_ERR_TIME) == null) {
            attributes.put(LOC_FIRST_ERR_TIME, -1);
        }

        if (attributes.get(INTERNAL_MAP_INITIALIZED_TIME) == null) {
            attributes.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        // The whole map is copied into the event with the network type added, and the flag is set
        // after tracking so a second call does not send again.
        if (!eventSent) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(attributes);
            event.putNetType();
            Omega.trackEvent(event);
            eventSent = true;
        }
    }


}
