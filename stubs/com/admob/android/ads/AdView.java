/*
 * Stand-in for the AdMob SDK's banner view: the ad network is not rebuilt here.
 * It is an empty layout.
 */
package com.admob.android.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	public AdView(Activity activity) {
		super(activity);
	}

	/** Seconds between two ads. */
	public void setRequestInterval(int requestInterval) {
	}

	public void requestFreshAd() {
	}
}
