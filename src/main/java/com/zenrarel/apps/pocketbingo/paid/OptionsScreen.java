/*
 * Runs the options screen: it loads saved choices from the "PocketbingoPref" preferences into the
 * shared Global fields and the views, and writes each change back at once with commit. Rules two
 * to four are chosen either at random (Auto) or through a slide-up panel of three wheels (Manual),
 * and the Auto/Manual label decides which path the select button takes. Eight dauber buttons share
 * four marker images across two pages, and setDauberSelector and setNextDaubers show a marker only
 * on the page that holds the stored dauber. Touch listeners swap pressed images and play a click
 * but return false, so the matching click listeners still run. Lifecycle methods start and stop
 * the background music and the Flurry session.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class OptionsScreen extends Activity{
	Button autoButton = null;
	Button manualButton = null;
	Button cancelButton = null;
	Button setButton = null;
	Button nextDauberBtn = null;
	Button previousDauberBtn = null;
	Button rememberBtn = null;
	TextView selectedRuleOne, selectedRuleTwo, selectedRuleThree, selectedRuleFour, selectedRuleFive, formatText, rememberSettings, soundsAlerts, manualSecondRule, manualThirdRule, manualFourthRule;
	View manualSelectorView, dauberSetOneView,dauberSetTwoView, fourRules;
	ImageView dauberSelectorOne, dauberSelectorTwo, dauberSelectorThree, dauberSelectorFour;
	Button dauberOneBtn,dauberTwoBtn, dauberThreeBtn, dauberFourBtn, dauberFiveBtn, dauberSixBtn, dauberSevenBtn, dauberEightBtn, soundButton, leftButton, rightButton, autoManualSelectBtn;
	Typeface textStyle;
	/**
	 * Preferences file opened in onCreate; every listener reads from it and writes through editor,
	 * so it must be set before setupButtonListeners runs.
	 */
	private SharedPreferences settings;
	/**
	 * One editor shared by all listeners; each put is followed by commit, so a change is stored
	 * synchronously before the handler returns.
	 */
	SharedPreferences.Editor editor;
	View blackDot;
	View adBannerView;
	/**
	 * Message codes for splashHandler; only STOP_MANUAL_SELECTOR is handled.
	 */
	private final int STOP_MANUAL_SELECTOR = 0, NEXT_DAUBERS = 1, PREVIOUS_DAUBERS = 2;
	/**
	 * Delays in milliseconds; MANUAL_SELECTOR_TIME gives the slide-down animation one second
	 * before the panel is hidden.
	 */
	private final long MANUAL_SELECTOR_TIME = 1000, PREVIOUS_DAUBER_TIME = 100, NEXT_DAUBER_TIME=100; 
	/**
	 * Wheel positions derived from the current rule names by correctManualSelector; for example,
	 * "Bottom Line" then "Any Two Lines" gives 2 and 2.
	 */
	int ruleTwoFactor, ruleThreeFactor, ruleFourFactor;
	/**
	 * Field copies of the "isSoundDisabled_" and "isAutoSelectOn" preferences; listeners reload
	 * them from settings before deciding, so a stale value is replaced on each click.
	 */
	private boolean isSoundDisabled_ = false, isAutoSelectOn;
	public static LinearLayout layout_ad;
	public AudioPlayer audioPlayer; // Media player and audio class
	/** hides the manual selector and the dimmed background */
	private Handler splashHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The handler is created with the activity on the main thread, so this runs there and
			// may touch views; set and cancel post this message delayed so the panel and the
			// dimmed background disappear only after the closing animation.
			switch (msg.what) {
			
			case STOP_MANUAL_SELECTOR:
				blackDot.setVisibility(View.GONE);
				manualSelectorView.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		audioPlayer = new AudioPlayer();
		
		// The window feature must be requested before setContentView, which comes a few lines
		// below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		// The typeface loaded from assets is reused by every label and the manual panel's buttons.
		textStyle = Typeface.createFromAsset(getAssets(),"fonts/maiandb.TTF");
		
		setContentView(R.layout.options_screen);
                setupAd();
		/** Getting all the layout items */
		fourRules= (View) findViewById(R.id.four_rules);
		selectedRuleOne= (TextView) findViewById(R.id.rule1);
		selectedRuleTwo= (TextView) findViewById(R.id.rule2);
		selectedRuleThree= (TextView) findViewById(R.id.rule3);
		selectedRuleFour= (TextView) findViewById(R.id.rule4);
		selectedRuleFive= (TextView) findViewById(R.id.rule5);
		formatText= (TextView) findViewById(R.id.format_text);
		rememberSettings= (TextView) findViewById(R.id.remember_settings);
		soundsAlerts= (TextView) findViewById(R.id.sounds_alerts);
		manualSelectorView= (View) findViewById(R.id.manual_selector);
		manualSelectorView.setVisibility(View.GONE);
		dauberSetOneView= (View) findViewById(R.id.dauber_set1);
		dauberSetTwoView= (View) findViewById(R.id.dauber_set2);
		dauberSetTwoView.setVisibility(View.GONE);
		manualSecondRule= (TextView) findViewById(R.id.manual_second_rule);
		manualSecondRule.setTypeface(textStyle);
		manualThirdRule= (TextView) findViewById(R.id.manual_third_rule);
		manualThirdRule.setTypeface(textStyle);
		manualFourthRule= (TextView) findViewById(R.id.manual_fourth_rule);
		manualFourthRule.setTypeface(textStyle);
		// Mode 0 is Context.MODE_PRIVATE; the same file name is used for every read and write on
		// this screen.
		settings = getSharedPreferences("PocketbingoPref", 0);
		editor = settings.edit();
		
		// Finds the buttons and marker images and attaches listeners; it must run before the sound
		// and remember buttons get their images and before setDauberSelector, which uses the
		// markers it finds.
		setupButtonListeners();
		
		// A missing key means sound is on, so a fresh install shows the on image.
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
		if(!isSoundDisabled_)
			soundButton.setBackgroundResource(R.drawable.on_btn);
		else
			soundButton.setBackgroundResource(R.drawable.off_btn);
		
		isAutoSelectOn = settings.getBoolean("isAutoSelectOn",false);
		if(!isAutoSelectOn)
			rememberBtn.setBackgroundResource(R.drawable.off_btn);
		else
			rememberBtn.setBackgroundResource(R.drawable.on_btn);
		// Rules two to four come from preferences, with these defaults on first run, and replace
		// whatever Global held before.
		Global.formatTwo = settings.getString("ruleTwo", "Top Line");
		Global.formatThree = settings.getString("ruleThree", "Middle Line");
		Global.formatFour = settings.getString("ruleFour", "Corners");
		/**	Getting and setting the selected dauber*/ 
		Global.selectedDauber = settings.getInt("selectedDauber", 1);
		// Runs after setupButtonListeners has hidden all four markers, so only the one it shows is
		// visible.
		setDauberSelector();
		/** dimming the background */
		blackDot= (View) findViewById(R.id.black_dot);
		blackDot.setVisibility(View.GONE);
		/** setting the text of the rules */
		selectedRuleOne.setText(Global.formatOne);
		selectedRuleOne.setTypeface(textStyle);
		selectedRuleTwo.setText(Global.formatTwo);
		selectedRuleTwo.setTypeface(textStyle);
		selectedRuleThree.setText(Global.formatThree);
		selectedRuleThree.setTypeface(textStyle);
		selectedRuleFour.setText(Global.formatFour);
		selectedRuleFour.setTypeface(textStyle);
		selectedRuleFive.setTypeface(textStyle);
		formatText.setTypeface(textStyle);
		rememberSettings.setTypeface(textStyle);
		soundsAlerts.setTypeface(textStyle);
		/** showing the 5th rule */
			selectedRuleFive.setVisibility(View.VISIBLE);
			findViewById(R.id.bullet5).setVisibility(View.VISIBLE);
		
		
	}
		
	/**
	 * sets the selector button according to the current selected dauber
	 */
	private final void setDauberSelector()
	{
		// Indices 0–3 live on the first page and 4–7 on the second, and the marker slot is the
		// index modulo 4: index 6 shows page two with the third marker. A value above 7 shows page
		// two with no marker, and a negative value shows page one with none.
		if(Global.selectedDauber>3) /** 4,5,6,7 Dauber Type */
		{
			// The hidden page is set INVISIBLE rather than GONE, so both pages keep their layout
			// space.
			dauberSetOneView.setVisibility(View.INVISIBLE);
			dauberSetTwoView.setVisibility(View.VISIBLE);
			switch(Global.selectedDauber)
			{
			case 4:
				dauberSelectorOne.setVisibility(View.VISIBLE);
				break;
			case 5:	
				dauberSelectorTwo.setVisibility(View.VISIBLE);
				break;
			case 6:	
				dauberSelectorThree.setVisibility(View.VISIBLE);
				break;
			case 7:	
				dauberSelectorFour.setVisibility(View.VISIBLE);
				break;
			}
		}
		else /** 0,1,2,3 Dauber Type */
		{
			dauberSetTwoView.setVisibility(View.INVISIBLE);
			dauberSetOneView.setVisibility(View.VISIBLE);
			switch(Global.selectedDauber)
			{
			case 0:
				dauberSelectorOne.setVisibility(View.VISIBLE);
				break;
			case 1:
				dauberSelectorTwo.setVisibility(View.VISIBLE);
				break;
			case 2:
				dauberSelectorThree.setVisibility(View.VISIBLE);
				break;
			case 3:
				dauberSelectorFour.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
	
	/**
	 * this method is used to move to next dauber list and set the select dauber to the corresponding one
	 */
	private final void setNextDaubers()
	{
		/** showing the next dauber list */
		if(dauberSetOneView.getVisibility()==View.VISIBLE)
		{	
			dauberSetOneView.setVisibility(View.INVISIBLE);
			dauberSetTwoView.setVisibility(View.VISIBLE);
		}
		else
		{
			dauberSetTwoView.setVisibility(View.INVISIBLE);
			dauberSetOneView.setVisibility(View.VISIBLE);	
		}
		
		// Exactly one of the four checks below matches after the swap: the marker is shown only
		// when the stored dauber belongs to the page now visible. For example, with dauber 5 and
		// page one showing, the swap shows page two and the third check makes the second marker
		// visible.
		if(dauberSetOneView.getVisibility()==View.VISIBLE && Global.selectedDauber<4) /** if selected dauber is in first set */
		{	
			switch(Global.selectedDauber)
			{
			case 0:
				dauberSelectorOne.setVisibility(View.VISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				break;
			case 1:	
				dauberSelectorTwo.setVisibility(View.VISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				break;
			case 2:	
				dauberSelectorThree.setVisibility(View.VISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				break;
			case 3:	
				dauberSelectorFour.setVisibility(View.VISIBLE);
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				break;
			}
		}
		// The selected dauber is on the hidden page, so all four markers are cleared instead of
		// marking a dauber on the wrong page.
		if(dauberSetOneView.getVisibility()==View.VISIBLE && Global.selectedDauber>=4) /** first set shown but selected dauber is in second set */
		{
			dauberSelectorOne.setVisibility(View.INVISIBLE);
			dauberSelectorTwo.setVisibility(View.INVISIBLE);
			dauberSelectorThree.setVisibility(View.INVISIBLE);
			dauberSelectorFour.setVisibility(View.INVISIBLE);
		}
		if(dauberSetTwoView.getVisibility()==View.VISIBLE && Global.selectedDauber>=4) /** setting dauber from second set */
		{
			switch(Global.selectedDauber)
			{
			case 4:
				dauberSelectorOne.setVisibility(View.VISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				break;
			case 5:	
				dauberSelectorTwo.setVisibility(View.VISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				break;
			case 6:	
				dauberSelectorThree.setVisibility(View.VISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				break;
			case 7:	
				dauberSelectorFour.setVisibility(View.VISIBLE);
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				break;
			}
		}
		// Mirror case: page two is shown while the stored dauber is on page one.
		if(dauberSetTwoView.getVisibility()==View.VISIBLE && Global.selectedDauber<4)
		{
			dauberSelectorOne.setVisibility(View.INVISIBLE);
			dauberSelectorTwo.setVisibility(View.INVISIBLE);
			dauberSelectorThree.setVisibility(View.INVISIBLE);
			dauberSelectorFour.setVisibility(View.INVISIBLE);	
		}
	}
	/**
	 * Setting up button listeners
	 */
	private final void setupButtonListeners()
	{
		leftButton = (Button)findViewById(R.id.left_btn);
		rightButton = (Button)findViewById(R.id.right_btn);
		final TextView autoManualText = (TextView)findViewById(R.id.auto_manual_text);
		// The label starts from the stored "selectorType", defaulting to "Manual"; its text is
		// what the select button checks later.
		autoManualText.setText(settings.getString("selectorType", "Manual"));
		autoManualText.setTypeface(textStyle);
		autoManualSelectBtn = (Button)findViewById(R.id.auto_manual_select_btn);
		previousDauberBtn = (Button)findViewById(R.id.previous_dauber);
		nextDauberBtn = (Button)findViewById(R.id.next_dauber);
		soundButton = (Button)findViewById(R.id.sound_btn);
		rememberBtn = (Button)findViewById(R.id.remember_btn);
		dauberOneBtn = (Button)findViewById(R.id.dauber1);
		dauberTwoBtn = (Button)findViewById(R.id.dauber2);
		dauberThreeBtn = (Button)findViewById(R.id.dauber3);
		dauberFourBtn = (Button)findViewById(R.id.dauber4);
		dauberFiveBtn = (Button)findViewById(R.id.dauber5);
		dauberSixBtn = (Button)findViewById(R.id.dauber6);
		dauberSevenBtn = (Button)findViewById(R.id.dauber7);
		dauberEightBtn = (Button)findViewById(R.id.dauber8);
		dauberSelectorOne = (ImageView)findViewById(R.id.dauber_selector1);
		dauberSelectorOne.setVisibility(View.INVISIBLE);
		dauberSelectorTwo = (ImageView)findViewById(R.id.dauber_selector2);
		dauberSelectorTwo.setVisibility(View.INVISIBLE);
		dauberSelectorThree = (ImageView)findViewById(R.id.dauber_selector3);
		dauberSelectorThree.setVisibility(View.INVISIBLE);
		dauberSelectorFour = (ImageView)findViewById(R.id.dauber_selector4);
		dauberSelectorFour.setVisibility(View.INVISIBLE);
		previousDauberBtn.setClickable(false);
		// Returning false leaves the event unconsumed, so the click listener below still fires
		// after the pressed image is swapped.
		leftButton.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
					leftButton.setBackgroundResource(R.drawable.left_arrow_sel_playing_format);
				}
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					leftButton.setBackgroundResource(R.drawable.left_arrow_playing_format);
				}
				return false;
			}
		});
		leftButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With only two modes, each arrow flips the label between "Manual" and "Auto" and
				// stores the new mode; the left and right arrows behave the same.
				if(autoManualText.getText().equals("Manual"))
				{
					autoManualText.setText("Auto");
					editor.putString("selectorType", "Auto");
					editor.commit();
				}
				else
				{
					autoManualText.setText("Manual");
					editor.putString("selectorType", "Manual");
					editor.commit();
				}
			}
		});
		rightButton.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
					rightButton.setBackgroundResource(R.drawable.right_arrow_sel_playing_format);
				}
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					rightButton.setBackgroundResource(R.drawable.right_arrow_playing_format);
				}
				return false;
			}
		});
		
		rightButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(autoManualText.getText().equals("Manual"))
				{
					autoManualText.setText("Auto");
					editor.putString("selectorType", "Auto");
					editor.commit();
				}
				else
				{
					autoManualText.setText("Manual");
					editor.putString("selectorType", "Manual");
					editor.commit();
				}
			}
		});
		autoManualSelectBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
					autoManualSelectBtn.setBackgroundResource(R.drawable.select_btn_disabled);
				}
				if(event.getAction() == MotionEvent.ACTION_UP)
					autoManualSelectBtn.setBackgroundResource(R.drawable.select_btn);
				return false;
			}
		});
		autoManualSelectBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				/** for random format generation */
				if(autoManualText.getText().equals("Auto"))
				{
					Global.formatOne = "Full House";
					ArrayList<String> randomFormatsOne = new ArrayList<String>();
					ArrayList<String> randomFormatsTwo = new ArrayList<String>();
					randomFormatsOne.addAll(Arrays.asList(Global.ruleOne));
					Collections.shuffle(randomFormatsOne);
					randomFormatsTwo.addAll(Arrays.asList(Global.ruleThree));
					Collections.shuffle(randomFormatsTwo);
					Global.formatTwo = randomFormatsOne.get(0);
					Global.formatThree = randomFormatsOne.get(1);
					Global.formatFour = randomFormatsTwo.get(0);
					// Pairs "Any Line" with "Any Two Lines": if the shuffle gives ["Any Line",
					// "Top Line", …], rule two stays "Any Line" and rule three becomes "Any Two
					// Lines". The else-if means rule two is checked first.
					if(Global.formatTwo.equalsIgnoreCase("Any Line"))
						Global.formatThree = "Any Two Lines";
					else if(Global.formatThree.equalsIgnoreCase("Any Line"))
						Global.formatTwo = "Any Two Lines";
					selectedRuleTwo.setText(Global.formatTwo);
					selectedRuleThree.setText(Global.formatThree);
					selectedRuleFour.setText(Global.formatFour);
					editor.putString("selectorType", "Auto");
					editor.commit();
					// The random picks are stored so that the next onCreate reads them back as
					// rules two to four.
					editor.putString("ruleTwo", Global.formatTwo);
					editor.commit();
					editor.putString("ruleThree", Global.formatThree);
					editor.commit();
					editor.putString("ruleFour", Global.formatFour);
					editor.commit();
				}
				/** for manual settings */
				else
				{
					editor.putString("selectorType", "Manual");
					editor.commit();
					// Manual mode dims the screen and opens the wheel panel; the other controls
					// are disabled until set or cancel enables them again.
					blackDot.setVisibility(View.VISIBLE);
					displayManualSelector();
					rememberBtn.setEnabled(false);
					soundButton.setEnabled(false);
					autoManualSelectBtn.setEnabled(false);
					leftButton.setEnabled(false);
					rightButton.setEnabled(false);
				}
				
			}
		});
		soundButton.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Reloads the stored flag on every touch so the pressed image matches the current
				// on or off state.
				isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
					if(!isSoundDisabled_)
						soundButton.setBackgroundResource(R.drawable.on_btn_sel);
					else
						soundButton.setBackgroundResource(R.drawable.off_btn_sel);
				}
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(!isSoundDisabled_)
						soundButton.setBackgroundResource(R.drawable.on_btn);
					else
						soundButton.setBackgroundResource(R.drawable.off_btn);
				}
				return false;
			}
		});
		soundButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Toggles the stored flag and then reloads it into the field, so playAudioLooping,
				// which checks the field, sees the new value and starts or stops the music to
				// match.
				isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
				System.out.println(isSoundDisabled_);
				if(!isSoundDisabled_)
				{
					soundButton.setBackgroundResource(R.drawable.off_btn);
					editor.putBoolean("isSoundDisabled_",true);
					editor.commit();
				}
				else
				{
					soundButton.setBackgroundResource(R.drawable.on_btn);
					editor.putBoolean("isSoundDisabled_",false);
					editor.commit();
				}
				// The same event name is logged whether sound is being turned on or off.
				FlurryAgent.onEvent("Sound On", null);
				isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
				if(!isSoundDisabled_)
					playAudioLooping(R.raw.bgsound, true);
				else
					stopAudioLooping(R.raw.bgsound);
			}
		});
		rememberBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
					// The stored value is read only on press; release reuses it, since the click
					// that changes it runs after the release.
					isAutoSelectOn = settings.getBoolean("isAutoSelectOn", false);
					if(!isAutoSelectOn)
						rememberBtn.setBackgroundResource(R.drawable.off_btn_sel);
					else
						rememberBtn.setBackgroundResource(R.drawable.on_btn_sel);
				}
				
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(!isAutoSelectOn)
						rememberBtn.setBackgroundResource(R.drawable.off_btn);
					else
						rememberBtn.setBackgroundResource(R.drawable.on_btn);
				}
				return false;
			}
		});
		
		rememberBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Flips the stored "isAutoSelectOn" flag, updates the button image, then reloads
				// the field so it matches what was written.
				isAutoSelectOn = settings.getBoolean("isAutoSelectOn", false);
				if(!isAutoSelectOn)
				{
					rememberBtn.setBackgroundResource(R.drawable.on_btn);
					editor.putBoolean("isAutoSelectOn", true);
					editor.commit();
				}
				else
				{
					rememberBtn.setBackgroundResource(R.drawable.off_btn);
					editor.putBoolean("isAutoSelectOn", false);
					editor.commit();
				}
				isAutoSelectOn = settings.getBoolean("isAutoSelectOn", false);
			}
		});
		previousDauberBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					previousDauberBtn.setBackgroundResource(R.drawable.back_btn_sel);
					playAudio(R.raw.button_click_sound);
				}
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
				previousDauberBtn.setBackgroundResource(R.drawable.back_btn);
				}
				return false;
			}
		});
		previousDauberBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Calls the same toggle as the next button, because there are only two pages.
				setNextDaubers();
			}
		});
		nextDauberBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					nextDauberBtn.setBackgroundResource(R.drawable.next_btn_sel);
					playAudio(R.raw.button_click_sound);
				}
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
				nextDauberBtn.setBackgroundResource(R.drawable.next_btn);
				}
				return false;
			}
		});
		nextDauberBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setNextDaubers();
			}
		});
		dauberOneBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
				}
				return false;
			}
		});
		dauberOneBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each dauber click stores its index 0–7 and shows the marker at position index
				// modulo 4; this button is index 0, so the first marker is shown.
				Global.selectedDauber = 0;
				dauberSelectorOne.setVisibility(View.VISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				editor.putInt("selectedDauber", Global.selectedDauber);
				editor.commit();
			}
		});
		dauberTwoBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
				}
				return false;
			}
		});
		dauberTwoBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Global.selectedDauber = 1;
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				dauberSelectorTwo.setVisibility(View.VISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				editor.putInt("selectedDauber", Global.selectedDauber);
				editor.commit();
			}
		});
		dauberThreeBtn.setOnTouchListener(new OnTouchListener() {
			
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
				}
				return false;
			}
		});
		dauberThreeBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Global.selectedDauber = 2;
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorThree.setVisibility(View.VISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				editor.putInt("selectedDauber", Global.selectedDauber);
				editor.commit();
			}
		});
		dauberFourBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
				}
				return false;
			}
		});
		dauberFourBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Global.selectedDauber = 3;
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.VISIBLE);
				editor.putInt("selectedDauber", Global.selectedDauber);
				editor.commit();
			}
		});
		dauberFiveBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
				}
				return false;
			}
		});
		dauberFiveBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Index 4 is the first dauber of page two, so it reuses the first marker slot that
				// dauber 0 uses on page one.
				Global.selectedDauber = 4;
				dauberSelectorOne.setVisibility(View.VISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				editor.putInt("selectedDauber", Global.selectedDauber);
				editor.commit();
			}
		});
		dauberSixBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
				}
				return false;
			}
		});
		dauberSixBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Global.selectedDauber = 5;
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				dauberSelectorTwo.setVisibility(View.VISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				editor.putInt("selectedDauber", Global.selectedDauber);
				editor.commit();
			}
		});
		dauberSevenBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
				}
				return false;
			}
		});
		dauberSevenBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Global.selectedDauber = 6;
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorThree.setVisibility(View.VISIBLE);
				dauberSelectorFour.setVisibility(View.INVISIBLE);
				editor.putInt("selectedDauber", Global.selectedDauber);
				editor.commit();
			}
		});
		dauberEightBtn.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
				}
				return false;
			}
		});
		dauberEightBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Global.selectedDauber = 7;
				dauberSelectorOne.setVisibility(View.INVISIBLE);
				dauberSelectorTwo.setVisibility(View.INVISIBLE);
				dauberSelectorThree.setVisibility(View.INVISIBLE);
				dauberSelectorFour.setVisibility(View.VISIBLE);
				editor.putInt("selectedDauber", Global.selectedDauber);
				editor.commit();
			}
		});
		
	}
	
	/**
	 * displaying the manual selectors
	 */
	private final void displayManualSelector()
	{
		// The panel slides in from the bottom; the three wheels are looked up each time it opens,
		// and each opening adds new listeners to them.
		manualSelectorView.setVisibility(View.VISIBLE);
		manualSelectorView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top));
		cancelButton = (Button)findViewById(R.id.cancel_btn);
		cancelButton.setTypeface(textStyle);
		setButton = (Button)findViewById(R.id.set_btn);
		setButton.setTypeface(textStyle);
		final WheelView selectorOne = (WheelView)findViewById(R.id.selector1);
		selectorOne.setVisibleItems(5);
		// The first wheel lists Global.ruleOne and the third lists Global.ruleThree; the second
		// wheel has no fixed list and is filled from the first.
		selectorOne.setAdapter(new ArrayWheelAdapter<String>(Global.ruleOne));
		final WheelView selectorTwo = (WheelView)findViewById(R.id.selector2);
		selectorTwo.setVisibleItems(5);
		final WheelView selectorThree = (WheelView)findViewById(R.id.selector3);
		selectorThree.setVisibleItems(5);
		selectorThree.setAdapter(new ArrayWheelAdapter<String>(Global.ruleThree));
		selectorOne.addChangingListener(new OnWheelChangedListener() {
			
			// Global.ruleTwo holds one list per entry of ruleOne, so moving the first wheel to
			// index n loads row n into the second wheel and centres it: a row of 5 names selects
			// item 5/2 = 2.
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				selectorTwo.setAdapter(new ArrayWheelAdapter<String>(Global.ruleTwo[newValue]));
				selectorTwo.setCurrentItem(Global.ruleTwo[newValue].length/2);
			}
		});
		// Recomputes the position fields from the current rule names before the wheels are
		// positioned.
		correctManualSelector();
		// The listener is registered before this call so that a change reported by setting item 4
		// reaches it and fills the second wheel.
		selectorOne.setCurrentItem(4);
		cancelButton.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					playAudio(R.raw.button_click_sound);
					cancelButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					cancelButton.setTextColor(Color.WHITE);
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{	cancelButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
				    cancelButton.setTextColor(Color.YELLOW);
				}
				return false;
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel stores nothing; it plays the closing animation, hides the panel after the
				// delay, and re-enables the controls disabled when the panel opened.
				Message msg1 = new Message();
				msg1.what = STOP_MANUAL_SELECTOR;
				splashHandler.sendMessageDelayed(msg1, MANUAL_SELECTOR_TIME);
				manualSelectorView.setAnimation(AnimationUtils.loadAnimation(OptionsScreen.this, R.anim.selector_coming_down));
				rememberBtn.setEnabled(true);
				soundButton.setEnabled(true);
				autoManualSelectBtn.setEnabled(true);
				leftButton.setEnabled(true);
				rightButton.setEnabled(true);
			}
		});
		setButton.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					setButton.setTextColor(Color.WHITE);
					setButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					playAudio(R.raw.button_click_sound);
				}
				else if(event.getAction()==MotionEvent.ACTION_UP)
				{   setButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
				    setButton.setTextColor(Color.YELLOW);
				}
				return false;
			}
		});
		setButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FlurryAgent.onEvent("Change formats clicked", null);
				// Stored rule two is the first wheel's name, rule three is ruleTwo[first][second],
				// and rule four is the third wheel's name; for example, first wheel 2 and second
				// wheel 1 store Global.ruleTwo[2][1].
				editor.putString("ruleTwo", Global.ruleOne[selectorOne.getCurrentItem()]);
				editor.commit();
				editor.putString("ruleThree", Global.ruleTwo[selectorOne.getCurrentItem()][selectorTwo.getCurrentItem()]);
				editor.commit();
				editor.putString("ruleFour", Global.ruleThree[selectorThree.getCurrentItem()]);
				editor.commit();
				Message msg1 = new Message();
				msg1.what = STOP_MANUAL_SELECTOR;
				splashHandler.sendMessageDelayed(msg1, MANUAL_SELECTOR_TIME);
				manualSelectorView.setAnimation(AnimationUtils.loadAnimation(OptionsScreen.this, R.anim.selector_coming_down));
				// Reads the values just committed back into Global and the labels, so the screen
				// shows what was stored.
				Global.formatTwo = settings.getString("ruleTwo", "Top Line");
				Global.formatThree = settings.getString("ruleThree", "Middle Line");
				Global.formatFour = settings.getString("ruleFour", "Bottom Line");
				selectedRuleTwo.setText(Global.formatTwo);
				selectedRuleThree.setText(Global.formatThree);
				selectedRuleFour.setText(Global.formatFour);
				rememberBtn.setEnabled(true);
				soundButton.setEnabled(true);
				autoManualSelectBtn.setEnabled(true);
				leftButton.setEnabled(true);
				rightButton.setEnabled(true);
			}
		});

		
	}

       public void setupAd() {
    }
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Counts every resume of this screen, including the first one after onCreate.
		Global.skipCount=Global.skipCount + 1;
		// Uses the field set in onCreate or by the last sound click to decide whether the
		// background loop plays.
		if(!isSoundDisabled_)
				playAudioLooping(R.raw.bgsound, true);
			else
				stopAudioLooping(R.raw.bgsound);
                setupAd();
	}
	
	@Override
	protected void onPause() {
		// The music stops whenever the screen leaves the foreground, and onResume starts it again
		// if sound is on.
		stopAudioLooping(R.raw.bgsound);
		super.onPause();
	}
	
	 /* Playing audio from raw resources folder*/
	private void playAudio(int audioId){

		// Clicks are silent while sound is disabled; the base context is passed to the player.
		if(!isSoundDisabled_)
			audioPlayer.playAudio(getBaseContext(), audioId);
	}
	
	 /* Playing audio from raw resources folder*/
	private void playAudioLooping(int audioId, boolean isStart){

		if(!isSoundDisabled_)
			audioPlayer.playAudioLooping(getBaseContext(), audioId, isStart);
	}
	
	private void stopAudioLooping(int audioId){

		// Stopping ignores isSoundDisabled_, so the loop can be stopped right after the user turns
		// sound off.
		audioPlayer.playAudioLooping(getBaseContext(), audioId, false);
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		// Starts the analytics session with the paid app's key; onStop ends it.
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
		
	}
	
	@Override
	public void onStop()
	{
		FlurryAgent.onEndSession(this);
		// Media players are released on every stop, after the session ends.
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}
	
	private final void freeMemory()
	{
		
/**
 * Setting the image views to null and sets all the background to transparent
 */
		dauberSelectorOne = null;
		// Clears the marker references and the view backgrounds; once it runs, setDauberSelector,
		// setNextDaubers and the dauber clicks would throw NullPointerException, so it must only
		// run when the screen is no longer used.
		dauberSelectorTwo = null;
		dauberSelectorThree = null;
		dauberSelectorFour = null;
		manualSelectorView.setBackgroundResource(android.R.color.transparent);
		dauberSetOneView.setBackgroundResource(android.R.color.transparent);
		dauberSetTwoView.setBackgroundResource(android.R.color.transparent);
		fourRules.setBackgroundResource(android.R.color.transparent);
		manualSelectorView = null;
		dauberSetOneView = null;
		dauberSetTwoView = null;
		fourRules = null;
		/** setting the backgrounds of all the buttons to transparent */
		dauberOneBtn.setBackgroundResource(android.R.color.transparent);
		dauberTwoBtn.setBackgroundResource(android.R.color.transparent);
		dauberThreeBtn.setBackgroundResource(android.R.color.transparent);
		dauberFourBtn.setBackgroundResource(android.R.color.transparent);
		dauberFiveBtn.setBackgroundResource(android.R.color.transparent);
		dauberSixBtn.setBackgroundResource(android.R.color.transparent);
		dauberSevenBtn.setBackgroundResource(android.R.color.transparent);
		dauberEightBtn.setBackgroundResource(android.R.color.transparent);
		leftButton.setBackgroundResource(android.R.color.transparent);
		rightButton.setBackgroundResource(android.R.color.transparent);
		autoManualSelectBtn.setBackgroundResource(android.R.color.transparent);
		System.gc();
	}
	/**
	 * this sets the manual selector factors from the loaded formats
	 */
	private final void correctManualSelector()
	{
		/** for option 2 */
		if(Global.formatTwo.equalsIgnoreCase("Top Line"))
		{
			ruleTwoFactor = 1;
			/** for option 3 */
			if(Global.formatThree.equalsIgnoreCase("Middle Line"))
				ruleThreeFactor = 0;
			else if(Global.formatThree.equalsIgnoreCase("Bottom Line"))
				ruleThreeFactor = 1;
			else if(Global.formatThree.equalsIgnoreCase("Any Two Lines"))
				ruleThreeFactor = 2;	
		}
		else if(Global.formatTwo.equalsIgnoreCase("Middle Line")) /** for option 2*/
		{
			ruleTwoFactor = 1;
			if(Global.formatThree.equalsIgnoreCase("Top Line"))
				ruleThreeFactor = 0;
			else if(Global.formatThree.equalsIgnoreCase("Bottom Line"))
				ruleThreeFactor = 1;
			else if(Global.formatThree.equalsIgnoreCase("Any Two Lines"))
				ruleThreeFactor = 2;
		}
		else if(Global.formatTwo.equalsIgnoreCase("Bottom Line")) /** for option 2*/
		{
			ruleTwoFactor = 2;
			if(Global.formatThree.equalsIgnoreCase("Top Line"))
				ruleThreeFactor = 0;
			else if(Global.formatThree.equalsIgnoreCase("Middle Line"))
				ruleThreeFactor = 1;
			else if(Global.formatThree.equalsIgnoreCase("Any Two Lines"))
				ruleThreeFactor = 2;
		}
		else if(Global.formatTwo.equalsIgnoreCase("Any Line"))
		{
			ruleTwoFactor = 3;
			if(Global.formatThree.equalsIgnoreCase("Any Two Lines"))
				ruleThreeFactor = 0;
		}
		else if(Global.formatTwo.equalsIgnoreCase("Any Two Lines"))
		{
			ruleTwoFactor = 4;
			if(Global.formatThree.equalsIgnoreCase("Top Line"))
				ruleThreeFactor = 0;
			else if(Global.formatThree.equalsIgnoreCase("Middle Line"))
				ruleThreeFactor = 1;
			else if(Global.formatThree.equalsIgnoreCase("Bottom Line"))
				ruleThreeFactor = 2;
			else if(Global.formatThree.equalsIgnoreCase("Any Two Lines"))
				ruleThreeFactor = 3;
		}
		// Rule four maps independently: "Bulls Eye" gives 0, "Early Five" 1, "Corners" 2.
		if(Global.formatFour.equalsIgnoreCase("Bulls Eye"))
			ruleFourFactor = 0;
		else if(Global.formatFour.equalsIgnoreCase("Early Five"))
			ruleFourFactor = 1;
		else if(Global.formatFour.equalsIgnoreCase("Corners"))
			ruleFourFactor = 2;

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Pressing back sets the shared showIntestAds flag and still passes the key on to the
		// default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK)
			Global.showIntestAds=true;
		return super.onKeyDown(keyCode, event);
	}
}
