/*
 * Checks that the Statistics screen shows the totals saved in PocketbingoPref: three counters
 * written as ints and two amounts written as floats, each read back from its own TextView.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheSavedTotals() {
		RuntimeEnvironment.getApplication().getSharedPreferences("PocketbingoPref", Context.MODE_PRIVATE).edit()
				.putInt("totalGamesPlayed", 7).putInt("totalFullHouseWins", 2).putInt("totalJackpotWins", 1)
				.putFloat("totalGameWinnings", 12.34f).putFloat("playerCurrentAmount", 40.5f).commit();
		Statistics stats = Robolectric.setupActivity(Statistics.class);
		assertEquals("7", text(stats, R.id.total_games_value));
		assertEquals("2", text(stats, R.id.full_house_won_value));
		assertEquals("1", text(stats, R.id.jackpot_won_value));
		// The two amounts are shown differently. Winnings of 12.34 appear as $12.30, with two
		// decimals, while the 40.5 balance appears as $40.5.
		assertEquals("$12.30", text(stats, R.id.total_winnings_value));
		assertEquals("$40.5", text(stats, R.id.current_credits_value));
	}
}
