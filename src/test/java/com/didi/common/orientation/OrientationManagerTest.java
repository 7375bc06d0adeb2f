/*
 * Drives OrientationManager under Robolectric with a shadow orientation sensor and a listener that
 * records only the azimuth it receives. Each test starts from a new manager, checks when the
 * sensor listener is registered, and feeds hand-made sensor events to check which azimuth values
 * reach listeners in portrait and in landscape.
 */
package com.didi.common.orientation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrientationManagerTest {

    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    private final List<Float> sent = new ArrayList<>();
    private final OrientationListener recorder = (azimuth, pitch, roll) -> sent.add(azimuth);
    private ShadowSensorManager sensors;
    private OrientationManager manager;

    @Before
    public void setUp() throws Exception {
        // The singleton lives in a static field, so it is cleared by reflection; otherwise a test
        // would reuse the manager and listeners left by the one before.
        Field instance = OrientationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(sensor);
        manager = OrientationManager.getInstance(app);
    }

    private void send(float azimuth) {
        // Pitch and roll are fixed at 1 and 2, so only the azimuth varies between events.
        manager.onSensorChanged(SensorEventBuilder.newBuilder(sensor, new float[] {azimuth, 1f, 2f}).build());
    }

    @Test
    public void firstListenerRegistersSensorLastOneUnregistersAndReleaseClears() {
        OrientationListener other = (a, p, r) -> { };
        manager.addListener(recorder);
        manager.addListener(other);
        assertTrue(sensors.hasListener(manager, sensor));
        manager.removeListener(recorder);
        assertTrue(sensors.hasListener(manager, sensor));
        manager.removeListener(other);
        // Checking with no sensor argument confirms nothing at all stays registered for the
        // manager.
        assertFalse(sensors.hasListener(manager));

        manager.addListener(recorder);
        manager.release();
        assertFalse(sensors.hasListener(manager));
        send(10f);
        send(12f);
        // Events arriving after release reach no listener, even though onSensorChanged is called
        // directly.
        assertTrue(sent.isEmpty());

        OrientationManager again = OrientationManager.getInstance(RuntimeEnvironment.getApplication());
        again.addListener(recorder);
        assertTrue(sensors.hasListener(again, sensor));
    }

    @Test
    public void zeroDroppedJumpRestartsSmoothingAverageSentAndRotatedInLandscape() {
        manager.addListener(recorder);
        send(0f);
        send(100f);
        send(110f);
        send(200f);
        send(210f);
        // Five events yield only two values: the leading 0 gives nothing, 100 and 110 average to
        // 105, and the jump to 200 starts a fresh average, so 200 and 210 give 205.
        assertEquals(List.of(105f, 205f), sent);

        RuntimeEnvironment.setQualifiers("+land");
        manager.onOrientationChanged(90);
        manager.onOrientationChanged(-1);
        send(215f);
        assertEquals(120f, sent.get(2), 0f);
        manager.onOrientationChanged(180);
        send(210f);
        assertEquals(30f, sent.get(3), 0f);
    }
}
