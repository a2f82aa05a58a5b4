/*
 * Stand-in for the MdotM SDK's settings: the ad network is not rebuilt here.
 */
package com.mdotm.android.ads;

public class MdotMManager {
	private static String sPublisherId;

	public static void setPublisherId(String publisherId) {
		sPublisherId = publisherId;
	}

	static String getPublisherId() {
		return sPublisherId;
	}
}
