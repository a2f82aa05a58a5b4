/*
 * Stand-in for the AdWhirl SDK's adapter settings (the AdSense values it passes on): the
 * mediation service is not rebuilt here.
 */
package com.adwhirl.adapters;

public class AdWhirlAdapter {
	private static String sAppName;
	private static String sCompanyName;
	private static String sChannel;
	private static String sExpandDirection;

	public static void setGoogleAdSenseAppName(String appName) {
		sAppName = appName;
	}

	public static void setGoogleAdSenseCompanyName(String companyName) {
		sCompanyName = companyName;
	}

	public static void setGoogleAdSenseChannel(String channel) {
		sChannel = channel;
	}

	public static void setGoogleAdSenseExpandDirection(String expandDirection) {
		sExpandDirection = expandDirection;
	}
}
