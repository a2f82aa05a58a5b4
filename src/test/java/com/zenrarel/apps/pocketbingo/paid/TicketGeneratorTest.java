/*
 * Over 50 strips, checks that the six tickets TicketGenerator leaves in Global hold each number
 * from 1 to 90 exactly once, each in its column's range. It runs under plain JUnit, without the
 * Android runtime.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TicketGeneratorTest {

	@Test
	public void theSixTicketsOfAStripHoldOneToNinetyOnceEachInItsColumn() {
		for (int strip = 0; strip < 50; strip++) {
			new TicketGenerator().generateHumanTickets();
			int[] count = new int[91];
			for (int[] ticket : new int[][] {Global.ticketOne, Global.ticketTwo, Global.ticketThree,
					Global.ticketFour, Global.ticketFive, Global.ticketSix}) {
				for (int cell = 0; cell < 27; cell++) {
					int n = ticket[cell];
					// Each ticket is 27 cells in three rows of nine, so cell % 9 is the column;
					// cell 17, for example, is column 8.
					int column = cell % 9;
					if (n != 0) {
						count[n]++;
						// Column c holds 10c to 10c+9, except that column 0 starts at 1 and column
						// 8 runs to 90. A 0 marks an empty cell and is not counted.
						assertTrue(n + " in column " + column, n >= (column == 0 ? 1 : column * 10)
								&& n <= (column == 8 ? 90 : column * 10 + 9));
					}
				}
			}
			for (int n = 1; n <= 90; n++) {
				assertEquals("count of " + n, 1, count[n]);
			}
		}
	}
}
