/*
 * Serves AdWhirl's custom event by swapping whatever the AdWhirl layout holds for a new Greystripe
 * banner that fills it. The layout, activity and key are kept from the constructor and used again
 * on each custom event.
 */
package com.zenrarel.library;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.adwhirl.AdWhirlLayout;
import com.greystripe.android.sdk.BannerView;
import com.greystripe.android.sdk.GSSDK;

/**
 * Fills AdWhirl's custom-event slot with a Greystripe banner, using the Greystripe key.
 */
public class AdWhirlCustomHandler implements AdWhirlLayout.AdWhirlInterface
{
	private AdWhirlLayout adWhirlLayout;
	private Activity activity;
	private String greystripeKey;

	public AdWhirlCustomHandler(AdWhirlLayout adWhirlLayout, Activity activity, String greystripeKey)
	{
		this.adWhirlLayout = adWhirlLayout;
		this.activity = activity;
		this.greystripeKey = greystripeKey;
	}

	public void adWhirlGeneric()
	{
		Log.d("AdWhirl", "Custom event: showing a Greystripe banner");
		GSSDK.initialize(activity, greystripeKey);
		BannerView banner = new BannerView(activity);
		banner.refresh();
		// Clearing the layout first leaves the new banner as its only child.
		adWhirlLayout.removeAllViews();
		adWhirlLayout.addView(banner, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}
}
