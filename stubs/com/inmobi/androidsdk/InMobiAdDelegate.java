/*
 * Stand-in for the InMobi SDK's delegate: the ad network is not rebuilt here.
 * The app supplies its site id and test mode through it and hears how each request ended.
 */
package com.inmobi.androidsdk;

import com.inmobi.androidsdk.impl.InMobiAdView;

public interface InMobiAdDelegate {
	String siteId();

	boolean testMode();

	void adRequestCompleted(InMobiAdView adView);

	void adRequestFailed(InMobiAdView adView);
}
