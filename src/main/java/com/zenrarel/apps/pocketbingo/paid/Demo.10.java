package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import java.util.ArrayList;

public class Demo extends Activity {

	public AudioPlayer audioPlayer;

	ArrayList<ImageView> list1_imageView;
	ArrayList<TextView> list1_textView;
	private final int[] botNamesSounds;

	Typeface ticketStyle;

	ImageView computerThree;
	ImageView computerFour;
	ImageView computerFive;
	ImageView computerSix;
	ImageView computerSeven;
	ImageView computerEight;
	ImageView computerNine;

	private SharedPreferences settings;
	private int mNumberCount;
	private int mTotalSeconds;
	private boolean disableBackButton;

	private boolean isSoundDisabled_;

	private Handler callingFormatsHandler;

	Button disabledCallButton;
	Button disabledCallButtonOne;

	View callingBackgroundOne;
	ImageView disqualifiedStampOne;
	ImageView disqualifiedStampTwo;
	View callingBackgroundTwo;

	private int[][] mChoosenTicketOne;
	private int calledTicket;

	Button formatTwoButton;
	Button formatThreeButton;
	Button formatFourButton;
	Button formatOneButton;

	private boolean isCalledOne;
	private boolean isCalledTwo;

	MyCount counter;
	private int player;

	Button formatOneButtonSecondTicket;
	Button formatTwoButtonSecondTicket;
	Button formatThreeButtonSecondTicket;
	Button formatFourButtonSecondTicket;

	Button callButtonOne;
	Button callButtonTwo;

	private String whoCalled;

	// layoutarray[0] = verify (checking) layout
	// layoutarray[1] = bingo layout
	// layoutarray[2] = jackpot layout
	// layoutarray[3] = disqualified layout
	int[] layoutarray = { R.layout.verifylayout, R.layout.bingolayout, R.layout.jackpotlayout,
			R.layout.disqualifiedlayout };

	View layout;

	Context mContext; // context

	ImageView redBulletOne;
	ImageView redBulletTwo;
	ImageView redBulletThree;
	ImageView redBulletFour;
	ImageView redBulletFive;
	ImageView redBulletSix;
	ImageView redBulletSeven;
	ImageView redBulletEight;
	ImageView redBulletNine;

	ImageView greenBulletOne;
	ImageView greenBulletTwo;
	ImageView greenBulletThree;
	ImageView greenBulletFour;
	ImageView greenBulletFive;
	ImageView greenBulletSix;
	ImageView greenBulletSeven;
	ImageView greenBulletEight;
	ImageView greenBulletNine;

	ImageView yellowBulletOne;
	ImageView yellowBulletTwo;
	ImageView yellowBulletThree;
	ImageView yellowBulletFour;
	ImageView yellowBulletFive;
	ImageView yellowBulletSix;
	ImageView yellowBulletSeven;
	ImageView yellowBulletEight;
	ImageView yellowBulletNine;

	ImageView blueBulletOne;
	ImageView blueBulletTwo;
	ImageView blueBulletThree;
	ImageView blueBulletFour;
	ImageView blueBulletFive;
	ImageView blueBulletSix;
	ImageView blueBulletSeven;
	ImageView blueBulletEight;
	ImageView blueBulletNine;

	/**
	 * Format four is disabled once early five, bulls eye or corners is done, whatever format was
	 * called. Formats three and two are disabled only when that format was the one called. Both
	 * tickets are always changed together.
	 */
	private final void setDisabledButtonsforcalledFormats() {
		if (Global.isEarlyFiveDone || Global.isBullsEyeDone || Global.isCornersDone) {
			formatFourButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);

			formatFourButton.setTextColor(Color.WHITE);
			formatFourButtonSecondTicket.setTextColor(Color.WHITE);

			formatFourButton.setEnabled(false);
			formatFourButtonSecondTicket.setEnabled(false);
		}

		if ((Global.isAnyLineDone || Global.isAnyTwoLinesDone || Global.isBottomLineDone
				|| Global.isMiddleLineDone || Global.isTopLineDone)
				&& Global.formatThree.equalsIgnoreCase(Global.formatCalled)) {

			formatThreeButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);

			formatThreeButton.setTextColor(Color.WHITE);
			formatThreeButtonSecondTicket.setTextColor(Color.WHITE);

			formatThreeButton.setEnabled(false);
			formatThreeButtonSecondTicket.setEnabled(false);
		}

		if ((Global.isAnyLineDone || Global.isAnyTwoLinesDone || Global.isBottomLineDone
				|| Global.isMiddleLineDone || Global.isTopLineDone)
				&& Global.formatTwo.equalsIgnoreCase(Global.formatCalled)) {
			formatTwoButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);

			formatTwoButton.setTextColor(Color.WHITE);
			formatTwoButtonSecondTicket.setTextColor(Color.WHITE);

			formatTwoButton.setEnabled(false);
			formatTwoButtonSecondTicket.setEnabled(false);
		}
	}

	/***************************************************************************************************************************************
	 * ***************************************************OnResume********************************
	 * ***********************************************************************
	 ****************************************************************************************************************************************/

	public void onResume() {
		super.onResume();

		Global.skipCount++;
		setupAd();

		// The countdown resumes only while the game is running and neither calling panel is
		// showing.
		if (!Global.isGameOver && callingBackgroundOne.getVisibility() != View.VISIBLE
				&& callingBackgroundTwo.getVisibility() != View.VISIBLE) {
			startMainCounter();
		} else if (Global.isGameOver) {
			finish();
		}
		// Falls back to 50 when no amount has been stored.
		Global.playerCurrentAmount = settings.getFloat("playerCurrentAmount", 50);
		// Rounds to one decimal place with half-to-even. Example: 12.34 becomes 12.3, and 12.25
		// becomes 12.2.
		Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount * 10.0) / 10.0);
		// GameState 0 is normal play and 1 is the checking animation. Any other value resumes the
		// matching post-check layout.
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

	/**************************************************
	 * OnResume ends here----------------------------------------------------------------------------------------------
	 */

	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
		// Saved so the remaining time survives the pause.
		Global.savedSeconds = mTotalSeconds;

		Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount * 10.0) / 10.0);

		// During an animation state the pending message 6 and 7 steps are removed. On resume,
		// PreaddMyLayout or PostaddMyLayout posts them again.
		if (Global.GameState != 0) {
			audioPlayer.releaseMediaPlayers();
			callingFormatsHandler.removeMessages(6);
			callingFormatsHandler.removeMessages(7);
		} else {
			counter.cancel();
		}
	}

	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	/**
	 * The analytics session is closed and the players released before super.onStop().
	 */
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}

	private final void newstartDisqualifiedAnim() {

		disableBackButton = true;
		// A bot's invalid call is acted on only once mNumberCount is above 2. A human's invalid
		// call always is.
		if ((mNumberCount > 2 && whoCalled.equalsIgnoreCase("bot"))
				|| whoCalled.equalsIgnoreCase("human")) {

			audioPlayer.releaseMediaPlayers();
			((TextView) findViewById(R.id.invalid_text)).setText("Invalid " + Global.formatCalled
					+ " call");

			if (whoCalled.equalsIgnoreCase("bot")) {
				// player must be a valid index into botNamesSounds and Global.botNames.
				playAudio(botNamesSounds[player]);
				displayDisqualifiedBot(player);

				((TextView) findViewById(R.id.invalid_text)).setTypeface(ticketStyle);

				Message msg = new Message();
				msg.what = 5;
				// Message 5 follows up the bot disqualification after 1 second.
				callingFormatsHandler.sendMessageDelayed(msg, 1000);
				((TextView) findViewById(R.id.disqualified_text)).setText(Global.botNames[player]
						+ " is disqualified");
			} else {
				((TextView) findViewById(R.id.disqualified_text)).setText("You are disqualified");
			}
			((TextView) findViewById(R.id.disqualified_text)).setTypeface(ticketStyle);

			callingBackgroundOne.setVisibility(View.GONE);
			callingBackgroundTwo.setVisibility(View.GONE);

			// Ticket penalties for a human call are skipped once the full house is done.
			if (whoCalled.equalsIgnoreCase("human") && !Global.isFullHouseDone) {

				FlurryAgent.onEvent("Invalid call", null);
				if (calledTicket == 1) {
					disqualifiedStampOne.setVisibility(View.VISIBLE);
					disabledCallButtonOne.setVisibility(View.VISIBLE);
					callButtonOne.setVisibility(View.GONE);
				} else if (calledTicket == 2) {
					disabledCallButton.setVisibility(View.VISIBLE);
					disqualifiedStampTwo.setVisibility(View.VISIBLE);
					callButtonTwo.setVisibility(View.GONE);
				}

				// The game ends only when every playing ticket is stamped: both stamps, or the
				// first stamp in a one-ticket game.
				if ((disqualifiedStampOne.getVisibility() == View.VISIBLE && disqualifiedStampTwo
						.getVisibility() == View.VISIBLE)
						|| (Global.numberOfPlayingTickets == 1 && disqualifiedStampOne
								.getVisibility() == View.VISIBLE)) {
					playAudio(R.raw.disqualified);
					Global.isGameOver = true;
					counter.cancel();
				}

				else
					playAudio(R.raw.ticketcancel);

			}
			Global.savedSeconds = mTotalSeconds;
			counter.cancel();
			// Marks the called ticket as already used for a call.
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

	/**
	 * Must run while player still indexes the disqualified bot. Example: with 4 players and player
	 * = 1, slots 2 and 3 move to 1 and 2 and the count drops to 3. Slot 3 keeps its old data but
	 * falls outside the count.
	 */
	private final void afterBotDisqualifiedAnim() {

		// Shift the remaining bots down over the disqualified one
		for (int p = player; p < Global.numberOfPlayers - 1; p++) {
			for (int rr = 0; rr < 3; rr++) {
				for (int cc = 0; cc < 9; cc++) {
					Global.computerTicket[p][rr][cc] = Global.computerTicket[p + 1][rr][cc];
					Global.changingComputerTicket[p][rr][cc] = Global.changingComputerTicket[p + 1][rr][cc];
				}
			}
			Global.botNames[p] = Global.botNames[p + 1];
		}
		Global.numberOfPlayers--;
	}

	private void playAudio(int audioId) {
		if (!isSoundDisabled_)
			audioPlayer.playAudio(getBaseContext(), audioId);

	}

	private void playAudioSingle(int audioId) {
		if (!isSoundDisabled_)
			audioPlayer.playAudioSingle(getBaseContext(), audioId);

	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public void setupAd() {

	}

	public boolean onKeyDown1(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			Intent intent = new Intent(Demo.this, PauseScreen.class);
			startActivity(intent);

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means a held key ends the game once, not on every repeat.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			try {
				Global.savedSeconds = mTotalSeconds;
				counter.cancel();
				// Leaving with back counts as ending the game, so onResume finishes instead of
				// resuming.
				Global.isGameOver = true;
				Global.showIntestAds = true;
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			list1_textView.clear();
			list1_imageView.clear();
			finish();
		}
		// The event still goes to super after finish().
		return super.onKeyDown(keyCode, event);
	}

	private final void freeResourceMemory() {

		formatTwoButton.setBackgroundResource(android.R.color.transparent);
		formatTwoButtonSecondTicket.setBackgroundResource(android.R.color.transparent);

		formatThreeButton.setBackgroundResource(android.R.color.transparent);
		formatThreeButtonSecondTicket.setBackgroundResource(android.R.color.transparent);

		formatFourButton.setBackgroundResource(android.R.color.transparent);
		formatFourButtonSecondTicket.setBackgroundResource(android.R.color.transparent);

		formatOneButton.setBackgroundResource(android.R.color.transparent);
		formatOneButtonSecondTicket.setBackgroundResource(android.R.color.transparent);

		callButtonOne.setBackgroundResource(android.R.color.transparent);
		callButtonTwo.setBackgroundResource(android.R.color.transparent);

		// After this call these views are null and must not be used again.
		computerThree = null;
		computerFour = null;
		computerFive = null;
		computerSix = null;
		computerSeven = null;
		computerEight = null;
		computerNine = null;

		redBulletOne = null;
		redBulletTwo = null;
		redBulletThree = null;
		redBulletFour = null;
		redBulletFive = null;
		redBulletSix = null;
		redBulletSeven = null;
		redBulletEight = null;
		redBulletNine = null;

		greenBulletOne = null;
		greenBulletTwo = null;
		greenBulletThree = null;
		greenBulletFour = null;
		greenBulletFive = null;
		greenBulletSix = null;
		greenBulletSeven = null;
		greenBulletEight = null;
		greenBulletNine = null;

		yellowBulletOne = null;
		yellowBulletTwo = null;
		yellowBulletThree = null;
		yellowBulletFour = null;
		yellowBulletFive = null;
		yellowBulletSix = null;
		yellowBulletSeven = null;
		yellowBulletEight = null;
		yellowBulletNine = null;

		blueBulletOne = null;
		blueBulletTwo = null;
		blueBulletThree = null;
		blueBulletFour = null;
		blueBulletFive = null;
		blueBulletSix = null;
		blueBulletSeven = null;
		blueBulletEight = null;
		blueBulletNine = null;

		System.gc();
	}

	public class MyAdapterOne extends BaseAdapter {
		private Context context;
		int parentHeight;
		int parentWidth;

		public MyAdapterOne(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// 3 rows of 9 cells
			return 27;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView ticketTv;

			if (convertView == null) {
				ticketTv = new TextView(context);
			} else {
				ticketTv = (TextView) convertView;
			}
			ticketTv.setTextColor(Color.WHITE);
			ticketTv.setTextSize(19);
			ticketTv.setTypeface(ticketStyle);
			// Position maps row-major onto the 3x9 ticket. Example: position 20 gives row 20 / 9 =
			// 2 and column 20 % 9 = 2.
			String ticketNumber = Integer.toString(mChoosenTicketOne[position / 9][position % 9]);
			// Each cell takes a third of the grid height and a ninth of its width, so the parent
			// must already be laid out.
			ticketTv.setHeight((parent).getHeight() / 3);
			ticketTv.setWidth((parent).getWidth() / 9);

			ticketTv.setGravity(Gravity.CENTER);
			// A zero cell is an empty square, so no text is set for it.
			if (!ticketNumber.equalsIgnoreCase("0")) {

				ticketTv.setText("" + ticketNumber);
			}
			return ticketTv;
		}

	}

	// Animation while checking bingo
	/***************************************************************************************************************************************
	 **************************** GAME STATE 1
	 ****************************************************************************************************************************************/
	void PreaddMyLayout(int whichlayout) {

		playAudio(R.raw.checking);
		counter.cancel();

		// Stored globally so onResume can re-enter the checking state after a pause.
		Global.GameState = 1;

		disableButtonWhileAnimation();

		Global.whichlayout = whichlayout;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(layoutarray[0], null);

		ProgressBar bar = (ProgressBar) layout.findViewById(R.id.progress_small);

		((TextView) layout.findViewById(R.id.checking_text1)).setTypeface(ticketStyle);
		((TextView) layout.findViewById(R.id.checking_text2)).setTypeface(ticketStyle);
		if (whoCalled.equalsIgnoreCase("Bot")) {
			((TextView) layout.findViewById(R.id.checking_text2)).setText(Global.botNames[player]
					+ " called " + Global.formatCalled);
		} else {
			((TextView) layout.findViewById(R.id.checking_text2)).setText("You called "
					+ Global.formatCalled);
		}
		((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
		((LinearLayout) findViewById(R.id.animation_layout)).addView(layout);

		Message msg1 = new Message();
		msg1.what = 6;
		// Message 6 ends the checking animation after 4 seconds.
		callingFormatsHandler.sendMessageDelayed(msg1, 4000);

	}

	/***************************************************************************************************************************************
	 **************************** GAME STATE 1 ENDS HERE
	 ****************************************************************************************************************************************/

	// Animation after checking bingo
	void PostaddMyLayout(int whichlayout) {

		Global.GameState = whichlayout;

		if (whichlayout != 0) {
			// GameState 2, 3 and 4 map to layoutarray indexes 1, 2 and 3 (bingo, jackpot,
			// disqualified).
			Global.whichlayout = whichlayout - 1;
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(layoutarray[Global.whichlayout], null);
			((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
			((LinearLayout) findViewById(R.id.animation_layout)).addView(layout);

			Message msg1 = new Message();
			msg1.what = 7;
			// Message 7 ends the result animation after 4 seconds.
			callingFormatsHandler.sendMessageDelayed(msg1, 4000);

			// State 1 only shows the layout. States 2 to 4 also start their own animation.
			if (Global.GameState != 1) {

				if (Global.GameState == 2) {
					startPayoutAnimation();
				} else if (Global.GameState == 3) {

					startJackpotAnimation();
				} else if (Global.GameState == 4) {

					newstartDisqualifiedAnim();
				}

			}
		}

		// The countdown is cancelled on every call, including when whichlayout is 0.
		counter.cancel();

	}

	void removeMyLayout() {
		((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
	}

	private final void disableButtonWhileAnimation() {
	}

	private final void enableButtonAfterAnimation() {
	}

	void startMainCounter() {
		// The countdown is cancelled before any restart. It restarts only under the same guard
		// onResume uses.
		counter.cancel();

		if (!Global.isGameOver && callingBackgroundOne.getVisibility() != View.VISIBLE
				&& callingBackgroundTwo.getVisibility() != View.VISIBLE) {
			counter.start();
		}
	}

}
