/*
 * Drives one recording of the voiceprint check. When detection starts, it records microphone audio
 * and camera video into cache files for the card's videoLength seconds and keeps the sharpest
 * preview frame that arrives meanwhile. It then shows uploading and tells the detect presenter to
 * finish detection. restart and onDetectStop cut the recording short, and takeRecordData hands the
 * files, start times and frame to the caller once.
 */
package com.didi.security.diaudio;

import android.os.Handler;

import com.didi.safety.onesdk.OneSdkResult;
import com.didi.safety.onesdk.business.detect.DetectListener;
import com.didi.safety.onesdk.business.detect.DetectModel;
import com.didi.safety.onesdk.business.detect.IDetectPresenter;
import com.didi.safety.onesdk.util.OneSdkUtils;
import com.didi.security.diaudio.helper.FaceDetectHelper;
import com.didi.security.diaudio.model.DiAudioGuideResult;
import com.didi.security.diaudio.view.DiAudioDetectView;
import com.didi.security.onesdk.OneSdkAudioRecorder;
import com.didichuxing.dfbasesdk.thread.HandlerHolder;
import com.didichuxing.dfbasesdk.utils.LogUtils;

import java.io.File;

/**
 * The voiceprint check's own detection: records audio and video together for the card's length,
 * keeps the sharpest frame seen meanwhile, then lets the detect presenter finish.
 */
public class DiAudioDetectPresenter implements DetectListener {

    public static class RecordData {
        public FaceDetectHelper.Frame frame;
        public long videoTimestamp;
        public long audioTimestamp;
        public String audioPath;
        public String videoPath;
    }

    /**
     * Shared counter appended to file names, so two recordings started in the same millisecond get
     * different files.
     */
    private static int recordings;

    private final DiAudioBusiness business;
    private final DiAudioGuideResult guideResult;
    private final DiAudioDetectView view;
    private final Handler handler = HandlerHolder.getMainHandler();
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending time-up.
     */
    private final Runnable timeUp = this::onTimeUp;
    private IDetectPresenter presenter;
    private DetectModel model;
    private RecordData data;
    private boolean recording;

    public DiAudioDetectPresenter(DiAudioBusiness business, DiAudioGuideResult guideResult, DiAudioDetectView view) {
        this.business = business;
        this.guideResult = guideResult;
        this.view = view;
    }

    @Override
    public void onDetectStart(IDetectPresenter presenter, DetectModel model) {
        this.presenter = presenter;
        this.model = model;
        startRecording();
    }

    @Override
    public void onPreviewFrame(byte[] nv21, int width, int height) {
        if (!recording) return;
        FaceDetectHelper.Frame frame = new FaceDetectHelper.Frame(nv21, width, height);
        // A later frame replaces the kept one only when it is strictly sharper, so on a tie the
        // earlier frame stays.
        if (data.frame == null || FaceDetectHelper.sharpness(frame) > FaceDetectHelper.sharpness(data.frame)) {
            data.frame = frame;
        }
    }

    @Override
    public void onDetectStop() {
        stopRecording();
    }

    /** Drops the recording in progress and records again from the start. */
    public void restart() {
        // Does nothing before detection has started or while the presenter has detection turned
        // off.
        if (presenter == null || !presenter.isDetectEnabled()) return;
        stopRecording();
        startRecording();
    }

    /** Detects again after a failed upload. */
    public void retry() {
        presenter.retry();
    }

    public void sendEvent(String name) {
        business.createBuryPoint().track(name, "record_type",
                guideResult != null && guideResult.guideRecording != null ? guideResult.guideRecording.recordingGuideType : "");
    }

    /** Ends the check with the result. */
    public void sendResult(OneSdkResult result) {
        presenter.finish(result, null);
    }

    /** Hands over the last recording. */
    public RecordData takeRecordData() {
        RecordData taken = data;
        // Cleared on hand-over, so a second call returns null until the next recording starts.
        data = null;
        return taken;
    }

    private void startRecording() {
        File dir = OneSdkUtils.getAppContext().getCacheDir();
        String name = "diaudio_" + System.currentTimeMillis() + "_" + (++recordings);
        data = new RecordData();
        data.audioPath = new File(dir, name + ".m4a").getPath();
        data.videoPath = new File(dir, name + ".nv21").getPath();
        // The audio start time is taken before the recorder starts, while the video start time is
        // whatever the camera reports.
        data.audioTimestamp = System.currentTimeMillis();
        OneSdkAudioRecorder.INSTANCE.start(new File(data.audioPath));
        try {
            // A failed camera start is only logged: the audio keeps recording and videoTimestamp
            // stays 0.
            data.videoTimestamp = model.camera.startRecord(new File(data.videoPath));
        } catch (Exception e) {
            LogUtils.logError(e);
        }
        recording = true;
        view.showRecording(model.card.videoLength);
        // Schedules the end of the recording; a videoLength of 5, for example, fires onTimeUp
        // after 5000 ms.
        handler.postDelayed(timeUp, model.card.videoLength * 1000L);
    }

    private void stopRecording() {
        // Cancels the timer before the flag check, so even a stop with no running recording
        // removes a pending time-up.
        handler.removeCallbacks(timeUp);
        if (!recording) return;
        recording = false;
        OneSdkAudioRecorder.INSTANCE.stop();
        model.camera.stopRecord();
    }

    private void onTimeUp() {
        stopRecording();
        view.showUploading();
        presenter.finishDetect();
    }
}
