/*
 * Stand-in for the Facebook Android SDK's Util: reads the service's JSON answers and shows an alert.
 */
package com.facebook.android;

import android.app.AlertDialog;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {
	private Util() {
	}

	/** Parses an answer; an answer that carries an "error" object throws it as a FacebookError. */
	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		JSONObject json = new JSONObject(response);
		JSONObject error = json.optJSONObject("error");
		if (error != null) {
			throw new FacebookError(error.optString("message"), error.optString("type"));
		}
		return json;
	}

	public static void showAlert(Context context, String title, String text) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(text).show();
	}
}
