/*
 * Keeps one shared manager that turns orientation sensor events into a smoothed compass azimuth
 * and passes it to registered listeners. Adding the first listener turns on rotation tracking and
 * registers with the sensor service. Removing the last listener, or calling release, undoes both.
 * onOrientationChanged records the latest device rotation angle. onSensorChanged reads that angle
 * to shift the azimuth while the configuration is landscape. release also clears the singleton, so
 * the next getInstance builds a fresh manager.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.HookUtil;

import java.util.ArrayList;
import java.util.List;

public class OrientationManager extends OrientationEventListener implements
		SensorEventListener {
	private List<OrientationListener> listeners = new ArrayList<OrientationListener>();
	private static OrientationManager instance = null;
	private Context context = null;
	/**
	 * Last device rotation in degrees from onOrientationChanged; it stays 0 until the first valid
	 * reading arrives.
	 */
	private int orientation;

	private OrientationManager(Context context) {
		super(context, SensorManager.SENSOR_DELAY_NORMAL);
		this.context = context;
	}

	/**
	 * Only the first call's context after a release is used, and the application context is kept
	 * rather than the one passed in.
	 */
	public static OrientationManager getInstance(Context context) {
		if (instance == null) {
			instance = new OrientationManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Sensor errors are swallowed so the listeners and context are always cleared; the next
	 * getInstance builds a new manager.
	 */
	public void release() {
		listeners.clear();
		SensorManager sm = null;
		try {
			disable();
			sm = (SensorManager) HookUtil
					.getHookedSystemService(context, Context.SENSOR_SERVICE);
			// Unregisters only when the device reports an orientation sensor, which is the same
			// condition addListener used to register.
			if (!sm.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
				sm.unregisterListener(this);
			}
		} catch (Exception e) {
		}
		context = null;
		instance = null;
	}

	public void addListener(OrientationListener listener) {
		// The contains check ignores duplicates, so a listener added twice is stored once and
		// needs one removal.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
			// Registration happens only on the change from no listeners to one, so later additions
			// reuse the existing sensor subscription.
			if (listeners.size() == 1) {
				SensorManager sm = null;
				try {
					enable();
					sm = (SensorManager) HookUtil
							.getHookedSystemService(context,
									Context.SENSOR_SERVICE);
					List<Sensor> sensors = sm
							.getSensorList(Sensor.TYPE_ORIENTATION);
					if (!sensors.isEmpty()) {
						sm.registerListener(this, sensors.get(0),
								SensorManager.SENSOR_DELAY_UI);
					}
				} catch (Exception e) {
				}
			}
		}
	}

	public void removeListener(OrientationListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
			// The subscription is dropped only when the list becomes empty; removing one of
			// several listeners leaves the sensor running.
			if (listeners.isEmpty()) {
				SensorManager sm = null;
				try {
					disable();
					sm = (SensorManager) HookUtil
							.getHookedSystemService(context,
									Context.SENSOR_SERVICE);
					if (!sm.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
						sm.unregisterListener(this);
					}
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Running azimuth average in degrees, starting at 0 and carried from one sensor event to the
	 * next.
	 */
	private float smoothed;

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			float azimuth = event.values[0];
			float pitch = event.values[1];
			float roll = event.values[2];
			// A reading of exactly 0 is dropped without touching the average.
			if (azimuth == 0) {
				return;
			}
			// A jump of more than 30 degrees resets the average and skips this event. For example,
			// average 10 and reading 350 differ by 340, so smoothed becomes 350 and no listener is
			// called.
			if (Math.abs(smoothed - azimuth) > 30) {
				smoothed = azimuth;
				return;
			}
			// Otherwise each reading is averaged with the previous value. For example, 100 and 110
			// give 105, which is both stored and delivered.
			azimuth = smoothed = (smoothed + azimuth) / 2;
			boolean isLandscape = false;
			try {
				isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			} catch (Exception e) {
			}
			if (isLandscape) {
				// A rotation of 91 to 135 adds 270, so azimuth 100 becomes 10. Rotations of 0 to
				// 45 or 315 and above leave the azimuth unchanged, as does portrait.
				if (orientation > 45 && orientation <= 135) {
					azimuth = (azimuth + 270) % 360;
				} else if (orientation > 135 && orientation <= 225) {
					azimuth = (azimuth + 180) % 360;
				} else if (orientation > 225 && orientation < 315) {
					azimuth = (azimuth + 90) % 360;
				}
			}
			try {
				// Iterating over a copy lets a listener add or remove listeners inside
				// onOrientation without breaking this loop.
				ArrayList<OrientationListener> listenersCopy = new ArrayList<OrientationListener>();
				listenersCopy.addAll(listeners);
				for (OrientationListener listener : listenersCopy) {
					if (listener == null) {
						continue;
					}
					listener.onOrientation(azimuth, pitch, roll);
				}
			} catch (OutOfMemoryError ome) {
				// Do nothing;
			} catch (ArrayIndexOutOfBoundsException ae) {
				// Do nothing;
			}
		}
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// Negative values (ORIENTATION_UNKNOWN, reported when the device lies flat) are ignored,
		// so the last known angle is kept.
		if (orientation >= 0) {
			this.orientation = orientation;
		}
	}
}
