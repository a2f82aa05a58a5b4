/*
 * Handles a broadcast carrying a referrer extra and reports it, with this class's package name, to
 * two conversion-tracking URLs by HTTP GET. The second request also carries the device's
 * ANDROID_ID, or EMULATOR when none is available.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.net.URLEncoder;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ZenrarelReceiver extends BroadcastReceiver{

	private SharedPreferences settings;
	SharedPreferences.Editor editor;

	public void onReceive(final Context context, Intent intent) {
		// This default stays only if reading the extra throws. A missing extra becomes
		// null_referrer_found instead.
		String referrer = "exception_found_retrieving_referrer";
		
		try{
            referrer = intent.getStringExtra("referrer");
            if(referrer==null){
            	referrer="null_referrer_found";
            }
        }catch(Exception e){
        }
		
		// getPackage can return null when the class loader defined no package, and then the
		// null_package placeholder is sent.
		Package pack = getClass().getPackage();
		String packageName = "null_package";
		if(pack==null){
			packageName = "null_package";
		}
		else {
			packageName = pack.getName();
		}

		// The requests run on their own thread, since the platform refuses network use on the main
		// thread. Each request has its own try block, so a failed first request never skips the
		// second. Both responses are ignored.
		final String referrerParam = URLEncoder.encode(referrer), packageParam = URLEncoder.encode(packageName);
		new Thread() {
		public void run() {
		try{
			String MDOTM_CONVERSION_TRACKING_URL = "http://ads.mdotm.com/ads/receiver.php?referrer="+referrerParam+"&package="+packageParam;
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGetRequest = new HttpGet(MDOTM_CONVERSION_TRACKING_URL);
			httpClient.execute(httpGetRequest);
		}
		catch(Exception e)
		{

		}
		
		try
		{
			// The ID is read on the worker thread just before the second request, and a null value
			// is replaced so the parameter is always present.
			String uuid = Settings.Secure.getString(context.getContentResolver(),  Settings.Secure.ANDROID_ID); 
			if(uuid==null)
				uuid="EMULATOR";
		
			String AP_CONVERSION_TRACKING_URL = "http://conversion-tracker.example/ads/receiver?referrer="+referrerParam+"&package="+packageParam+"&uuid="+URLEncoder.encode(uuid);
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGetRequest = new HttpGet(AP_CONVERSION_TRACKING_URL);
			httpClient.execute(httpGetRequest);
		}
		catch(Exception e)
		{

		}
		}
		}.start();
	}
}
