/*
 * Stand-in for the Mobclix SDK's banner view: the ad network is not rebuilt here.
 * It is an empty view.
 */
package com.mobclix.android.sdk;

import android.app.Activity;
import android.view.View;

public class MobclixMMABannerXLAdView extends View {
	public MobclixMMABannerXLAdView(Activity activity) {
		super(activity);
	}

	public void setRefreshTime(long refreshTime) {
	}

	public void getAd() {
	}
}
