package com.didi.sdk.business.core.modesettings.view.fragment;

import android.view.View;

/**
 * Holds the close and next click listeners of the shown mode-settings view (main thread only).
 */
public final class ModeSettingsListeners {

    private static ModeSettingView sView;
    private static View.OnClickListener sCloseListener;
    private static View.OnClickListener sNextListener;

    private ModeSettingsListeners() {
    }

    /**
     * Called by the shown view: its close and next buttons then go to the listeners held here.
     */
    public static void attach(ModeSettingView view, View closeButton, View nextButton) {
        sView = view;
        closeButton.setOnClickListener(v -> {
            if (sCloseListener != null) {
                sCloseListener.onClick(v);
            }
        });
        nextButton.setOnClickListener(v -> {
            if (sNextListener != null) {
                sNextListener.onClick(v);
            }
        });
    }

    public static void setCloseListener(View.OnClickListener listener) {
        sCloseListener = listener;
    }

    public static void setNextListener(View.OnClickListener listener) {
        sNextListener = listener;
    }

    /** Closes the shown view and lets go of it and its listeners. */
    public static void dismiss() {
        ModeSettingView view = sView;
        sView = null;
        sCloseListener = null;
        sNextListener = null;
        if (view != null) {
            view.dismiss();
        }
    }

    /** Takes the shown view to its next step. */
    public static void proceed() {
        if (sView != null) {
            sView.showNextStep();
        }
    }
}
