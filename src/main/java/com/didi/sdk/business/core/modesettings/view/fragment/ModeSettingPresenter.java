/*
 * Presenter that installs close and next click handlers once a mode response arrives. Both
 * handlers do nothing while isProcessing reports true, so taps during ongoing work are ignored.
 * Close dismisses and records a tracking event, and next proceeds.
 */
package com.didi.sdk.business.core.modesettings.view.fragment;

import android.content.Context;
import android.view.View;

import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.core.modesettings.ModeSettingsLogger;
import com.didi.sdk.business.core.modesettings.ModeSettingsTracker;
import com.didi.sdk.business.core.modesettings.view.base.BasePresenter;

public class ModeSettingPresenter extends BasePresenter<ModeSettingView> {

    public ModeSettingPresenter(Context context, ModeSettingView view) {
        super(context, view);
    }

    @Override
    public void onModeResponse(ListenModeResponse listenModeResponse) {
        // Handlers are installed only when a response arrives, and again on every response; the
        // response itself is not read.
        ModeSettingsListeners.setCloseListener(v -> onCloseClick(v));

        ModeSettingsListeners.setNextListener(r -> onNextClick(r));
    }


    private void onCloseClick(View view) {
        // Logging comes before the processing check, so it records every close tap, including
        // ignored ones.
        ModeSettingsLogger.log("ModeSettingPresenter:CloseButtonClick()");
        if (!isProcessing()) {
            ModeSettingsListeners.dismiss();
            // Tracking runs after dismiss and only for taps that were acted on.
            ModeSettingsTracker.trackCloseClick();
        }
    }

    private void onNextClick(View view) {
        if (!isProcessing()) {
            ModeSettingsListeners.proceed();
        }
    }
}
