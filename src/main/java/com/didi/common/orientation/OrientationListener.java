/*
 * Callback through which OrientationManager hands each adjusted azimuth, pitch and roll reading.
 */
package com.didi.common.orientation;

public interface OrientationListener {
	void onOrientation(float azimuth, float pitch, float roll);
}
