package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

/**
 * Play screen for up to three tickets. Each ticket has a call button and four format buttons.
 * Touch listeners only set the pressed look and the click sound. Click listeners change state and
 * post delayed messages to callingFormatsHandler.
 */
public class GameScreen extends Activity {

	/**
	 * Four format buttons for each of the three tickets. Tapping one picks that format for that
	 * ticket.
	 */
	Button formatOneButton, formatTwoButton, formatFourButton, formatThreeButton, formatOneButtonSecondTicket, formatTwoButtonSecondTicket,
			formatThreeButtonSecondTicket, formatFourButtonSecondTicket, formatOneButtonThirdTicket, formatTwoButtonThirdTicket,
			formatThreeButtonThirdTicket, formatFourButtonThirdTicket;

	/**
	 * True means the next tap on that ticket's call button opens its panel. False means it closes
	 * it. Every format tap sets the ticket's flag back to true.
	 */
	private boolean isCalledOne, isCalledTwo, isCalledThree;

	/**
	 * Tickets are indexed [row 0 to 2][column 0 to 8]. mChoosenTicket and mChangingChoosenTicket
	 * hold a copy of whichever ticket a format button was last tapped on.
	 */
	private int mChoosenTicketOne[][], mChoosenTicketTwo[][], mChoosenTicketThree[][], mChoosenTicket[][], mChangingChoosenTicketOne[][],
			mChangingChoosenTicketTwo[][], mChangingChoosenTicketThree[][], mChangingChoosenTicket[][];
	/**
	 * Holds 1, 2 or 3, written by the last call or format tap.
	 */
	private int calledTicket;
	View callingBackgroundOne, callingBackgroundTwo, callingBackgroundThree;

	/**
	 * Format taps set this to "human".
	 */
	private String whoCalled;
	/**
	 * While true, call button clicks and formatOneButton's touch look are ignored. Nothing in this
	 * method sets it.
	 */
	private boolean isanimationGoing;

	private boolean isSoundDisabled_;
	private boolean disableBackButton;

	Button callButtonOne, callButtonTwo, callButtonThree, disabledCallButton;

	ImageView disqualifiedStampOne, disqualifiedStampTwo, disqualifiedStampThree;
	/**
	 * Its players are released on mute and on pause.
	 */
	public AudioPlayer audioPlayer;

	MyCount counter;

	/**
	 * Copied to Global.savedSeconds before the counter is cancelled on a pause or a call.
	 */
	private int mTotalSeconds;

	/** Preference Editor, used for writing data to preferences */
	SharedPreferences.Editor editor;

	/** Reference instances for the board, sound and pause buttons */
	Button showBoardButton, soundButton, pauseButton;

	Typeface ticketStyle;

	/**
	 * Receives what values 0, 9 and 10, always delayed by 500 ms so the panel slide can play
	 * first.
	 */
	private Handler callingFormatsHandler;

	/**
	 * Initialize all the button listeners
	 * 
	 * This function initializes and sets listener for all the buttons For
	 * example, Sound button when clicks mutes the sound if the sound was there
	 * and vice versa.
	 */
	private final void setupButtonListeners() {
		// Initialize all the buttons
		// Also set the touch listeners for all the buttons
		// Touch listeners are used for changing the backgrounds of the buttons
		// when touched or clicked
		showBoardButton = (Button) findViewById(R.id.game_board_btn);
		soundButton = (Button) findViewById(R.id.volume_btn);

		pauseButton = (Button) findViewById(R.id.pause_btn);

		callButtonOne = (Button) findViewById(R.id.call_btn);
		callButtonTwo = (Button) findViewById(R.id.call_btn_sel);
		callButtonThree = (Button) findViewById(R.id.call_btn_three);

		// Any ticket count other than exactly one hides disabledCallButton. That button is not
		// looked up in this method, so it must already be assigned when this runs. With exactly
		// one ticket, the second call button is hidden and disabledCallButton is left as it was.
		if (Global.numberOfPlayingTickets != 1) {
			disabledCallButton.setVisibility(View.GONE);
		} else {
			callButtonTwo.setVisibility(View.GONE);
		}

		formatOneButton = (Button) findViewById(R.id.btn_format1);
		// The first format button on each ticket is always labelled "Full House". The other three
		// copy their labels from Global at setup, so later changes to those strings do not relabel
		// them.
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

		formatOneButtonThirdTicket = (Button) findViewById(R.id.btn_three_format1);
		formatOneButtonThirdTicket.setText("Full House");
		formatOneButtonThirdTicket.setTypeface(ticketStyle);

		formatTwoButtonThirdTicket = (Button) findViewById(R.id.btn_three_format2);
		formatTwoButtonThirdTicket.setText(Global.formatTwo);
		formatTwoButtonThirdTicket.setTypeface(ticketStyle);

		formatThreeButtonThirdTicket = (Button) findViewById(R.id.btn_three_format3);
		formatThreeButtonThirdTicket.setText(Global.formatThree);
		formatThreeButtonThirdTicket.setTypeface(ticketStyle);

		formatFourButtonThirdTicket = (Button) findViewById(R.id.btn_three_format4);
		formatFourButtonThirdTicket.setText(Global.formatFour);
		formatFourButtonThirdTicket.setTypeface(ticketStyle);

		// Runs only after all twelve format buttons have been looked up and labelled.
		defaultstateFormatButtonStates();

		showBoardButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Changing background according to the state
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Changing the background icon when selected
					showBoardButton.setBackgroundResource(R.drawable.game_board_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					showBoardButton.setBackgroundResource(R.drawable.game_board_btn);
				}
				// Returning false leaves the event unconsumed, so the click listener still
				// receives the tap. Returning true would stop onClick from firing.
				return false;
			}
		});

		// Setting on click listener for opening the game board screen

		showBoardButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Stops a second tap from starting GameBoardScreen twice. Nothing in this method
				// makes the button clickable again.
				showBoardButton.setClickable(false);

				FlurryAgent.onEvent("Game board clicked", null);

				Intent gameBoardScreen = new Intent(GameScreen.this, GameBoardScreen.class);
				startActivity(gameBoardScreen);

			}

		});

		soundButton.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The touch listener runs before onClick, so this click sound is requested
					// while isSoundDisabled_ still holds its value from before the tap.
					playAudio(R.raw.button_click_sound);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					soundButton.setBackgroundResource(R.drawable.volume_btn);
				}
				return false;
			}

		});

		soundButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// if sound is on then mute it
				// if sound is muted then turn it back on

				if (isSoundDisabled_ == false) {
					soundButton.setBackgroundResource(R.drawable.volume_btn_sel);
					isSoundDisabled_ = true;

					// Muting releases the players. Unmuting below only clears the flag and creates
					// no player here.
					audioPlayer.releaseMediaPlayers();

					// commit writes synchronously, so the setting is stored before the click
					// returns. The key is spelled the same as the field.
					editor.putBoolean("isSoundDisabled_", true);
					editor.commit();
				} else {
					// Changing the background according to the state
					soundButton.setBackgroundResource(R.drawable.volume_btn);
					isSoundDisabled_ = false;

					editor.putBoolean("isSoundDisabled_", false);
					editor.commit();

				}
			}

		});

		// The pause button only works while the back button is not disabled

		if (disableBackButton == false) {
			pauseButton.setOnTouchListener(new OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						playAudio(R.raw.button_click_sound);
					}

					else if (event.getAction() == MotionEvent.ACTION_UP) {

					}
					return false;
				}

			});
		}

		// disableBackButton is read only once, during setup. Changing it later neither adds nor
		// removes the pause handlers.
		if (disableBackButton == false) {
			pauseButton.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					FlurryAgent.onEvent("Game Paused", null);

					// The pause button stays disabled after this tap. Nothing in this method turns
					// it back on.
					pauseButton.setEnabled(false);
					pauseButton.setClickable(false);

					pauseButton.setBackgroundResource(R.drawable.pause_btn_sel);
					audioPlayer.releaseMediaPlayers();

					// Global.savedSeconds is written before cancel. If cancel throws, for example
					// while counter is still null, the time is kept and PauseScreen still opens.
					try {
						// keeping the remaining seconds for resuming

						Global.savedSeconds = mTotalSeconds;

						counter.cancel();
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					Intent intent = new Intent(GameScreen.this, PauseScreen.class);
					// The outcome returns to this activity under Global.GAME_PAUSE_CODE.
					startActivityForResult(intent, Global.GAME_PAUSE_CODE);

				}

			});
		}

		callButtonOne.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// A ticket showing its disqualified stamp gets no pressed look and no click sound.
				if (disqualifiedStampOne.getVisibility() == View.GONE) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						callButtonOne.setBackgroundResource(R.drawable.call_btn_sel);

						playAudio(R.raw.button_click_sound);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						// Setting call button to unpressed icon as it is
						// released
						callButtonOne.setBackgroundResource(R.drawable.call_btn);

					}

				}

				return false;

			}
		});

		callButtonOne.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Clicks that arrive while isanimationGoing is true are dropped, not queued.
				if (isanimationGoing == false) { // not process clicks until
					// animation takes place

					if (disqualifiedStampOne.getVisibility() == View.GONE) {

						// calledTicket and the format button states are set on both branches,
						// before the toggle is read.
						calledTicket = 1; // setting the called ticket as
											// first ticket

						setFormatButtonStates(callButtonOne.getId());

						// isCalledOne is read as a toggle before it is flipped. True opens the
						// panel with slide_left, sends message 9 and sets it to false. False
						// closes it with slide_right, sends message 0 and sets it back to true.
						if (isCalledOne) {
							// The remaining seconds are stored before the counter is cancelled, so
							// Global.savedSeconds holds the time left at the moment of the call.
							Global.savedSeconds = mTotalSeconds;

							counter.cancel();

							callingBackgroundOne.setVisibility(View.VISIBLE);

							callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_left)); // starting
																																// animation

							isCalledOne = false; // ticket is not called
													// anymore

							// message is delayed by 500ms so the background
							// animation can play

							Message msg = new Message();
							// Within this method, message 9 is sent only when a panel opens, 0
							// only when it closes, and 10 only after a format is picked. Each is
							// delayed 500 ms.
							msg.what = 9;
							callingFormatsHandler.sendMessageDelayed(msg, 500);

							// All three call buttons are disabled whichever branch runs, so no
							// second tap can queue another delayed message while this one waits.
							// No listener in this method enables them again.
							callButtonThree.setEnabled(false);

							callButtonTwo.setEnabled(false);
							callButtonOne.setEnabled(false);

						} else {
							// This branch leaves counter, Global.savedSeconds and the panel's
							// visibility as they are. Only the slide, the message number and the
							// flag differ from the opening path.
							callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right));

							Message msg = new Message();
							msg.what = 0;
							callingFormatsHandler.sendMessageDelayed(msg, 500);

							isCalledOne = true;

							callButtonTwo.setEnabled(false);

							callButtonOne.setEnabled(false);

							callButtonThree.setEnabled(false);
						}

					}

				}

			}

		});

		callButtonTwo.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (disqualifiedStampTwo.getVisibility() == View.GONE) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						callButtonTwo.setBackgroundResource(R.drawable.call_btn_sel);

						playAudio(R.raw.button_click_sound);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						// Setting call button to unpressed icon as it is
						// released
						callButtonTwo.setBackgroundResource(R.drawable.call_btn);

					}

				}

				return false;

			}
		});

		callButtonTwo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (isanimationGoing == false) { // not process clicks until
					// animation takes place

					if (disqualifiedStampTwo.getVisibility() == View.GONE) {
						// as the disqualification overlay is not present in
						// front of the ticket we are trying to call, we can
						// go ahead calling it

						calledTicket = 2;

						setFormatButtonStates(callButtonTwo.getId());

						// Same toggle as ticket one, on isCalledTwo: true opens with message 9,
						// false closes with message 0.
						if (isCalledTwo) {
							Global.savedSeconds = mTotalSeconds;
							counter.cancel();

							callingBackgroundTwo.setVisibility(View.VISIBLE);
							callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_left)); // starting
																																// animation

							isCalledTwo = false; // ticket is not called
													// anymore

							// message is delayed by 500ms so the background
							// animation can play

							Message msg = new Message();
							msg.what = 9;
							callingFormatsHandler.sendMessageDelayed(msg, 500);

							// As with ticket one, all call buttons are disabled while the delayed
							// message waits.
							callButtonTwo.setEnabled(false);
							callButtonOne.setEnabled(false);

							callButtonThree.setEnabled(false);

						} else {
							callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right));

							Message msg = new Message();
							msg.what = 0;
							callingFormatsHandler.sendMessageDelayed(msg, 500);

							isCalledTwo = true;

							callButtonTwo.setEnabled(false);
							callButtonOne.setEnabled(false);
							callButtonThree.setEnabled(false);
						}

					}

				}

			}

		});

		callButtonThree.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (disqualifiedStampThree.getVisibility() == View.GONE) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						callButtonThree.setBackgroundResource(R.drawable.call_btn_sel);

						playAudio(R.raw.button_click_sound);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						// Setting call button to unpressed icon as it is
						// released
						callButtonThree.setBackgroundResource(R.drawable.call_btn);

					}

				}

				return false;

			}
		});

		callButtonThree.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (isanimationGoing == false) {
					// not process clicks until animation takes place

					if (disqualifiedStampThree.getVisibility() == View.GONE) {
						// as the disqualification overlay is not present in
						// front of the ticket we are trying to call, we can
						// go ahead calling it

						calledTicket = 3;

						setFormatButtonStates(callButtonThree.getId());

						// Same toggle as ticket one, on isCalledThree.
						if (isCalledThree) {
							Global.savedSeconds = mTotalSeconds;

							counter.cancel();

							callingBackgroundThree.setVisibility(View.VISIBLE);
							callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_left)); // starting
																																	// animation

							isCalledThree = false;
							// ticket is not called anymore

							// message is delayed by 500ms so the background
							// animation can play

							Message msg = new Message();
							msg.what = 9;
							callingFormatsHandler.sendMessageDelayed(msg, 500);

							callButtonTwo.setEnabled(false);
							callButtonOne.setEnabled(false);

							callButtonThree.setEnabled(false);

						} else {
							callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right));

							Message msg = new Message();
							msg.what = 0;
							callingFormatsHandler.sendMessageDelayed(msg, 500);

							isCalledThree = true;

							callButtonTwo.setEnabled(false);
							callButtonOne.setEnabled(false);

							callButtonThree.setEnabled(false);
						}

					}

				}

			}

		});

		formatOneButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons
				// not processing touches if in animation mode

				if (isanimationGoing == false) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						formatOneButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);

						formatOneButton.setTextColor(Color.WHITE);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						// On release the button keeps the selected background with yellow text,
						// not the untouched look.
						formatOneButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

						formatOneButton.setTextColor(Color.YELLOW);

					}

				}

				return false;

			}
		});

		formatOneButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// set picked target format as per button tapped

				calledTicket = 1;
				// Unlike the call buttons, format taps check neither isanimationGoing nor the
				// disqualified stamp.
				whoCalled = "human";

				Global.formatCalled = "Full House";

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					// Copies ticket one cell by cell, 3 rows by 9 columns, into the current-ticket
					// arrays. All four arrays must be non-null and at least 3 by 9. The current
					// arrays are written into, not replaced.
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketOne[i][j];

						mChoosenTicket[i][j] = mChoosenTicketOne[i][j];

					}
				}

				// Assigned before playerCallout, so the callout below always receives "Full
				// House".
				Global.formatOne = "Full House"; // changing to full house

				playerCallout(Global.formatOne);

				setFormatButtonStates(callButtonOne.getId());

				// slide_right is the same slide the call button uses when closing the panel.
				callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				// Message 10 comes only from format taps.
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledOne = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatTwoButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatTwoButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatTwoButton.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatTwoButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButton.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatTwoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// calledTicket stays 1 for all four ticket one format buttons. Only
				// Global.formatCalled and the callout text differ between them.
				calledTicket = 1;
				whoCalled = "human";

				Global.formatCalled = Global.formatTwo;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketOne[i][j];

						mChoosenTicket[i][j] = mChoosenTicketOne[i][j];

					}
				}

				playerCallout(Global.formatTwo);

				setFormatButtonStates(callButtonOne.getId());

				callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledOne = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatThreeButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatThreeButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatThreeButton.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatThreeButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButton.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatThreeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				whoCalled = "human";

				calledTicket = 1;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketOne[i][j];

						mChoosenTicket[i][j] = mChoosenTicketOne[i][j];

					}
				}

				Global.formatCalled = Global.formatThree;

				playerCallout(Global.formatThree);

				setFormatButtonStates(callButtonOne.getId());

				callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledOne = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatFourButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatFourButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatFourButton.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatFourButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButton.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatFourButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				whoCalled = "human";

				calledTicket = 1;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketOne[i][j];

						mChoosenTicket[i][j] = mChoosenTicketOne[i][j];

					}
				}

				Global.formatCalled = Global.formatFour;

				playerCallout(Global.formatFour);

				setFormatButtonStates(callButtonOne.getId());

				callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledOne = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatOneButtonSecondTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatOneButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatOneButtonSecondTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatOneButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatOneButtonSecondTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatOneButtonSecondTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Same flow as the ticket one format buttons, using ticket two's arrays,
				// callingBackgroundTwo and isCalledTwo.
				calledTicket = 2;

				whoCalled = "human";
				Global.formatCalled = Global.formatOne;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						// Ticket two is copied the same way, 3 by 9 cell by cell. Both ticket two
						// arrays must be allocated to that size.
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketTwo[i][j];

						mChoosenTicket[i][j] = mChoosenTicketTwo[i][j];

					}
				}

				Global.formatOne = "Full House"; // changing to full house

				playerCallout(Global.formatOne);

				setFormatButtonStates(callButtonTwo.getId());

				callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledTwo = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);
				callButtonThree.setEnabled(false);

			}
		});

		formatTwoButtonSecondTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatTwoButtonSecondTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButtonSecondTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatTwoButtonSecondTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				calledTicket = 2;

				whoCalled = "human";

				Global.formatCalled = Global.formatTwo;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketTwo[i][j];

						mChoosenTicket[i][j] = mChoosenTicketTwo[i][j];

					}
				}

				playerCallout(Global.formatTwo);

				setFormatButtonStates(callButtonTwo.getId());

				callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledTwo = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatThreeButtonSecondTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatThreeButtonSecondTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButtonSecondTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatThreeButtonSecondTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				calledTicket = 2;

				whoCalled = "human";

				Global.formatCalled = Global.formatThree;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketTwo[i][j];

						mChoosenTicket[i][j] = mChoosenTicketTwo[i][j];

					}
				}

				playerCallout(Global.formatThree);

				setFormatButtonStates(callButtonTwo.getId());

				callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledTwo = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatFourButtonSecondTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatFourButtonSecondTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButtonSecondTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatFourButtonSecondTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				whoCalled = "human";

				calledTicket = 2;
				Global.formatCalled = Global.formatFour;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketTwo[i][j];

						mChoosenTicket[i][j] = mChoosenTicketTwo[i][j];

					}
				}

				playerCallout(Global.formatFour);

				setFormatButtonStates(callButtonTwo.getId());

				callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledTwo = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatOneButtonThirdTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatOneButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatOneButtonThirdTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatOneButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatOneButtonThirdTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatOneButtonThirdTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// set picked target format as per button tapped

				calledTicket = 3;
				// Same flow as the ticket one format buttons, using ticket three's arrays,
				// callingBackgroundThree and isCalledThree.
				whoCalled = "human";

				Global.formatCalled = Global.formatOne;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						// Ticket three is copied the same way, 3 by 9 cell by cell.
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketThree[i][j];

						mChoosenTicket[i][j] = mChoosenTicketThree[i][j];

					}
				}

				Global.formatOne = "Full House"; // changing to full house

				playerCallout(Global.formatOne);

				setFormatButtonStates(callButtonThree.getId());

				callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																															// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledThree = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatTwoButtonThirdTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatTwoButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatTwoButtonThirdTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatTwoButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButtonThirdTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatTwoButtonThirdTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				calledTicket = 3;

				whoCalled = "human";

				Global.formatCalled = Global.formatTwo;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketThree[i][j];

						mChoosenTicket[i][j] = mChoosenTicketThree[i][j];

					}
				}

				playerCallout(Global.formatTwo);

				setFormatButtonStates(callButtonThree.getId());

				callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																															// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledThree = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatThreeButtonThirdTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatThreeButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatThreeButtonThirdTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatThreeButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButtonThirdTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatThreeButtonThirdTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				calledTicket = 3;
				whoCalled = "human";

				Global.formatCalled = Global.formatThree;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketThree[i][j];

						mChoosenTicket[i][j] = mChoosenTicketThree[i][j];

					}
				}

				playerCallout(Global.formatThree);

				setFormatButtonStates(callButtonThree.getId());

				callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																															// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledThree = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatFourButtonThirdTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatFourButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatFourButtonThirdTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatFourButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButtonThirdTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		formatFourButtonThirdTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				whoCalled = "human";

				calledTicket = 3;
				Global.formatCalled = Global.formatFour;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketThree[i][j];

						mChoosenTicket[i][j] = mChoosenTicketThree[i][j];

					}
				}

				playerCallout(Global.formatFour);

				setFormatButtonStates(callButtonThree.getId());

				callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																															// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = 10;
				callingFormatsHandler.sendMessageDelayed(msg, 500);

				// setting the called state here

				isCalledThree = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

	}

}
