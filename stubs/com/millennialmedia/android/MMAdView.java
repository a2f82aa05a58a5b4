/*
 * Stand-in for the Millennial Media SDK's ad view: the ad network is not rebuilt here.
 * callForAd returns an ad to the listener when the view has an app id, and fails otherwise.
 */
package com.millennialmedia.android;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Hashtable;

public class MMAdView extends FrameLayout {
	/** Hears what happens to the view's ads. */
	public interface MMAdListener {
		void MMAdReturned(MMAdView adview);

		void MMAdFailed(MMAdView adview);

		void MMAdClickedToNewBrowser(MMAdView adview);

		void MMAdClickedToOverlay(MMAdView adview);

		void MMAdOverlayLaunched(MMAdView adview);
	}

	private final String mAppId;
	private MMAdListener mListener;

	public MMAdView(Activity activity, String appId, String adType, int refreshInterval, boolean testMode) {
		super(activity);
		mAppId = appId;
	}

	public MMAdView(Activity activity, String appId, String adType, int refreshInterval, boolean testMode,
			boolean accelerate, Hashtable<String, String> metaValues) {
		this(activity, appId, adType, refreshInterval, testMode);
	}

	public void setListener(MMAdListener listener) {
		mListener = listener;
	}

	public void callForAd() {
		if (mListener == null) {
			return;
		}
		if (mAppId != null && mAppId.length() > 0) {
			mListener.MMAdReturned(this);
		} else {
			mListener.MMAdFailed(this);
		}
	}

	public void halt() {
	}
}
