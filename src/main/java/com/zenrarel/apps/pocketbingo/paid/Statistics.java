/*
 * Shows a full-screen summary of the player's stored bingo statistics and credits, read once in
 * onCreate from the "PocketbingoPref" preferences and written into text views styled with one
 * shared font. While the screen is visible, onResume starts the looping background track unless
 * the stored sound flag turns it off, and onPause stops it. onStart and onStop open and close a
 * Flurry analytics session. Pressing back raises a global flag before the normal back handling
 * runs.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class Statistics extends Activity {

	//views
	TextView totalGames,totalGamesValue;
	TextView fullHouse,fullHouseValue;
	TextView jackpot,jackpotValue;
	TextView gameWinnings,playerOne,playerTwo,playerThree,playerFour;
	TextView formatOne,formatTwo,formatThree,formatFour;
	TextView daubingMisses,anotherGame,virtualCash,virtualCashValue;
	TextView statsSummary, currentCreditsText, currentCreditsValue;
	TextView totalWins, totalWinsValue;
	//int value of games won and games played
	private int totalGamesPlayed,totalFullHouseWins;
	//Float values of total game winnings and current credits
	private float totalGameWinnings,currentCredits;
	private int totalJackpotWins;
	Typeface textStyle;
	//buttons
	Button allGamesButton,lastGameButton,yesButton,noButton;
	private SharedPreferences settings;
	SharedPreferences.Editor editor;
	View statsScreen ,adBannerView;
	public static LinearLayout layout_ad;
	public AudioPlayer audioPlayer;
	private boolean isSoundDisabled_=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, because Android rejects
		// window feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		//layout of the screen 
		setContentView(R.layout.statistics);

		
		//styles
		textStyle = Typeface.createFromAsset(getAssets(), "fonts/maiandb.TTF");

		
		// Mode 0 is Context.MODE_PRIVATE. Each statistic falls back to 0 when its key has never
		// been stored.
		settings = getSharedPreferences("PocketbingoPref", 0);
		//read the stored statistics from the preferences
		totalFullHouseWins = settings.getInt("totalFullHouseWins",0);
		totalGamesPlayed = settings.getInt("totalGamesPlayed",0);
		totalGameWinnings = settings.getFloat("totalGameWinnings",0);
		// Rounds to one decimal place: 12.345 becomes rint(123.45) = 123, then 12.3.
		totalGameWinnings = (float) (Math.rint(totalGameWinnings * 10) / 10.0);
		totalJackpotWins = settings.getInt("totalJackpotWins", 0);
		
		// Credits default to 50 when nothing has been stored yet, then get the same one-decimal
		// rounding.
		currentCredits = settings.getFloat("playerCurrentAmount", 50);
		currentCredits = (float) (Math.rint(currentCredits * 10) / 10.0);
		
		//get the id's for the different textviews
		
		statsSummary = (TextView) findViewById(R.id.stats_summary);
		statsSummary.setTypeface(textStyle);
		
		totalGames = (TextView)findViewById(R.id.total_games); 
		totalGames.setTypeface(textStyle);

		fullHouse = (TextView)findViewById(R.id.full_house_won);
		fullHouse.setTypeface(textStyle);
		
		jackpot = (TextView)findViewById(R.id.jackpot_won);
		jackpot.setTypeface(textStyle);
		
		currentCreditsText = (TextView)findViewById(R.id.current_credits);
		currentCreditsText.setTypeface(textStyle);

		totalWins = (TextView)findViewById(R.id.total_winnings);
		totalWins.setTypeface(textStyle);

		totalGamesValue = (TextView)findViewById(R.id.total_games_value);
		totalGamesValue.setTypeface(textStyle);

		fullHouseValue = (TextView)findViewById(R.id.full_house_won_value);
		fullHouseValue.setTypeface(textStyle);

		jackpotValue = (TextView)findViewById(R.id.jackpot_won_value);
		jackpotValue.setTypeface(textStyle);

		currentCreditsValue = (TextView)findViewById(R.id.current_credits_value);
		currentCreditsValue.setTypeface(textStyle);
		
		totalWinsValue = (TextView)findViewById(R.id.total_winnings_value);
		totalWinsValue.setTypeface(textStyle);

		//assign values to the different textviews

		totalGamesValue.setText(totalGamesPlayed+"");
		fullHouseValue.setText(totalFullHouseWins+"");
		// A float always prints with at least one decimal digit, so appending "0" turns 12.3 into
		// "$12.30" and 0.0 into "$0.00".
		totalWinsValue.setText("$"+totalGameWinnings+"0");
		
		// Credits get no padding and show one decimal, e.g. "$50.0".
		currentCreditsValue.setText("$"+currentCredits);
		jackpotValue.setText(totalJackpotWins+"");
		statsScreen = findViewById(R.id.stats_screen);
		audioPlayer=new AudioPlayer();
		// Read here because onResume runs after onCreate and uses this flag to decide whether to
		// start or stop the music.
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
	}

	public void setupAd()
	{
		
	}
	@Override
	protected void onResume() {
		// Incremented on every resume, including returns from other screens, not only on the first
		// display.
		Global.skipCount++;
		if(!isSoundDisabled_){
			playAudioLooping(R.raw.bgsound, true);
		}
		else
		{
			stopAudioLooping(R.raw.bgsound);
		}
		super.onResume();
		setupAd();
	}

	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
		// Stopping in onPause pairs with the start in onResume, so the loop doesn't keep playing
		// after the screen is hidden.
		stopAudioLooping(R.raw.bgsound);
		
	}
	@Override
	public void onStart() {
		super.onStart();
		// The session uses the paid-app key from Global, and onStop ends it.
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}
	@Override
	protected void onStop() {

		FlurryAgent.onEndSession(this);
		super.onStop();
	}
	private void playAudioLooping(int iResID, boolean isStart) {
		if(!isSoundDisabled_){
			// The sound flag is checked again here, so any caller respects it. The loop flag
			// passed to the player is always true.
			audioPlayer.playAudioLooping(getBaseContext(), iResID, true);
		}
	}
	private void stopAudioLooping(int iResID) {
		// Stopping goes through the same AudioPlayer call, with the start flag false.
		audioPlayer.playAudioLooping(getBaseContext(),iResID, false);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The flag is set and the default handling still runs.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			Global.showIntestAds=true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
