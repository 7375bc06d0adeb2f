/*
 * Checks that PayDelegateManager.start reports not_paid, first to the callback passed to start and
 * then to callbacks added through register. The second test expects ServiceProvider to hold no
 * ResultCallback.
 */
package com.didi.payment.base.delegate;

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

    @Test
    public void startAnswersNotPaidToTheCallerAndTheRegisteredCallbacks() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> told = new ArrayList<>();
        // Registered before start, so it is among those told of start's result.
        PayDelegateManager.getInstance().register(result -> told.add("registered:" + result.getName()));
        PayDelegateManager.getInstance().start(context, "{\"order\":1}", result -> told.add("caller:" + result.getName()));
        assertEquals(List.of("caller:not_paid", "registered:not_paid"), told);
    }

    @Test
    public void nothingRegisteredGivesNoService() {
        assertNull(ServiceProvider.getInstance().getService(ResultCallback.class));
    }
}
