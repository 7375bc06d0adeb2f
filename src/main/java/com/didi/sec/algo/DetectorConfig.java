/*
 * Holds an immutable set of detector tuning values plus a Processor and Context, created only
 * through DetectorConfigBuilder, whose setters chain and whose build() passes the builder to the
 * private constructor. The constructor copies builder fields into config fields whose names often
 * differ, so what each getter returns is traced on the fields below. Processor declares the
 * operations a detector implementation supplies. Frame is the reusable record passed through
 * submit and recycle, and Callback is the completion hook given to setCallback and scaleAsync.
 */
package com.didi.sec.algo;

import android.content.Context;
import android.graphics.RectF;

import java.util.Queue;

public class DetectorConfig {

    /**
     * Filled from the builder's maxScale, so it is Float.MAX_VALUE unless setMaxScale was called.
     */
    private final float blendRatio;

    /**
     * Taken from the builder's int zoomLevel (default 1000), not from setFrameRate.
     */
    private final int frameRate;

    public float getBlendRatio() {
        return blendRatio;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getOverlapRatio() {
        return overlapRatio;
    }

    public float getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Holds the builder's minScale, default 0.
     */
    private final float maxScale;

    /**
     * Holds the builder's scaleStep, default 0.
     */
    private final float minScale;

    /**
     * Holds the builder's overlapRatio, default 0.
     */
    private final float scaleStep;

    public float getScaleStep() {
        return scaleStep;
    }

    /**
     * Holds the builder's frameRate, which starts at 0.3 and changes only for positive input.
     */
    private final float overlapRatio;

    /**
     * Holds the builder's minRatio, which starts at 0.3 and changes only for positive input.
     */
    private final float zoomLevel;

    private final Processor processor;

    /**
     * Always at least 1, because setMaxThreads replaces non-positive counts; the default is 3.
     */
    private final int maxThreads;

    public interface Processor {

        int CODE_22 = 22;
        int CODE_17 = 17;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_2 = 2;
        int CODE_9 = 9;
        int CODE_19 = 19;
        int CODE_1 = 1;
        int CODE_7 = 7;
        int CODE_18 = 18;
        int CODE_8 = 8;
        int CODE_16 = 16;
        int CODE_6 = 6;

        void feed(int timestamp, byte[] input);

        void resize(int width, int height);

        /**
         * Mutable record meant for reuse: reset clears every field except the final timestamp, so
         * a reused Frame keeps the time at which it was first constructed.
         */
        class Frame {

            public int label;

            public float score;

            public int classId;

            public RectF box = new RectF();

            public RectF region = new RectF();

            public byte[] data;

            public float area;

            public float bottom;

            public float left;

            public float width;

            public float top;

            public float centerX;

            public float height;

            public final long timestamp = System.currentTimeMillis();

            public void reset() {
                this.data = null;
                this.label = 0;
                this.classId = 0;
                // setEmpty clears the existing RectF objects in place, so reset allocates nothing
                // and anyone holding box or region sees the cleared values.
                this.box.setEmpty();
                this.region.setEmpty();
                area = 0;
                bottom = 0;
                left = 0;
                width = 0;
                top = 0;
                this.centerX = 0;
                score = 0;
                height = 0;
            }
        }

        void drawBox(
                final long timestamp,
                final int orientation,
                final RectF displaySize,
                final RectF drawingSize,
                float rotateDegree,
                float cos,
                float sin,
                float right,
                float offsetX,
                float offsetY,
                float scale,
                float tileScale
        );

        void flush();

        void setCallback(Callback cb);

        void submit(Frame frame);

        void recycle(Frame frame, Queue<Frame> pool);

        void scaleAsync(float zoomLevel, Callback callback);
    }

    /**
     * timeout receives the builder's timeoutMillis (default 3000, never below 1000), while
     * timeoutMillis receives the builder's rotation (default 0).
     */
    private final int timeout, timeoutMillis;

    /**
     * Receives the builder's int brightness, default 3, so setBrightness drives getRotation.
     */
    private final int rotation;

    private final Context context;

    /**
     * Receives the builder's float sensitivity, default 0.5.
     */
    private final float brightness;

    private final int windowSize;

    private final float threshold;

    private final int gamma;

    private final float tolerance;

    /**
     * Receives the builder's blendRatio, default 0.5, so setBlendRatio drives getBlendWeight, not
     * getBlendRatio.
     */
    private final float blendWeight;

    public static final class DetectorConfigBuilder {

        private float maxScale = Float.MAX_VALUE;

        private float minScale;
        private float scaleStep;

        private float overlapRatio;

        private int zoomLevel = 1000;

        private float frameRate = 0.3f;

        private float minRatio = 0.3f;

        private Processor processor;

        private int maxThreads = 3;

        private Context context;

        private int timeoutMillis = 3 * 1000;
        private int rotation = 0;

        private int brightness = 3;

        private float sensitivity = 0.5f;
        private int windowSize = 2;
        private float threshold = 0.5f;
        private int gamma = 3;
        /**
         * Float division, so the default is about 0.333, not the integer result 0.
         */
        private float tolerance = 1f / 3;
        public float blendRatio = 0.5f;

        /**
         * The Context is the only required argument; it is stored as given without a null check
         * and shared with every config this builder builds.
         */
        public DetectorConfigBuilder(Context context) {
            this.context = context;
        }


        public DetectorConfigBuilder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public DetectorConfigBuilder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }


        public DetectorConfigBuilder setScaleStep(float scaleStep) {
            this.scaleStep = scaleStep;
            return this;
        }

        public DetectorConfigBuilder setOverlapRatio(float overlapRatio) {
            this.overlapRatio = overlapRatio;
            return this;
        }


        public DetectorConfigBuilder setZoomLevel(int zoomLevel) {
            this.zoomLevel = zoomLevel;
            return this;
        }

        /**
         * Values that are not greater than zero are ignored.
         */
        public DetectorConfigBuilder setFrameRate(float frameRate) {
            // Float.compare returns 1 only when the argument is greater, so 0 and -0.0f are
            // rejected and 0.3 stays; Float.compare ranks NaN above every other value, so NaN is
            // stored.
            if (Float.compare(frameRate, 0) == 1) {
                this.frameRate = frameRate;
            }
            return this;
        }

        /**
         * Values that are not greater than zero are ignored.
         */
        public DetectorConfigBuilder setMinRatio(float minRatio) {
            if (Float.compare(minRatio, 0) == 1) {
                this.minRatio = minRatio;
            }
            return this;
        }

        /**
         * Values below 1000 are raised to 1000.
         */
        public DetectorConfigBuilder setTimeoutMillis(int timeoutMillis) {
            // For example, 250 becomes 1000 and 5000 is kept; the result is read back through
            // getTimeout, not getTimeoutMillis.
            this.timeoutMillis = timeoutMillis < 1000 ? 1000 : timeoutMillis;
            return this;
        }

        public DetectorConfigBuilder setProcessor(Processor processor) {
            this.processor = processor;
            return this;
        }


        public DetectorConfigBuilder setBrightness(int brightness) {
            this.brightness = brightness;
            return this;
        }

        public DetectorConfigBuilder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        /**
         * Values not greater than zero are replaced by 1.
         */
        public DetectorConfigBuilder setMaxThreads(int maxThreads) {
            // For example, 0 and -4 both become 1, while 8 is kept.
            this.maxThreads = maxThreads <= 0 ? 1 : maxThreads;
            return this;
        }

        public DetectorConfigBuilder setSensitivity(float sensitivity) {
            this.sensitivity = sensitivity;
            return this;
        }

        public DetectorConfigBuilder setWindowSize(int windowSize) {
            this.windowSize = windowSize;
            return this;
        }

        public DetectorConfigBuilder setThreshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public DetectorConfigBuilder setGamma(int gamma) {
            this.gamma = gamma;
            return this;
        }

        public DetectorConfigBuilder setTolerance(float tolerance) {
            this.tolerance = tolerance;
            return this;
        }


        public DetectorConfigBuilder setBlendRatio(float blendRatio) {
            this.blendRatio = blendRatio;
            return this;
        }


        /**
         * Each call makes a new config from the builder's current values; the primitives are
         * copied, so later setter calls leave earlier configs unchanged, but the Processor and
         * Context references are shared.
         */
        public DetectorConfig build() {
            return new DetectorConfig(this);
        }
    }

    public interface Callback {
        void onComplete();
    }


    /**
     * No validation happens here: the only range rules are the ones the setters apply, and fields
     * with plain setters keep whatever was passed.
     */
    private DetectorConfig(DetectorConfigBuilder builder) {
        this.blendRatio = builder.maxScale;
        this.maxScale = builder.minScale;
        this.minScale = builder.scaleStep;
        this.scaleStep = builder.overlapRatio;
        this.overlapRatio = builder.frameRate;

        this.zoomLevel = builder.minRatio;
        this.frameRate = builder.zoomLevel;
        this.processor = builder.processor;


        this.maxThreads = builder.maxThreads;
        this.context = builder.context;
        this.timeout = builder.timeoutMillis;
        this.timeoutMillis = builder.rotation;
        this.rotation = builder.brightness;

        this.brightness = builder.sensitivity;

        // These five are copied under their own names, so their getters return the setter values
        // or the defaults 2, 0.5, 3, 1/3 and 0.5.
        this.windowSize = builder.windowSize;
        this.threshold = builder.threshold;
        this.gamma = builder.gamma;
        this.tolerance = builder.tolerance;
        this.blendWeight = builder.blendRatio;
    }

    public Processor getProcessor() {
        return processor;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    /**
     * Returns the builder's rotation value, not a timeout.
     */
    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the builder's timeoutMillis, already raised to at least 1000.
     */
    public int getTimeout() {
        return timeout;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Returns the builder's zoomLevel, 1000 by default.
     */
    public int getFrameRate() {
        return frameRate;
    }

    /**
     * Returns the builder's sensitivity, 0.5 by default.
     */
    public float getBrightness() {
        return brightness;
    }

    public int getWindowSize() {
        return windowSize;
    }

    public float getThreshold() {
        return threshold;
    }

    public int getGamma() {
        return gamma;
    }

    public float getTolerance() {
        return tolerance;
    }

    public float getBlendWeight() {
        return blendWeight;
    }
}
