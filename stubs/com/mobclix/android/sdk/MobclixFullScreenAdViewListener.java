/*
 * Stand-in for the Mobclix SDK's full-screen ad listener: the ad network is not rebuilt here.
 */
package com.mobclix.android.sdk;

public interface MobclixFullScreenAdViewListener {
	String query();

	String keywords();

	void onPresentAd(MobclixFullScreenAdView adview);

	void onFinishLoad(MobclixFullScreenAdView adview);

	void onFailedLoad(MobclixFullScreenAdView adview, int errorCode);

	void onDismissAd(MobclixFullScreenAdView adview);
}
