package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * This activity runs one bingo game. It loads settings and stats, copies the chosen and bot
 * tickets, shuffles bot names, starts the game timer and lays out one to three ticket grids.
 */
public class GameScreen extends Activity {

	private ScrollView mTicketScroller;
	Button ballAnimation;

	TextView calledNumberOne;
	TextView calledNumberTwo;
	TextView calledNumberThree;
	TextView calledNumberFour;
	TextView calledNumberFive;

	View callingBackgroundOne;
	View callingBackgroundTwo;
	View callingBackgroundThree;
	private View disQualifiedBotOne;
	private View disQualifiedBotTwo;
	private View disQualifiedBotThree;
	private View disQualifiedBotFour;
	private View disQualifiedBotFive;
	private View disQualifiedBotSix;
	private View disQualifiedBotSeven;
	private View disQualifiedBotEight;
	private View disQualifiedBotNine;
	private View disQualifiedBotTen;

	ImageView disqualifiedStampOne;
	ImageView disqualifiedStampTwo;
	ImageView disqualifiedStampThree;
	Button disabledCallButton;
	ImageView disabledTicket;
	Button disabledCallButtonOne;
	Button disabledCallButtonThree;

	TextView oneDollarTv;
	TextView twoDollarTv;
	TextView jackpotValueTv;
	EditText gameHistory;
	Button soundButton;
	TextView ruleOneTv;
	TextView ruleOneAmountTv;
	TextView ruleTwoTv;
	TextView ruleTwoAmountTv;
	TextView ruleThreeTv;
	TextView ruleThreeAmountTv;
	TextView ruleFourTv;
	TextView ruleFourAmountTv;
	TextView ballCount;

	ImageView redAvatar;
	ImageView whiteAvatar;

	Typeface ticketStyle;
	Typeface timeStyle;

	LinearLayout linearLayout;
	LinearLayout linearLayout1;
	LinearLayout linearLayout_lower;
	LinearLayout linearLayout_lower1;
	LinearLayout linearLayout_third;
	LinearLayout linearLayout_third1;

	private float currentGameWinnings;

	private int mWidth;
	private int mHeight;
	private int mNumberCount;
	/**
	 * These hold 3 rows by 9 columns copied from the flat Global ticket chosen through the intent.
	 */
	private int[][] mChoosenTicketOne;
	private int[][] mChoosenTicketTwo;
	private int[][] mChoosenTicketThree;

	/**
	 * These are working copies of the chosen tickets. They start equal to them in onCreate.
	 */
	private int[][] mChangingChoosenTicketOne;
	private int[][] mChangingChoosenTicketTwo;
	private int[][] mChangingChoosenTicketThree;

	private int mFormatNumberOne;

	private boolean isCalledOne, isCalledTwo, isCalledThree;

	private int CHOOSEN_TICKET, CHOOSEN_TICKET_TWO, CHOOSEN_TICKET_THREE;

	MyCount counter;
	private int eventsDisplayInterval;

	private SharedPreferences settings;
	SharedPreferences.Editor editor;
	private int totalFullHouseWins;
	private int totalTopLineWins;
	private int totalBottomLineWins;
	private int totalMiddleLineWins;
	private int totalEarlyFiveWins;
	private int totalCornersWins;
	private int totalAnyLineWins;
	private int totalAnyTwoLinesWins;
	private int totalBullsEyeWins;
	private int totalJackpotWins;
	private boolean isSoundDisabled_;
	private int totalGamesPlayed;
	private ImageView standardImage;
	private ImageView goldImage;
	private ImageView platinumImage;
	Context mContext;

	/**
	 * Audioplayer Object.
	 */
	public AudioPlayer audioPlayer;

	/**
	 * This field is indexed 0 to 3 at the start of a game.
	 */
	private final String[] chatMessageStarting;

	/**
	 * Bot Names sound.
	 */
	private int[] botNamesSounds;


	/**
	 * This sets up the whole game. The order matters: the layout must be set before any
	 * findViewById, and tickets are copied before the grids are built.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView(), which is why this comes
		// before the layout is chosen below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Changing activity to full screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// These are the default display's size in pixels. mHeight later decides whether the grids
		// shrink.
		mWidth = display.getWidth();
		mHeight = display.getHeight();

		float screenHeight = display.getHeight();

		// Screens 430 pixels tall or shorter get the very small layout.
		if (screenHeight > 430) {
			setContentView(R.layout.game_screen);
		} else {
			setContentView(R.layout.game_screen_vsmall);
		}
		mContext = GameScreen.this;
		Global.GameState = 0;
		// Only screens 530 pixels or taller change the spacers, to 8 and 7 pixels. Shorter screens
		// keep the layout's own heights.
		if (screenHeight < 530) {
		} else {
			View blankLayout1 = (View) findViewById(R.id.blank_layout1);
			blankLayout1.getLayoutParams().height = 8;
			View blankLayout2 = (View) findViewById(R.id.blank_layout2);
			blankLayout2.getLayoutParams().height = 7;
		}

		// All five winner slots start at "none" for the new game.
		Global.playerWon[0] = "none";
		Global.playerWon[1] = "none";
		Global.playerWon[2] = "none";
		Global.playerWon[3] = "none";
		Global.playerWon[4] = "none";

		this.audioPlayer = new AudioPlayer();
		audioPlayer.releaseMediaPlayers();

		this.standardImage = (ImageView) this.findViewById(R.id.standard_image);
		this.goldImage = (ImageView) this.findViewById(R.id.gold_image);
		this.platinumImage = (ImageView) this.findViewById(R.id.platinum_image);

		// Rooms 1 to 3 leave exactly one badge visible. Any other value leaves all three visible.
		switch (Global.rooms) {
			case 1:

				goldImage.setVisibility(View.GONE);
				platinumImage.setVisibility(View.GONE);
				break;
			case 2:

				standardImage.setVisibility(View.GONE);
				platinumImage.setVisibility(View.GONE);
				break;
			case 3:

				goldImage.setVisibility(View.GONE);
				standardImage.setVisibility(View.GONE);
				break;
			default:

		}
		this.currentGameWinnings = 0.0f;

		this.callingBackgroundOne = this.findViewById(R.id.calling_bg);
		this.callingBackgroundOne.setVisibility(View.GONE);

		this.callingBackgroundTwo = this.findViewById(R.id.calling_bg_two);
		this.callingBackgroundTwo.setVisibility(View.GONE);

		this.callingBackgroundThree = this.findViewById(R.id.calling_bg_three);
		this.callingBackgroundThree.setVisibility(View.GONE);

		this.disQualifiedBotOne = this.findViewById(R.id.disqualified_bot1);
		this.disQualifiedBotOne.setVisibility(View.GONE);

		this.disQualifiedBotTwo = this.findViewById(R.id.disqualified_bot2);
		this.disQualifiedBotTwo.setVisibility(View.GONE);

		this.disQualifiedBotThree = this.findViewById(R.id.disqualified_bot3);
		this.disQualifiedBotThree.setVisibility(View.GONE);

		this.disQualifiedBotFour = this.findViewById(R.id.disqualified_bot4);
		this.disQualifiedBotFour.setVisibility(View.GONE);

		this.disQualifiedBotFive = this.findViewById(R.id.disqualified_bot5);
		this.disQualifiedBotFive.setVisibility(View.GONE);

		this.disQualifiedBotSix = this.findViewById(R.id.disqualified_bot6);
		this.disQualifiedBotSix.setVisibility(View.GONE);

		this.disQualifiedBotSeven = this.findViewById(R.id.disqualified_bot7);
		this.disQualifiedBotSeven.setVisibility(View.GONE);

		this.disQualifiedBotEight = this.findViewById(R.id.disqualified_bot8);
		this.disQualifiedBotEight.setVisibility(View.GONE);

		this.disQualifiedBotNine = this.findViewById(R.id.disqualified_bot9);
		this.disQualifiedBotNine.setVisibility(View.GONE);

		this.disQualifiedBotTen = this.findViewById(R.id.disqualified_bot10);
		this.disQualifiedBotTen.setVisibility(View.GONE);

		this.disqualifiedStampOne = (ImageView) this.findViewById(R.id.disqualified_stamp1);
		this.disqualifiedStampTwo = (ImageView) this.findViewById(R.id.disqualified_stamp2);
		this.disqualifiedStampThree = (ImageView) this.findViewById(R.id.disqualified_stamp3);
		this.disqualifiedStampOne.setVisibility(View.GONE);
		this.disqualifiedStampTwo.setVisibility(View.GONE);
		this.disqualifiedStampThree.setVisibility(View.GONE);

		this.disabledCallButton = (Button) this.findViewById(R.id.disabled_call_btn);

		this.disabledCallButtonOne = (Button) this.findViewById(R.id.disabled_call_btn1);
		this.disabledCallButtonOne.setVisibility(View.GONE);
		this.disabledCallButtonThree = (Button) this.findViewById(R.id.disabled_call_btn3);
		this.disabledCallButtonThree.setVisibility(View.GONE);


		this.redAvatar = (ImageView) this.findViewById(R.id.avatar_red);
		this.whiteAvatar = (ImageView) this.findViewById(R.id.avatar_white);

		// All three calling flags start true at the beginning of a game.
		this.isCalledOne = true;
		this.isCalledTwo = true;
		this.isCalledThree = true;

		// Mode 0 is Context.MODE_PRIVATE.
		this.settings = this.getSharedPreferences("PocketbingoPref", 0);
		this.editor = this.settings.edit();

		Global.formatTwo = this.settings.getString("ruleTwo", "Top Line");
		Global.formatThree = this.settings.getString("ruleThree", "Middle Line");
		Global.formatFour = this.settings.getString("ruleFour", "Corners");

		this.isSoundDisabled_ = this.settings.getBoolean("isSoundDisabled_", false);

		this.totalFullHouseWins = this.settings.getInt("totalFullHouseWins", 0);
		this.totalTopLineWins = this.settings.getInt("totalTopLineWins", 0);
		this.totalMiddleLineWins = this.settings.getInt("totalMiddleLineWins", 0);
		this.totalBottomLineWins = this.settings.getInt("totalBottomLineWins", 0);

		this.totalEarlyFiveWins = this.settings.getInt("totalEarlyFiveWins", 0);
		this.totalCornersWins = this.settings.getInt("totalCornersWins", 0);
		this.totalBullsEyeWins = this.settings.getInt("totalBullsEyeWins", 0);
		this.totalAnyLineWins = this.settings.getInt("totalAnyLineWins", 0);
		this.totalAnyTwoLinesWins = this.settings.getInt("totalAnyTwoLinesWins", 0);
		this.totalJackpotWins = this.settings.getInt("totalJackpotWins", 0);
		Global.totalGameWinnings = this.settings.getFloat("totalGameWinnings", 0.0f);

		this.totalGamesPlayed = this.settings.getInt("totalGamesPlayed", 0);

		// The counter is bumped and committed on every onCreate, so each creation of this screen
		// counts as one more game played.
		totalGamesPlayed++;

		this.editor.putInt("totalGamesPlayed", totalGamesPlayed);
		this.editor.commit();

		// A first run with nothing stored starts the player at 50.
		Global.playerCurrentAmount = this.settings.getFloat("playerCurrentAmount", 50);



		Global.playingFormats[mFormatNumberOne] = 1;

		Global.selectedDauber = this.settings.getInt("selectedDauber", 1);


		this.ticketStyle = Typeface.createFromAsset(getAssets(), "fonts/maiandb.TTF");
		this.timeStyle = Typeface.createFromAsset(getAssets(), "fonts/digital_7.ttf");

		this.gameHistory = (EditText) this.findViewById(R.id.game_history);
		this.gameHistory.setTypeface(this.ticketStyle);
		this.ballAnimation = (Button) this.findViewById(R.id.animation);
		this.ballAnimation.setVisibility(View.GONE);

		this.calledNumberOne = (TextView) this.findViewById(R.id.called_number1);
		this.calledNumberOne.setTypeface(this.ticketStyle);

		this.calledNumberTwo = (TextView) this.findViewById(R.id.called_number2);
		this.calledNumberTwo.setTypeface(this.ticketStyle);

		this.calledNumberThree = (TextView) this.findViewById(R.id.called_number3);
		this.calledNumberThree.setTypeface(this.ticketStyle);

		this.calledNumberFour = (TextView) this.findViewById(R.id.called_number4);
		this.calledNumberFour.setTypeface(this.ticketStyle);

		this.calledNumberFive = (TextView) this.findViewById(R.id.called_number5);
		this.calledNumberFive.setTypeface(this.ticketStyle);

		this.ruleOneTv = (TextView) this.findViewById(R.id.rule1);
		this.ruleOneTv.setText("Full House");
		this.ruleOneTv.setTypeface(this.ticketStyle);

		this.ruleOneAmountTv = (TextView) this.findViewById(R.id.rule1_amount);
		// Float.toString gives one decimal, and the appended "0" makes it look like cents. For
		// example, 2.5f shows as "($2.50)" and 5.0f shows as "($5.00)".
		this.ruleOneAmountTv.setText("($" + Float.toString(Global.formatOnePrize) + "0)");
		this.ruleOneAmountTv.setTypeface(this.ticketStyle);

		this.ruleTwoTv = (TextView) this.findViewById(R.id.rule2);
		this.ruleTwoTv.setText(Global.formatTwo);
		this.ruleTwoTv.setTypeface(this.ticketStyle);

		this.ruleTwoAmountTv = (TextView) this.findViewById(R.id.rule2_amount);
		this.ruleTwoAmountTv.setText("($" + Float.toString(Global.formatTwoPrize) + "0)");
		this.ruleTwoAmountTv.setTypeface(this.ticketStyle);

		this.ruleThreeTv = (TextView) this.findViewById(R.id.rule3);
		this.ruleThreeTv.setText(Global.formatThree);
		this.ruleThreeTv.setTypeface(this.ticketStyle);

		this.ruleThreeAmountTv = (TextView) this.findViewById(R.id.rule3_amount);
		this.ruleThreeAmountTv.setText("($" + Float.toString(Global.formatThreePrize) + "0)");
		this.ruleThreeAmountTv.setTypeface(this.ticketStyle);

		this.ruleFourTv = (TextView) this.findViewById(R.id.rule4);
		this.ruleFourTv.setText(Global.formatFour);
		this.ruleFourTv.setTypeface(this.ticketStyle);

		this.ruleFourAmountTv = (TextView) this.findViewById(R.id.rule4_amount);
		this.ruleFourAmountTv.setText("($" + Float.toString(Global.formatFourPrize) + "0)");
		this.ruleFourAmountTv.setTypeface(this.ticketStyle);


		this.jackpotValueTv = (TextView) this.findViewById(R.id.jackpot_value);
		// The jackpot is rounded to one decimal with Math.rint, then padded with "0". For example,
		// 12.34 becomes 123.4, then 123, then 12.3, shown as "12.30". The rounded value is written
		// back to Global.
		Global.jackpotAmount = (float) (Math.rint(Global.jackpotAmount * 10d) / 10d);
		this.jackpotValueTv.setText(Global.jackpotAmount + "0");
		this.jackpotValueTv.setTypeface(this.ticketStyle);

		Intent intent = this.getIntent();

		// A missing extra yields 0. Like any value outside 1 to 6, it matches no case below and
		// leaves that ticket array untouched.
		CHOOSEN_TICKET = intent.getIntExtra("ticketChoosenOne", 0);
		CHOOSEN_TICKET_TWO = intent.getIntExtra("ticketChoosenTwo", 0);
		CHOOSEN_TICKET_THREE = intent.getIntExtra("ticketChoosenThree", 0);


		// The mChoosenTicket arrays must already be allocated as 3 x 9, or these writes throw.
		switch (CHOOSEN_TICKET) {

			case 1:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						// The ticket is stored flat in row-major order, 27 values long. Row i,
						// column j is at i * 9 + j, so row 2, column 3 is index 21.
						mChoosenTicketOne[i][j] = Global.ticketOne[i * 9 + j];
					}
				}
				break;

			case 2:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketTwo[i * 9 + j];
					}
				}
				break;

			case 3:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketThree[i * 9 + j];
					}
				}
				break;

			case 4:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketFour[i * 9 + j];
					}
				}
				break;

			case 5:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketFive[i * 9 + j];
					}
				}
				break;

			case 6:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketSix[i * 9 + j];
					}
				}
				break;
		}

		switch (CHOOSEN_TICKET_TWO) {

			case 1:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketOne[i * 9 + j];
					}
				}
				break;

			case 2:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketTwo[i * 9 + j];
					}
				}
				break;

			case 3:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketThree[i * 9 + j];
					}
				}
				break;

			case 4:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketFour[i * 9 + j];
					}
				}
				break;

			case 5:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketFive[i * 9 + j];
					}
				}
				break;

			case 6:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketSix[i * 9 + j];
					}
				}
				break;
		}

		switch (CHOOSEN_TICKET_THREE) {

			case 1:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketOne[i * 9 + j];
					}
				}
				break;

			case 2:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketTwo[i * 9 + j];
					}
				}
				break;

			case 3:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketThree[i * 9 + j];
					}
				}
				break;

			case 4:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketFour[i * 9 + j];
					}
				}
				break;

			case 5:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketFive[i * 9 + j];
					}
				}
				break;

			case 6:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketSix[i * 9 + j];
					}
				}
				break;
		}




		// The lists are emptied first so they hold only this game's 27 values per ticket rather
		// than growing across games.
		Global.dauberTicketOne.clear();
		Global.dauberTicketTwo.clear();

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// The changing copies start out equal to the chosen tickets, copied value by
				// value.
				mChangingChoosenTicketOne[i][j] = mChoosenTicketOne[i][j];
				mChangingChoosenTicketTwo[i][j] = mChoosenTicketTwo[i][j];
				mChangingChoosenTicketThree[i][j] = mChoosenTicketThree[i][j];


				Global.dauberTicketOne.add(new Integer(mChoosenTicketOne[i][j]));


				// The second dauber list is filled only when exactly two tickets are in play.
				if (Global.numberOfPlayingTickets == 2) {
					Global.dauberTicketTwo.add(new Integer(mChoosenTicketTwo[i][j]));
				}

			}
		}

		// Copy the bots' tickets; if they are missing, generate them first
		for (int k = 0; k <= Global.numberOfPlayers; k++) {
			// The try covers the whole copy. Any exception while reading a bot ticket causes all
			// tickets to be generated and copied again.
			try {
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						Global.changingComputerTicket[k][i][j] = Global.computerTicket[k][i][j];
					}
				}
			} catch (Exception e) {

				Global.generateComputerPlayerTickets();

				for (int k1 = 0; k1 <= Global.numberOfPlayers; k1++) {
					for (int i = 0; i < 3; i++) {
						for (int j = 0; j < 9; j++) {
							Global.changingComputerTicket[k1][i][j] = Global.computerTicket[k1][i][j];
						}
					}
				}

				// The kitty is recomputed only when tickets were generated: one ticket per bot
				// plus the player. For example, 9 bots at a price of 2 gives 20.
				Global.totalKitty = (Global.numberOfPlayers + 1) * Global.ticketPrice;
				// The catch already copied every bot ticket, so the outer loop stops here instead
				// of copying again.
				break;
			}
		}

		displayComputerPlayers();

		Random randomNumGen = new Random();
		// nextInt(5) returns 0 to 4, so the interval is 7 to 11.
		this.eventsDisplayInterval = randomNumGen.nextInt(5) + 7;

		// The total is 18 * 60 * 1000 = 1,080,000 ms, with a tick every 1000 ms.
		this.counter = new MyCount(18 * 1000L * 60, 1000L);  //18 min
		this.counter.start();

		this.twoDollarTv = (TextView) this.findViewById(R.id.two_dollar_value);
		// Balances below 0.1 show as plain "0". Otherwise the balance is rounded to one decimal,
		// stored back and padded. For example, 37.46 becomes 37.5, shown as "37.50".
		if (Global.playerCurrentAmount < 0.1) {
			this.twoDollarTv.setText("0");
		} else {
			Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount * 10d) / 10d);
			this.twoDollarTv.setText(Global.playerCurrentAmount + "0");
		}
		twoDollarTv.setTypeface(this.ticketStyle);

		this.oneDollarTv = (TextView) this.findViewById(R.id.one_dollar_value);
		// Slot 9 is shown as stored, without the rounding applied to the balance above.
		if (Global.playerWinningAmount[9] < 0.1) {
			this.oneDollarTv.setText("0");
		} else {
			this.oneDollarTv.setText(Global.playerWinningAmount[9] + "0");
		}
		oneDollarTv.setTypeface(this.ticketStyle);

		initialiseimageIDs();
		initialisetextIDs();

		this.linearLayout = (LinearLayout) this.findViewById(R.id.ticket_grid1);
		this.linearLayout1 = (LinearLayout) this.findViewById(R.id.ticket_grid1_marker);
		this.linearLayout_lower = (LinearLayout) this.findViewById(R.id.ticket_grid2);
		this.linearLayout_lower1 = (LinearLayout) this.findViewById(R.id.ticket_grid2_marker);
		this.linearLayout_third = (LinearLayout) this.findViewById(R.id.ticket_grid3);
		this.linearLayout_third1 = (LinearLayout) this.findViewById(R.id.ticket_grid3_marker);

		myGriDinitialise1();
		myGriDinitialise2();

		// The third grid is built only for three tickets. Grids one and two are always built, even
		// though grid two is hidden when only one ticket is played.
		if (Global.numberOfPlayingTickets == 3) {
			myGriDinitialise3();
		}

		this.disabledTicket = (ImageView) this.findViewById(R.id.disabled_ticket);

		// Short screens shrink the grids by a tenth, using integer division. The first grid is
		// shrunk before the others copy it, so they shrink twice. For example, 300 becomes 300 -
		// 30 = 270 for linearLayout, then 270 - 27 = 243 for the lower and third grids. The
		// calling backgrounds and the disabled ticket get 270 - 270/11 = 246.
		if (mHeight < 500) {
			linearLayout.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 10;
			linearLayout1.getLayoutParams().height = linearLayout1.getLayoutParams().height
					- linearLayout1.getLayoutParams().height / 10;

			linearLayout_lower.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 10;
			linearLayout_lower1.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 10;

			linearLayout_third.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 10;
			linearLayout_third1.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 10;

			callingBackgroundOne.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 11;
			callingBackgroundTwo.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 11;
			callingBackgroundThree.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 11;
			disabledTicket.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 11;
		}
		// Shuffle the bot names and their sounds with the same permutation
		ArrayList<Integer> randomNos = new ArrayList<Integer>();
		int temp2[] = new int[9];
		String temp1[] = new String[9];
		int x, y;
		for (x = 0; x < 9; x++) {
			randomNos.add(x);
		}
		Collections.shuffle(randomNos);
		for (x = 0; x < 9; x++) {
			// Each list entry randomNos[y] is the new slot for item y. For example, with randomNos
			// = [4, 0, ...], the name at 0 moves to slot 4 and the name at 1 moves to slot 0. Only
			// the first nine entries are permuted, so both arrays need at least nine.
			for (y = 0; y < 9; y++) {
				if (x == randomNos.get(y)) {
					temp1[x] = Global.botNames[y];
					break;
				}
			}
		}
		for (x = 0; x < 9; x++) {
			Global.botNames[x] = temp1[x];
		}
		for (x = 0; x < 9; x++) {
			// The same randomNos is reused here, so each sound stays with the name it was paired
			// with before the shuffle.
			for (y = 0; y < 9; y++) {
				if (x == randomNos.get(y)) {
					temp2[x] = botNamesSounds[y];
					break;
				}
			}
		}
		for (x = 0; x < 9; x++) {
			botNamesSounds[x] = temp2[x];
		}
		// With one ticket, the second grid is hidden. Otherwise, the disabled-ticket overlay is
		// hidden.
		if (Global.numberOfPlayingTickets != 1) {
			disabledTicket.setVisibility(View.GONE);
		} else {
			linearLayout_lower.setVisibility(View.GONE);
			linearLayout_lower1.setVisibility(View.GONE);
		}
		this.ballCount = (TextView) this.findViewById(R.id.ball_count);
		this.ballCount.setTypeface(this.ticketStyle);
		this.ballCount.setText(String.valueOf(mNumberCount));

		reinitializeGlobalVars();


		setupButtonListeners();
		// This must come after setupButtonListeners(), since soundButton is not assigned earlier
		// in onCreate.
		if (isSoundDisabled_) {
			this.soundButton.setBackgroundResource(R.drawable.volume_btn_sel);
		}
		playAudio(R.raw.first_number);
		// nextInt(4) picks index 0 to 3, so chatMessageStarting needs at least four entries.
		this.gameHistory.append(chatMessageStarting[new Random().nextInt(4)] + "\n");

		mTicketScroller = (ScrollView) findViewById(R.id.ticket_scroller);

		// grid3 stays visible only when three tickets are played.
		if (Global.numberOfPlayingTickets != 3) {
			findViewById(R.id.grid3).setVisibility(View.GONE);
		}

	}


}
