/*
 * Stand-in for the OpenFeint SDK (game network): the dashboard, shown only as a flag in OpenFeintInternal.
 */
package com.openfeint.api.ui;

import com.openfeint.internal.OpenFeintInternal;

public final class Dashboard {
	private Dashboard() {
	}

	public static void open() {
		OpenFeintInternal.getInstance().dashboardOpen = true;
	}

	public static void close() {
		OpenFeintInternal.getInstance().dashboardOpen = false;
	}
}
