package com.alrovik;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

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
 * Periodically fetches new ads in background, displays them
 * in the banner WebView and logs ad displays 
 */
public class AdRotationRunnable {
	// Specifies if the ad rotation is running or stopped.
    private boolean isRunning = true;
    
    // Specifies if the ad rotation is paused
    private boolean isPaused = false;
    
	// Ad API version
	private String mVersion;
	
	// Unique application identifier
	private String mAppId;
	
	// Unique device Id
	private String mDeviceId;
	
	// The WebView to display the banner
	private WebView mAdBanner;
	
	// Current context
	private Context mContext;
	
	// The time between ad rotations in milliseconds
	private int mIdleTime;
	
	// Current latitude
	private double mLatitude;
	
	// Current longitude
	private double mLongitude;
	
	// The handler that handles requests for new ads
	Handler 		   mHandler 	    = null;
	
	// The HandlerThread that handles requests for new ads
    HandlerThread 	   mHandlerThreadObj = null;
	
	
	/**
	 * AdRotationRunnable constructor
	 * @param apiVersion	The API version. Set to application constant
	 * @param appId			Unique application identifier
	 * @param deviceId		Unique device identifier
	 * @param latitude		Latitude of the device
	 * @param longitude		Longitude of the device
	 * @param idleTime		Period of triggering rotation in milliseconds
	 * @param context		Current context
	 * @param adBanner		The WebView that displays the banner
	 */
	AdRotationRunnable(String apiVersion, String appId, String deviceId, 
			           double latitude, double longitude, int idleTime,
			           Context context, WebView adBanner) {
		mVersion	= apiVersion;
		mAppId		= appId;
		mDeviceId	= deviceId;
		mContext	= context;
		mAdBanner	= adBanner;
		mLatitude	= latitude;
		mLongitude	= longitude;
		mIdleTime	= idleTime;
	}
	
	/**
	 * Starts requesting ads from the ad server with mIdleTime
	 * rotation period
	 */
	void startRunnable() {
		mHandlerThreadObj = new HandlerThread("AlroVikRotThread");
		mHandlerThreadObj.start();
		
		mHandler = new Handler(mHandlerThreadObj.getLooper()) {
			@Override 
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				sendEmptyMessageDelayed(1, mIdleTime);
				fetchAdInBackground();
			}
		};
		
		mHandler.sendEmptyMessage(1);
	}
	
	/**
	 * Returns the version of API that was used for creating this AdRotationRunnable
	 * @return the API version
	 */
	String getVersion() { return mVersion; }
	/**
	 * Sets the version of the API
	 * @param version	The API version
	 */
	void setVersion(String version) { mVersion = version; }
	
	/**
	 * Get the current context
	 * @return the current context
	 */
	Context getContext() {
		return mContext;
	}

	/**
	 * Set current context
	 * @param context current context to set
	 */
	void setContext(Context context) {
		this.mContext = context;
	}

	/**
	 * Set the ad rotation period
	 * @param idleTime in milliseconds
	 */
	void setIdleTime(int idleTime) {
		this.mIdleTime = idleTime;
	}

	/**
	 * Get the ad rotation period
	 * @return ad rotation period in milliseconds
	 */
	int getIdleTime() {
		return mIdleTime;
	}

	/**
	 * Checks if ad rotation is running
	 * @return boolean true if ad rotation is running, and false otherwise
	 */
	boolean isRunning() {
		return isRunning;
	}

	/**
	 * Start/Stop the ad rotation
	 * @param isRunning boolean
	 */
	void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
		Log.d("AlroVik", "Stopping ad rotation...");
		if(!this.isRunning) {
			try {
				// Stop ad rotation
				Looper obj = mHandlerThreadObj.getLooper();
		    	obj.quit();
		    	mHandlerThreadObj = null;
		    	mHandler = null;
		    	Log.d("AlroVik", "Ad rotation stopped");
			} catch(Exception e) {
				Log.e("AlroVik", "Could not quit AlroVikRotThread", e);
			}
	    }
	}

	/**
	 * @return String The Unique device Id
	 */
	String getmDeviceId() {
		return mDeviceId;
	}

	/**
	 * Sets the Unique device ID
	 * @param mDeviceId The Unique device ID 
	 */
	void setmDeviceId(String mDeviceId) {
		this.mDeviceId = mDeviceId;
	}
	
	/**
	 * Returns whether the ad rotation is paused or not
	 * @return true if the ad rotation is paused and false otherwise
	 */
	boolean isPaused() {
		return isPaused;
	}

	/**
	 * Pause or resume ad rotation
	 * @param isPaused true if ad rotation is paused and false otherwise
	 */
	void setPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}
	
	/**
	 * @return String The Unique application identifier
	 */
	String getmAppId() {
		return mAppId;
	}

	/**
	 * Sets the mAppId for this ad runnable
	 * @param mAppId The Unique application identifier
	 */
	void setmAppId(String mAppId) {
		this.mAppId = mAppId;
	}

	/**
	 * Fetch the ad in background by connecting to the remote
	 * server - the fetched ad will be displayed in the mAdBanner
	 * WebView. 
	 */
	public void fetchAdInBackground() { 
    	AlroVikNotifier alrovikNotifier = AlroVikService.getAlroVikNotifier();
    	
    	if(isPaused)
    		Log.d("AlroVik", "Ad rotation is paused");
    	else {
    		try {
        		// Get the latest location settings
	    		Log.d("AlroVik", "Start getting new ad...");    				
    			
	    		if(AlroVikService.getAlroVikSetting() != null) {
		    		mLatitude  = AlroVikService.getAlroVikSetting().getLatitude();
		    		mLongitude = AlroVikService.getAlroVikSetting().getLongitude();
					
					// Fetch new ad from the server - blocking call
	    			if ( !(mLatitude < -90 || mLatitude > 90  || 
	    				   mLongitude < -180 || mLongitude > 180 || 
	    				   !AlroVikService.isLocationValid())
	    			   ) { 
	    				
	    				AdInfo adInfo = AlroVikHttpRequest.getBannerAd(mVersion, mAppId, mLatitude, mLongitude);
	    				AlroVikService.setCurrentAd(adInfo);
	    				
	    				if(!adInfo.isError()) {
	    					Log.d("AlroVik", "BannerAdUrl:" + adInfo.getBannerUrl() + " FullAdUrl:" + adInfo.getFullAdUrl() + 
	    							" AdId:" + adInfo.getAdId());
	    					AlroVikHttpRequest.logAdDisplayed(mAppId, adInfo.getAdId());
	    					
	    					// Notify that an ad was successfully retrieved.
	    					alrovikNotifier.getAdSucceeded();
	    				}
	    					
						updateUrl(adInfo);
					}
	    		}
    		} catch(ClientProtocolException e) {
    			Log.e("AlroVik", "Unsupported HTTP protocol");
    			alrovikNotifier.getAdFailed();
	    	} catch (IOException ioExp) {
				ioExp.printStackTrace();
				Log.e("AlroVik", "New ad could not be fetched from the server. Please check your Internet connection.");
				alrovikNotifier.getAdFailed();
			} catch (IllegalServerResponseException e) {
				Log.d("AlroVikAdRotation", "Illeagal server response");
				alrovikNotifier.getAdFailed();
			}
    	}
    }
	
	/**
	 * Updates the receiver URL for banner ad. It runs on the rotation thread, so the banner
	 * WebView is handed its page on the WebView's own (main) thread.
	 * @param adInfo	The AdInfo object that holds ad information
	 */
	void updateUrl(AdInfo adInfo) {
		if(adInfo.isError()) {
			mAdBanner.post(new Runnable() {
				public void run() {
					mAdBanner.loadUrl("");
				}
			});
			Log.d("AlroVikAdRotation", "Server sent error response '" + adInfo.getError() + "'");
		}
		
		else {
			try {
				HttpParams httpParameters = new BasicHttpParams();
				// Set the timeout in milliseconds until establishing connection.
				HttpConnectionParams.setConnectionTimeout(httpParameters, AlroVikConstants.Config_Params.CONNECTION_TIMEOUT_TIME);
				// Set the default socket timeout (SO_TIMEOUT) in milliseconds which is the 
				// timeout for waiting for data.
				HttpConnectionParams.setSoTimeout(httpParameters, AlroVikConstants.Config_Params.SOCKET_TIMEOUT_TIME);
				
				HttpClient httpclient = new DefaultHttpClient(httpParameters);
				HttpPost httppost = new HttpPost(adInfo.getBannerUrl());
				HttpResponse response = httpclient.execute(httppost);
				
				if(response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
					HttpEntity httpEntity = response.getEntity(); 
					OutputStream outputStream = new ByteArrayOutputStream();
		            httpEntity.writeTo(outputStream);
		            String strResponse = outputStream.toString();
		            outputStream.close();
		            mAdBanner.post(new Runnable() {
		            	public void run() {
		            		mAdBanner.loadDataWithBaseURL(adInfo.getBannerUrl(), strResponse, 
		            				"text/html", "utf-8", "about:blank");
		            	}
		            });
				}
				else
					mAdBanner.post(new Runnable() {
						public void run() {
							mAdBanner.loadUrl("");
						}
					});
			} catch (ClientProtocolException e) {
				Log.e("AlroVik", "Unsupported Http Protocol.");
			}catch (IOException e) {
				Log.d("AlroVik", "Could not fetch new ad from server");
			}
		}
	}
}
