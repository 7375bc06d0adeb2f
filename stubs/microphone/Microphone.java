// Stand-in for the microphone MediaRecorder records from (a device): there is no sound input here,
// so when a recording stops its output file gets a generated 440 Hz tone for as long as the
// recording ran on the Android clock, as raw 8 kHz 8-bit mono samples (not MPEG-4/AAC).
// Robolectric applies it to every MediaRecorder through src/test/resources/robolectric.properties.
package microphone;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    public static final int RATE = 8000;
    public static final int TONE = 440;

    private long startedAt;

    @Implementation
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void stop() {
        super.stop();
        int samples = (int) Math.max(1, (SystemClock.uptimeMillis() - startedAt) * RATE / 1000);
        byte[] sound = new byte[samples];
        for (int i = 0; i < samples; i++) {
            sound[i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * TONE * i / RATE));
        }
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(sound);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
