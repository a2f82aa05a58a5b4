/*
 * Pause menu shown over a game: onCreate inflates the layout, reads the sound setting and wires
 * six buttons. Each button has a touch listener that swaps its pressed artwork and plays a click,
 * and a click listener that logs a FlurryAgent event and acts. Resume and quit end the screen with
 * different result codes, while winners, upgrade, info and help open further activities on top of
 * it. Buttons are disabled in onPause and re-enabled in onResume, and the FlurryAgent session and
 * audio players follow onStart and onStop.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

public class PauseScreen  extends Activity{

	/**
	 * Message code the handler answers by cancelling the blank toast shown in onResume.
	 */
	private static final int REMOVETOAST = 1;
	Button resumeButton = null;
	Button winnersButton = null;
	Button upgradeButton = null;
	Button quitButton = null;
	Button helpButton = null;
	Button infoButton = null;

	private SharedPreferences settings;
	/**
	 * Read once in onCreate, so a sound setting changed elsewhere takes effect only when this
	 * activity is created again.
	 */
	private boolean isSoundDisabled_ = false;

	Context mContext;
	Toast toast;

	/**
	 * Runs on the main thread; for REMOVETOAST it cancels the toast field, which onCreate must
	 * have set before any message arrives.
	 */
	private Handler splashHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{

			case REMOVETOAST:
				toast.cancel();
				break;
			}
			super.handleMessage(msg);
		}
	};

	public AudioPlayer audioPlayer;

	LinearLayout layout_ad;					
	static View adBannerView ;


	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pause_dialog);

		findViewById(R.id.pause_blank5).setVisibility(View.GONE);

		audioPlayer = new AudioPlayer();
		settings = getSharedPreferences("PocketbingoPref", 0); 
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
		
		setupButtonListeners();


		mContext = this;
		// A toast with empty text whose view is the blanktostview layout; onResume shows it and
		// has it cancelled 10 ms later.
		toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
		LayoutInflater inflater = (LayoutInflater) mContext
		.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.blanktostview, null);
		toast.setView(layout);
	}


	@Override
	public void onPause()
	{
		super.onPause();
		// With the buttons disabled while the activity is paused, clicks cannot start another
		// activity or finish this one during that time.
		disableButtons();

		System.gc();
	}
	
	@Override
	protected void onResume()
	{
		enableButtons();

		setupAd();

		// The cancel message is queued before show() runs, but both run on the main thread, so the
		// cancel delivered 10 ms later lands after the toast is shown.
		Message msg = new Message();
		msg.what = REMOVETOAST;
		splashHandler.sendMessageDelayed(msg, 10);

		toast.show();

		super.onResume();

	}

	private final void setupButtonListeners() {
		resumeButton = (Button)findViewById(R.id.resume_btn);
		winnersButton = (Button)findViewById(R.id.winners_btn);
		upgradeButton = (Button)findViewById(R.id.upgrade_btn);
		quitButton = (Button)findViewById(R.id.quit_btn);
		helpButton = (Button)findViewById(R.id.help_btn);
		infoButton = (Button)findViewById(R.id.info_btn);

		// Returning false from each touch listener leaves the event unconsumed, so the button's
		// click listener still fires on release; ACTION_DOWN shows the selected artwork and plays
		// the click sound, and ACTION_UP restores the normal artwork.
		resumeButton.setOnTouchListener(new View.OnTouchListener()
		{ 
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					resumeButton.setBackgroundResource(R.drawable.resume_btn_sel);
					playAudio(R.raw.button_click_sound);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
					resumeButton.setBackgroundResource(R.drawable.resume_btn);
				return false;

			}
		}); 
		resumeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FlurryAgent.onEvent("Resume Clicked",null);
				// Result code 0 tells the starting activity that the game simply continues; quit
				// below uses Global.GAME_PAUSE_CODE instead.
				setResult(0,null);
				finish();		
			}
		});

		winnersButton.setOnTouchListener(new View.OnTouchListener()
		{ 
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					winnersButton.setBackgroundResource(R.drawable.winners_sel);
					playAudio(R.raw.button_click_sound);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
					winnersButton.setBackgroundResource(R.drawable.winners);
				return false;

			}
		});
		winnersButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HashMap<String, String> parameters = new HashMap<String, String>();
				parameters.put("Screen","Game Menu");
				FlurryAgent.onEvent("Open Feint Clicked",parameters);
				// A failure to start the winners activity is printed and ignored, leaving the
				// pause menu open.
				try {
					final Intent winnersScreen = new Intent(PauseScreen.this,OpenFeintExample.class);
					PauseScreen.this.startActivity(winnersScreen);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		});

		upgradeButton.setOnTouchListener(new View.OnTouchListener()
		{ 
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					upgradeButton.setBackgroundResource(R.drawable.upgrade_btn_sel);
					playAudio(R.raw.button_click_sound);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
					upgradeButton.setBackgroundResource(R.drawable.upgrade_btn);
				return false;

			}
		});
		upgradeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent proScreen = new Intent(PauseScreen.this, com.zenrarel.apps.pocketbingo.paid.BuyProScreen.class);
				startActivity(proScreen);			
			}
		});

		quitButton.setOnTouchListener(new View.OnTouchListener()
		{ 
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					quitButton.setBackgroundResource(R.drawable.quit_btn_sel);
					playAudio(R.raw.button_click_sound);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
					quitButton.setBackgroundResource(R.drawable.quit_btn);
				return false;

			}
		});
		quitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FlurryAgent.onEvent("Game quit",null);
				// The Global flags are set before finish() so that code reading them after this
				// screen closes sees the game as over and the welcome sound off.
				Global.isGameOver = true;
				Global.isWelcomeSoundEnabled = false;
				setResult(Global.GAME_PAUSE_CODE,null);
				finish();		
			}
		});

		infoButton.setOnTouchListener(new View.OnTouchListener()
		{ 
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					infoButton.setBackgroundResource(R.drawable.info_btn_sel);
					playAudio(R.raw.button_click_sound);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
					infoButton.setBackgroundResource(R.drawable.info_btn);
				return false;

			}
		});
		infoButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HashMap<String, String> parameters = new HashMap<String, String>();
				parameters.put("Screen","Game Menu");
				FlurryAgent.onEvent("Info Clicked",parameters);
				Intent moreAppsIntent = new Intent(PauseScreen.this, com.zenrarel.apps.pocketbingo.paid.InfoScreen.class);
				startActivity(moreAppsIntent);
				// Removes the banner from the ad layout held statically by PocketBingo; any
				// exception, such as a NullPointerException from a null layout, is printed and
				// ignored.
				try
				{
					PocketBingo.adlayout.removeView(PocketBingo.adBannerView);
				} 
				catch(Exception e){
					e.printStackTrace();
				}
			}
		});

		helpButton.setOnTouchListener(new View.OnTouchListener()
		{ 
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					helpButton.setBackgroundResource(R.drawable.help_btn_sel);
					playAudio(R.raw.button_click_sound);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
					helpButton.setBackgroundResource(R.drawable.help_btn);
				return false;

			}
		});
		helpButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HashMap<String, String> parameters = new HashMap<String, String>();
				parameters.put("Screen","Game Menu");
				FlurryAgent.onEvent("Help viewed",parameters);
				Intent helpIntent = new Intent(PauseScreen.this, com.zenrarel.apps.pocketbingo.paid.HelpScreen.class);
				startActivity(helpIntent);			
			}
		});
	}


	/**
	 * Plays the given raw resource through this screen's AudioPlayer unless sound was disabled in
	 * the preferences.
	 */
	private void playAudio(int audioId) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudio(getBaseContext(), audioId);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The session started here is ended in onStop, so FlurryAgent events from the click
		// listeners fall inside one session.
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	public void setupAd()
	{
	}

	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		// Releases the AudioPlayer's media players each time the screen stops; the same
		// AudioPlayer object is used again if the screen returns.
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}   


	/**
	 * Disables the resume, winners, quit, help and info buttons; enableButtons reverses the same
	 * set.
	 */
	private final void disableButtons() {
		resumeButton.setEnabled(false);
		winnersButton.setEnabled(false);
		quitButton.setEnabled(false);
		helpButton.setEnabled(false);
		infoButton.setEnabled(false);
	}

	private final void enableButtons() {
		resumeButton.setEnabled(true);
		winnersButton.setEnabled(true);
		quitButton.setEnabled(true);
		helpButton.setEnabled(true);
		infoButton.setEnabled(true);
	}

}
