package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;

/**
 * Game screen for three tickets, each with four format buttons, plus a signal image for the human
 * and for each of ten bots.
 */
public class GameScreen extends Activity 
{
	/**
	 * These flags decide per ticket whether its format buttons may be enabled by
	 * setFormatButtonStates.
	 */
	private boolean isCalledOne = false, isCalledTwo = false, isCalledThree = false;

	TextView ruleTwoTv, ruleThreeTv, ruleTwoAmountTv, ruleThreeAmountTv;
	Button formatOneButton , formatTwoButton , formatThreeButton , formatFourButton ;

	Button formatOneButtonSecondTicket , formatTwoButtonSecondTicket , formatThreeButtonSecondTicket , formatFourButtonSecondTicket ;
	Button formatOneButtonThirdTicket , formatTwoButtonThirdTicket , formatThreeButtonThirdTicket , formatFourButtonThirdTicket ;
	ImageView signalZero, signalOne , signalTwo ,signalThree,signalFour,signalFive,signalSix,signalSeven,signalEight,signalNine,signalTen;
	private ArrayList<String> firstBotNearingFormats , secondBotNearingFormats , thirdBotNearingFormats ,
		fourthBotNearingFormats , fifthBotNearingFormats , sixthBotNearingFormats ,
		seventhBotNearingFormats , eighthBotNearingFormats , ninethBotNearingFormats ,
		tenthBotNearingFormats ,humanNearingFormats;

	/**
	 * Both stay null until assigned; checkForAchievement reads settings and writes through editor,
	 * so both must be set before it runs.
	 */
	SharedPreferences.Editor editor = null ;
	private SharedPreferences settings = null;
	/**
	 * Read as a count: at 0 all four formats of a called ticket are open, at exactly 1 only format
	 * one is re-enabled, and at 2 or more every format button stays off.
	 */
	private int numberOfFullHouseDone = 0;
	
	//updates the format buttons of the ticket belonging to the given call button
	void setFormatButtonStates(int whichcallbuttonID){

		// Only the ticket matching the given id is updated here; the format two, three and four
		// rules further down apply to all three tickets whatever id is passed.
		if(whichcallbuttonID == R.id.call_btn)		
		{

			if ( isCalledOne && numberOfFullHouseDone == 0) {
				MyFormatButtonenabled(formatOneButton.getId(),true);
				MyFormatButtonenabled(formatTwoButton.getId(),true);
				MyFormatButtonenabled(formatThreeButton.getId(),true);
				MyFormatButtonenabled(formatFourButton.getId(),true);	
			}
			else{
				MyFormatButtonenabled(formatOneButton.getId(),false);
				MyFormatButtonenabled(formatTwoButton.getId(),false);
				MyFormatButtonenabled(formatThreeButton.getId(),false);
				MyFormatButtonenabled(formatFourButton.getId(),false);	
			}
			// This runs after the if/else, so format one is enabled after one full house even on a
			// ticket whose call flag is false.
			if(numberOfFullHouseDone == 1)
			{
				MyFormatButtonenabled(formatOneButton.getId(),true);
			}		
		}
		else if(whichcallbuttonID == R.id.call_btn_sel){

			if ( isCalledTwo  && numberOfFullHouseDone == 0 ) {
				MyFormatButtonenabled( formatOneButtonSecondTicket.getId(),true);
				MyFormatButtonenabled( formatTwoButtonSecondTicket.getId(),true);
				MyFormatButtonenabled(formatThreeButtonSecondTicket.getId(),true);
				MyFormatButtonenabled(formatFourButtonSecondTicket.getId(),true);	
			}
			else{
				MyFormatButtonenabled( formatOneButtonSecondTicket.getId(),false);
				MyFormatButtonenabled( formatTwoButtonSecondTicket.getId(),false);
				MyFormatButtonenabled(formatThreeButtonSecondTicket.getId(),false);
				MyFormatButtonenabled(formatFourButtonSecondTicket.getId(),false);	
			}
			if(numberOfFullHouseDone == 1)
			{
				MyFormatButtonenabled( formatOneButtonSecondTicket.getId(),true);
			}
		}
		// A plain if rather than else-if, but the three ids differ, so at most one ticket branch
		// runs per call.
		if(whichcallbuttonID == R.id.call_btn_three)		
		{
			if ( isCalledThree && numberOfFullHouseDone == 0 ) {
				MyFormatButtonenabled(formatOneButtonThirdTicket.getId(),true);
				MyFormatButtonenabled(formatTwoButtonThirdTicket.getId(),true);
				MyFormatButtonenabled(formatThreeButtonThirdTicket.getId(),true);
				MyFormatButtonenabled(formatFourButtonThirdTicket.getId(),true);	
			}
			else  {
				MyFormatButtonenabled(formatOneButtonThirdTicket.getId(),false);
				MyFormatButtonenabled(formatTwoButtonThirdTicket.getId(),false);
				MyFormatButtonenabled(formatThreeButtonThirdTicket.getId(),false);
				MyFormatButtonenabled(formatFourButtonThirdTicket.getId(),false);	
			}
			if(numberOfFullHouseDone == 1)
			{
				MyFormatButtonenabled(formatOneButtonThirdTicket.getId(),true);
			}
		}


		// A single claim of corners, early five or bulls eye retires format four on every ticket.
		// This comes after the per-ticket block, so it is the last state applied to these buttons
		// in this call.
		if (Global.isCornersDone ||  Global.isEarlyFiveDone ||  Global.isBullsEyeDone) {
			formatFourButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButton
			.setTextColor(Color.WHITE);
			formatFourButtonSecondTicket
			.setTextColor(Color.WHITE);
			formatFourButtonThirdTicket
			.setTextColor(Color.WHITE);

			formatFourButton.setEnabled(false);
			formatFourButtonSecondTicket.setEnabled(false);
			formatFourButtonThirdTicket.setEnabled(false);
		}


		// Names are compared ignoring case, so "any line" matches "Any Line". Global.formatTwo
		// must be non-null. A name outside these five never retires format two here.
		if ( (Global.formatTwo.equalsIgnoreCase("Top Line") && Global.isTopLineDone ) ||
				(Global.formatTwo.equalsIgnoreCase("Middle Line")  && Global.isMiddleLineDone) ||
				(Global.formatTwo.equalsIgnoreCase("Bottom Line")  && Global.isBottomLineDone ) ||  
				(Global.formatTwo.equalsIgnoreCase("Any Line")  && Global.isAnyLineDone) ||  
				(Global.formatTwo.equalsIgnoreCase("Any Two Lines")  && Global.isAnyTwoLinesDone)) 
		{


			//disable					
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


		// Same rule as format two, keyed on Global.formatThree, which must also be non-null.
		if (( (Global.formatThree.equalsIgnoreCase("Top Line") && Global.isTopLineDone) ||
				(Global.formatThree.equalsIgnoreCase("Middle Line")  && Global.isMiddleLineDone) ||
				(Global.formatThree.equalsIgnoreCase("Bottom Line")  && Global.isBottomLineDone) ||
				(Global.formatThree.equalsIgnoreCase("Any Line")  && Global.isAnyLineDone)  ||
				(Global.formatThree.equalsIgnoreCase("Any Two Lines") && Global.isAnyTwoLinesDone))) {


			//disable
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

	}

	/**
	 * Player -1 is the human and 0 to 9 are the ten bots in order. Any other number is ignored
	 * without error. A format already in a list is added again.
	 */
	private final void trackNearingFormats(int playerNumber, String format) {
		switch (playerNumber) {
		case -1:
			this.humanNearingFormats.add(format);
			break;

		case 0:
			this.firstBotNearingFormats.add(format);
			break;

		case 1:
			this.secondBotNearingFormats.add(format);
			break;

		case 2:
			this.thirdBotNearingFormats.add(format);
			break;

		case 3:
			this.fourthBotNearingFormats.add(format);
			break;

		case 4:
			this.fifthBotNearingFormats.add(format);
			break;

		case 5:
			this.sixthBotNearingFormats.add(format);
			break;

		case 6:
			this.seventhBotNearingFormats.add(format);
			break;

		case 7:
			this.eighthBotNearingFormats.add(format);
			break;

		case 8:
			this.ninethBotNearingFormats.add(format);
			break;

		case 9:
			this.tenthBotNearingFormats.add(format);
			break;
		}
	}

	/**
	 * Removes the format from every player's list, then hides the signal of each player whose list
	 * is now empty. This method never shows a signal. All eleven lists must be created before it
	 * is called.
	 */
	private final void removeComputerSignals(String format) {

		// ArrayList.remove(Object) drops only the first match, so a format tracked twice for one
		// player is still listed once afterwards and keeps that signal visible.
		if (this.firstBotNearingFormats.contains(format))
			this.firstBotNearingFormats.remove(format);
		if (this.secondBotNearingFormats.contains(format))
			this.secondBotNearingFormats.remove(format);
		if (this.thirdBotNearingFormats.contains(format))
			this.thirdBotNearingFormats.remove(format);
		if (this.fourthBotNearingFormats.contains(format))
			this.fourthBotNearingFormats.remove(format);
		if (this.fifthBotNearingFormats.contains(format))
			this.fifthBotNearingFormats.remove(format);
		if (this.sixthBotNearingFormats.contains(format))
			this.sixthBotNearingFormats.remove(format);
		if (this.seventhBotNearingFormats.contains(format))
			this.seventhBotNearingFormats.remove(format);
		if (this.eighthBotNearingFormats.contains(format))
			this.eighthBotNearingFormats.remove(format);
		if (this.ninethBotNearingFormats.contains(format))
			this.ninethBotNearingFormats.remove(format);
		if (this.tenthBotNearingFormats.contains(format))
			this.tenthBotNearingFormats.remove(format);
		if (this.humanNearingFormats.contains(format))
			this.humanNearingFormats.remove(format);

		// signalOne to signalTen pair with the first to tenth bot lists, and signalZero pairs with
		// the human list.
		if (this.firstBotNearingFormats.isEmpty())
			this.signalOne.setVisibility(View.INVISIBLE);
		if (this.secondBotNearingFormats.isEmpty())
			this.signalTwo.setVisibility(View.INVISIBLE);
		if (this.thirdBotNearingFormats.isEmpty())
			this.signalThree.setVisibility(View.INVISIBLE);
		if (this.fourthBotNearingFormats.isEmpty())
			this.signalFour.setVisibility(View.INVISIBLE);
		if (this.fifthBotNearingFormats.isEmpty())
			this.signalFive.setVisibility(View.INVISIBLE);
		if (this.sixthBotNearingFormats.isEmpty())
			this.signalSix.setVisibility(View.INVISIBLE);
		if (this.seventhBotNearingFormats.isEmpty())
			this.signalSeven.setVisibility(View.INVISIBLE);
		if (this.eighthBotNearingFormats.isEmpty())
			this.signalEight.setVisibility(View.INVISIBLE);
		if (this.ninethBotNearingFormats.isEmpty())
			this.signalNine.setVisibility(View.INVISIBLE);
		if (this.tenthBotNearingFormats.isEmpty())
			this.signalTen.setVisibility(View.INVISIBLE);
		if (this.humanNearingFormats.isEmpty())
			this.signalZero.setVisibility(View.INVISIBLE);
	}

	/**
	 * Appends to gNumbersToBeCalled without clearing it, so calling this twice leaves every number
	 * in the list twice.
	 */
	private final void reinitializeGlobalVars() {
		gNumbersToBeCalled.addAll(Global.numbersToBeCalled);
	}


	/**
	 * Win counters compared in checkForAchievement. Every threshold there is strict, so a bronze
	 * full house needs 26 wins, not 25.
	 */
	private int totalFullHouseWins = 0;
	private int totalJackpotWins = 0;
	private int totalEarlyFiveWins = 0;
	private int totalCornersWins = 0;
	private int totalBullsEyeWins = 0;
	private int totalTopLineWins = 0;
	private int totalMiddleLineWins = 0;
	private int totalBottomLineWins = 0;
	private int totalAnyLineWins = 0;
	private int totalAnyTwoLinesWins = 0;

	private boolean isFullHouseBronzeUnlocked = false;
	private boolean isFullHouseSilverUnlocked = false;
	private boolean isFullHouseGoldUnlocked = false;
	private boolean isJackpotBronzeUnlocked = false;
	private boolean isJackpotSilverUnlocked = false;
	private boolean isJackpotGoldUnlocked = false;
	private boolean isTopLineUnlocked = false;
	private boolean isMiddleLineUnlocked = false;
	private boolean isBottomLineUnlocked = false;
	private boolean isCornersUnlocked = false;
	private boolean isEarlyFiveUnlocked = false;
	private boolean isBullsEyeUnlocked = false;
	private boolean isAllOnceUnclocked = false;
	private boolean isCleanSweepDone = false;
	private boolean isCleanSweepUnlocked = false;
	private boolean isBingoKingUnlocked = false;

	private String unlockedAchievement = "";

	/**
	 * Unlock flags are read back from settings on every call, so an achievement saved in an
	 * earlier game does not show its toast again. Several achievements can unlock in one call;
	 * unlockedAchievement ends up naming the last one reached.
	 */
	private final void checkForAchievement() {
		// Global.playerWon must hold at least four entries or these lines throw.
		Log.e("Inside Achievement------>",Global.playerWon[0]);
		Log.e("Inside Achievement------>",Global.playerWon[1]);
		Log.e("Inside Achievement------>",Global.playerWon[2]);
		Log.e("Inside Achievement------>",Global.playerWon[3]);

		//Achievements Unclock checking and setting
		isFullHouseBronzeUnlocked = settings.getBoolean("isFullHouseBronzeUnlocked", false);
		isFullHouseSilverUnlocked = settings.getBoolean("isFullHouseSilverUnlocked", false);
		isFullHouseGoldUnlocked = settings.getBoolean("isFullHouseGoldUnlocked", false);
		isJackpotBronzeUnlocked = settings.getBoolean("isJackpotBronzeUnlocked", false);
		isJackpotSilverUnlocked = settings.getBoolean("isJackpotSilverUnlocked", false);
		isJackpotGoldUnlocked = settings.getBoolean("isJackpotGoldUnlocked", false);
		isAllOnceUnclocked = settings.getBoolean("isAllOnceUnclocked", false);
		isTopLineUnlocked = settings.getBoolean("isTopLineUnlocked", false);
		isBottomLineUnlocked = settings.getBoolean("isBottomLineUnlocked", false);
		isMiddleLineUnlocked = settings.getBoolean("isMiddleLineUnlocked", false);
		isCornersUnlocked = settings.getBoolean("isCornersUnlocked", false);
		isEarlyFiveUnlocked = settings.getBoolean("isEarlyFiveUnlocked", false);
		isBullsEyeUnlocked = settings.getBoolean("isBullsEyeUnlocked", false);
		isCleanSweepUnlocked = settings.getBoolean("isCleanSweepUnlocked", false);
		isBingoKingUnlocked = settings.getBoolean("isBingoKingUnlocked", false);
		isCleanSweepDone = settings.getBoolean("isCleanSweepDone", false);
		Log.e("Inside Achievement cleanSweepDone------>",""+isCleanSweepDone);
		Log.e("Inside Achievement dontShowCleanSweep------>",""+settings.getBoolean("dontShowCleanSweep", false));



		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_layout,
				(ViewGroup) findViewById(R.id.toast_layout_root));
		ImageView image = (ImageView) layout
				.findViewById(R.id.openfient_image);
		image.setImageResource(R.drawable.of);

		TextView text = (TextView) layout.findViewById(R.id.toast_text);

		// Full house tiers: 26 wins for bronze, 51 for silver, 76 for gold. A player jumping from
		// 25 to 80 between calls gets all three in one call.
		if(totalFullHouseWins > 25 && isFullHouseBronzeUnlocked == false )
		{
			text.setText("Bronze Full House Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Full House Bronze";
			this.editor.putBoolean("isFullHouseBronzeUnlocked", true);
			editor.commit();
		}
		if(totalFullHouseWins > 50 && isFullHouseSilverUnlocked == false)
		{
			text.setText("Silver Full House Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Full House Silver";
			this.editor.putBoolean("isFullHouseSilverUnlocked", true);
			editor.commit();
		}
		if(totalFullHouseWins > 75 && isFullHouseGoldUnlocked == false)
		{
			text.setText("Gold Full House Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Full House Gold";
			this.editor.putBoolean("isFullHouseGoldUnlocked", true);
			editor.commit();
		}
		// Jackpot tiers: 6 wins for bronze, 16 for silver, 31 for gold.
		if(totalJackpotWins > 5 && isJackpotBronzeUnlocked == false)
		{
			text.setText("Bronze Jackpot Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Jackpot Bronze";
			this.editor.putBoolean("isJackpotBronzeUnlocked", true);
			editor.commit();
		}
		if(totalJackpotWins > 15 && isJackpotSilverUnlocked == false)
		{
			text.setText("Silver Jackpot Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Jackpot Silver";
			this.editor.putBoolean("isJackpotSilverUnlocked", true);
			editor.commit();
		}
		if(totalJackpotWins > 30 && isJackpotGoldUnlocked == false)
		{
			text.setText("Gold Jackpot Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Jackpot Gold";
			this.editor.putBoolean("isJackpotGoldUnlocked", true);
			editor.commit();
		}

		// Each single-format achievement below needs 11 wins of that format.
		if(totalTopLineWins > 10 && isTopLineUnlocked == false )
		{
			text.setText("Top Line Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Top Line";
			this.editor.putBoolean("isTopLineUnlocked", true);
			editor.commit();
		}
		if(totalMiddleLineWins > 10 && isMiddleLineUnlocked == false)
		{
			text.setText("Middle Line Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Middle Line";
			this.editor.putBoolean("isMiddleLineUnlocked", true);
			editor.commit();
		}
		if(totalBottomLineWins > 10 && isBottomLineUnlocked == false)
		{
			text.setText("Bottom Line Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Bottom Line";
			this.editor.putBoolean("isBottomLineUnlocked", true);
			editor.commit();
		}
		if(totalCornersWins > 10 && isCornersUnlocked == false )
		{
			text.setText("Corners Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Corners";
			this.editor.putBoolean("isCornersUnlocked", true);
			editor.commit();
		}
		if(totalEarlyFiveWins > 10 && isEarlyFiveUnlocked == false )
		{
			text.setText("Early Bird Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Early Five";
			this.editor.putBoolean("isEarlyFiveUnlocked", true);
			editor.commit();
		}
		if(totalBullsEyeWins > 10 && isBullsEyeUnlocked == false )
		{
			text.setText("Bulls Eye Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Bulls Eye";
			this.editor.putBoolean("isBullsEyeUnlocked", true);
			editor.commit();
		}
		// Needs at least one win of each of these nine formats. Jackpot wins are not part of this
		// check.
		if(totalTopLineWins != 0 && totalMiddleLineWins != 0 && totalBottomLineWins != 0 && totalFullHouseWins != 0 && totalCornersWins != 0 && totalEarlyFiveWins != 0 && totalBullsEyeWins != 0 && totalAnyLineWins != 0 && totalAnyTwoLinesWins!=0&& isAllOnceUnclocked == false)
		{
			text.setText("All Once Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "All Once";
			this.editor.putBoolean("isallOnceUnlocked", true);
			editor.commit();
		}
		// Unlike the counter-based checks, this one depends only on the stored isCleanSweepDone
		// flag. dontShowCleanSweep is saved with it, so the toast appears once.
		if(isCleanSweepDone && (!settings.getBoolean("dontShowCleanSweep", false)))
		{
			text.setText("Clean Sweep Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Clean Sweep";
			this.editor.putBoolean("isCleanSweepDone", true);
			this.editor.putBoolean("dontShowCleanSweep", true);
			editor.commit();
		}

		// Uses the flags as read at the start of this call. A tier unlocked earlier in this same
		// call only counts toward Bingo King on a later call.
		if(isFullHouseGoldUnlocked 
				&& isJackpotGoldUnlocked
				&& isEarlyFiveUnlocked
				&& isCornersUnlocked
				&& isBullsEyeUnlocked
				&& isTopLineUnlocked
				&& isMiddleLineUnlocked
				&& isBottomLineUnlocked
				&& isCleanSweepUnlocked
				&& (isBingoKingUnlocked == false))
		{
			text.setText("Bingo King Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Bingo King";
			this.editor.putBoolean("isBingoKingUnlocked", true);
		}
	}

	/**
	 * Created at declaration, before any method runs, so reinitializeGlobalVars can add to it
	 * directly.
	 */
	private ArrayList<Integer> gNumbersToBeCalled = new ArrayList<Integer>();

}
