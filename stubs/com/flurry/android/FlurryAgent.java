/*
 * Stand-in for the Flurry analytics SDK: the analytics service is not rebuilt here.
 * It keeps the sessions that are open and the events that are logged, so that a caller can run.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
	/** The names of the events logged so far, oldest first. */
	public static final List<String> events = new ArrayList<String>();
	/** How many sessions are open. */
	public static int openSessions;

	private FlurryAgent() {
	}

	public static void onStartSession(Context context, String apiKey) {
		openSessions++;
	}

	public static void onEndSession(Context context) {
		openSessions--;
	}

	public static void onEvent(String eventId, Map<String, String> parameters) {
		events.add(eventId);
	}
}
