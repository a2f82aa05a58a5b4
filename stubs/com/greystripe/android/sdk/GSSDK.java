/*
 * Stand-in for the Greystripe SDK: the ad network is not rebuilt here.
 * An app id given at initialize fetches a full-screen ad at once; without one no ad is ever ready.
 */
package com.greystripe.android.sdk;

import android.app.Activity;
import android.content.Context;

public class GSSDK {
	private final String mAppId;

	private GSSDK(String appId) {
		mAppId = appId;
	}

	public static GSSDK initialize(Context context, String appId) {
		return new GSSDK(appId);
	}

	public boolean isAdReady() {
		return mAppId != null && mAppId.length() > 0;
	}

	public void displayAd(Activity activity) {
	}
}
