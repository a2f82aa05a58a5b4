/*
 * Stand-in for the Greystripe SDK's banner view: the ad network is not rebuilt here.
 * refresh shows a new banner once the SDK has been initialized with an app id.
 */
package com.greystripe.android.sdk;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
	private int mBannersShown;

	public BannerView(Context context) {
		super(context);
	}

	public void refresh() {
		GSSDK sdk = GSSDK.getInstance();
		if (sdk != null && sdk.isAdReady()) {
			mBannersShown++;
		}
	}
}
