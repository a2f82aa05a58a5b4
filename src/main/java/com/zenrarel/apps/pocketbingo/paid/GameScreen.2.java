package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GameScreen extends Activity {
	
	View callingBackgroundOne;
	View callingBackgroundTwo;
	View callingBackgroundThree;
	
	Button pauseButton;
	Button callButtonOne;
	Button callButtonTwo;
	Button callButtonThree;
	Button showBoardButton;
	Button soundButton;
	
	ArrayList<Integer> DaubedViewIDs1 = new ArrayList<Integer>();
	ArrayList<Integer> DaubedViewIDs2 = new ArrayList<Integer>();
	ArrayList<Integer> DaubedViewIDs3 = new ArrayList<Integer>();
	
	ImageView disqualifiedStampOne;
	ImageView disqualifiedStampTwo;
	ImageView disqualifiedStampThree;
	
	static View adBannerView;
	LinearLayout layout_ad;
	
	MyCount counter;
	
	int touchpoint;

	ArrayList<Integer> imageIDs = new ArrayList<Integer>();
	
	private final int TOTAL_NUMBERS = 90;
	private int mNumberCount = 0;
	private int mTotalSeconds = 1; 
	
	/**
	 * Each ticket is 3 rows by 9 columns, and a 0 entry marks a blank cell that the touch
	 * listeners ignore.
	 */
	private int[][] mChoosenTicketOne = new int [3][9];
	private int[][] mChoosenTicketTwo = new int [3][9];
	private int[][] mChoosenTicketThree = new int [3][9];
	
	private int[][] mChoosenTicket = new int [3][9];
	/**
	 * This is a working copy of the matching chosen ticket. A cell holds 0 once daubed and gets
	 * the ticket's number back when undaubed, so a nonzero value means not yet daubed.
	 */
	private int[][] mChangingChoosenTicketOne = new int [3][9];
	private int[][] mChangingChoosenTicketTwo = new int [3][9];
	private int[][] mChangingChoosenTicketThree = new int [3][9];
	private int[][] mChangingChoosenTicket = new int [3][9];
	private final int NUMBER_OF_RULES = 4; 
	private int mFormatNumberOne = 0;
	private int mFormatNumberTwo = 1;
	private int mFormatNumberThree = 2;
	private int mFormatNumberFour = 3;
	private int calledTicket = 0;
	private boolean mFullHouseDone = false;
	private boolean mTopLineDone = false;
	private boolean mMiddleLineDone = false;
	private boolean mBottomLineDone = false;
	private  boolean mAnyLineDone = false;
	private  boolean mAnyTwoLinesDone  = false;
	private boolean mCornersDone = false;
	private boolean mBullsEyeDone = false;
	private boolean mEarlyFiveDone = false;
	private final int COMMON_PRE_ANIMATION = 6;
	private final int COMMON_ANIMATION_STOP = 7;
	private final int FORMATS_GONE_SMALLBTN = 10;
	private final int FORMATS_GONE = 0;
	private final int FORMATS_COMING = 9;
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
	private final int BOTCALLED_GONE = 5; 
	private final int BOTCALLED_GONE_TIME = 5000;
	private String whoCalled = "bots"; 

	private boolean[] isFullHouseNear = new boolean[9];
	private boolean[] isTopLineNear = new boolean[9];
	private boolean[] isMiddleLineNear = new boolean[9];
	private boolean[] isBottomLineNear = new boolean[9];
	private boolean[] isCornersNear = new boolean[9];
	private boolean[] isBullsEyeNear = new boolean[9];
	private boolean[] isEarlyFiveNear = new boolean[9];
	private boolean[] isAnyLineNear = new boolean[9];
	private boolean[] isAnyTwoLinesNear = new boolean[9];
	
	private boolean[] isFullHouseOneLeft = new boolean[9];
	private boolean[] isTopLineOneLeft = new boolean[9];
	private boolean[] isMiddleLineOneLeft = new boolean[9];
	private boolean[] isBottomLineOneLeft = new boolean[9];
	private boolean[] isCornersOneLeft = new boolean[9];
	private boolean[] isBullsEyeOneLeft = new boolean[9];
	private boolean[] isEarlyFiveOneLeft = new boolean[9];
	private boolean[] isAnyLineOneLeft = new boolean[9];
	private boolean[] isAnyTwoLinesOneLeft = new boolean[9];
	private ArrayList<String> formatsCompleted = new ArrayList<String>();
	
	private String nearingFormat = "Corners";
	private boolean isanimationGoing = false;
	private boolean isBotCalled =false;
	/**
	 * There are 90 clips in ascending order, f1 to f90, one for each number up to TOTAL_NUMBERS.
	 */
	private final int[] numberSounds = {
					R.raw.f1,
					R.raw.f2,
					R.raw.f3,
					R.raw.f4,
					R.raw.f5,
					R.raw.f6,
					R.raw.f7,
					R.raw.f8,
					R.raw.f9,
					R.raw.f10,
					R.raw.f11,
					R.raw.f12,
					R.raw.f13,
					R.raw.f14,
					R.raw.f15,
					R.raw.f16,
					R.raw.f17,
					R.raw.f18,
					R.raw.f19,
					R.raw.f20,
					R.raw.f21,
					R.raw.f22,
					R.raw.f23,
					R.raw.f24,
					R.raw.f25,
					R.raw.f26,
					R.raw.f27,
					R.raw.f28,
					R.raw.f29,
					R.raw.f30,
					R.raw.f31,
					R.raw.f32,
					R.raw.f33,
					R.raw.f34,
					R.raw.f35,
					R.raw.f36,
					R.raw.f37,
					R.raw.f38,
					R.raw.f39,
					R.raw.f40,
					R.raw.f41,
					R.raw.f42,
					R.raw.f43,
					R.raw.f44,
					R.raw.f45,
					R.raw.f46,
					R.raw.f47,
					R.raw.f48,
					R.raw.f49,
					R.raw.f50,
					R.raw.f51,
					R.raw.f52,
					R.raw.f53,
					R.raw.f54,
					R.raw.f55,
					R.raw.f56,
					R.raw.f57,
					R.raw.f58,
					R.raw.f59,
					R.raw.f60,
					R.raw.f61,
					R.raw.f62,
					R.raw.f63,
					R.raw.f64,
					R.raw.f65,
					R.raw.f66,
					R.raw.f67,
					R.raw.f68,
					R.raw.f69,
					R.raw.f70,
					R.raw.f71,
					R.raw.f72,
					R.raw.f73,
					R.raw.f74,
					R.raw.f75,
					R.raw.f76,
					R.raw.f77,
					R.raw.f78,
					R.raw.f79,
					R.raw.f80,
					R.raw.f81,
					R.raw.f82,
					R.raw.f83,
					R.raw.f84,
					R.raw.f85,
					R.raw.f86,
					R.raw.f87,
					R.raw.f88,
					R.raw.f89,
					R.raw.f90
						   };

	private int[] botNamesSounds = {R.raw.abby,
								R.raw.adam,
								R.raw.amy,
								R.raw.andrew,
								R.raw.anna,
								R.raw.ben,
								R.raw.sam,
								R.raw.tim,
								R.raw.tyler
								   };
	private int botCallingCheckCounter = 0;
	private boolean isSoundDisabled_ = false;
	private boolean disableBackButton = false;
	private ArrayList<Integer> disqualifiedBotsList = new ArrayList<Integer>();
	private int redAvatarCount = 0; 
	private ArrayList<String> firstBotNearingFormats = new ArrayList<String>();
	private ArrayList<String> secondBotNearingFormats = new ArrayList<String>();
	private ArrayList<String> thirdBotNearingFormats = new ArrayList<String>();
	private ArrayList<String> fourthBotNearingFormats = new ArrayList<String>();
	private ArrayList<String> fifthBotNearingFormats = new ArrayList<String>();
	private ArrayList<String> sixthBotNearingFormats = new ArrayList<String>();
	private ArrayList<String> seventhBotNearingFormats = new ArrayList<String>();
	private ArrayList<String> eighthBotNearingFormats = new ArrayList<String>();
	private ArrayList<String> ninethBotNearingFormats = new ArrayList<String>();
	private ArrayList<String> tenthBotNearingFormats = new ArrayList<String>();
	private ArrayList<String> humanNearingFormats = new ArrayList<String>();
	
	private int numberOfFullHouseDone = 0;
	EditText gameHistory;

	private ArrayList<Integer> gNumbersToBeCalled = new ArrayList<Integer>();

	ImageView whiteAvatar;

	ImageView redAvatar;
	
	int position_value,changing_position_value ;
	
	private final int FullHouseBronze = 25;
	
	private final int topLineAc = 10;
	
	private float currentGameWinnings;

	// Sets the achievement thresholds, chat messages, the calling handler and the ticket touch listeners.
	public GameScreen() {
		FullHouseSilver = 50;
		FullHouseGold = 75;
		jackpotBronze = 5;
		jackpotSilver = 15;
		jackpotGold = 30;
		middleLineAc = 10;
		bottomLineAc = 10;
		cornersAc = 10;
		bullsEyeAc = 10;
		earlyFiveAc = 10;
		unlockedAchievement = "none";
		chatMessageStarting = new String[]{"Let’s play Bingo","New game begins","Get set play","Get ready for bingo"};
		chatMessageNotGot = new String[]{"Aw","Yawn","Shake it please!"};
		chatMessageGot = new String[]{"Phew!","Finally got one!"};
		scrollAmount = 60;

		// All overlay and timer steps run through this handler, so they are sequenced on the
		// thread that created it.
		callingFormatsHandler = new Handler(){
			public void handleMessage(Message msg){
		    	switch(msg.what){
		    	case COMMON_PRE_ANIMATION:
		    		PostaddMyLayout(Global.whichlayout);
		    		break;
		    	// The countdown is cancelled before either branch so a restarted main counter
		    	// never runs beside the old one.
		    	case COMMON_ANIMATION_STOP:
		    		removeMyLayout();
		    		enableButtonAfterAnimation();
		    		counter.cancel();
		    		if(!Global.isGameOver){
		    			startMainCounter();
		    		}else{
		    			isanimationGoing = false;
		    			// This rounds to one decimal with Math.rint, which rounds halves to even.
		    			// For example, 12.34 gives 123.4, rint gives 123, and the result is 12.3;
		    			// 12.25 gives 122.5, rint gives 122, and the result is 12.2.
		    			currentGameWinnings = (float) (Math.rint(currentGameWinnings * 10.0) /10.0);
		    			HashMap<String, String> parameters = new HashMap<String, String>();
		    			parameters.put("User Won", "$"+currentGameWinnings);
		    			FlurryAgent.onEvent("Game Ended", parameters);
						// Any exception from detaching the banner is only printed, so the
						// game-over screen still starts.
						try{
							layout_ad.removeView(adBannerView);
						}catch(Exception e){
							e.printStackTrace();
						}
		    			Intent i = new Intent(GameScreen.this,GameOver.class);
		    			i.putExtra("unlockedAchievement", unlockedAchievement);
		    			startActivityForResult(i, Global.GAME_QUIT_CODE );
		    		}
		    		// This is reset after both branches, so touches on tickets are accepted again;
		    		// each listener requires GameState 0.
		    		Global.GameState = 0;
		    		break;
		    	// This flags the game over, so the next COMMON_ANIMATION_STOP opens GameOver
		    	// instead of restarting the counter.
		    	case GAME_GONE:
		    		Global.isGameOver = true;
		    		isanimationGoing = false;
		    		break;
		    	// Controls and the back button stay disabled until this message arrives.
		    	case PAYOUT_GONE:
		    		isanimationGoing = false;
		    		pauseButton.setEnabled(true);
		    		showBoardButton.setEnabled(true);
		    		soundButton.setEnabled(true);
		    		disableBackButton = false;
		    		break;
		    	// Only the calling overlay of calledTicket is hidden. Values other than 1 to 3
		    	// hide nothing.
		    	case FORMATS_GONE:
		    		if(calledTicket == 1){
		    			callingBackgroundOne.setVisibility(View.GONE);
		    		}else if(calledTicket == 2){
		    			callingBackgroundTwo.setVisibility(View.GONE);
		    		}else if(calledTicket == 3){
		    			callingBackgroundThree.setVisibility(View.GONE);
		    		}
		    		counter.cancel();
		    		// The main counter restarts only when no ticket's calling overlay is still
		    		// showing, so an open call on another ticket keeps the game paused.
		    		if(!Global.isGameOver && callingBackgroundOne.getVisibility() != View.VISIBLE  && callingBackgroundTwo.getVisibility() != View.VISIBLE && callingBackgroundThree.getVisibility() != View.VISIBLE){
		    			startMainCounter();
		    		}
		    		// All three call buttons are re-enabled here, undoing the single-button lock
		    		// set by FORMATS_COMING.
		    		callButtonTwo.setEnabled(true);
		    		callButtonOne.setEnabled(true);
		    		callButtonThree.setEnabled(true);
		    		break;
		    	// This only hides the overlay. Unlike FORMATS_GONE, it neither cancels nor
		    	// restarts the counter and leaves the buttons as they are.
		    	case FORMATS_GONE_SMALLBTN:
		    		if(calledTicket == 1){
		    			callingBackgroundOne.setVisibility(View.GONE);
		    		}else if(calledTicket == 2){
		    			callingBackgroundTwo.setVisibility(View.GONE);
		    		}else if(calledTicket == 3){
		    			callingBackgroundThree.setVisibility(View.GONE);
		    		}
		    		break;
		    	case PLAY_BOT_DISQUALIFIED:
		    		playAudio(R.raw.bot_disqualified);
		    		break;
		    	// The first visible overlay, checked in order one, two, three, decides which
		    	// single call button stays enabled.
		    	case FORMATS_COMING:
		    		if(callingBackgroundOne.getVisibility() == View.VISIBLE ){
		    			callButtonOne.setEnabled(true);
		    			callButtonTwo.setEnabled(false);
		    			callButtonThree.setEnabled(false);
		    		}else if(callingBackgroundTwo.getVisibility() == View.VISIBLE ){
		    			callButtonTwo.setEnabled(true);
		    			callButtonOne.setEnabled(false);
		    			callButtonThree.setEnabled(false);
		    		}else if(callingBackgroundThree.getVisibility() == View.VISIBLE ){
		    			callButtonThree.setEnabled(true);
		    			callButtonTwo.setEnabled(false);
		    			callButtonOne.setEnabled(false);
		    		}
		    		
		    		break;
		    	}
		    	super.handleMessage(msg);
			}
		};
		
		// Ticket one's listener. The ticket two and three listeners below are identical apart from
		// their arrays, stamps and overlays.
		grid1listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN ){
					try{
						// The cell's position comes from its view id: the row is index / 9 and the
						// column is index % 9. For example, 20 gives row 2, column 2. An id
						// missing from imageIDs gives -1, the array access throws, and the catch
						// only logs it.
						touchpoint = imageIDs.indexOf(v.getId());
						position_value = mChoosenTicketOne[touchpoint/9][touchpoint%9];
						changing_position_value = mChangingChoosenTicketOne[touchpoint/9][touchpoint%9];
						// A cell can be touched only while GameState is 0, no other ticket's
						// calling overlay is showing, the cell is not blank and this ticket is not
						// disqualified.
						if(Global.GameState == 0 && callingBackgroundTwo.getVisibility()!=View.VISIBLE && callingBackgroundThree.getVisibility()!=View.VISIBLE && mChoosenTicketOne[touchpoint/9][touchpoint%9] != 0 && disqualifiedStampOne.getVisibility() == View.GONE){
							// If the cell is not yet daubed, it is daubed, whether or not its
							// number has been called.
							if(mChangingChoosenTicketOne[touchpoint/9][touchpoint%9] != 0){
								((ImageView) v).setImageResource(Global.dauberImages[Global.selectedDauber]);
								mChangingChoosenTicketOne[touchpoint/9][touchpoint%9]=0;
								DaubedViewIDs1.add(v.getId());
								Global.markedNumbers.add(mChoosenTicketOne[touchpoint/9][touchpoint%9]);
								// Daubing a called number resets the red-avatar count and shows
								// the white avatar.
								if(Global.calledOutNumbers.contains(mChoosenTicketOne[touchpoint/9][touchpoint%9])){
									if(whiteAvatar.getVisibility()!= View.VISIBLE){
										// The chat line is added only when the white avatar was
										// not already showing. nextInt(2) picks from the first two
										// entries of chatMessageGot only.
										gameHistory.append(chatMessageGot[new Random().nextInt(2)]+"\n");
									}
									redAvatarCount = 0;
									redAvatar.setVisibility(View.INVISIBLE);
									whiteAvatar.setVisibility(View.VISIBLE);
								}
							}else if(mChangingChoosenTicketOne[touchpoint/9][touchpoint%9] == 0){
								// A daub can be undone only while its number has not been called,
								// so daubs on called numbers are permanent.
								if(!Global.calledOutNumbers.contains(mChoosenTicketOne[touchpoint/9][touchpoint%9])){
									((ImageView) v).setImageResource(R.drawable.transparent_dot);
									DaubedViewIDs1.remove(DaubedViewIDs1.indexOf(v.getId()));
									mChangingChoosenTicketOne[touchpoint/9][touchpoint%9]=mChoosenTicketOne[touchpoint/9][touchpoint%9];
									// The cast to Object selects remove(Object), which removes the
									// number's value. Without it, remove(int) would treat the
									// number as a list index.
									Global.markedNumbers.remove((Object)new Integer(mChoosenTicketOne[touchpoint/9][touchpoint%9]));
								}
							}
						}
					}catch (Exception e) {
							// Exceptions are swallowed here, so a bad touch leaves state partly
							// updated and only logs the index.
							Log.e("On 1st ticket touch", String.valueOf(touchpoint));
					}
				}	
			// Returning false leaves the event unconsumed.
			return false;
			}
		};

		grid2listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if(event.getAction() == MotionEvent.ACTION_DOWN ){
					try{
						touchpoint = imageIDs.indexOf(v.getId());
						position_value = mChoosenTicketTwo[touchpoint/9][touchpoint%9];
						changing_position_value = mChangingChoosenTicketTwo[touchpoint/9][touchpoint%9];
						if(Global.GameState == 0 && callingBackgroundOne.getVisibility()!=View.VISIBLE && callingBackgroundThree.getVisibility()!=View.VISIBLE && mChoosenTicketTwo[touchpoint/9][touchpoint%9] != 0 && disqualifiedStampTwo.getVisibility() == View.GONE){
							if(mChangingChoosenTicketTwo[touchpoint/9][touchpoint%9] != 0){
								((ImageView) v).setImageResource(Global.dauberImages[Global.selectedDauber]);
								mChangingChoosenTicketTwo[touchpoint/9][touchpoint%9]=0;
								DaubedViewIDs2.add(v.getId());
								Global.markedNumbers.add(mChoosenTicketTwo[touchpoint/9][touchpoint%9]);
								if(Global.calledOutNumbers.contains(mChoosenTicketTwo[touchpoint/9][touchpoint%9])){
									if(whiteAvatar.getVisibility()!= View.VISIBLE){
										gameHistory.append(chatMessageGot[new Random().nextInt(2)]+"\n");
									}
									redAvatarCount = 0;
									redAvatar.setVisibility(View.INVISIBLE);
									whiteAvatar.setVisibility(View.VISIBLE);
								}
							}else if(mChangingChoosenTicketTwo[touchpoint/9][touchpoint%9] == 0){
								if(!Global.calledOutNumbers.contains(mChoosenTicketTwo[touchpoint/9][touchpoint%9])){
									((ImageView) v).setImageResource(R.drawable.transparent_dot);
									DaubedViewIDs2.remove(DaubedViewIDs2.indexOf(v.getId()));
									mChangingChoosenTicketTwo[touchpoint/9][touchpoint%9]=mChoosenTicketTwo[touchpoint/9][touchpoint%9];
									Global.markedNumbers.remove((Object)new Integer(mChoosenTicketTwo[touchpoint/9][touchpoint%9]));
								}
							}
						}
					}catch (Exception e) {
							Log.e("On 2nd Ticket touch", String.valueOf(touchpoint));
					}
				}	
			return false;
			}
		};

		grid3listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN ){
					try{
						touchpoint = imageIDs.indexOf(v.getId());
						position_value = mChoosenTicketThree[touchpoint/9][touchpoint%9];
						changing_position_value = mChangingChoosenTicketThree[touchpoint/9][touchpoint%9];
						if(Global.GameState == 0 && callingBackgroundOne.getVisibility()!=View.VISIBLE && callingBackgroundTwo.getVisibility()!=View.VISIBLE && mChoosenTicketThree[touchpoint/9][touchpoint%9] != 0 && disqualifiedStampThree.getVisibility() == View.GONE){
							if(mChangingChoosenTicketThree[touchpoint/9][touchpoint%9] != 0){
								((ImageView) v).setImageResource(Global.dauberImages[Global.selectedDauber]);
								mChangingChoosenTicketThree[touchpoint/9][touchpoint%9]=0;
								DaubedViewIDs3.add(v.getId());
								Global.markedNumbers.add(mChoosenTicketThree[touchpoint/9][touchpoint%9]);
								if(Global.calledOutNumbers.contains(mChoosenTicketThree[touchpoint/9][touchpoint%9])){
									if(whiteAvatar.getVisibility()!= View.VISIBLE){
										gameHistory.append(chatMessageGot[new Random().nextInt(2)]+"\n");
									}
									redAvatarCount = 0;
									redAvatar.setVisibility(View.INVISIBLE);
									whiteAvatar.setVisibility(View.VISIBLE);
								}
							}else if(mChangingChoosenTicketThree[touchpoint/9][touchpoint%9] == 0){
								if(!Global.calledOutNumbers.contains(mChoosenTicketThree[touchpoint/9][touchpoint%9])){
									((ImageView) v).setImageResource(R.drawable.transparent_dot);
									DaubedViewIDs3.remove(DaubedViewIDs3.indexOf(v.getId()));
									mChangingChoosenTicketThree[touchpoint/9][touchpoint%9]=mChoosenTicketThree[touchpoint/9][touchpoint%9];
									Global.markedNumbers.remove((Object)new Integer(mChoosenTicketThree[touchpoint/9][touchpoint%9]));
								}
							}
						}
					}catch (Exception e) {
							Log.e("On 3rd Ticket touch", String.valueOf(touchpoint));
						}
					}	
			return false;
			}
		};
	}
}
