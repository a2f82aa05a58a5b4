/*
 * Shows a fullscreen promo screen whose single share button records a Flurry event, opens
 * ShareToFacebookFriends and closes this screen. onCreate reads the sound setting from the
 * "PocketbingoPref" preferences and applies one custom font to the five text rows. The touch
 * listener swaps the button image on press and release and plays the click sound. The click
 * listener then starts the next screen. Flurry sessions are opened in onStart and closed in
 * onStop.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class ShareOnFacebookScreen extends Activity {
	View adBannerView;
	public static LinearLayout layout_ad;

	SharedPreferences.Editor editor;
	private SharedPreferences settings;
	public AudioPlayer audioPlayer;
	private boolean isSoundDisabled_ = false;
	Typeface textStyle;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display mDisplay = mWindowManager.getDefaultDisplay();
		float height = mDisplay.getHeight();
		setContentView(R.layout.share_onfacebook_screen);

		// On displays taller than 431 pixels the spacer is shrunk to 25. This must follow
		// setContentView, because findViewById only finds views in the inflated layout.
		if (height > 431) {
			ViewGroup.LayoutParams blanklayout = findViewById(
					R.id.blank_layout_share).getLayoutParams();
			blanklayout.height = 25;
		}
		settings = getSharedPreferences("PocketbingoPref", 0);
		editor = settings.edit();
		audioPlayer = new AudioPlayer();
		// The sound flag is read once here, so a change made elsewhere is only seen when this
		// activity is created again.
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);

		setUpButtonListeners();

		textStyle = Typeface.createFromAsset(getAssets(),"fonts/maiandb.TTF");
		TextView bonusText = (TextView) findViewById(R.id.row1);
		bonusText.setTypeface(textStyle);

		bonusText = (TextView) findViewById(R.id.row2);
		bonusText.setTypeface(textStyle);
		
		bonusText = (TextView) findViewById(R.id.row3);
		bonusText.setTypeface(textStyle);
		
		bonusText = (TextView) findViewById(R.id.row4);
		bonusText.setTypeface(textStyle);
		
		bonusText = (TextView) findViewById(R.id.hurry);
		bonusText.setTypeface(textStyle);

	}

	private final void setUpButtonListeners() {

		final Button fbShare = (Button) findViewById(R.id.fb_share_btn);
		fbShare.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					fbShare.setBackgroundResource(R.drawable.facebookshare_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					fbShare.setBackgroundResource(R.drawable.facebookshare_btn);
				}
				// Returning false leaves the event unconsumed, so the button's normal click
				// handling still runs and the OnClickListener below fires on release.
				return false;
			}
		});

		fbShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

					try {
						FlurryAgent.onEvent("Buy_Pro", null);
						
						Intent postonwall = new Intent(ShareOnFacebookScreen.this,ShareToFacebookFriends.class);
						startActivity(postonwall);

						// Finishing removes this screen from the back stack, so leaving the
						// friends screen does not return here.
						finish();
					} catch (Exception e) {
						e.printStackTrace();
					}

			}
		});

	}

	

	@Override
	protected void onResume() {
		setupAd();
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
	 * Plays only when sound is enabled, using the flag loaded in onCreate.
	 */
	private void playAudio(int audioId) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudio(getBaseContext(), audioId);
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
	
	/**
	 * The back key clears Global.isAdPending first, then passes the key to the default handling,
	 * which finishes the activity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Global.isAdPending = false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
