/*
 * Sends queued log requests (banner click, coupon save, ad display) on a background thread, one
 * HTTP POST each, reusing a single client with the configured connection and socket timeouts.
 * Requests are pushed onto a stack, so the newest pending request is sent first. After each
 * request the thread idles and wakes early when another request is enqueued. Once the stack stays
 * empty through the idle period, the loop ends and the thread calls
 * AlroVikHttpRequest.closeLogThread().
 */
package com.alrovik;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Stack;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/*
 * This thread is called when logging a user's click, coupon save, ad rotation events.
 */
class AsynchroneousCallThread extends Thread {
	
	/**
	 * Last in, first out: if A and then B are enqueued before the thread pops, B is posted first.
	 */
	private Stack<LogRequest> logRequests = new Stack<LogRequest>();
	
	public AsynchroneousCallThread(LogRequest logRequest) {
		logRequests.push(logRequest);
	}
	
	void enqueueLogRequest(LogRequest logRequest){
		logRequests.push(logRequest);
	}
	
	public void run() {
		HttpParams httpParameters = new BasicHttpParams();
		int timeoutConnection = AlroVikConstants.Config_Params.CONNECTION_TIMEOUT_TIME;
		HttpConnectionParams.setConnectionTimeout(httpParameters,timeoutConnection);
		int timeoutSocket = AlroVikConstants.Config_Params.SOCKET_TIMEOUT_TIME;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClient httpclient = new DefaultHttpClient(httpParameters);
		
		while(logRequests.size() != 0){
			LogRequest logRequest = logRequests.pop();
			HttpPost httppost = new HttpPost(logRequest.getLogUrl());
			
			try {
				// Exceptions are caught per request, so one failed POST does not end the loop.
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity httpEntity = response.getEntity();
				OutputStream outputStream = new ByteArrayOutputStream();
				httpEntity.writeTo(outputStream);

				String strResponse = outputStream.toString();
				outputStream.close();				
				
				if(logRequest.getLogType() == AlroVikConstants.ServerCalls.LOG_BANNER_CLICK){//Banner Click Log
					// Only a trimmed, case-insensitive "ok" counts as success. A reply containing
					// "error" is logged as an error, and any other reply, like any unknown log
					// type, is ignored.
					if (strResponse.trim().toLowerCase().equals("ok")) {
						Log.d("AlroVik", "Ad banner is clicked");
					} else if(strResponse.trim().toLowerCase().contains("error")){
						Log.e("AlroVik", "Banner Click log returned with error: \"" + strResponse + "\".");
					}
				} else if(logRequest.getLogType() == AlroVikConstants.ServerCalls.LOG_AD_POPUP_CLICK){ // Ad Coupon Save Log
					if (strResponse.trim().toLowerCase().equals("ok")) {
						Log.d("AlroVik", "Ad coupon is saved");
					} else if(strResponse.trim().toLowerCase().contains("error")){
						Log.e("AlroVik", "Ad Coupon Save log returned with error: \"" + strResponse + "\".");
					}
				} else if(logRequest.getLogType() == AlroVikConstants.ServerCalls.LOG_AD_DISPLAYED){ // Ad Rotation
					if (strResponse.trim().toLowerCase().equals("ok")) {
						Log.d("AlroVik", "New ad displayed");
					} else if(strResponse.trim().toLowerCase().contains("error")){
						Log.e("AlroVik", "Error accessing new ad from the server: \"" + strResponse + "\".");
					}
				}
			} catch (ClientProtocolException e) {
				Log.e("AlroVik", "Sending logoperation ended with error \"Un supported Http Protocol\".");
			} catch (IOException e) {
				Log.e("AlroVik", "Sending logoperation ended with error \"Server response could not be streamed\".");
			}
			
			//wait up to 45 sec in 0.5 sec steps, stop waiting as soon as a new request arrives
			for(int i = 0; i < AlroVikHttpRequest.LOG_THREAD_IDLE_TIME; i = i + 500){
				try {
					sleep(500);
				} catch (InterruptedException e) {
					Log.e("AlroVik", "Log thread has been interrupted");
				}
				
				if(logRequests.size() != 0){
					break;
				}		
			}
		}
		
		AlroVikHttpRequest.closeLogThread();
	}
}
