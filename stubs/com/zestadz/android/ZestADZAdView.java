/*
 * Stand-in for the ZestADZ SDK's banner view: the ad network is not rebuilt here.
 * displayAd tells the listener that an ad was returned.
 */
package com.zestadz.android;

import android.content.Context;
import android.view.View;

public class ZestADZAdView extends View {
	/** Hears how each ad request ended. */
	public interface ZestADZListener {
		void AdReturned(ZestADZAdView adview);

		void AdFailed(ZestADZAdView adview);
	}

	private ZestADZListener mListener;

	public ZestADZAdView(Context context) {
		super(context);
	}

	public void setListener(ZestADZListener listener) {
		mListener = listener;
	}

	public void displayAd() {
		if (mListener != null) {
			mListener.AdReturned(this);
		}
	}
}
