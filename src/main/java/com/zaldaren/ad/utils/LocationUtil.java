package com.zaldaren.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the device's location for the ad requests: listeners on every enabled provider keep the
 * newest fix. Without the location permission nothing is registered and there is no fix.
 */
public class LocationUtil {
	private static final String TAG = "zaldaren";
	private static final long MIN_TIME_MS = 60000;
	private static final float MIN_DISTANCE_M = 100;

	private static LocationManager sLocationManager;
	private static final List<LocationListener> sListeners = new ArrayList<LocationListener>();
	private static volatile Location sCurrentLocation;

	/** Starts following the location, starting from the providers' last known fixes. */
	public static synchronized void init(Activity activity) {
		removeAllLocationListeners();
		if (activity == null) {
			return;
		}
		sLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		if (sLocationManager == null) {
			return;
		}
		for (String provider : sLocationManager.getProviders(true)) {
			try {
				keepNewer(sLocationManager.getLastKnownLocation(provider));
				LocationListener listener = new LocationListener() {
					@Override
					public void onLocationChanged(Location location) {
						keepNewer(location);
					}
				};
				sLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, listener,
						Looper.getMainLooper());
				sListeners.add(listener);
			} catch (SecurityException e) {
				Log.d(TAG, "No location permission for " + provider);
			} catch (IllegalArgumentException e) {
				Log.d(TAG, "No location provider " + provider);
			}
		}
	}

	/** The newest fix, or null when there is none. */
	public static Location getCurrentLocation() {
		return sCurrentLocation;
	}

	/** Stops following the location and forgets the fix. */
	public static synchronized void removeAllLocationListeners() {
		if (sLocationManager != null) {
			for (LocationListener listener : sListeners) {
				sLocationManager.removeUpdates(listener);
			}
		}
		sListeners.clear();
		sCurrentLocation = null;
	}

	private static void keepNewer(Location location) {
		if (location != null) {
			Location current = sCurrentLocation;
			if (current == null || location.getTime() >= current.getTime()) {
				sCurrentLocation = location;
			}
		}
	}
}
