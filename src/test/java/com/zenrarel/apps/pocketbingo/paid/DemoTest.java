package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {

	// The home screen's Demo button starts a demo that calls the numbers, daubs the ticket and
	// ends with its dialog, whose button leaves the demo; the next demo has a new call order.
	@Test
	public void demoButtonPlaysADemoToItsEndDialog() {
		PocketBingo home = Robolectric.buildActivity(PocketBingo.class).setup().get();
		home.findViewById(R.id.demo).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(Demo.class.getName(), started.getComponent().getClassName());
		assertEquals(90, Global.numbersToBeCalled.size());

		Demo demo = Robolectric.buildActivity(Demo.class, started).setup().get();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(String.valueOf(Global.numbersToBeCalled.get(0)),
				((TextView) demo.findViewById(R.id.called_number1)).getText().toString());

		for (int s = 0; s < 600 && ShadowAlertDialog.getLatestAlertDialog() == null; s++) {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
		AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(end);
		assertEquals("Demo Mode finished !!", shadowOf(end).getMessage().toString());

		// Every called number on the ticket carries the demo's dauber, every other cell none.
		View grid = demo.findViewById(R.id.ticket_grid1);
		View marks = demo.findViewById(R.id.ticket_grid1_marker);
		int marked = 0;
		for (int i = 1; i <= 27; i++) {
			String n = ((TextView) grid.findViewById(id("mytextview" + i))).getText().toString().trim();
			ImageView mark = (ImageView) marks.findViewById(id("myimageview" + i));
			boolean called = !n.isEmpty() && Global.calledOutNumbers.contains(Integer.valueOf(n));
			assertEquals(n, called ? Global.dauberImages[4] : R.drawable.transparent_dot,
					shadowOf(mark.getDrawable()).getCreatedFromResId());
			marked += called ? 1 : 0;
		}
		assertTrue(marked > 0);

		end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(demo.isFinishing());

		// The next demo calls 90 numbers of its own, not this one's again.
		home.findViewById(R.id.demo).performClick();
		assertEquals(90, Global.numbersToBeCalled.size());
	}

	// A bot wins Bulls Eye once its four corners and the third number of its own middle row are
	// called, also when an earlier bot still misses a corner; the four corners alone do not win.
	@Test
	public void aLaterBotWinsBullsEyeOnlyWithItsOwnCentre() {
		Intent started = demoIntent();
		// Bot 1's centre is not in the column of the centre of the demo's ticket (ticket one).
		while (centreColumn(Global.computerTicket[1][1]) == centreColumn(Arrays.copyOfRange(Global.ticketOne, 9, 18))) {
			Global.generateComputerPlayerTickets();
		}
		int[][] bot = Global.computerTicket[1];
		callFirst(first(bot[0]), last(bot[0]), first(bot[2]), last(bot[2]), bot[1][centreColumn(bot[1])]);
		Demo demo = Robolectric.buildActivity(Demo.class, started).setup().get();

		// The bots check two seconds after each call, and the next number comes two seconds later.
		untilCalled(4);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(4, Global.calledOutNumbers.size());
		assertFalse(Global.isBullsEyeDone);
		untilCalled(5);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(Global.isBullsEyeDone);
		assertEquals(1, Global.playerCalledBullsEye);
		assertEquals(Global.botNames[1] + " called Bulls Eye",
				((TextView) demo.findViewById(R.id.checking_text2)).getText().toString());
	}

	// A full house before the jackpot count pays the full house prize and the jackpot once each,
	// the same amounts that go to the game's winnings.
	@Test
	public void anEarlyFullHousePaysTheJackpotWithItsPrize() {
		Intent started = demoIntent();
		Global.JACKPOT_COUNT = 40;
		int[] ticket = Global.ticketOne.clone();
		Arrays.sort(ticket);
		callFirst(Arrays.copyOfRange(ticket, 12, 27));
		float before = Global.totalGameWinnings;
		Robolectric.buildActivity(Demo.class, started).setup();
		for (int s = 0; s < 200 && !Global.isFullHouseDone; s++) {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
		Global.JACKPOT_COUNT = 0;
		assertTrue(Global.isFullHouseDone);
		assertEquals(-1, Global.playerCalledFullHouse);
		assertEquals(Global.totalGameWinnings - before, Global.playerWinningAmount[9], 0.05f);
	}

	/** Taps the home screen's Demo button and returns the intent of the demo it starts. */
	private static Intent demoIntent() {
		PocketBingo home = Robolectric.buildActivity(PocketBingo.class).setup().get();
		home.findViewById(R.id.demo).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	/** Puts the given numbers at the head of the demo's call order. */
	private static void callFirst(int... first) {
		for (int i = first.length - 1; i >= 0; i--) {
			Global.numbersToBeCalled.remove(Integer.valueOf(first[i]));
			Global.numbersToBeCalled.add(0, first[i]);
		}
	}

	private static void untilCalled(int numbers) {
		for (int s = 0; s < 60 && Global.calledOutNumbers.size() < numbers; s++) {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
	}

	private static int first(int[] row) {
		int c = 0;
		while (row[c] == 0) c++;
		return row[c];
	}

	private static int last(int[] row) {
		int c = 8;
		while (row[c] == 0) c--;
		return row[c];
	}

	/** The column of the third number of a ticket's middle row. */
	private static int centreColumn(int[] middle) {
		for (int c = 0, k = 0; ; c++) {
			if (middle[c] != 0 && ++k == 3) {
				return c;
			}
		}
	}

	private static int id(String name) {
		try {
			return R.id.class.getField(name).getInt(null);
		} catch (Exception e) {
			throw new AssertionError(name, e);
		}
	}
}
