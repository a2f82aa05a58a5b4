/*
 * Full-screen board showing the numbers 1 to 90 in two 90-cell grids. One grid shows each number,
 * coloured when it has been called. The other shows a dauber image on marked numbers. Both
 * adapters read the shared Global.calledOutNumbers and Global.markedNumbers collections, so each
 * cell shows whatever those hold when it is drawn. onCreate fills allNumbers so position p stands
 * for number p + 1, and onStart and onStop bracket a Flurry session.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class GameBoardScreen extends Activity {

	public static LinearLayout layout_ad;
	View adBannerView;
	int screenHeight;
	GridView gridView;
	GridView dauberGridView;
	/**
	 * Filled in onCreate so that index p holds p + 1, for example index 0 holds 1 and index 89
	 * holds 90.
	 */
	int[] allNumbers = new int[90];
	TextView ticketTv;
	Typeface ticketStyle;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ticketStyle = Typeface.createFromAsset(getAssets(),"fonts/maiandb.TTF");

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		WindowManager w = ((WindowManager) getSystemService("window"));
		Display d = w.getDefaultDisplay();
		screenHeight = d.getHeight();

		// Runs before setContentView and the adapters, so the array is filled before any cell is
		// drawn.
		for (int x = 1; x <= 90; x++) {
			allNumbers[x - 1] = x;
		}

		setContentView(R.layout.game_board_screen);

		gridView = (GridView) findViewById(R.id.ticket_grid);
		gridView.setAdapter(new MyAdapter(this));

		dauberGridView = (GridView) findViewById(R.id.dauber_grid);
		dauberGridView.setAdapter(new GridAdapter(this));
	}

	@Override
	protected void onResume() {
		this.setupAd();
		super.onResume();
	}

	@Override
	protected void onPause() {
		System.gc();

		super.onPause();
	}

	public void onStart() {

		super.onStart();
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	protected void onStop() {

		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	public void setupAd() {
	}

	/**
	 * Dauber grid: each of the 90 cells has blank text and shows a background image only when its
	 * number is marked.
	 */
	public class GridAdapter extends BaseAdapter {

		private Context context;

		public GridAdapter(Context context) {
			this.context = context;
		}

		public int getCount() {
			// Fixed at 90 to match allNumbers; a larger count would index past the end of the
			// array.
			return 90;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				ticketTv = new TextView(context);
				// Cells are 30 by 32 pixels. A recycled view's dauber is cleared below when its new
				// number is unmarked. Both adapters write the shared ticketTv field.
				ticketTv.setLayoutParams(new GridView.LayoutParams(30, 32));
			} else {
				ticketTv = (TextView) convertView;
			}
			Integer num = new Integer(allNumbers[position]);
			String numberText = num.toString();
			ticketTv.setText(" ");

			// Cells start at number 1 in position 0, so position 4 checks number 5.
			Integer numExisting = new Integer(position + 1);
			if (Global.markedNumbers.contains(numExisting)) {
				// The image comes from Global.dauberImages at Global.selectedDauber, so a new
				// dauber choice shows as each cell is redrawn.
				ticketTv.setBackgroundResource(Global.dauberImages[Global.selectedDauber]);
			} else {
				ticketTv.setBackgroundResource(0);
			}
			ticketTv.setPadding(5, 3, 0, 0);
			return ticketTv;
		}
	}

	/**
	 * Number grid: each cell shows its number in the uncalled colour, switched to the called
	 * colour when Global.calledOutNumbers holds it.
	 */
	public class MyAdapter extends BaseAdapter {

		private Context context;

		public MyAdapter(Context context) {
			this.context = context;
		}

		public int getCount() {
			return 90;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				ticketTv = new TextView(context);
				ticketTv.setLayoutParams(new GridView.LayoutParams(30, 32));
			} else {
				ticketTv = (TextView) convertView;
			}
			// The uncalled colour is set on every call, before the check below, so a recycled view
			// from a called number does not keep the called colour.
			ticketTv.setTextColor(getResources().getColor(R.color.gameboard_uncalled));
			// Text size 17 is in scaled pixels.
			ticketTv.setTextSize(17);
			Integer num = new Integer(allNumbers[position]);
			String numberText = num.toString();
			ticketTv.setText(numberText);

			Integer numExisting = new Integer(position + 1);
			if (Global.calledOutNumbers.contains(numExisting)) {
				ticketTv.setTextColor(getResources().getColor(R.color.gameboard_called));
				
				
			}
			// A black background is set every time, which covers any background a recycled view
			// had.
			ticketTv.setBackgroundColor(Color.BLACK);
			ticketTv.setTypeface(ticketStyle);
			ticketTv.setPadding(5, 3, 0, 0);
			return ticketTv;
		}
	}
}
