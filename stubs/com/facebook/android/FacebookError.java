/*
 * Stand-in for the Facebook Android SDK's FacebookError: an error that the service answers with.
 */
package com.facebook.android;

public class FacebookError extends Throwable {
	private static final long serialVersionUID = 1L;
	private final String errorType;

	public FacebookError(String message, String errorType) {
		super(message);
		this.errorType = errorType;
	}

	public String getErrorType() {
		return errorType;
	}
}
