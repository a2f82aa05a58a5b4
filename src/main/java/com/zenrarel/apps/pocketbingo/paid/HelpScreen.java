/*
 * Full-screen help screen that shows the bundled helptext_free.html asset in a WebView at a
 * smaller text size, with the blank_help view hidden. onStart and onStop bracket a Flurry session,
 * setupAd does nothing, and Back clears Global.isAdPending before the default handling.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;

public class HelpScreen extends Activity {

	public static LinearLayout layout_ad;
	View adBannerView;
	Typeface helpStyle;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		WindowManager w = ((WindowManager) getSystemService("window"));
		Display d = w.getDefaultDisplay();

		setContentView(R.layout.help_screen);

		View layoutBlank = (View) findViewById(R.id.blank_help);
		// GONE removes the view from the layout, so it takes up no space.
		layoutBlank.setVisibility(View.GONE);

		WebView wvHelp = (WebView) findViewById(R.id.wvHelp);
		WebSettings ws = wvHelp.getSettings();
		// SMALLER is one step below the WebView's normal text size.
		ws.setTextSize(TextSize.SMALLER);
		wvHelp.loadUrl("file:///android_asset/helptext_free.html");
		// Alpha 0 makes the WebView transparent, so the layout shows behind the help text.
		wvHelp.setBackgroundColor(0x00000000);
		
		

	}

	@Override
	protected void onResume() {
		this.setupAd();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Asks for a garbage collection as the screen leaves the foreground.
		System.gc();

		super.onPause();

	}

	public void setupAd() {
	}

	public void onStart() {

		super.onStart();
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	protected void onStop() {

		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Global.isAdPending = false;
			
		}
		return super.onKeyDown(keyCode, event);
	}

}
