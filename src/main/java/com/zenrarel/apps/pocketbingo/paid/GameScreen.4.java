package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;

public class GameScreen extends Activity {

	private int mHeight;
	TextView calledNumberOne, calledNumberTwo, calledNumberThree,

	calledNumberFour, calledNumberFive, ballCount;
	
	EditText gameHistory;
	View layout,layout1;
	LinearLayout linearLayout,linearLayout1,linearLayout_lower,linearLayout_lower1;
	LinearLayout linearLayout_third,linearLayout_third1;
	Context mContext;
	Typeface ticketStyle;
	ArrayList<Integer> textIDs = new ArrayList<Integer>();
	ArrayList<Integer> imageIDs = new ArrayList<Integer>();
	private ArrayList<Integer> gNumbersToBeCalled;
	private int mNumberCount;
	
	ImageView signalOne, signalTwo, signalThree, signalFour, signalFive,
				signalSix, signalSeven, signalEight, signalNine, signalTen;
	
	private View disQualifiedBotOne, disQualifiedBotTwo,
											disQualifiedBotThree, disQualifiedBotFour, disQualifiedBotFive,
											disQualifiedBotSix, disQualifiedBotSeven, disQualifiedBotEight,
											disQualifiedBotNine, disQualifiedBotTen;
	
	private View.OnTouchListener grid1listener;
	private View.OnTouchListener grid2listener;
	private View.OnTouchListener grid3listener;
	
	//Reference to ticket grids
		private int[][] mChoosenTicketOne;
		private int[][] mChoosenTicketTwo;
		private int[][] mChoosenTicketThree;
	
		/**
		 * whichPlayer 0 to 9 selects a bot. It shows that bot's disqualified marker and hides its
		 * signal. Any other value changes nothing.
		 */
		private final void displayDisqualifiedBot(int whichPlayer)
		{
			switch(whichPlayer)
			{
				case(0):
					disQualifiedBotOne.setVisibility(View.VISIBLE);
					signalOne.setVisibility(View.INVISIBLE);
					break;
					
				case(1):
					disQualifiedBotTwo.setVisibility(View.VISIBLE);
					signalTwo.setVisibility(View.INVISIBLE);
					break;
					
				case(2):
					disQualifiedBotThree.setVisibility(View.VISIBLE);
					signalThree.setVisibility(View.INVISIBLE);
					break;
					
				case(3):
					disQualifiedBotFour.setVisibility(View.VISIBLE);
					signalFour.setVisibility(View.INVISIBLE);
					break;
					
				case(4):
					disQualifiedBotFive.setVisibility(View.VISIBLE);
					signalFive.setVisibility(View.INVISIBLE);
					break;
					
				case(5):
					disQualifiedBotSix.setVisibility(View.VISIBLE);
					signalSix.setVisibility(View.INVISIBLE);
					break;
					
				case(6):
					disQualifiedBotSeven.setVisibility(View.VISIBLE);
					signalSeven.setVisibility(View.INVISIBLE);
					break;
					
				case(7):
					disQualifiedBotEight.setVisibility(View.VISIBLE);
					signalEight.setVisibility(View.INVISIBLE);
					break;
					
				case(8):
					disQualifiedBotNine.setVisibility(View.VISIBLE);
					signalNine.setVisibility(View.INVISIBLE);
					break;
					
				case(9):
					disQualifiedBotTen.setVisibility(View.VISIBLE);
					signalTen.setVisibility(View.INVISIBLE);
					break;
					
				default:
					
					break;
			}//end of switch
		}
		
		/**
		 * The order must follow ticket cells row by row (27 = 3 × 9), because index i is used for
		 * the same cell in the text and image lists.
		 */
		private void initialisetextIDs()
		{
			textIDs.add(R.id.mytextview1);
			textIDs.add(R.id.mytextview2);
			textIDs.add(R.id.mytextview3);
			textIDs.add(R.id.mytextview4);
			textIDs.add(R.id.mytextview5);
			textIDs.add(R.id.mytextview6);
			textIDs.add(R.id.mytextview7);
			textIDs.add(R.id.mytextview8);
			textIDs.add(R.id.mytextview9);
			textIDs.add(R.id.mytextview10);
			textIDs.add(R.id.mytextview11);
			textIDs.add(R.id.mytextview12);
			textIDs.add(R.id.mytextview13);
			textIDs.add(R.id.mytextview14);
			textIDs.add(R.id.mytextview15);
			textIDs.add(R.id.mytextview16);
			textIDs.add(R.id.mytextview17);
			textIDs.add(R.id.mytextview18);
			textIDs.add(R.id.mytextview19);
			textIDs.add(R.id.mytextview20);
			textIDs.add(R.id.mytextview21);
			textIDs.add(R.id.mytextview22);
			textIDs.add(R.id.mytextview23);
			textIDs.add(R.id.mytextview24);
			textIDs.add(R.id.mytextview25);
			textIDs.add(R.id.mytextview26);
			textIDs.add(R.id.mytextview27);
		}
		
		/**
		 * Kept in the same order as textIDs, so image i sits over text cell i.
		 */
		private void initialiseimageIDs(){
			imageIDs.add(R.id.myimageview1);
			imageIDs.add(R.id.myimageview2);
			imageIDs.add(R.id.myimageview3);
			imageIDs.add(R.id.myimageview4);
			imageIDs.add(R.id.myimageview5);
			imageIDs.add(R.id.myimageview6);
			imageIDs.add(R.id.myimageview7);
			imageIDs.add(R.id.myimageview8);
			imageIDs.add(R.id.myimageview9);
			imageIDs.add(R.id.myimageview10);
			imageIDs.add(R.id.myimageview11);
			imageIDs.add(R.id.myimageview12);
			imageIDs.add(R.id.myimageview13);
			imageIDs.add(R.id.myimageview14);
			imageIDs.add(R.id.myimageview15);
			imageIDs.add(R.id.myimageview16);
			imageIDs.add(R.id.myimageview17);
			imageIDs.add(R.id.myimageview18);
			imageIDs.add(R.id.myimageview19);
			imageIDs.add(R.id.myimageview20);
			imageIDs.add(R.id.myimageview21);
			imageIDs.add(R.id.myimageview22);
			imageIDs.add(R.id.myimageview23);
			imageIDs.add(R.id.myimageview24);
			imageIDs.add(R.id.myimageview25);
			imageIDs.add(R.id.myimageview26);
			imageIDs.add(R.id.myimageview27);
			
		}
		
		/**
		 * Fills the first ticket into linearLayout and its overlay into linearLayout1. The layout
		 * and layout1 fields are left holding the views last inflated by any of the three grid
		 * methods.
		 */
		private void myGriDinitialise1()
		{
				
				LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				// Height picks the layout size: 500 and up is normal, 431 to 499 is small, and 430
				// or less is very small. The three branches cover every int, so a layout is always
				// inflated.
				if (mHeight < 500 && mHeight > 430) {
					layout = inflater.inflate(R.layout.newgridviewsmall, null);
				} else if (mHeight >= 500) {
					layout = inflater.inflate(R.layout.newgridview, null);
				} else if (mHeight <= 430) {
					layout = inflater.inflate(R.layout.newgridviewverysmall, null);
				}
				// Clearing first means a repeated call replaces the grid instead of stacking a
				// second one.
				linearLayout.removeAllViews();
				linearLayout.addView(layout);
				
				int i;
				int textValue;
				
				for(i=0; i<=26; i++)
				{
					// The ticket is 3 rows of 9 columns read row by row, so index i maps to row
					// i/9 and column i%9; for example, i=13 gives row 1, column 4. A value of 0
					// marks an empty cell and is left showing a blank.
					textValue = mChoosenTicketOne[i/9][i%9];
					TextView reusetextView = ( (TextView) layout.findViewById(textIDs.get(i)) );
					reusetextView.setTypeface(ticketStyle);
					reusetextView.setText(" ");
					
					if(textValue != 0 )
						( (TextView) layout.findViewById(textIDs.get(i)) ).setText(""+ textValue);
					

				}
					
				
				// adding for display
				if (mHeight < 500 && mHeight > 430) {
					layout1 = inflater.inflate(R.layout.newdopperviewsmall, null);
				} else if (mHeight >= 500) {
					layout1 = inflater.inflate(R.layout.newdopperview, null);
				} else if (mHeight <= 430) {
					layout1 = inflater.inflate(R.layout.newdopperviewverysmall, null);
				}
				
				linearLayout1.removeAllViews();
				linearLayout1.addView(layout1);
				
				// The image overlay has one view per ticket cell, at the same index as the text
				// views. Every cell starts as a transparent dot and uses this grid's own touch
				// listener.
				for(i=0;i<=26;i++)
				{
					ImageView reuseimageView = ( (ImageView) layout1.findViewById(imageIDs.get(i)) );
					reuseimageView.setImageResource(R.drawable.transparent_dot);
					reuseimageView.setOnTouchListener(grid1listener);
				}
			
		}
		
		
		/**
		 * Same as the first grid, but uses the second ticket, the lower containers and
		 * grid2listener.
		 */
		private void myGriDinitialise2()
		{
		    
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			if (mHeight < 500 && mHeight > 430) {
				layout = inflater.inflate(R.layout.newgridviewsmall, null);
			} else if (mHeight >= 500) {
				layout = inflater.inflate(R.layout.newgridview, null);
			} else if (mHeight <= 430) {
				layout = inflater.inflate(R.layout.newgridviewverysmall, null);
			}
			linearLayout_lower.removeAllViews();
			linearLayout_lower.addView(layout);
			
			int i;
			int textValue;
			
			for(i=0; i<=26; i++)
			{
				textValue = mChoosenTicketTwo[i/9][i%9];
				TextView reusetextView = ( (TextView) layout.findViewById(textIDs.get(i)) );
				reusetextView.setTypeface(ticketStyle);
				reusetextView.setText(" ");
				
				if(textValue != 0 )
					( (TextView) layout.findViewById(textIDs.get(i)) ).setText(""+ textValue);
				

			}
				
			if (mHeight < 500 && mHeight > 430) {
				layout1 = inflater.inflate(R.layout.newdopperviewsmall, null);
			} else if (mHeight >= 500) {
				layout1 = inflater.inflate(R.layout.newdopperview, null);
			} else if (mHeight <= 430) {
				layout1 = inflater.inflate(R.layout.newdopperviewverysmall, null);
			}
			
			linearLayout_lower1.removeAllViews();
			linearLayout_lower1.addView(layout1);
			
			for(i=0;i<=26;i++)
			{
				ImageView reuseimageView = ( (ImageView) layout1.findViewById(imageIDs.get(i)) );
				reuseimageView.setImageResource(R.drawable.transparent_dot);
				reuseimageView.setOnTouchListener(grid2listener);
			}
			
		    
		}
		
		/**
		 * Same as the first grid, but uses the third ticket, the third containers and
		 * grid3listener.
		 */
		private void myGriDinitialise3()
		{
		    
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			if (mHeight < 500 && mHeight > 430) {
				layout = inflater.inflate(R.layout.newgridviewsmall, null);
			} else if (mHeight >= 500) {
				layout = inflater.inflate(R.layout.newgridview, null);
			} else if (mHeight <= 430) {
				layout = inflater.inflate(R.layout.newgridviewverysmall, null);
			}
			linearLayout_third.removeAllViews();
			linearLayout_third.addView(layout);
			
			int i;
			int textValue;
			
			for(i=0; i<=26; i++)
			{
				textValue = mChoosenTicketThree[i/9][i%9];
				TextView reusetextView = ( (TextView) layout.findViewById(textIDs.get(i)) );
				reusetextView.setTypeface(ticketStyle);
				reusetextView.setText(" ");
				
				if(textValue != 0 )
					( (TextView) layout.findViewById(textIDs.get(i)) ).setText(""+ textValue);
				

			}
				
			if (mHeight < 500 && mHeight > 430) {
				layout1 = inflater.inflate(R.layout.newdopperviewsmall, null);
			} else if (mHeight >= 500) {
				layout1 = inflater.inflate(R.layout.newdopperview, null);
			} else if (mHeight <= 430) {
				layout1 = inflater.inflate(R.layout.newdopperviewverysmall, null);
			}
			
			linearLayout_third1.removeAllViews();
			linearLayout_third1.addView(layout1);
			
			for(i=0;i<=26;i++)
			{
				ImageView reuseimageView = ( (ImageView) layout1.findViewById(imageIDs.get(i)) );
				reuseimageView.setImageResource(R.drawable.transparent_dot);
				reuseimageView.setOnTouchListener(grid3listener);
			}
			
		    
		}
		
		
		/**
		 * mNumberCount is the zero-based index of the latest call in gNumbersToBeCalled and must
		 * be below its size. calledNumberOne shows the newest call and Five the call four before
		 * it; for example, a count of 6 shows indexes 6, 5, 4, 3, 2 and a ball count of 7. Slots
		 * with no earlier call keep their previous text.
		 */
		private final void displayCalledNumber()
		{
			if( (mNumberCount - 4) >= 0)//if the last 4 called numbers have been generated
				calledNumberFive.setText(Integer.toString(gNumbersToBeCalled.get(mNumberCount - 4)));
			
			if( (mNumberCount - 3) >= 0)//if the last 3 called numbers have been generated
				calledNumberFour.setText(Integer.toString(gNumbersToBeCalled.get(mNumberCount - 3)));
			
			if( (mNumberCount - 2) >= 0)//if the last 2 called numbers have been generated
				calledNumberThree.setText(Integer.toString(gNumbersToBeCalled.get(mNumberCount - 2)));
			
			if( (mNumberCount - 1) >= 0)//if the second last called number has been generated
				calledNumberTwo.setText(Integer.toString(gNumbersToBeCalled.get(mNumberCount - 1)));
			
			
			calledNumberOne.setText(Integer.toString(gNumbersToBeCalled.get(mNumberCount)));
			
			// The ball count is one-based, so the first call (index 0) shows 1.
			ballCount.setText(""+ (mNumberCount+1) );
			
			//append to notes
			if( (mNumberCount+1) == 10)
				gameHistory.append("10 numbers down\n");
			else if( (mNumberCount+1) == 50)
				gameHistory.append("Half way there\n");
		}
}
