package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Random;

/**
 * This is the bingo game activity. Round results, winners and the game-over flag are kept in the
 * static fields of Global.
 */
public class GameScreen extends Activity {

	// All UI Variables
	ImageView computerThree;
	ImageView computerFour;
	ImageView computerFive;
	ImageView computerSix;
	ImageView computerSeven;
	ImageView computerEight;
	ImageView computerNine;
	ImageView computerTen;
	Button callButtonOne;
	Button callButtonTwo;
	Button callButtonThree;
	Button disabledCallButton;
	Button disabledCallButtonOne;
	Button disabledCallButtonThree;
	TextView twoDollarTv;
	TextView oneDollarTv;
	TextView ruleOneTv;
	TextView ruleTwoTv;
	TextView ruleThreeTv;
	TextView ruleFourTv;
	TextView ruleOneAmountTv;
	TextView ruleTwoAmountTv;
	TextView ruleThreeAmountTv;
	TextView ruleFourAmountTv;
	Button formatOneButton;
	Button formatOneButtonSecondTicket;
	Button formatOneButtonThirdTicket;
	EditText gameHistory;
	ImageView redBulletZero;
	ImageView redBulletOne;
	ImageView redBulletTwo;
	ImageView redBulletThree;
	ImageView redBulletFour;
	ImageView redBulletFive;
	ImageView redBulletSix;
	ImageView redBulletSeven;
	ImageView redBulletEight;
	ImageView redBulletNine;
	ImageView redBulletTen;
	ImageView greenBulletOne;
	ImageView greenBulletZero;
	ImageView greenBulletTwo;
	ImageView greenBulletThree;
	ImageView greenBulletFour;
	ImageView greenBulletFive;
	ImageView greenBulletSix;
	ImageView greenBulletSeven;
	ImageView greenBulletEight;
	ImageView greenBulletNine;
	ImageView greenBulletTen;
	ImageView yellowBulletZero;
	ImageView yellowBulletOne;
	ImageView yellowBulletTwo;
	ImageView yellowBulletThree;
	ImageView yellowBulletFour;
	ImageView yellowBulletFive;
	ImageView yellowBulletSix;
	ImageView yellowBulletSeven;
	ImageView yellowBulletEight;
	ImageView yellowBulletNine;
	ImageView yellowBulletTen;
	ImageView blueBulletZero;
	ImageView blueBulletOne;
	ImageView blueBulletTwo;
	ImageView blueBulletThree;
	ImageView blueBulletFour;
	ImageView blueBulletFive;
	ImageView blueBulletSix;
	ImageView blueBulletSeven;
	ImageView blueBulletEight;
	ImageView blueBulletNine;
	ImageView blueBulletTen;
	View callingBackgroundOne;
	View callingBackgroundTwo;
	View callingBackgroundThree;
	ImageView signalZero, signalOne, signalTwo, signalThree, signalFour,
			signalFive, signalSix, signalSeven, signalEight, signalNine,
			signalTen;

	// Shared Preference Variables
	SharedPreferences.Editor editor;

	/**
	 * This is read only for the "nearing" chat message before the first full house.
	 */
	private String nearingFormat;

	/**
	 * This is compared against 1 and 2. A value of 2 means both full houses have gone and the game
	 * is over.
	 */
	private int numberOfFullHouseDone = 0;

	private boolean isBotCalled = false;

	MyCount counter;

	/**
	 * This grows by 12 to 16 each time updateChatWindow gets a type other than 1 to 4.
	 */
	private int eventsDisplayInterval;

	/**
	 * This is compared case-insensitively with "Human". Any other value is treated as a bot call
	 * in the chat.
	 */
	private String whoCalled;

	/*
	 * Integer variable to hold the current selected Ticket which user had
	 * selected
	 */
	private int calledTicket;

	/* Index of the bot in Global.botNames that the chat messages refer to */
	private int player;

	/**
	 * This is read only when the chat shows a disqualification.
	 */
	private String disQualifiedBotName;

	private Handler callingFormatsHandler;

	/**
	 * Handles a successful call by the player or a bot. It updates chat, amounts and rule colours,
	 * and records stats and wins for a human caller. It also ends the game when enough full houses
	 * are done, and switches the rules to 2nd Full House once the first full house is taken.
	 */
	private final void startJackpotAnimation() {
		// whoCalled must be non-null here. Any value other than "Human", ignoring case, plays the
		// bot sound.
		if (whoCalled.equalsIgnoreCase("Human"))
			playAudio(R.raw.jackpot_player);
		else
			playAudio(R.raw.jackpot);

		isBotCalled = false;

		Message msg = new Message();
		msg.what = 2;
		// The remaining seconds are copied to Global before the counter is cancelled, because
		// cancelling is the next step and the value would otherwise be left only in this instance.
		Global.savedSeconds = mTotalSeconds;

		counter.cancel();

		callingFormatsHandler.sendMessageDelayed(msg, 5000);
		updateChatWindow(1);

		if (whoCalled.equalsIgnoreCase("human")) {
			// Only tickets 1 to 3 have a background. Any other value leaves them all as they are.
			if (calledTicket == 1)
				callingBackgroundOne.setVisibility(8);
			else if (calledTicket == 2)
				callingBackgroundTwo.setVisibility(8);
			else if (calledTicket == 3)
				callingBackgroundThree.setVisibility(8);

		}
		// The appended "0" pads a one-decimal value. For example, 12.5 becomes "12.50".
		oneDollarTv.setText(new StringBuilder().append(
				Global.playerWinningAmount[9]).append("0").toString());

		twoDollarTv.setText(new StringBuilder().append(
				Global.playerCurrentAmount).append("0").toString());

		// Make the Rule One Inactive
		ruleOneTv.setTextColor(getResources().getColor(R.color.gray));
		// Rule one is greyed on every call, whoever made it.
		ruleOneAmountTv.setTextColor(getResources().getColor(R.color.gray));

		findViewById(R.id.rays).setAnimation(
				AnimationUtils.loadAnimation(this, R.anim.rays_animation));
		findViewById(R.id.jackpot_animation).setAnimation(
				AnimationUtils.loadAnimation(this, R.anim.jackpot_coming_down));

		if (whoCalled.equalsIgnoreCase("Human")) {
			if (Global.formatCalled.equalsIgnoreCase("Full House")) {
				// Pre-increment stores the new count. These puts take effect only when commit runs
				// below.
				editor.putInt("totalFullHouseWins", ++totalFullHouseWins);
				editor.putInt("totalJackpotWins", ++totalJackpotWins);
				greenBulletZero.setVisibility(View.VISIBLE);
			}

			// This must run before the clean-sweep check below, so that a human win of format one
			// counts toward indices 0 to 3.
			if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
				Global.playerWon[0] = "You";
			}
			// A clean sweep needs all of indices 0 to 3 to read "You". Each entry must be
			// non-null, or equalsIgnoreCase throws.
			if (Global.playerWon[0].equalsIgnoreCase("You")
					&& Global.playerWon[1].equalsIgnoreCase("You")
					&& Global.playerWon[2].equalsIgnoreCase("You")
					&& Global.playerWon[3].equalsIgnoreCase("You"))
				editor.putBoolean("isCleanSweepDone", true);
			// This writes all pending puts at once. It runs for every human call, even when
			// nothing was put.
			editor.commit();

			if (numberOfFullHouseDone == 2) {
				Global.isGameOver = true;
				counter.cancel();
			}

		}
		// The game ends after two full houses, or after one when only one ticket is in play. For
		// example, with one ticket and one full house this fires.
		if (numberOfFullHouseDone == 2
				|| (Global.numberOfPlayingTickets == 1 && numberOfFullHouseDone == 1)) {
			Message msg1 = new Message();
			msg1.what = 4;

			// Message 4 goes out after 4500 ms, so it reaches the handler before the message 2
			// posted above at 5000 ms.
			callingFormatsHandler.sendMessageDelayed(msg1, 4500);
		}

		if (Global.isFullHouseDone) {
			whoCalled.equalsIgnoreCase("Bot");
		}

		isBotCalled = false;

		if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)
				&& numberOfFullHouseDone == 2)
			Global.playerWon[4] = "You";

		if (numberOfFullHouseDone == 2
				|| (numberOfFullHouseDone == 1 && Global.numberOfPlayingTickets == 1)) {
			counter.cancel();
			Global.isGameOver = true;
			Message msg2 = new Message();
			msg2.what = 4;
			callingFormatsHandler.sendMessageDelayed(msg2, 4500);
		}

		// Disable the call button of the called ticket after the first full house.
		if (numberOfFullHouseDone == 1 && whoCalled.equalsIgnoreCase("Human")) {
			// calledTicket values outside 1 to 3 leave the call buttons unchanged.
			if (calledTicket == 1) {

				disabledCallButtonOne.setVisibility(View.VISIBLE);
				callButtonOne.setVisibility(View.GONE);
			} else if (calledTicket == 2) {

				disabledCallButton.setVisibility(View.VISIBLE);
				callButtonTwo.setVisibility(View.GONE);
			} else if (calledTicket == 3) {

				disabledCallButtonThree.setVisibility(View.VISIBLE);
				callButtonThree.setVisibility(View.GONE);
			}
		}

		// If Full House Done then rename Rule 4 As 2nd Full House
		if (Global.isFullHouseDone) {
			ruleFourTv.setText("2nd Full House");
			// The prize is replaced before the label is built on the next line, so the label shows
			// the second full house prize. Later bot chat messages for "Full House" also read this
			// field.
			Global.formatOnePrize = Global.formatFivePrize;
			// The "0" appended after the float pads one decimal place. For example, 25.5 is shown
			// as "($25.50)".
			ruleFourAmountTv.setText("($"
					+ Float.toString(Global.formatOnePrize) + "0)");

			formatOneButton.setText("2nd Full House");
			formatOneButtonSecondTicket.setText("2nd Full House");
			formatOneButtonThirdTicket.setText("2nd Full House");

			ruleTwoTv.setTextColor(getResources().getColor(R.color.gray));
			ruleTwoAmountTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeAmountTv
					.setTextColor(getResources().getColor(R.color.gray));
			ruleFourTv.setTextColor(Color.WHITE);
			ruleFourAmountTv.setTextColor(Color.WHITE);
			findViewById(R.id.orange_bullet).setVisibility(View.VISIBLE);

			// Every other format is marked done, so after the first full house only the 2nd Full
			// House is left to win.
			Global.isAnyLineDone = true;
			Global.isAnyTwoLinesDone = true;
			Global.isBottomLineDone = true;
			Global.isBullsEyeDone = true;
			Global.isCornersDone = true;
			Global.isEarlyFiveDone = true;
			Global.isMiddleLineDone = true;
			Global.isTopLineDone = true;
		}

		// Achievements are checked only for human calls, after the stats above are committed.
		if (whoCalled.equalsIgnoreCase("Human"))
			checkForAchievement();
	}

	private int mTotalSeconds;
	private int totalJackpotWins;
	private int totalFullHouseWins;

	/*
	 * This function will update the chat window as per the given type
	 * 
	 * @type : 1 ===> Player or Bot called a format, 2 ===> Bot disqualified,
	 * 3 ===> Bot nearing a format, 4 ===> Bot one number away, any other ===>
	 * delay the next event display
	 */
	private final void updateChatWindow(int type) {
		switch (type) {
		case 1:
			// Player Called
			if (whoCalled.equalsIgnoreCase("human"))
				gameHistory.append("You called " + Global.formatCalled + "\n");

			// Bot Called
			else {
				// player must be a valid index into Global.botNames. This branch also records the
				// bot in playerWon. Index 0 is set only on the first full house and index 4 only
				// on the second.
				gameHistory.append(new StringBuilder().append(
						Global.botNames[player]).append(" : Bingo !! \n")
						.toString());
				gameHistory.append(new StringBuilder().append(
						Global.botNames[player]).append(" called ").append(
						Global.formatCalled).append("\n").toString());
				if (new Random().nextInt(2) == 0) {
					gameHistory.append(new StringBuilder().append(
							Global.botNames[player])
							.append(" : Woo Hoo. I won ")
							.append(Global.formatCalled).append("\n")
							.toString());

				} else {
					// The dollar amount depends on the format name. Full House uses
					// formatOnePrize; Corners, Early Five and Bulls Eye use formatFourPrize; any
					// other format uses formatTwoPrize.
					if (Global.formatCalled.equalsIgnoreCase("Full House")) {
						gameHistory.append(new StringBuilder().append(
								Global.botNames[player]).append(
								" : Woo Hoo. I won $").append(
								Global.formatOnePrize).append("\n").toString());
					} else if (Global.formatCalled.equalsIgnoreCase("Corners")
							|| Global.formatCalled
									.equalsIgnoreCase("Early Five")
							|| Global.formatCalled.equalsIgnoreCase("Bulls Eye"))
						gameHistory.append(new StringBuilder().append(
								Global.botNames[player]).append(
								" : Woo Hoo. I won $").append(
								Global.formatFourPrize).append("\n").toString());
					else
						gameHistory.append(new StringBuilder().append(
								Global.botNames[player]).append(
								" : Woo Hoo. I won $").append(
								Global.formatTwoPrize).append("\n").toString());

				}

				// Set the Who won for particular format
				if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)
						&& numberOfFullHouseDone == 1)
					Global.playerWon[0] = Global.botNames[player]; // 0 index
																	// represent
																	// format_1
				else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
					Global.playerWon[1] = Global.botNames[player]; // 1 Index
																	// Rep
																	// FORMAT_2
				else if (Global.formatCalled
						.equalsIgnoreCase(Global.formatThree))
					Global.playerWon[2] = Global.botNames[player]; // 2 index
																	// Rep
																	// FORMAT_3
				else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour))
					Global.playerWon[3] = Global.botNames[player]; // 3 index
																	// Rep
																	// FORMAT_4

				if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)
						&& numberOfFullHouseDone == 2)
					Global.playerWon[4] = Global.botNames[player]; // 4 index
																	// rep 2nd
																	// Full House
			}
			break;

		case 2:
			// Disqualification Message
			gameHistory.append(new StringBuilder().append(disQualifiedBotName)
					.append(" : Bingo !! \n").toString());
			gameHistory.append(new StringBuilder().append(disQualifiedBotName)
					.append(" is disqualified \n").toString());
			if (new Random().nextInt(2) == 0)
				gameHistory.append(new StringBuilder().append(
						disQualifiedBotName).append(" : Oh !! \n").toString());
			else
				gameHistory.append(new StringBuilder().append(
						disQualifiedBotName).append(" : Darnit' !! \n")
						.toString());
			// The reply always comes from botNames[0], whichever bot was disqualified.
			gameHistory.append(new StringBuilder().append(Global.botNames[0])
					.append(" : LOL !! \n").toString());
			break;

		case 3: // Bot is nearing a format
			// On the second full house, the chat names it directly and ignores nearingFormat.
			if (numberOfFullHouseDone == 1)
				gameHistory.append(new StringBuilder().append(
						Global.botNames[player]).append(
						" is nearing 2nd Full House \n").toString());
			else {
				gameHistory.append(new StringBuilder().append(
						Global.botNames[player]).append(" is nearing ").append(
						nearingFormat).append("\n").toString());

				gameHistory.append(new StringBuilder().append(
						Global.botNames[player]).append(": 2 To Go ").append(
						"\n").toString());
			}
			break;

		case 4: // Bot is one number away
			gameHistory.append(new StringBuilder().append(
					Global.botNames[player]).append(": 1 To Go \n").toString());
			break;

		default:
			// Adds between 12 and 16 inclusive, since nextInt(5) returns 0 to 4.
			eventsDisplayInterval += new Random().nextInt(5) + 12;
			break;
		}
	}

	/*
	 * This function will display the minimum number required computer players
	 * as per the user Selection
	 */
	private final void displayComputerPlayers() {
		computerThree = (ImageView) findViewById(R.id.computer3);
		computerFour = (ImageView) findViewById(R.id.computer4);
		computerFive = (ImageView) findViewById(R.id.computer5);
		computerSix = (ImageView) findViewById(R.id.computer6);
		computerSeven = (ImageView) findViewById(R.id.computer7);
		computerEight = (ImageView) findViewById(R.id.computer8);
		computerNine = (ImageView) findViewById(R.id.computer9);
		computerTen = (ImageView) findViewById(R.id.computer10);

		// Red Bullets
		redBulletZero = (ImageView) findViewById(R.id.bullet_red0);
		// All bullets start hidden, so they reflect only events from this game.
		redBulletZero.setVisibility(View.INVISIBLE);
		redBulletOne = (ImageView) findViewById(R.id.bullet_red1);
		redBulletOne.setVisibility(View.INVISIBLE);
		redBulletTwo = (ImageView) findViewById(R.id.bullet_red2);
		redBulletTwo.setVisibility(View.INVISIBLE);
		redBulletThree = (ImageView) findViewById(R.id.bullet_red3);
		redBulletThree.setVisibility(View.INVISIBLE);
		redBulletFour = (ImageView) findViewById(R.id.bullet_red4);
		redBulletFour.setVisibility(View.INVISIBLE);
		redBulletFive = (ImageView) findViewById(R.id.bullet_red5);
		redBulletFive.setVisibility(View.INVISIBLE);
		redBulletSix = (ImageView) findViewById(R.id.bullet_red6);
		redBulletSix.setVisibility(View.INVISIBLE);
		redBulletSeven = (ImageView) findViewById(R.id.bullet_red7);
		redBulletSeven.setVisibility(View.INVISIBLE);
		redBulletEight = (ImageView) findViewById(R.id.bullet_red8);
		redBulletEight.setVisibility(View.INVISIBLE);
		redBulletNine = (ImageView) findViewById(R.id.bullet_red9);
		redBulletNine.setVisibility(View.INVISIBLE);
		redBulletTen = (ImageView) findViewById(R.id.bullet_red10);
		redBulletTen.setVisibility(View.INVISIBLE);

		// Green Bullets
		greenBulletOne = (ImageView) findViewById(R.id.bullet_green1);
		// greenBulletZero starts hidden and is shown when a human wins Full House.
		greenBulletZero = (ImageView) findViewById(R.id.bullet_green0);
		// Set Visibility to INVISIBLE
		greenBulletZero.setVisibility(View.INVISIBLE);
		greenBulletOne.setVisibility(View.INVISIBLE);
		greenBulletTwo = (ImageView) findViewById(R.id.bullet_green2);
		greenBulletTwo.setVisibility(View.INVISIBLE);
		greenBulletThree = (ImageView) findViewById(R.id.bullet_green3);
		greenBulletThree.setVisibility(View.INVISIBLE);
		greenBulletFour = (ImageView) findViewById(R.id.bullet_green4);
		greenBulletFour.setVisibility(View.INVISIBLE);
		greenBulletFive = (ImageView) findViewById(R.id.bullet_green5);
		greenBulletFive.setVisibility(View.INVISIBLE);
		greenBulletSix = (ImageView) findViewById(R.id.bullet_green6);
		greenBulletSix.setVisibility(View.INVISIBLE);
		greenBulletSeven = (ImageView) findViewById(R.id.bullet_green7);
		greenBulletSeven.setVisibility(View.INVISIBLE);
		greenBulletEight = (ImageView) findViewById(R.id.bullet_green8);
		greenBulletEight.setVisibility(View.INVISIBLE);
		greenBulletNine = (ImageView) findViewById(R.id.bullet_green9);
		greenBulletNine.setVisibility(View.INVISIBLE);
		greenBulletTen = (ImageView) findViewById(R.id.bullet_green10);
		greenBulletTen.setVisibility(View.INVISIBLE);

		// Yellow Bullets
		yellowBulletZero = (ImageView) findViewById(R.id.bullet_yellow0);
		yellowBulletZero.setVisibility(View.INVISIBLE);
		yellowBulletOne = (ImageView) findViewById(R.id.bullet_yellow1);
		yellowBulletOne.setVisibility(View.INVISIBLE);
		yellowBulletTwo = (ImageView) findViewById(R.id.bullet_yellow2);
		yellowBulletTwo.setVisibility(View.INVISIBLE);
		yellowBulletThree = (ImageView) findViewById(R.id.bullet_yellow3);
		yellowBulletThree.setVisibility(View.INVISIBLE);
		yellowBulletFour = (ImageView) findViewById(R.id.bullet_yellow4);
		yellowBulletFour.setVisibility(View.INVISIBLE);
		yellowBulletFive = (ImageView) findViewById(R.id.bullet_yellow5);
		yellowBulletFive.setVisibility(View.INVISIBLE);
		yellowBulletSix = (ImageView) findViewById(R.id.bullet_yellow6);
		yellowBulletSix.setVisibility(View.INVISIBLE);
		yellowBulletSeven = (ImageView) findViewById(R.id.bullet_yellow7);
		yellowBulletSeven.setVisibility(View.INVISIBLE);
		yellowBulletEight = (ImageView) findViewById(R.id.bullet_yellow8);
		yellowBulletEight.setVisibility(View.INVISIBLE);
		yellowBulletNine = (ImageView) findViewById(R.id.bullet_yellow9);
		yellowBulletNine.setVisibility(View.INVISIBLE);
		yellowBulletTen = (ImageView) findViewById(R.id.bullet_yellow10);
		yellowBulletTen.setVisibility(View.INVISIBLE);

		// Blue Bullets
		blueBulletZero = (ImageView) findViewById(R.id.bullet_blue0);
		blueBulletZero.setVisibility(View.INVISIBLE);
		blueBulletOne = (ImageView) findViewById(R.id.bullet_blue1);
		blueBulletOne.setVisibility(View.INVISIBLE);
		blueBulletTwo = (ImageView) findViewById(R.id.bullet_blue2);
		blueBulletTwo.setVisibility(View.INVISIBLE);
		blueBulletThree = (ImageView) findViewById(R.id.bullet_blue3);
		blueBulletThree.setVisibility(View.INVISIBLE);
		blueBulletFour = (ImageView) findViewById(R.id.bullet_blue4);
		blueBulletFour.setVisibility(View.INVISIBLE);
		blueBulletFive = (ImageView) findViewById(R.id.bullet_blue5);
		blueBulletFive.setVisibility(View.INVISIBLE);
		blueBulletSix = (ImageView) findViewById(R.id.bullet_blue6);
		blueBulletSix.setVisibility(View.INVISIBLE);
		blueBulletSeven = (ImageView) findViewById(R.id.bullet_blue7);
		blueBulletSeven.setVisibility(View.INVISIBLE);
		blueBulletEight = (ImageView) findViewById(R.id.bullet_blue8);
		blueBulletEight.setVisibility(View.INVISIBLE);
		blueBulletNine = (ImageView) findViewById(R.id.bullet_blue9);
		blueBulletNine.setVisibility(View.INVISIBLE);
		blueBulletTen = (ImageView) findViewById(R.id.bullet_blue10);
		blueBulletTen.setVisibility(View.INVISIBLE);

		// Signal View Objects
		signalOne = (ImageView) findViewById(R.id.signal1);
		signalOne.setVisibility(View.INVISIBLE);
		signalTwo = (ImageView) findViewById(R.id.signal2);
		signalTwo.setVisibility(View.INVISIBLE);
		signalThree = (ImageView) findViewById(R.id.signal3);
		signalThree.setVisibility(View.INVISIBLE);
		signalFour = (ImageView) findViewById(R.id.signal4);
		signalFour.setVisibility(View.INVISIBLE);
		signalFive = (ImageView) findViewById(R.id.signal5);
		signalFive.setVisibility(View.INVISIBLE);
		signalSix = (ImageView) findViewById(R.id.signal6);
		signalSix.setVisibility(View.INVISIBLE);
		signalSeven = (ImageView) findViewById(R.id.signal7);
		signalSeven.setVisibility(View.INVISIBLE);
		signalEight = (ImageView) findViewById(R.id.signal8);
		signalEight.setVisibility(View.INVISIBLE);
		signalNine = (ImageView) findViewById(R.id.signal9);
		signalNine.setVisibility(View.INVISIBLE);
		signalTen = (ImageView) findViewById(R.id.signal10);
		signalTen.setVisibility(View.INVISIBLE);
		// signalZero is looked up but, unlike the other signals, keeps its layout visibility.
		signalZero = (ImageView) findViewById(R.id.signal0);

		// Show as many computer player views as there are players in the game
		switch (Global.numberOfPlayers + 1) {
		case 2:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.GONE);
			computerSix.setVisibility(View.GONE);
			computerFive.setVisibility(View.GONE);
			computerFour.setVisibility(View.GONE);
			computerThree.setVisibility(View.GONE);
			break;
		case 3:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.GONE);
			computerSix.setVisibility(View.GONE);
			computerFive.setVisibility(View.GONE);
			computerFour.setVisibility(View.GONE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 4:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.GONE);
			computerSix.setVisibility(View.GONE);
			computerFive.setVisibility(View.GONE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 5:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.GONE);
			computerSix.setVisibility(View.GONE);
			computerFive.setVisibility(View.VISIBLE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 6:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.GONE);
			computerSix.setVisibility(View.VISIBLE);
			computerFive.setVisibility(View.VISIBLE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 7:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.VISIBLE);
			computerSix.setVisibility(View.VISIBLE);
			computerFive.setVisibility(View.VISIBLE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 8:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.VISIBLE);
			computerSeven.setVisibility(View.VISIBLE);
			computerSix.setVisibility(View.VISIBLE);
			computerFive.setVisibility(View.VISIBLE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 9:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.VISIBLE);
			computerEight.setVisibility(View.VISIBLE);
			computerSeven.setVisibility(View.VISIBLE);
			computerSix.setVisibility(View.VISIBLE);
			computerFive.setVisibility(View.VISIBLE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;

		}

	}

}
