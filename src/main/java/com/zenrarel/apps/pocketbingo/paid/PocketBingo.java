/*
 * Runs the home screen of the paid bingo app. It identifies the device, sends a one-time beacon
 * and downloads a JSON config on background threads, then applies the config and may open an
 * other-apps page back on the UI thread. onCreate picks a layout by screen height and finds the
 * views; onResume restores sound, credits and the Get Xtra / More Apps choice, then attaches every
 * button listener. Tapping Play fades the home column into three rooms, each charging a different
 * ticket price against credits kept in the PocketbingoPref preferences. Most game state is shared
 * through static fields on Global, which this activity writes before starting the next screen.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.library.ConfigLibrary;
import com.zenrarel.library.HttpRequest;
import com.flurry.android.FlurryAgent;
import com.heyzap.sdk.HeyzapLib;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PocketBingo extends Activity {

	Button playButton, optionsButton, winnersButton, statisticsButton,
			buyButton, helpButton, demoButton, infoButton, moreAppsButton,
			rateItButton, getXtraButton, ballAnimation, resetCreditsButton;
	Button standardRoom, goldRoom, platinumRoom;
	TextView currentCredits, currentCreditsText;

	/**
	 * Column of home-screen buttons; its visibility decides whether Back leaves the app or returns
	 * from the rooms view.
	 */
	private View verticalButtons;
	/**
	 * Container for the three room buttons, shown by Play and hidden again by Back.
	 */
	private View roomsButtons;
	private SharedPreferences.Editor mEditor_;
	/**
	 * Holds the PlayGame store after setupApp, then this activity's own preferences from onResume
	 * on; the other-apps switch and counter are read through it.
	 */
	private SharedPreferences mPrefs_;
	/**
	 * Editor over the PocketbingoPref store; the room dialogs commit reset credits through it.
	 */
	SharedPreferences.Editor editor;
	private Runnable runnableGetConfig;

	Typeface textStyle;
	public static View adBannerView;
	/**
	 * Counts home-screen stops between other-apps pages; onStop advances and wraps it and
	 * returnResAds compares it with the frequency.
	 */
	private int otherAppsFreqLast;
	private ImageView splash_;
	/**
	 * Static so that the config thread and AdLibrary calls can reach this activity; set in
	 * setupConfig before that thread starts.
	 */
	public static Activity mContextGeneric;
	/**
	 * Static ad container, assigned only when returnResAds runs, so click handlers guard every
	 * banner removal with a try.
	 */
	public static LinearLayout adlayout, layout_ad;

	/**
	 * Raw display height in pixels; it chooses the layout in onCreate and sizes the spacer views
	 * in setupButtonListeners.
	 */
	float screenHeight;

	/**
	 * Beacon stuff
	 */
	private boolean isBeaconSuccess = false;
	private Runnable setupBeacon;

	/**
	 * Size of the called-number array below; the demo and the number-ordering code also loop over
	 * 90 entries.
	 */
	private int TOTAL_NUMBERS = 90;// MAX NUMBER

	private int[] mNumberCalled = new int[TOTAL_NUMBERS];
	private SharedPreferences settings;

	public AudioPlayer audioPlayer;

	/**
	 * Fills Global with the device id, app id, analytics key and store link, seeds the AdLibrary
	 * defaults and HTTP headers, then starts the beacon if it has not yet succeeded. It must run
	 * before setupConfig, because the config URL and request headers use the Global.APPID and
	 * Global.version_config set here.
	 */
	public void setupApp() {
		Global.uuid = Settings.Secure.getString(getBaseContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// This is required for the Emulator
		if (Global.uuid == null) {
			Global.uuid = "EMULATOR";
		}

		Global.APPID = "POCKETBINGO_PAID_ANDROID";
		Global.version_config = "1.0";
		Global.FLURRY_ID = Global.FLURRY_ID_PAID;
		// BUILD_FOR_X equal to 1 selects one store's listing URL; any other value selects the
		// other one.
		if (Global.BUILD_FOR_X == 1) {
			Global.MARKET_URL = Global.MARKET_URL_PAID_AMAZONMARKET;
		} else {
			Global.MARKET_URL = Global.MARKET_URL_PAID_ANDROIDMARKET;
		}

		// These things are required. AdLibrary depend on UUID to the specific
		// user.

		Global.adLibDefaultParams.put(
				AdLibrary.ADLIB_PARAM_OAPPS_UUID_DEFAULT, Global.uuid);
		// The other-apps defaults beside it stand when the config has none.
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_ENABLE_FLURRY_EVENTS, true);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_URL_DEFAULT, "http://ads.brightfield.example/htmlAd");
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_ONOFF_DEFAULT, false);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_FREQ_DEFAULT, 5);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_APPID_DEFAULT, Global.APPID);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_VERSION_DEFAULT, Global.version_config);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_PLATFROM_DEFAULT, "android");

		// Every later HttpRequest call, including the beacon below, carries these app, version,
		// platform and UUID headers.
		HttpRequest.setupHeaders(Global.APPID, Global.version_config, "android",
				Global.uuid);

		// Setup for Beacon Start ////////////
		mPrefs_ = getSharedPreferences("PlayGame", MODE_PRIVATE);
		// The beacon is skipped once the PlayGame preferences record a success for this device.
		isBeaconSuccess = mPrefs_.getBoolean("isBeaconSuccess", false);
		if (!isBeaconSuccess) {
			setupBeacon = new Runnable() {
				public void run() {
					// A blocking HTTP GET, which is why it runs on its own thread; only the exact
					// reply Successful counts as success.
					String response = HttpRequest.makeHttpRequest(Global.BEACON_URL
							+ "?platform=" + "android" + "&version="
							+ Global.version_config + "&appid=" + Global.APPID
							+ "&uuid=" + Global.uuid);
					if (response.equals("Successful")) {
						isBeaconSuccess = true;
					} else {
						isBeaconSuccess = false;
					}
				}
			};

			// Need to run this in a separate thread
			Thread headersThread = new Thread(null, setupBeacon,
					"MagentoBackground");
			headersThread.start();

		}
		// Setup for Beacon End ////////////

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (Global.BUILD_FOR_X == 1) {
			Global.moreAppsURL = "http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.apps.pocketbingo&showAll=1";
		} else {
			Global.moreAppsURL = "market://search?q=examplestudio";

		}
		// No game is running while the home screen is up; onResume sets this again after returning
		// from other screens.
		Global.isGameOver = true;
		Message welcomeMsg = new Message();
		welcomeMsg.what = WELCOME;
		// splashHandler plays the welcome sound 200 ms later, and only if
		// Global.isWelcomeSoundEnabled is still set at that moment.
		splashHandler.sendMessageDelayed(welcomeMsg, WELCOME_TIME);

		// Window features must be requested before setContentView, so this and the fullscreen flag
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Display disp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		screenHeight = disp.getHeight();
		textStyle = Typeface.createFromAsset(getAssets(), "fonts/maiandb.TTF");
		settings = getSharedPreferences("PocketbingoPref", 0);
		editor = settings.edit();
		audioPlayer = new AudioPlayer();
		// Read before any audio call so playAudio honours the stored sound switch from the first
		// click.
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
		// Setup config and beacon
		setupApp();
		setupConfig();
		// Heights 531 to 539 pick main_hdpi and 541 and up pick main_milestone; exactly 540 and
		// anything up to 530 fall to main. A 480-pixel screen, for example, uses main.
		if (screenHeight > 530 && screenHeight < 540) {
			setContentView(R.layout.main_hdpi);
		} else if (screenHeight > 540) {
			setContentView(R.layout.main_milestone);
		} else {
			setContentView(R.layout.main);
		}
		lockImage = (ImageView) findViewById(R.id.lock_image);
		lockImage.setVisibility(View.INVISIBLE);

		// Build.VERSION.SDK is the API level as a string; DONUT is level 4, so the Heyzap button
		// shows only at level 4 or above and when BUILD_FOR_X is 0.
		if ((Global.BUILD_FOR_X == 0)
				&& (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.DONUT)) {
			findViewById(R.id.hzbutton).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.rate_it).setVisibility(View.VISIBLE);

		playButton = (Button) findViewById(R.id.play);// Get references to the
														// buttons in the UI
		optionsButton = (Button) findViewById(R.id.options);
		winnersButton = (Button) findViewById(R.id.winners);
		statisticsButton = (Button) findViewById(R.id.statistics);
		buyButton = (Button) findViewById(R.id.buy);
		helpButton = (Button) findViewById(R.id.help_btn);
		demoButton = (Button) findViewById(R.id.demo);
		infoButton = (Button) findViewById(R.id.info);
		moreAppsButton = (Button) findViewById(R.id.more_apps);
		rateItButton = (Button) findViewById(R.id.rate_it);
		getXtraButton = (Button) findViewById(R.id.get_xtra);
		standardRoom = (Button) findViewById(R.id.standard_room);
		goldRoom = (Button) findViewById(R.id.gold_room);
		platinumRoom = (Button) findViewById(R.id.platinum_room);
		roomsHeading = (ImageView) findViewById(R.id.rooms_heading);
		// The rooms heading and the rooms buttons start hidden; Play reveals them and Back hides
		// them again.
		roomsHeading.setVisibility(View.GONE);

		verticalButtons = (View) findViewById(R.id.vertical_buttons);
		roomsButtons = (View) findViewById(R.id.rooms_buttons);
		roomsButtons.setVisibility(View.GONE);

		// Hide the Heyzap button on old SDKs and on Amazon builds
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.DONUT
				|| Global.BUILD_FOR_X == 1) {
			try {
				findViewById(R.id.hzbutton).setVisibility(View.INVISIBLE);
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Start loading the config parameters.
	 */
	private void setupConfig() {
		// Stored before the thread starts because getConfig and returnResAds pass this activity to
		// ConfigLibrary and AdLibrary.
		mContextGeneric = this;
		getConfigRunnable();
	}

	/**
	 * Runnable for getting the config params.
	 */
	private void getConfigRunnable() {
		// Runs getConfig on a new thread named GetConfig so the network download does not block
		// the UI thread.
		runnableGetConfig = new Runnable() {
			public void run() {
				getConfig();
			}
		};
		Thread thread = new Thread(null, runnableGetConfig, "GetConfig");
		thread.start();
	}

	/**
	 * Get the config parameters.
	 */
	private void getConfig() {
		try {
			// A failed download is swallowed and leaves Global.configFile as it was; returnResAds
			// is still posted below. The file name joins the app id, the letter v and the config
			// version, for example POCKETBINGO_PAID_ANDROIDv1.0.txt.
			Global.configFile = ConfigLibrary
					.getConfigFile("http://config.example/static/config/android/pocketbingo/"
							+ Global.APPID
							+ "v"
							+ Global.version_config
							+ ".txt", mContextGeneric, true);
		} catch (Exception e) {
		}
		// Handed to the UI thread because returnResAds looks up views and may start an activity.
		runOnUiThread(returnResAds);
	}

	/**
	 * Check if Network is Active.
	 * 
	 * @param mContext
	 *            : Reference to the currently active Activity.
	 * @return True if network is available else false.
	 */
	private final boolean isNetworkAvailable(Context mContext) {
		// True only when there is an active network that is both available and connected; no
		// active network at all gives false.
		ConnectivityManager connectivity = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			if (info.isAvailable() && info.isConnected()) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		// Marks no running game whenever the home screen comes back, before anything else reads
		// the flag.
		Global.isGameOver = true;
		super.onResume();

		// Re-read on every resume so a switch stored while another screen was in front takes
		// effect; the background loop then starts or stops to match.
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
		if (!isSoundDisabled_) {
			playAudioLooping(R.raw.bgsound, true);
		} else {
			stopAudioLooping(R.raw.bgsound);
		}
		setDefaultSetting();
		setupAd();

		enableButtons();
		// Listeners are attached again on each resume; every setOn...Listener call replaces the
		// button's previous listener, so they do not pile up.
		setupButtonListeners();
		// From here on mPrefs_ is this activity's own preferences, not the PlayGame store opened
		// in setupApp.
		mPrefs_ = getPreferences(MODE_PRIVATE);

		try {
			// When AdLibrary flags that otherAppsFreqOn was just set in memory, that value is kept
			// once and the flag cleared; otherwise the stored value, default true, is loaded.
			if (!AdLibrary.otherAppsFreqSet) {
				AdLibrary.otherAppsFreqOn = mPrefs_.getBoolean(
						"otherAppsFreqOn", true);
			} else {
				AdLibrary.otherAppsFreqSet = false;
			}
			otherAppsFreqLast = mPrefs_.getInt("otherAppsFreqLast", 0);
		} catch (Exception e) {

		}

		// The arrival time at home is recorded only while the welcome state is still on, that is
		// before any button has cleared it.
		if (Global.isWelcomeSoundEnabled) {
			now = Calendar.getInstance();
			Global.timeOneHome = now.getTimeInMillis();
		}
		Global.xtraClicked = settings.getInt("xtraClicked", 0);
		// A draw of 0 shows More Apps and 1 shows Get Xtra; a stored xtraClicked of 10 forces More
		// Apps whatever the draw. Once Winners has been tapped this block is skipped, so the last
		// shown choice stays.
		randomGetXtra =new Random().nextInt(2); //random number 0 or 1
		if(isWinnersClicked == false){
			if(randomGetXtra == 0 || Global.xtraClicked == 10){
				getXtraButton.setVisibility(View.INVISIBLE);
				moreAppsButton.setVisibility(View.VISIBLE);
				getXtraButton.setEnabled(false);
				moreAppsButton.setEnabled(true);
			}
			else{
				moreAppsButton.setVisibility(View.INVISIBLE);
				getXtraButton.setVisibility(View.VISIBLE);
				moreAppsButton.setEnabled(false);
				getXtraButton.setEnabled(true);
			}
		}
		// While the rooms view is up neither button shows, whatever the draw chose.
		if(roomsHeading.getVisibility()==View.VISIBLE){
			getXtraButton.setVisibility(View.INVISIBLE);
			moreAppsButton.setVisibility(View.INVISIBLE);
		}
		
		currentCreditsText = (TextView) findViewById(R.id.current_credit_value);
		currentCredits = (TextView) findViewById(R.id.current_credit);
		Global.playerCurrentAmount = settings.getFloat("playerCurrentAmount", 50f);
		// Credits are rounded to one decimal and a 0 is appended to look like two places: 47.35
		// becomes 473.5, rint gives 474, so 47.4 and the text 47.40; the default 50 shows as
		// 50.00.
		currentCreditsText.setText((float) (Math.rint(Global.playerCurrentAmount*10.0)/10.0) + "0");
		
		currentCreditsText.setTypeface(textStyle);
		currentCredits.setTypeface(textStyle);
	}

	/**
	 * Setup Ad
	 */
	public void setupAd() {
	}

	/**
	 * Set sound.
	 */
	private void setDefaultSetting() {
		// Reads the same key as onCreate and onResume, so all three agree on the stored sound
		// switch.
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);

	}

	private void writeToPrefs() {
		// Saves only the other-apps switch; onPause calls it so the value is stored before the
		// activity can be stopped.
		mEditor_ = getPreferences(MODE_PRIVATE).edit();
		mEditor_.putBoolean("otherAppsFreqOn", AdLibrary.otherAppsFreqOn);
		mEditor_.commit();
	}

	@Override
	protected void onPause() {

		// The loop stops before the next screen shows; onResume starts it again if sound is on.
		stopAudioLooping(R.raw.bgsound);
		writeToPrefs();
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Pairs with onEndSession in onStop, so each visible period of this activity is one
		// analytics session.
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	@Override
	protected void onStop() {

		FlurryAgent.onEndSession(this);
		// Media players are released on every stop; onResume calls playAudioLooping again with
		// isFirstTime true.
		audioPlayer.releaseMediaPlayers();
		mEditor_ = getPreferences(MODE_PRIVATE).edit();
		mEditor_.putBoolean("otherAppsFreqOn", AdLibrary.otherAppsFreqOn);
		// The counter advances only for stops made while the welcome state is on, and wraps to 0
		// once it passes AdLibrary.otherAppsFreq. With a frequency of 5 it runs 1, 2, 3, 4, 5,
		// then 6 resets to 0, so returnResAds sees a match once every six counted stops.
		if (Global.isWelcomeSoundEnabled) {
			otherAppsFreqLast++;
		}
		if (otherAppsFreqLast > AdLibrary.otherAppsFreq) {
			otherAppsFreqLast = 0;
		}
		mEditor_.putInt("otherAppsFreqLast", otherAppsFreqLast);
		mEditor_.commit();
		super.onStop();
	}

	/**
	 * Setup Button listeners.
	 */

	private final void setupButtonListeners() {

		// The buy button is removed from the layout here, though its listeners are still attached
		// below.
		findViewById(R.id.buy).setVisibility(View.GONE);

		// The top spacer is 5/120 of the screen height: 480 pixels gives 20, and 854 gives 35.58,
		// truncated to 35.
		findViewById(R.id.blank_layout1).getLayoutParams().height = (int) (5f / 120f * screenHeight);
		if (screenHeight > 530) {

			findViewById(R.id.blank_layout2).getLayoutParams().height = 5;

			findViewById(R.id.blank_layout3).getLayoutParams().height = 5;
			findViewById(R.id.blank_layout4).getLayoutParams().height = 5;
			findViewById(R.id.blank_layout5).getLayoutParams().height = 30;

		}
		// Heights 531 to 540 pass both tests, so this block runs after the previous one and
		// blank_layout5 ends at 20 rather than 30.
		if (screenHeight > 530 && screenHeight <= 540) {

			findViewById(R.id.blank_layout2).getLayoutParams().height = 5;

			findViewById(R.id.blank_layout3).getLayoutParams().height = 5;
			findViewById(R.id.blank_layout4).getLayoutParams().height = 5;
			findViewById(R.id.blank_layout5).getLayoutParams().height = 20;

		}

		// Each touch listener here swaps to the pressed drawable on down and back on up, and
		// returns false so the click listener still fires.
		playButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					playButton.setBackgroundResource(R.drawable.play_btn_sel);
					// The jackpot is cleared as soon as Play is pressed, before any room is
					// chosen.
					Global.jackpotAmount = 0f;
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					playButton.setBackgroundResource(R.drawable.play_btn);
				}
				return false;
			}
		});

		playButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Global.showIntestAds = false;
				// Clearing the welcome state stops the delayed welcome sound, the onResume
				// timestamp, the onStop counter and the other-apps page from acting.
				Global.isWelcomeSoundEnabled = false;

				FlurryAgent.onEvent("Play Clicked", null);

				disableHomeScreenButtons();
				// Room buttons stay disabled during the fade; the HOME_INVISIBLE message hides the
				// home column and re-enables them 400 ms later.
				disableGameRoomsButtons();
				roomsHeading.setVisibility(View.VISIBLE);
				moreAppsButton.setVisibility(View.INVISIBLE);
				getXtraButton.setVisibility(View.INVISIBLE);
				verticalButtons.setAnimation(AnimationUtils.loadAnimation(
						PocketBingo.this, R.anim.home_screen_fadeout));
				
				roomsButtons.setVisibility(View.VISIBLE);
				roomsButtons.setAnimation(AnimationUtils.loadAnimation(
						PocketBingo.this, R.anim.home_screen_fadein));
				Message welcomeMsg = new Message();
				welcomeMsg.what = HOME_INVISIBLE;
				splashHandler.sendMessageDelayed(welcomeMsg, HOME_INVISIBLE_TIME);

			}
		});

		optionsButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					optionsButton.setBackgroundResource(R.drawable.options_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					optionsButton.setBackgroundResource(R.drawable.options_btn);
				}
				return false;
			}
		});

		optionsButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Global.showIntestAds = false;
				Global.isWelcomeSoundEnabled = false;
				FlurryAgent.onEvent("Options Clicked", null);
				try {
					// adlayout can still be null if returnResAds has not run yet; the exception is
					// only logged and the click carries on.
					adlayout.removeView(PocketBingo.adBannerView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				disableHomeScreenButtons();
				stopAudioLooping(R.raw.bgsound);
				final Intent optionsScreen = new Intent(PocketBingo.this,
						OptionsScreen.class);

				// Options, statistics and help all start with request code 10.
				startActivityForResult(optionsScreen, 10);

			}
		});

		winnersButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					winnersButton.setBackgroundResource(R.drawable.winners_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					winnersButton.setBackgroundResource(R.drawable.winners_btn);
				}
				return false;
			}
		});

		winnersButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Global.showIntestAds = false;
				// Once set, onResume stops redrawing the Get Xtra / More Apps choice for the rest
				// of this activity's life.
				isWinnersClicked = true;
				Global.isWelcomeSoundEnabled = false;
				HashMap<String, String> articleParams = new HashMap<String, String>();
				articleParams.put("Screen", "Home");
				FlurryAgent.onEvent("Open Feint Clicked", articleParams);

				try {
					final Intent winnersScreen = new Intent(PocketBingo.this,
							OpenFeintExample.class);
					// Any failure to start the winners screen is only logged, and the home buttons
					// stay enabled.
					startActivity(winnersScreen);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		statisticsButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					statisticsButton.setBackgroundResource(R.drawable.statistics_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					statisticsButton.setBackgroundResource(R.drawable.statistics_btn);
				}
				return false;
			}
		});

		statisticsButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Global.showIntestAds = false;
				Global.isWelcomeSoundEnabled = false;
				FlurryAgent.onEvent("Stats Clicked", null);
				try {
					adlayout.removeView(PocketBingo.adBannerView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				stopAudioLooping(R.raw.bgsound);
				disableHomeScreenButtons();
				final Intent statisticsScreen = new Intent(PocketBingo.this,
						Statistics.class);

				startActivityForResult(statisticsScreen, 10);

			}
		});

		infoButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					infoButton.setBackgroundResource(R.drawable.info_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					infoButton.setBackgroundResource(R.drawable.info_btn);
				}
				return false;
			}
		});

		infoButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Global.showIntestAds = false;
				Global.isWelcomeSoundEnabled = false;
				disableHomeScreenButtons();
				HashMap<String, String> articleParams = new HashMap<String, String>();
				articleParams.put("Screen", "Home");
				FlurryAgent.onEvent("Info Clicked", articleParams);
				try {
					adlayout.removeView(PocketBingo.adBannerView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Intent infoIntent = new Intent(PocketBingo.this,
						InfoScreen.class);
				startActivity(infoIntent);

			}
		});

		buyButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					buyButton.setBackgroundResource(R.drawable.buy_pro_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					buyButton.setBackgroundResource(R.drawable.buy_pro_btn);
				}
				return false;
			}
		});

		buyButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Global.showIntestAds = false;
				Global.isWelcomeSoundEnabled = false;
				disableHomeScreenButtons();
				final Intent buyIntent = new Intent(PocketBingo.this,
						BuyProScreen.class);
				startActivity(buyIntent);

			}
		});

		standardRoom.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					playAudio(R.raw.button_click_sound);
					standardRoom.setBackgroundResource(R.drawable.standard_room_sel);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					standardRoom.setBackgroundResource(R.drawable.standard_room);
				}
				return false;
			}
		});

		standardRoom.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Standard charges 2, checked against stored credits rounded to one decimal with
				// 0.1 of slack: 2.0 credits pass because 2 > 2.1 is false, while 1.5 fails because
				// 2 > 1.6.
				Global.ticketPrice = 2;
				Global.playerCurrentAmount = settings.getFloat(
						"playerCurrentAmount", 50f);
				float temp = (float) (Math
						.rint(Global.playerCurrentAmount * 10.0) / 10.0);
				Global.playerCurrentAmount = temp;
				if (Global.ticketPrice > (Global.playerCurrentAmount + 0.1)) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							PocketBingo.this);
					// The dialog cannot be cancelled by Back: Yes sets and saves 50 credits and
					// refreshes the label, No closes it, and in both cases the player has to tap a
					// room again.
					builder.setMessage(
							"Insufficient amount. Replenish credits by $50 to enter")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog, int id) {
											// Commits the 50 credits to PocketbingoPref so every
											// later read of playerCurrentAmount, including the
											// next room tap, sees them.
											Global.playerCurrentAmount = 50;
											editor.putFloat(
													"playerCurrentAmount",
													Global.playerCurrentAmount);
											editor.commit();
											Toast toast = Toast.makeText(
													PocketBingo.this,
													"Credits reset to 50",
													Toast.LENGTH_SHORT);
											toast.show();
											currentCreditsText
													.setVisibility(View.GONE);
											currentCreditsText.setText("50.00");
											currentCreditsText
													.setTypeface(textStyle);
											currentCreditsText
													.setVisibility(View.VISIBLE);
											currentCreditsText.invalidate();
										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
					return;
				}

				else {
					try {
						adlayout.removeView(PocketBingo.adBannerView);
					} catch (Exception e) {
						e.printStackTrace();
					}
					HashMap<String, String> articleParams = new HashMap<String, String>();
					articleParams.put("Game Room", "Standard Room Clicked");
					FlurryAgent.onEvent("Room Selection", articleParams);
					try {
						adlayout.removeView(PocketBingo.adBannerView);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Global.rooms records the room for the following screens: 1 standard, 2 gold,
					// 3 platinum.
					Global.rooms = 1;
					disableGameRoomsButtons();
					Intent intent = new Intent(PocketBingo.this,
							ChooseTicket.class);

					startActivity(intent);
					// Finishing removes the home screen once a room has been entered.
					finish();
				}

			}
		});

		goldRoom.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					playAudio(R.raw.button_click_sound);
					goldRoom.setBackgroundResource(R.drawable.gold_room_sel);
					goldRoom.setTextColor(Color.WHITE);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					goldRoom.setBackgroundResource(R.drawable.gold_room);
					goldRoom.setTextColor(Color.BLACK);
				}
				return false;
			}
		});

		goldRoom.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Gold charges 5 under the same rule: 5.0 credits pass, 4.5 credits bring up the
				// dialog.
				Global.ticketPrice = 5;
				Global.playerCurrentAmount = settings.getFloat(
						"playerCurrentAmount", 50f);
				float temp = (float) (Math
						.rint(Global.playerCurrentAmount * 10.0) / 10.0);
				Global.playerCurrentAmount = temp;

				if (Global.ticketPrice > (Global.playerCurrentAmount + 0.1)) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							PocketBingo.this);
					builder.setMessage(
							"Insufficient amount. Replenish credits by $50 to enter")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog, int id) {
											Global.playerCurrentAmount = 50;
											editor.putFloat(
													"playerCurrentAmount",
													Global.playerCurrentAmount);
											editor.commit();
											Toast toast = Toast.makeText(
													PocketBingo.this,
													"Credits reset to 50",
													Toast.LENGTH_SHORT);
											toast.show();
											currentCreditsText
													.setVisibility(View.GONE);
											currentCreditsText.setText("50.00");
											currentCreditsText
													.setTypeface(textStyle);
											currentCreditsText
													.setVisibility(View.VISIBLE);
											currentCreditsText.invalidate();
										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
					return;
				}

				else {
					disableGameRoomsButtons();
					try {
						adlayout.removeView(PocketBingo.adBannerView);
					} catch (Exception e) {
						e.printStackTrace();
					}
					HashMap<String, String> articleParams = new HashMap<String, String>();
					articleParams.put("Game Room", "Gold Room Clicked");
					FlurryAgent.onEvent("Room Selection", articleParams);

					try {
						adlayout.removeView(PocketBingo.adBannerView);
					} catch (Exception e) {
						e.printStackTrace();
					}
					Global.rooms = 2;
					Intent intent = new Intent(PocketBingo.this,
							ChooseTicket.class);

					startActivity(intent);
					finish();
				}
			}
		});

		platinumRoom.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					playAudio(R.raw.button_click_sound);
					platinumRoom
							.setBackgroundResource(R.drawable.platinum_room_sel);
					platinumRoom.setTextColor(Color.WHITE);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					platinumRoom.setBackgroundResource(R.drawable.platinum_room);
				}
				return false;
			}
		});

		platinumRoom.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// This event is logged before the credit check, so it fires even when the dialog
				// stops entry.
				HashMap<String, String> articleParams = new HashMap<String, String>();
				articleParams.put("Game Room", "Gold Room Clicked");
				FlurryAgent.onEvent("Room Selection", articleParams);
				// Platinum charges 8 under the same rule: 8.0 credits pass, 7.5 credits bring up
				// the dialog.
				Global.ticketPrice = 8;
				Global.playerCurrentAmount = settings.getFloat(
						"playerCurrentAmount", 50f);

				float temp = (float) (Math
						.rint(Global.playerCurrentAmount * 10.0) / 10.0);
				Global.playerCurrentAmount = temp;

				if (Global.ticketPrice > (Global.playerCurrentAmount + 0.1)) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							PocketBingo.this);
					builder.setMessage(
							"Insufficient amount. Replenish credits by $50 to enter")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog, int id) {
											Global.playerCurrentAmount = 50;
											editor.putFloat(
													"playerCurrentAmount",
													Global.playerCurrentAmount);
											editor.commit();
											Toast toast = Toast.makeText(
													PocketBingo.this,
													"Credits reset to 50",
													Toast.LENGTH_SHORT);
											toast.show();
											currentCreditsText
													.setVisibility(View.GONE);
											currentCreditsText.setText("50.00");
											currentCreditsText
													.setTypeface(textStyle);
											currentCreditsText
													.setVisibility(View.VISIBLE);
											currentCreditsText.invalidate();
										}

									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
					return;
				}

				else {
					disableGameRoomsButtons();
					try {
						adlayout.removeView(PocketBingo.adBannerView);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						adlayout.removeView(PocketBingo.adBannerView);
					} catch (Exception e) {
						e.printStackTrace();
					}
					HashMap<String, String> articleParams1 = new HashMap<String, String>();
					articleParams1.put("Game Room", "Platinum Room Clicked");
					FlurryAgent.onEvent("Room Selection", articleParams1);
					Global.rooms = 3;

					Intent intent = new Intent(PocketBingo.this,
							ChooseTicket.class);
					startActivity(intent);
					finish();
				}
			}
		});

		moreAppsButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					moreAppsButton.setBackgroundResource(R.drawable.more_apps_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					moreAppsButton.setBackgroundResource(R.drawable.more_apps_btn);
				}
				return false;
			}
		});

		moreAppsButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Global.showIntestAds = false;
				FlurryAgent.onEvent("More apps clicked", null);
				Global.isWelcomeSoundEnabled = false;
				// Disabled before the store opens so further taps do nothing; enableButtons turns
				// it back on.
				moreAppsButton.setEnabled(false);
				try {
					// Both branches open the same URL with the VIEW action and differ only in how
					// the intent is built. If no app handles it, the exception skips the banner
					// removal and is only logged.
					if (Global.BUILD_FOR_X == 0) {
						Intent intent = new Intent("android.intent.action.VIEW",
								Uri.parse(Global.moreAppsURL));
						startActivity(intent);
					} else {
						String url = Global.moreAppsURL;
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					}
					adlayout.removeView(PocketBingo.adBannerView);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		rateItButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					rateItButton.setBackgroundResource(R.drawable.rate_it_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					rateItButton.setBackgroundResource(R.drawable.rate_it_btn);
				}
				return false;
			}
		});

		rateItButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Global.showIntestAds = false;
				FlurryAgent.onEvent("Rate It Clicked", null);

				Global.isWelcomeSoundEnabled = false;

				try {
					// MARKET_URL was chosen for the build's store in setupApp.
					if (Global.BUILD_FOR_X == 0) {
						Intent intent = new Intent("android.intent.action.VIEW",
								Uri.parse(Global.MARKET_URL));
						startActivity(intent);
					} else {
						String url = Global.MARKET_URL;
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					}
					adlayout.removeView(PocketBingo.adBannerView);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		helpButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					helpButton.setBackgroundResource(R.drawable.help_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					helpButton.setBackgroundResource(R.drawable.help_btn);
				}
				return false;
			}
		});

		helpButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Global.showIntestAds = false;
				HashMap<String, String> articleParams = new HashMap<String, String>();
				articleParams.put("Screen", "Home");
				FlurryAgent.onEvent("Help viewed", articleParams);

				Global.isWelcomeSoundEnabled = false;
				try {
					adlayout.removeView(PocketBingo.adBannerView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Intent helpIntent = new Intent(PocketBingo.this,
						HelpScreen.class);
				startActivityForResult(helpIntent, 10);
				// Help disables only its own button, unlike options and statistics, which disable
				// the whole home column.
				helpButton.setEnabled(false);
				stopAudioLooping(R.raw.bgsound);

			}
		});
		
		getXtraButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					getXtraButton.setBackgroundResource(R.drawable.get_xtra_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					getXtraButton.setBackgroundResource(R.drawable.get_xtra_btn);
				}
				return false;
			}
		});

		getXtraButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				FlurryAgent.onEvent("Get Xtra Clicked", null);
				Global.showIntestAds = false;
				Global.isWelcomeSoundEnabled = false;
				try {
					adlayout.removeView(PocketBingo.adBannerView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Get Xtra leaves the home column disabled until onResume or Back enables it
				// again.
				disableHomeScreenButtons();
				stopAudioLooping(R.raw.bgsound);
				final Intent fbShare = new Intent(PocketBingo.this,
						ShareOnFacebookScreen.class);

				startActivity(fbShare);

			}
		});

		demoButton.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					demoButton.setBackgroundResource(R.drawable.demo_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					demoButton.setBackgroundResource(R.drawable.demo_btn);
				}
				return false;
			}
		});
		demoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Global.showIntestAds = false;
				Global.isWelcomeSoundEnabled = false;
				// The demo prepares a full game in Global before starting Demo: one human ticket,
				// fresh computer tickets, cleared calls and win flags, a call order and a kitty.
				demoButton.setEnabled(false);
				FlurryAgent.onEvent("Demo game viewed", null);

				try {
					adlayout.removeView(PocketBingo.adBannerView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Global.numberOfPlayingTickets = 1;


				TicketGenerator ticketGeneratorobj = new TicketGenerator();
				ticketGeneratorobj.generateHumanTickets();

				Global.calledOutNumbers.clear();
				Global.generateComputerPlayerTickets();
				Global.savedSeconds = 0;

				// Only the first format comes from settings, defaulting to Full House; the other
				// three are fixed for the demo.
				Global.formatOne = settings.getString("firstFormat",
						"Full House");

				Global.formatTwo = "Top Line";
				Global.formatThree = "Bottom Line";
				Global.formatFour = "Bulls Eye";
				Global.isFullHouseDone = false;
				Global.isAnyLineDone = false;
				Global.isAnyTwoLinesDone = false;
				Global.isBottomLineDone = false;
				Global.isBullsEyeDone = false;
				Global.isCornersDone = false;
				Global.isEarlyFiveDone = false;
				Global.isMiddleLineDone = false;
				Global.isTopLineDone = false;

				// numberCaller fills Global.mNumberCalled, and all 90 entries are copied in order
				// as the demo's call queue.
				Global.numberCaller();

				Global.numbersToBeCalled.clear();
				for (int x = 0; x < 90; x++) {
					Global.numbersToBeCalled.add(Global.mNumberCalled[x]);
				}

				// The fee uses whatever Global.ticketPrice a room last set. Two tickets are
				// charged if credits exceed twice the price, otherwise one if they exceed the
				// price; if neither holds, credits and totalKitty stay as they were. With price 2,
				// 50 credits and numberOfPlayers 10: 46 credits remain and the kitty is (10 + 2) *
				// 2 = 24.
				Global.playerCurrentAmount = settings.getFloat(
						"playerCurrentAmount", 50f);
				if ((Global.ticketPrice * 2) < Global.playerCurrentAmount) {
					Global.playerCurrentAmount -= Global.ticketPrice * 2;
					Global.totalKitty = (Global.numberOfPlayers + 2)
							* Global.ticketPrice;
				} else if ((Global.ticketPrice) < Global.playerCurrentAmount) {
					Global.playerCurrentAmount -= Global.ticketPrice;
					Global.totalKitty = (Global.numberOfPlayers + 1)
							* Global.ticketPrice;
				}

				// The kitty is split 20% jackpot, 30% first format, 20% each for the second and
				// third, and 10% for the fourth; a kitty of 24 gives 4.8, 7.2, 4.8, 4.8 and 2.4.
				Global.jackpotAmount = Global.totalKitty * 2f / 10f;
				Global.formatOnePrize = 3f * Global.totalKitty / 10f;
				Global.formatTwoPrize = Global.totalKitty * 2f / 10f;
				Global.formatThreePrize = Global.totalKitty * 2f / 10f;
				Global.formatFourPrize = 1f * Global.totalKitty / 10f;
				Global.playerWinningAmount[9] = 0;
				Global.isGameOver = false;
				try {
					adlayout.removeView(PocketBingo.adBannerView);
				} catch (Exception e) {
					e.printStackTrace();
				}

				final Intent demo = new Intent(PocketBingo.this, Demo.class);
				// Demo receives ticket choices 1 and 2 as extras.
				demo.putExtra("ticketChoosenOne", 1);
				demo.putExtra("ticketChoosenTwo", 2);
				startActivity(demo);

			}
		});

	}

	Calendar now;
	ImageView lockImage, roomsHeading;
	private int randomGetXtra;
	/**
	 * Set by the Winners click; once true, onResume no longer redraws the Get Xtra / More Apps
	 * pair.
	 */
	private boolean isWinnersClicked = false;

	private final int STOPSPLASH = 0;
	private final int ANIMATION = 0;
	private final long SPLASHTIME = 3000;
	/**
	 * Message codes and delays, in milliseconds, for splashHandler; HOME_INVISIBLE and WELCOME are
	 * the ones sent from this class.
	 */
	private final int HOME_INVISIBLE = 1;
	private final int WELCOME = 2;
	private final int SHOW_INTERESTIAL_ADS = 3;
	private final int SHOW_INTERESTIAL_ADS_TIME = 2000;
	private final int WELCOME_TIME = 200;
	private final int HOME_INVISIBLE_TIME = 400;
	private int mTotalSeconds = 1;
	private boolean isSoundDisabled_ = false;

	private int skipCountLimit = 5;

	/**
	 * Runnable that applies the downloaded config values on the UI thread.
	 */
	private Runnable returnResAds = new Runnable() {
		public void run() {
			try {
				// Runs on the UI thread through runOnUiThread, so the static adlayout is looked up
				// here.
				adlayout = (LinearLayout) findViewById(R.id.layout_ad);
				adlayout.setSelected(false);
				adlayout.setFocusable(false);

				// Each getInt, getDouble or getJSONObject throws JSONException on a missing or
				// wrong-typed key, so parsing stops there: fields assigned before keep the new
				// values and later ones keep what Global already held.
				JSONObject jsnConfigFile = new JSONObject(Global.configFile);

				Global.MAX_DURATION_STANDARD = jsnConfigFile
						.getInt("maximum_duration_standard");
				Global.MAX_DURATION_GOLD = jsnConfigFile
						.getInt("maximum_duration_gold");
				Global.MAX_DURATION_PLATINUM = jsnConfigFile
						.getInt("maximum_duration_platinum");
				Global.MINIMUM_ERROR_FRACTION = (float) jsnConfigFile
						.getDouble("minimum_error_fraction");
				Global.MAXIMUM_ERROR_FRACTION = (float) jsnConfigFile
						.getDouble("maximum_error_fraction");
				Global.MINIMUM_ERROR_CALL = jsnConfigFile
						.getInt("minimum_error_call");
				Global.MAXIMUM_ERROR_CALL = jsnConfigFile
						.getInt("maximum_error_call");

				Global.interstitialAdsInterval = jsnConfigFile.getJSONObject(
						"interstitial_ads").getInt("interstitial_ads_interval");

				Global.JACKPOT_COUNT = jsnConfigFile.getInt("jackpot_count");

				JSONObject three_tickets_delta_values = jsnConfigFile
						.getJSONObject("three_tickets_delta_values");
				Global.deltaBotsStandard = three_tickets_delta_values
						.getInt("delta_bots_standard");
				Global.deltaBotsGold = three_tickets_delta_values
						.getInt("delta_bots_gold");
				Global.deltaGameDurationStandard = three_tickets_delta_values
						.getInt("delta_game_duration_standard");
				Global.deltaGameDurationGold = three_tickets_delta_values
						.getInt("delta_game_duration_gold");
				Global.deltaGameDurationPlatinum = three_tickets_delta_values
						.getInt("delta_game_duration_platinum");
				// Bot deltas are capped at 2, so a config value of 5 becomes 2; values of 2 or
				// less pass through.
				if (Global.deltaBotsStandard > 2) {
					Global.deltaBotsStandard = 2;
				}
				if (Global.deltaBotsGold > 2) {
					Global.deltaBotsGold = 2;
				}

			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			// Runs even when parsing failed, passing the raw config text and the defaults from
			// setupApp to AdLibrary.
			AdLibrary.getOtherApps(mContextGeneric, Global.adLibDefaultParams,
					Global.configFile);

			try {
				// Offline, the ad area is hidden. Online, the other-apps page opens only if a URL
				// is set, the page is switched on, either every visit is enabled or the onStop
				// counter equals the frequency, and the welcome state is still on.
				if (!isNetworkAvailable(PocketBingo.this)) {
					adlayout.setVisibility(View.INVISIBLE);
				} else {
					otherAppsFreqLast = mPrefs_.getInt("otherAppsFreqLast", 0);

					if (AdLibrary.otherAppsURL != null
							&& !AdLibrary.otherAppsURL.equals("")
							&& AdLibrary.otherAppsOn
							&& (AdLibrary.otherAppsFreqOn || AdLibrary.otherAppsFreq == otherAppsFreqLast)
							&& Global.isWelcomeSoundEnabled) {
						if (Global.BUILD_FOR_X == 0) {
							// The "don't show often" choice is offered while the page shows every time.
							Intent otherApps = new Intent(PocketBingo.this, ActivityOtherApps.class);
							otherApps.putExtra("showDontShowOften", AdLibrary.otherAppsFreqOn);
							startActivity(otherApps);
						} else {

						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * Created on the UI thread during construction, so its delayed messages run there and may
	 * touch views.
	 */
	private Handler splashHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == HOME_INVISIBLE) {
				// Hides the home column once the fade-out has had 400 ms to play, then lets the
				// rooms be tapped.
				verticalButtons.setVisibility(View.GONE);
				enableGameRoomsButtons();
			}
			// The welcome sound plays only if nothing has cleared the welcome state in the first
			// 200 ms.
			if (msg.what == WELCOME && Global.isWelcomeSoundEnabled) {
				playAudio(R.raw.welcome);
			}

			super.handleMessage(msg);
		}
	};

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first Back press (repeat count 0) from the home column leaves the app and restores the
		// welcome state and skip count for the next launch. From the rooms view it returns to the
		// home column and redraws the Get Xtra / More Apps pair from the draw made in onResume.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)
				&& (verticalButtons.getVisibility() == View.VISIBLE)) {
			Global.isWelcomeSoundEnabled = true;
			Global.skipCount = 0;
			finish();
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			enableButtons();
			verticalButtons.setVisibility(View.VISIBLE);
			roomsButtons.setVisibility(View.GONE);
			roomsHeading.setVisibility(View.GONE);
			if(randomGetXtra == 0 || Global.xtraClicked == 10){
				getXtraButton.setVisibility(View.INVISIBLE);
				moreAppsButton.setVisibility(View.VISIBLE);
				getXtraButton.setEnabled(false);
				moreAppsButton.setEnabled(true);
			}
			else{
				moreAppsButton.setVisibility(View.INVISIBLE);
				getXtraButton.setVisibility(View.VISIBLE);
				moreAppsButton.setEnabled(false);
				getXtraButton.setEnabled(true);
			}

		}

		// Back is always consumed. Every other key, such as volume, goes to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	private void playAudio(int audio) {
		// Short effects are dropped while sound is off.
		if (!isSoundDisabled_) {
			audioPlayer.playAudio(getBaseContext(), audio);
		}
	}

	private void playAudioLooping(int audio, boolean isFirstTime) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudioLooping(getBaseContext(), audio, isFirstTime);
		}
	}

	private void stopAudioLooping(int audio) {
		// Not gated by isSoundDisabled_, so the call always reaches AudioPlayer, passing
		// isFirstTime false.
		audioPlayer.playAudioLooping(getBaseContext(), audio, false);
	}

	private final void enableButtons() {
		// Re-enables the home and room buttons but not getXtraButton or rateItButton, whose state
		// onResume and onKeyDown set.
		playButton.setEnabled(true);
		optionsButton.setEnabled(true);
		winnersButton.setEnabled(true);
		statisticsButton.setEnabled(true);
		buyButton.setEnabled(true);
		helpButton.setEnabled(true);
		demoButton.setEnabled(true);
		infoButton.setEnabled(true);
		moreAppsButton.setEnabled(true);
		standardRoom.setEnabled(true);
		goldRoom.setEnabled(true);
		platinumRoom.setEnabled(true);
	}

	private final void disableHomeScreenButtons() {
		// Called before moving to another screen, so further taps do nothing until enableButtons
		// runs in onResume or on Back.
		playButton.setEnabled(false);
		optionsButton.setEnabled(false);
		winnersButton.setEnabled(false);
		statisticsButton.setEnabled(false);
		buyButton.setEnabled(false);
		helpButton.setEnabled(false);
		demoButton.setEnabled(false);
		infoButton.setEnabled(false);
		moreAppsButton.setEnabled(false);
	}

	private final void disableGameRoomsButtons() {
		// Used while the rooms fade in and once a room is entered, so a second room tap cannot
		// start a second game.
		standardRoom.setEnabled(false);
		goldRoom.setEnabled(false);
		platinumRoom.setEnabled(false);
	}

	private final void enableGameRoomsButtons() {
		standardRoom.setEnabled(true);
		goldRoom.setEnabled(true);
		platinumRoom.setEnabled(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	public void doHeyzapCheckin(View view) {
		// Public with a single View argument, the form an XML onClick handler takes; it logs the
		// tap and hands this activity to HeyzapLib.
		FlurryAgent.onEvent("Heyzap Clicked", null);
		HeyzapLib.checkin(this);
	}

	/**
	 * Builds a call order from Global.ticketOne and Global.mNumberCalled: the ticket's non-zero
	 * cells come first, then the called numbers not found among the first 30 collected entries, in
	 * call order. Only the first 16 entries are shuffled, so when ticket one has n non-zero cells
	 * with n at most 16, all n fall within the first 16 calls.
	 */
	private final void generateNumbersToBeCalled() {
		// generate an array say C containing all the elements in the tickets
		// minus zero.
		boolean isNewNumber = true;
		int[] mCommonNums = new int[90];
		int mCounter = 0;
		Global.numbersToBeCalled.clear();

		// A ticket has 27 cells; zero cells are blanks and are skipped.
		for (int x = 0; x < 27; x++) {
			if (Global.ticketOne[x] != 0) {
				mCommonNums[mCounter++] = Global.ticketOne[x];
			}
		}

		// The duplicate check scans 30 slots, enough to cover up to 27 ticket numbers gathered
		// above.
		for (int x = 0; x < 90; x++) {
			for (int y = 0; y < 30; y++) {
				if (Global.mNumberCalled[x] == mCommonNums[y]) {
					isNewNumber = false;
					break;
				}
			}
			if (isNewNumber) {
				mCommonNums[mCounter++] = Global.mNumberCalled[x];
			}
			isNewNumber = true;
		}

		for (int x = 0; x < 16; x++) {
			Global.numbersToBeCalled.add(mCommonNums[x]);
		}

		// Shuffles only the 16 entries added so far; the rest of the list is then appended in
		// order.
		Collections.shuffle(Global.numbersToBeCalled);

		for (int x = 16; x < 90; x++) {
			Global.numbersToBeCalled.add(mCommonNums[x]);
		}
	}
}
