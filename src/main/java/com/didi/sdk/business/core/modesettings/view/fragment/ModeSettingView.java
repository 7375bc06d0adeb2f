package com.didi.sdk.business.core.modesettings.view.fragment;

/**
 * The mode-settings view, as its presenter sees it.
 */
public interface ModeSettingView {

    /** Closes the mode-settings view. */
    void dismiss();

    /** Goes on to the next step of the settings. */
    void showNextStep();
}
