/*
 * Stand-in for the AdWhirl SDK's targeting settings: the mediation service is not rebuilt here.
 */
package com.adwhirl;

public class AdWhirlTargeting {
	public static void setTestMode(boolean testMode) {
	}

	public static void setKeywords(String keywords) {
	}
}
