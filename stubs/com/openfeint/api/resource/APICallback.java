/*
 * Stand-in for the OpenFeint SDK (game network): what every request callback can be told on failure.
 */
package com.openfeint.api.resource;

public abstract class APICallback {
	public void onFailure(String exceptionMessage) {
	}
}
