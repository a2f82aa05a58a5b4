/*
 * Stand-in for the Greystripe SDK's banner view: the ad network is not rebuilt here.
 * It is an empty view.
 */
package com.greystripe.android.sdk;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
	public BannerView(Context context) {
		super(context);
	}

	public void refresh() {
	}
}
