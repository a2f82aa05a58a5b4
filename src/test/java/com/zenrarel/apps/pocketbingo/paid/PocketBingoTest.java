/*
 * Covers the home activity. It checks the balance read from saved preferences, the music and
 * welcome sound under the sound option, and the room chooser behind play. It also checks what a
 * room does when the balance can or cannot pay, the buttons that open screens or store links, the
 * back and volume keys, and the Heyzap check-in. The helpers set up the shared pieces: idle
 * advances the main looper, rooms opens home and reveals the rooms, and started describes the next
 * started intent.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.heyzap.sdk.HeyzapLib;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PocketBingoTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PocketbingoPref", Context.MODE_PRIVATE);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static String balance(PocketBingo home) {
		return ((TextView) home.findViewById(R.id.current_credit_value)).getText().toString();
	}

	private static PocketBingo rooms() {
		PocketBingo home = Robolectric.setupActivity(PocketBingo.class);
		home.findViewById(R.id.play).performClick();
		// The main looper runs for 400 ms so work posted by the play click is done before the
		// checks.
		idle(400);
		return home;
	}

	private static String started(PocketBingo home) {
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Explicit intents are named by class and implicit ones, such as store links, by action
		// plus data string, so both can be compared as plain strings.
		return intent.getComponent() == null ? intent.getAction() + " " + intent.getDataString()
				: intent.getComponent().getClassName();
	}

	@Test
	public void showsTheSavedBalance() {
		// With no saved balance the screen shows 50.00. A stored 12.34 appears as 12.30, so only
		// the tenths digit of the stored value reaches the label.
		assertEquals("50.00", balance(Robolectric.setupActivity(PocketBingo.class)));
		prefs().edit().putFloat("playerCurrentAmount", 12.34f).commit();
		assertEquals("12.30", balance(Robolectric.setupActivity(PocketBingo.class)));
	}

	@Test
	public void welcomeSoundAndMusicFollowTheSoundOption() {
		// Giving every media source a 60-second duration lets the shadow players report that they
		// are playing.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Global.isWelcomeSoundEnabled = true;
		PocketBingo home = Robolectric.setupActivity(PocketBingo.class);
		idle(200);
		// mediaPlayers_ is keyed by raw resource id.
		assertTrue(home.audioPlayer.mediaPlayers_.get(R.raw.bgsound).isPlaying());
		assertTrue(home.audioPlayer.mediaPlayers_.get(R.raw.welcome).isPlaying());

		prefs().edit().putBoolean("isSoundDisabled_", true).commit();
		home = Robolectric.setupActivity(PocketBingo.class);
		idle(200);
		assertFalse(home.audioPlayer.mediaPlayers_.get(R.raw.bgsound).isPlaying());
		// With sound disabled the background player exists but is stopped, and no welcome player
		// is ever created.
		assertNull(home.audioPlayer.mediaPlayers_.get(R.raw.welcome));
	}

	@Test
	public void playShowsTheThreeRooms() {
		PocketBingo home = rooms();
		assertEquals(View.GONE, home.findViewById(R.id.vertical_buttons).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.rooms_heading).getVisibility());
		for (int room : new int[] {R.id.standard_room, R.id.gold_room, R.id.platinum_room}) {
			assertTrue(home.findViewById(room).isShown());
			assertTrue(home.findViewById(room).isEnabled());
		}
	}

	@Test
	public void aRoomAboveTheBalanceOffersTheReset() {
		// A balance of 4 cannot pay for the gold room. Negative closes the dialog and keeps 4;
		// positive resets the balance to 50 and stays on home without starting anything.
		prefs().edit().putFloat("playerCurrentAmount", 4f).commit();
		PocketBingo home = rooms();
		home.findViewById(R.id.gold_room).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
		assertEquals(4f, prefs().getFloat("playerCurrentAmount", 0), 0);

		home.findViewById(R.id.gold_room).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(50f, prefs().getFloat("playerCurrentAmount", 0), 0);
		assertEquals("50.00", balance(home));
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());
	}

	@Test
	public void aRoomTheRoundedBalancePaysOpensChooseTicket() {
		// 4.96 is under the gold price of 5 set below, yet the room opens, so the affordability
		// check does not compare the raw balance.
		prefs().edit().putFloat("playerCurrentAmount", 4.96f).commit();
		PocketBingo home = rooms();
		home.findViewById(R.id.gold_room).performClick();
		assertEquals(ChooseTicket.class.getName(), started(home));
		assertEquals(2, Global.rooms);
		assertEquals(5, Global.ticketPrice, 0);
		assertTrue(home.isFinishing());
	}

	@Test
	public void homeButtonsOpenWhatTheyName() {
		// Each row pairs a button id with the activity its click must start, using a fresh home
		// screen per button.
		Object[][] opens = {{R.id.options, OptionsScreen.class}, {R.id.statistics, Statistics.class},
				{R.id.help_btn, HelpScreen.class}, {R.id.info, InfoScreen.class},
				{R.id.winners, OpenFeintExample.class}, {R.id.demo, Demo.class}};
		for (Object[] open : opens) {
			PocketBingo home = Robolectric.setupActivity(PocketBingo.class);
			home.findViewById((Integer) open[0]).performClick();
			assertEquals(((Class<?>) open[1]).getName(), started(home));
		}
		PocketBingo home = Robolectric.setupActivity(PocketBingo.class);
		home.findViewById(R.id.rate_it).performClick();
		// Rate it sends a view intent to Global.MARKET_URL_PAID_ANDROIDMARKET.
		assertEquals(Intent.ACTION_VIEW + " " + Global.MARKET_URL_PAID_ANDROIDMARKET, started(home));

		// More Apps and Get Xtra take turns at random, one per home screen.
		boolean moreApps = false, getXtra = false;
		// Up to 40 fresh home screens are tried, stopping as soon as both buttons have been seen.
		for (int i = 0; i < 40 && !(moreApps && getXtra); i++) {
			home = Robolectric.setupActivity(PocketBingo.class);
			if (home.findViewById(R.id.more_apps).isShown()) {
				home.findViewById(R.id.more_apps).performClick();
				assertEquals(Intent.ACTION_VIEW + " market://search?q=examplestudio", started(home));
				moreApps = true;
			} else {
				home.findViewById(R.id.get_xtra).performClick();
				assertEquals(ShareOnFacebookScreen.class.getName(), started(home));
				getXtra = true;
			}
		}
		assertTrue(moreApps && getXtra);
	}

	@Test
	public void backLeavesTheRoomsThenClosesHome() {
		PocketBingo home = rooms();
		// The first back returns from the rooms to the vertical buttons without finishing; only
		// the second back closes home.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.VISIBLE, home.findViewById(R.id.vertical_buttons).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.rooms_buttons).getVisibility());
		assertFalse(home.isFinishing());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void volumeKeysAreLeftToTheSystem() {
		PocketBingo home = rooms();
		// Returning false means neither volume key is consumed, so the system handles it.
		assertFalse(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
	}

	@Test
	public void heyzapButtonChecksIn() {
		PocketBingo home = Robolectric.setupActivity(PocketBingo.class);
		// Counting from the list's current size keeps the check independent of check-ins from
		// other tests. The new entry must be the app's package name.
		int before = HeyzapLib.checkins.size();
		assertTrue(home.findViewById(R.id.hzbutton).isShown());
		home.findViewById(R.id.hzbutton).performClick();
		assertEquals(before + 1, HeyzapLib.checkins.size());
		assertEquals(home.getPackageName(), HeyzapLib.checkins.get(before));
	}
}
