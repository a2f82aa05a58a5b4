package com.alrovik;

/**
 * The class that stores all the constants used by AlroVik 
 */
final class AlroVikConstants {
	
	/**
	 * Config parameters
	 */
	public static class Config_Params {
		public static final String ALROVIK_API_VERSION  		   = "1.0";
		public static final int    ALROVIK_BUILD_NO 	  		   = 30;
		public static final int    CONNECTION_TIMEOUT_TIME	   = 8000;
		public static final int    SOCKET_TIMEOUT_TIME   	   = 12000;
		public static final int    ROTATION_DELAY              = 30000;	// in milliseconds
	}
	
	/**
	 * Server calls
	 */
	public static class ServerCalls {
		public static final int REQUEST_BANNER_AD = 1;
		public static final int REQUEST_AD_POPUP  = 2;
		
		public static final int LOG_BANNER_CLICK = 3;
		public static final int LOG_AD_POPUP_CLICK = 4;
		public static final int LOG_AD_DISPLAYED = 5;
	}
}
