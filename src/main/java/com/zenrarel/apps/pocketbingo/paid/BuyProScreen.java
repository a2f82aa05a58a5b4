/*
 * Full-screen screen that sends the user to the paid app's store page. onCreate picks the store
 * URL from Global.BUILD_FOR_X, reads the sound setting once, wires the button and sets a font on
 * five text rows. Pressing the button swaps its image and plays a click through AudioPlayer unless
 * sound is off. The click logs a Flurry event and opens the URL with a VIEW intent. onStart and
 * onStop bracket a Flurry session, and Back clears Global.isAdPending before the default handling.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class BuyProScreen extends Activity {

	public static LinearLayout layout_ad;
	View adBannerView;
	public AudioPlayer audioPlayer;
	private boolean isSoundDisabled_ = false;
	private SharedPreferences settings;
	SharedPreferences.Editor editor;
	private String DOWNLOAD_PRO_URL;
	Typeface textStyle;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		WindowManager w = ((WindowManager) getSystemService("window"));
		Display d = w.getDefaultDisplay();
		
		setContentView(R.layout.buy_pro_screen);

		settings = getSharedPreferences("PocketbingoPref", 0);
		editor = settings.edit();

		// A value of 0 selects MARKET_URL_PAID_ANDROIDMARKET, and any other value selects the
		// other store link.
		if (Global.BUILD_FOR_X == 0) {
			DOWNLOAD_PRO_URL = Global.MARKET_URL_PAID_ANDROIDMARKET;
		} else {
			DOWNLOAD_PRO_URL = Global.MARKET_URL_PAID_AMAZONMARKET;
		}

		audioPlayer = new AudioPlayer();
		// The setting is read only here, so a change to it takes effect the next time this screen
		// is created.
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_",
				false);
		setUpButtonListeners();
		
		textStyle = Typeface.createFromAsset(getAssets(), "fonts/maiandb.TTF");
		TextView row1 = (TextView) findViewById(R.id.row1);
		row1.setTypeface(textStyle);
		
		TextView row2 = (TextView) findViewById(R.id.row2);
		row2.setTypeface(textStyle);
		
		TextView row3 = (TextView) findViewById(R.id.row3);
		row3.setTypeface(textStyle);
		
		TextView row4 = (TextView) findViewById(R.id.row4);
		row4.setTypeface(textStyle);
		
		TextView row5 = (TextView) findViewById(R.id.row5);
		row5.setTypeface(textStyle);
		
	}
	

	/**
	 * Press feedback and sound come from the touch listener, and navigation comes from the click
	 * listener, so both must stay attached.
	 */
	private final void setUpButtonListeners() {

		final Button buyProBtn = (Button) findViewById(R.id.buy_btn);

		buyProBtn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					buyProBtn
							.setBackgroundResource(R.drawable.download_pro_btn_sel);
					// The click sound plays on press down, before the click itself fires.
					// Returning false below lets the click listener still run.
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					buyProBtn
							.setBackgroundResource(R.drawable.download_pro_btn);
				}
				return false;
			}
		});

		buyProBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A failure to start the intent, for example when no app can open the URL, is
				// caught and printed, and the screen stays open.
				try {
					FlurryAgent.onEvent("Buy_Pro",null);
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(DOWNLOAD_PRO_URL));
					startActivity(myIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	@Override
	protected void onResume() {
		// setupAd is empty, so resuming does only the default work.
		this.setupAd();
		super.onResume();
	}

	@Override
	protected void onPause() {
		System.gc();

		super.onPause();
	}

	public void setupAd() {
	}

	/**
	 * The cached player for each id lives in audioPlayer, so repeated presses reuse one
	 * MediaPlayer.
	 */
	private void playAudio(int recourseId) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudio(getBaseContext(), recourseId);
		}
	}
	
	
	public void onStart() {

		super.onStart();
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	public void onStop() {

		FlurryAgent.onEndSession(this);
		super.onStop();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Cleared first, then the default Back handling runs.
			Global.isAdPending = false;
			
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
