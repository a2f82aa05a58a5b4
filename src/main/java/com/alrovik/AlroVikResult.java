package com.alrovik;

/**
 * The results of the AlroVik calls that a client makes
 */
public enum AlroVikResult {
	SUCCESS,
	ERROR_NOT_INITIALIZED,
	ERROR_AUTO_LOCATION_DISABLED,
	ERROR_LOCATION_DETECTION_DISABLED
}
