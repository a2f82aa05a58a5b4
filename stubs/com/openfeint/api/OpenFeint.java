/*
 * Stand-in for the OpenFeint SDK (game network): the game network is not rebuilt here.
 * initialize signs a local player in; achievements and scores are then kept in memory (OpenFeintInternal).
 */
package com.openfeint.api;

import android.content.Context;

import com.openfeint.internal.OpenFeintInternal;

public final class OpenFeint {
	private OpenFeint() {
	}

	public static void initialize(Context ctx, OpenFeintSettings settings,
			OpenFeintDelegate delegate) {
		OpenFeintInternal.initialize();
	}
}
