/*
 * Obtains the device location from the GPS and network providers for AlroVikService. getLocation
 * starts asynchronous updates on each enabled provider and returns at once. The first fix from
 * either listener is stored and written into the AlroVikSetting passed to getLocation, and both
 * listeners are then removed. getLastKnownLocation instead returns the newer cached fix without
 * waiting. A provider whose check throws SecurityException is treated as disabled.
 */
package com.alrovik;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Date;

/*
 * This class represents the location helper.
 * The class can be used to obtain the current location of the client. 
 */
public class LocationHelper {
	private LocationManager mLocationManager;
	private Location mLocationResult;
	/**
	 * Whichever provider reports first wins; it unregisters both listeners, so the other provider
	 * stops sending updates.
	 */
	LocationListener locationListenerGps = new LocationListener() {
		public void onLocationChanged(Location location) {
			setLocationResult(location);
			mLocationManager.removeUpdates(this);
			mLocationManager.removeUpdates(locationListenerNetwork);
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};
	private AlroVikSetting mAlroVikSetting;

	LocationListener locationListenerNetwork = new LocationListener() {
		public void onLocationChanged(Location location) {
			setLocationResult(location);
			mLocationManager.removeUpdates(this);
			mLocationManager.removeUpdates(locationListenerGps);
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	AlroVikResult getLocation(Context context, AlroVikSetting setting) {
		// Kept so setLocationResult can push the fix into the setting; before the first call it is
		// null, and fixes are only stored locally.
		mAlroVikSetting = setting;
		mLocationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		// exceptions will be thrown if provider is not permitted.
		boolean gpsEnabled = false;
		boolean networkEnabled = false;

		try {
			gpsEnabled = mLocationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (SecurityException e) {
			Log.d("AlroVik",
					"Requires appropriate security permission to get locaiton update from GPS Provider");
		}

		try {
			networkEnabled = mLocationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			Log.d("AlroVik",
					"Requires appropriate security permission to get locaiton update from Network Provider");
		}

		if (!gpsEnabled && !networkEnabled) {
			// With neither provider usable, no updates are requested and the caller gets this
			// error instead of SUCCESS.
			return AlroVikResult.ERROR_LOCATION_DETECTION_DISABLED;
		}

		if (gpsEnabled) {
			// Zero minimum time and distance ask for a fix as soon as possible; this overload
			// delivers callbacks on the calling thread's Looper.
			mLocationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);
		}

		if (networkEnabled) {
			mLocationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 0, 0,
					locationListenerNetwork);
		}

		// SUCCESS only means updates were requested; the fix arrives later through the listeners.
		return AlroVikResult.SUCCESS;
	}

	Location getLastKnownLocation(Context context) {
		mLocationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		// exceptions will be thrown if provider is not permitted.
		boolean gpsEnabled = false;
		boolean networkEnabled = false;

		try {
			gpsEnabled = mLocationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (SecurityException e) {
			Log.d("AlroVik",
					"Requires appropriate security permission to get locaiton update from GPS Provider");
		}

		try {
			networkEnabled = mLocationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			Log.d("AlroVik",
					"Requires appropriate security permission to get locaiton update from Network Provider");
		}

		if (!gpsEnabled && !networkEnabled) {
			return null;
		}

		Location gpsLocation = null;
		if (gpsEnabled) {
			gpsLocation = mLocationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}

		Location netWorkLocation = null;
		if (networkEnabled) {
			netWorkLocation = mLocationManager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

			//if there are both values use the latest one
			if (gpsLocation != null) {
				if (netWorkLocation != null) {
					if (gpsLocation.getTime() < netWorkLocation.getTime()) {
						gpsLocation = netWorkLocation;
					}
				}
			} else {
				gpsLocation = netWorkLocation;
			}
		}

		return gpsLocation;
	}

	Location getLocationResult() {
		return mLocationResult;
	}

	void setLocationResult(Location locationResult) {
		this.mLocationResult = locationResult;
		
		if (mAlroVikSetting != null) {
			mAlroVikSetting.setLatitude(locationResult.getLatitude());
			mAlroVikSetting.setLongitude(locationResult.getLongitude());
			// Records the update time as milliseconds since the epoch, then marks the service's
			// location as valid.
			mAlroVikSetting.setLastGpsUpdateTime((new Date()).getTime());
			AlroVikService.setValidLocation(true);
			
			Log.d("AlroVik", "Location updated: (" + locationResult.getLatitude() + ", " + locationResult.getLongitude() + ") at " + mAlroVikSetting.getLastGpsUpdateTime());
		}
	}	
}
