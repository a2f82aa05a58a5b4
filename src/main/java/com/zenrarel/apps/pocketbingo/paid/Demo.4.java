package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;

public class Demo extends Activity {

	/**
	 * Must run before either grid is built, or textIDs.get(i) throws for an empty list.
	 */
	private void initialisetextIDs() {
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

	private void initialiseimageIDs() {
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

	private void myGriDinitialise1() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Screens shorter than 500 get the compact layouts, and the check is repeated for the
		// dauber overlay so the two layers match.
		if (mHeight < 500) {
			layout = inflater.inflate(R.layout.newgridviewsmall, null);
		} else {
			layout = inflater.inflate(R.layout.newgridview, null);
		}
		linearLayout.removeAllViews();
		linearLayout.addView(layout);
		list1_textView = new ArrayList<TextView>();
		list1_textView.clear();
		// Cell i maps to row i / 9 and column i % 9 of a 3x9 ticket, so i = 13 is row 1, column 4;
		// both ID lists must hold these 27 views in that order.
		for (int i = 0; i <= 26; i++) {
			int r = i / 9;
			int c = i % 9;
			int textValue = (mChoosenTicketOne)[r][c];
			TextView reusetextView = ((TextView) layout
					.findViewById(textIDs.get(i)));
			reusetextView.setTypeface(ticketStyle);
			// A 0 in the ticket is a blank cell, so every view is reset to a space first and only
			// non-zero values are written.
			reusetextView.setText(" ");
			if (textValue != 0)
				((TextView) layout.findViewById(textIDs.get(i)))
						.setText("" + textValue);
			list1_textView.add(((TextView) layout.findViewById(textIDs
					.get(i))));
		}
		if (mHeight < 500) {
			layout1 = inflater.inflate(R.layout.newdopperviewsmall, null);
		} else {
			layout1 = inflater.inflate(R.layout.newdopperview, null);
		}
		linearLayout1.removeAllViews();
		linearLayout1.addView(layout1);
		list1_imageView = new ArrayList<ImageView>();
		for (int i = 0; i <= 26; i++) {
			ImageView reuseimageView = ((ImageView) layout1.findViewById(imageIDs.get(i)));
			reuseimageView.setImageResource(R.drawable.transparent_dot);
			list1_imageView.add(reuseimageView);
		}
	}

	/**
	 * Overwrites the shared layout and layout1 fields, so after this runs they refer to the lower
	 * grid; only the upper grid's views are kept in list1_textView and list1_imageView.
	 */
	private void myGriDinitialise2() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (mHeight < 500) {
			layout = inflater.inflate(R.layout.newgridviewsmall, null);
		} else {
			layout = inflater.inflate(R.layout.newgridview, null);
		}
		linearLayout_lower.removeAllViews();
		linearLayout_lower.addView(layout);
		for (int i = 0; i <= 26; i++) {
			int r = i / 9;
			int c = i % 9;
			int textValue = (mChoosenTicketTwo)[r][c];
			TextView reusetextView = ((TextView) layout
					.findViewById(textIDs.get(i)));
			reusetextView.setTypeface(ticketStyle);
			reusetextView.setText(" ");
			if (textValue != 0)
				((TextView) layout.findViewById(textIDs.get(i)))
						.setText("" + textValue);
		}
		if (mHeight < 500) {
			layout1 = inflater.inflate(R.layout.newdopperviewsmall, null);
		} else {
			layout1 = inflater.inflate(R.layout.newdopperview, null);
		}
		linearLayout_lower1.removeAllViews();
		linearLayout_lower1.addView(layout1);
		for (int i = 0; i <= 26; i++) {
			ImageView reuseimageView = ((ImageView) layout1.findViewById(imageIDs.get(i)));
			reuseimageView.setImageResource(R.drawable.transparent_dot);
			// grid2listener is read at this moment, so it has to be assigned before this method is
			// called for the lower cells to respond.
			reuseimageView.setOnTouchListener(grid2listener);
		}
	}

	private View.OnTouchListener grid2listener;

	/**
	 * Marks the called number on the upper grid's overlay and zeroes that cell in
	 * mChangingChoosenTicket; the break means only the first matching cell is marked.
	 */
	private final void autoHumanMark() {
		for (int i = 0; i <= 26; i++) {
			if (numberCalled == (mChoosenTicket)[i/9][i%9]) {
				list1_imageView.get(i).setImageResource(
						Global.dauberImages[4]);
				(mChangingChoosenTicket)[i/9][i%9] = 0;
				redAvatarCount = 0;
				redAvatar.setVisibility(View.INVISIBLE);
				whiteAvatar.setVisibility(View.VISIBLE);
				break;
			}
		}
		// The callout checks run whether or not the called number was found on the ticket.
		playerCallout("Top Line");
		playerCallout("Bottom Line");
		playerCallout("Bulls Eye");
		playerCallout("Full House");
	}

	ImageView whiteAvatar;
	ImageView redAvatar;

	/**
	 * mNumberCount is the 0-based index of the newest ball and must be valid in
	 * Global.numbersToBeCalled. Slots hold up to the five most recent; with mNumberCount = 2, One
	 * to Three show indexes 2, 1 and 0, Four and Five keep their old text, and ballCount shows 3.
	 */
	private final void displayCalledNumber() {
		if ((mNumberCount - 4) >= 0)
			calledNumberFive
					.setText(Integer
							.toString(Global.numbersToBeCalled
									.get(mNumberCount - 4)));
		if ((mNumberCount - 3) >= 0)
			calledNumberFour
					.setText(Integer
							.toString(Global.numbersToBeCalled
									.get(mNumberCount - 3)));
		if ((mNumberCount - 2) >= 0)
			calledNumberThree
					.setText(Integer
							.toString(Global.numbersToBeCalled
									.get(mNumberCount - 2)));
		if ((mNumberCount - 1) >= 0)
			calledNumberTwo
					.setText(Integer
							.toString(Global.numbersToBeCalled
									.get(mNumberCount - 1)));
		calledNumberOne.setText(Integer.toString(Global.numbersToBeCalled
				.get(mNumberCount)));
		ballCount.setText(new StringBuilder().append(mNumberCount + 1)
				.toString());
	}
	
	/**
	 * Only indexes 0 to 8 have a marker; any other value is ignored.
	 */
	private final void displayDisqualifiedBot(int whichPlayer) {
		switch (whichPlayer) {
		case 0:
			disQualifiedBotOne.setVisibility(View.VISIBLE);
			break;
		case 1:
			disQualifiedBotTwo.setVisibility(View.VISIBLE);
			break;
		case 2:
			disQualifiedBotThree.setVisibility(View.VISIBLE);
			break;
		case 3:
			disQualifiedBotFour.setVisibility(View.VISIBLE);
			break;
		case 4:
			disQualifiedBotFive.setVisibility(View.VISIBLE);
			break;
		case 5:
			disQualifiedBotSix.setVisibility(View.VISIBLE);
			break;
		case 6:
			disQualifiedBotSeven.setVisibility(View.VISIBLE);
			break;
		case 7:
			disQualifiedBotEight.setVisibility(View.VISIBLE);
			break;
		case 8:
			disQualifiedBotNine.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	LinearLayout linearLayout, linearLayout1, linearLayout_lower,
			linearLayout_lower1;
	Context mContext;
	View layout, layout1;
	TextView ballCount;
	private int[][] mChoosenTicketOne;
	private int[][] mChoosenTicketTwo;
	private int[][] mChoosenTicket;
	private int[][] mChangingChoosenTicket;
	ArrayList<Integer> imageIDs = new ArrayList<Integer>();
	ArrayList<Integer> textIDs = new ArrayList<Integer>();
	ArrayList<TextView> list1_textView;
	ArrayList<ImageView> list1_imageView;
	Typeface ticketStyle;
	private int mNumberCount;

	private int redAvatarCount;
	private View disQualifiedBotOne,
	disQualifiedBotTwo, disQualifiedBotThree, disQualifiedBotFour,
			disQualifiedBotFive,
	disQualifiedBotSix, disQualifiedBotSeven, disQualifiedBotEight,
			disQualifiedBotNine;

	TextView calledNumberOne = null, calledNumberTwo = null,
			calledNumberThree = null, calledNumberFour = null,
			calledNumberFive = null;
	private int numberCalled;

	private int mHeight;
}
