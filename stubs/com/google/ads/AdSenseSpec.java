/*
 * Stand-in for the AdSense for Mobile Apps SDK's ad request: the ad network is not rebuilt here.
 * Its setters chain, as the SDK's do.
 */
package com.google.ads;

public class AdSenseSpec {
	public enum AdType { TEXT, IMAGE, TEXT_IMAGE }

	public enum ExpandDirection { TOP, BOTTOM }

	public AdSenseSpec(String clientId) {
	}

	public AdSenseSpec setCompanyName(String companyName) {
		return this;
	}

	public AdSenseSpec setAppName(String appName) {
		return this;
	}

	public AdSenseSpec setKeywords(String keywords) {
		return this;
	}

	public AdSenseSpec setChannel(String channel) {
		return this;
	}

	public AdSenseSpec setAdType(AdType adType) {
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
		return this;
	}

	public AdSenseSpec setExpandDirection(ExpandDirection expandDirection) {
		return this;
	}
}
