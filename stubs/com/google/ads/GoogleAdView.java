/*
 * Stand-in for the AdSense for Mobile Apps SDK's banner view: the ad network is not rebuilt here.
 * Each showAds tells the view's listener that an ad was fetched.
 */
package com.google.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class GoogleAdView extends View {
	/** Hears when the view has fetched an ad. */
	public interface AdViewListener {
		void onFinishFetchAd();
	}

	private final AdViewListener mAdViewListener = new AdViewListener() {
		public void onFinishFetchAd() {
			Log.d("GoogleAdView", "Ad fetched");
		}
	};

	public GoogleAdView(Context context) {
		super(context);
	}

	public AdViewListener getAdViewListener() {
		return mAdViewListener;
	}

	public void setAutoRefreshSeconds(int autoRefreshSeconds) {
	}

	public void showAds(AdSenseSpec adSenseSpec) {
		mAdViewListener.onFinishFetchAd();
	}
}
