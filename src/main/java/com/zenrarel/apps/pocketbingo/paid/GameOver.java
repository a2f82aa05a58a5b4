package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

/**
 * End of a game, started by GameScreen for a result under Global.GAME_QUIT_CODE. It shows this
 * game's winnings and finishes with GAME_QUIT_CODE_YES1 (another game with the same number of
 * tickets), GAME_QUIT_CODE_YES2 (choose new tickets) or GAME_QUIT_CODE_NO (quit to home).
 */
public class GameOver extends Activity {

	Button yesButton = null;
	Button noButton = null;
	Button quitButton = null;
	Button shareButton = null;

	private SharedPreferences settings;
	private boolean isSoundDisabled_ = false;

	public AudioPlayer audioPlayer;

	Typeface ticketStyle;

	/** Set by GameScreen; "none" when no achievement was unlocked in this game. */
	private String unlockedAchievement;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_over_dialog);

		audioPlayer = new AudioPlayer();
		settings = getSharedPreferences("PocketbingoPref", 0);
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
		ticketStyle = Typeface.createFromAsset(getAssets(), "fonts/maiandb.TTF");

		((TextView) findViewById(R.id.game_over_text)).setTypeface(ticketStyle);
		((TextView) findViewById(R.id.game_winnings_text)).setTypeface(ticketStyle);
		TextView winnings = (TextView) findViewById(R.id.game_winnings);
		winnings.setTypeface(ticketStyle);
		// Slot 9 holds the player's winnings of this game, shown as GameScreen shows them.
		if (Global.playerWinningAmount[9] < 0.1) {
			winnings.setText("0");
		} else {
			winnings.setText(Global.playerWinningAmount[9] + "0");
		}

		unlockedAchievement = getIntent().getStringExtra("unlockedAchievement");
		setupButtonListeners();
		// The share button is shown only when this game unlocked an achievement.
		if (unlockedAchievement.equals("none")) {
			shareButton.setVisibility(View.GONE);
		}
	}

	private final void setupButtonListeners() {
		yesButton = (Button) findViewById(R.id.yes_btn);
		noButton = (Button) findViewById(R.id.no_btn);
		quitButton = (Button) findViewById(R.id.quit_btn);
		shareButton = (Button) findViewById(R.id.achievement_share);

		View.OnTouchListener clickSound = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					playAudio(R.raw.button_click_sound);
				}
				return false;
			}
		};
		yesButton.setOnTouchListener(clickSound);
		noButton.setOnTouchListener(clickSound);
		quitButton.setOnTouchListener(clickSound);
		shareButton.setOnTouchListener(clickSound);

		yesButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(Global.GAME_QUIT_CODE_YES1, null);
				finish();
			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(Global.GAME_QUIT_CODE_YES2, null);
				finish();
			}
		});
		quitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(Global.GAME_QUIT_CODE_NO, null);
				finish();
			}
		});
		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent share = new Intent(GameOver.this, ShareOnFacebook.class);
				share.putExtra("unlockedAchievement", unlockedAchievement);
				startActivity(share);
			}
		});
	}

	private void playAudio(int audioId) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudio(getBaseContext(), audioId);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}
}
