/*
 * Checks that click listeners on a close view and a next view call dismiss and showNextStep on the
 * ModeSettingView, except while a request is in progress. FakeView counts each call, and the
 * Presenter subclass exposes onRequestStart and onRequestEnd through busy. The close click is also
 * expected to log one tracking event.
 */
package com.didi.sdk.business.core.modesettings.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.didi.sdk.business.core.modesettings.ModeSettingsTracker;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ModeSettingPresenterTest {

    static class FakeView implements ModeSettingView {
        int dismissed;
        int nextSteps;

        @Override
        public void dismiss() {
            dismissed++;
        }

        @Override
        public void showNextStep() {
            nextSteps++;
        }
    }

    static class Presenter extends ModeSettingPresenter {
        Presenter(Context context, ModeSettingView view) {
            super(context, view);
        }

        void busy(boolean busy) {
            if (busy) {
                onRequestStart();
            } else {
                onRequestEnd();
            }
        }
    }

    @Test
    public void clicksCloseOrProceedUnlessProcessing() {
        Context context = RuntimeEnvironment.getApplication();
        FakeView view = new FakeView();
        View close = new View(context);
        View next = new View(context);
        ModeSettingsListeners.attach(view, close, next);
        Presenter presenter = new Presenter(context, view);
        // A mode response comes first; the log is then cleared so only events from the clicks
        // below are counted.
        presenter.onModeResponse(new ListenModeResponse());
        ShadowLog.clear();

        // While busy, both clicks are ignored and neither counter moves.
        presenter.busy(true);
        close.performClick();
        next.performClick();
        assertEquals(0, view.dismissed + view.nextSteps);

        presenter.busy(false);
        // next logs no event here, so the single event logged is the close click's.
        next.performClick();
        assertEquals(1, view.nextSteps);
        close.performClick();
        assertEquals(1, view.dismissed);
        assertEquals(1, ShadowLog.getLogsForTag("OmegaSDK").size());
        assertTrue(ShadowLog.getLogsForTag("OmegaSDK").get(0).msg.contains(ModeSettingsTracker.EVENT_CLOSE_CLICK));
    }
}
