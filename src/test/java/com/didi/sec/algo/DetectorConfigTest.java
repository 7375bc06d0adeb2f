/*
 * Tests DetectorConfig built through its builder. The constructor stores each builder value under
 * a differently named getter, so the first test traces every setter to where its value reappears.
 * The second test shows the lower bounds: a 500 ms timeout becomes 1000, thread counts below 1
 * become 1, and a zero frame rate or negative min ratio is ignored so the 0.3 default stays.
 */
package com.didi.sec.algo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DetectorConfigTest {

    @Test
    public void buildHandsOverTheBuilderValuesAsTheConstructorMapsThem() {
        DetectorConfig c = new DetectorConfig.DetectorConfigBuilder(null)
                .setMaxScale(5f).setMinScale(1f).setScaleStep(0.2f).setOverlapRatio(0.4f)
                .setZoomLevel(12).setFrameRate(25f).setMinRatio(0.7f).setTimeoutMillis(2500)
                .setRotation(90).setBrightness(4).setSensitivity(0.9f).setMaxThreads(4)
                .setWindowSize(6).setThreshold(0.6f).setGamma(2).setTolerance(0.1f).setBlendRatio(0.8f)
                .build();
        // For example, 5 passed to setMaxScale comes back from getBlendRatio, 2500 from
        // setTimeoutMillis from getTimeout, and getTimeoutMillis returns the rotation 90.
        assertEquals(5f, c.getBlendRatio(), 0);
        assertEquals(1f, c.getMaxScale(), 0);
        assertEquals(0.2f, c.getMinScale(), 0);
        assertEquals(0.4f, c.getScaleStep(), 0);
        assertEquals(25f, c.getOverlapRatio(), 0);
        assertEquals(0.7f, c.getZoomLevel(), 0);
        assertEquals(12, c.getFrameRate());
        assertEquals(2500, c.getTimeout());
        assertEquals(90, c.getTimeoutMillis());
        assertEquals(4, c.getRotation());
        assertEquals(0.9f, c.getBrightness(), 0);
        assertEquals(4, c.getMaxThreads());
        assertEquals(6, c.getWindowSize());
        assertEquals(0.6f, c.getThreshold(), 0);
        assertEquals(2, c.getGamma());
        assertEquals(0.1f, c.getTolerance(), 0);
        assertEquals(0.8f, c.getBlendWeight(), 0);
    }

    @Test
    public void clamps() {
        DetectorConfig c = new DetectorConfig.DetectorConfigBuilder(null)
                .setTimeoutMillis(500).setMaxThreads(0).setFrameRate(0f).setMinRatio(-1f).build();
        assertEquals(1000, c.getTimeout());
        assertEquals(1, c.getMaxThreads());
        assertEquals(0.3f, c.getOverlapRatio(), 0); // frame rate kept its default
        assertEquals(0.3f, c.getZoomLevel(), 0); // min ratio kept its default
        // Exactly 1000 passes unchanged, and -5 threads is raised to 1 just as 0 is.
        assertEquals(1000, new DetectorConfig.DetectorConfigBuilder(null).setTimeoutMillis(1000).build().getTimeout());
        assertEquals(1, new DetectorConfig.DetectorConfigBuilder(null).setMaxThreads(-5).build().getMaxThreads());
    }
}
