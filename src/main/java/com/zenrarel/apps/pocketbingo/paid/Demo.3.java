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
import android.widget.TextView;
import java.util.Random;

/**
 * Full-screen game screen for a demo round. It loads stored statistics and balance, copies the
 * chosen tickets and computer tickets into working arrays, sizes the ticket grids for the screen
 * height, and starts the counter.
 */
public class Demo extends Activity {
	public AudioPlayer audioPlayer;
	private int mWidth;
	private int mHeight;

	private int totalFullHouseWins;
	private int totalTopLineWins;
	private int totalMiddleLineWins;
	private int totalBottomLineWins;
	private int totalEarlyFiveWins;
	private int totalCornersWins;
	private int totalBullsEyeWins;
	private int totalAnyLineWins;
	private int totalAnyTwoLinesWins;
	private int totalJackpotWins;
	private int totalGamesPlayed;
	Context mContext;
	private int mNumberCount;
	private int mFormatNumberOne;
	TextView ballCount;
	private int[][] mChangingChoosenTicketOne;
	private int[][] mChangingChoosenTicketTwo;
	private int[][] mChangingChoosenTicket;
	private int[][] mChoosenTicketOne;
	private int[][] mChoosenTicketTwo;
	private int[][] mChoosenTicket;
	private int CHOOSEN_TICKET;
	private int CHOOSEN_TICKET_TWO;
	Typeface ticketStyle;
	Typeface timeStyle;
	Button ballAnimation;
	MyCount counter;
	private int eventsDisplayInterval;
	Button soundButton;
	TextView ruleOneTv, ruleTwoTv, ruleThreeTv, ruleFourTv;
	TextView jackpotValueTv, ruleOneAmountTv;
	TextView ruleTwoAmountTv, ruleThreeAmountTv, ruleFourAmountTv;
	TextView calledNumberOne = null;
	TextView calledNumberTwo = null;
	TextView calledNumberThree = null;
	TextView calledNumberFour = null;
	TextView calledNumberFive = null;
	private View disQualifiedBotOne, disQualifiedBotTwo, disQualifiedBotThree,
			disQualifiedBotFour, disQualifiedBotFive, disQualifiedBotSix,
			disQualifiedBotSeven, disQualifiedBotEight, disQualifiedBotNine,
			disQualifiedBotTen;
	ImageView redAvatar;
	ImageView whiteAvatar;
	TextView twoDollarTv;
	TextView oneDollarTv;
	EditText gameHistory;
	View callingBackgroundOne;
	View callingBackgroundTwo;
	private boolean isCalledOne, isCalledTwo;
	ImageView disqualifiedStampOne, disqualifiedStampTwo;
	Button disabledCallButton, disabledCallButtonOne;
	ImageView disabledTicket;
	LinearLayout linearLayout;
	LinearLayout linearLayout1;
	LinearLayout linearLayout_lower;
	LinearLayout linearLayout_lower1;
	private SharedPreferences settings;
	SharedPreferences.Editor editor;
	private boolean isSoundDisabled_;
	private ImageView standardImage;
	private ImageView goldImage;
	private ImageView platinumImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws at runtime.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		mWidth = display.getWidth(); // deprecated
		mHeight = display.getHeight(); // deprecated
		// This float copy shadows the field, so the height checks below read this local value;
		// both hold the same raw pixel height from the display.
		float mHeight = display.getHeight();

		Global.GameState = 0;

		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.game_screen);
		mContext = this;

		// Extra spacing on screens at least 530 pixels high
		if (!(mHeight < 530)) {
			View spaceOne = findViewById(R.id.blank_layout1);
			spaceOne.getLayoutParams().height = 15;
			View spaceTwo = findViewById(R.id.blank_layout2);
			spaceTwo.getLayoutParams().height = 15;
		}

		// Last few games winners
		Global.playerWon[0] = "none";
		Global.playerWon[1] = "none";
		Global.playerWon[2] = "none";
		Global.playerWon[3] = "none";
		Global.playerWon[4] = "none";

		Global.formatOne = "Full House";
		Global.formatTwo = "Top Line";
		Global.formatThree = "Bottom Line";
		Global.formatFour = "Bulls Eye";

		audioPlayer = new AudioPlayer();
		audioPlayer.releaseMediaPlayers();

		standardImage = (ImageView) findViewById(R.id.standard_image);
		goldImage = (ImageView) findViewById(R.id.gold_image);
		platinumImage = (ImageView) findViewById(R.id.platinum_image);

		// Changing the background image according to the selected room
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
		}

		callingBackgroundOne = (View) findViewById(R.id.calling_bg);
		callingBackgroundOne.setVisibility(View.GONE);
		callingBackgroundTwo = (View) findViewById(R.id.calling_bg_two);
		callingBackgroundTwo.setVisibility(View.GONE);
		disQualifiedBotOne = (View) findViewById(R.id.disqualified_bot1);
		disQualifiedBotOne.setVisibility(View.GONE);
		disQualifiedBotTwo = (View) findViewById(R.id.disqualified_bot2);
		disQualifiedBotTwo.setVisibility(View.GONE);
		disQualifiedBotThree = (View) findViewById(R.id.disqualified_bot3);
		disQualifiedBotThree.setVisibility(View.GONE);
		disQualifiedBotFour = (View) findViewById(R.id.disqualified_bot4);
		disQualifiedBotFour.setVisibility(View.GONE);
		disQualifiedBotFive = (View) findViewById(R.id.disqualified_bot5);
		disQualifiedBotFive.setVisibility(View.GONE);
		disQualifiedBotSix = (View) findViewById(R.id.disqualified_bot6);
		disQualifiedBotSix.setVisibility(View.GONE);
		disQualifiedBotSeven = (View) findViewById(R.id.disqualified_bot7);
		disQualifiedBotSeven.setVisibility(View.GONE);
		disQualifiedBotEight = (View) findViewById(R.id.disqualified_bot8);
		disQualifiedBotEight.setVisibility(View.GONE);
		disQualifiedBotNine = (View) findViewById(R.id.disqualified_bot9);
		disQualifiedBotNine.setVisibility(View.GONE);
		disQualifiedBotTen = (View) findViewById(R.id.disqualified_bot10);
		disQualifiedBotTen.setVisibility(View.GONE);
		redAvatar = (ImageView) findViewById(R.id.avatar_red);
		whiteAvatar = (ImageView) findViewById(R.id.avatar_white);

		// disabled layer stamp
		disqualifiedStampOne = (ImageView) findViewById(R.id.disqualified_stamp1);
		disqualifiedStampTwo = (ImageView) findViewById(R.id.disqualified_stamp2);
		disqualifiedStampOne.setVisibility(View.GONE);
		disqualifiedStampTwo.setVisibility(View.GONE);

		// Disabled buttons
		disabledCallButton = (Button) findViewById(R.id.disabled_call_btn);
		disabledCallButtonOne = (Button) findViewById(R.id.disabled_call_btn1);
		disabledCallButtonOne.setVisibility(View.GONE);

		isCalledOne = true;
		isCalledTwo = true;

		// Load stored settings and statistics
		settings = getSharedPreferences("PocketbingoPref", 0);
		editor = settings.edit();
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
		totalFullHouseWins = settings.getInt("totalFullHouseWins", 0);
		totalTopLineWins = settings.getInt("totalTopLineWins", 0);
		totalMiddleLineWins = settings.getInt("totalMiddleLineWins", 0);
		totalBottomLineWins = settings.getInt("totalBottomLineWins", 0);
		totalEarlyFiveWins = settings.getInt("totalEarlyFiveWins", 0);
		totalCornersWins = settings.getInt("totalCornersWins", 0);
		totalBullsEyeWins = settings.getInt("totalBullsEyeWins", 0);
		totalAnyLineWins = settings.getInt("totalAnyLineWins", 0);
		totalAnyTwoLinesWins = settings.getInt("totalAnyTwoLinesWins", 0);
		totalJackpotWins = settings.getInt("totalJackpotWins", 0);
		totalGamesPlayed = settings.getInt("totalGamesPlayed", 0);

		Global.playerCurrentAmount = settings.getFloat("playerCurrentAmount",
				50.0f);
		Global.playingFormats[mFormatNumberOne] = 1;
		Global.selectedDauber = settings.getInt("selectedDauber", 1);

		ticketStyle = Typeface.createFromAsset(this.getAssets(),
				"fonts/maiandb.TTF");
		timeStyle = Typeface.createFromAsset(this.getAssets(),
				"fonts/digital_7.ttf");
		gameHistory = (EditText) findViewById(R.id.game_history);
        gameHistory.setTypeface(ticketStyle);
		ballAnimation = (Button) findViewById(R.id.animation);
		ballAnimation.setVisibility(View.GONE);

		calledNumberOne = (TextView) findViewById(R.id.called_number1);
		calledNumberOne.setTypeface(ticketStyle);
		calledNumberTwo = (TextView) findViewById(R.id.called_number2);
		calledNumberTwo.setTypeface(ticketStyle);
		calledNumberThree = (TextView) findViewById(R.id.called_number3);
		calledNumberThree.setTypeface(ticketStyle);
		calledNumberFour = (TextView) findViewById(R.id.called_number4);
		calledNumberFour.setTypeface(ticketStyle);
		calledNumberFive = (TextView) findViewById(R.id.called_number5);
		calledNumberFive.setTypeface(ticketStyle);

		Global.formatOnePrize = 2.4f;
		Global.formatTwoPrize = 1.2f;
		Global.formatThreePrize = 1.2f;
		Global.formatFourPrize = 0.8f;
		Global.jackpotAmount = 0.8f;

		ruleOneTv = (TextView) findViewById(R.id.rule1);
		ruleOneTv.setText(Global.formatOne);

		ruleOneTv.setTypeface(ticketStyle);
		ruleOneAmountTv = (TextView) findViewById(R.id.rule1_amount);
		// The amount text appends "0" to the float's string, so 2.4f shows as "($2.40)". This only
		// reads as two decimals while the prize has exactly one decimal digit.
		ruleOneAmountTv.setText("(" + "$" + Global.formatOnePrize + "0" + ")");
		ruleOneAmountTv.setTypeface(ticketStyle);
		ruleTwoTv = (TextView) findViewById(R.id.rule2);
		ruleTwoTv.setText(Global.formatTwo);

		ruleTwoTv.setTypeface(ticketStyle);
		ruleTwoAmountTv = (TextView) findViewById(R.id.rule2_amount);
		ruleTwoAmountTv.setText("(" + "$" + Global.formatTwoPrize + "0" + ")");
		ruleTwoAmountTv.setTypeface(ticketStyle);
		ruleThreeTv = (TextView) findViewById(R.id.rule3);
		ruleThreeTv.setText(Global.formatThree);

		ruleThreeTv.setTypeface(ticketStyle);
		ruleThreeAmountTv = (TextView) findViewById(R.id.rule3_amount);
		ruleThreeAmountTv.setText("(" + "$" + Global.formatThreePrize + "0"
				+ ")");
		ruleThreeAmountTv.setTypeface(ticketStyle);
		ruleFourTv = (TextView) findViewById(R.id.rule4);
		ruleFourTv.setText(Global.formatFour);
		ruleFourTv.setTypeface(ticketStyle);
		ruleFourAmountTv = (TextView) findViewById(R.id.rule4_amount);
		ruleFourAmountTv.setText("(" + "$" + Global.formatFourPrize + "0" + ")");
		ruleFourAmountTv.setTypeface(ticketStyle);
		jackpotValueTv = (TextView) findViewById(R.id.jackpot_value);
		// Rounds to one decimal place so the appended "0" yields two, e.g. 0.8 shows as "0.80".
		// Math.rint breaks ties toward even, so 12.25 becomes 12.2.
		Global.jackpotAmount = (float) (Math.rint(Global.jackpotAmount * 10) / 10);
		jackpotValueTv.setText(Global.jackpotAmount + "0");

		jackpotValueTv.setTypeface(ticketStyle);

		Intent ticketChoosenEvent = getIntent();
		CHOOSEN_TICKET = ticketChoosenEvent.getIntExtra("ticketChoosenOne",
				0);
		CHOOSEN_TICKET_TWO = ticketChoosenEvent.getIntExtra(
				"ticketChoosenTwo", 0);
		// Values 1 to 6 pick Global.ticketOne to ticketSix. A missing extra gives 0, and any other
		// value copies nothing. The flat ticket is row-major with 9 columns, so row 1, column 4
		// reads index 1 * 9 + 4 = 13.
		switch (CHOOSEN_TICKET) {
		case 1:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketOne[i
							* 9 + j];
				}
			}
			break;
		case 2:
			for (int i = 0; i < 3; i++) {

				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketTwo[i
							* 9 + j];
				}
			}
			break;
		case 3:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketThree[i
							* 9 + j];
				}
			}
			break;
		case 4:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketFour[i
							* 9 + j];
				}
			}
			break;
		case 5:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketFive[i
							* 9 + j];
				}
			}
			break;
		case 6:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketSix[i
							* 9 + j];
				}
			}
			break;
		}

		switch (CHOOSEN_TICKET_TWO) {
		case 1:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketOne[i
							* 9 + j];
				}
			}
			break;
		case 2:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketTwo[i
							* 9 + j];
				}
			}
			break;
		case 3:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketThree[i
							* 9 + j];
				}
			}
			break;
		case 4:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketFour[i
							* 9 + j];
				}
			}
			break;
		case 5:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketFive[i
							* 9 + j];
				}
			}
			break;
		case 6:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketSix[i
							* 9 + j];
				}
			}
			break;
		}

		// Cleared first so each list holds only this game's 27 numbers, not ones left over from an
		// earlier game.
		Global.dauberTicketOne.clear();
		Global.dauberTicketTwo.clear();

		// Every working array starts as an element-wise copy of a chosen ticket.
		// mChangingChoosenTicket and mChoosenTicket both follow ticket one.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {

				mChangingChoosenTicketOne[i][j] = mChoosenTicketOne[i][j];
				mChangingChoosenTicketTwo[i][j] = mChoosenTicketTwo[i][j];
				mChangingChoosenTicket[i][j] = mChoosenTicketOne[i][j];
				mChoosenTicket[i][j] = mChoosenTicketOne[i][j];

				Global.dauberTicketOne.add(new Integer(mChoosenTicketOne[i][j]));
				// The second dauber list is filled only when two tickets are played, so otherwise
				// it stays empty.
				if (Global.numberOfPlayingTickets == 2) {
					Global.dauberTicketTwo.add(new Integer(mChoosenTicketTwo[i][j]));
				}
			}
		}

		// Copies each int of the first numberOfPlayers computer tickets, so changes to
		// changingComputerTicket never touch computerTicket.
		for (int k = 0; k < Global.numberOfPlayers; k++) {
			for (int m = 0; m < 3; m++) {
				for (int n = 0; n < 9; n++) {
					Global.changingComputerTicket[k][m][n] = Global.computerTicket[k][m][n];
				}
			}
		}

		displayComputerPlayers();

		// nextInt(5) gives 0 to 4, so the interval is 7 to 11 inclusive.
		eventsDisplayInterval = new Random().nextInt(5) + 7;

		counter = new MyCount(1080000, 1000);
		counter.start();

		twoDollarTv = (TextView) findViewById(R.id.two_dollar_value);
		// Same one-decimal rounding as the jackpot. A first run with no stored amount shows
		// "50.00".
		Global.playerCurrentAmount = (float) (Math
				.rint(Global.playerCurrentAmount * 10) / 10);
		twoDollarTv.setText(Global.playerCurrentAmount + "0");
		twoDollarTv.setTypeface(ticketStyle);
		oneDollarTv = (TextView) findViewById(R.id.one_dollar_value);
		oneDollarTv.setText(Global.playerWinningAmount[9] + "0");
		oneDollarTv.setTypeface(ticketStyle);

		// initialize the views used for size change
		initialiseimageIDs();
		initialisetextIDs();
		linearLayout = (LinearLayout) findViewById(R.id.ticket_grid1);
		linearLayout1 = (LinearLayout) findViewById(R.id.ticket_grid1_marker);
		linearLayout_lower = (LinearLayout) findViewById(R.id.ticket_grid2);
		linearLayout_lower1 = (LinearLayout) findViewById(R.id.ticket_grid2_marker);
		myGriDinitialise1();
		myGriDinitialise2();

		disabledTicket = (ImageView) findViewById(R.id.disabled_ticket);

		// shrink the ticket views if the screen height is less than 500.
		if (mHeight < 500) {
			linearLayout.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
			linearLayout1.getLayoutParams().height = linearLayout1
					.getLayoutParams().height
					- (linearLayout1.getLayoutParams().height / 12);
			linearLayout_lower.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
			linearLayout_lower1.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
			callingBackgroundOne.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
			callingBackgroundTwo.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
			disabledTicket.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
		}

		// With two tickets the lower grid stays and the disabled overlay goes. With one ticket the
		// lower grid and its marker layer are hidden instead.
		if (Global.numberOfPlayingTickets == 2) {// changing disabled layer
													// view setting
			disabledTicket.setVisibility(View.GONE);
		} else {
			linearLayout_lower.setVisibility(View.GONE);
			linearLayout_lower1.setVisibility(View.GONE);
			
		}

		soundButton = (Button) findViewById(R.id.volume_btn);
		if (isSoundDisabled_) {
			soundButton.setBackgroundResource(R.drawable.volume_btn_sel);
		}
		playAudio(R.raw.first_number);

		// display the ball number
		ballCount = (TextView) findViewById(R.id.ball_count);
		ballCount.setTypeface(ticketStyle);
		ballCount.setText(mNumberCount + "");
		TextView demoTV = (TextView) findViewById(R.id.demo);
		demoTV.setVisibility(View.VISIBLE);
		
		View grid = findViewById(R.id.grid3);
		grid.setVisibility(View.GONE);
	}
}
