package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import java.util.ArrayList;
import java.util.HashMap;

public class GameScreen extends Activity{
	
	public AudioPlayer audioPlayer;
	
	SharedPreferences.Editor editor;

	Button formatOneButton,formatTwoButton,formatThreeButton,formatFourButton;
	Button formatOneButtonSecondTicket,formatTwoButtonSecondTicket,formatThreeButtonSecondTicket,formatFourButtonSecondTicket;
	Button formatTwoButtonThirdTicket,formatThreeButtonThirdTicket,formatFourButtonThirdTicket;
	
	Button disabledCallButton,disabledCallButtonOne,disabledCallButtonThree;
	Button callButtonOne,callButtonTwo,callButtonThree;
	View callingBackgroundOne,callingBackgroundTwo,callingBackgroundThree;
	

	TextView oneDollarTv,twoDollarTv;
	
	TextView ruleOneTv,ruleFourTv,ruleTwoTv,ruleThreeTv;
	
	TextView ruleOneAmountTv,ruleFourAmountTv,ruleTwoAmountTv,ruleThreeAmountTv;
	
	//Linking the bullets at a ticket
	ImageView yellowBulletSeven,greenBulletSeven,redBulletSeven,blueBulletSeven;
	ImageView yellowBulletThree,yellowBulletZero,yellowBulletTwo,yellowBulletNine,yellowBulletOne,yellowBulletFour,yellowBulletSix,yellowBulletFive,yellowBulletEight;
	ImageView greenBulletThree,greenBulletZero,greenBulletTwo,greenBulletNine,greenBulletOne,greenBulletFour,greenBulletSix,greenBulletFive,greenBulletEight;
	ImageView redBulletThree,redBulletZero,redBulletTwo,redBulletNine,redBulletOne,redBulletFour,redBulletSix,redBulletFive,redBulletEight;
	ImageView blueBulletThree,blueBulletZero,blueBulletTwo,blueBulletNine,blueBulletOne,blueBulletFour,blueBulletSix,blueBulletFive,blueBulletEight;
	
	private boolean isanimationGoing;

	MyCount counter;
	private int mNumberCount;
	private int mTotalSeconds;
	
	private String whoCalled;
	private int player;
	private int totalFullHouseWins,totalTopLineWins,totalMiddleLineWins,totalBottomLineWins,totalCornersWins,totalEarlyFiveWins,totalBullsEyeWins,totalAnyLineWins,totalAnyTwoLinesWins;
	
	private boolean isBotCalled;
	private int calledTicket;
	private int botCallingCheckCounter;
	
	private boolean disableBackButton;
	
	Typeface ticketStyle;
	
	private Handler callingFormatsHandler;
	
	View layout;
	
	private boolean isCalledOne,isCalledTwo,isCalledThree;
	
	private int numberOfFullHouseDone;
	
	private ArrayList<String> formatsCompleted;
	
	/**
	 * Runs once a called format is confirmed as a win. It records the win, plays the payout
	 * animation, updates the board and schedules handler messages: what 3 after 5000 ms always,
	 * and what 4 after 4500 ms when the game ends.
	 */
	private final void startPayoutAnimation()
	{
		
		HashMap<String, String> categories = new HashMap<String, String>();
		categories.put("Player", whoCalled);
		FlurryAgent.onEvent("Bingo Success", categories);
		
		removeComputerSignals(Global.formatCalled);

		disableBackButton = true;
		
		audioPlayer.releaseMediaPlayers();
		
		// Bot wins play the congrats clip only once mNumberCount has reached 2. Human wins always
		// play it.
		if(!whoCalled.equalsIgnoreCase("Bot") || mNumberCount >= 2)
			playAudio(R.raw.congrats);
		
		isanimationGoing = true;
		
		// This is appended on every win. A second Full House therefore adds "Full House" to the
		// list a second time.
		formatsCompleted.add(Global.formatCalled);
		
		layout.findViewById(R.id.b_ball).setAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_top_to_bottom));
		layout.findViewById(R.id.n_ball).setAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_top_to_bottom));
		layout.findViewById(R.id.o_ball).setAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_top_to_bottom));
		layout.findViewById(R.id.i_ball).setAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_bottom_to_top));
		layout.findViewById(R.id.g_ball).setAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_bottom_to_top));
		
		layout.findViewById(R.id.star1).setAnimation(AnimationUtils.loadAnimation(this,R.anim.shake));
		layout.findViewById(R.id.star2).setAnimation(AnimationUtils.loadAnimation(this,R.anim.shake));
		layout.findViewById(R.id.star3).setAnimation(AnimationUtils.loadAnimation(this,R.anim.shake));
		layout.findViewById(R.id.star4).setAnimation(AnimationUtils.loadAnimation(this,R.anim.shake));
		
		if(whoCalled.equalsIgnoreCase("bot"))
		{
			// Adding Analytics
			HashMap<String, String> analytics = new HashMap<String, String>();
			// Only the count is checked here, not the called format, unlike the congratulation
			// text below, which also requires "Full House".
			if(numberOfFullHouseDone == 2)
			{
				analytics.put("Format", "Second Full House");
			}
			else
			{
				analytics.put("Format",Global.formatCalled);
			}
			FlurryAgent.onEvent("Bingo Called By Bot", analytics);
			
			botCallingCheckCounter = 2;
			
			((TextView)layout.findViewById(R.id.payout_anim)).setText("Please pay "+Global.botNames[player]);
		}
		else
		{
			((TextView)layout.findViewById(R.id.payout_anim)).setText("Please pay out");
		}
		
		((TextView)layout.findViewById(R.id.payout_anim)).setTypeface(ticketStyle);
		((TextView)layout.findViewById(R.id.congrates_anim)).setTypeface(ticketStyle);
		
		if(numberOfFullHouseDone == 2 && Global.formatCalled.equalsIgnoreCase("Full House"))
		{
			((TextView)layout.findViewById(R.id.congrates_anim)).setText("Congratulations! Second Full House correct");
		}
		else
		{
			((TextView)layout.findViewById(R.id.congrates_anim)).setText("Congratulations! "+Global.formatCalled+" correct");
		}
		
		((TextView)layout.findViewById(R.id.payout_anim)).setAnimation(AnimationUtils.loadAnimation(this,R.anim.payout_anim));
		((TextView)layout.findViewById(R.id.congrates_anim)).setAnimation(AnimationUtils.loadAnimation(this,R.anim.payout_anim));
		

		// The same message is sent from both branches, so the what 3 message goes out 5 seconds
		// later whoever called.
		final Message msg = new Message();
		msg.what = 3;
		
		// The remaining seconds are saved before the counter is cancelled, so the value can be
		// restored later.
		Global.savedSeconds=mTotalSeconds;
		
		counter.cancel();
		// whoCalled is compared case-insensitively. Any value other than "human" takes the else
		// path, as the bot does.
		if(whoCalled.equalsIgnoreCase("human"))
		{
			
			
			
			// Adding Analytics
			HashMap<String, String> analytics = new HashMap<String, String>();
			if(numberOfFullHouseDone == 2)
			{
				analytics.put("player Won", "Second Full House won");
			}
			else
			{
				analytics.put("player Won", Global.formatCalled+" won");
			}
			FlurryAgent.onEvent("player Won", analytics);
			
			callingFormatsHandler.sendMessageDelayed(msg, 5000);
			
			// Only tickets 1 to 3 are marked as called. Any other calledTicket value leaves every
			// calling background as it is.
			if(calledTicket == 1)
			{
				isCalledOne = true;
				callingBackgroundOne.setVisibility(View.GONE);
			}
			else if(calledTicket == 2)
			{
				isCalledTwo = true;
				callingBackgroundTwo.setVisibility(View.GONE);
			}
			else if(calledTicket == 3)
			{
				isCalledThree = true;
				callingBackgroundThree.setVisibility(View.GONE);
			}
			
		}
		else
		{
			callingFormatsHandler.sendMessageDelayed(msg, 5000);	
		}
		
		// A "0" is appended to the string form. A value printed with one decimal, such as 12.5,
		// shows as 12.50.
		oneDollarTv.setText(Global.playerWinningAmount[9]+"0");
		twoDollarTv.setText(Global.playerCurrentAmount+"0");
		
		if(Global.isFullHouseDone)
		{
			ruleOneTv.setTextColor(getResources().getColor(R.color.gray));
			ruleOneAmountTv.setTextColor(getResources().getColor(R.color.gray));
		}
		
		// Corners, Early Five and Bulls Eye share the fourth format slot. Winning any one of them
		// closes that slot on all three tickets.
		if(Global.isCornersDone || Global.isEarlyFiveDone || Global.isBullsEyeDone)
		{
			ruleFourTv.setTextColor(getResources().getColor(R.color.gray));
			ruleFourAmountTv.setTextColor(getResources().getColor(R.color.gray));
			formatFourButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			
			formatFourButton.setTextColor(Color.WHITE);
			formatFourButtonSecondTicket.setTextColor(Color.WHITE);
			formatFourButtonThirdTicket.setTextColor(Color.WHITE);
			
			formatFourButton.setEnabled(false);
			formatFourButtonSecondTicket.setEnabled(false);
			formatFourButtonThirdTicket.setEnabled(false);
		}
		
		
		// Format two is closed only when the line pattern it is set to is already done. Formats it
		// is not set to leave it open.
		if((Global.formatTwo.equalsIgnoreCase("Top Line") && Global.isTopLineDone) || (Global.formatTwo.equalsIgnoreCase("Middle Line") && Global.isMiddleLineDone) || (Global.formatTwo.equalsIgnoreCase("Bottom Line") && Global.isBottomLineDone) || (Global.formatTwo.equalsIgnoreCase("Any Line") && Global.isAnyLineDone) || (Global.formatTwo.equalsIgnoreCase("Any Two Lines") && Global.isAnyTwoLinesDone))
		{
			ruleTwoTv.setTextColor(getResources().getColor(R.color.gray));
			ruleTwoAmountTv.setTextColor(getResources().getColor(R.color.gray));
			formatTwoButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatTwoButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			
			formatTwoButton.setTextColor(Color.WHITE);
			formatTwoButtonSecondTicket.setTextColor(Color.WHITE);
			formatTwoButtonThirdTicket.setTextColor(Color.WHITE);
			
			formatTwoButton.setEnabled(false);
			formatTwoButtonSecondTicket.setEnabled(false);
			formatTwoButtonThirdTicket.setEnabled(false);
		}
			
		if((Global.formatThree.equalsIgnoreCase("Top Line") && Global.isTopLineDone) || (Global.formatThree.equalsIgnoreCase("Middle Line") && Global.isMiddleLineDone) || (Global.formatThree.equalsIgnoreCase("Bottom Line") && Global.isBottomLineDone) || (Global.formatThree.equalsIgnoreCase("Any Line") && Global.isAnyLineDone) || (Global.formatThree.equalsIgnoreCase("Any Two Lines") && Global.isAnyTwoLinesDone))
		{
			ruleThreeTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeAmountTv.setTextColor(getResources().getColor(R.color.gray));
			formatThreeButton.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);
			formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);
			formatThreeButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);
			
			formatThreeButton.setTextColor(Color.WHITE);
			formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
			formatThreeButtonThirdTicket.setTextColor(Color.WHITE);
			
			formatThreeButton.setEnabled(false);
			formatThreeButtonSecondTicket.setEnabled(false);
			formatThreeButtonThirdTicket.setEnabled(false);
		}
		
		updateChatWindow(1);
		
		if(whoCalled.equalsIgnoreCase("Human"))
		{
			// The first Full House goes in slot 0 and the second in slot 4. When the count is 2,
			// this chain skips slot 0 and moves on to the other formats.
			if(Global.formatCalled.equalsIgnoreCase(Global.formatOne) && numberOfFullHouseDone == 1)
			{
				Global.playerWon[0] = "You";
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
			{
				Global.playerWon[1] = "You";
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
			{
				Global.playerWon[2] = "You";
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
			{
				Global.playerWon[3] = "You";
			}
			
			if(Global.formatCalled.equalsIgnoreCase(Global.formatOne) && numberOfFullHouseDone == 2)
			{
				Global.playerWon[4] = "You";
			}
			
			// A clean sweep needs slots 0 to 3 won by the human. Slot 4, the second Full House, is
			// not required. Every slot must be non-null for these calls.
			if(Global.playerWon[0].equalsIgnoreCase("You") && Global.playerWon[1].equalsIgnoreCase("You") && Global.playerWon[2].equalsIgnoreCase("You") && Global.playerWon[3].equalsIgnoreCase("You"))
			{
				editor.putBoolean("isCleanSweepDone", true);
			}
			
			// This first commit stores the clean sweep flag. The win counters below are written by
			// the second commit.
			editor.commit();
			
			// Bullet Zero marks the human on every ticket. Bots use bullets One to Nine.
			if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
			{
				greenBulletZero.setVisibility(View.VISIBLE);
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
			{
				redBulletZero.setVisibility(View.VISIBLE);
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
			{
				yellowBulletZero.setVisibility(View.VISIBLE);
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
			{
				blueBulletZero.setVisibility(View.VISIBLE);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Full House"))
			{
				// The pre-increment keeps the field and the stored value equal. Each counter is
				// stored under the key named like its field.
				editor.putInt("totalFullHouseWins",++totalFullHouseWins);
			}

			if(Global.formatCalled.equalsIgnoreCase("Top Line"))
			{
				editor.putInt("totalTopLineWins",++totalTopLineWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Middle Line"))
			{
				editor.putInt("totalMiddleLineWins",++totalMiddleLineWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Bottom Line"))
			{
				editor.putInt("totalBottomLineWins",++totalBottomLineWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Corners"))
			{
				editor.putInt("totalCornersWins",++totalCornersWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Early Five"))
			{
				editor.putInt("totalEarlyFiveWins",++totalEarlyFiveWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Bulls Eye"))
			{
				editor.putInt("totalBullsEyeWins",++totalBullsEyeWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Any Line"))
			{
				editor.putInt("totalAnyLineWins",++totalAnyLineWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Any Two Lines"))
			{
				editor.putInt("totalAnyTwoLinesWins",++totalAnyTwoLinesWins);
			}
			
			editor.commit();
		}
		else
		{
			// Bot index n shows bullet n + 1. For example, player 0 lights the One bullets.
			// Indexes outside 0 to 8 light nothing.
			switch(player)
			{
			case 0:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletOne.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletOne.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletOne.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletOne.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletTwo.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletTwo.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletTwo.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletTwo.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletThree.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletThree.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletThree.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletThree.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletFour.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletFour.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletFour.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletFour.setVisibility(View.VISIBLE);
				}
				break;
			case 4:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletFive.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletFive.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletFive.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletFive.setVisibility(View.VISIBLE);
				}
				break;
			case 5:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletSix.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletSix.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletSix.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletSix.setVisibility(View.VISIBLE);
				}
				break;
			case 6:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletSeven.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletSeven.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletSeven.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletSeven.setVisibility(View.VISIBLE);
				}
				break;
			case 7:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletEight.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletEight.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletEight.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletEight.setVisibility(View.VISIBLE);
				}
				break;
			case 8:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletNine.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletNine.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletNine.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletNine.setVisibility(View.VISIBLE);
				}
				break;
			}
		}

		// Cleared so the next call starts without a pending bot call.
		isBotCalled = false;
		
		// The game ends after the second Full House, or after the first when the human wins it
		// playing a single ticket.
		if(numberOfFullHouseDone == 2 || (numberOfFullHouseDone == 1 && Global.numberOfPlayingTickets == 1 && whoCalled.equalsIgnoreCase("Human")))
		{
			counter.cancel();
			Global.isGameOver = true;
			
			Message msgForEndGame = new Message();
			msgForEndGame.what = 4;
			// At 4500 ms this end-game message arrives before the 5000 ms what 3 message sent
			// above.
			callingFormatsHandler.sendMessageDelayed(msgForEndGame, 4500);
		}
		
		// After the human's first Full House, the ticket that called it can no longer call. Its
		// call button is swapped for the disabled one. Ticket 2's disabled button is the
		// unsuffixed field.
		if(numberOfFullHouseDone == 1 && whoCalled.equalsIgnoreCase("Human"))
		{
			if(calledTicket == 1)
			{
				disabledCallButtonOne.setVisibility(View.VISIBLE);
				callButtonOne.setVisibility(View.GONE);
			}
			else if(calledTicket == 2)
			{
				disabledCallButton.setVisibility(View.VISIBLE);
				callButtonTwo.setVisibility(View.GONE);
			}
			else if(calledTicket == 3)
			{
				disabledCallButtonThree.setVisibility(View.VISIBLE);
				callButtonThree.setVisibility(View.GONE);
			}
		}

		// From here on only the second Full House can be won. Rule four is relabelled and lit,
		// rules two and three are greyed, and every other format flag is set done. As a result,
		// the format two and three checks above close those buttons on later calls.
		if(Global.isFullHouseDone)
		{
			ruleFourTv.setText("2nd Full House");
			// From now on the format one prize is the format five prize. A later Full House is
			// paid at the second Full House amount.
			Global.formatOnePrize = Global.formatFivePrize;
			// For example, a prize of 25.5 shows as ($25.50).
			ruleFourAmountTv.setText("($"+Float.toString(Global.formatOnePrize)+"0)");
			formatOneButton.setText("2nd Full House");
			// Only the first two tickets' format one buttons are relabelled. No third ticket
			// format one button exists among these fields.
			formatOneButtonSecondTicket.setText("2nd Full House");
			
			ruleTwoTv.setTextColor(getResources().getColor(R.color.gray));
			ruleTwoAmountTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeAmountTv.setTextColor(getResources().getColor(R.color.gray));
			ruleFourTv.setTextColor(Color.WHITE);
			ruleFourAmountTv.setTextColor(Color.WHITE);
			
			// This is looked up on the activity rather than on layout, unlike the other views in
			// this method.
			ImageView orangeBullet = (ImageView)findViewById(R.id.orange_bullet);
			
			orangeBullet.setVisibility(View.VISIBLE);
			
			Global.isAnyLineDone = true;
			Global.isAnyTwoLinesDone = true;
			Global.isBottomLineDone = true;
			Global.isBullsEyeDone=true;
			Global.isCornersDone=true;
			Global.isEarlyFiveDone=true;
			Global.isMiddleLineDone=true;
			Global.isTopLineDone=true;
			
		}
		
		// Achievements are checked only for wins by the human.
		if(whoCalled.equalsIgnoreCase("Human"))
		{
			// Achievement Check
			
			checkForAchievement();
		}
		
		
		
	}
}
