/*
 * Shows the recording screen's state from two fields: the announced seconds and whether it is
 * uploading. Each show method sets them and redraws, and onViewCreated draws whatever was set
 * before the view existed.
 */
package com.didi.security.diaudio.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.safety.onesdk.business.detect.BaseDetectView;
import com.didi.security.diaudio.R;

/**
 * Recording screen of the voiceprint check: the instruction, whether it records or uploads, and
 * a button to record again (off while uploading).
 */
public class DiAudioDetectView extends BaseDetectView {
    private int seconds;
    private boolean uploading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.diaudio_detect, container, false);
        // Record-again clicks go to the base view's presenter.
        view.findViewById(R.id.diaudio_detect_retry).setOnClickListener(v -> presenter.onRetryClick());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        render();
    }

    public void showRecording(int seconds) {
        this.seconds = seconds;
        uploading = false;
        render();
    }

    /**
     * Keeps the last seconds, so a later retry shows the same count again.
     */
    public void showUploading() {
        uploading = true;
        render();
    }

    /** Back to recording after a failed upload. */
    public void retry() {
        uploading = false;
        render();
    }

    private void render() {
        View root = getView();
        // Before the view is created, or after it is gone, the state is only stored.
        if (root == null) return;
        ((TextView) root.findViewById(R.id.diaudio_detect_instruction)).setText(instruction);
        ((TextView) root.findViewById(R.id.diaudio_detect_status)).setText(uploading
                ? getString(R.string.diaudio_detect_uploading) : getString(R.string.diaudio_detect_recording, seconds));
        // The record-again button is disabled only while uploading.
        root.findViewById(R.id.diaudio_detect_retry).setEnabled(!uploading);
    }
}
