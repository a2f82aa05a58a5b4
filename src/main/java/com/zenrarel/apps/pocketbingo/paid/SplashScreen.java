/*
 * Shows a fullscreen splash image picked by display height, then after _splashTime milliseconds
 * starts PocketBingo with the extra "shouldquit" set to true and finishes. It also sets
 * Global.isWelcomeSoundEnabled to true and applies a custom font to the txt_pro label.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashScreen extends Activity {

	protected boolean _active = true;
	protected int _splashTime = 2000; // time to display the splash screen in ms
	private ImageView splash_;
	Typeface textStyle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display mDisplay = mWindowManager.getDefaultDisplay();
		Global.isWelcomeSoundEnabled = true;
		float height = mDisplay.getHeight();
		// Heights strictly between 530 and 540 use the hdpi layout, and heights above 540 use the
		// milestone layout. All other heights use the default layout. For example, 800 picks
		// milestone, 480 picks main, and exactly 540 also picks main.
		if (height > 530 && height < 540) {
			setContentView(R.layout.main_hdpi);
			splash_ = (ImageView) findViewById(R.id.splash_screen);
			findViewById(R.id.splash_screen).setBackgroundResource(
					R.drawable.splash_screen_hdpi);
		} else if (height > 540) {
			setContentView(R.layout.main_milestone);
			findViewById(R.id.splash_screen).setBackgroundResource(
					R.drawable.splash_screen_milestone);
		} else {
			setContentView(R.layout.main);
			splash_ = (ImageView) findViewById(R.id.splash_screen);
			findViewById(R.id.splash_screen).setBackgroundResource(
					R.drawable.splash_screen);
			
		}

		// open the main screen once the splash time has passed
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// A Handler created without arguments is bound to the main thread's looper, so
				// this runs on the UI thread. Finishing afterwards keeps the back key on the main
				// screen from returning to the splash.
				Intent mainIntent = new Intent(SplashScreen.this,
						PocketBingo.class);
				mainIntent.putExtra("shouldquit", true);
				startActivity(mainIntent);
				finish();
			}
		}, _splashTime);
		// findViewById must find txt_pro in whichever of the three layouts was loaded, otherwise
		// setTypeface is called on null.
		textStyle = Typeface.createFromAsset(getAssets(), "fonts/SPINC_.TTF");
		TextView text = (TextView) findViewById(R.id.txt_pro);
		text.setTypeface(textStyle);
		findViewById(R.id.txt_pro).setVisibility(View.VISIBLE);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
