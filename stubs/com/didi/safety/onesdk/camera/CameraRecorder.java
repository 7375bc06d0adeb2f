// Stand-in for the camera the identity-check SDK drives (a device): there is no sensor here, so the
// preview is a generated NV21 pattern that changes every frame, delivered every 200 ms on the main
// thread; while recording, every previewed frame is appended to the raw video file.
package com.didi.safety.onesdk.camera;

import android.os.Handler;

import com.didichuxing.dfbasesdk.thread.HandlerHolder;
import com.didichuxing.dfbasesdk.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class CameraRecorder {
    public interface FrameCallback {
        void onFrame(byte[] nv21, int width, int height);
    }

    public static final int WIDTH = 160;
    public static final int HEIGHT = 120;
    public static final int FRAME_MS = 200;

    public final int cameraId;
    private final Handler handler = HandlerHolder.getMainHandler();
    private FrameCallback callback;
    private OutputStream record;
    private int count;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            byte[] frame = frame(count++);
            if (record != null) {
                try {
                    record.write(frame);
                } catch (IOException e) {
                    LogUtils.logError(e);
                }
            }
            callback.onFrame(frame, WIDTH, HEIGHT);
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public CameraRecorder(int cameraId) {
        this.cameraId = cameraId;
    }

    public void startPreview(FrameCallback callback) {
        this.callback = callback;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** Returns the time recording starts at. */
    public long startRecord(File file) throws IOException {
        stopRecord();
        record = new BufferedOutputStream(new FileOutputStream(file));
        return System.currentTimeMillis();
    }

    public void stopRecord() {
        if (record != null) {
            try {
                record.close();
            } catch (IOException e) {
                LogUtils.logError(e);
            }
            record = null;
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        stopRecord();
    }

    private static byte[] frame(int n) {
        byte[] f = new byte[WIDTH * HEIGHT * 3 / 2];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                f[y * WIDTH + x] = (byte) ((x * (1 + n % 4) + y + n * 8) & 0xff);
            }
        }
        Arrays.fill(f, WIDTH * HEIGHT, f.length, (byte) 128);
        return f;
    }
}
