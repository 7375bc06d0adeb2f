/*
 * Checks the properties attached to sign and cashier tracking events, read back through the events
 * list from PayTrackingTest. Sign events take the logged-in driver's id and city. Error events map
 * certain codes to channel-specific events. Cashier events gain order fields from the params held
 * in PayParamsHolder. tearDown clears the held params and logs out, so neither carries into the
 * next test.
 */
package com.kf.universal.base.track;

import static com.didi.payment.base.tracker.PayTrackingTest.events;
import static org.junit.Assert.assertEquals;

import com.didi.payment.sign.tracker.SignEventTracker;
import com.didi.sdk.login.DriverAccount;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CashierAndSignTrackingTest {

    @After
    public void tearDown() {
        PayParamsHolder.instance.setPayParams(null);
        DriverAccount.logout();
    }

    @Test
    public void signEventsCarryDriverAndCity() throws Exception {
        // In the event, the first login argument appears as passenger_id and the last as city_id.
        DriverAccount.login("pid7", "tok", "138", "lvl", "city9");
        SignEventTracker.trackEvent(RuntimeEnvironment.getApplication(), "sign_ev");
        assertEquals("[sign_ev - {city_id=city9, passenger_id=pid7}]", events().toString());
    }

    @Test
    public void signErrorsGoToTheChannelEvent() throws Exception {
        // 134 maps to the Alipay bind error, and 133 and 194 to the WeChat one; 150 records
        // nothing.
        SignEventTracker.trackErrorEvent(134, "a");
        SignEventTracker.trackErrorEvent(133, "b");
        SignEventTracker.trackErrorEvent(194, "c");
        SignEventTracker.trackErrorEvent(150, "d");
        assertEquals("[tong_p_x_password_free_alipay_bind_error  {errMsg=a}, "
                + "tong_p_x_password_free_wechat_bind_error  {errMsg=b}, "
                + "tong_p_x_password_free_wechat_bind_error  {errMsg=c}]", events().toString());
    }

    @Test
    public void cashierEventsCarryTheHeldOrder() throws Exception {
        Map<String, Object> extras = new HashMap<>();
        extras.put("x", 1);
        // With no params held, only the extras are sent.
        TrackHelper.trackEvent("no_params", extras);
        UniversalPayParams p = new UniversalPayParams();
        p.bid = 260;
        p.oid = "o1";
        p.orderStatus = 4;
        p.carLevel = "600";
        p.source = 3;
        PayParamsHolder.instance.setPayParams(p);
        TrackHelper.trackEvent("plain");
        // The holder still sees this same object, so the next event changes: source becomes 1
        // instead of 3, and the extras are merged in.
        p.isPrepay = true;
        TrackHelper.trackEvent("prepay", extras);
        assertEquals("[no_params - {x=1}, "
                + "plain - {business_id=260, carlevel=600, order_id=o1, order_status=4, source=3}, "
                + "prepay - {business_id=260, carlevel=600, order_id=o1, order_status=4, source=1, x=1}]",
                events().toString());
    }
}
