/*
 * Stand-in for the Heyzap check-in SDK: the check-in service is not rebuilt here.
 * It keeps the package name of every app that checks in, so that a caller can run.
 */
package com.heyzap.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class HeyzapLib {
	/** The package names that checked in so far, oldest first. */
	public static final List<String> checkins = new ArrayList<String>();

	private HeyzapLib() {
	}

	public static void checkin(Context context) {
		checkins.add(context.getPackageName());
	}
}
