package com.zenrarel.library;

import android.util.Log;

import com.inmobi.androidsdk.InMobiAdDelegate;
import com.inmobi.androidsdk.impl.InMobiAdView;

/**
 * Gives the InMobi banner its site id and AdLibrary's test mode, and logs how each request ended.
 */
public class InMobiCustomDelegate implements InMobiAdDelegate
{
	private String siteId;

	public InMobiCustomDelegate(String siteId)
	{
		this.siteId = siteId;
	}

	public String siteId()
	{
		return siteId;
	}

	public boolean testMode()
	{
		return AdLibrary.ad_testmode;
	}

	public void adRequestCompleted(InMobiAdView adView)
	{
		Log.d("Inmobi ad provider", "Ad request completed");
	}

	public void adRequestFailed(InMobiAdView adView)
	{
		Log.d("Inmobi ad provider", "Ad request failed");
	}
}
