/*
 * Stand-in for the Mobclix SDK's full-screen ad: the ad network is not rebuilt here.
 * Mobclix knows an app by the meta-data com.mobclix.APPLICATION_ID in its manifest: with it a
 * request loads an ad and presents it, without it the request fails.
 */
package com.mobclix.android.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MobclixFullScreenAdView {
	private static final int ERROR_NO_APPLICATION_ID = -1;

	private final Activity mActivity;
	private final List<MobclixFullScreenAdViewListener> mListeners = new ArrayList<MobclixFullScreenAdViewListener>();
	private boolean mLoaded;
	private boolean mPresented;

	public MobclixFullScreenAdView(Activity activity) {
		mActivity = activity;
	}

	public void addMobclixAdViewListener(MobclixFullScreenAdViewListener listener) {
		mListeners.add(listener);
	}

	public void requestAndDisplayAd() {
		if (getApplicationId() == null) {
			for (MobclixFullScreenAdViewListener listener : new ArrayList<MobclixFullScreenAdViewListener>(mListeners)) {
				listener.onFailedLoad(this, ERROR_NO_APPLICATION_ID);
			}
			return;
		}
		mLoaded = true;
		for (MobclixFullScreenAdViewListener listener : new ArrayList<MobclixFullScreenAdViewListener>(mListeners)) {
			listener.onFinishLoad(this);
		}
		displayRequestedAd();
	}

	public void displayRequestedAd() {
		if (mLoaded && !mPresented) {
			mPresented = true;
			for (MobclixFullScreenAdViewListener listener : new ArrayList<MobclixFullScreenAdViewListener>(mListeners)) {
				listener.onPresentAd(this);
			}
		}
	}

	private String getApplicationId() {
		try {
			Bundle metaData = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return metaData == null ? null : metaData.getString("com.mobclix.APPLICATION_ID");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
