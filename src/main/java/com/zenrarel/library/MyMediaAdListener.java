/*
 * Logs each Millennial Media banner callback under the tag MMEDIA with the callback's name, and
 * does nothing else with the ad view.
 */
package com.zenrarel.library;

import android.util.Log;

import com.millennialmedia.android.MMAdView;

/**
 * Hears the Millennial Media banner's callbacks and logs them.
 */
public class MyMediaAdListener implements MMAdView.MMAdListener
{
	public void MMAdReturned(MMAdView adview)
	{
		Log.d("MMEDIA", "MMAdReturned");
	}

	/**
	 * A failed request is only logged, so nothing here retries or hides the banner.
	 */
	public void MMAdFailed(MMAdView adview)
	{
		Log.d("MMEDIA", "MMAdFailed");
	}

	public void MMAdClickedToNewBrowser(MMAdView adview)
	{
		Log.d("MMEDIA", "MMAdClickedToNewBrowser");
	}

	public void MMAdClickedToOverlay(MMAdView adview)
	{
		Log.d("MMEDIA", "MMAdClickedToOverlay");
	}

	public void MMAdOverlayLaunched(MMAdView adview)
	{
		Log.d("MMEDIA", "MMAdOverlayLaunched");
	}
}
