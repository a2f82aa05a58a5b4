package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity for one bingo round. Bullet fields are named per colour and seat: Zero is the human,
 * One to Nine are bots 0 to 8. Green, red, yellow and blue follow formatOne to formatFour.
 */
public class Demo extends Activity{
	
public AudioPlayer audioPlayer;
MyCount counter;
private boolean isCalledOne;
private boolean isCalledTwo;
View layout;
private int player;
Typeface ticketStyle;
private int mNumberCount;
private int mTotalSeconds;
private int calledTicket;
private String whoCalled;
/**
 * Formats already paid out in this round. It is checked only with contains.
 */
private ArrayList<String> formatsCompleted;
private boolean isanimationGoing;
private boolean isBotCalled;
TextView ruleOneAmountTv;
TextView ruleTwoAmountTv;
TextView ruleThreeAmountTv;
TextView ruleFourAmountTv;
TextView ruleOneTv;
TextView ruleTwoTv;
TextView ruleThreeTv;
TextView ruleFourTv;
TextView oneDollarTv;
TextView twoDollarTv;
View callingBackgroundOne;
View callingBackgroundTwo;
ImageView greenBulletZero;
ImageView greenBulletOne;
ImageView greenBulletTwo;
ImageView greenBulletThree;
ImageView greenBulletFour;
ImageView greenBulletFive;
ImageView greenBulletSix;
ImageView greenBulletSeven;
ImageView greenBulletEight;
ImageView greenBulletNine;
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
private int botCallingCheckCounter;
private boolean disableBackButton;
/**
 * Receives message 3 after each payout and message 4 after Full House.
 */
private Handler callingFormatsHandler;

/**
 * 
 * Format called, start payout animation
 */
private final void startPayoutAnimation(){
	
	disableBackButton=true;
	// Players are released before the congrats sound starts, so earlier clips stop first.
	audioPlayer.releaseMediaPlayers();
	// The congrats sound is skipped only for a bot claim while mNumberCount is below 2. Every
	// other claim plays it.
	if (whoCalled.equalsIgnoreCase("Bot") && mNumberCount<2) {
		
	}else {
	playAudio(R.raw.congrats);
	}
	
	isanimationGoing=true;
	// Recording the format here is what later makes startPayoutWithoutAnimation skip it.
	formatsCompleted.add(Global.formatCalled);
	layout.findViewById(R.id.b_ball).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.slide_top_to_bottom));
	layout.findViewById(R.id.n_ball).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.slide_top_to_bottom));
	layout.findViewById(R.id.o_ball).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.slide_top_to_bottom));
	layout.findViewById(R.id.i_ball).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.slide_bottom_to_top));
	layout.findViewById(R.id.g_ball).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.slide_bottom_to_top));
	layout.findViewById(R.id.star1).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.shake));
	layout.findViewById(R.id.star2).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.shake));
	layout.findViewById(R.id.star3).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.shake));
	layout.findViewById(R.id.star4).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.shake));
	if (whoCalled.equalsIgnoreCase("bot")) {
		// The counter is set to 2 only on bot claims. Human claims leave it as it was.
		botCallingCheckCounter=2;
		((TextView) layout.findViewById(R.id.payout_anim))
				.setText("Please pay "+Global.botNames[player]);
		
	} else {
		((TextView) layout.findViewById(R.id.payout_anim)).setText("Please pay out");
		
	}

((TextView) layout.findViewById(R.id.payout_anim))
		.setTypeface(ticketStyle);
((TextView) layout.findViewById(R.id.congrates_anim))
		.setTypeface(ticketStyle);

((TextView) layout.findViewById(R.id.congrates_anim))
.setText("Congratulations! " + Global.formatCalled + " correct");


((TextView) layout.findViewById(R.id.payout_anim))
		.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.payout_anim));

((TextView) layout.findViewById(R.id.congrates_anim))
		.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.payout_anim));

// Message 3 is posted after 5000 ms on both the human and the bot branch. The remaining seconds
// are saved before the counter is cancelled, so the value is read while the count is still
// current.
Message msg = new Message();
msg.what = 3;
Global.savedSeconds=mTotalSeconds;
counter.cancel();

// whoCalled must be non-null. It is compared case-insensitively, so "human", "Human" and "HUMAN"
// all take this branch.
if (whoCalled.equalsIgnoreCase("human")) {
	HashMap<String, String> parameters = new HashMap<String, String>();
	 parameters.put("player Won", Global.formatCalled+" won");
	 FlurryAgent.onEvent("player Won",parameters);
	 callingFormatsHandler.sendMessageDelayed(msg, 5000);
	// Only ticket 1 or 2 is marked called and has its calling background hidden. Any other value
	// leaves both tickets as they were.
	if(calledTicket==1){
		
		isCalledOne=true;
		callingBackgroundOne.setVisibility(View.GONE);
	}else if(calledTicket==2){
		isCalledTwo=true;
		callingBackgroundTwo.setVisibility(View.GONE);
	}
}else {
	callingFormatsHandler.sendMessageDelayed(msg, 5000);
}

oneDollarTv.setText(Float.toString(Global.playerWinningAmount[9]));
twoDollarTv.setText(Float.toString(Global.playerCurrentAmount));

// Rule one greys out once Full House is done. Rule four greys out once any of corners, early five
// or bulls eye is done.
if (Global.isFullHouseDone) {
ruleOneTv.setTextColor(getResources().getColor(R.color.gray));
ruleOneAmountTv.setTextColor(getResources().getColor(R.color.gray));

}

if (Global.isCornersDone||Global.isEarlyFiveDone||Global.isBullsEyeDone) {
	ruleFourTv.setTextColor(getResources().getColor(R.color.gray));
	ruleFourAmountTv.setTextColor(getResources().getColor(R.color.gray));
}

// Rules two and three grey out when the line flag matching their configured format name is set. A
// name outside these five never greys.
if (Global.formatTwo.equalsIgnoreCase("Top Line")&&Global.isTopLineDone||
		(Global.formatTwo.equalsIgnoreCase("Middle Line")&&Global.isMiddleLineDone)||(Global.formatTwo.equalsIgnoreCase("Bottom Line")&&Global.isBottomLineDone)||
		(Global.formatTwo.equalsIgnoreCase("Any Line")&&Global.isAnyLineDone)||(Global.formatTwo.equalsIgnoreCase("Any Two Lines")&&Global.isAnyTwoLinesDone)) {
	ruleTwoTv.setTextColor(getResources().getColor(R.color.gray));
	ruleTwoAmountTv.setTextColor(getResources().getColor(R.color.gray));
	
}

if (Global.formatThree.equalsIgnoreCase("Top Line")&&Global.isTopLineDone||
		(Global.formatThree.equalsIgnoreCase("Middle Line")&&Global.isMiddleLineDone)||(Global.formatThree.equalsIgnoreCase("Bottom Line")&&Global.isBottomLineDone)||
		(Global.formatThree.equalsIgnoreCase("Any Line")&&Global.isAnyLineDone)||(Global.formatThree.equalsIgnoreCase("Any Two Lines")&&Global.isAnyTwoLinesDone)) {
	ruleThreeTv.setTextColor(getResources().getColor(R.color.gray));
	ruleThreeAmountTv.setTextColor(getResources().getColor(R.color.gray));

}

updateChatWindow(1);

// For a human claim, formatOne to formatFour map to playerWon[0] to [3] and to the "Zero" bullet
// of each colour. The first matching format wins, so two slots with the same name mark only the
// earlier one.
if (whoCalled.equalsIgnoreCase("Human")) {
	
	if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
		Global.playerWon[0]="You";
	}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
		Global.playerWon[1]="You";
	}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
		Global.playerWon[2]="You";
	}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
		Global.playerWon[3]="You";
	}
	
	// Every playerWon entry must be non-null here, because each one is the receiver of
	// equalsIgnoreCase.
	if(Global.playerWon[0].equalsIgnoreCase("You")&&Global.playerWon[1].equalsIgnoreCase("You")&&Global.playerWon[2].equalsIgnoreCase("You")&&Global.playerWon[3].equalsIgnoreCase("You")){
		Log.e("Came Here--------------->", "Inside payout animation");

	}
	
if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
	greenBulletZero.setVisibility(View.VISIBLE);
	Log.e("Came Here--------------->", "Inside green bullet");
}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
	redBulletZero.setVisibility(View.VISIBLE);
	Log.e("Came Here--------------->", "Inside red bullet");

}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
	yellowBulletZero.setVisibility(View.VISIBLE);
	Log.e("Came Here--------------->", "Inside yellow bullet");
}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
	blueBulletZero.setVisibility(View.VISIBLE);
	Log.e("Came Here--------------->", "Inside blue bullet");
}
}else {
System.out.println("player no------------------------------------>"+player);
				// Bot player 0 to 8 lights bullet One to Nine, one place above the index, because
				// Zero is the human's. Any other index lights nothing.
				switch (player) {
				case 0:
					
					if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
						greenBulletOne.setVisibility(View.VISIBLE);
					}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
						redBulletOne.setVisibility(View.VISIBLE);
					}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
						yellowBulletOne.setVisibility(View.VISIBLE);
					}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
						blueBulletOne.setVisibility(View.VISIBLE);
					}
					break;
				case 1:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletTwo.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletTwo.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletTwo.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletTwo.setVisibility(View.VISIBLE);
				}
					break;
				case 2:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletThree.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletThree.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletThree.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletThree.setVisibility(View.VISIBLE);
				}
					break;
				case 3:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletFour.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletFour.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletFour.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletFour.setVisibility(View.VISIBLE);
				}
					break;
				case 4:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletFive.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletFive.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletFive.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletFive.setVisibility(View.VISIBLE);
				}break;
				case 5:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletSix.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletSix.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletSix.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletSix.setVisibility(View.VISIBLE);
				}break;
				case 6:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletSeven.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletSeven.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletSeven.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletSeven.setVisibility(View.VISIBLE);
				}
				break;
				case 7:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletEight.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletEight.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletEight.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletEight.setVisibility(View.VISIBLE);
				}
				break;
				case 8:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletNine.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletNine.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletNine.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletNine.setVisibility(View.VISIBLE);
				}
					break;

				default:
					break;
				}
}

// Full House ends the game. Message 4 is posted at 4500 ms, so it arrives about 500 ms before the
// message 3 posted above at 5000 ms.
if (Global.formatCalled.equalsIgnoreCase("Full House")) {
	counter.cancel();
	Global.isGameOver=true;
	Message msg1=new Message();
	msg1.what=4;
	callingFormatsHandler.sendMessageDelayed(msg1, 4500);
}

// The bot-claim flag is cleared last, after all display updates and message posts.
isBotCalled=false;

}

/**
 * Pays out a called format without the animation, once per format.
 */
private final void startPayoutWithoutAnimation(){
	
	audioPlayer.releaseMediaPlayers();
	// This body runs only for a format not yet in formatsCompleted. startPayoutAnimation adds the
	// format before its delayed messages fire, so a format already paid out with animation gets no
	// second amount update, chat line or bullet here.
	if(!formatsCompleted.contains(Global.formatCalled)){
	oneDollarTv.setText(Float.toString(Global.playerWinningAmount[9]));
	twoDollarTv.setText(Float.toString(Global.playerCurrentAmount));
	
	updateChatWindow(1);

	// A human claim here records playerWon but lights no bullet.
	if (whoCalled.equalsIgnoreCase("Human")) {
		
		if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
			Global.playerWon[0]="You";
		}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
			Global.playerWon[1]="You";
		}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
			Global.playerWon[2]="You";
		}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
			Global.playerWon[3]="You";
		}
}else {
	// On this path every bot claim lights a green bullet, whatever format was called.
	switch (player) {
	case 0:
		
			greenBulletOne.setVisibility(View.VISIBLE);
		break;
	case 1:
	greenBulletTwo.setVisibility(View.VISIBLE);
		break;
	case 2:
	greenBulletThree.setVisibility(View.VISIBLE);
		break;
	case 3:
	greenBulletFour.setVisibility(View.VISIBLE);
		break;
	case 4:
	greenBulletFive.setVisibility(View.VISIBLE);
		break;
	case 5:
	greenBulletSix.setVisibility(View.VISIBLE);	
	break;
	case 6:
	greenBulletSeven.setVisibility(View.VISIBLE);
	
	break;
	case 7:
	greenBulletEight.setVisibility(View.VISIBLE);
	break;
	case 8:
	greenBulletNine.setVisibility(View.VISIBLE);
		break;

	default:
		break;
	}
}
}
// This runs even when the guard above was false, so the list can hold the same format more than
// once. Only membership is ever checked.
formatsCompleted.add(Global.formatCalled);
}
}
