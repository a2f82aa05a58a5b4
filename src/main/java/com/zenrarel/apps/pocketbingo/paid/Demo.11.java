package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Demo extends Activity {

	public class MyAdapterOneMarker extends BaseAdapter {
		private Context context;
		public MyAdapterOneMarker(Context context) {
			this.context = context;
		}
		@Override
		public int getCount() {
			return 27;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView ticketTv;
			if (convertView == null) {
				ticketTv = new TextView(context);
			} else {
				ticketTv = (TextView) convertView;
			}

			// Maps the 27 grid cells to 3 rows of 9. E.g. position 13 is row 1, column 4.
			String temp = Integer.toString(mChoosenTicketOne[position / 9][position % 9]);
			ticketTv.setHeight(32);
			ticketTv.setHeight(parent.getHeight()/3);
			ticketTv.setWidth(parent.getWidth()/9);

			ticketTv.setGravity(Gravity.CENTER);
			temp.equalsIgnoreCase("0");
			return ticketTv;
		}
	}

	public class MyAdapterTwo extends BaseAdapter {
		private Context context;
		public MyAdapterTwo(Context context) {
			this.context = context;
		}
		@Override
		public int getCount() {
			return 27;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView ticketTv;
			if (convertView == null) {
				ticketTv = new TextView(context);
			} else {
				ticketTv = (TextView) convertView;
			}
			ticketTv.setTextColor(Color.WHITE);
			ticketTv.setTextSize(19);
			ticketTv.setTypeface(ticketStyle);
			String temp = Integer.toString(mChoosenTicketTwo[position / 9][position % 9]);
			// A value of 0 marks an empty ticket cell, which gets no text.
			if (!temp.equalsIgnoreCase("0")) {
				ticketTv.setText(temp);
				if (position < 9) {
					if (position % 9 != 0) {
						// The padding splits the width left over beyond 215 px across 18 gaps,
						// using integer division. E.g. mWidth 480 gives 265 / 18 = 14.
						ticketTv.setPadding((mWidth - 215) / 18, 3, 0, 0);
					} else {
						if (position % 9 == 1) {
							ticketTv.setPadding(8, 3, 0, 0);
						} else {
							ticketTv.setPadding(10, 3, 0, 0);
						}
					}
				} else {

					if (position % 9 == 0) {
						ticketTv.setPadding(10, 0, 0, 0);
					} else if (position % 9 != 0) {
						ticketTv.setPadding((mWidth - 215) / 18, 0, 0, 0);
					}
				}
			}
			return ticketTv;
		}

	}

	public class MyAdapterTwoMarker extends BaseAdapter {
		private Context context;
		public MyAdapterTwoMarker(Context context) {
			this.context = context;
		}
		@Override
		public int getCount() {
			return 27;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView ticketTv;
			if (convertView == null) {
				ticketTv = new TextView(context);
			} else {
				ticketTv = (TextView) convertView;
			}

			String temp = Integer.toString(mChoosenTicketTwo[position / 9][position % 9]);
			ticketTv.setHeight(parent.getHeight()/3);
			ticketTv.setWidth(parent.getWidth()/9);

			ticketTv.setGravity(Gravity.CENTER);
			if (!temp.equalsIgnoreCase("0")) {
				ticketTv.setText(" ");
				if (position < 9) {
					ticketTv.setPadding(7, 4, 0, 0);
				} else {
					if(position<18)
						ticketTv.setPadding(7, 0, 0, 0);
				}
				if (position > 18) {
					ticketTv.setPadding(7, 7, 0, 0);
				}
			}
			return ticketTv;
		}
	}

	// Game clock: calls out a new number every 4 seconds and gives the bots a chance to claim in between.
	public class MyCount extends CountDownTimer {

		TextView timeDisplay;
		int minutes = 0, seconds = 0;
		String displayMinutes, displaySeconds;

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			timeDisplay = (TextView) findViewById(R.id.timer);
		}

		@Override
		public void onFinish() {
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if(Global.GameState==0) {
				// Elapsed game seconds: the timer counts down from 1080 s, plus the savedSeconds
				// offset. E.g. 1,075,000 ms left with 0 saved gives 5.
				mTotalSeconds = (int) (1080 - (millisUntilFinished / 1000) + Global.savedSeconds);
				minutes = mTotalSeconds / 60;
				if (mTotalSeconds > 59) {
					seconds = mTotalSeconds - (minutes * 60);
				} else {
					seconds = mTotalSeconds;
				}
				// Zero-padded to two digits, e.g. 65 s shows as "01:05".
				if (seconds < 10) {
					displaySeconds = "0" + seconds;
				} else {
					displaySeconds = seconds + "";
				}
				if (minutes < 10) {
					displayMinutes = "0" + minutes;
				} else {
					displayMinutes = minutes + "";
				}
				timeDisplay.setText(displayMinutes + ":" + displaySeconds);
				timeDisplay.setTypeface(ticketStyle);
				// A number is called on seconds 3, 7, 11, …, and only while fewer than 90 have
				// been called, so mNumberCount stays a valid index into numbersToBeCalled.
				if ((mTotalSeconds % 4) == 3 && mNumberCount < 90) {

					ballAnimation.setVisibility(View.VISIBLE);
					numberCalled = Global.numbersToBeCalled.get(mNumberCount);
					Global.calledOutNumbers.add(numberCalled);
					displayCalledNumber();

					// Sounds are indexed from zero, so this relies on called numbers running from
					// 1 to 90.
					playAudioSingle(numberSounds[numberCalled - 1]);

					Global.autoMarkNumbers(numberCalled);
					autoHumanMark();
					mNumberCount += 1;
					redAvatarCount += 1;
					// This uses == rather than >=, so the avatar swap happens once, on the fifth
					// call.
					if (redAvatarCount == 5) {
						redAvatar.setVisibility(View.VISIBLE);
						whiteAvatar.setVisibility(View.INVISIBLE);
					}
					// Counts down once per call and stops at zero.
					if (botCallingCheckCounter > 0) {
						botCallingCheckCounter = botCallingCheckCounter - 1;
					}
					if (eventsDisplayInterval == mNumberCount) {
						updateChatWindow(-1);
					}
					ballAnimation.setText(Integer.toString(numberCalled));
					ballAnimation.setTypeface(ticketStyle);
					ballAnimation.setAnimation(AnimationUtils.loadAnimation(Demo.this, R.anim.zoom_exit));
					// After the 90th call the timer is cancelled. The delayed message (what = 4)
					// lets the last ball animation finish first.
					if (mNumberCount == 90) {

						counter.cancel();
						Global.isGameOver = true;

						// Open the wins page once the last ball animation has played
						Message msg = new Message();
						msg.what = 4;
						callingFormatsHandler.sendMessageDelayed(msg, 4500);
					}

				}

				isBotCalled = true;

				// Bots get their turn on seconds 5, 9, 13, …, two seconds after each call. Second
				// 1 is skipped because no number has been called yet.
				if (mTotalSeconds > 1 && (mTotalSeconds % 4) == 1 && mNumberCount < 90) {

					// The flag and game state are re-read before each format, in the order four,
					// two, three, one, so a change made by one callout stops the rest this tick.
					if (isBotCalled && Global.GameState == 0)
						computerCallout(Global.formatFour);
					if (isBotCalled && Global.GameState == 0)
						computerCallout(Global.formatTwo);
					if (isBotCalled && Global.GameState == 0)
						computerCallout(Global.formatThree);
					if (isBotCalled && Global.GameState == 0)
						computerCallout(Global.formatOne);

				}
			}
		}

	}

	Button ballAnimation;
	private final int[] numberSounds;
	private Handler callingFormatsHandler;
	private boolean isBotCalled;
	MyCount counter;
	private int mTotalSeconds;
	private int botCallingCheckCounter;
	private int eventsDisplayInterval;
	private int mWidth;
	private int numberCalled;
	ImageView redAvatar;
	Typeface ticketStyle;
	ImageView whiteAvatar;
	private int mNumberCount;
	private int[][] mChoosenTicketOne;
	private int[][] mChoosenTicketTwo;
	private int redAvatarCount;

}
