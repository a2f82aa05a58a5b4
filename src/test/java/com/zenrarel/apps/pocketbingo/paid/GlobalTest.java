/*
 * Checks the static game state in Global without an Android runtime. It covers the number caller's
 * shuffle of 1 to 90, the layout rules of bot tickets and the human tickets they must leave alone,
 * the player count over repeated three-ticket games, and the auto-marking of a called number on
 * bot tickets. All tests share Global's static fields, so the test that changes rooms and
 * deltaBotsGold sets them back to 1 and 0 at its end.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class GlobalTest {

	@Test
	public void numberCallerFillsAPermutationOfOneToNinety() {
		Global.numberCaller();
		// The copy is sorted so the called order in mNumberCalled stays as drawn; after sorting,
		// position i holding i+1 for all 90 slots means each number from 1 to 90 appears exactly
		// once.
		int[] sorted = Global.mNumberCalled.clone();
		Arrays.sort(sorted);
		for (int i = 0; i < 90; i++) {
			assertEquals(i + 1, sorted[i]);
		}
	}

	@Test
	public void botTicketsAreValidAndHumanTicketsStayAlone() {
		new TicketGenerator().generateHumanTickets();
		int[] humanOne = Global.ticketOne.clone();
		int[] humanSix = Global.ticketSix.clone();
		Global.generateComputerPlayerTickets();
		assertArrayEquals(humanOne, Global.ticketOne);
		assertArrayEquals(humanSix, Global.ticketSix);
		for (int[][] ticket : Global.computerTicket) {
			boolean[] seen = new boolean[91];
			int[] perColumn = new int[9];
			for (int i = 0; i < 3; i++) {
				int perRow = 0;
				for (int j = 0; j < 9; j++) {
					int n = ticket[i][j];
					if (n == 0) {
						continue;
					}
					perRow++;
					perColumn[j]++;
					// A zero cell is a blank and is skipped above. Column 0 takes 1–9, column 8
					// takes 80–90 and each other column j takes j*10 to j*10+9, so column 3 allows
					// 30 to 39.
					assertTrue(n + " in column " + j, n >= (j == 0 ? 1 : j * 10) && n <= (j == 8 ? 90 : j * 10 + 9));
					assertTrue("repeated " + n, !seen[n]);
					seen[n] = true;
				}
				// Each of the three rows must hold exactly five numbers.
				assertEquals(5, perRow);
			}
			for (int j = 0; j < 9; j++) {
				assertTrue("empty column " + j, perColumn[j] > 0);
			}
		}
	}

	@Test
	public void threeTicketGamesKeepEveryBotWithinTheBotSlots() {
		Global.rooms = 2;
		Global.deltaBotsGold = 2;
		// Two three-ticket games in a row, as ChooseTicket and GameScreen's play-again run them
		for (int game = 0; game < 2; game++) {
			Global.generateComputerPlayerTickets();
			Global.numberOfPlayers += Global.deltaBots;
		}
		// After two games with rooms 2 and deltaBotsGold 2, the player count must be 7, still
		// below nine and below the number of bot tickets, so each player has a ticket to play.
		assertEquals(7, Global.numberOfPlayers);
		assertTrue(Global.numberOfPlayers < 9 && Global.numberOfPlayers < Global.computerTicket.length);
		Global.rooms = 1;
		Global.deltaBotsGold = 0;
	}

	@Test
	public void aCalledNumberIsMarkedOnEveryBotTicketThatHoldsIt() {
		Global.generateComputerPlayerTickets();
		int bots = Global.computerTicket.length;
		for (int k = 0; k < bots; k++) {
			for (int i = 0; i < 3; i++) {
				// autoMarkNumbers works on changingComputerTicket, so it is first reset to fresh
				// row copies; computerTicket then stays the unmarked reference for the checks
				// below.
				Global.changingComputerTicket[k][i] = Global.computerTicket[k][i].clone();
			}
		}
		// The called number is read from a bot ticket, so the final check that something was
		// marked has a ticket to find.
		int called = Global.computerTicket[0][1][4];
		Global.autoMarkNumbers(called);
		int marked = 0;
		for (int k = 0; k < bots; k++) {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					int n = Global.computerTicket[k][i][j];
					// A cell holding the called number must now read 0; every other cell must be
					// unchanged.
					assertEquals(n == called ? 0 : n, Global.changingComputerTicket[k][i][j]);
					if (n == called) {
						marked++;
					}
				}
			}
		}
		assertTrue(marked > 0);
	}
}
