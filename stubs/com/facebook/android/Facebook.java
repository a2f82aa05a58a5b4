/*
 * Stand-in for the Facebook Android SDK's Facebook class: the sign-in and social service is not
 * rebuilt here. Login completes at once with a fresh token and its expiry, and a "stream.publish"
 * dialog puts the post on the wall below and completes with its post id.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Facebook {
	/** Asks for the login dialog rather than single sign-on. */
	public static final int FORCE_DIALOG_AUTH = -1;
	/** How long a token from login stays valid, in milliseconds. */
	private static final long TOKEN_LIFETIME = 60 * 60 * 1000L;
	/** The posts made through "stream.publish", oldest first. */
	public static final List<Bundle> wall = new ArrayList<Bundle>();
	/** While set, the user cancels every dialog that opens. */
	public static boolean cancelDialogs;

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		Bundle values = new Bundle();
		values.putString("access_token", appId + "|" + UUID.randomUUID());
		values.putString("expires_in", String.valueOf(TOKEN_LIFETIME / 1000));
		finishDialog(values, listener);
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		Bundle values = new Bundle();
		if ("stream.publish".equals(action) && !cancelDialogs) {
			wall.add(parameters);
			String target = parameters.getString("target_id");
			values.putString("post_id", (target != null ? target : "me") + "_" + wall.size());
		}
		finishDialog(values, listener);
	}

	/** Answers the listener on the main thread once the caller has returned, as a dialog does. */
	private void finishDialog(final Bundle values, final DialogListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (cancelDialogs) {
					listener.onCancel();
					return;
				}
				if (values.containsKey("access_token")) {
					setAccessToken(values.getString("access_token"));
					setAccessExpires(System.currentTimeMillis() + Long.parseLong(values.getString("expires_in")) * 1000);
				}
				listener.onComplete(values);
			}
		});
	}

	/** A session is valid with a token that has not expired; an expiry of 0 never expires. */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}
}
