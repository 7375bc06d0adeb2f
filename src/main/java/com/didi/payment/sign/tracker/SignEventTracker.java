/*
 * Sends analytics events through OmegaSDK. General events carry the passenger id and city id,
 * copied from PaymentParamsUtil's common params into the event map. Bind-error events are chosen
 * by pay-channel code and carry only the error message.
 */
package com.didi.payment.sign.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PaymentParamsUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignEventTracker {

    public static void trackEvent(Context context, String eventId) {
        // A fresh map lets callers without extra parameters still send the two common ids.
        trackEventWithParams(context, eventId, new HashMap());
    }

    /**
     * Writes into the caller's map, so its existing passenger_id or city_id entries are
     * overwritten.
     */
    public static void trackEventWithParams(Context context, String eventId, Map<String, Object> map) {
        Map commonParams = PaymentParamsUtil.getCommonParams(context);
        map.put(SignEventKeys.CommonKeys.passengerIdKey, commonParams.get("uid"));
        map.put(SignEventKeys.CommonKeys.cityIdKey, commonParams.get(SignEventKeys.CommonKeys.cityIdKey));
        OmegaSDK.trackEvent(eventId, map);
    }

    public static void trackErrorEvent(int payChannel, String errMsg) {
        String eventName = null;
        // Channel 134 selects the alipay error event; 133 and 194 both select the wechat one.
        switch (payChannel) {
            case 134:
                eventName = SignEventKeys.ButtonEvents.alipayBindError;
                break;
            case 133:
            case 194:
                eventName = SignEventKeys.ButtonEvents.wechatBindError;
                break;
        }
        // Any other channel code leaves eventName null, so nothing is sent.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("errMsg", errMsg);
        OmegaSDK.trackEvent(eventName, "", params);
    }
}
