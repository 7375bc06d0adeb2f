package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.DriverInfoService;

import java.util.HashMap;
import java.util.Map;

public class PaymentParamsUtil {

    /**
     * Parameters every payment request and event carries: "uid" (the driver's id) and "city_id"
     * (the driver's registered city), null while nobody is logged in.
     */
    public static Map<String, Object> getCommonParams(Context context) {
        DriverInfoService driver = DriverInfoService.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", driver.getPid());
        params.put("city_id", driver.getRegisteredCity());
        return params;
    }
}
