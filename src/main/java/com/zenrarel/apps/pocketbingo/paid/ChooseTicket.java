/*
 * Lets the player pick up to three of six bingo tickets, charges for them, and prepares the shared
 * game state before starting the game screen. onCreate generates the tickets and binds each of six
 * GridViews to an adapter that shows one Global ticket array as 27 cells. It then installs click
 * listeners that toggle a ticket's selection. A selection is tracked three ways: a per-grid
 * boolean flag, the ticket number (1 to 6) in a ticketsToBePassed slot, and the count in
 * noOfTicketsSelected, which is copied into Global.numberOfPlayingTickets. The confirm button runs
 * initializeGame, which checks the balance, orders the slots, builds the call order in
 * Global.numbersToBeCalled, deducts the price, sets the kitty and prizes, and launches
 * NewGameIntermediateScreen. Sound goes through an AudioPlayer and is gated by the stored
 * isSoundDisabled_ preference.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

public class ChooseTicket extends Activity {

	View chooseTicketScroller;
	Typeface ticketText;

	private GridView gridViewOne;

	private GridView gridViewTwo;

	private GridView gridViewThree;
	private GridView gridViewFour;
	private GridView gridViewFive;

	private GridView gridViewSix;

	/**
	 * Message code that soundHandler answers with the purchase sound; CHOOSE_TICKET_TIME is the
	 * delay in milliseconds before that message is delivered.
	 */
	private final int CHOOSE_TICKET = 1;
	private final int CHOOSE_TICKET_TIME = 200;

	public AudioPlayer audioPlayer;
	/**
	 * Number of selection slots. onCreate sets it to 3 again just before ticketsToBePassed is
	 * sized from it, so the array length and every MAX loop bound agree.
	 */
	private int MAX = 3;
	private int[] ticketTwo = new int[27];
	private int[] ticketThree = new int[27];
	private int[] ticketFour = new int[27];
	private int[] ticketFive = new int[27];
	private int[] ticketSix = new int[27];
	String ticketStringOne = "";
	/**
	 * The three tickets whose numbers lead the call order. generateNumbersToBeCalled points them
	 * at Global arrays. A slot holding 0 leaves its field unchanged, and the initial all-zero
	 * array adds nothing because zero cells are skipped.
	 */
	private int[] selectedTicketOne = new int[27];
	private int[] selectedTicketTwo = new int[27];
	private int[] selectedTicketThree = new int[27];
	private boolean isSoundDisabled_ = false;

	private int mWidth;

	/**
	 * Starts true and is not reassigned in this class. While it is true, every selection guard
	 * passes up to MAX tickets, and the branches that need it false are not taken.
	 */
	private boolean isThreeTicketsOfferValid = true;

	SharedPreferences.Editor editor;

	/**
	 * Length of the leading part of the call order that is shuffled together with the ticket
	 * numbers; it is set per room in onCreate and grows by deltaDuration for a three-ticket game.
	 */
	private int gameDuration;
	private int deltaDuration;

	Calendar nowChooseTicket;
	public static LinearLayout layout_ad;
	static View adBannerView;
	Button ticketButtonThree;

	/**
	 * Created with the activity on the main thread, so handleMessage runs on the UI thread; it
	 * plays the purchase sound when the delayed CHOOSE_TICKET message arrives.
	 */
	private Handler soundHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == CHOOSE_TICKET) {
				playAudio(R.raw.purchasetickets);
			}
			super.handleMessage(msg);
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Posted before the layout is set, so the purchase sound starts about 200 ms later,
		// independent of the direct playAudio call further down in this method.
		Message msg = new Message();
		msg.what = CHOOSE_TICKET;
		soundHandler.sendMessageDelayed(msg, CHOOSE_TICKET_TIME);

		// Ticket generation happens before any adapter is attached, because the six adapters read
		// Global.ticketOne to Global.ticketSix when the grids first draw.
		TicketGenerator ticketGeneratorobj = new TicketGenerator();
		ticketGeneratorobj.generateHumanTickets();

		// Setup the window
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		display.getHeight();
		// Comes after requestWindowFeature, because Android only accepts window features requested
		// before content is added.
		setContentView(R.layout.choose_ticket);

		// Clear the calledOutNumbers array list
		Global.calledOutNumbers.clear();

		chooseTicketScroller = findViewById(R.id.choose_ticket_scroller);
		// The same preference file holds the sound flag, the player's balance and the chosen game
		// formats; editor is kept for writing the balance back in initializeGame.
		settings = getSharedPreferences("PocketbingoPref",
				Activity.MODE_PRIVATE);
		editor = settings.edit();

		audioPlayer = new AudioPlayer();
		audioPlayer.releaseMediaPlayers();

		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);

		ticketText = Typeface.createFromAsset(getAssets(),
				"fonts/maiandb.TTF");

		gridViewOne = (GridView) findViewById(R.id.ticket_grid1);

		gridViewOne.setAdapter(new MyAdapterOne(this));
		// Replaces the layout ID with the ticket number, so findViewById(R.id.ticket_grid1) no
		// longer finds this grid; grids two and three keep their layout IDs.
		gridViewOne.setId(1);

		// Nine columns share the width left after 80 pixels, with integer division; for example,
		// mWidth 800 gives (800 - 80) / 9 = 80 pixels per column.
		gridViewOne.setColumnWidth((mWidth - 80) / 9);
		gridViewOne.setPadding(4, 4, 0, 0);

		gridViewTwo = (GridView) findViewById(R.id.ticket_grid2);
		gridViewTwo.setAdapter(new MyAdapterTwo(this));
		gridViewTwo.setColumnWidth((mWidth - 80) / 9);
		gridViewTwo.setPadding(4, 4, 0, 0);

		gridViewThree = (GridView) findViewById(R.id.ticket_grid3);
		gridViewThree.setAdapter(new MyAdapterThree(this));
		gridViewThree.setColumnWidth((mWidth - 80) / 9);
		gridViewThree.setPadding(4, 4, 0, 0);

		gridViewFour = (GridView) findViewById(R.id.ticket_grid4);
		gridViewFour.setAdapter(new MyAdapterFour(this));
		gridViewFour.setId(4);
		gridViewFour.setColumnWidth((mWidth - 80) / 9);
		gridViewFour.setPadding(4, 4, 0, 0);

		gridViewFive = (GridView) findViewById(R.id.ticket_grid5);
		gridViewFive.setAdapter(new MyAdapterFive(this));
		gridViewFive.setId(5);
		gridViewFive.setColumnWidth((mWidth - 80) / 9);
		gridViewFive.setPadding(4, 4, 0, 0);

		gridViewSix = (GridView) findViewById(R.id.ticket_grid6);
		gridViewSix.setAdapter(new MyAdapterSix(this));
		gridViewSix.setId(6);
		gridViewSix.setColumnWidth((mWidth - 80) / 9);
		gridViewSix.setPadding(4, 4, 0, 0);

		MAX = 3;
		// Every slot starts at 0, which the listeners treat as free and generateNumbersToBeCalled
		// treats as no ticket.
		ticketsToBePassed = new int[MAX];

		setTicketListenersForPaid();

		// Plays at once when interstitial ads are off, or when no more than
		// interstitialAdsInterval seconds have passed since Global.timeOneChooseTicket. With an
		// interval of 30, any gap up to 30000 ms qualifies.
		if (!Global.showIntestAds
				|| ((Calendar.getInstance().getTimeInMillis() - Global.timeOneChooseTicket) <= (1000 * Global.interstitialAdsInterval))) {
			playAudio(R.raw.purchasetickets);
		}
		// The room picks the shuffled-call window, its three-ticket extension and the price per
		// ticket: room 1 costs 2, room 2 costs 5, and any other value costs 8.
		switch (Global.rooms) {

		// Standard Player
		case 1:
			gameDuration = Global.MAX_DURATION_STANDARD;
			deltaDuration = Global.deltaGameDurationStandard;
			Global.ticketPrice = 2;
			break;
		case 2:
			gameDuration = Global.MAX_DURATION_GOLD;
			deltaDuration = Global.deltaGameDurationGold;
			Global.ticketPrice = 5;
			break;
		default:
			gameDuration = Global.MAX_DURATION_PLATINUM;
			deltaDuration = Global.deltaGameDurationPlatinum;
			Global.ticketPrice = 8;
			break;
		}

		Button confirmButton = (Button) findViewById(R.id.confirm);
		// Swaps the button background on press and release; returning false leaves the event
		// unconsumed so the click listener below still fires.
		confirmButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					confirmButton
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					confirmButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
				}
				return false;
			}
		});
		confirmButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				initializeGame();
			}

		});
		// Both counters start at zero here; the listeners and initializeGame read
		// Global.numberOfPlayingTickets, so it must match noOfTicketsSelected before the first
		// tap.
		Global.numberOfPlayingTickets = 0;
		noOfTicketsSelected = 0;

		if (isThreeTicketsOfferValid) {
			Toast toast = Toast.makeText(ChooseTicket.this,
					"Select upto 3 Tickets", Toast.LENGTH_LONG);
			toast.show();
		}

		if (Global.threeTicketsInFree) {
			Toast toast = Toast.makeText(ChooseTicket.this,
					"3 Tickets mode now activated for free.",
					Toast.LENGTH_LONG);
			toast.show();
		}
	}

	/**
	 * True while the matching grid is selected; setTicketsBackgroundPaid reads these flags to
	 * choose each grid's highlight.
	 */
	private boolean isTicketOneSelected;
	private boolean isTicketTwoSelected;
	private boolean isTicketThreeSelected;
	private boolean isTicketFourSelected;
	private boolean isTicketFiveSelected;
	private boolean isTicketSixSelected;

	/**
	 * Holds the ticket numbers (1 to 6) of the selected grids in selection order, with 0 marking a
	 * free slot. initializeGame reorders the slots descending before they are passed on.
	 */
	private int[] ticketsToBePassed;

	/**
	 * Installs one listener per grid, and all six follow the same toggle. Deselecting clears the
	 * flag, decrements the count and zeroes the first slot holding that ticket number. Selecting
	 * writes the number into the first free slot. For example, choosing 4 then 2 gives [4,2,0],
	 * dropping 4 gives [0,2,0], and choosing 6 then gives [6,2,0].
	 */
	private final void setTicketListenersForPaid() {

		gridViewOne.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// A tap on any cell toggles the whole ticket; the clicked position is not used.
				if (isTicketOneSelected) {

					noOfTicketsSelected--;
					isTicketOneSelected = false;

					for (int x = 0; x < MAX; x++) {
						if (ticketsToBePassed[x] == 1) {
							ticketsToBePassed[x] = 0;
							break;
						}
					}

				} else if (!isTicketOneSelected && noOfTicketsSelected == MAX) {
					Toast toast = Toast.makeText(ChooseTicket.this,
							"You can select a maximum of " + MAX + " tickets",
							Toast.LENGTH_LONG);
					toast.show();

				} else if (!isTicketOneSelected && noOfTicketsSelected < MAX) {

					// The guard passes while the offer flag is true, while fewer than two tickets
					// are playing, or in free three-ticket mode; otherwise the tap is refused and
					// only showAlert is set.
					if (isThreeTicketsOfferValid
							|| Global.numberOfPlayingTickets < 2
							|| Global.threeTicketsInFree) {

						isTicketOneSelected = true;
						noOfTicketsSelected++;

						for (int x = 0; x < MAX; x++) {
							if (ticketsToBePassed[x] == 0) {
								ticketsToBePassed[x] = 1;
								break;
							}
						}
					} else
						showAlert = true;

				}
				// Copied on every tap, including refused ones, so the global count always equals
				// the number of selected grids after a click.
				Global.numberOfPlayingTickets = noOfTicketsSelected;
				// The highlights are refreshed unless a paid third ticket is in play without the
				// offer or the free mode; in that case only showFreeAlert runs.
				if (!isThreeTicketsOfferValid
						&& Global.numberOfPlayingTickets >= 3
						&& !Global.threeTicketsInFree) {
					showFreeAlert();
				} else
					setTicketsBackgroundPaid();
			}
		});

		gridViewTwo.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				if (isTicketTwoSelected) {

					noOfTicketsSelected--;
					isTicketTwoSelected = false;

					for (int x = 0; x < MAX; x++) {
						if (ticketsToBePassed[x] == 2) {
							ticketsToBePassed[x] = 0;
							break;
						}
					}

				} else if (!isTicketTwoSelected && noOfTicketsSelected == MAX) {
					Toast toast = Toast.makeText(ChooseTicket.this,
							"You can select a maximum of " + MAX + " tickets",
							Toast.LENGTH_LONG);
					toast.show();

				} else if (!isTicketTwoSelected && noOfTicketsSelected < MAX) {

					if (isThreeTicketsOfferValid
							|| Global.numberOfPlayingTickets < 2
							|| Global.threeTicketsInFree) {

						isTicketTwoSelected = true;
						noOfTicketsSelected++;

						for (int x = 0; x < MAX; x++) {
							if (ticketsToBePassed[x] == 0) {
								ticketsToBePassed[x] = 2;
								break;
							}
						}
					} else
						showAlert = true;
				}
				Global.numberOfPlayingTickets = noOfTicketsSelected;
				if (!isThreeTicketsOfferValid
						&& Global.numberOfPlayingTickets >= 3
						&& !Global.threeTicketsInFree) {
					showFreeAlert();
				} else
					setTicketsBackgroundPaid();
			}
		});

		gridViewThree.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (isTicketThreeSelected) {

					noOfTicketsSelected--;
					isTicketThreeSelected = false;

					for (int x = 0; x < MAX; x++) {
						if (ticketsToBePassed[x] == 3) {
							ticketsToBePassed[x] = 0;
							break;
						}
					}

				} else if (!isTicketThreeSelected
						&& noOfTicketsSelected == MAX) {
					Toast toast = Toast.makeText(ChooseTicket.this,
							"You can select a maximum of " + MAX + " tickets",
							Toast.LENGTH_LONG);
					toast.show();

				} else if (!isTicketThreeSelected
						&& noOfTicketsSelected < MAX) {

					if (isThreeTicketsOfferValid
							|| Global.numberOfPlayingTickets < 2
							|| Global.threeTicketsInFree) {

						isTicketThreeSelected = true;
						noOfTicketsSelected++;

						for (int x = 0; x < MAX; x++) {
							if (ticketsToBePassed[x] == 0) {
								ticketsToBePassed[x] = 3;
								break;
							}
						}
					} else
						showAlert = true;
				}
				Global.numberOfPlayingTickets = noOfTicketsSelected;
				if (!isThreeTicketsOfferValid
						&& Global.numberOfPlayingTickets >= 3
						&& !Global.threeTicketsInFree) {
					showFreeAlert();
				} else
					setTicketsBackgroundPaid();
			}
		});

		gridViewFour.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				if (isTicketFourSelected) {

					noOfTicketsSelected--;
					isTicketFourSelected = false;

					for (int x = 0; x < MAX; x++) {
						if (ticketsToBePassed[x] == 4) {
							ticketsToBePassed[x] = 0;
							break;
						}
					}

				} else if (!isTicketFourSelected
						&& noOfTicketsSelected == MAX) {
					Toast toast = Toast.makeText(ChooseTicket.this,
							"You can select a maximum of " + MAX + " tickets",
							Toast.LENGTH_LONG);
					toast.show();

				} else if (!isTicketFourSelected
						&& noOfTicketsSelected < MAX) {

					if (isThreeTicketsOfferValid
							|| Global.numberOfPlayingTickets < 2
							|| Global.threeTicketsInFree) {

						isTicketFourSelected = true;
						noOfTicketsSelected++;

						for (int x = 0; x < MAX; x++) {
							if (ticketsToBePassed[x] == 0) {
								ticketsToBePassed[x] = 4;
								break;
							}
						}
					} else
						showAlert = true;
				}
				Global.numberOfPlayingTickets = noOfTicketsSelected;
				if (!isThreeTicketsOfferValid
						&& Global.numberOfPlayingTickets >= 3
						&& !Global.threeTicketsInFree) {
					showFreeAlert();
				} else
					setTicketsBackgroundPaid();
			}
		});

		gridViewFive.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				if (isTicketFiveSelected) {

					noOfTicketsSelected--;
					isTicketFiveSelected = false;

					for (int x = 0; x < MAX; x++) {
						if (ticketsToBePassed[x] == 5) {
							ticketsToBePassed[x] = 0;
							break;
						}
					}

				} else if (!isTicketFiveSelected
						&& noOfTicketsSelected == MAX) {
					Toast toast = Toast.makeText(ChooseTicket.this,
							"You can select a maximum of " + MAX + " tickets",
							Toast.LENGTH_LONG);
					toast.show();

				} else if (!isTicketFiveSelected
						&& noOfTicketsSelected < MAX) {

					if (isThreeTicketsOfferValid
							|| Global.numberOfPlayingTickets < 2
							|| Global.threeTicketsInFree) {

						isTicketFiveSelected = true;
						noOfTicketsSelected++;

						for (int x = 0; x < MAX; x++) {
							if (ticketsToBePassed[x] == 0) {
								ticketsToBePassed[x] = 5;
								break;
							}
						}
					} else
						showAlert = true;
				}

				// Here the highlight refresh runs under the opposite of the other grids'
				// condition, and showFreeAlert is called after it on every tap.
				Global.numberOfPlayingTickets = noOfTicketsSelected;
				if (isThreeTicketsOfferValid
						|| Global.numberOfPlayingTickets < 3
						|| Global.threeTicketsInFree) {
					setTicketsBackgroundPaid();
				}
				showFreeAlert();
			}
		});

		gridViewSix.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (isTicketSixSelected) {

					noOfTicketsSelected--;
					isTicketSixSelected = false;

					for (int x = 0; x < MAX; x++) {
						if (ticketsToBePassed[x] == 6) {
							ticketsToBePassed[x] = 0;
							break;
						}
					}

				} else if (!isTicketSixSelected
						&& noOfTicketsSelected == MAX) {
					Toast toast = Toast.makeText(ChooseTicket.this,
							"You can select a maximum of " + MAX + " tickets",
							Toast.LENGTH_LONG);
					toast.show();

				} else if (!isTicketSixSelected
						&& noOfTicketsSelected < MAX) {

					if (isThreeTicketsOfferValid
							|| Global.numberOfPlayingTickets < 2
							|| Global.threeTicketsInFree) {

						isTicketSixSelected = true;
						noOfTicketsSelected++;

						for (int x = 0; x < MAX; x++) {
							if (ticketsToBePassed[x] == 0) {
								ticketsToBePassed[x] = 6;
								break;
							}
						}
					} else
						showAlert = true;
				}
				Global.numberOfPlayingTickets = noOfTicketsSelected;
				if (!isThreeTicketsOfferValid
						&& Global.numberOfPlayingTickets >= 3
						&& !Global.threeTicketsInFree) {
					showFreeAlert();
				} else
					setTicketsBackgroundPaid();
			}
		});

	}

	/**
	 * Set when a selection is refused by the offer guard and cleared in onResume.
	 */
	private boolean showAlert = false;

	/**
	 * Builds all 90 calls into Global.numbersToBeCalled. Numbers from the third, second and first
	 * slots come first, then every Global.mNumberCalled entry not already present. Only the first
	 * gameDuration entries are shuffled. If three tickets hold 15 numbers each and gameDuration is
	 * 60, those 45 numbers and 15 others are mixed within the first 60 calls.
	 */
	private final void generateNumbersToBeCalled() {

		// Three tickets widen the shuffled window; for example, 60 plus a delta of 5 gives 65.
		if (Global.numberOfPlayingTickets == 3) {
			gameDuration += deltaDuration;
		}

		// Collects numbers in order before they are copied to the list; countNumbers is the next
		// free index.
		int[] caller = new int[90];
		int countNumbers = 0;
		Global.numbersToBeCalled.clear();

		// Slot values 1 to 6 select the matching Global ticket; a 0 slot matches no case.
		switch (ticketsToBePassed[0]) {
		case 1:
			selectedTicketOne = Global.ticketOne;
			break;
		case 2:
			selectedTicketOne = Global.ticketTwo;
			break;
		case 3:
			selectedTicketOne = Global.ticketThree;
			break;
		case 4:
			selectedTicketOne = Global.ticketFour;
			break;
		case 5:
			selectedTicketOne = Global.ticketFive;
			break;
		case 6:
			selectedTicketOne = Global.ticketSix;
			break;
		}

		switch (ticketsToBePassed[1]) {
		case 1:
			selectedTicketTwo = Global.ticketOne;
			break;
		case 2:
			selectedTicketTwo = Global.ticketTwo;
			break;
		case 3:
			selectedTicketTwo = Global.ticketThree;
			break;
		case 4:
			selectedTicketTwo = Global.ticketFour;
			break;
		case 5:
			selectedTicketTwo = Global.ticketFive;
			break;
		case 6:
			selectedTicketTwo = Global.ticketSix;
			break;
		}

		switch (ticketsToBePassed[2]) {
		case 1:
			selectedTicketThree = Global.ticketOne;
			break;
		case 2:
			selectedTicketThree = Global.ticketTwo;
			break;
		case 3:
			selectedTicketThree = Global.ticketThree;
			break;
		case 4:
			selectedTicketThree = Global.ticketFour;
			break;
		case 5:
			selectedTicketThree = Global.ticketFive;
			break;
		case 6:
			selectedTicketThree = Global.ticketSix;
			break;
		}

		// If any step throws, such as an index past 89 when more than 90 numbers are collected,
		// the catch block rebuilds the order from a fresh Global.numberCaller run.
		try {
			boolean isNewNumber = false;
			for (int x = 0; x < 27; x++) {
				if (selectedTicketThree[x] != 0) {
					caller[countNumbers++] = selectedTicketThree[x];
				}
			}

			for (int x = 0; x < 27; x++) {
				if (selectedTicketTwo[x] != 0) {
					caller[countNumbers++] = selectedTicketTwo[x];
				}
			}

			for (int x = 0; x < 27; x++) {
				if (selectedTicketOne[x] != 0) {
					caller[countNumbers++] = selectedTicketOne[x];
				}
			}

			isNewNumber = true;

			// Append the remaining numbers that are not on the chosen tickets
			for (int x = 0; x < 90; x++) {
				// Only the first 45 caller entries are searched here, which covers up to three
				// tickets of 15 numbers; the catch block searches all 90.
				for (int y = 0; y < 45; y++) {
					if (Global.mNumberCalled[x] == caller[y]) {
						isNewNumber = false;
						break;
					}
				}
				if (isNewNumber) {
					caller[countNumbers++] = Global.mNumberCalled[x];
				}
				isNewNumber = true;
			}

			// The list holds exactly gameDuration entries when it is shuffled, so only that window
			// is mixed; the remaining entries keep Global.mNumberCalled order.
			for (int x = 0; x < gameDuration; x++) {
				Global.numbersToBeCalled.add(caller[x]);
			}
			Collections.shuffle(Global.numbersToBeCalled);
			for (int x = gameDuration; x < 90; x++) {
				Global.numbersToBeCalled.add(caller[x]);
			}
		} catch (Exception e) {
			// Retry with a freshly generated call order
			int[] caller2 = new int[90];
			// Discards whatever the failed attempt had already added before rebuilding.
			Global.numbersToBeCalled.clear();
			Global.numberCaller();
			countNumbers = 0;

			for (int x = 0; x < 27; x++) {
				if (selectedTicketThree[x] != 0) {
					caller2[countNumbers++] = selectedTicketThree[x];
				}
			}

			for (int x = 0; x < 27; x++) {
				if (selectedTicketTwo[x] != 0) {
					caller2[countNumbers++] = selectedTicketTwo[x];
				}
			}

			for (int x = 0; x < 27; x++) {
				if (selectedTicketOne[x] != 0) {
					caller2[countNumbers++] = selectedTicketOne[x];
				}
			}

			boolean isNewNumber = true;

			for (int x = 0; x < 90; x++) {
				// Searches the whole array; trailing zero entries never match a called number
				// unless that number is 0.
				for (int y = 0; y < 90; y++) {
					if (Global.mNumberCalled[x] == caller2[y]) {
						isNewNumber = false;
						break;
					}
				}
				if (isNewNumber) {
					caller2[countNumbers++] = Global.mNumberCalled[x];
				}
				isNewNumber = true;
			}

			for (int x = 0; x < gameDuration; x++) {
				Global.numbersToBeCalled.add(caller2[x]);
			}
			Collections.shuffle(Global.numbersToBeCalled);
			for (int x = gameDuration; x < 90; x++) {
				Global.numbersToBeCalled.add(caller2[x]);
			}
		}

	}

	/**
	 * Recolors all six grids from the selection flags.
	 */
	private final void setTicketsBackgroundPaid() {

		// Every grid is first reset to the plain drawable so that a deselected ticket loses its
		// highlight; then the selected ones are drawn highlighted.
		gridViewOne.setBackgroundResource(R.drawable.ticket_choose_ticket_screen);
		gridViewTwo
				.setBackgroundResource(R.drawable.ticket_choose_ticket_screen);
		gridViewThree
				.setBackgroundResource(R.drawable.ticket_choose_ticket_screen);
		gridViewFour.setBackgroundResource(R.drawable.ticket_choose_ticket_screen);
		gridViewFive.setBackgroundResource(R.drawable.ticket_choose_ticket_screen);
		gridViewSix.setBackgroundResource(R.drawable.ticket_choose_ticket_screen);

		if (isTicketOneSelected) {
			gridViewOne
					.setBackgroundResource(R.drawable.ticket_sel_choose_ticket_screen);
		}
		if (isTicketTwoSelected) {
			gridViewTwo
					.setBackgroundResource(R.drawable.ticket_sel_choose_ticket_screen);
		}
		if (isTicketThreeSelected) {
			gridViewThree
					.setBackgroundResource(R.drawable.ticket_sel_choose_ticket_screen);
		}
		if (isTicketFourSelected) {
			gridViewFour.setBackgroundResource(R.drawable.ticket_sel_choose_ticket_screen);
		}
		if (isTicketFiveSelected) {
			gridViewFive.setBackgroundResource(R.drawable.ticket_sel_choose_ticket_screen);
		}
		if (isTicketSixSelected) {
			gridViewSix.setBackgroundResource(R.drawable.ticket_sel_choose_ticket_screen);
		}
		for (int x = 0; x < MAX; x++) {

			switch (ticketsToBePassed[x]) {
			case 1:
				ticketOne = Global.ticketOne;
				break;
			case 2:
				ticketTwo = Global.ticketTwo;
				break;
			case 3:
				ticketOne = Global.ticketOne;
				break;
			case 4:
				ticketOne = Global.ticketOne;
				break;
			case 5:
				ticketOne = Global.ticketOne;
				break;
			case 6:
				ticketOne = Global.ticketOne;
				break;
			}

		}

		showFreeAlert();

	}

	/**
	 * Count of selected grids, from 0 to MAX, kept equal to the number of nonzero
	 * ticketsToBePassed slots.
	 */
	private int noOfTicketsSelected = 0;

	private int[] ticketOne = new int[27];

	private SharedPreferences settings;

	/**
	 * Shows Global.ticketOne as 27 text cells, one per array entry. getItem and getItemId carry no
	 * data because selection is handled per grid, not per cell.
	 */
	public class MyAdapterOne extends BaseAdapter {

		private Context context;

		public MyAdapterOne(Context ctx) {
			context = ctx;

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

			// Reuses the recycled TextView when the grid offers one, and creates a new view only
			// on first draw.
			if (convertView == null) {
				ticketTv = new TextView(context);

			} else {
				ticketTv = (TextView) convertView;

			}

			ticketTv.setTextColor(Color.WHITE);
			ticketTv.setTypeface(ticketText);

			ticketTv.setTextSize(14.75f);
			String ticketNumber = Integer.toString(Global.ticketOne[position]);
			// A zero entry is a blank cell, so it gets neither text nor padding.
			if (!ticketNumber.equalsIgnoreCase("0")) {
				ticketTv.setText(ticketNumber);
				ticketTv.setPadding(4, 0, 0, 0);
			}
			return ticketTv;
		}
	}

	/**
	 * Works like MyAdapterOne but reads Global.ticketTwo.
	 */
	public class MyAdapterTwo extends BaseAdapter {

		private Context context;

		public MyAdapterTwo(Context ctx) {
			context = ctx;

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
			ticketTv.setTypeface(ticketText);

			ticketTv.setTextSize(14.75f);
			String ticketNumber = Integer.toString(Global.ticketTwo[position]);
			if (!ticketNumber.equalsIgnoreCase("0")) {
				ticketTv.setText(ticketNumber);
				ticketTv.setPadding(4, 0, 0, 0);
			}
			return ticketTv;
		}
	}

	/**
	 * Works like MyAdapterOne but reads Global.ticketThree.
	 */
	public class MyAdapterThree extends BaseAdapter {

		private Context context;

		public MyAdapterThree(Context ctx) {
			context = ctx;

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
			ticketTv.setTypeface(ticketText);

			ticketTv.setTextSize(14.75f);
			String ticketNumber = Integer.toString(Global.ticketThree[position]);
			if (!ticketNumber.equalsIgnoreCase("0")) {
				ticketTv.setText(ticketNumber);
				ticketTv.setPadding(4, 0, 0, 0);
			}
			return ticketTv;
		}
	}

	/**
	 * Works like MyAdapterOne but reads Global.ticketFour.
	 */
	public class MyAdapterFour extends BaseAdapter {

		private Context context;

		public MyAdapterFour(Context ctx) {
			context = ctx;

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
			ticketTv.setTypeface(ticketText);

			ticketTv.setTextSize(14.75f);
			String ticketNumber = Integer.toString(Global.ticketFour[position]);
			if (!ticketNumber.equalsIgnoreCase("0")) {
				ticketTv.setText(ticketNumber);
				ticketTv.setPadding(4, 0, 0, 0);
			}
			return ticketTv;
		}
	}

	/**
	 * Works like MyAdapterOne but reads Global.ticketFive.
	 */
	public class MyAdapterFive extends BaseAdapter {

		private Context context;

		public MyAdapterFive(Context ctx) {
			context = ctx;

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
			ticketTv.setTypeface(ticketText);

			ticketTv.setTextSize(14.75f);
			String ticketNumber = Integer.toString(Global.ticketFive[position]);
			if (!ticketNumber.equalsIgnoreCase("0")) {
				ticketTv.setText(ticketNumber);
				ticketTv.setPadding(4, 0, 0, 0);
			}
			return ticketTv;
		}
	}

	/**
	 * Works like MyAdapterOne but reads Global.ticketSix.
	 */
	public class MyAdapterSix extends BaseAdapter {

		private Context context;

		public MyAdapterSix(Context ctx) {
			context = ctx;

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
			ticketTv.setTypeface(ticketText);

			ticketTv.setTextSize(14.75f);
			String ticketNumber = Integer.toString(Global.ticketSix[position]);
			if (!ticketNumber.equalsIgnoreCase("0")) {
				ticketTv.setText(ticketNumber);
				ticketTv.setPadding(4, 0, 0, 0);
			}
			return ticketTv;
		}
	}

	public void setupAd() {
	}

	/**
	 * Starts or stops the background loop according to the stored sound preference each time the
	 * screen returns.
	 */
	@Override
	protected void onResume() {

		if (!isSoundDisabled_) {
			playAudioLooping(R.raw.bgsound, true);
		} else {
			stopAudioLooping(R.raw.bgsound);
		}
		// With interstitial ads off, stores the moment of entry; onCreate compares against it on a
		// later visit to decide whether to play the purchase sound.
		if (!Global.showIntestAds) {
			nowChooseTicket = Calendar.getInstance();
			Global.timeOneChooseTicket = nowChooseTicket.getTimeInMillis();
		}
		boolean isFullScreenAdsShowing = Global.showIntestAds;
		setupAd();
		super.onResume();
		showAlert = false;
	}

	/**
	 * Stops the loop that onResume started, so background sound does not continue while the screen
	 * is hidden.
	 */
	@Override
	protected void onPause() {
		stopAudioLooping(R.raw.bgsound);
		super.onPause();
	}

	/**
	 * Opens the analytics session here; onStop closes it, keeping the calls paired.
	 */
	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		// Frees the media players when the screen stops.
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A first back press releases audio, clears the interstitial flag, reopens PocketBingo and
		// finishes this screen so it is not left on the back stack.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			audioPlayer.releaseMediaPlayers();
			Global.showIntestAds = false;

			Intent intent = new Intent(ChooseTicket.this, PocketBingo.class);

			startActivity(intent);
			finish();
			return true;

		}

		// A repeated back is consumed and ignored. Every other key, such as volume, goes to the
		// default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * @param value audio resource id from the R file
	 */
	private void playAudio(int value) {
		// Plays only when sound is enabled; the resource is passed to AudioPlayer unchanged.
		if (!isSoundDisabled_) {
			audioPlayer.playAudio(getBaseContext(), value);
		}
	}

	private void playAudioSingle(int value) {

		if (!isSoundDisabled_) {
			audioPlayer.playAudioSingle(getBaseContext(), value);
		}

	}

	/*
	 * Starts looping playback unless sound is disabled; the flag is ignored
	 */
	private void playAudioLooping(int value, boolean flag) {

		if (!isSoundDisabled_) {
			audioPlayer.playAudioLooping(getBaseContext(), value, true);
		}

	}

	private void stopAudioLooping(int value) {

		// Not gated by isSoundDisabled_, so the loop can still be stopped after the user turns
		// sound off.
		audioPlayer.playAudioLooping(getBaseContext(), value, false);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Validates the selection and balance, then prepares every global the next screen needs, and
	 * launches it. On any failed check it returns without charging.
	 */
	private final void initializeGame() {
		playAudio(R.raw.button_click_sound);
		boolean isGameSuccesfullyLoaded = true;

		// With no ticket the load is blocked, but the balance checks below still run and may show
		// their own message.
		if (Global.numberOfPlayingTickets == 0) {
			isGameSuccesfullyLoaded = false;
			Toast toast = Toast.makeText(ChooseTicket.this,
					"Please select at least one ticket to proceed.",
					Toast.LENGTH_SHORT);
			toast.show();

		}

		// Now check if user have sufficient amount to buy tickets
		Global.playerCurrentAmount = settings.getFloat(
				"playerCurrentAmount", (float) 50);
		// Rounds to one decimal place; for example, 37.46 becomes 374.6, then 375, then 37.5.
		Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount * 10.0) / 10.0);

		// Refuses a selection that costs more than the balance when the balance itself is above
		// the minimum. For example, room 2 with three tickets costs 15, and a balance of 12.0
		// gives 15 > 12.1 and 12.1 > 2.0.
		if (((Global.ticketPrice * Global.numberOfPlayingTickets) > (Global.playerCurrentAmount + 0.1))
				&& (2.0 < (Global.playerCurrentAmount + 0.1))) {
			isGameSuccesfullyLoaded = false;
			Toast toast = Toast.makeText(ChooseTicket.this,
					"Insufficient amount to buy tickets."
							+ "Please change your selection and retry.",
					Toast.LENGTH_SHORT);
			toast.show();

		} else if (2.0 > (Global.playerCurrentAmount + 0.1)) {
			// Balance is below the minimum needed to play
			isGameSuccesfullyLoaded = false;
			// Offers a reset only when the balance is under the minimum. Choosing Yes stores 50
			// but does not start the game; the player must confirm again.
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					ChooseTicket.this);
			builder.setMessage(
					"Insufficient amount. Replenish credits by $50 to enter").setCancelable(
					false).setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog,
								final int id) {
							Global.playerCurrentAmount = 50.0F;
							editor.putFloat(
									"playerCurrentAmount",
									Global.playerCurrentAmount);
							// Committed at once so the reset balance is what settings returns on
							// the next confirm.
							editor.commit();
							final Toast toast = Toast.makeText(
									ChooseTicket.this,
									"Credits reset to 50",
									Toast.LENGTH_SHORT);
							toast.show();
						}
					}).setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int id) {
							dialog.cancel();
						}
					});
			final AlertDialog alert = builder.create();
			alert.show();
		}

		// Loads the selected game formats and resets their completion flags
		if (isGameSuccesfullyLoaded) {
			// The four format names fall back to defaults when no choice has been saved.
			Global.savedSeconds = 0;
			Global.formatOne = settings.getString("firstFormat",
					"Full House");
			Global.formatTwo = settings.getString("secondFormat",
					"Early Five");
			Global.formatThree = settings.getString("thirdFormat",
					"Bottom Line");
			Global.formatFour = settings.getString("fourthFormat",
					"Corners");

			// Every win flag starts false so no pattern counts as already claimed in the new game.
			Global.isFullHouseDone = false;
			Global.isAnyLineDone = false;
			Global.isAnyTwoLinesDone = false;
			Global.isBottomLineDone = false;
			Global.isBullsEyeDone = false;
			Global.isCornersDone = false;
			Global.isEarlyFiveDone = false;
			Global.isMiddleLineDone = false;
			Global.isTopLineDone = false;

			// Clears the first five winner entries from any earlier game.
			for (int x = 0; x < 5; x++) {
				Global.playerWon[x] = null;
			}
			// Order the chosen tickets descending so empty slots (0) come last
			Arrays.sort(ticketsToBePassed);
			// Arrays.sort orders ascending, and the copy reverses it; for example, [0,5,2] becomes
			// [0,2,5] and then [5,2,0], so the passed extras begin with real tickets.
			int[] temp = new int[MAX];
			for (int x = 0; x < MAX; x++) {
				temp[x] = ticketsToBePassed[x];
			}
			for (int x = 0; x < MAX; x++) {
				ticketsToBePassed[x] = temp[MAX - x - 1];
			}

			// Runs before generateNumbersToBeCalled, which reads Global.mNumberCalled; the catch
			// block there repeats this call before its rebuild.
			Global.numberCaller();
			generateNumbersToBeCalled();

			// Charges price times tickets and stores it; for example, room 1 with three tickets
			// takes 2 × 3 = 6 from 50, leaving 44.
			Global.playerCurrentAmount -= (Global.ticketPrice * Global.numberOfPlayingTickets);
			editor.putFloat("playerCurrentAmount",
					Global.playerCurrentAmount);
			editor.commit();
			// Set player winning amount to initial to start the game fresh

			Global.playerWinningAmount[9] = 0;
			Intent gameScreen = new Intent(ChooseTicket.this,
					NewGameIntermediateScreen.class);
			gameScreen.putExtra("ticketChoosenOne", ticketsToBePassed[0]);
			gameScreen.putExtra("ticketChoosenTwo", ticketsToBePassed[1]);
			// Because the offer flag is true, the third extra is always added; it holds 0 when
			// fewer than three tickets were chosen.
			if (Global.numberOfPlayingTickets == 3 || isThreeTicketsOfferValid) {
				gameScreen.putExtra("ticketChoosenThree",
						ticketsToBePassed[2]);
			}

			// Clearing this flag keeps onResume's timestamp and onCreate's sound check on their
			// ads-off paths during the next visit.
			Global.showIntestAds = false;

			// Generate tickets for all the computer players for selecting
			// winner
			Global.generateComputerPlayerTickets();
			// generateComputerPlayerTickets has just reset numberOfPlayers, so a three-ticket game
			// adds the room's extra bots once, up to the cap of 10.
			if (Global.numberOfPlayingTickets == 3) {
				// For example, 8 players plus a deltaBots of 4 gives 12, which the cap reduces to
				// 10.
				Global.numberOfPlayers = Global.numberOfPlayers
						+ Global.deltaBots;
				if (Global.numberOfPlayers > 10) {
					Global.numberOfPlayers = 10;
				}
			}

			// Calculate total Kitty =
			// TicketPrice*(NumberOfPlayers+1+NumberOfPlayingTickets)

			Global.totalKitty = Global.ticketPrice
					* (Global.numberOfPlayers + 1 + Global.numberOfPlayingTickets);

			// Now calculate the amount to be assigned to each prize:

			Global.jackpotAmount = Global.jackpotAmount + ((2f * Global.totalKitty) / 10f);
			// The shares of the kitty total ten tenths: two tenths to the jackpot, three to format
			// one, one each to formats two to four, and two to format five. For example, price 5,
			// 6 players and 2 tickets give a kitty of 45: jackpot plus 9, format one 13.5, formats
			// two to four 4.5 each, format five 9.
			Global.formatOnePrize = (3f * Global.totalKitty) / 10f;
			Global.formatTwoPrize = (1f * Global.totalKitty) / 10f;
			Global.formatThreePrize = (1f * Global.totalKitty) / 10f;
			Global.formatFourPrize = (1f * Global.totalKitty) / 10f;
			Global.formatFivePrize = (2f * Global.totalKitty) / 10f;

			// Finishing after the launch removes this screen, so back from the game does not
			// return to a charged selection.
			startActivity(gameScreen);
			finish();

		}
	}

	private final void showFreeAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ChooseTicket.this);

		if (!Global.threeTicketsInFree && !isThreeTicketsOfferValid) {

		}
	}
}
