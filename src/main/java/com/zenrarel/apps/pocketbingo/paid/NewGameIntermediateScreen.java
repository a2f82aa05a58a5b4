/*
 * Shows the pre-game summary: cash, ticket cost, room and the win formats, the last three read
 * from the "PocketbingoPref" preferences into Global. A slide-up panel of three wheels lets the
 * player pick formats two to four, which are saved back and shown again. Play resets the Global
 * round state, charges for tickets and starts GameScreen with the ticket extras it received. Back
 * returns to ChooseTicket instead. The background loop starts in onResume and stops in onPause.
 * onResume also sets the timestamp that the next onCreate checks before playing the intro sound.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.Calendar;
import java.util.HashMap;

public class NewGameIntermediateScreen extends Activity {

	Button changeFormatButton;
	Button previousDauberBtn;
	Button nextDauberBtn;
	Button playButton;
	Button cancelButton;
	Button setButton;
	SharedPreferences.Editor editor;
	private SharedPreferences settings;
	
	/**
	 * Message code for soundHandler, sent with a NEW_GAME_TIME delay of 200 ms.
	 */
	private final int NEW_GAME = 1;
	private final int NEW_GAME_TIME = 200;
	
	/**
	 * Message code for splashHandler; the 1000 ms delay lets the slide-down animation play before
	 * the panel is hidden.
	 */
	private final int STOP_MANUAL_SELECTOR = 0;
	private final long MANUAL_SELECTOR_TIME = 1000;
	
	/**
	 * Ticket choices taken from the launching intent (0 when absent) and passed unchanged to
	 * GameScreen.
	 */
	private int CHOOSEN_TICKET;
	private int CHOOSEN_TICKET_TWO;
	private int CHOOSEN_TICKET_THREE;
	
	Typeface textStyle;
	public AudioPlayer audioPlayer;
	
	private boolean isSoundDisabled_ = false;

	Calendar nowNewGame;

	TextView formatTwo;
	TextView formatThree;
	TextView formatFour;
	
	TextView formatOne;
	TextView formatFive;
	
	TextView virtualCash;
	TextView virtualCashValue;
	TextView ticketCost;
	TextView ticketCostValue;
	TextView gameRoom;
	TextView gameRoomValue;
	
	View manualSelectorView;
	
	TextView manualSecondRule;
	TextView manualThirdRule;
	TextView manualFourthRule;
	
	/**
	 * Hides the format panel once the delayed message arrives, after the closing animation.
	 */
	Handler splashHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			switch(msg.what)
			{
				case STOP_MANUAL_SELECTOR:
					manualSelectorView.setVisibility(View.GONE);
					super.handleMessage(msg);
					break;
			}
		}
	};
	
	/**
	 * Plays the intro sound on the main thread a short time after onCreate.
	 */
	Handler soundHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			if(msg.what == NEW_GAME)
			{
				playAudio(R.raw.playbingo);
			}
			super.handleMessage(msg);
		}
	};
	
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);        
        
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

	    // Screens shorter than 430 pixels get the compact layout; both layouts must define the
	    // same view ids used below.
	    if (display.getHeight() < 430) {
	    	setContentView(R.layout.new_game_vsmall);	    	
	    } else {
	    	setContentView(R.layout.new_game);
	    }
	    
	    Message msg = new Message();

	    // The intro sound plays unless interstitial ads are on and more than the interval has
	    // passed since the time onResume saved. The interval is multiplied by 1000 to match
	    // millisecond timestamps: with an interval of 60, a gap of 70000 ms skips the sound and a
	    // gap of 50000 ms plays it.
	    if(!Global.showIntestAds || Calendar.getInstance().getTimeInMillis() - Global.timeOneNewGame <= Global.interstitialAdsInterval*1000){
	    		msg.what = NEW_GAME;
		    	soundHandler.sendMessageDelayed(msg, NEW_GAME_TIME);
	    }
	    
	    settings = getSharedPreferences("PocketbingoPref", 0);
	    editor = settings.edit();

	    // Defaults apply until the player first saves formats from the wheel panel.
	    Global.formatTwo = settings.getString("ruleTwo", "Top Line");
	    Global.formatThree = settings.getString("ruleThree", "Middle Line");
	    Global.formatFour = settings.getString("ruleFour", "Corners");
	    
	    isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);

		
		textStyle = Typeface.createFromAsset(getAssets(),  "fonts/maiandb.TTF");
		
		Intent intent = getIntent();
		CHOOSEN_TICKET = intent.getIntExtra("ticketChoosenOne", 0);
		CHOOSEN_TICKET_TWO = intent.getIntExtra("ticketChoosenTwo", 0);
		CHOOSEN_TICKET_THREE = intent.getIntExtra("ticketChoosenThree", 0);
		
		/*
		 * Initializing all the views in the game screen
		 */
		manualSelectorView = (View) this.findViewById(R.id.manual_selector);
		manualSelectorView.setVisibility(View.GONE);
		
		virtualCash = (TextView) findViewById(R.id.virtual_cash);
		virtualCash.setTypeface(textStyle);
		
		virtualCashValue = (TextView) findViewById(R.id.virtual_cash_value);
		virtualCashValue.setTypeface(textStyle);
		
		ticketCost = (TextView) findViewById(R.id.ticket_cost);
		ticketCost.setTypeface(textStyle);
		
		ticketCostValue = (TextView) findViewById(R.id.ticket_cost_value);
		ticketCostValue.setTypeface(textStyle);
		
		gameRoom = (TextView) findViewById(R.id.game_room);
		gameRoom.setTypeface(textStyle);
		
		gameRoomValue = (TextView) findViewById(R.id.game_room_value);
		gameRoomValue.setTypeface(textStyle);

		virtualCashValue = (TextView) findViewById(R.id.virtual_cash_value);
		virtualCashValue.setTypeface(textStyle);
		
		virtualCashValue = (TextView) findViewById(R.id.virtual_cash_value);
		virtualCashValue.setTypeface(textStyle);
		
		formatOne = (TextView) findViewById(R.id.format_one);
		formatOne.setText(Global.formatOne);
		formatOne.setTypeface(textStyle);		
		
		formatTwo = (TextView) findViewById(R.id.format_two);
		formatTwo.setText(Global.formatTwo);
		formatTwo.setTypeface(textStyle);
		
		formatThree = (TextView) findViewById(R.id.format_three);
		formatThree.setTypeface(textStyle);
		formatThree.setText(Global.formatThree);
		
		formatFour = (TextView) findViewById(R.id.format_four);
		formatFour.setTypeface(textStyle);
		formatFour.setText(Global.formatFour);
		
		formatFive = (TextView) findViewById(R.id.format_five);
		formatFive.setTypeface(textStyle);
		
		manualSecondRule = (TextView) findViewById(R.id.manual_second_rule);
		manualSecondRule.setTypeface(textStyle);

		manualThirdRule = (TextView) findViewById(R.id.manual_third_rule);
		manualThirdRule.setTypeface(textStyle);
		
		manualFourthRule = (TextView) findViewById(R.id.manual_fourth_rule);
		manualFourthRule.setTypeface(textStyle);
		
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		cancelButton.setTypeface(textStyle);		

		setButton = (Button) findViewById(R.id.set_btn);
		setButton.setTypeface(textStyle);
		
		// Rounds cash to one decimal, then appends "0" for two places: 47.46 becomes 47.5 and
		// shows as "$47.50".
		Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount*10.0)/10.0);
		virtualCashValue.setText("$" + Global.playerCurrentAmount + "0");
		// The cost shown is the per-ticket price times the number of tickets played.
		ticketCostValue.setText("$" + (Global.ticketPrice * Global.numberOfPlayingTickets));
		// Any room value other than 1 to 3 leaves the layout's text in place.
		switch (Global.rooms) {
		case 1:
			gameRoomValue.setText("Standard");
			break;
		case 2:
			gameRoomValue.setText("Gold");
			break;
		case 3:
			gameRoomValue.setText("Platinum");
			break;
		}
		// Listeners are set up here, but the panel's cancel and set buttons are wired only when
		// the panel is first opened.
		setupButtonListeners();
		
		audioPlayer = new AudioPlayer();
		audioPlayer.releaseMediaPlayers();
		
		formatFive.setVisibility(View.VISIBLE);
	}	
	
	private final void setupButtonListeners() 
	{
		changeFormatButton = (Button) findViewById(R.id.change_formats);
		playButton = (Button) findViewById(R.id.start_game);
	    
		changeFormatButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					changeFormatButton.setBackgroundResource(R.drawable.change_settings_button_sel);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					changeFormatButton.setBackgroundResource(R.drawable.change_settings_button);
				}

				// Returning false lets the click listener still run after the pressed image is
				// set.
				return false;
			}
		});
		
		changeFormatButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				FlurryAgent.onEvent("Change formats clicked", null);
				displayManualSelector();
			}
		});
		
		playButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					playButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					playButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
				}

				return false;
		    }
		});
		
		playButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				playAudioSingle(R.raw.button_click_sound);
				Log.e("Inside inter screen-->", "" + Global.numberOfPlayingTickets);
				Global.isGameOver = false;
				String roomValue = "";
				switch (Global.rooms) {
				case 1:
					roomValue = "Standard";
					break;
				case 2:
					roomValue = "Gold";
					break;
				case 3:
					roomValue = "Platinum";
					break;
				default:
					roomValue = "Standard";
					break;
				}
				HashMap<String, String> parameters = new HashMap<String, String>();
				parameters.put("Tickets", "" + Global.numberOfPlayingTickets);
				parameters.put("Game Room", roomValue);
				parameters.put("Format 2", Global.formatTwo);
				parameters.put("Format 3", Global.formatThree);
				parameters.put("Format 4", Global.formatFour);
				FlurryAgent.onEvent("New Game Start", parameters);
				Global.savedSeconds = 0;
				
				// Rereads the saved formats, so the round uses the latest saved choices even if
				// the globals were changed elsewhere.
				Global.formatTwo = settings.getString("ruleTwo", "Top Line");
				Global.formatThree = settings.getString("ruleThree", "Middle Line");
				Global.formatFour = settings.getString("ruleFour", "Corners");	
				
				// When "Any Two Lines" is the third format, the saved second and third rules are
				// swapped. Global.formatTwo was read before the first write, so the swap uses the
				// old value: "Top Line" / "Any Two Lines" is stored as "Any Two Lines" / "Top
				// Line". The globals in memory stay unswapped for this round.
				if(Global.formatThree.equalsIgnoreCase("Any Two Lines")) {
					editor.putString("ruleTwo", Global.formatThree);
					editor.commit();
					editor.putString("ruleThree", Global.formatTwo);
					editor.commit();
				}
				
				// Clears every pattern-claimed flag so no win carries over from the previous
				// round.
				Global.isFullHouseDone = false;
				Global.isAnyLineDone = false;
				Global.isAnyTwoLinesDone = false;
				Global.isBottomLineDone = false;
				Global.isBullsEyeDone = false;
				Global.isCornersDone = false;
				Global.isEarlyFiveDone = false;
				Global.isMiddleLineDone = false;
				Global.isTopLineDone = false;
				
				Global.markedNumbers.clear();
				
				// Clears the four winner slots.
				for(int i=0; i<4; i++)
				{
					Global.playerWon[i] = null;
				}
				
				// Cash is reloaded from preferences (50 if never saved) rather than taken from the
				// rounded value shown.
				Global.playerCurrentAmount = settings.getFloat("playerCurrentAmount",50f);
				
				// Charges for two tickets if cash is above twice the price, else for one if it is
				// above the price, else for nothing, and the kitty then keeps its old value. The
				// kitty is (players + tickets bought) × price: with a price of 5, cash 50 becomes
				// 40; cash 8 becomes 3 with (players + 1) × 5.
				if((Global.ticketPrice*2) < Global.playerCurrentAmount){
					Global.playerCurrentAmount = Global.playerCurrentAmount - (Global.ticketPrice*2);						
					Global.totalKitty = (Global.numberOfPlayers + 2) * Global.ticketPrice;
				}else if(Global.ticketPrice < Global.playerCurrentAmount){
					Global.playerCurrentAmount = Global.playerCurrentAmount - Global.ticketPrice;
					Global.totalKitty = (Global.numberOfPlayers + 1) * Global.ticketPrice;
				}
				Global.playerWinningAmount[9] = 0;
				
				Global.isGameOver = false;
				Intent i = new Intent(NewGameIntermediateScreen.this, GameScreen.class);
				// Called-out numbers are cleared so GameScreen starts a fresh draw.
				Global.calledOutNumbers.clear();
				
				i.putExtra("ticketChoosenOne", CHOOSEN_TICKET);
				i.putExtra("ticketChoosenTwo", CHOOSEN_TICKET_TWO);
				i.putExtra("ticketChoosenThree", CHOOSEN_TICKET_THREE);
				
				startActivity(i);
				// Finishing here keeps this screen off the back stack, so back from the game does
				// not return to it.
				finish();
			}
		});
		
	}
	
	/**
	 * Opens the format panel with a slide-up animation and builds its three wheels, each showing
	 * five rows. Wheel one picks the second format, wheel two's list depends on wheel one's
	 * position, and wheel three picks the fourth format.
	 */
	private final void displayManualSelector() {
		manualSelectorView.setVisibility(View.VISIBLE);
		final Animation selectorMoveUp = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top);
		manualSelectorView.setAnimation(selectorMoveUp);
		
		final WheelView selectorOne = (WheelView) findViewById(R.id.selector1);
		selectorOne.setVisibleItems(5);
		selectorOne.setAdapter(new ArrayWheelAdapter<String>(Global.ruleOne));
			
		final WheelView selectorTwo = (WheelView) findViewById(R.id.selector2);
		selectorTwo.setVisibleItems(5);
		
		final WheelView selectorThree = (WheelView) findViewById(R.id.selector3);
		selectorThree.setVisibleItems(5);
		selectorThree.setAdapter(new ArrayWheelAdapter<String>(Global.ruleThree));
		
		// When wheel one moves, wheel two gets the matching sub-list from Global.ruleTwo and is
		// centred on it: a five-entry list starts at index 2.
		selectorOne.addChangingListener(new OnWheelChangedListener() {
			
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				selectorTwo.setAdapter(new ArrayWheelAdapter<String>(Global.ruleTwo[newValue]));
				selectorTwo.setCurrentItem(Global.ruleTwo[newValue].length / 2);
			}
		});
		
		// The listener is added before this call so that moving to position 2 can fill wheel two.
		selectorOne.setCurrentItem(2);
		
		cancelButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					cancelButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					cancelButton.setTextColor(Color.WHITE);
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					cancelButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					cancelButton.setTextColor(Color.YELLOW);
				}
				
				return false;
			}
		});
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Starts the slide-down animation and hides the panel after 1000 ms, without
				// saving anything.
				final Animation selectorMoveDown = AnimationUtils.loadAnimation(NewGameIntermediateScreen.this, R.anim.selector_coming_down);
				Message msg = new Message();
				msg.what = STOP_MANUAL_SELECTOR;				
				splashHandler.sendMessageDelayed(msg, MANUAL_SELECTOR_TIME);
				manualSelectorView.setAnimation(selectorMoveDown);
			}
		});
		
		setButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					setButton.setTextColor(Color.WHITE);
					setButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					setButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					setButton.setTextColor(Color.YELLOW);
				}
				return false;
			}
		});
		
		setButton.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View v) {
				// Saves wheel one's entry as the second rule, the nested ruleTwo entry at the
				// positions of wheels one and two as the third rule, and wheel three's entry as
				// the fourth rule. Each is committed separately.
				editor.putString("ruleTwo", Global.ruleOne[selectorOne.getCurrentItem()]);
				editor.commit();

				editor.putString("ruleThree", Global.ruleTwo[selectorOne.getCurrentItem()][selectorTwo.getCurrentItem()]);
				editor.commit();				
				editor.putString("ruleFour", Global.ruleThree[selectorThree.getCurrentItem()]);
				editor.commit();
				
				final Animation selectorMoveDown = AnimationUtils.loadAnimation(NewGameIntermediateScreen.this, R.anim.selector_coming_down);
				Message msg = new Message();
				msg.what = STOP_MANUAL_SELECTOR;				
				splashHandler.sendMessageDelayed(msg, MANUAL_SELECTOR_TIME);
				manualSelectorView.setAnimation(selectorMoveDown);
				
				// Rereads the just-saved rules into Global and the labels; the fourth rule's
				// fallback here is "Bottom Line", unlike "Corners" elsewhere.
				Global.formatTwo = settings.getString("ruleTwo", "Top Line");
				Global.formatThree = settings.getString("ruleThree", "Middle Line");
				Global.formatFour = settings.getString("ruleFour", "Bottom Line");
				
				formatTwo.setText(Global.formatTwo);
				formatThree.setText(Global.formatThree);
				formatFour.setText(Global.formatFour);
			}
		});
	}
	
	
	public static LinearLayout layout_ad;
	View adBannerView;

	protected void onResume() 
	{
		// Uses the sound setting read in onCreate; when sound is off the loop is explicitly
		// stopped.
		if (!isSoundDisabled_) {
			playAudioLooping(R.raw.bgsound, true);
		} else {
			stopAudioLooping(R.raw.bgsound);
		}
		setupAd();
		super.onResume();
		
		// The timestamp is saved only while interstitial ads are off. With ads on, the old time
		// stays, so the gap keeps growing until the interval check in onCreate skips the intro
		// sound.
		if(!Global.showIntestAds){
			nowNewGame = Calendar.getInstance();
			Global.timeOneNewGame = nowNewGame.getTimeInMillis();
			Log.e("Came here----------->Time One------", "" + Global.timeOneNewGame);
		}
		Log.e("Came here----------->Time Two------", "" + Calendar.getInstance().getTimeInMillis());
		Log.e("Came here----------->Time difffffff------", "" + (Calendar.getInstance().getTimeInMillis() - Global.timeOneNewGame));
	}

	protected void onPause() { 
		// Stops the loop whenever the screen leaves the foreground, whatever the sound setting.
		stopAudioLooping(R.raw.bgsound);
		super.onPause();
	}

	public void onStart()
	{	
	    super.onStart();
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	protected void onStop()
	{	
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	public void setupAd()
	{
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the first back event acts, so holding the key does not start ChooseTicket
			// repeatedly. Media players are released before moving to ChooseTicket and finishing.
			if(event.getRepeatCount() == 0)
			{
				audioPlayer.releaseMediaPlayers();
				Intent intent = new Intent(NewGameIntermediateScreen.this, ChooseTicket.class);
				startActivity(intent);
				finish();
			}
		}
		// Back is always consumed. Every other key, such as volume, goes to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Plays the audio passed.
	 * 
	 * @param audio - The audio id to be played
	 */
	private void playAudio(int audio)
	{
		if(!isSoundDisabled_)
			audioPlayer.playAudio(getBaseContext(), audio);
	}
	
	/**
	 * Plays the audio passed and notifies the previous audio to stop its playback.
	 * 
	 * @param audio - The audio id to be played
	 */
	private void playAudioSingle(int audio)
	{
		if(!isSoundDisabled_)
			audioPlayer.playAudioSingle(getBaseContext(), audio);
	}
	
	/**
	 * Plays the audio passed repeatedly until the activity is unloaded.
	 * 
	 * @param audio - The audio id to be played
	 */
	private void playAudioLooping(int audio, boolean isSoundLoop)
	{
		// The loop flag passed on is always true, whatever isSoundLoop holds; stopAudioLooping
		// passes false to the same call.
		if(!isSoundDisabled_)
			audioPlayer.playAudioLooping(getBaseContext(), audio, true);
	}
	
	private void stopAudioLooping(int audio)
	{
		// Not gated by the sound setting, so the loop can still be stopped after sound is
		// disabled.
		audioPlayer.playAudioLooping(getBaseContext(), audio, false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
