/*
 * Stand-in for the AdMob SDK's settings: the ad network is not rebuilt here.
 * It keeps the devices that get test ads.
 */
package com.admob.android.ads;

public class AdManager {
	private static String[] sTestDevices = {};

	public static void setTestDevices(String[] testDevices) {
		sTestDevices = testDevices;
	}
}
