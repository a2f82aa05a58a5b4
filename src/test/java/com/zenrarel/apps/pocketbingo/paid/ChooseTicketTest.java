/*
 * Drives ChooseTicket under Robolectric and checks what its confirm button does. It covers the six
 * grids that show the strip of tickets, choosing up to three tickets, the charge taken from the
 * stored balance, the call order and bot ticket written into Global, and the intent that opens
 * NewGameIntermediateScreen. Global is static and shared by all tests, so setUp fixes the values
 * the screen reads before the activity is built. The helpers find the grids by their position in
 * the layout rather than by id.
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
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseTicketTest {
	private ChooseTicket activity;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		// These must be set before buildActivity, because the screen reads Global while it is
		// being created. The confirm test checks a window of 40 calls, the same count given to
		// MAX_DURATION_GOLD here.
		Global.rooms = 2;
		Global.MAX_DURATION_GOLD = 40;
		Global.deltaGameDurationGold = 5;
		// This is the preferences file the screen reads and writes, so the balance that the tests
		// seed here is the one the screen charges.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PocketbingoPref", Context.MODE_PRIVATE);
		activity = Robolectric.buildActivity(ChooseTicket.class).setup().get();
	}

	/** Grid n (1..6) as laid out under the scroller. */
	private GridView grid(int n) {
		// Grid n is child n of the scroller's single column, so the column's child 0 is not one of
		// the grids.
		ViewGroup column = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.choose_ticket_scroller)).getChildAt(0);
		return (GridView) column.getChildAt(n);
	}

	private void pick(int n) {
		// Clicking position 0 selects or deselects the whole ticket in grid n, and picking the
		// same grid a second time deselects it.
		grid(n).performItemClick(grid(n).getChildAt(0), 0, 0);
	}

	/**
	 * Each ticket is 27 cells, three rows of nine, where 0 marks a blank cell.
	 */
	private static int[] ticket(int n) {
		return new int[][] {Global.ticketOne, Global.ticketTwo, Global.ticketThree, Global.ticketFour,
				Global.ticketFive, Global.ticketSix}[n - 1];
	}

	private void confirm() {
		activity.findViewById(R.id.confirm).performClick();
	}

	@Test
	public void showsTheSixTicketsOfTheStripInTheirGrids() {
		HashSet<String> shown = new HashSet<String>();
		for (int n = 1; n <= 6; n++) {
			assertEquals(27, grid(n).getCount());
			for (int p = 0; p < 27; p++) {
				String text = ((TextView) grid(n).getAdapter().getView(p, null, grid(n))).getText().toString();
				// Blank cells show an empty text and all other cells show their number.
				assertEquals(ticket(n)[p] == 0 ? "" : "" + ticket(n)[p], text);
				if (!text.isEmpty()) {
					shown.add(text);
				}
			}
		}
		// Across the six tickets, 90 distinct numbers appear, so no number is repeated within the
		// strip.
		assertEquals(90, shown.size());
	}

	@Test
	public void choosesUpToThreeTicketsAndMarksThem() {
		pick(1);
		pick(3);
		pick(5);
		assertEquals(3, Global.numberOfPlayingTickets);
		assertEquals(R.drawable.ticket_sel_choose_ticket_screen, shadowOf(grid(3).getBackground()).getCreatedFromResId());
		// A fourth pick is refused with a toast and leaves the count at three.
		pick(6);
		assertEquals("You can select a maximum of 3 tickets", ShadowToast.getTextOfLatestToast());
		assertEquals(3, Global.numberOfPlayingTickets);
		// Picking a chosen ticket again deselects it and restores the plain background.
		pick(3);
		assertEquals(2, Global.numberOfPlayingTickets);
		assertEquals(R.drawable.ticket_choose_ticket_screen, shadowOf(grid(3).getBackground()).getCreatedFromResId());
	}

	@Test
	public void confirmChargesSavesPreparesTheGameAndOpensTheNewGameScreen() {
		prefs.edit().putFloat("playerCurrentAmount", 50f).commit();
		// Bot 0's ticket is zeroed so that the 15 numbers counted below can only come from
		// confirm.
		Global.computerTicket[0] = new int[3][9];
		pick(2);
		pick(4);
		confirm();

		// The balance goes from 50 to 40, so the two chosen tickets cost 10 in total in room 2.
		assertEquals(40f, prefs.getFloat("playerCurrentAmount", 0), 0.001);
		List<Integer> order = new ArrayList<Integer>(Global.numbersToBeCalled);
		assertEquals(90, new HashSet<Integer>(order).size());
		// Every number of tickets 2 and 4 falls within the first 40 calls of the 90-number order.
		List<Integer> window = order.subList(0, 40);
		for (int n : new int[] {2, 4}) {
			for (int number : ticket(n)) {
				assertTrue(number == 0 || window.contains(number));
			}
		}
		int botNumbers = 0;
		for (int[] row : Global.computerTicket[0]) {
			for (int number : row) {
				botNumbers += number == 0 ? 0 : 1;
			}
		}
		assertEquals(15, botNumbers);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewGameIntermediateScreen.class.getName(), next.getComponent().getClassName());
		// The extras list the picks in reverse order: ticket 4 goes in the first slot, ticket 2 in
		// the second, and the unused third slot holds 0.
		assertEquals(4, next.getIntExtra("ticketChoosenOne", -1));
		assertEquals(2, next.getIntExtra("ticketChoosenTwo", -1));
		assertEquals(0, next.getIntExtra("ticketChoosenThree", -1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void confirmWithoutEnoughCreditsBuysNothing() {
		// With 8 credits, two tickets that cost 10 cannot be paid for, so nothing is charged and
		// no screen opens.
		prefs.edit().putFloat("playerCurrentAmount", 8f).commit();
		pick(1);
		pick(2);
		confirm();
		assertEquals("Insufficient amount to buy tickets.Please change your selection and retry.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(8f, prefs.getFloat("playerCurrentAmount", 0), 0.001);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		// Below the cheapest ticket, the player may reset the credits to 50 and confirm again
		prefs.edit().putFloat("playerCurrentAmount", 1f).commit();
		confirm();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work that the dialog's positive button posts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(50f, prefs.getFloat("playerCurrentAmount", 0), 0.001);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void confirmRebuildsTheOrderWhenTheChosenTicketsHoldMoreThan45Numbers() {
		// Moves a number of ticket four onto a blank of ticket one, so that tickets 1-3 hold 46.
		int from = 0;
		// The loops find ticket four's first numbered cell and ticket one's first blank cell.
		while (Global.ticketFour[from] == 0) {
			from++;
		}
		int to = 0;
		while (Global.ticketOne[to] != 0) {
			to++;
		}
		Global.ticketOne[to] = Global.ticketFour[from];
		Global.ticketFour[from] = 0;
		pick(1);
		pick(2);
		pick(3);
		confirm();
		// The rebuilt order still holds all 90 numbers once each, and the game screen still opens.
		assertEquals(90, new HashSet<Integer>(Global.numbersToBeCalled).size());
		assertEquals(NewGameIntermediateScreen.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backGoesHome() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(PocketBingo.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void volumeKeysAreLeftToTheSystem() {
		// The key event returns false, so volume keys are not handled by the screen.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(activity.isFinishing());
	}
}
