package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;

public class Demo extends Activity {

	public AudioPlayer audioPlayer;
	MyCount counter;
	Typeface ticketStyle;
	private int mTotalSeconds;
	private int[][] mChoosenTicketOne, mChoosenTicketTwo, mChoosenTicket;
	private int[][] mChangingChoosenTicketOne, mChangingChoosenTicketTwo,
			mChangingChoosenTicket;
	private int calledTicket;
	private String whoCalled;

	Button showBoardButton, soundButton, pauseButton, callButtonOne,
			callButtonTwo, formatOneButton, formatTwoButton, formatThreeButton,
			formatFourButton, formatOneButtonSecondTicket,
			formatTwoButtonSecondTicket, formatThreeButtonSecondTicket,
			formatFourButtonSecondTicket;
	View callingBackgroundOne, callingBackgroundTwo;
	ImageView disqualifiedStampOne, disqualifiedStampTwo;
	Button disabledCallButton;

	private boolean isCalledOne, isCalledTwo, isanimationGoing;
	private boolean isSoundDisabled_;
	private boolean disableBackButton;
	private Handler callingFormatsHandler;

	// Binds the game screen buttons and wires their touch and click handlers.
	private final void setupButtonListeners() {

		showBoardButton = (Button) findViewById(R.id.game_board_btn);
		soundButton = (Button) findViewById(R.id.volume_btn);
		pauseButton = (Button) findViewById(R.id.pause_btn);
		callButtonOne = (Button) findViewById(R.id.call_btn);
		callButtonTwo = (Button) findViewById(R.id.call_btn_sel);

		// disabledCallButton is not looked up here, so it must be bound before this method runs.
		// Two tickets hide that placeholder and keep the second call button; one ticket hides
		// callButtonTwo instead.
		if (Global.numberOfPlayingTickets == 2) {
			disabledCallButton.setVisibility(View.GONE);
		} else {
			callButtonTwo.setVisibility(View.GONE);
		}

		formatOneButton = (Button) findViewById(R.id.btn_format1);
		// The first format of each ticket has fixed text. The other three format labels come from
		// Global.
		formatOneButton.setText("Full House");
		formatOneButton.setTypeface(ticketStyle);

		formatTwoButton = (Button) findViewById(R.id.btn_format2);
		formatTwoButton.setText(Global.formatTwo);
		formatTwoButton.setTypeface(ticketStyle);

		formatThreeButton = (Button) findViewById(R.id.btn_format3);
		formatThreeButton.setText(Global.formatThree);
		formatThreeButton.setTypeface(ticketStyle);

		formatFourButton = (Button) findViewById(R.id.btn_format4);
		formatFourButton.setText(Global.formatFour);
		formatFourButton.setTypeface(ticketStyle);

		formatOneButtonSecondTicket = (Button) findViewById(R.id.btn_two_format1);
		formatOneButtonSecondTicket.setText("Full House");
		formatOneButtonSecondTicket.setTypeface(ticketStyle);

		formatTwoButtonSecondTicket = (Button) findViewById(R.id.btn_two_format2);
		formatTwoButtonSecondTicket.setText(Global.formatTwo);
		formatTwoButtonSecondTicket.setTypeface(ticketStyle);

		formatThreeButtonSecondTicket = (Button) findViewById(R.id.btn_two_format3);
		formatThreeButtonSecondTicket.setText(Global.formatThree);
		formatThreeButtonSecondTicket.setTypeface(ticketStyle);

		formatFourButtonSecondTicket = (Button) findViewById(R.id.btn_two_format4);
		formatFourButtonSecondTicket.setText(Global.formatFour);
		formatFourButtonSecondTicket.setTypeface(ticketStyle);

		showBoardButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				// Pressing shows the selected background and plays the click sound, and releasing
				// restores the normal background.
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					showBoardButton
							.setBackgroundResource(R.drawable.game_board_btn_sel);
					playAudio(R.raw.button_click_sound);

				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					showBoardButton
							.setBackgroundResource(R.drawable.game_board_btn);

				}
				// Returning false leaves the event unconsumed, so the click listener below still
				// fires after this pressed-state feedback. Returning true would swallow the click.
				return false;
			}
		});

		showBoardButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button is disabled before the board activity starts, so repeated taps cannot
				// stack several GameBoardScreen instances. Nothing in this method enables it
				// again.
				showBoardButton.setClickable(false);
				FlurryAgent.onEvent("Game board clicked", null);
				Intent gameBoardScreen = new Intent(Demo.this,
						GameBoardScreen.class);
				startActivity(gameBoardScreen);

			}

		});

		soundButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				// The sound button plays the click on press. Its normal background is reset on
				// release, before the click handler chooses the final state.
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					playAudio(R.raw.button_click_sound);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					soundButton.setBackgroundResource(R.drawable.volume_btn);

				}
				return false;
			}
		});

		soundButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isSoundDisabled_) {
					soundButton
							.setBackgroundResource(R.drawable.volume_btn_sel);
					isSoundDisabled_ = true;
					// The media players are released when sound is muted. Unmuting only clears the
					// flag and does not recreate them.
					audioPlayer.releaseMediaPlayers();
				} else {
					soundButton.setBackgroundResource(R.drawable.volume_btn);

					isSoundDisabled_ = false;
				}
			}

		});
		// The pause button gets no listeners while disableBackButton is set. That flag must
		// therefore hold its value before this method runs, because setting it later has no effect
		// here.
		if (!disableBackButton) {
			pauseButton.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {

					if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
						playAudio(R.raw.button_click_sound);
					}
					return false;
				}
			});
		}
		if (!disableBackButton) {
			pauseButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					FlurryAgent.onEvent("Game Paused", null);
					pauseButton.setClickable(false);
					pauseButton
							.setBackgroundResource(R.drawable.pause_btn_sel);
					audioPlayer.releaseMediaPlayers();
					try {
						// The remaining seconds are saved before the countdown is cancelled, so a
						// later screen can resume from them. Any exception from cancelling is only
						// printed, and the pause screen still opens.
						Global.savedSeconds = mTotalSeconds;
						counter.cancel();

					} catch (Exception e) {
						e.printStackTrace();
					}
					Intent intent = new Intent(Demo.this, PauseScreen.class);
					startActivity(intent);

				}
			});
		}

		callButtonOne.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (disqualifiedStampOne.getVisibility() == View.GONE) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						callButtonOne
								.setBackgroundResource(R.drawable.call_btn_sel);
						playAudio(R.raw.button_click_sound);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						callButtonOne.setBackgroundResource(R.drawable.call_btn);
					}
				}
				return false;
			}

		});

		callButtonOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Clicks that arrive while isanimationGoing is set are dropped. This keeps a call
				// from interrupting a running animation.
				if (isanimationGoing) {

				} else {
					// A ticket whose disqualified stamp is showing can no longer call. Its touch
					// feedback is also suppressed.
					if (disqualifiedStampOne.getVisibility() == View.GONE) {
						calledTicket = 1;
						// Each tap on the call button toggles the calling panel. When isCalledOne
						// is true, the timer stops and the panel slides left with the formats
						// disabled. Otherwise the panel slides right and the handler gets message
						// 0 after 500 ms.
						if (isCalledOne) {
							// This stops the timer the same way the pause button does, so the
							// saved seconds reflect the moment of the call.
							Global.savedSeconds = mTotalSeconds;
							counter.cancel();

							callingBackgroundOne.setVisibility(View.VISIBLE);

							setDisabledButtonsforcalledFormats();

							callingBackgroundOne.setAnimation(AnimationUtils
									.loadAnimation(Demo.this,
											R.anim.slide_left));

							isCalledOne = false;

						} else {
							callingBackgroundOne.setAnimation(AnimationUtils
									.loadAnimation(Demo.this,
											R.anim.slide_right));
							// A fresh Message with what 0 is posted each time the panel opens. The
							// handler receives it half a second later.
							Message msg = new Message();
							msg.what = 0;
							callingFormatsHandler.sendMessageDelayed(msg, 500);
							isCalledOne = true;

						}
					}
				}

			}

		});

		callButtonTwo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (disqualifiedStampTwo.getVisibility() == View.GONE) {
					if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
						callButtonTwo
								.setBackgroundResource(R.drawable.call_btn_sel);
						playAudio(R.raw.button_click_sound);
					} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
						callButtonTwo.setBackgroundResource(R.drawable.call_btn);
					}
				}
				return false;
			}
		});

		callButtonTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isanimationGoing) {

				} else {
					if (disqualifiedStampTwo.getVisibility() == View.GONE) {
						calledTicket = 2;
						// This mirrors the first call button, but uses the second ticket's flag
						// and panel and sets calledTicket to 2.
						if (isCalledTwo) {
							Global.savedSeconds = mTotalSeconds;
							counter.cancel();

							callingBackgroundTwo.setVisibility(View.VISIBLE);

							setDisabledButtonsforcalledFormats();

							callingBackgroundTwo.setAnimation(AnimationUtils
									.loadAnimation(Demo.this,
											R.anim.slide_left));

							isCalledTwo = false;

						} else {
							callingBackgroundTwo.setAnimation(AnimationUtils
									.loadAnimation(Demo.this,
											R.anim.slide_right));
							Message msg = new Message();
							msg.what = 0;
							callingFormatsHandler.sendMessageDelayed(msg, 500);
							isCalledTwo = true;

						}
					}
				}

			}

		});
		formatOneButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Only the first format button skips its pressed-state change during an animation.
				// The other format buttons always change.
				if (isanimationGoing) {

				} else {
					if (arg1.getAction() == MotionEvent.ACTION_DOWN) {

						formatOneButton
								.setBackgroundResource(R.drawable.blank_btn_playing_formats);
						formatOneButton.setTextColor(Color.WHITE);
					} else if (arg1.getAction() == MotionEvent.ACTION_UP) {

						formatOneButton
								.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
						formatOneButton.setTextColor(Color.YELLOW);

					}
				}
				return false;
			}
		});
		formatOneButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The handler records which ticket (1 or 2) the call is for and marks it as a
				// human call, then loads that ticket into the shared arrays before playerCallout
				// checks the format.
				calledTicket = 1;
				whoCalled = "human";
				// This button stores the literal "Full House" as the called format, while its
				// label is also fixed to "Full House".
				Global.formatCalled = "Full House";

				for (int r = 0; r < 3; r++) {
					for (int rW = 0; rW < 9; rW++) {
						// The cells are copied one by one rather than by sharing the row arrays.
						// This lets playerCallout change mChangingChoosenTicket without writing
						// into the stored first ticket. All six arrays must be at least 3 by 9.
						mChangingChoosenTicket[r][rW] = mChangingChoosenTicketOne[r][rW];
						mChoosenTicket[r][rW] = mChoosenTicketOne[r][rW];

					}
				}
				playerCallout(Global.formatOne);

			}
		});

		formatTwoButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {

					formatTwoButton
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatTwoButton.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {

					formatTwoButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatTwoButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatTwoButton.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});
		formatTwoButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calledTicket = 1;
				whoCalled = "human";

				Global.formatCalled = Global.formatTwo;
				for (int r = 0; r < 3; r++) {
					for (int rW = 0; rW < 9; rW++) {
						mChangingChoosenTicket[r][rW] = mChangingChoosenTicketOne[r][rW];
						mChoosenTicket[r][rW] = mChoosenTicketOne[r][rW];

					}
				}
				playerCallout(Global.formatTwo);

			}
		});

		formatThreeButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {

					formatThreeButton
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatThreeButton.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {

					formatThreeButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatThreeButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatThreeButton.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});

		formatThreeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				whoCalled = "human";
				calledTicket = 1;
				for (int r = 0; r < 3; r++) {
					for (int rW = 0; rW < 9; rW++) {
						mChangingChoosenTicket[r][rW] = mChangingChoosenTicketOne[r][rW];
						mChoosenTicket[r][rW] = mChoosenTicketOne[r][rW];

					}
				}
				Global.formatCalled = Global.formatThree;
				playerCallout(Global.formatThree);

			}
		});

		formatFourButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					formatFourButton
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);

					formatFourButton.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {

					formatFourButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatFourButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatFourButton.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});

		formatFourButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				whoCalled = "human";
				calledTicket = 1;

				for (int r = 0; r < 3; r++) {
					for (int rW = 0; rW < 9; rW++) {
						mChangingChoosenTicket[r][rW] = mChangingChoosenTicketOne[r][rW];
						mChoosenTicket[r][rW] = mChoosenTicketOne[r][rW];

					}
				}

				Global.formatCalled = Global.formatFour;

				playerCallout(Global.formatFour);

			}
		});
		formatOneButtonSecondTicket.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					formatOneButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatOneButtonSecondTicket.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					formatOneButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatOneButtonSecondTicket.setTextColor(Color.YELLOW);
				}
				return false;
			}
		});
		formatOneButtonSecondTicket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calledTicket = 2;
				whoCalled = "human";
				// The second ticket's first format records Global.formatOne as the called format.
				Global.formatCalled = Global.formatOne;
				for (int r = 0; r < 3; r++) {
					for (int rW = 0; rW < 9; rW++) {
						// The same cell-by-cell copy is done from the second ticket's arrays, so
						// the shared arrays hold ticket two during the callout.
						mChangingChoosenTicket[r][rW] = mChangingChoosenTicketTwo[r][rW];
						mChoosenTicket[r][rW] = mChoosenTicketTwo[r][rW];

					}
				}
				playerCallout(Global.formatOne);

			}
		});
		formatTwoButtonSecondTicket.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					formatTwoButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatTwoButtonSecondTicket.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					formatTwoButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatTwoButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatTwoButtonSecondTicket.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});

		formatTwoButtonSecondTicket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calledTicket = 2;
				whoCalled = "human";
				Global.formatCalled = Global.formatTwo;
				for (int r = 0; r < 3; r++) {
					for (int rW = 0; rW < 9; rW++) {
						mChangingChoosenTicket[r][rW] = mChangingChoosenTicketTwo[r][rW];
						mChoosenTicket[r][rW] = mChoosenTicketTwo[r][rW];

					}
				}
				playerCallout(Global.formatTwo);

			}
		});

		formatThreeButtonSecondTicket.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					formatThreeButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					formatThreeButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatThreeButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatThreeButtonSecondTicket.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});

		formatThreeButtonSecondTicket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calledTicket = 2;
				whoCalled = "human";
				Global.formatCalled = Global.formatThree;
				for (int r = 0; r < 3; r++) {
					for (int rW = 0; rW < 9; rW++) {
						mChangingChoosenTicket[r][rW] = mChangingChoosenTicketTwo[r][rW];
						mChoosenTicket[r][rW] = mChoosenTicketTwo[r][rW];

					}
				}
				playerCallout(Global.formatThree);

			}
		});

		formatFourButtonSecondTicket.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					formatFourButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatFourButtonSecondTicket.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					formatFourButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatFourButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatFourButtonSecondTicket.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});

		formatFourButtonSecondTicket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				whoCalled = "human";
				calledTicket = 2;
				Global.formatCalled = Global.formatFour;
				for (int r = 0; r < 3; r++) {
					for (int rW = 0; rW < 9; rW++) {
						mChangingChoosenTicket[r][rW] = mChangingChoosenTicketTwo[r][rW];
						mChoosenTicket[r][rW] = mChoosenTicketTwo[r][rW];

					}
				}
				playerCallout(Global.formatFour);

			}
		});

	}

}
