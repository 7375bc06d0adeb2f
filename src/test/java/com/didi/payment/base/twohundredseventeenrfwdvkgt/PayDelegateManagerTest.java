package com.didi.payment.base.twohundredseventeenrfwdvkgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.didi.payment.base.utils.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayDelegateManagerTest {

    /** Registered in src/test/resources/META-INF/services. */
    public static class RecordingDelegate implements PayDelegate {
        static final List<Object> calls = new ArrayList<>();

        @Override
        public void start(Context context, String inputStr, ResultCallback callback) {
            calls.add(context);
            calls.add(inputStr);
            calls.add(callback);
        }

        @Override
        public void register(ResultCallback callback) {
            calls.add(callback);
        }
    }

    @Test
    public void startAndRegisterReachTheRegisteredDelegate() {
        Context context = RuntimeEnvironment.getApplication();
        ResultCallback callback = result -> { };
        RecordingDelegate.calls.clear();
        PayDelegateManager.getInstance().start(context, "{\"order\":1}", callback);
        PayDelegateManager.getInstance().register(callback);
        assertEquals(List.of(context, "{\"order\":1}", callback, callback), RecordingDelegate.calls);
    }

    @Test
    public void nothingRegisteredGivesNoService() {
        assertNull(ServiceProvider.getInstance().getService(ResultCallback.class));
    }
}
