/*
 * Stand-in for the InMobi SDK's banner view: the ad network is not rebuilt here.
 * loadNewAd asks the delegate for its site id: with one the request completes, without one it fails.
 */
package com.inmobi.androidsdk.impl;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.inmobi.androidsdk.InMobiAdDelegate;

public class InMobiAdView extends View {
	private InMobiAdDelegate mDelegate;

	public InMobiAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(Context context, InMobiAdDelegate delegate, Activity activity, int adUnit) {
		mDelegate = delegate;
	}

	public void loadNewAd() {
		String siteId = mDelegate.siteId();
		if (siteId != null && siteId.length() > 0) {
			mDelegate.adRequestCompleted(this);
		} else {
			mDelegate.adRequestFailed(this);
		}
	}
}
