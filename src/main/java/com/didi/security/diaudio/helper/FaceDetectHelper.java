package com.didi.security.diaudio.helper;

/**
 * Picks the frame kept for the upload. With no face detector on hand, the sharpest frame counts
 * as the best.
 */
public final class FaceDetectHelper {

    public static class Frame {
        public final byte[] data;
        public final int width;
        public final int height;

        public Frame(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    /** Mean absolute difference of horizontally neighbouring luma values (NV21). */
    public static double sharpness(Frame frame) {
        long sum = 0;
        for (int y = 0; y < frame.height; y++) {
            for (int x = 1; x < frame.width; x++) {
                int i = y * frame.width + x;
                sum += Math.abs((frame.data[i] & 0xff) - (frame.data[i - 1] & 0xff));
            }
        }
        return (double) sum / Math.max(1, frame.height * (frame.width - 1));
    }
}
