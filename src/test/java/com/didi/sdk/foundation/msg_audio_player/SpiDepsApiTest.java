/*
 * Tests the static bridge that reads the driver API URL from a system property and passes TTS
 * clips to the shared TTS service. The shadow MediaPlayer gives every clip a half-second length
 * and counts how many clips actually start. The listener appends "<id> played" or "<id> cancelled"
 * to ends, so each test can check both the order in which clips finish and which ones were
 * dropped.
 */
package com.didi.sdk.foundation.msg_audio_player;

import static com.didi.sdk.business.api.TTServiceProvider.PRIORITY_HIGH;
import static com.didi.sdk.business.api.TTServiceProvider.PRIORITY_LOW;
import static com.didi.sdk.business.api.TTServiceProvider.PRIORITY_NORMAL;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.api.TTService;
import com.didi.sdk.business.api.TTServiceProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpiDepsApiTest {

    private final byte[] voice = {1, 2, 3};
    private final List<String> ends = new ArrayList<>();
    /**
     * completed is true when a clip played to its end and false when it was cancelled.
     */
    private final TTServiceProvider.Listener listener = (id, completed) -> ends.add(id + (completed ? " played" : " cancelled"));
    private int started;

    @Before
    public void speaker() {
        // Each clip "plays" for half a second in the shadow MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            started++;
            // 500 ms duration with no preparation delay, so each clip finishes half a second after
            // it starts.
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    @Test
    public void driverUrlComesFromTheSetting() {
        // The property is cleared in finally so that a failing assertion cannot leak the URL into
        // later tests.
        System.setProperty(RequestEnvService.DRIVER_API_URL_PROPERTY, "http://localhost:8123/api/v1/driver/");
        try {
            assertEquals("http://localhost:8123/api/v1/driver/", SpiDepsApi.getApiV1DriverUrl());
        } finally {
            System.clearProperty(RequestEnvService.DRIVER_API_URL_PROPERTY);
        }
    }

    @Test
    public void playsThroughTtsAndCancelsByTaskId() {
        int dmc = SpiDepsApi.playTtsFromDmc(voice, PRIORITY_NORMAL, listener, "m1", null);
        int trip = SpiDepsApi.playTtsFromTrip(voice, PRIORITY_HIGH, listener, "m2", "{}");
        // The trip clip is cancelled before the looper runs, so it ends as cancelled without
        // starting; started stays 1, from the DMC clip alone.
        SpiDepsApi.cancelTtsTask(trip);
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(trip + " cancelled", dmc + " played"), ends);
        assertEquals(1, started);
    }

    @Test
    public void higherPriorityPlaysFirst() {
        TTService tts = TTService.getInstance();
        int low = tts.playTts(voice, PRIORITY_LOW, listener, "a", null);
        int high = tts.playTts(voice, PRIORITY_HIGH, listener, "b", null);
        int normal = tts.playTts(voice, PRIORITY_NORMAL, listener, "c", null);
        int high2 = tts.playTts(voice, PRIORITY_HIGH, listener, "d", null);
        // Four half-second clips need two seconds, so three leaves room. They finish by priority,
        // with the two high clips in submission order (b before d), and low comes last although it
        // was queued first.
        idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(high + " played", high2 + " played", normal + " played", low + " played"), ends);
    }
}
