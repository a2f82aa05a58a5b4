package com.alrovik;

/**
 * Checked exception for ad responses missing a banner URL, an ad id or a popup URL.
 */
public class IllegalServerResponseException extends Exception {

	private static final long serialVersionUID = 1L;
	private static final String mMessage = "Error parsing server response. Illegal server response.";

	/**
	 * Illegal server response exception class.
	 */
	public IllegalServerResponseException() {
		// The no-argument form always carries the fixed parse-error message.
		super(mMessage);
	}

	/**
	 * Illegal server response exception class.
	 * @param errorMessage - Description of the exception.
	 */
	public IllegalServerResponseException(String errorMessage) {
		super(errorMessage);
	}
}
