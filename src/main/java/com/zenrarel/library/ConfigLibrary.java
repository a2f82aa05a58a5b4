package com.zenrarel.library;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Fetches the app's config file from its server.
 */
public class ConfigLibrary {

	private static final String PREFS_NAME = "ConfigLibrary";

	/**
	 * Fetches the config text at url through HttpRequest.
	 * 
	 * @param useLastGood
	 *            When true, a fetched copy is kept in the activity's preferences, and the last kept
	 *            copy is returned when a fetch fails.
	 * @return The config text, or "" when there is none.
	 */
	public static String getConfigFile(String url, Activity activity, boolean useLastGood) {
		String config = HttpRequest.makeHttpRequest(url);
		if (!useLastGood) {
			return config;
		}
		SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (config.trim().length() > 0) {
			prefs.edit().putString(url, config).commit();
			return config;
		}
		return prefs.getString(url, "");
	}
}
