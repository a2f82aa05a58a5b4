/*
 * Shows a full-screen page of other apps in a WebView loaded from AdLibrary.otherAppsURL, with a
 * small spinner visible until the page finishes. Two buttons close the screen and set the
 * AdLibrary.otherAppsFreqOn and otherAppsFreqSet flags: Done keeps frequent showing on, and the
 * second button turns it off. The inner WebView client hides the spinner on load, closes the
 * screen on a load error, and turns each tapped link into a log request plus a store intent. The
 * showDontShowOften extra decides whether the second button appears and whether the flags are set
 * as soon as the screen opens.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.library.HttpRequest;
import com.flurry.android.FlurryAgent;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ActivityOtherApps extends Activity {

	private WebView wvHelp;
	private TextView headerView;
	private Map<Integer, MediaPlayer> mediaPlayers_ = new HashMap<Integer, MediaPlayer>(
			20);
	private TextView done;
	private TextView dontshowoften;
	private SharedPreferences mPrefs_ = null;
	public static int otherAppsFreqLast;
	private ProgressBar progress_small0;

	private SharedPreferences settings;
	SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.library_other_apps);

		Bundle myExtras = getIntent().getExtras();
		// A missing showDontShowOften key reads as false, which hides the second button further
		// down.
		final Boolean showDontShowOften = myExtras
				.getBoolean("showDontShowOften");

		// Mode 0 is MODE_PRIVATE, and this is the same preferences file BuyProScreen opens.
		settings = getSharedPreferences("PocketbingoPref", 0);
		editor = settings.edit();

		
		
		if (AdLibrary.ENABLE_FLURRY_EVENTS) 
		{
			FlurryAgent.onEvent("Ad Screen - Viewed",null);
		}

		progress_small0 = (ProgressBar) findViewById(R.id.progress_small0);
		wvHelp = (WebView) findViewById(R.id.wvHelp);
		headerView = (TextView)findViewById(R.id.textHeader);

		Typeface face=Typeface.createFromAsset(getAssets(), "fonts/Century_Gothic.ttf");
		headerView.setTypeface(face);
		

		
		
		wvHelp.setWebViewClient(new customWebViewClient());
		wvHelp.loadUrl(AdLibrary.otherAppsURL);
		// Alpha 0 makes the WebView transparent, so the layout's own background shows behind the
		// page.
		wvHelp.setBackgroundColor(0x00000000);

		// The spinner stays up until customWebViewClient reports that the page finished or failed.
		showPdDefine();

		done = (TextView) findViewById(R.id.done);

		done.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (showDontShowOften) {
					AdLibrary.otherAppsFreqOn = true;
					AdLibrary.otherAppsFreqSet = true;
					
				}
				finish();
			}
		});
		// Returning false lets the touch go on to the click listener, so the pressed image swaps
		// without blocking onClick.
		done.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					done.setBackgroundResource(R.drawable.done_sel);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					done.setBackgroundResource(R.drawable.done);
				}
				return false;
			}
		});

		dontshowoften = (TextView) findViewById(R.id.dontshowoften);

		// Sets the frequency flag off but still marks the choice as made through otherAppsFreqSet.
		dontshowoften.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AdLibrary.otherAppsFreqOn = false;
				AdLibrary.otherAppsFreqSet = true;
				
				finish();
				if (AdLibrary.ENABLE_FLURRY_EVENTS) 
				{
					FlurryAgent.onEvent("Ad Screen Do not Show Often",null);
				}
				finish();
			}
		});
		dontshowoften.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					dontshowoften.setBackgroundResource(R.drawable.dont_show_often_sel);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					dontshowoften.setBackgroundResource(R.drawable.dont_show_often);
				}
				return false;
			}
		});

		// With the second button hidden, Done is widened to 285 pixels and redrawn.
		if (!showDontShowOften) {
			dontshowoften.setVisibility(View.GONE);
			done.setWidth(285);
			done.invalidate();
		}

		// Opening the screen with the button shown already records frequent showing. Done writes
		// the same values, so only the second button changes them.
		if (showDontShowOften) {
			AdLibrary.otherAppsFreqOn = true;
			AdLibrary.otherAppsFreqSet = true;
		}

	}

	private void showPdDefine() {
		progress_small0.setVisibility(View.VISIBLE);
	}

	private void hidePdDefine() {
		progress_small0.setVisibility(View.INVISIBLE);
	}

	public void onStart() {
		super.onStart();
	}

	public void onStop() {
		
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	/**
	 * Ties the spinner and link handling to the page shown in wvHelp.
	 */
	private class customWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			hidePdDefine();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			hidePdDefine();
			// A load error closes the screen rather than leaving an empty page.
			finish();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try
			{
				String params[] = url.split("&");
				String appurl = null;
				String logurl = null;
				String flurry = null;
				for (int i = 0; i < params.length; i++) {
					if(params[i].contains("_AP_LOG_URL_"))
					{
						logurl = URLDecoder.decode(params[i].replace("_AP_LOG_URL_=", ""));
					}
					else if(params[i].contains("_AP_FLURRY_"))
					{
						flurry = URLDecoder.decode(params[i].replace("_AP_FLURRY_=", ""));
					}
					else if(params[i].contains("market://"))
					{
						appurl = params[i];
					}
				}
				// An event is logged only when the value splits on " - " into exactly two parts.
				// For example, "Install - cards" logs event Install with App set to CARDS.
				if (AdLibrary.ENABLE_FLURRY_EVENTS && flurry!=null){
					try{
						if(flurry.contains(" - ")){
							String[] flurryArray = flurry.split(" - ");

							if(flurryArray.length==2){
								Map<String, String> parameters = new HashMap<String, String>();
								parameters.put("App", flurryArray[1].toUpperCase());
								FlurryAgent.onEvent(flurryArray[0], parameters);
							}
						}
					}
				  catch (Exception e) {
				  }
				}
				
				// The log URL gets platform and Global.uuid appended. Any exception here or in
				// building or starting the intent lands in the outer catch. Returning true tells
				// the WebView the link was handled; false lets it load the URL itself.
				HttpRequest.makeHttpRequest(logurl+"&platform=android&uuid="+Global.uuid);
				Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appurl));
				startActivity(updateIntent);
				return true;
			}
			catch(Exception e)
			{
				e.printStackTrace();
				return false;
			}

		}

	}

	
}
