/*
 * Stand-in for the Flurry analytics SDK: the analytics service is not rebuilt here.
 * It takes the sessions and events and sends them nowhere, so that a caller can run.
 */
package com.flurry.android;

import android.content.Context;

import java.util.Map;

public final class FlurryAgent {
	private FlurryAgent() {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}

	public static void onEvent(String eventId, Map<String, String> parameters) {
	}
}
