package com.alrovik;

/**
 * One log request waiting to be sent by the AsynchroneousCallThread
 */
class LogRequest {
	// The URL to send the log to
	private String mLogUrl;
	
	// The server call type of the log (AlroVikConstants.ServerCalls)
	private int mLogType;
	
	LogRequest(String logUrl, int logType) {
		mLogUrl = logUrl;
		mLogType = logType;
	}
	
	String getLogUrl() {
		return mLogUrl;
	}
	
	int getLogType() {
		return mLogType;
	}
}
