package com.alrovik;

/**
 * Implemented by the client to hear whether each new ad was fetched
 */
public interface AlroVikNotifier {
	/**
	 * Called when a new ad has been fetched from the server
	 */
	void getAdSucceeded();
	
	/**
	 * Called when a new ad could not be fetched from the server
	 */
	void getAdFailed();
}
