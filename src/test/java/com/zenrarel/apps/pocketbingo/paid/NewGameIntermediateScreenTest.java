/*
 * Tests the screen shown before a game, which reads static Global fields and the format rules kept
 * in the PocketbingoPref preferences. setUp fixes the room, ticket price, ticket count and
 * balance, and stores three rule strings. open() then launches the screen with three ticket
 * choices as extras. The tests cover the shown cost and formats, a small display, the wheel
 * selector that rewrites the saved rules, starting a game, and key handling. drag is
 * package-visible so OptionsScreenTest can reuse it.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NewGameIntermediateScreenTest {
	private SharedPreferences prefs;
	private NewGameIntermediateScreen activity;

	@Before
	public void setUp() {
		// Room 3 is shown as Platinum, and a price of 8 for 2 tickets gives the $16 cost checked
		// below.
		Global.rooms = 3;
		Global.ticketPrice = 8;
		Global.numberOfPlayingTickets = 2;
		Global.playerCurrentAmount = 34.5f;
		// This is the preference file the screen reads its formats from, so the rules stored here
		// are the ones it should display.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PocketbingoPref", Context.MODE_PRIVATE);
		prefs.edit().putString("ruleTwo", "Bottom Line").putString("ruleThree", "Top Line")
				.putString("ruleFour", "Early Five").commit();
	}

	private void open() {
		// The ticket choices 4, 2 and 0 are passed through so the play test can check they reach
		// GameScreen unchanged.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGameIntermediateScreen.class)
				.putExtra("ticketChoosenOne", 4).putExtra("ticketChoosenTwo", 2).putExtra("ticketChoosenThree", 0);
		activity = Robolectric.buildActivity(NewGameIntermediateScreen.class, intent).setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Lets the screen lay out, then drags the wheel up by rows of a fifth of its height. */
	static void drag(WheelView wheel, int rows) {
		// Advancing the main looper lets the layout run, so getHeight is no longer zero; the
		// assert stops a zero step from turning every move into no move.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The division is done on ints before widening, so a height of 302 gives a step of 60.
		float step = wheel.getHeight() / 5;
		assertTrue(step > 10);
		long now = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
		// The finger ends one and a half steps per row above the start; with rows 1 and a step of
		// 60 it moves from y 200 to y 110. All three events share one timestamp.
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 200 - rows * step - step / 2, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 200 - rows * step - step / 2, 0));
	}

	@Test
	public void showsTheRoomTheCostAndTheFormats() {
		open();
		// A balance of 34.5 is shown with two decimals.
		assertEquals("$34.50", text(R.id.virtual_cash_value));
		assertEquals("$16", text(R.id.ticket_cost_value));
		assertEquals("Platinum", text(R.id.game_room_value));
		// Format one is not taken from the preferences but from Global.formatOne.
		assertEquals(Global.formatOne, text(R.id.format_one));
		assertEquals("Bottom Line", text(R.id.format_two));
		assertEquals("Top Line", text(R.id.format_three));
		assertEquals("Early Five", text(R.id.format_four));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.format_five).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.manual_selector).getVisibility());
	}

	@Test
	@Config(qualifiers = "w320dp-h400dp")
	public void opensOnASmallScreen() {
		open();
		// Confirms the qualifier really gave a display under 430 pixels high, so the small-screen
		// layout path is the one under test.
		assertTrue(activity.getWindowManager().getDefaultDisplay().getHeight() < 430);
		assertEquals("Platinum", text(R.id.game_room_value));
	}

	@Test
	public void changeFormatsSavesTheWheelChoices() {
		open();
		activity.findViewById(R.id.change_formats).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.manual_selector).getVisibility());
		WheelView one = (WheelView) activity.findViewById(R.id.selector1);
		WheelView two = (WheelView) activity.findViewById(R.id.selector2);
		// The first wheel opens on item 2 and the second on the middle entry of that item's list.
		// Moving the first wheel one row to item 3 moves the second wheel to the middle of
		// ruleTwo[3].
		assertEquals(2, one.getCurrentItem());
		assertEquals(Global.ruleTwo[2].length / 2, two.getCurrentItem());
		drag(one, 1);
		assertEquals(3, one.getCurrentItem());
		assertEquals(Global.ruleTwo[3].length / 2, two.getCurrentItem());

		// The keys are shifted by one from the wheels. Wheel one's ruleOne entry is saved as
		// ruleTwo, wheel two's string as ruleThree, and wheel three's untouched first entry,
		// ruleThree[0], as ruleFour.
		activity.findViewById(R.id.set_btn).performClick();
		assertEquals(Global.ruleOne[3], prefs.getString("ruleTwo", null));
		assertEquals(Global.ruleTwo[3][Global.ruleTwo[3].length / 2], prefs.getString("ruleThree", null));
		assertEquals(Global.ruleThree[0], prefs.getString("ruleFour", null));
		assertEquals(Global.ruleOne[3], text(R.id.format_two));
		// The selector panel hides only after a delay, so the looper is advanced a second before
		// its visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(View.GONE, activity.findViewById(R.id.manual_selector).getVisibility());
	}

	@Test
	public void playOpensTheGameWithTheTickets() {
		prefs.edit().putString("ruleThree", "Any Two Lines").commit();
		open();
		// A leftover called number, which starting the game must clear along with the game-over
		// flag.
		Global.calledOutNumbers.add(7);
		activity.findViewById(R.id.start_game).performClick();
		Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameScreen.class.getName(), game.getComponent().getClassName());
		assertEquals(4, game.getIntExtra("ticketChoosenOne", -1));
		assertEquals(2, game.getIntExtra("ticketChoosenTwo", -1));
		assertEquals(0, game.getIntExtra("ticketChoosenThree", -1));
		assertTrue(Global.calledOutNumbers.isEmpty());
		assertFalse(Global.isGameOver);
		// "Any Two Lines" is stored as rule two for the game
		assertEquals("Any Two Lines", prefs.getString("ruleTwo", null));
		// The former rule two, Bottom Line, moves into rule three, so the two saved rules trade
		// places.
		assertEquals("Bottom Line", prefs.getString("ruleThree", null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backReturnsToChooseTicketAndVolumeKeysAreLeftToTheSystem() {
		open();
		// A volume key returns false, meaning it is not consumed, and the screen stays open.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(activity.isFinishing());
		// Back is sent through onKeyDown directly. It must open ChooseTicket and finish this
		// screen.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(ChooseTicket.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
