package com.alrovik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.util.Date;

/**
 * The main service class that gets new ads in background,
 * logs ad clicks and ad displays 
 * 
 */
public class AlroVikService {
	// The current activity
	private static Activity mActivity;
		
	// Information about the current ad
	private static AdInfo mCurrentAdPlaceholder;
	
	// The configuration built by initService; null before
	private static AlroVikSetting mAlroVikSetting;
	
	// The client's notifier
	private static AlroVikNotifier mAlroVikNotifier;
	
	private static boolean mIsServiceInitialized = false;
	private static boolean mIsServiceStarted = false;
	private static boolean mIsLocationValid = false;
	
	// The rotation that fetches ads while the service is started
	private static AdRotationRunnable mAdRotation;
	
	// The one banner WebView, shared by every AlroVikView
	private static WebView mBannerWebView;
	
	// The AlroVikView that holds the banner WebView
	private static View mActiveView;
	
	// A location fix older than this (in milliseconds) is renewed by updateLocationIfRequired
	private static final long LOCATION_UPDATE_INTERVAL = 10 * 60 * 1000;
	
	/**
	 * Initializes the service with automatic location detection
	 * @param delay The time between ad rotations in seconds
	 */
	static AlroVikResult initService(Context context, AlroVikNotifier notifier, boolean testMode, int delay) {
		AlroVikResult result = initSetting(context, notifier, 0, 0, delay);
		if (result != AlroVikResult.SUCCESS) {
			return result;
		}
		
		// Ads are fetched once a location is known: the last known one at once, a new fix later.
		mIsLocationValid = false;
		LocationHelper locationHelper = new LocationHelper();
		Location lastLocation = locationHelper.getLastKnownLocation(context);
		if (lastLocation != null) {
			setLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
			mAlroVikSetting.setLastGpsUpdateTime(lastLocation.getTime());
			setValidLocation(true);
		}
		Log.d("AlroVik", "Service initialized with auto location; test mode " + testMode);
		
		return locationHelper.getLocation(context, mAlroVikSetting);
	}
	
	/**
	 * Initializes the service with the location given by the client
	 * @param delay The time between ad rotations in seconds
	 */
	static AlroVikResult initService(Context context, AlroVikNotifier notifier, double latitude, double longitude, int delay) {
		return initSetting(context, notifier, latitude, longitude, delay);
	}
	
	private static AlroVikResult initSetting(Context context, AlroVikNotifier notifier, double latitude, double longitude, int delay) {
		mIsServiceInitialized = false;
		try {
			mAlroVikSetting = new AlroVikSetting(context, latitude, longitude, delay);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("AlroVik", "Service not initialized: " + e.getMessage());
			return AlroVikResult.ERROR_NOT_INITIALIZED;
		}
		mAlroVikNotifier = notifier;
		mIsServiceInitialized = true;
		
		return AlroVikResult.SUCCESS;
	}
	
	static boolean isServiceInitialized() {
		return mIsServiceInitialized;
	}
	
	static AlroVikSetting getAlroVikSetting() {
		return mAlroVikSetting;
	}
	
	static AlroVikNotifier getAlroVikNotifier() {
		return mAlroVikNotifier;
	}
	
	/**
	 * Stores the client location; before initialization there is no setting to store it in
	 */
	static void setLocation(double latitude, double longitude) {
		if (mAlroVikSetting != null) {
			mAlroVikSetting.setLatitude(latitude);
			mAlroVikSetting.setLongitude(longitude);
		}
	}
	
	static double getLatitude() {
		return mAlroVikSetting.getLatitude();
	}
	
	static double getLongitude() {
		return mAlroVikSetting.getLongitude();
	}
	
	static void setValidLocation(boolean isLocationValid) {
		mIsLocationValid = isLocationValid;
	}
	
	static boolean isLocationValid() {
		return mIsLocationValid;
	}
	
	static AlroVikResult updateLocation(Context context) {
		return new LocationHelper().getLocation(context, mAlroVikSetting);
	}
	
	static AlroVikResult updateLocationIfRequired(Context context) {
		if (new Date().getTime() - mAlroVikSetting.getLastGpsUpdateTime() > LOCATION_UPDATE_INTERVAL) {
			return updateLocation(context);
		}
		return AlroVikResult.SUCCESS;
	}
	
	static boolean isServiceStarted() {
		return mIsServiceStarted;
	}
	
	/**
	 * Starts the ad rotation into the banner WebView, which is made on the first start
	 */
	static void startService(Context context) {
		if (!mIsServiceInitialized) {
			Log.d("AlroVik", "Service not initialized, ad rotation not started");
			return;
		}
		
		if (mBannerWebView == null) {
			mBannerWebView = new WebView(context);
			mBannerWebView.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						onBannerClick();
					}
					return true;
				}
			});
		}
		
		// The delay is given in seconds (AdLibrary's refresh interval); the rotation counts milliseconds.
		mAdRotation = new AdRotationRunnable(mAlroVikSetting.getApiVersion(), mAlroVikSetting.getAppId(), 
				mAlroVikSetting.getDeviceId(), mAlroVikSetting.getLatitude(), mAlroVikSetting.getLongitude(), 
				mAlroVikSetting.getDelay() * 1000, context, mBannerWebView);
		mAdRotation.startRunnable();
		mIsServiceStarted = true;
	}
	
	static void stopService() {
		if (mAdRotation != null) {
			mAdRotation.setRunning(false);
			mAdRotation = null;
		}
		mIsServiceStarted = false;
	}
	
	static WebView getBannerWebView() {
		return mBannerWebView;
	}
	
	static View getActiveView() {
		return mActiveView;
	}
	
	static void setActiveView(View activeView) {
		mActiveView = activeView;
		if (activeView != null && activeView.getContext() instanceof Activity) {
			mActivity = (Activity) activeView.getContext();
		}
	}
	
	static void setCurrentAd(AdInfo adInfo) {
		mCurrentAdPlaceholder = adInfo;
	}
	
	/**
	 * Logs the click on the current banner and opens its full-screen ad
	 */
	private static void onBannerClick() {
		AdInfo adInfo = mCurrentAdPlaceholder;
		if (adInfo == null || adInfo.isError() || mActivity == null) {
			return;
		}
		
		AlroVikHttpRequest.logBannerClick(mAlroVikSetting.getAppId(), adInfo.getAdId());
		
		Intent intent = new Intent(mActivity, FullAdActivity.class);
		intent.putExtra("FullAdUrl", adInfo.getFullAdUrl());
		mActivity.startActivity(intent);
	}
}
