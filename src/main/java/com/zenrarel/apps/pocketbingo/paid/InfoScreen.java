/*
 * Shows the app's info screen: the installed version name, a styled text line and a button that
 * opens Global.moreAppsURL in another app. The button's touch listener swaps its pressed image and
 * plays a click sound, which is muted when the shared "isSoundDisabled_" preference is set. The
 * click listener then launches the link and logs an analytics event. Analytics sessions run from
 * onStart to onStop.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

@SuppressWarnings("unused")
public class InfoScreen extends Activity{
	private SharedPreferences settings;
	Button moreAppsButton;
	Typeface textStyle;
	public AudioPlayer audioPlayer;
	
	private boolean isSoundDisabled_ = false; 

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        
        setContentView(R.layout.info_screen);

        // Reads the version name from the package manager. Any exception is swallowed, so the
        // layout's own version text stays.
        try{
      	  PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
      	  TextView versionText = (TextView) findViewById(R.id.version);
      	  versionText.setText("v" + pinfo.versionName);
        } catch (Exception e) {}
        
        audioPlayer = new AudioPlayer();

        // The same preference file is used by the other screens, so the sound setting saved there
        // applies here.
        settings = getSharedPreferences("PocketbingoPref", 0);
        isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
        setupButtonListener();
        
        textStyle = Typeface.createFromAsset(getAssets(),  "fonts/SPINC_.TTF");
        
        TextView proText = (TextView) findViewById(R.id.text_pro);
        proText.setTypeface(textStyle);
        findViewById(R.id.text_pro).setVisibility(View.VISIBLE);
        
        // With any other build value the button keeps whatever visibility the layout gives it.
        if (Global.BUILD_FOR_X == 0) {
        	moreAppsButton.setVisibility(View.VISIBLE);
        }
           
	}
	
	private final void setupButtonListener()
	{
        moreAppsButton = (Button) findViewById(R.id.more_apps_btn);
        
        moreAppsButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN) {
					moreAppsButton.setBackgroundResource(R.drawable.more_apps_sel);
					playAudio(R.raw.button_click_sound);
				}else if(event.getAction()==MotionEvent.ACTION_UP) {
					moreAppsButton.setBackgroundResource(R.drawable.more_apps);
				}
				// Returning false leaves the event unconsumed, so the click listener below still
				// fires after the image swap.
				return false;
			}
		});
        
        moreAppsButton.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View arg0) {
				  FlurryAgent.onEvent("New game to ticket selector", null);
				    try{
				    	// Both branches open Global.moreAppsURL with an ACTION_VIEW intent.
				    	if(Global.BUILD_FOR_X == 0) {
				    		Intent browserIntent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(Global.moreAppsURL));
				    		startActivity(browserIntent);
				    	} 
				    	else {
				    		String url = Global.moreAppsURL;
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							
							startActivity(i);
				    	}
				    	
				    	// Takes the banner out of PocketBingo's shared ad layout once the link is
				    	// launched. If there is no app to open the link, the exception is printed
				    	// and the banner stays.
				    	PocketBingo.adlayout.removeView(PocketBingo.adBannerView);
				    }catch(Exception e){
				    	e.printStackTrace();
				    }
			}
        });
	}
	
	/**
	 * Plays the audio passed.
	 * 
	 * @param audio - The audio id to be played
	 */
	private void playAudio(int audio)
	{
		// Checks the flag read in onCreate, so a change made while this screen is open has no
		// effect until it is recreated.
		if(!isSoundDisabled_)
			audioPlayer.playAudio(getBaseContext(), audio);
	}
	
	public void onStart()
	{	
	    super.onStart();
		// Paired with onEndSession in onStop, so each visible period counts as one analytics
		// session.
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	public void onStop()
	{	
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	public static LinearLayout layout_ad;
	View adBannerView;

	protected void onResume() 
	{
		setupAd();
		super.onResume();
	}
	
	protected void onPause() { 
		System.gc();
		super.onPause();
	}

	public void setupAd()
	{
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back clears the pending-ad flag, then falls through to the default handling, which
		// closes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Global.isAdPending = false;
		}
		return super.onKeyDown(keyCode, event);
    }
}
