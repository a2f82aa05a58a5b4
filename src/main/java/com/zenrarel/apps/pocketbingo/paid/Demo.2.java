package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Demo extends Activity {

	ArrayList<Integer> imageIDs = new ArrayList<Integer>();

	int position_value, touchpoint, changing_position_value;

	MyCount counter;

	// Used for main timer
	private final int TOTAL_NUMBERS = 90;
	private int mNumberCount = 0;

	private int mTotalSeconds = 1;

	// Variables for each paidcard
	private int[][] mChoosenTicketOne = new int[3][9];
	private int[][] mChoosenTicketTwo = new int[3][9];
	private int[][] mChoosenTicket = new int[3][9];

	/**
	 * Working copies of the tickets: a cell becomes 0 when marked and gets its number back when
	 * unmarked.
	 */
	private int[][] mChangingChoosenTicketOne = new int[3][9];
	private int[][] mChangingChoosenTicketTwo = new int[3][9];
	private int[][] mChangingChoosenTicket = new int[3][9];

	// Variables used for Formats Calculation
	private final int NUMBER_OF_RULES = 4;
	private int mFormatNumberOne = 0;
	private int mFormatNumberTwo = 1;
	private int mFormatNumberThree = 2;
	private int mFormatNumberFour = 3;
	private int calledTicket = 0;
	// flag variable for each format
	private boolean mFullHouseDone = false;
	private boolean mTopLineDone = false;
	private boolean mMiddleLineDone = false;
	private boolean mBottomLineDone = false;
	private boolean mAnyLineDone = false;
	private boolean mAnyTwoLinesDone = false;
	private boolean mCornersDone = false;
	private boolean mBullsEyeDone = false;
	private boolean mEarlyFiveDone = false;

	// Message codes used for common animation
	private final int SHUT_NUMBER_ANIMATION = 8;
	private final int COMMON_PRE_ANIMATION = 6;
	private final int COMMON_ANIMATION_STOP = 7;
	// Message codes and delays used for auto-hide layout of message on playboard
	private final int FORMATS_GONE = 0;
	private final int DISQUALIFIED_GONE = 1;
	private final int JACKPOT_GONE = 2;
	private final int PAYOUT_GONE = 3;
	private final int GAME_GONE = 4;
	private final int PLAY_BOT_DISQUALIFIED = 5;
	private final int PLAY_BOT_DISQUALIFIED_TIME = 1000;
	private final int FORMATS_GONE_TIME = 500;
	private final int DISQUALIFIED_GONE_TIME = 5000;
	private final int PAYOUT_GONE_TIME = 5000;
	private final int JACKPOT_GONE_TIME = 5000;
	private final int GAME_GONE_TIME = 4500;
	// Message code and delay used for bot/Mate call board
	private final int BOTCALLED_GONE = 5;
	private final int BOTCALLED_GONE_TIME = 5000;

	private String whoCalled = "bots";
	// Short chat messages for bots
	private final String[] botMessages = { "LOL", "BRB", "WTG", "woo hoo",
			"ooh!", "yuppie", "3 to go" };

	// Arrays used for determining nearing formats
	private boolean[] isFullHouseNear = new boolean[9];
	private boolean[] isTopLineNear = new boolean[9];
	private boolean[] isMiddleLineNear = new boolean[9];
	private boolean[] isBottomLineNear = new boolean[9];
	private boolean[] isCornersNear = new boolean[9];
	private boolean[] isBullsEyeNear = new boolean[9];
	private boolean[] isEarlyFiveNear = new boolean[9];
	private boolean[] isAnyLineNear = new boolean[9];
	private boolean[] isAnyTwoLinesNear = new boolean[9];
	private ArrayList<String> formatsCompleted = new ArrayList<String>();
	private String nearingFormat = "Corners";

	// checks whether animation is going or not
	private boolean isanimationGoing = false;
	private boolean isBotCalled = false;

	Button showBoardButton, soundButton, pauseButton, callButtonOne,
			callButtonTwo, ballAnimation;
	Button formatOneButton, formatTwoButton, formatThreeButton,
			formatFourButton, formatOneButtonSecondTicket,
			formatTwoButtonSecondTicket, formatThreeButtonSecondTicket,
			formatFourButtonSecondTicket;
	TextView ruleOneAmountTv, ruleTwoAmountTv, ruleThreeAmountTv,
			ruleFourAmountTv, jackpotValueTv, ruleOneTv, ruleTwoTv,
			ruleThreeTv, ruleFourTv;
	TextView oneDollarTv, twoDollarTv;
	EditText gameHistory;
	TextView invalidPlayer;
	View callingBackgroundOne, callingBackgroundTwo;
	ImageView signalOne, signalTwo, signalThree, signalFour, signalFive,
			signalSix, signalSeven, signalEight, signalNine, signalTen;
	ImageView greenBulletZero, greenBulletOne, greenBulletTwo,
			greenBulletThree, greenBulletFour, greenBulletFive, greenBulletSix,
			greenBulletSeven, greenBulletEight, greenBulletNine,
			greenBulletTen, redBulletZero, redBulletOne, redBulletTwo,
			redBulletThree, redBulletFour, redBulletFive, redBulletSix,
			redBulletSeven, redBulletEight, redBulletNine, redBulletTen,
			yellowBulletZero, yellowBulletOne, yellowBulletTwo,
			yellowBulletThree, yellowBulletFour, yellowBulletFive,
			yellowBulletSix, yellowBulletSeven, yellowBulletEight,
			yellowBulletNine, yellowBulletTen;

	public Demo() {
		blueBulletZero = null;
		blueBulletOne = null;
		blueBulletTwo = null;
		blueBulletThree = null;
		blueBulletFour = null;
		blueBulletFive = null;
		blueBulletSix = null;
		blueBulletSeven = null;
		blueBulletEight = null;
		blueBulletNine = null;
		blueBulletTen = null;
		disqualifiedStampOne = null;
		disqualifiedStampTwo = null;
		disabledTicket = null;
		allFormats = new String[] { "Full House", "Top Line", "Middle Line",
				"Bottom Line", "Corners", "Early Five", "Bulls Eye",
				"Any Line", "Any Two Lines" };
		// Index n-1 holds the sound for number n, matching TOTAL_NUMBERS. For example, number 17
		// plays R.raw.f17 from index 16.
		numberSounds = new int[] { R.raw.f1, R.raw.f2, R.raw.f3, R.raw.f4,
				R.raw.f5, R.raw.f6, R.raw.f7, R.raw.f8, R.raw.f9, R.raw.f10,
				R.raw.f11, R.raw.f12, R.raw.f13, R.raw.f14, R.raw.f15,
				R.raw.f16, R.raw.f17, R.raw.f18, R.raw.f19, R.raw.f20,
				R.raw.f21, R.raw.f22, R.raw.f23, R.raw.f24, R.raw.f25,
				R.raw.f26, R.raw.f27, R.raw.f28, R.raw.f29, R.raw.f30,
				R.raw.f31, R.raw.f32, R.raw.f33, R.raw.f34, R.raw.f35,
				R.raw.f36, R.raw.f37, R.raw.f38, R.raw.f39, R.raw.f40,
				R.raw.f41, R.raw.f42, R.raw.f43, R.raw.f44, R.raw.f45,
				R.raw.f46, R.raw.f47, R.raw.f48, R.raw.f49, R.raw.f50,
				R.raw.f51, R.raw.f52, R.raw.f53, R.raw.f54, R.raw.f55,
				R.raw.f56, R.raw.f57, R.raw.f58, R.raw.f59, R.raw.f60,
				R.raw.f61, R.raw.f62, R.raw.f63, R.raw.f64, R.raw.f65,
				R.raw.f66, R.raw.f67, R.raw.f68, R.raw.f69, R.raw.f70,
				R.raw.f71, R.raw.f72, R.raw.f73, R.raw.f74, R.raw.f75,
				R.raw.f76, R.raw.f77, R.raw.f78, R.raw.f79, R.raw.f80,
				R.raw.f81, R.raw.f82, R.raw.f83, R.raw.f84, R.raw.f85,
				R.raw.f86, R.raw.f87, R.raw.f88, R.raw.f89, R.raw.f90 };
		botNamesSounds = new int[] { R.raw.abby, R.raw.adam, R.raw.amy,
				R.raw.andrew, R.raw.anna, R.raw.ben, R.raw.sam, R.raw.tim,
				R.raw.tyler };
		disabledCallButton = null;
		disabledCallButtonOne = null;
		botCallingCheckCounter = 0;
		isSoundDisabled_ = false;
		standardImage = null;
		goldImage = null;
		platinumImage = null;
		disableBackButton = false;
		redAvatarCount = 0;

		callingFormatsHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case FORMATS_GONE:

					// calledTicket selects which ticket's calling background to hide. Any value
					// other than 1 or 2 hides neither.
					if (calledTicket == 1) {
						callingBackgroundOne.setVisibility(View.GONE);
					} else if (calledTicket == 2) {
						callingBackgroundTwo.setVisibility(View.GONE);
					}

					// The counter is cancelled even when it is not restarted, so the clock stays
					// stopped while either calling background is still visible.
					counter.cancel();

					// The main counter resumes only once both calling backgrounds are hidden and
					// the game is still running.
					if (!Global.isGameOver
							&& callingBackgroundOne.getVisibility() != View.VISIBLE
							&& callingBackgroundTwo.getVisibility() != View.VISIBLE) {
						startMainCounter();
					}

					break;
				case PAYOUT_GONE: {

					isanimationGoing = false;
					disableBackButton = false;
					break;
				}
				case GAME_GONE:
					Global.isGameOver = true;
					isanimationGoing = false;
					break;
				case PLAY_BOT_DISQUALIFIED: {
					playAudio(R.raw.bot_disqualified);
					break;
				}
				case COMMON_PRE_ANIMATION: {

					PostaddMyLayout(Global.whichlayout);

					break;
				}
				case COMMON_ANIMATION_STOP:

					removeMyLayout();

					enableButtonAfterAnimation();
					counter.cancel();

					if (!Global.isGameOver) {

						startMainCounter();

					} else {
						isanimationGoing = false;
						Global.isGameOver = true;
						counter.cancel();

						// The dialog cannot be cancelled, so the activity ends only through the OK
						// button.
						AlertDialog.Builder builder = new AlertDialog.Builder(
								Demo.this);
						builder.setMessage("Demo Mode finished !!")
								.setCancelable(false)
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {
												finish();
											}
										});
						AlertDialog alert = builder.create();
						alert.show();

					}
					// This check must run before GameState is reset to 0 below, or the
					// bot-disqualified follow-up would never fire.
					if (whoCalled.equalsIgnoreCase("Bot")
							&& Global.GameState == 4) {
						afterBotDisqualifiedAnim();
					}
					Global.GameState = 0;
					break;
				default:
					break;
				}

				// The base handler is still called after every code, including unknown ones.
				super.handleMessage(msg);
			}
		};

		// Marks or unmarks a number on the first ticket when touched
		grid1listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touchpoint = imageIDs.indexOf(v.getId());
					int row = touchpoint / 9;
					int col = touchpoint % 9;
					// A grid index maps to the 3x9 ticket row-major, so index 20 gives row 2,
					// column 2. Every touched view's id must appear in imageIDs in that order.
					position_value = mChoosenTicketOne[row][col];
					changing_position_value = mChangingChoosenTicketOne[row][col];
					// Touches are ignored on blank cells (value 0) and on a disqualified ticket.
					// While GameState is 0 and the second ticket's calling background is showing,
					// this ticket is locked.
					if ((Global.GameState != 0 || callingBackgroundTwo
							.getVisibility() != View.VISIBLE)
							&& mChoosenTicketOne[row][col] != 0
							&& disqualifiedStampOne.getVisibility() == View.GONE) {
						// A non-zero entry in the changing copy means the cell is unmarked.
						// Marking zeroes it and records the number in Global.markedNumbers.
						if (mChangingChoosenTicketOne[row][col] != 0) {
							((ImageView) v)
									.setImageResource(Global.dauberImages[Global.selectedDauber]);
							mChangingChoosenTicketOne[row][col] = 0;
							Global.markedNumbers.add(Integer
									.valueOf(mChoosenTicketOne[row][col]));
						} else if (!Global.calledOutNumbers
								.contains(mChoosenTicketOne[row][col])) {
							((ImageView) v)
									.setImageResource(R.drawable.transparent_dot);
							mChangingChoosenTicketOne[row][col] = mChoosenTicketOne[row][col];
							Global.markedNumbers.remove(Integer
									.valueOf(mChoosenTicketOne[row][col]));
						}
					}
				}
				// Returning false leaves the touch unconsumed, so other handlers on the view still
				// receive it.
				return false;
			}
		};

		// Marks or unmarks a number on the second ticket when touched
		grid2listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touchpoint = imageIDs.indexOf(v.getId());
					int row = touchpoint / 9;
					int col = touchpoint % 9;
					position_value = mChoosenTicketTwo[row][col];
					changing_position_value = mChangingChoosenTicketTwo[row][col];
					// Mirror of the first ticket's rule: this ticket is locked while GameState is
					// 0 and the first ticket's calling background is showing.
					if ((Global.GameState != 0 || callingBackgroundOne
							.getVisibility() != View.VISIBLE)
							&& mChoosenTicketTwo[row][col] != 0
							&& disqualifiedStampTwo.getVisibility() == View.GONE) {
						if (mChangingChoosenTicketTwo[row][col] != 0) {
							((ImageView) v)
									.setImageResource(Global.dauberImages[Global.selectedDauber]);
							mChangingChoosenTicketTwo[row][col] = 0;
							Global.markedNumbers.add(Integer
									.valueOf(mChoosenTicketTwo[row][col]));
						} else if (!Global.calledOutNumbers
								.contains(mChoosenTicketTwo[row][col])) {
							((ImageView) v)
									.setImageResource(R.drawable.transparent_dot);
							mChangingChoosenTicketTwo[row][col] = mChoosenTicketTwo[row][col];
							Global.markedNumbers.remove(Integer
									.valueOf(mChoosenTicketTwo[row][col]));
						}
					}
				}
				return false;
			}
		};
	}

}
