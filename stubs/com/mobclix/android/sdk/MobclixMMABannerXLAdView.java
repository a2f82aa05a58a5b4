/*
 * Stand-in for the Mobclix SDK's banner view: the ad network is not rebuilt here.
 * It is an empty view that counts the ads it is asked for.
 */
package com.mobclix.android.sdk;

import android.app.Activity;
import android.view.View;

public class MobclixMMABannerXLAdView extends View {
	private long mRefreshTime;
	private int mRequests;

	public MobclixMMABannerXLAdView(Activity activity) {
		super(activity);
	}

	public void setRefreshTime(long refreshTime) {
		mRefreshTime = refreshTime;
	}

	public void getAd() {
		mRequests++;
	}
}
