/*
 * Stand-in for the OpenFeint SDK (game network): the dashboard, which has nothing to show here.
 */
package com.openfeint.api.ui;

public final class Dashboard {
	private Dashboard() {
	}

	public static void open() {
	}

	public static void close() {
	}
}
