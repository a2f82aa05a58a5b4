package com.alrovik;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The class that handles HTTP requests and responses in the background
 *
 */
public class AlroVikHttpRequest {
	
	// The url to log popup ad clicking
	private static final String LOG_AD_CLICK_URL		   = "http://adserver.example/log/newLog?type_of_entry=save_click";
	
	// The url to log banner clicking
	private static final String LOG_BANNER_CLICK_URL 	   = "http://adserver.example/log/newLog?type_of_entry=banner_click";
	
	// The url to log ad displaying
	private static final String LOG_AD_DISPLAYED_URL	   = "http://adserver.example/log/newLog?type_of_entry=display";

	// The url to get banner ads from
	private static final String BANNER_AD_URL			   = "http://adserver.example/ads/getAd";
	
	// The API version parameter description 
	private static final String API_VERSION  			   = "api_version";

	// The AppId parameter description
	private static final String APP_ID 	 				   = "app_id";

	// The GPS parameter description
	private static final String GPS_COORDS				   = "gps_coords";

	// The AdId parameter description
	private static final String AD_ID				   	   = "ad_id";
	
	// The DeviceId parameter description
	private static final String DEVICE_ID				   = "udid";
	
	// The LOG_DATE parameter description
	private static final String LOG_DATE				   = "date_time";
	
	// Time when to idle the log thread
	static final int 			LOG_THREAD_IDLE_TIME	   = 45 * 1000;
	
	// The instance that handles asynchronous log requests
    private static AsynchroneousCallThread 
	        asynCallThread = null;
	
	/**
	 * Fetches new banner ad from the server over HTTP
	 * @param apiVersion Version of the API is used
	 * @param appId Unique application identifier
	 * @param latitude New current latitude
	 * @param longitude New current longitude
	 * @return AdInfo object with ad information
	 * @throws ClientProtocolException Unsupported HTTP protocol
	 * @throws IOException Could not connect to server
	 * @throws IllegalServerResponseException The server response is not valid
	 */
	static AdInfo getBannerAd(String apiVersion, String appId, double latitude, double longitude) 
		                                          throws ClientProtocolException, IOException, IllegalServerResponseException{
		HttpParams httpParameters = new BasicHttpParams();
		//Set the timeout in milliseconds until establishing connection.
		HttpConnectionParams.setConnectionTimeout(httpParameters, AlroVikConstants.Config_Params.CONNECTION_TIMEOUT_TIME);
		//Set the timeout in milliseconds with the socket creation.
		HttpConnectionParams.setSoTimeout(httpParameters, AlroVikConstants.Config_Params.SOCKET_TIMEOUT_TIME);
		
		HttpClient httpclient = new DefaultHttpClient(httpParameters);
		
		StringBuilder requestUrlBuilder = new StringBuilder();
		requestUrlBuilder.append(BANNER_AD_URL).append("?")
		                 .append(API_VERSION).append("=").append(apiVersion).append("&")
		                 .append(APP_ID)     .append("=").append(appId)    .append("&")
		                 .append(GPS_COORDS) .append("=").append(latitude).append(URLEncoder.encode(",")).append(longitude);

		String requestUrl = requestUrlBuilder.toString();
		
		Log.d("AlroVik", requestUrl);
		
		HttpPost httppost = new HttpPost(requestUrl);
		
		HttpResponse response;
		response = httpclient.execute(httppost);
		String strResponse;
		
		HttpEntity httpEntity = response.getEntity();
		
        OutputStream outputStream = new ByteArrayOutputStream();
        httpEntity.writeTo(outputStream);
        strResponse = outputStream.toString();
        outputStream.close();
		
        // Parse server response
        
		return ResponseParser.parseGetAdResponse(apiVersion, strResponse);
	}
	
	/**
	 * Logging banner ad clicking in a separate thread
	 * @param appId The application id
	 * @param adId The adId of the ad
	 */
	static void logBannerClick(String appId, String adId) {
		Date currentDate = new Date();		
		
		String format = "yyyy-MM-dd HH:mm:ssZ";
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault()); 
		String gmtDateString = sdf.format(currentDate);
		
		StringBuilder requestUrlBuilder = new StringBuilder();
		requestUrlBuilder.append(LOG_BANNER_CLICK_URL).append("&")
		                 .append(APP_ID)    .append("=").append(appId).append("&")
		                 .append(AD_ID)     .append("=").append(adId).append("&")
		                 .append(DEVICE_ID).append("=").append(AlroVikService.getAlroVikSetting().getDeviceId()).append("&")
		                 .append(LOG_DATE).append("=").append(URLEncoder.encode(gmtDateString));

		String logRequest = requestUrlBuilder.toString();
		
		processLogRequest(logRequest, AlroVikConstants.ServerCalls.LOG_BANNER_CLICK);
		
		Log.d("AlroVik", "Sending log of banner clicking.");
		
	}
	
	/**
	 * Logging popup ad clicking in a separate thread
	 * @param appId The application id
	 * @param adId The adId of the ad
	 */
	static void logAdClick(String appId, String adId) {
		Date currentDate = new Date();
				
		String format = "yyyy-MM-dd HH:mm:ssZ";
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault()); 
		String gmtDateString = sdf.format(currentDate);
				
		StringBuilder requestUrlBuilder = new StringBuilder();
		requestUrlBuilder.append(LOG_AD_CLICK_URL).append("&")
		                 .append(APP_ID)    .append("=").append(appId).append("&")
		                 .append(AD_ID)     .append("=").append(adId).append("&")
		                 .append(DEVICE_ID).append("=").append(AlroVikService.getAlroVikSetting().getDeviceId()).append("&")
		                 .append(LOG_DATE).append("=").append(URLEncoder.encode(gmtDateString));

		String logRequest = requestUrlBuilder.toString();
		
		processLogRequest(logRequest, AlroVikConstants.ServerCalls.LOG_AD_POPUP_CLICK);
		
		Log.d("AlroVik", "Sending log of saving coupon.");
	}
	
	/**
	 * Logging banner ad displaying in a separate thread
	 * @param appId The application id
	 * @param adId The adId of the ad
	 */
	static void logAdDisplayed(String appId, String adId) {
		Date currentDate = new Date();

		String format = "yyyy-MM-dd HH:mm:ssZ";
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault()); 
		String gmtDateString = sdf.format(currentDate);
		
		StringBuilder requestUrlBuilder = new StringBuilder();
		requestUrlBuilder.append(LOG_AD_DISPLAYED_URL).append("&")
		                 .append(APP_ID)    .append("=").append(appId).append("&")
		                 .append(AD_ID)     .append("=").append(adId).append("&")
		                 .append(DEVICE_ID).append("=").append(AlroVikService.getAlroVikSetting().getDeviceId()).append("&")
		                 .append(LOG_DATE).append("=").append(URLEncoder.encode(gmtDateString));

		String logRequest = requestUrlBuilder.toString();
		processLogRequest(logRequest, AlroVikConstants.ServerCalls.LOG_AD_DISPLAYED);
		
		Log.d("AlroVik", "Sending log of banner displaying.");
		
	}
	
	/**
	 * Handles log request and log counter threads
	 * @param logUrl The log request URL
	 * @param logType The server call type of the log
	 */
	private static void processLogRequest(String logUrl, int logType) {
		// Start a thread that handles logs
		if(asynCallThread == null) {
		 	asynCallThread = new AsynchroneousCallThread(new LogRequest(logUrl, logType));
			asynCallThread.start();
				
		} else
			asynCallThread.enqueueLogRequest(new LogRequest(logUrl, logType));
	}
	
	/**
	 * Drops the reference to the log thread
	 */
	static void closeLogThread() {
		asynCallThread = null;
	}
}
