package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

@SuppressWarnings("deprecation")
public class GameScreen extends Activity 
{   
	// ad banner view, removed from layout_ad when the game ends
	static View adBannerView;
	
	// shows the called number with an animation
	Button ballAnimation;
	
	// timer 
	MyCount counter;
	// scrolls between the tickets
	private ScrollView mTicketScroller;
		
	//	custom ticket style
	Typeface ticketStyle;
		
	// width used for padding the ticket numbers
	private int mWidth;
	
	/************* GRIDVIEW *******************/
	
	// ids of the daubed image views on each ticket
	ArrayList<Integer> DaubedViewIDs1=new ArrayList<Integer>();
	ArrayList<Integer> DaubedViewIDs2=new ArrayList<Integer>();
	ArrayList<Integer> DaubedViewIDs3=new ArrayList<Integer>();

	// time in seconds elapsed from start of game, used for determining intervals for number calling and ball animation
	private int mTotalSeconds;	
	/************* BINGO GAME code *************/
	
	//Variable containing amount won
	private float currentGameWinnings;
	
	// a 2-D array respresenting 1st, 2nd and 3rd tickets arranged in 3X9 matrix
	private int [][]mChoosenTicketOne;
	private int [][]mChoosenTicketTwo;
	private int [][]mChoosenTicketThree;
	
	// tickets that will mark the numbers called in the game
	private int [][]mChangingChoosenTicketOne;
	private int [][]mChangingChoosenTicketTwo;
	private int [][]mChangingChoosenTicketThree;

	// whether the ticket animation is running
	private boolean isanimationGoing;
	
	private int numberCalled; 
	
	// sound ids for the numbers 1 to 90
	private final int numberSounds[];

	// count of numbers called so far
	private int mNumberCount;

	// numbers to be called in the game, in calling order
	private ArrayList<Integer> gNumbersToBeCalled;
	
	TextView oneDollarTv, twoDollarTv; 
	LinearLayout layout_ad;
	
	LinearLayout linearLayout1,linearLayout_lower1,linearLayout_third1;
	
	private int redAvatarCount;
	
	//	variable used to store the achiement unlocked in current game
	private String unlockedAchievement;
	
	private int scrollAmount;
	
	//	decremented with each called number while above zero
	private int botCallingCheckCounter;
	private boolean isBotCalled;
	TextView jackpotValueTv;
	
	private int eventsDisplayInterval;
	private final String chatMessageNotGot[];
	ImageView redAvatar,whiteAvatar;
	EditText gameHistory;
	TextView ruleOneAmountTv,ruleTwoAmountTv,ruleThreeAmountTv,ruleFourAmountTv;
	
	ImageView disqualifiedStampOne,disqualifiedStampThree;
	
	private Handler callingFormatsHandler;
	
	/**
	 * Bundles store int[] but not int[][], so the 3x9 ticket is flattened row by row. For example,
	 * index 13 holds [1][4]. The input must be at least 3x9.
	 */
	private final int[] changeToOneDimension(int[][] inputArray)
	{
		int[] outputArray=new int[27];
		for(int i=0; i<27; i++)
			outputArray[i]=inputArray[i/9][i%9];

		return outputArray;
	}
	
	/**
	 * Inverse of changeToOneDimension. Index i*9+j goes back to [i][j]. The input needs at least
	 * 27 entries.
	 */
	private final int[][] changeToTwoDimension(int[] inputArray)
	{
		int colSize[]={3,9};
		// Builds an int[3][9].
		int[][] outputArray=(int [][])Array.newInstance(int.class, colSize);
		for(int i=0; i<3;i++)
			for(int j=0; j<9; j++)
				outputArray[i][j]=inputArray[i*9+j];

		return outputArray;
	}
	
   	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putIntegerArrayList("gNumbersToBeCalled", gNumbersToBeCalled);
		outState.putIntegerArrayList("calledOutNumbers", Global.calledOutNumbers);
		
		outState.putIntegerArrayList("DaubedViewIDs1", DaubedViewIDs1);
		outState.putIntegerArrayList("DaubedViewIDs2", DaubedViewIDs2);
		outState.putIntegerArrayList("DaubedViewIDs3", DaubedViewIDs3);
		
		outState.putIntArray("mChoosenTicketOne", changeToOneDimension(mChoosenTicketOne));
		outState.putIntArray("mChoosenTicketTwo", changeToOneDimension(mChoosenTicketTwo));
		outState.putIntArray("mChoosenTicketThree", changeToOneDimension(mChoosenTicketThree));
		
		outState.putIntArray("mChangingChoosenTicketOne", changeToOneDimension(mChangingChoosenTicketOne));
		outState.putIntArray("mChangingChoosenTicketTwo", changeToOneDimension(mChangingChoosenTicketTwo));
		outState.putIntArray("mChangingChoosenTicketThree", changeToOneDimension(mChangingChoosenTicketThree));
		
		outState.putFloat("formatOnePrize", Global.formatOnePrize);
		outState.putFloat("formatTwoPrize", Global.formatTwoPrize);
		outState.putFloat("formatThreePrize", Global.formatThreePrize);
		outState.putFloat("formatFourPrize", Global.formatFourPrize);
		
		outState.putInt("mNumberCount", mNumberCount);
		outState.putFloat("jackpotAmount", Global.jackpotAmount);
		outState.putFloat("winnings", Global.playerWinningAmount[9]);
		
		outState.putFloat("playerCurrentAmount", Global.playerCurrentAmount);
		
		outState.putIntArray("dauberImages", Global.dauberImages);
		outState.putInt("selectedDauber", Global.selectedDauber);
	}


	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		
		super.onRestoreInstanceState(savedInstanceState);
		// restore only when no numbers to be called have been set up yet
		if(gNumbersToBeCalled.size()==0)
		{
			gNumbersToBeCalled = savedInstanceState.getIntegerArrayList("gNumbersToBeCalled");
			Global.calledOutNumbers = savedInstanceState.getIntegerArrayList("calledOutNumbers");
			
			mChoosenTicketOne=changeToTwoDimension(savedInstanceState.getIntArray("mChoosenTicketOne"));
			mChoosenTicketTwo=changeToTwoDimension(savedInstanceState.getIntArray("mChoosenTicketTwo"));
			mChoosenTicketThree=changeToTwoDimension(savedInstanceState.getIntArray("mChoosenTicketThree"));
			
			mChangingChoosenTicketOne=changeToTwoDimension(savedInstanceState.getIntArray("mChangingChoosenTicketOne"));
			mChangingChoosenTicketTwo=changeToTwoDimension(savedInstanceState.getIntArray("mChangingChoosenTicketTwo"));
			mChangingChoosenTicketThree=changeToTwoDimension(savedInstanceState.getIntArray("mChangingChoosenTicketThree"));
			
			// The grids are rebuilt before the daubed cells are looked up by id in the ticket
			// layouts below.
			myGriDinitialise1();
			myGriDinitialise2();
			if(Global.numberOfPlayingTickets==3)
				myGriDinitialise3();
			
			Global.dauberImages=savedInstanceState.getIntArray("dauberImages");
			Global.selectedDauber=savedInstanceState.getInt("selectedDauber");
			DaubedViewIDs1 = savedInstanceState.getIntegerArrayList("DaubedViewIDs1");
			
			//On restore, show the dauber image again on the daubed cells
			for(int i=0;i<=DaubedViewIDs1.size()-1;i++)
			{
				// Each saved id must resolve to an ImageView inside this ticket's layout.
				ImageView dauber = (ImageView) linearLayout1.findViewById(DaubedViewIDs1.get(i));
		        dauber.setImageResource(Global.dauberImages[Global.selectedDauber]);
			}
			
			DaubedViewIDs2 = savedInstanceState.getIntegerArrayList("DaubedViewIDs2");
			for(int i=0;i<=DaubedViewIDs2.size()-1;i++)
			{
				ImageView dauber = (ImageView) linearLayout_lower1.findViewById(DaubedViewIDs2.get(i));
		        dauber.setImageResource(Global.dauberImages[Global.selectedDauber]);

			}
			
			DaubedViewIDs3 = savedInstanceState.getIntegerArrayList("DaubedViewIDs3");
			for(int i=0;i<=DaubedViewIDs3.size()-1;i++)
			{
				ImageView dauber = (ImageView) linearLayout_third1.findViewById(DaubedViewIDs3.get(i));
		        dauber.setImageResource(Global.dauberImages[Global.selectedDauber]);

			}
			
			Global.formatOnePrize=savedInstanceState.getFloat("formatOnePrize");
			// The trailing "0" pads one decimal to two, e.g. 2.5 is shown as "($2.50)".
			ruleOneAmountTv.setText("($"+Float.toString(Global.formatOnePrize)+"0)");
			Global.formatTwoPrize=savedInstanceState.getFloat("formatTwoPrize");
			ruleTwoAmountTv.setText("($"+Float.toString(Global.formatTwoPrize)+"0)");
			Global.formatThreePrize=savedInstanceState.getFloat("formatThreePrize");
			ruleThreeAmountTv.setText("($"+Float.toString(Global.formatThreePrize)+"0)");
			Global.formatFourPrize=savedInstanceState.getFloat("formatFourPrize");
			ruleFourAmountTv.setText("($"+Float.toString(Global.formatFourPrize)+"0)");
			
			mNumberCount=savedInstanceState.getInt("mNumberCount");
			// The last called number is redisplayed only while numbers remain to be called.
			if(mNumberCount<90)
			{
				displayCalledNumber();
			}
			
			Global.jackpotAmount=savedInstanceState.getFloat("jackpotAmount");
			jackpotValueTv.setText(Global.jackpotAmount+"0");
			
			Global.playerWinningAmount[9]=savedInstanceState.getFloat("winnings");
			// Winnings under 0.1 are shown as "0" rather than "0.00".
			if(Global.playerWinningAmount[9]<0.1)
				oneDollarTv.setText("0");
			else
				oneDollarTv.setText(Global.playerWinningAmount[9]+"0");
			
			Global.playerCurrentAmount=savedInstanceState.getFloat("playerCurrentAmount");
			twoDollarTv.setText(Global.playerCurrentAmount+"0");
		}

	}

	/**
	 * Scrolls down when the called number is on ticket three and up when it is on ticket one,
	 * skipping disqualified tickets. Ticket three is checked first for each cell. A number on
	 * ticket two, or on no ticket, causes no scroll. The return value is always 0.
	 */
	private final int autoScroll()
	{
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9 ; j++)
			{
				if(disqualifiedStampThree.getVisibility()!=View.VISIBLE && numberCalled==mChoosenTicketThree[i][j])
				{
					mTicketScroller.smoothScrollBy(0, scrollAmount);
					return 0;
				}
				else if(disqualifiedStampOne.getVisibility()!=View.VISIBLE && numberCalled==mChoosenTicketOne[i][j])
				{
					mTicketScroller.smoothScrollBy(0, -scrollAmount);
					return 0;
				}
			}
		return 0;
	}

	/************************GRIDADAPTER*****************************/	
	
	
	public class MyAdapterOne extends BaseAdapter
	{	
		int parentHeight; 
		int parentWidth;
		
		private Context context;

		public MyAdapterOne(Context ctx)
		{

			context = ctx;
		}
		
		@Override
		public int getCount()
		{
			return 27;
		}
		
		@Override
		public Object getItem(int index)
		{
			return null;
		}
		
		@Override
		public long getItemId(int position)
		{	
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView  myTextView;
			
			if (convertView == null)
		    	myTextView = new TextView(context);
		    else 
		        myTextView = (TextView)convertView;
			
			myTextView.setTextColor(Color.WHITE);
			myTextView.setTextSize(19);
			myTextView.setTypeface(ticketStyle);	
			
			// Position maps row-major onto the 3x9 ticket. A value of 0 is a blank cell and gets
			// no text.
			String str = Integer.toString(mChoosenTicketOne[position/9][position%9]);

			myTextView.setHeight(parent.getHeight()/3);
			myTextView.setWidth(parent.getWidth()/9);
			
			myTextView.setGravity(Gravity.CENTER);
			
			if(!str.equalsIgnoreCase("0"))
				myTextView.setText(str);
			
			return myTextView;
		}
	}	
	
	public class MyAdapterOneMarker extends BaseAdapter
	{
		private Context context;

		public MyAdapterOneMarker(Context ctx)
		{
			context = ctx;
		}
		
		@Override
		public int getCount()
		{
			return 27;
		}
		
		@Override
		public Object getItem(int index)
		{
			return null;
		}
		
		@Override
		public long getItemId(int position)
		{	
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView  myTextView;
			
			if (convertView == null)
		    	myTextView = new TextView(context);
		    else 
		        myTextView = (TextView)convertView;
			
			String str = Integer.toString(mChoosenTicketOne[position/9][position%9]);

			myTextView.setHeight(32);
			myTextView.setHeight(parent.getHeight()/3);
			myTextView.setWidth(parent.getWidth()/9);
			
			myTextView.setGravity(Gravity.CENTER);

			return myTextView;
		}
		
	}	

	public class MyAdapterTwo extends BaseAdapter
	{
		private Context context;

		public MyAdapterTwo(Context ctx)
		{
			context = ctx;
		}
		
		@Override
		public int getCount()
		{
			return 27;
		}
		
		@Override
		public Object getItem(int index)
		{
			return null;
		}
		
		@Override
		public long getItemId(int position)
		{	
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView  myTextView;
			
			if (convertView == null)
		    	myTextView = new TextView(context);
		    else 
		        myTextView = (TextView)convertView;
			
			myTextView.setTextColor(Color.WHITE);
			myTextView.setTextSize(19);
			myTextView.setTypeface(ticketStyle);	
			
			String str = Integer.toString(mChoosenTicketTwo[position/9][position%9]);
			
			if(!str.equalsIgnoreCase("0"))
			{
				myTextView.setText(str);
				
				//	only for the firt line of a ticket
				if(position<9)
				{
					//	all but the 1st column
					if(position%9!=0)
						myTextView.setPadding((mWidth-215)/18, 3, 0, 0);
					//	only for the 1st column
					else
					{
						if(position%9==1)
							myTextView.setPadding(8,3,0,0);
						else
							myTextView.setPadding(10,3,0,0);
					}
				}
				else
				{
					//	only for the 1st column
					if(position%9==0)
						myTextView.setPadding(10, 0, 0, 0);
					else if(position%9!=0)
						myTextView.setPadding((mWidth-215)/18, 0, 0, 0);
				}
				
			}
				
			return myTextView;
		}
	}	
	
	public class MyAdapterTwoMarker extends BaseAdapter
	{
		private Context context;

		public MyAdapterTwoMarker(Context ctx)
		{
			context = ctx;
		}
		
		@Override
		public int getCount()
		{
			return 27;
		}
		
		@Override
		public Object getItem(int index)
		{
			return null;
		}
		
		@Override
		public long getItemId(int position)
		{	
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView  myTextView;
			
			if (convertView == null)
		    	myTextView = new TextView(context);
		    else 
		        myTextView = (TextView)convertView;
			
			String str = Integer.toString(mChoosenTicketTwo[position/9][position%9]);

			myTextView.setHeight(parent.getHeight()/3);
			myTextView.setWidth(parent.getWidth()/9);
			
			myTextView.setGravity(Gravity.CENTER);
			
			if(!str.equalsIgnoreCase("0"))
			{
				// A blank space gives the marker cell text only where the ticket has a number.
				myTextView.setText(" ");
				
				//	only for the firt line of a ticket
				if(position<9)
					myTextView.setPadding(7,4,0,0);
				else if(position<18)
					myTextView.setPadding(7,0,0,0);
				
				if(position>18)
					myTextView.setPadding(7,7,0,0);
			}
			

			return myTextView;
		}
		
	}	
	
	
	/************************GRIDADAPTER*****************************/
	
	
	public class MyCount extends CountDownTimer
	{
		int minutes;
		int seconds;
		String displaySeconds;
		String displayMinutes;
		/**
		 * This runs when MyCount is constructed, so the layout holding R.id.timer must already be
		 * set.
		 */
		TextView timeDisplay = (TextView) findViewById(R.id.timer);
			
		public MyCount(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onFinish()
		{
			
		}
    	
		
		@Override
		public void onTick(long millisUntilFinished)
		{	
			// Ticks do nothing unless GameState is 0.
			if (Global.GameState == 0)
			{
				// Elapsed game seconds: the countdown's remaining seconds are taken from 1080, and
				// the seconds saved from an earlier session are added. For example, 1,075,000 ms
				// left with savedSeconds 0 gives 1080 - 1075 + 0 = 5.
				mTotalSeconds = (int) (1080 - (millisUntilFinished/1000) + Global.savedSeconds);
				
				minutes = mTotalSeconds/60;
				
				if(mTotalSeconds > 59)
				{
					// This equals mTotalSeconds % 60. For example, 125 s gives 2 minutes and 5
					// seconds, shown as "02:05".
					seconds = mTotalSeconds - (minutes * 60); 
				}
				else
					seconds = mTotalSeconds;

				if(seconds < 10)
					displaySeconds = "0" + seconds;
				else
					displaySeconds = "" + seconds;

				if(minutes < 10)
					displayMinutes = "0" + minutes;
				else
					displayMinutes = "" + minutes;
				
				timeDisplay.setText(displayMinutes+":"+displaySeconds);
				
				timeDisplay.setTypeface(ticketStyle);
				
				// A ball is called on every tick where the elapsed seconds leave remainder 3 when
				// divided by 4, at 3, 7, 11 s and so on, until 90 numbers have been called.
				if( (mTotalSeconds%4 == 3) && (mNumberCount < 90) )
				{
					ballAnimation.setVisibility(Button.VISIBLE);
					
					// When the list holds no entry at mNumberCount, numberCalled keeps its
					// previous value.
					if(gNumbersToBeCalled != null && gNumbersToBeCalled.size() > mNumberCount )
						numberCalled = gNumbersToBeCalled.get(mNumberCount);
					
					autoScroll();
					
					// The number is recorded as called before the display, the sound and the
					// auto-marking use it.
					Global.calledOutNumbers.add(numberCalled);
					
					displayCalledNumber();
					
					// numberSounds is indexed from 0, so numberCalled must lie in 1..90.
					playAudioSingle(numberSounds[numberCalled-1]);
					
					Global.autoMarkNumbers(numberCalled);
					
					mNumberCount++;
					redAvatarCount++;
					
					//	after 5 called numbers show the red avatar and a chat message
					if(redAvatarCount==5)
					{
						//	change avatars and messages
						redAvatar.setVisibility(ImageView.VISIBLE);
						whiteAvatar.setVisibility(ImageView.INVISIBLE);
					
						//	show message now
						gameHistory.append(chatMessageNotGot[new Random().nextInt(3)] + "\n");
					}
					
					// The counter stops at zero and never goes negative.
					if(botCallingCheckCounter > 0)
						botCallingCheckCounter--;
					
					// The chat window is updated only when the called count equals
					// eventsDisplayInterval exactly.
					if(eventsDisplayInterval==mNumberCount)
						updateChatWindow(-1);
					
					ballAnimation.setText(Integer.toString(numberCalled));
					ballAnimation.setTypeface(ticketStyle);
					ballAnimation.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.zoom_exit));
					// The 90th ball cancels the timer and queues message 4 for 4.5 s later. The
					// end-of-game block below also runs on this same tick.
					if(mNumberCount==90)
					{
						counter.cancel();
						//	mark the game as over
						Global.isGameOver = true;
						Message msg = new Message();
						msg.what = 4;	//	handled by callingFormatsHandler after the last ball
						callingFormatsHandler.sendMessageDelayed(msg, 4*1000+500);
					}
						
				}

				//	all numbers are called: end the game
				if(mNumberCount==90)
				{
					Global.isGameOver = true;
					counter.cancel();
					
					isanimationGoing=false;
					
					// Rounds to one decimal place, e.g. 2.46 becomes 24.6, then 25, then 2.5.
					currentGameWinnings=(float) (Math.rint(currentGameWinnings*10)/10);
					//	log the winnings of this game
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("User Won", "$"+currentGameWinnings);
					FlurryAgent.onEvent("Game Ended", parameters);
					
					try
					{
						// An exception from removing the banner is printed and does not stop the
						// move to GameOver.
						layout_ad.removeView(adBannerView);
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					
					Intent new_activity = new Intent(GameScreen.this, GameOver.class);
					new_activity.putExtra("unlockedAchievement",unlockedAchievement);
					// The result comes back under GAME_QUIT_CODE.
					startActivityForResult(new_activity, Global.GAME_QUIT_CODE);
				}

				
				//	let the bots try to call out each format
				isBotCalled=true;
				
				// Bots get their chance on remainder 2, one second before each ball. Each callout
				// checks isBotCalled and GameState again, so a callout that changes either one
				// stops the later formats on this tick. The order is Four, Two, Three, One.
				if( (mTotalSeconds > 1) && (mTotalSeconds%4 == 2) && (mNumberCount < 90) )
				{
					{				
						if(isBotCalled && Global.GameState == 0)
							computerCallout(Global.formatFour);
						if(isBotCalled && Global.GameState == 0)
							computerCallout(Global.formatTwo);
						if(isBotCalled && Global.GameState == 0)
							computerCallout(Global.formatThree);
						if(isBotCalled && Global.GameState == 0)
							computerCallout(Global.formatOne);
					}
				}
			}
		}	
	}
	
}
