/*
 * Stand-in for the AdWhirl SDK's adapter settings (the AdSense values it passes on): the
 * mediation service is not rebuilt here.
 */
package com.adwhirl.adapters;

public class AdWhirlAdapter {
	public static void setGoogleAdSenseAppName(String appName) {
	}

	public static void setGoogleAdSenseCompanyName(String companyName) {
	}

	public static void setGoogleAdSenseChannel(String channel) {
	}

	public static void setGoogleAdSenseExpandDirection(String expandDirection) {
	}
}
