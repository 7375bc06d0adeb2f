/*
 * Sends analytics events through OmegaSDK and attaches the current order's business id, order id,
 * order status, car level and source to each event's extras whenever PayParamsHolder holds pay
 * params. When no params are held, the event goes out with the caller's extras as given.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/** 埋点的帮助类 */
public class TrackHelper {

    /**
     * 埋点
     *
     * @param eventId eventId
     */
    public static void trackEvent ( String eventId ) {
        trackEvent ( eventId , null ) ;
    }

    /**
     * 埋点
     *
     * @param eventId eventId
     * @param extras  extras
     */
    public static void trackEvent ( String eventId , Map < String , Object > extras ) {
        final UniversalPayParams universalPayParams = PayParamsHolder.instance.getPayParams ( ) ;

        if ( universalPayParams != null ) {
            // A null extras map is replaced so that the order fields can still be attached;
            // without pay params, null is passed to OmegaSDK unchanged.
            if ( extras == null ) {
                extras = new HashMap <> ( ) ;
            }
            // These puts change the caller's map in place and overwrite any values the caller
            // already put under the same keys.
            extras.put ( TrackingConstants.ParamKeys.BUSINESS_ID , universalPayParams.bid ) ;
            extras.put ( TrackingConstants.ParamKeys.ORDER_ID , universalPayParams.oid ) ;
            extras.put ( TrackingConstants.ParamKeys.ORDER_STATUS , universalPayParams.orderStatus ) ;
            extras.put ( TrackingConstants.ParamKeys.CARLEVEL , universalPayParams.carLevel ) ;
            // Prepaid orders always report source 1; otherwise the params' own source value is
            // sent.
            extras.put ( TrackingConstants.ParamKeys.SOURCE , universalPayParams.isPrepay ? 1 : universalPayParams.source ) ;
        }

        OmegaSDK.trackEvent ( eventId , extras ) ;
    }

}
