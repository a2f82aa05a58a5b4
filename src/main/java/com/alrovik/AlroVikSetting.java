/*
 * Holds the configuration the AlroVik service runs with: app id and client package read from the
 * host app's manifest meta-data, a device id, the API version, the ad delay, and the latitude and
 * longitude with the time of their last GPS update. The four-argument constructor builds a
 * complete setting and throws if either manifest entry is missing or blank. The no-argument
 * constructor leaves every field at its default. Other classes in the package read and update it
 * through package-private accessors, as LocationHelper does when a fix arrives.
 */
package com.alrovik;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import java.util.UUID;

/*
 * Represents configuration information for AlroVik application.
 * Information is mainly based on the service initialization parameters 
 * supplied in the initService method call.
 */
public class AlroVikSetting {
	
	private String mAppId;
	private String mApiVersion;
	private int mDelay;
	private double mLatitude;
	private double mLongitude;
	private String mDeviceId;
	private String mClientPackage;
	private long mLastGpsUpdate;
	private static String ALROVIK_APP_ID = "ALROVIK_APP_ID";

	public AlroVikSetting() {		
	}

	public AlroVikSetting(Context context, double latitude, double longitude, int delay)
			throws PackageManager.NameNotFoundException {
		
		// Reads the platform ANDROID_ID; when that is null a random UUID is used instead, so that
		// id changes on every construction.
		String deviceId = getDeviceUUID(context);
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
		}
		
		ApplicationInfo ai = context
				.getPackageManager()
				.getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
		Bundle bundle = ai.metaData;
		mAppId = bundle.getString(ALROVIK_APP_ID);
		// Whitespace-only values count as missing: "  " trims to "" and fails just like an absent
		// key.
		if (mAppId == null || mAppId.trim().equals("")) {
			throw new PackageManager.NameNotFoundException("ALROVIK_APP_ID not provided in the application manifest file.");
		}
		
		// FullAdActivity later uses this as the package in which it looks up its layout and
		// WebView by name.
		mClientPackage = bundle.getString("CLIENT_PACKAGE");
		if (mClientPackage == null || mClientPackage.trim().equals("")) {
			throw new PackageManager.NameNotFoundException("CLIENT_PACKAGE not provided in the application manifest file.");
		}
		
		mApiVersion = "1.0";
		mDeviceId = deviceId;
		mLatitude = latitude;
		mLongitude = longitude;
		mDelay = delay;
		// Zero means no GPS fix has been recorded yet; LocationHelper stores milliseconds since
		// the epoch here.
		mLastGpsUpdate = 0;
	}

	private String getDeviceUUID(Context context) {
	    final String androidId = Settings.Secure.getString(context.getContentResolver(),
	            Settings.Secure.ANDROID_ID);
	
	    return androidId;
	}
	
	String getAppId() {
		return mAppId;
	}

	void setAppId(String appId) {
		this.mAppId = appId;
	}

	String getApiVersion() {
		return mApiVersion;
	}

	void setApiVersion(String apiVersion) {
		this.mApiVersion = apiVersion;
	}

	int getDelay() {
		return mDelay;
	}

	void setDelay(int delay) {
		this.mDelay = delay;
	}

	double getLatitude() {
		return mLatitude;
	}

	void setLatitude(double latitude) {
		this.mLatitude = latitude;
	}

	double getLongitude() {
		return mLongitude;
	}

	void setLongitude(double longitude) {
		this.mLongitude = longitude;
	}

	String getDeviceId() {
		return mDeviceId;
	}

	void setDeviceId(String deviceId) {
		this.mDeviceId = deviceId;
	}
	
	String getClientPackage() {
		return mClientPackage;
	}
	
	void setLastGpsUpdateTime(long lastGpsUpdateTime) {
		this.mLastGpsUpdate = lastGpsUpdateTime;
	}
	
	long getLastGpsUpdateTime() {
		return mLastGpsUpdate;
	}
}
