/*
 * Checks that the dauber grid on GameBoardScreen clears a reused cell's background when that cell
 * is handed back for a number that is not marked.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameBoardScreenTest {

	@Test
	public void aRecycledDauberCellShowsNoDauberForAnUnmarkedNumber() {
		// markedNumbers is static and shared between tests, so it is cleared before number 1 alone
		// is marked.
		Global.markedNumbers.clear();
		Global.markedNumbers.add(1);
		GameBoardScreen screen = Robolectric.setupActivity(GameBoardScreen.class);
		GridView daubers = (GridView) screen.findViewById(R.id.dauber_grid);
		ListAdapter adapter = daubers.getAdapter();
		// A null convertView gives a fresh cell, and marked number 1 gets a background.
		View cell = adapter.getView(0, null, daubers);
		assertNotNull(cell.getBackground());
		// The grid scrolls and hands number 1's cell back for number 2.
		assertNull(adapter.getView(1, cell, daubers).getBackground());
	}
}
