package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class GameScreen extends Activity {

	Context					mContext;
	LinearLayout			layout_ad;	
	Button					pauseButton, showBoardButton, soundButton;
	private SharedPreferences	settings;
	SharedPreferences.Editor	editor;

	MyCount					counter;

	private int				mNumberCount, mTotalSeconds;
	private boolean			isSoundDisabled_;
	private Handler			callingFormatsHandler;
	private ArrayList<Integer>	gNumbersToBeCalled;

	Typeface				ticketStyle;
	Button					disabledCallButton, disabledCallButtonOne, disabledCallButtonThree;
	ImageView				disqualifiedStampOne, disqualifiedStampThree, disqualifiedStampTwo;
	private boolean			isCalledOne, isCalledTwo;
	Button					callButtonOne, callButtonTwo, callButtonThree;
	Button					formatOneButton, formatTwoButton, formatThreeButton, formatFourButton,
			formatOneButtonSecondTicket, formatTwoButtonSecondTicket,
			formatThreeButtonSecondTicket, formatFourButtonSecondTicket;
	View					callingBackgroundOne, callingBackgroundTwo, callingBackgroundThree;
	public AudioPlayer		audioPlayer;
	ArrayList<Integer>		textIDs				= new ArrayList<Integer>();
	ArrayList<Integer>		imageIDs			= new ArrayList<Integer>();
	/**
	 * The order matters: PostaddMyLayout uses GameState − 1 as the index (1 verify, 2 bingo, 3
	 * jackpot, 4 disqualified).
	 */
	int[]					layoutarray			= {
			R.layout.verifylayout, R.layout.bingolayout, R.layout.jackpotlayout,
			R.layout.disqualifiedlayout			};
	private int				disQualifiedBotNumber;
	private String			disQualifiedBotName;
	private int				numberOfFullHouseDone;
	private int				calledTicket;
	private boolean			disableBackButton;
	private int []			botNamesSounds;
	View					layout;
	private int				player;
	private String			whoCalled;

	@Override
	public void onResume() {
		super.onResume();	
		
		pauseButton.setEnabled(true);
		pauseButton.setClickable(true);
		showBoardButton.setClickable(true);
		pauseButton.setBackgroundResource(R.drawable.pause_btn);
		
		setupAd();

		// A value of 0 is View.VISIBLE. The timer only restarts when no calling panel is showing.
		if (!Global.isGameOver
				&& ((callingBackgroundOne.getVisibility() != 0)
						&& (callingBackgroundTwo.getVisibility() != 0))) {
			startMainCounter();
		}

		Global.playerCurrentAmount = settings.getFloat("playerCurrentAmount", 50.0f);
		// Rounds to one decimal place, for example 12.345 → rint(123.45) = 123 → 12.3.
		Global.playerCurrentAmount = (float) (Math.rint((Global.playerCurrentAmount * 10.0)) / 10.0);
		// GameState 0 is normal play. 1 rebuilds the checking screen from Global.whichlayout. 2–4
		// rebuild the result screen. startMainCounter cancels before it starts, so the earlier
		// call does not start a second run.
		if (Global.GameState != 0) {
			if (Global.GameState == 1) {
				PreaddMyLayout(Global.whichlayout);
			} else {
				PostaddMyLayout(Global.GameState);
			}
		} else {
			startMainCounter();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		FlurryAgent.onEvent("Game Interrupted", null);
		Global.savedSeconds = mTotalSeconds;
		Global.playerCurrentAmount = (float) (Math.rint((Global.playerCurrentAmount * 10.0)) / 10.0);
		editor.putFloat("playerCurrentAmount", Global.playerCurrentAmount);
		editor.commit();
		// Messages 6 and 7 are the delayed follow-ups posted by PreaddMyLayout and
		// PostaddMyLayout. They are dropped here so they don't fire while the screen is paused.
		if (Global.GameState != 0) {
			audioPlayer.releaseMediaPlayers();
			callingFormatsHandler.removeMessages(6);
			callingFormatsHandler.removeMessages(7);
		} else {
			counter.cancel();
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	@Override
	protected void onStop() {

		FlurryAgent.onEndSession(this);
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}

	private final void newstartDisqualifiedAnim() {
		disableBackButton = true;
		// A bot call is only judged after more than two numbers have been called. A human call is
		// always judged.
		if (((mNumberCount>2) && (whoCalled.equalsIgnoreCase("bot")))|| (whoCalled.equalsIgnoreCase("human"))) {
			
			
			audioPlayer.releaseMediaPlayers();
			if (numberOfFullHouseDone == 1
					&& Global.formatCalled.equalsIgnoreCase("Full House")) {
				((TextView) findViewById(R.id.invalid_text))
						.setText("Invalid Second Full House call");
			} else {
				((TextView) findViewById(R.id.invalid_text))
						.setText("Invalid " + Global.formatCalled + " call");
			}
			if (whoCalled.equalsIgnoreCase("bot")) {
				HashMap<String, String> parameters = new HashMap<String, String>();
				if (numberOfFullHouseDone == 1) {
					parameters.put("Format", "Second Full House");
				} else {
					parameters.put("Format", Global.formatCalled);
				}
				FlurryAgent.onEvent("Invalid Bot Call", parameters);
				playAudio(botNamesSounds[disQualifiedBotNumber]);
				displayDisqualifiedBot(disQualifiedBotNumber);
				((TextView) findViewById(R.id.invalid_text)).setTypeface(ticketStyle);
				Message msg = new Message();
				msg.what = 5;
				// Message 5 goes to callingFormatsHandler one second after the bot's name sound
				// starts.
				callingFormatsHandler.sendMessageDelayed(msg, 1000);
				((TextView) findViewById(R.id.disqualified_text))
						.setText(disQualifiedBotName + " is disqualified");
			} else {
				HashMap<String, String> parameters = new HashMap<String, String>();
				if (numberOfFullHouseDone == 1) {
					parameters.put("Format", "Second Full House");
				} else {
					parameters.put("Format", Global.formatCalled);
				}
				FlurryAgent.onEvent("Invalid User Call", parameters);
				((TextView) findViewById(R.id.disqualified_text)).setText("You are disqualified");
			}
			((TextView) findViewById(R.id.disqualified_text)).setTypeface(ticketStyle);
			callingBackgroundOne.setVisibility(View.GONE);
			callingBackgroundTwo.setVisibility(View.GONE);

			// A human call with two Full Houses done leaves every ticket unstamped.
			if (whoCalled.equalsIgnoreCase("human")
					&& (numberOfFullHouseDone != 2)) {
				FlurryAgent.onEvent("Invalid call", null);
				if (calledTicket == 1) {
					disqualifiedStampOne.setVisibility(View.VISIBLE);
					disabledCallButtonOne.setVisibility(View.VISIBLE);
					callButtonOne.setVisibility(View.GONE);
				} else if (calledTicket == 2) {
					disabledCallButton.setVisibility(View.VISIBLE);
					disqualifiedStampTwo.setVisibility(View.VISIBLE);
					callButtonTwo.setVisibility(View.GONE);
				} else if (calledTicket == 3) {
					disabledCallButtonThree.setVisibility(View.VISIBLE);
					disqualifiedStampThree.setVisibility(View.VISIBLE);
					callButtonThree.setVisibility(View.GONE);
				}

				// A single stamped ticket ends the game when only one ticket is played. With more
				// tickets, the game ends when every ticket is stamped, or when any ticket is
				// stamped after one Full House is done. Otherwise a cancel sound plays.
				if (Global.numberOfPlayingTickets == 1) {
					if (disqualifiedStampOne.getVisibility() == View.VISIBLE) {
						playAudio(R.raw.disqualified);
						Global.isGameOver = true;
						counter.cancel();
					}
				} else if (Global.numberOfPlayingTickets == 2) {
					if ((numberOfFullHouseDone == 1)
							&& ((disqualifiedStampOne.getVisibility() == View.VISIBLE)
									|| (disqualifiedStampTwo.getVisibility() == View.VISIBLE))
							|| ((disqualifiedStampOne.getVisibility() == View.VISIBLE) && (disqualifiedStampTwo
									.getVisibility() == View.VISIBLE))) {
						playAudio(R.raw.disqualified);
						Global.isGameOver = true;
						counter.cancel();
					} else {
						playAudio(R.raw.ticketcancel);
					}
				} else if (Global.numberOfPlayingTickets == 3) {
					if ((numberOfFullHouseDone == 1)
							&& ((disqualifiedStampOne.getVisibility() == View.VISIBLE)
									|| (disqualifiedStampTwo.getVisibility() == View.VISIBLE) || (disqualifiedStampThree
										.getVisibility() == View.VISIBLE))
							|| ((disqualifiedStampOne.getVisibility() == View.VISIBLE)
									&& (disqualifiedStampTwo.getVisibility() == View.VISIBLE) && (disqualifiedStampThree
									.getVisibility() == View.VISIBLE))) {
						playAudio(R.raw.disqualified);
						Global.isGameOver = true;
						counter.cancel();
					} else if (((disqualifiedStampOne.getVisibility() != View.VISIBLE)
							&& (disqualifiedStampTwo.getVisibility() != View.VISIBLE))
							|| ((disqualifiedStampTwo.getVisibility() != View.VISIBLE) && (disqualifiedStampThree
									.getVisibility() != View.VISIBLE))
							|| ((disqualifiedStampThree.getVisibility() != View.VISIBLE)
							&& disqualifiedStampOne.getVisibility() != View.VISIBLE)) {
						playAudio(R.raw.ticketcancel2);
					} else {
						playAudio(R.raw.ticketcancel);
					}
				}
			}

			Global.savedSeconds = mTotalSeconds;
			counter.cancel();
			if (whoCalled.equalsIgnoreCase("human")) {
				if (calledTicket == 1) {
					callingBackgroundOne.setVisibility(View.GONE);
				} else if (calledTicket == 2) {
					callingBackgroundTwo.setVisibility(View.GONE);
				}
				if (calledTicket == 1) {
					isCalledOne = true;
				} else if (calledTicket == 2) {
					isCalledTwo = true;
				}
			} else {
				updateChatWindow(2);
			}
		}


	}
	public void setupAd() {
		
	}

	private final void loadDefaultSettings() {
		FlurryAgent.onEvent("Remember settings on", null);
		TicketGenerator ticketGeneratorobj = new TicketGenerator();
		ticketGeneratorobj.generateHumanTickets();

		Global.savedSeconds = 0;
		Global.isFullHouseDone = false;
		Global.isAnyLineDone = false;
		Global.isAnyTwoLinesDone = false;
		Global.isBottomLineDone = false;
		Global.isBullsEyeDone = false;
		Global.isCornersDone = false;
		Global.isEarlyFiveDone = false;
		Global.isMiddleLineDone = false;
		Global.isTopLineDone = false;
		for (int i = 0; i < 4; i++) {
			Global.playerWon[i] = null;
		}
		// numberCaller must run before generateNumbersToBeCalled, which reads
		// Global.mNumberCalled.
		Global.numberCaller();
		generateNumbersToBeCalled();
		Global.calledOutNumbers.clear();
		Global.generateComputerPlayerTickets();
		if(Global.numberOfPlayingTickets==3)
		{
			// The extra bots join only when three tickets are played, and the total is capped at
			// 10.
			Global.numberOfPlayers+=Global.deltaBots;
			if(Global.numberOfPlayers>10)
				Global.numberOfPlayers=10;	
		}


		// The kitty is (bots + 1 + player tickets) × ticket price. For example, 5 bots, 2 tickets
		// and price 2 give (5+1+2)×2 = 16. The shares below add up to the whole kitty: jackpot
		// +3.2 (20%), prize one 4.8 (30%), prizes two and three 3.2 each (20%), prize four 1.6
		// (10%).
		Global.totalKitty = (Global.numberOfPlayers + 1 + Global.numberOfPlayingTickets)* Global.ticketPrice;
		Global.jackpotAmount += (2.0f * Global.totalKitty) / 10.0f;
		Global.formatOnePrize = (3.0f * Global.totalKitty) / 10.0f;
		Global.formatTwoPrize = (2.0f * Global.totalKitty) / 10.0f;
		Global.formatThreePrize = (2.0f * Global.totalKitty) / 10.0f;
		Global.formatFourPrize = (1.0f * Global.totalKitty) / 10.0f;
		

		settings = getSharedPreferences("PocketbingoPref", 0);
		editor = settings.edit();
		editor.putFloat("playerCurrentAmount", Global.playerCurrentAmount);
		editor.commit();

		Global.playerWinningAmount[9] = 0;
		Global.isGameOver = false;

	}

	/**
	 * Builds the 90-number call order so that numbers on the player's tickets dominate the early
	 * calls. Each ticket has 27 cells, and a zero cell is blank, so only non-zero cells are
	 * copied. Ticket three goes first, then two, then one.
	 */
	private final void generateNumbersToBeCalled() {
		int[] ticket1 = Global.ticketOne;
		int[] ticket2 = Global.ticketTwo;
		int[] ticket3 = Global.ticketThree;

		int[] numbersChosen = new int[90];
		gNumbersToBeCalled.clear();
		int pointer = 0;
		for (int i = 0; i < 27; i++) {
			if (ticket3[i] != 0) {
				numbersChosen[pointer++] = ticket3[i];
			}
		}

		for (int i = 0; i < 27; i++) {
			if (ticket2[i] != 0) {
				numbersChosen[pointer++] = ticket2[i];
			}
		}
		for (int i = 0; i < 27; i++) {
			if (ticket1[i] != 0) {
				numbersChosen[pointer++] = ticket1[i];
			}
		}
		boolean flag = true;

		// Append the remaining called-out numbers that are not on any ticket
		for (int i = 0; i < 90; i++) {
			for (int j = 0; j < 45; j++) {
				if (Global.mNumberCalled[i] == numbersChosen[j]) {
					flag = false;
					break;
				}
			}
			if (flag) {
				numbersChosen[pointer++] = Global.mNumberCalled[i];
			}
			flag = true;
		}

		int MAX_DURATION = 0;
		int deltaDuration = 0;
		switch (Global.rooms) {
		case 1:
			MAX_DURATION = Global.MAX_DURATION_STANDARD;
			deltaDuration = Global.deltaGameDurationStandard;
			// ticketPrice is set here by room (1 = 2, 2 = 5, anything else = 8).
			// loadDefaultSettings reads it afterwards to work out totalKitty, so this call must
			// come before that calculation.
			Global.ticketPrice = 2;
			break;
		case 2:
			MAX_DURATION = Global.MAX_DURATION_GOLD;
			deltaDuration = Global.deltaGameDurationGold;
			Global.ticketPrice = 5;
			break;
		default:
			MAX_DURATION = Global.MAX_DURATION_PLATINUM;
			deltaDuration = Global.deltaGameDurationPlatinum;
			Global.ticketPrice = 8;
			break;
		}
		if(Global.numberOfPlayingTickets==3)
		{
			MAX_DURATION+=deltaDuration;
		}
		// Only the first MAX_DURATION entries are shuffled. Those are the numbers expected to be
		// called within the game's length, while the tail keeps its order. With three tickets the
		// window grows by the room's delta.
		for (int i = 0; i < MAX_DURATION; i++) {
			gNumbersToBeCalled.add(Integer.valueOf(numbersChosen[i]));
		}
		Collections.shuffle(gNumbersToBeCalled);
		for (int i = MAX_DURATION; i < 90; i++) {
			gNumbersToBeCalled.add(Integer.valueOf(numbersChosen[i]));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Global.GAME_QUIT_CODE_YES1) {

			// A new game starts only if the balance covers price × tickets. The cost is deducted
			// before the state is reset.
			if (Global.ticketPrice * Global.numberOfPlayingTickets <= Global.playerCurrentAmount) {
				textIDs.clear();
				imageIDs.clear();
				// finish() only schedules this activity to close, so the code after it still runs
				// and starts the next screen.
				finish();

				Global.playerCurrentAmount -= Global.ticketPrice * Global.numberOfPlayingTickets;
				Global.totalKitty  = (Global.numberOfPlayers + 1 + Global.numberOfPlayingTickets)* Global.ticketPrice;
				loadDefaultSettings();
				Intent intent = new Intent(this, NewGameIntermediateScreen.class);
				intent.putExtra("ticketChoosenOne", 1);
				intent.putExtra("ticketChoosenTwo", 2);
				if (Global.numberOfPlayingTickets == 3) {
					intent.putExtra("ticketChoosenThree", 3);
				}
				startActivity(intent);
			} else {
				Toast toast = Toast.makeText(this, "Insufficient Amount", Toast.LENGTH_LONG);
				toast.show();
			}
		} else if (resultCode == Global.GAME_QUIT_CODE_YES2) {
			textIDs.clear();
			imageIDs.clear();
			try
			{
			layout_ad.removeView(PocketBingo.adBannerView);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finish();
			Intent intent = new Intent(this, ChooseTicket.class);
			startActivity(intent);
		} else if (resultCode == Global.GAME_QUIT_CODE_NO) {
			textIDs.clear();
			imageIDs.clear();
			finish();
			Intent roomScreen = new Intent(this, PocketBingo.class);
			startActivity(roomScreen);
		} else if (resultCode == Global.GAME_PAUSE_CODE) {
			textIDs.clear();
			imageIDs.clear();
			finish();
			Intent selectRoomIn = new Intent(this, PocketBingo.class);
			startActivity(selectRoomIn);
		}
		// Winnings are written for every result code, including unrecognised ones.
		editor.putFloat("totalGameWinnings", Global.totalGameWinnings);
		editor.commit();
	}

	// Back key opens the pause screen
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag=false;
		// Back always opens the pause screen for a result with GAME_PAUSE_CODE. Returning true
		// stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			flag = true;
			Intent intent = new Intent(this, PauseScreen.class);
			
			startActivityForResult(intent, Global.GAME_PAUSE_CODE);

		}

		else
		{
			flag= super.onKeyDown(keyCode, event);

		}
		
		return flag;
	}

	/**
	 * This is not the framework callback, so it only runs when called directly. It ignores key
	 * repeats and does nothing while disableBackButton is set, and it still returns true.
	 */
	public boolean onKeyDown1(int keyCode, KeyEvent event) {
		boolean flag = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
				&& event.getRepeatCount() == 0) {
			flag = true;
			if(!disableBackButton){
			try {
				Global.savedSeconds = mTotalSeconds;
				counter.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(this, PauseScreen.class);
			startActivity(intent);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);

		}
		return flag;
	}

	/**
	 * Sound plays only when sound is enabled; otherwise nothing happens.
	 */
	private void playAudio(int resourceId) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudio(getBaseContext(), resourceId);
		}
	}

	private void playAudioSingle(int resourceId) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudioSingle(getBaseContext(), resourceId);
		}
	}

	@Override
	protected void onDestroy() {
		
		
		super.onDestroy();
	}

	void PreaddMyLayout(int whichlayout) {
		if (whoCalled.equalsIgnoreCase("bot")) {
			HashMap<String, String> parameters = new HashMap<String, String>();
			parameters.put("Format", Global.formatCalled);
			FlurryAgent.onEvent("Bingo Called By Bot", parameters);
		}
		playAudio(R.raw.checking);
		counter.cancel();
		// GameState 1 and whichlayout are kept in Global so onResume can show this checking screen
		// again after an interruption.
		Global.GameState = 1;
		disableButtonWhileAnimation();
		Global.whichlayout = whichlayout;

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(layoutarray[0], null);
		@SuppressWarnings("unused")
		ProgressBar progressview = (ProgressBar) layout.findViewById(R.id.progress_small);
		((TextView) layout.findViewById(R.id.checking_text1)).setTypeface(ticketStyle);
		((TextView) layout.findViewById(R.id.checking_text2)).setTypeface(ticketStyle);
		((TextView) layout.findViewById(R.id.checking_row3)).setTypeface(ticketStyle);

		// The label reads "Second Full House" when two Full Houses are already recorded.
		if (numberOfFullHouseDone == 2
				&& Global.formatCalled.equalsIgnoreCase("Full House")) {
			if (whoCalled.equalsIgnoreCase("Bot")) {
				((TextView) layout.findViewById(R.id.checking_text2)).setText

						(Global.botNames[player] + " called " + "Second Full House");
			} else {
				((TextView) layout.findViewById(R.id.checking_text2))
						.setText("You called " + "Second Full House");
			}
		} else {
			if (whoCalled.equalsIgnoreCase("Bot")) {
				((TextView) layout.findViewById(R.id.checking_text2)).setText

				(Global.botNames[player] + " called " + Global.formatCalled);
			} else {
				((TextView) layout.findViewById(R.id.checking_text2))
						.setText("You called " + Global.formatCalled);
			}
		}
		((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
		((LinearLayout) findViewById(R.id.animation_layout)).addView(layout);

		Message msg1 = new Message();
		msg1.what = 6;
		// Message 6 follows after four seconds, once the checking screen has been shown.
		callingFormatsHandler.sendMessageDelayed(msg1, 4000);

	}

	void PostaddMyLayout(int whichlayout) {
		// GameState is stored even when it is 0. The timer is cancelled in every case, including
		// 0.
		Global.GameState = whichlayout;
		if (whichlayout != 0) {
			Global.whichlayout = whichlayout - 1;
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(layoutarray[Global.whichlayout], null);
			((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
			((LinearLayout) findViewById(R.id.animation_layout)).addView(layout);

			Message msg1 = new Message();
			msg1.what = 7;
			// Message 7 follows after four seconds, once the result screen has been shown.
			callingFormatsHandler.sendMessageDelayed(msg1, 4000);

			if (Global.GameState == 1) {
				// checking layout

			} else if (Global.GameState == 2) {
				startPayoutAnimation();
			} else if (Global.GameState == 3) {
				startJackpotAnimation();
			} else if (Global.GameState == 4) {
				newstartDisqualifiedAnim();
			}
		}
		counter.cancel();
	}

	void removeMyLayout() {
		((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
	}

	private final void disableButtonWhileAnimation() {
		pauseButton.setEnabled(false);
		showBoardButton.setEnabled(false);
		soundButton.setEnabled(false);
		callButtonOne.setEnabled(false);
		callButtonTwo.setEnabled(false);
	}

	private final void enableButtonAfterAnimation() {
		pauseButton.setEnabled(true);
		showBoardButton.setEnabled(true);
		soundButton.setEnabled(true);
		callButtonOne.setEnabled(true);
		callButtonTwo.setEnabled(true);
		callButtonThree.setEnabled(true);
	}

	/**
	 * The timer is always cancelled first. It restarts only if the game isn't over and none of the
	 * three calling panels is visible.
	 */
	void startMainCounter() {
		counter.cancel();
		if (!Global.isGameOver
				&& ((callingBackgroundOne.getVisibility() != 0)
						&& (callingBackgroundTwo.getVisibility() != 0) && (callingBackgroundThree
							.getVisibility() != 0))) {
			
			counter.start();
		}
	}

	/**
	 * An enabled format button is yellow on the selected background. A disabled one is white on
	 * the disabled background.
	 */
	void MyFormatButtonenabled(int ViewID, boolean isClickable) {
		if (isClickable) {
			((Button) findViewById(ViewID)).setTextColor(Color.YELLOW);
			((Button) findViewById(ViewID)).setEnabled(true);
			((Button) findViewById(ViewID))
					.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
		} else {
			((Button) findViewById(ViewID)).setTextColor(Color.WHITE);
			((Button) findViewById(ViewID)).setEnabled(false);
			((Button) findViewById(ViewID))
					.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);
		}
	}

	void defaultstateFormatButtonStates() {
		MyFormatButtonenabled(formatOneButton.getId(), false );
		MyFormatButtonenabled(formatTwoButton.getId(),  false );
		MyFormatButtonenabled(formatThreeButton.getId(), false  );
		MyFormatButtonenabled(formatFourButton.getId(),  false );
		MyFormatButtonenabled(formatOneButtonSecondTicket.getId(), false  );
		MyFormatButtonenabled(formatTwoButtonSecondTicket.getId(),  false );
		MyFormatButtonenabled(formatThreeButtonSecondTicket.getId(), false );
		MyFormatButtonenabled(formatFourButtonSecondTicket.getId(), false  );
	}

}
