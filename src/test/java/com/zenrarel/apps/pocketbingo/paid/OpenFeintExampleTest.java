/*
 * Seeds saved win totals for every format and a balance, then opens the winners screen from the
 * home screen. It reads back what the OpenFeintInternal singleton recorded: the list of unlocked
 * achievement ids and the scores submitted per leaderboard id. The activity is only created, not
 * resumed, and is expected to have finished itself by then.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.openfeint.internal.OpenFeintInternal;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenFeintExampleTest {

	@Test
	public void unlocksWhatTheTotalsEarnAndSubmitsTheBalance() {
		// Clearing the flag makes the screen run its start-up path as it would in a newly started
		// process.
		Global.isOpenFeintInitialized = false; // a new process
		RuntimeEnvironment.getApplication().getSharedPreferences("PocketbingoPref", Context.MODE_PRIVATE).edit()
				.putInt("totalFullHouseWins", 26).putInt("totalJackpotWins", 6).putInt("totalBullsEyeWins", 2)
				.putInt("totalTopLineWins", 1).putInt("totalMiddleLineWins", 1).putInt("totalBottomLineWins", 1)
				.putInt("totalCornersWins", 1).putInt("totalEarlyFiveWins", 1).putInt("totalAnyLineWins", 1)
				.putInt("totalAnyTwoLinesWins", 1).putFloat("playerCurrentAmount", 37.6f).commit();
		PocketBingo home = Robolectric.setupActivity(PocketBingo.class);
		home.findViewById(R.id.winners).performClick();
		// create() alone is enough to trigger the unlocks and the score submission checked below.
		OpenFeintExample winners = Robolectric
				.buildActivity(OpenFeintExample.class, shadowOf(home).getNextStartedActivity()).create().get();

		OpenFeintInternal openFeint = OpenFeintInternal.getInstance();
		// Full House bronze, Jackpot bronze, Bulls Eye, and every format won once.
		assertEquals(Arrays.asList("843302", "843342", "843422", "843432"), openFeint.unlockedAchievements);
		// A balance of 37.6 arrives as the whole number 38, so the score is rounded up here rather
		// than cut off.
		assertEquals(Arrays.asList(38L), openFeint.scores.get("657676"));
		assertTrue(winners.isFinishing());
	}
}
