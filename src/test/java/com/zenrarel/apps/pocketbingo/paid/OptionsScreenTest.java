/*
 * Drives the options screen against the PocketbingoPref preferences. It covers the sound toggle,
 * the two pages of dauber choices, the manual wheel selector for game formats and the auto picker.
 * The manual test then opens NewGameIntermediateScreen to confirm that it shows the same saved
 * formats, which ties the two screens together through the preferences. setUp builds a fresh
 * activity for each test.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {
	private SharedPreferences prefs;
	private OptionsScreen activity;

	@Before
	public void setUp() {
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PocketbingoPref", Context.MODE_PRIVATE);
		activity = Robolectric.buildActivity(OptionsScreen.class).setup().get();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	@Test
	public void soundSwitchesOffAndOn() {
		view(R.id.sound_btn).performClick();
		// Each read uses the opposite default, so a missing key fails the check. The first click
		// disables sound and swaps in the off drawable; the second click restores both.
		assertTrue(prefs.getBoolean("isSoundDisabled_", false));
		assertEquals(R.drawable.off_btn, shadowOf(view(R.id.sound_btn).getBackground()).getCreatedFromResId());
		view(R.id.sound_btn).performClick();
		assertFalse(prefs.getBoolean("isSoundDisabled_", true));
		assertEquals(R.drawable.on_btn, shadowOf(view(R.id.sound_btn).getBackground()).getCreatedFromResId());
	}

	@Test
	public void nextAndPreviousShowTheOtherFourDaubers() {
		assertEquals(View.VISIBLE, view(R.id.dauber_set1).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.dauber_selector2).getVisibility());
		// Next shows the second set and hides the first, along with selector2.
		view(R.id.next_dauber).performClick();
		assertEquals(View.VISIBLE, view(R.id.dauber_set2).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.dauber_set1).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.dauber_selector2).getVisibility());
		view(R.id.dauber7).performClick();
		// dauber7 is saved as 6, so the stored dauber index is zero-based.
		assertEquals(6, prefs.getInt("selectedDauber", -1));
		assertEquals(View.VISIBLE, view(R.id.dauber_selector3).getVisibility());
		view(R.id.previous_dauber).performClick();
		assertEquals(View.VISIBLE, view(R.id.dauber_set1).getVisibility());
		// Going back to the first set hides selector3 again.
		assertEquals(View.INVISIBLE, view(R.id.dauber_selector3).getVisibility());
	}

	@Test
	public void manualFormatsFromTheWheelsAreTheOnesTheGameShows() {
		// With the selector type still at its Manual default, the select button opens the wheel
		// panel and disables the sound button while the panel is open.
		assertEquals("Manual", text(R.id.auto_manual_text));
		view(R.id.auto_manual_select_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, view(R.id.manual_selector).getVisibility());
		assertFalse(view(R.id.sound_btn).isEnabled());
		WheelView one = (WheelView) view(R.id.selector1);
		WheelView two = (WheelView) view(R.id.selector2);
		// Here the first wheel opens on item 4, and the second on the middle of ruleTwo[4].
		assertEquals(4, one.getCurrentItem());
		assertEquals(Global.ruleTwo[4].length / 2, two.getCurrentItem());
		// Only the third wheel moves, one row, so ruleFour becomes ruleThree[1] while the other
		// two keep their opening picks.
		NewGameIntermediateScreenTest.drag((WheelView) view(R.id.selector3), 1);

		view(R.id.set_btn).performClick();
		String two4 = Global.ruleTwo[4][Global.ruleTwo[4].length / 2];
		assertEquals(Global.ruleOne[4], prefs.getString("ruleTwo", null));
		assertEquals(two4, prefs.getString("ruleThree", null));
		assertEquals(Global.ruleThree[1], prefs.getString("ruleFour", null));
		// The rule3 label shows the value stored under the ruleThree key, and closing the panel
		// enables the sound button again.
		assertEquals(two4, text(R.id.rule3));
		assertTrue(view(R.id.sound_btn).isEnabled());

		// Started without extras, the game screen gets its formats only from the preferences just
		// saved.
		NewGameIntermediateScreen game = Robolectric.buildActivity(NewGameIntermediateScreen.class).setup().get();
		assertEquals(Global.ruleOne[4], ((TextView) game.findViewById(R.id.format_two)).getText().toString());
		assertEquals(two4, ((TextView) game.findViewById(R.id.format_three)).getText().toString());
		assertEquals(Global.ruleThree[1], ((TextView) game.findViewById(R.id.format_four)).getText().toString());
	}

	@Test
	public void autoPicksDifferentFormatsAndSavesThem() {
		// right_btn switches the saved selector type to Auto. The same select button then picks
		// formats itself instead of opening the wheels.
		view(R.id.right_btn).performClick();
		assertEquals("Auto", prefs.getString("selectorType", null));
		view(R.id.auto_manual_select_btn).performClick();
		String two = prefs.getString("ruleTwo", null);
		String three = prefs.getString("ruleThree", null);
		// The picks are random, so only their rules are checked. There must be two different
		// ruleOne entries; whenever one is Any Line the other is Any Two Lines; and ruleFour must
		// come from ruleThree.
		assertTrue(Arrays.asList(Global.ruleOne).contains(two));
		assertTrue(Arrays.asList(Global.ruleOne).contains(three));
		assertNotEquals(two, three);
		if (two.equals("Any Line") || three.equals("Any Line")) {
			assertTrue(two.equals("Any Two Lines") || three.equals("Any Two Lines"));
		}
		assertTrue(Arrays.asList(Global.ruleThree).contains(prefs.getString("ruleFour", null)));
		assertEquals(two, text(R.id.rule2));
		assertEquals(View.GONE, view(R.id.manual_selector).getVisibility());
	}
}
