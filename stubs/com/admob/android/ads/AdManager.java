/*
 * Stand-in for the AdMob SDK's settings: the ad network is not rebuilt here.
 */
package com.admob.android.ads;

public class AdManager {
	public static void setTestDevices(String[] testDevices) {
	}
}
