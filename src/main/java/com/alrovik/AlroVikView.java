/*
 * Hosts the single banner WebView owned by AlroVikService and offers static entry points for
 * starting the service and managing location. Every field is static, so all instances share the
 * last constructed view's context and the current WebView. When a view becomes visible or is
 * attached, it starts ad rotation if the service is not running, moves the banner WebView into
 * itself and registers as the service's active view. When it is hidden or detached, it releases
 * the WebView and stops the service only if it is the active view. Location updates are refused
 * until the service is initialised.
 */
package com.alrovik;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/*
 * This is the view component to represent the banner advertisement on applications.
 * This class is extended from the RelativeLayout.
 */
public class AlroVikView extends RelativeLayout {
	
	/**
	 * Each constructor overwrites this, so every instance uses the most recently created view's
	 * context.
	 */
	private static Context mCurrentContext;
	private static WebView mWebView;
	/**
	 * Fallback coordinates set by setLocation and read only while the service is not initialised;
	 * they stay 0.0 until setLocation is called.
	 */
	private static double mInitLatitude;
	private static double mInitLongitude;
	private static boolean mIsAutoLocationEnabled = false;
	
	/**
	 * These values go straight to RelativeLayout.LayoutParams, so they are pixel sizes, not
	 * density-independent units.
	 */
	private static final int BANNER_VIEW_WIDTH  = 320;
	private static final int BANNER_VIEW_HEIGHT = 48;

	/* constructor with AttributeSet argument, used when the view is added to the xml layout. */
	public AlroVikView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCurrentContext = context;
	}
	
	public AlroVikView(Context context) {
		super(context);
		mCurrentContext = context;
	}

	public static AlroVikResult initializeAlroVik(Context context, AlroVikNotifier notifier, boolean isAutoLocationEnabled, boolean testMode, int delay) {
		// A null context skips initialisation and returns this value.
		AlroVikResult initResult = AlroVikResult.ERROR_NOT_INITIALIZED;
		
		if (context != null) {
			mIsAutoLocationEnabled = isAutoLocationEnabled;
			if (mIsAutoLocationEnabled) {
				initResult = AlroVikService.initService(context, notifier, testMode, delay);
			} else {
				// Manual mode seeds the service with getLatitude/getLongitude, which before
				// initialisation return the values from setLocation, so setLocation should come
				// first; otherwise both are 0.0.
				initResult = AlroVikService.initService(context, notifier, getLatitude(), getLongitude(), delay);
			}
		}
		
		return initResult;
	}
	
	public static boolean isAutoLocationEnabled() {
		return mIsAutoLocationEnabled;
	}

	/*
	 * This method is called to set the client location.
	 */
	public static void setLocation(double latitude, double longitude) {
		// Updates both the service and the local fallback, so getLatitude returns the new value
		// whether or not the service is initialised.
		AlroVikService.setLocation(latitude, longitude);
		mInitLatitude = latitude;
		mInitLongitude = longitude;
		AlroVikService.setValidLocation(true);
	}
	
	public static double getLatitude() {
		return AlroVikService.isServiceInitialized() ? AlroVikService.getLatitude() : mInitLatitude;
	}

	public static double getLongitude() {
		return AlroVikService.isServiceInitialized() ? AlroVikService.getLongitude() : mInitLongitude;
	}
	
	public static AlroVikResult updateLocation(Context context) {
		// Returns ERROR_NOT_INITIALIZED before initialisation, ERROR_AUTO_LOCATION_DISABLED when
		// initialisation chose manual location, and otherwise the service's own result.
		return AlroVikService.isServiceInitialized() 
				? (mIsAutoLocationEnabled ? AlroVikService.updateLocation(context) : AlroVikResult.ERROR_AUTO_LOCATION_DISABLED) 
				: AlroVikResult.ERROR_NOT_INITIALIZED;
	}
	
	public static AlroVikResult updateLocationIfRequired(Context context) {
		return AlroVikService.isServiceInitialized() 
				? (mIsAutoLocationEnabled ? AlroVikService.updateLocationIfRequired(context) : AlroVikResult.ERROR_AUTO_LOCATION_DISABLED) 
				: AlroVikResult.ERROR_NOT_INITIALIZED;
	}
	
	protected static void startAdRotation(Context context) {
		if (!AlroVikService.isServiceStarted()) {
			AlroVikService.startService(context);
		}
	}
	
	private void addBannerWebView(Context context) {
		if (AlroVikService.isServiceStarted()){
			mWebView = AlroVikService.getBannerWebView();
			mWebView.setBackgroundColor(0x00000000);
			
			// The same WebView instance moves between views, so it must leave its previous parent
			// before addView, which rejects a child that already has one. The cast expects that
			// parent to be a RelativeLayout.
			RelativeLayout parentLayout = (RelativeLayout) mWebView.getParent();
			if (parentLayout != null) {
				parentLayout.removeView(mWebView);
			}
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					BANNER_VIEW_WIDTH, BANNER_VIEW_HEIGHT);
			addView(mWebView, params);
			
			Log.d("AlroVik", "View added in adView= " + this + "; webView= " + mWebView);
		}
	}
	
	private void removeBannerWebView(Context context) {
		removeView(mWebView);
		mWebView = null;
		Log.d("AlroVik", "View removed from adView= " + this + "; webView= " + mWebView);
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		if (visibility == VISIBLE) {
			if (getVisibility() == VISIBLE) {
				View activeView = AlroVikService.getActiveView();
				// Skipping the view that is already active avoids re-adding the WebView it already
				// hosts each time its window reappears.
				if (activeView != this) {
					startAdRotation(mCurrentContext);
					addBannerWebView(mCurrentContext);
					AlroVikService.setActiveView(this);
				}
			} else {
				Log.d("AlroVik", "AlroVikView is invisible");
			}

			Log.d("AlroVik", "Window becomes visible");
		} else {
			removeBannerWebView(mCurrentContext);
		
			View activeView = AlroVikService.getActiveView();
			if (activeView == this) {
				AlroVikService.stopService();
				AlroVikService.setActiveView(null);
			}
			
			Log.d("AlroVik", "Window becomes hidden");
		}
		
		super.onWindowVisibilityChanged(visibility);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		
		if (visibility == View.VISIBLE) {
			startAdRotation(mCurrentContext);
			addBannerWebView(mCurrentContext);
			AlroVikService.setActiveView(this);
			Log.d("AlroVik", "AlroVikView becomes visible");
		} else {
			removeBannerWebView(mCurrentContext);
			
			View activeView = AlroVikService.getActiveView();
			if (activeView == this) {
				AlroVikService.stopService();
				AlroVikService.setActiveView(null);
			}
			
			Log.d("AlroVik", "AlroVikView becomes hidden");
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.d("Alrovik", "AlroVikView attached to window");
		
		startAdRotation(mCurrentContext);
		addBannerWebView(mCurrentContext);
		AlroVikService.setActiveView(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.d("AlroVik", "AlroVikView detached from window");

		removeBannerWebView(mCurrentContext);
		
		View activeView = AlroVikService.getActiveView();
		if (activeView == this) {
			AlroVikService.stopService();
			AlroVikService.setActiveView(null);
		} else if (activeView == null) {
			AlroVikService.stopService();
		}
	}
	
	@Override
	public void setBackgroundColor(int color) {
		// Ignores the requested colour and keeps the container transparent, matching the WebView's
		// transparent background.
		super.setBackgroundColor(Color.TRANSPARENT);
	}
}
