/*
 * Stand-in for the AdMob SDK's banner view: the ad network is not rebuilt here.
 * It is an empty layout that counts the ads it is asked for.
 */
package com.admob.android.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	private int mRequestInterval;
	private int mRequests;

	public AdView(Activity activity) {
		super(activity);
	}

	/** Seconds between two ads. */
	public void setRequestInterval(int requestInterval) {
		mRequestInterval = requestInterval;
	}

	public void requestFreshAd() {
		mRequests++;
	}
}
