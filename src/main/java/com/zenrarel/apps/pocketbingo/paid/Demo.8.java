package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that shows the computer players, a chat history and the jackpot animation. It drives
 * delayed steps through callingFormatsHandler.
 */
public class Demo extends Activity {

	private final String[] botMessages;

	private int player;

	/* interval between chat events from computer players */
	private int eventsDisplayInterval;
		
	private Handler callingFormatsHandler;

	MyCount counter;

	private int mNumberCount, mTotalSeconds;

	private ArrayList <String> formatsCompleted;

	private String nearingFormat;

	private String whoCalled;

	private boolean isBotCalled;

	TextView oneDollarTv;
	TextView twoDollarTv;
	EditText gameHistory;
	
	ImageView computerEight, computerFive, computerFour, computerNine,
			computerSeven, computerSix, computerTen, computerThree;	
	/**
	 * The ticket the human called on, 1 or 2.
	 */
	private int calledTicket;
	
	View callingBackgroundOne;
	View callingBackgroundTwo;
	
	ImageView signalOne, signalTwo, signalThree, signalFour, signalFive,
	signalSix, signalSeven, signalEight, signalNine, signalTen;
	
	ImageView redBulletZero, greenBulletOne, yellowBulletTwo, blueBulletThree,
	redBulletFour, greenBulletFive, yellowBulletSix, blueBulletSeven,
	redBulletEight, greenBulletNine, yellowBulletTen, blueBulletZero,
	redBulletOne, greenBulletTwo, yellowBulletThree, blueBulletFour,
	redBulletFive, greenBulletSix, yellowBulletSeven, blueBulletEight,
	redBulletNine, greenBulletTen, yellowBulletZero, blueBulletOne,
	redBulletTwo, greenBulletThree, yellowBulletFour, blueBulletFive,
	redBulletSix, greenBulletSeven, yellowBulletEight, blueBulletNine,
	redBulletTen, greenBulletZero, yellowBulletOne, blueBulletTwo,
	yellowBulletNine, blueBulletTen, greenBulletFour, greenBulletEight,
	blueBulletSix, redBulletThree, yellowBulletFive, redBulletSeven;
	
	
	
	/* Method for starting the Jackpot Animation screen. */
	
		
	private final void startJackpotAnimation() {

		playAudio(R.raw.jackpot);
		isBotCalled = false;
		Message m = new Message();
		m.what = 2;
		// The remaining seconds are stored before the counter is cancelled, so the value survives
		// once the countdown stops.
		Global.savedSeconds = mTotalSeconds;
		counter.cancel();
		callingFormatsHandler.sendMessageDelayed(m,5000);
		updateChatWindow(1);

		// Only tickets 1 and 2 have a calling background; any other calledTicket hides nothing.
		if(whoCalled.equalsIgnoreCase("human")) {
			if(calledTicket == 1) {
				callingBackgroundOne.setVisibility(View.GONE);
			}
			else if(calledTicket == 2) {
				callingBackgroundTwo.setVisibility(View.GONE);
			}
		}

		// The first view shows entry 9 of playerWinningAmount and the second the player's current
		// amount, both as Float.toString text.
		oneDollarTv.setText(Float.toString(Global.playerWinningAmount[9]));
		twoDollarTv.setText(Float.toString(Global.playerCurrentAmount));
		findViewById(R.id.rays).setAnimation(
				AnimationUtils.loadAnimation(this, R.anim.rays_animation));
		findViewById(R.id.jackpot_animation).setAnimation(
				AnimationUtils.loadAnimation(this, R.anim.jackpot_coming_down));

		
		if (whoCalled.equalsIgnoreCase("Human")) {
			
			Global.formatCalled.equalsIgnoreCase("Full House");
				
			// For a human caller only a formatOne call is recorded as won here. The other formats
			// leave playerWon untouched.
			if (Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				Global.playerWon[0] = "You";
			// Only a human call ends the game here; a bot call leaves isGameOver as it was.
			Global.isGameOver = true;
			counter.cancel();

		}

		m = new Message();
		m.what = 4;
		// This message is due after 4500 ms, so it reaches the handler before the what = 2 message
		// queued above at 5000 ms, even though it is sent later.
		callingFormatsHandler.sendMessageDelayed(m, 4500);
		isBotCalled = false;
	}
	
	/**
	 * Appends one line to the game history: 1 announces a call, 2 a disqualification, 3 a bot
	 * nearing a format, and any other value a random bot chat line. Cases 1 to 3 name the bot at
	 * index player.
	 */
	private final void updateChatWindow(int i) {

		switch(i) {
		
		case 1:			
			// The caller check ignores case, so "human" and "Human" both count as the player.
			if(whoCalled.equalsIgnoreCase("human")) {
				gameHistory.append("You called " + Global.formatCalled+"\n");
			}
			else {
				gameHistory.append(Global.botNames[player]+" called "+Global.formatCalled+"\n");
				// A bot's call is recorded in the playerWon slot matching the format, slots 0 to 3
				// for formatOne to formatFour. A format matching none of them records nothing.
				if (Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				Global.playerWon[0] = Global.botNames[player];
			
				else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				Global.playerWon[1] = Global.botNames[player];
	
				else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				Global.playerWon[2] = Global.botNames[player];
	
				else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				Global.playerWon[3] = Global.botNames[player];
			}
			break;
			
		case 2:
			gameHistory.append(Global.botNames[player]+" is disqualified \n");
			break;
			
		case 3:
			// A "nearing" notice is suppressed once that format has already been completed.
			if(!formatsCompleted.contains(nearingFormat)) {
				gameHistory.append(Global.botNames[player]+" is nearing " +nearingFormat +"\n");
			}
			break;

		default:
			try {
				// Before 25 numbers have been counted only the first five bot messages are used;
				// from 25 on the first seven are. botMessages therefore needs at least seven
				// entries, or the catch below swallows the failure.
				if (mNumberCount < 25) {
				// The speaker is drawn from indexes 0 to numberOfPlayers - 1 of botNames. A
				// numberOfPlayers of zero or less makes nextInt throw, which the catch absorbs.
				gameHistory.append(Global.botNames[new Random().nextInt(Global.numberOfPlayers)] + " : "
						+ botMessages[new Random().nextInt(5)] +"\n");
				}
				else {
					gameHistory.append(Global.botNames[new Random().nextInt(Global.numberOfPlayers)] + " : "
							+ botMessages[new Random().nextInt(7)] +"\n");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Each ambient chat line pushes the next chat event 12 to 16 further on, for example
			// 30 becomes 42 to 46. This runs even when the append above throws.
			eventsDisplayInterval+=12+new Random().nextInt(5);
			break;
		}
	}
	/* Method to display computer player icons, hiding their bullets and signals */

	private final void displayComputerPlayers() {

		computerThree = (ImageView) findViewById(R.id.computer3);
		computerFour = (ImageView) findViewById(R.id.computer4);
		computerFive = (ImageView) findViewById(R.id.computer5);
		computerSix = (ImageView) findViewById(R.id.computer6);
		computerSeven = (ImageView) findViewById(R.id.computer7);
		computerEight = (ImageView) findViewById(R.id.computer8);
		computerNine = (ImageView) findViewById(R.id.computer9);
		computerTen = (ImageView) findViewById(R.id.computer10);

		// Every bullet of all four colours and every signal starts invisible, so none show until
		// the game reveals them.
		redBulletZero = (ImageView) findViewById(R.id.bullet_red0);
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
		
		greenBulletOne = (ImageView) findViewById(R.id.bullet_green1);
		greenBulletZero = (ImageView) findViewById(R.id.bullet_green0);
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
		
		// The case value is the player count plus one, and computers three up to that value are
		// shown. For example, numberOfPlayers 4 gives case 5, showing three to five. Counts
		// outside 1 to 8 match no case and leave the layout's visibility as it is, and computerTen
		// is never made visible here.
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
