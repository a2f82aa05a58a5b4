/*
 * Stand-in for the AdWhirl SDK's targeting settings: the mediation service is not rebuilt here.
 */
package com.adwhirl;

public class AdWhirlTargeting {
	private static boolean sTestMode;
	private static String sKeywords;

	public static void setTestMode(boolean testMode) {
		sTestMode = testMode;
	}

	public static void setKeywords(String keywords) {
		sKeywords = keywords;
	}
}
