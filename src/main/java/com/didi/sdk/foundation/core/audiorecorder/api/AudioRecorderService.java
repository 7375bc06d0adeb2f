/*
 * Records the microphone into one file at a time through a single shared instance. startRecord
 * must run before stopRecord can return a file. All three methods lock the instance, so start,
 * stop and the state check don't interleave.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/** The serving page's recorder: records the microphone into a file through MediaRecorder. */
public class AudioRecorderService {
    private static final AudioRecorderService INSTANCE = new AudioRecorderService();
    private MediaRecorder recorder;
    private File file;

    public static AudioRecorderService getInstance() {
        return INSTANCE;
    }

    public synchronized void startRecord(File output) throws IOException {
        // A start while recording is ignored, so the first output file stays in use.
        if (recorder != null) return;
        MediaRecorder r = new MediaRecorder();
        r.setAudioSource(MediaRecorder.AudioSource.MIC);
        r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        r.setOutputFile(output.getAbsolutePath());
        r.prepare();
        r.start();
        recorder = r;
        file = output;
    }

    /** Stops the recording and returns its file (null when nothing recorded). */
    public synchronized File stopRecord() {
        if (recorder == null) return null;
        // If stop throws, the recorder is still released and cleared, and the exception reaches
        // the caller instead of the file.
        try {
            recorder.stop();
        } finally {
            recorder.release();
            recorder = null;
        }
        return file;
    }

    public synchronized boolean isRecording() {
        return recorder != null;
    }
}
