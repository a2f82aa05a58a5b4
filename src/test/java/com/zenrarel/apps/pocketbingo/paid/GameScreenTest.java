/*
 * Plays GameScreen under Robolectric by idling the main looper for given numbers of seconds, which
 * drives the timed calls, the bot checks and the screen changes. setUp puts Global into the state
 * ChooseTicket leaves for a game, and callOrder decides which numbers are called first, so each
 * test knows what comes when. startGame goes through NewGameIntermediateScreen's Play button so
 * that GameScreen gets the intent that screen builds. daubOnTicketOne and claimOnTicketOne act on
 * the screen through touches and clicks. All game state lives in static Global fields, so every
 * test relies on setUp resetting them.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The game: calls, daubs, claims, bots, pause, board, game over, prefs and saved state. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * The controller is kept so that tests can pause, recreate, save and resume the same
	 * GameScreen instance.
	 */
	private ActivityController<GameScreen> controller;
	private GameScreen game;

	@Before
	public void setUp() {
		// Global as ChooseTicket leaves it for a game: room 1 (price 2), two tickets, three bots.
		Global.rooms = 1;
		Global.ticketPrice = 2;
		Global.numberOfPlayingTickets = 2;
		Global.savedSeconds = 0;
		Global.GameState = 0;
		Global.formatOne = "Full House";
		// These three calls fill the human strip, the base call order and the bot tickets. The bot
		// tickets are read by tests to choose call orders, so they must exist before callOrder
		// runs.
		new TicketGenerator().generateHumanTickets();
		Global.numberCaller();
		Global.generateComputerPlayerTickets();
		Global.numberOfPlayers = 2;
		// The kitty is price × (players + 1 + tickets) = 2 × (2 + 1 + 2) = 10, so the tenths below
		// give prizes of 3, 1, 1, 1 and 2.
		Global.totalKitty = Global.ticketPrice * (Global.numberOfPlayers + 1 + Global.numberOfPlayingTickets);
		Global.formatOnePrize = (3f * Global.totalKitty) / 10f;
		Global.formatTwoPrize = (1f * Global.totalKitty) / 10f;
		Global.formatThreePrize = (1f * Global.totalKitty) / 10f;
		Global.formatFourPrize = (1f * Global.totalKitty) / 10f;
		Global.formatFivePrize = (2f * Global.totalKitty) / 10f;
		Global.jackpotAmount = 10f;
		// A jackpot count of 0 keeps the jackpot out of play; the jackpot tests raise it before
		// starting.
		Global.JACKPOT_COUNT = 0;
		Global.playerWinningAmount[9] = 0;
		Global.isGameOver = false;
		Global.isFullHouseDone = Global.isTopLineDone = Global.isMiddleLineDone = Global.isBottomLineDone = false;
		Global.isAnyLineDone = Global.isAnyTwoLinesDone = Global.isCornersDone = Global.isBullsEyeDone = false;
		Global.isEarlyFiveDone = false;
		Arrays.fill(Global.playerWinningAmount, 0f);
		Global.calledOutNumbers.clear();
		Global.markedNumbers.clear();
		// Each test starts from a stored balance of 40.
		prefs().edit().putFloat("playerCurrentAmount", 40f).commit();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PocketbingoPref", 0);
	}

	/** The call order: the given numbers first, then the rest in Global.mNumberCalled order. */
	private static void callOrder(int... first) {
		// Numbers passed in more than once are kept only at their first place, and the rest follow
		// in the order of Global.mNumberCalled.
		Global.numbersToBeCalled.clear();
		for (int n : first) {
			if (!Global.numbersToBeCalled.contains(n)) {
				Global.numbersToBeCalled.add(n);
			}
		}
		for (int n : Global.mNumberCalled) {
			if (!Global.numbersToBeCalled.contains(n)) {
				Global.numbersToBeCalled.add(n);
			}
		}
	}

	/** The numbers (cells that are not blank) of the given rows or tickets, in order. */
	private static int[] numbers(int[]... rows) {
		ArrayList<Integer> found = new ArrayList<Integer>();
		for (int[] row : rows) {
			for (int n : row) {
				// Zeros are blank cells and are skipped, so a row of nine cells yields only its
				// numbers.
				if (n != 0) {
					found.add(n);
				}
			}
		}
		int[] out = new int[found.size()];
		for (int i = 0; i < out.length; i++) {
			out[i] = found.get(i);
		}
		return out;
	}

	/** The numbers of ticket one's top row (tickets 1 and 2 are Global.ticketOne and ticketTwo). */
	private static int[] topRowOfTicketOne() {
		// Ticket one's first nine cells are its top row.
		return numbers(Arrays.copyOf(Global.ticketOne, 9));
	}

	/** Starts the game with NewGameIntermediateScreen's Play, tickets 1 and 2 chosen. */
	private void startGame() {
		Intent chosen = new Intent(RuntimeEnvironment.getApplication(), NewGameIntermediateScreen.class);
		chosen.putExtra("ticketChoosenOne", 1);
		chosen.putExtra("ticketChoosenTwo", 2);
		NewGameIntermediateScreen newGame = Robolectric.buildActivity(NewGameIntermediateScreen.class, chosen).setup().get();
		newGame.findViewById(R.id.start_game).performClick();
		// Play starts GameScreen for a result, and the recorded intent is reused to build the
		// game, so it carries whatever extras NewGameIntermediateScreen adds.
		Intent play = shadowOf(newGame).getNextStartedActivityForResult().intent;
		controller = Robolectric.buildActivity(GameScreen.class, play).setup();
		game = controller.get();
	}

	private static void seconds(int s) {
		ShadowLooper.idleMainLooper(s, TimeUnit.SECONDS);
	}

	private TextView text(Activity a, int id) {
		return (TextView) a.findViewById(id);
	}

	/** Touches the dauber cell over ticket one's cell with the given number. */
	private void daubOnTicketOne(int number) {
		ViewGroup marker = (ViewGroup) game.findViewById(R.id.ticket_grid1_marker);
		for (int i = 0; i < 27; i++) {
			if (Global.ticketOne[i] == number) {
				// imageIDs maps cell index i to the id of the marker view laid over that cell.
				View cell = marker.findViewById(game.imageIDs.get(i));
				long t = SystemClock.uptimeMillis();
				// A down event and an up event at the same time and place make up one tap.
				cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
				cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
			}
		}
	}

	/** Opens ticket one's formats with its call button and taps one of them. */
	private void claimOnTicketOne(int formatButton) {
		game.findViewById(R.id.call_btn).performClick();
		// One idle second runs what the call button posts before a format button is tapped.
		seconds(1);
		game.findViewById(formatButton).performClick();
	}

	@Test
	public void numbersAreCalledOnTheTimerAndShown() {
		callOrder(topRowOfTicketOne());
		startGame();
		seconds(4);
		// The first call shows after about four seconds, and the ball count reads 1.
		int first = Global.numbersToBeCalled.get(0);
		assertEquals(String.valueOf(first), text(game, R.id.called_number1).getText().toString());
		assertEquals("1", text(game, R.id.ball_count).getText().toString());
		seconds(4);
		assertEquals(String.valueOf(Global.numbersToBeCalled.get(1)), text(game, R.id.called_number1).getText().toString());
		// The next call, four seconds later, takes the first slot and pushes the earlier number
		// into the second slot.
		assertEquals(String.valueOf(first), text(game, R.id.called_number2).getText().toString());
		assertEquals(2, Global.calledOutNumbers.size());
	}

	@Test
	public void aTapDaubsACalledNumber() {
		int[] top = topRowOfTicketOne();
		callOrder(top);
		startGame();
		seconds(4);
		daubOnTicketOne(top[0]);
		assertTrue(Global.markedNumbers.contains(top[0]));
		// A daub also shows the avatar_white view.
		assertEquals(View.VISIBLE, game.findViewById(R.id.avatar_white).getVisibility());
		// a called number stays daubed when touched again
		daubOnTicketOne(top[0]);
		assertTrue(Global.markedNumbers.contains(top[0]));
	}

	@Test
	public void aRightClaimPaysItsPrizeIntoTheBalance() {
		int[] top = topRowOfTicketOne();
		callOrder(top);
		startGame();
		float balance = Global.playerCurrentAmount;
		// Twenty seconds lets the whole top row be called at about four seconds a call before it
		// is daubed.
		seconds(20);
		for (int n : top) {
			daubOnTicketOne(n);
		}
		claimOnTicketOne(R.id.btn_format2);
		assertEquals("Top Line", Global.formatCalled);
		// The Top Line prize is added to the balance straight away, within 0.05.
		assertEquals(balance + Global.formatTwoPrize, Global.playerCurrentAmount, 0.05f);
		seconds(5);
		assertEquals("Please pay out", text(game, R.id.payout_anim).getText().toString());
		// The balance is shown with a trailing "0" after Float's text, so a balance of 41.0 shows
		// as "41.00".
		assertEquals(Global.playerCurrentAmount + "0", text(game, R.id.two_dollar_value).getText().toString());
		assertEquals(1, prefs().getInt("totalTopLineWins", 0));
		seconds(4);
		// Four seconds after the payout the game is back in state 0, where the calls go on.
		assertEquals(0, Global.GameState);
	}

	@Test
	public void aWinSavesTheAllOnceAndBingoKingAchievements() {
		// Every per-format win count and every other unlock flag is preset, so this one Top Line
		// win completes both achievements. The key "isAllOnceUnclocked" is read exactly as the
		// screen stores it.
		SharedPreferences.Editor edit = prefs().edit();
		for (String format : new String[] {"FullHouse", "TopLine", "MiddleLine", "BottomLine", "Corners", "EarlyFive",
				"BullsEye", "AnyLine", "AnyTwoLines"}) {
			edit.putInt("total" + format + "Wins", 1);
		}
		for (String flag : new String[] {"FullHouseGold", "JackpotGold", "EarlyFive", "Corners", "BullsEye", "TopLine",
				"MiddleLine", "BottomLine", "CleanSweep"}) {
			edit.putBoolean("is" + flag + "Unlocked", true);
		}
		edit.commit();
		int[] top = topRowOfTicketOne();
		callOrder(top);
		startGame();
		seconds(20);
		for (int n : top) {
			daubOnTicketOne(n);
		}
		claimOnTicketOne(R.id.btn_format2);
		seconds(5);
		assertTrue(prefs().getBoolean("isAllOnceUnclocked", false));
		assertTrue(prefs().getBoolean("isBingoKingUnlocked", false));
	}

	@Test
	public void anEarlyFullHousePaysTheJackpotAndTheUnwonFormats() {
		Global.JACKPOT_COUNT = 40;
		// Setting numberOfPlayers to 0 with a jackpot count of 40 lets ticket one's full house,
		// called first, land inside the jackpot window.
		Global.numberOfPlayers = 0;
		int[] ticket = numbers(Global.ticketOne);
		callOrder(ticket);
		startGame();
		float balance = Global.playerCurrentAmount;
		float jackpot = Global.jackpotAmount;
		seconds(60);
		for (int n : ticket) {
			daubOnTicketOne(n);
		}
		claimOnTicketOne(R.id.btn_format1);
		// A full house pays the jackpot, its own prize and the prizes of formats two to four,
		// which are still unwon. The fifth format's prize is not part of the sum.
		float paid = jackpot + Global.formatOnePrize + Global.formatTwoPrize + Global.formatThreePrize + Global.formatFourPrize;
		assertEquals(balance + paid, Global.playerCurrentAmount, 0.15f);
		assertEquals(0f, Global.jackpotAmount, 0f);
		seconds(5);
		// State 3 follows a full house in both full-house tests.
		assertEquals(3, Global.GameState);
	}

	@Test
	public void aSecondFullHouseWithTheJackpotKeepsTheBotThatWonTheFirst() {
		// A jackpot count of 90 keeps the jackpot open for the whole game, so a second full house
		// still falls within it.
		Global.JACKPOT_COUNT = 90;
		Global.numberOfPlayers = 0;
		int[][] bot = Global.computerTicket[0];
		int[] ticket = numbers(Global.ticketOne);
		// Bot 0's three rows come first, so bot 0 wins the first full house before ticket one is
		// complete.
		callOrder(numbers(bot[0], bot[1], bot[2], ticket));
		int last = 0;
		for (int n : ticket) {
			// last is the highest position in the order of any number on ticket one; the loop
			// below waits until that many calls have been made and the game is back in state 0.
			last = Math.max(last, Global.numbersToBeCalled.indexOf(n));
		}
		startGame();
		for (int s = 0; s < 400 && !(Global.GameState == 0 && Global.calledOutNumbers.size() > last); s++) {
			seconds(1);
		}
		assertEquals(Global.botNames[0], Global.playerWon[0]);
		for (int n : ticket) {
			daubOnTicketOne(n);
		}
		claimOnTicketOne(R.id.btn_format1);
		seconds(5);
		assertEquals(3, Global.GameState);
		// The human's full house goes to slot 4 of playerWon, and bot 0's first win in slot 0 is
		// kept.
		assertEquals("You", Global.playerWon[4]);
		assertEquals(Global.botNames[0], Global.playerWon[0]);
	}

	@Test
	public void aFalseClaimDisqualifiesTheTicketAndTheGameGoesOn() {
		callOrder(topRowOfTicketOne());
		startGame();
		float balance = Global.playerCurrentAmount;
		seconds(8);
		// The claim comes after only a few calls and with nothing daubed, so the Top Line claim is
		// false.
		claimOnTicketOne(R.id.btn_format2);
		seconds(5);
		assertEquals("You are disqualified", text(game, R.id.disqualified_text).getText().toString());
		assertEquals("Invalid Top Line call", text(game, R.id.invalid_text).getText().toString());
		assertEquals(View.VISIBLE, game.findViewById(R.id.disqualified_stamp1).getVisibility());
		// The disqualified ticket loses its call button, and the balance is left unchanged.
		assertEquals(View.GONE, game.findViewById(R.id.call_btn).getVisibility());
		assertEquals(balance, Global.playerCurrentAmount, 0.001f);
		assertFalse(Global.isGameOver);
		seconds(8);
		assertEquals(0, Global.GameState);
		// After about 22 seconds only three numbers have been called, because the calls stop while
		// the claim is checked and shown.
		assertEquals(3, Global.calledOutNumbers.size());
	}

	@Test
	public void aBotClaimsAFormatAndIsPaid() {
		// Bot 0's top row is called first, so bot 0 is the one that claims Top Line.
		callOrder(numbers(Global.computerTicket[0][0]));
		startGame();
		seconds(23);
		// State 1 holds while the bot's claim is shown.
		assertEquals(1, Global.GameState);
		assertEquals(Global.botNames[0] + " called Top Line", text(game, R.id.checking_text2).getText().toString());
		seconds(4);
		assertEquals("Please pay " + Global.botNames[0], text(game, R.id.payout_anim).getText().toString());
		// The bot is paid two tenths of the kitty, which is 2 with a kitty of 10.
		assertEquals(Global.totalKitty * 2 / 10f, Global.playerWinningAmount[0], 0.001f);
		assertTrue(Global.isTopLineDone);
	}

	/** Bot 2's four corners and then the third number of its middle row (the bulls eye). */
	private static int[] cornersAndCentreOfBotTwo() {
		int[][] ticket = Global.computerTicket[2];
		int[] out = new int[5];
		// Rows 0 and 2 each give their first and last numbers, the four corners, in slots 0 to 3.
		for (int r = 0; r <= 2; r += 2) {
			int first = 0, last = 8;
			while (ticket[r][first] == 0) first++;
			while (ticket[r][last] == 0) last--;
			out[r] = ticket[r][first];
			out[r + 1] = ticket[r][last];
		}
		// Slot 4 is the third numbered cell of the middle row. For example, with numbers in
		// columns 1, 3 and 5, it is the number in column 5.
		for (int c = 0, k = 0; k < 3; c++) {
			if (ticket[1][c] != 0 && ++k == 3) {
				out[4] = ticket[1][c];
			}
		}
		return out;
	}

	@Test
	public void aLaterBotClaimsCornersToo() {
		callOrder(cornersAndCentreOfBotTwo());
		startGame();
		seconds(19);
		assertEquals(Global.botNames[2] + " called Corners", text(game, R.id.checking_text2).getText().toString());
		// Corners pays one tenth of the kitty, which is 1 with a kitty of 10.
		assertEquals(Global.totalKitty / 10f, Global.playerWinningAmount[2], 0.001f);
	}

	@Test
	public void aBotClaimsBullsEyeOnlyWithItsCentre() {
		prefs().edit().putString("ruleFour", "Bulls Eye").commit();
		callOrder(cornersAndCentreOfBotTwo());
		startGame();
		// After 19 seconds no claim has been made yet, and four seconds later the centre has been
		// called and bot 2 claims Bulls Eye.
		seconds(19);
		assertEquals(0, Global.GameState);
		seconds(4);
		assertEquals(Global.botNames[2] + " called Bulls Eye", text(game, R.id.checking_text2).getText().toString());
	}

	/** Bot 2 daubs its last corner though it is never called; the other corners (and centre) are called. */
	private void botTwoClaimsWithAnUncalledCorner(String format) {
		prefs().edit().putString("ruleFour", format).commit();
		int[] five = cornersAndCentreOfBotTwo();
		// The bottom row's last corner, five[3], is left out of the rigged order, so it is called
		// only somewhere in the rest of the order.
		callOrder(five[0], five[1], five[2], five[4]);
		startGame();
		for (int c = 0; c < 9; c++) {
			if (Global.computerTicket[2][2][c] == five[3]) {
				// changingComputerTicket is the bot's working copy of its ticket, where 0 marks a
				// daubed cell, so this daubs the uncalled corner.
				Global.changingComputerTicket[2][2][c] = 0;
			}
		}
		for (int s = 0; s < 30 && Global.GameState == 0; s++) {
			seconds(1);
		}
		assertEquals(Global.botNames[2] + " called " + format, text(game, R.id.checking_text2).getText().toString());
		seconds(5);
		// The false claim pays bot 2 nothing and disqualifies it.
		assertEquals(0f, Global.playerWinningAmount[2], 0f);
		assertEquals(Global.botNames[2] + " is disqualified", text(game, R.id.disqualified_text).getText().toString());
	}

	@Test
	public void aBotWithAnUncalledCornerIsDisqualifiedForCorners() {
		botTwoClaimsWithAnUncalledCorner("Corners");
	}

	@Test
	public void aBotWithAnUncalledCornerIsDisqualifiedForBullsEye() {
		botTwoClaimsWithAnUncalledCorner("Bulls Eye");
	}

	@Test
	public void aBotClaimsAnyTwoLinesWithItsBottomLine() {
		prefs().edit().putString("ruleTwo", "Any Two Lines").putString("ruleFour", "Bulls Eye").commit();
		callOrder(numbers(Global.computerTicket[2][0], Global.computerTicket[2][2]));
		startGame();
		// Forty-three seconds covers the ten rigged calls of rows 0 and 2 and the check that
		// follows.
		seconds(43);
		assertEquals(Global.botNames[2] + " called Any Two Lines", text(game, R.id.checking_text2).getText().toString());
	}

	@Test
	public void aBotWithTwoLinesAndAFalseBottomLineIsDisqualifiedForAnyTwoLines() {
		prefs().edit().putString("ruleTwo", "Any Two Lines").putString("ruleFour", "Early Five").commit();
		callOrder(numbers(Global.computerTicket[2][0], Global.computerTicket[2][1]));
		startGame();
		// The loop waits for the Early Five claim to finish and for play to resume before the
		// bottom row is tampered with.
		for (int s = 0; s < 60 && !(Global.isEarlyFiveDone && Global.GameState == 0); s++) {
			seconds(1);
		}
		// bot 2 daubs its whole bottom row, none of it called
		Arrays.fill(Global.changingComputerTicket[2][2], 0);
		for (int s = 0; s < 60 && Global.GameState == 0; s++) {
			seconds(1);
		}
		assertEquals(Global.botNames[2] + " called Any Two Lines", text(game, R.id.checking_text2).getText().toString());
		seconds(5);
		assertEquals(Global.botNames[2] + " is disqualified", text(game, R.id.disqualified_text).getText().toString());
		// Bot 2's two true lines do not save the claim, because the false bottom row makes it
		// invalid, and Any Two Lines stays open.
		assertFalse(Global.isAnyTwoLinesDone);
	}

	@Test
	public void pauseOpensPauseScreenResumeGoesOnAndQuitGoesHome() {
		callOrder(topRowOfTicketOne());
		startGame();
		seconds(4);
		game.findViewById(R.id.pause_btn).performClick();
		ShadowActivity.IntentForResult pause = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(PauseScreen.class.getName(), pause.intent.getComponent().getClassName());
		// The activity is paused as it would be behind PauseScreen, and the eight seconds that
		// follow add no call.
		controller.pause();
		seconds(8);
		assertEquals(1, Global.calledOutNumbers.size());

		PauseScreen screen = Robolectric.buildActivity(PauseScreen.class, pause.intent).setup().get();
		screen.findViewById(R.id.resume_btn).performClick();
		assertTrue(screen.isFinishing());
		// The resume button's result code is handed back to the game, which then goes on calling
		// after resume.
		shadowOf(game).receiveResult(pause.intent, shadowOf(screen).getResultCode(), null);
		controller.resume();
		seconds(4);
		assertEquals(2, Global.calledOutNumbers.size());
		assertFalse(game.isFinishing());

		game.findViewById(R.id.pause_btn).performClick();
		pause = shadowOf(game).getNextStartedActivityForResult();
		controller.pause();
		screen = Robolectric.buildActivity(PauseScreen.class, pause.intent).setup().get();
		screen.findViewById(R.id.quit_btn).performClick();
		shadowOf(game).receiveResult(pause.intent, shadowOf(screen).getResultCode(), null);
		// The quit result finishes the game and opens the home screen.
		assertTrue(game.isFinishing());
		assertEquals(PocketBingo.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void showBoardOpensTheBoardWithTheCalledNumbersMarked() {
		int[] top = topRowOfTicketOne();
		callOrder(top);
		startGame();
		seconds(8);
		daubOnTicketOne(top[0]);
		game.findViewById(R.id.game_board_btn).performClick();
		Intent board = shadowOf(game).getNextStartedActivity();
		assertEquals(GameBoardScreen.class.getName(), board.getComponent().getClassName());
		GameBoardScreen screen = Robolectric.buildActivity(GameBoardScreen.class, board).setup().get();
		GridView numbers = (GridView) screen.findViewById(R.id.ticket_grid);
		// Numbers that have been called are drawn in the gameboard_called colour and all others
		// are not.
		int called = screen.getResources().getColor(R.color.gameboard_called);
		for (int n = 1; n <= 90; n++) {
			TextView cell = (TextView) numbers.getAdapter().getView(n - 1, null, numbers);
			assertEquals(String.valueOf(n), cell.getText().toString());
			assertEquals("number " + n, Global.calledOutNumbers.contains(n), cell.getCurrentTextColor() == called);
		}
		GridView daubers = (GridView) screen.findViewById(R.id.dauber_grid);
		assertTrue(daubers.getAdapter().getView(top[0] - 1, null, daubers).getBackground() != null);
		// top[1] has been called but was not daubed, so only top[0] gets a dauber background.
		assertTrue(daubers.getAdapter().getView(top[1] - 1, null, daubers).getBackground() == null);
	}

	@Test
	public void theGameEndsInGameOverAndItsButtonsLeadWhereGameScreenSays() {
		callOrder(topRowOfTicketOne());
		startGame();
		ShadowActivity.IntentForResult over = null;
		// Ten-second steps, up to 900 seconds, run the game until GameOver is started for a
		// result.
		for (int s = 0; s < 900 && over == null; s += 10) {
			seconds(10);
			over = shadowOf(game).getNextStartedActivityForResult();
		}
		assertTrue(Global.isGameOver);
		assertEquals(GameOver.class.getName(), over.intent.getComponent().getClassName());
		assertEquals(Global.GAME_QUIT_CODE, over.requestCode);

		int[] buttons = {R.id.yes_btn, R.id.no_btn, R.id.quit_btn};
		Class<?>[] next = {NewGameIntermediateScreen.class, ChooseTicket.class, PocketBingo.class};
		for (int b = 0; b < 3; b++) {
			// Each button is tried on a fresh GameOver built from the same intent, against the
			// same finished game.
			GameOver screen = Robolectric.buildActivity(GameOver.class, over.intent).setup().get();
			assertEquals(View.GONE, screen.findViewById(R.id.achievement_share).getVisibility());
			screen.findViewById(buttons[b]).performClick();
			assertTrue(screen.isFinishing());
			float balance = Global.playerCurrentAmount;
			ArrayList<Integer> order = new ArrayList<Integer>(Global.numbersToBeCalled);
			shadowOf(game).receiveResult(over.intent, shadowOf(screen).getResultCode(), null);
			assertTrue(game.isFinishing());
			Intent started = shadowOf(game).getNextStartedActivity();
			assertEquals(next[b].getName(), started.getComponent().getClassName());
			if (b == 0) {
				// Yes starts a new game with the same two tickets and charges 2 tickets × price 2
				// = 4.
				assertEquals(balance - Global.ticketPrice * 2, Global.playerCurrentAmount, 0.001f);
				assertEquals(2, started.getIntExtra("ticketChoosenTwo", 0));
				// the next game gets a new call order
				assertEquals(90, Global.numbersToBeCalled.size());
				// The new game's order holds 90 numbers and differs from the old one.
				assertFalse(order.equals(Global.numbersToBeCalled));
			}
		}
	}

	@Test
	public void theBalanceAndStatisticsAreSavedToPrefs() {
		prefs().edit().putInt("totalGamesPlayed", 4).commit();
		int[] top = topRowOfTicketOne();
		callOrder(top);
		startGame();
		// Starting the game counts it, taking totalGamesPlayed from 4 to 5.
		assertEquals(5, prefs().getInt("totalGamesPlayed", 0));
		seconds(20);
		for (int n : top) {
			daubOnTicketOne(n);
		}
		claimOnTicketOne(R.id.btn_format2);
		seconds(9);
		game.findViewById(R.id.pause_btn).performClick();
		controller.pause();
		// Pausing writes the balance and the win counts to prefs.
		assertEquals(Global.playerCurrentAmount, prefs().getFloat("playerCurrentAmount", 0), 0.001f);
		assertEquals(1, prefs().getInt("totalTopLineWins", 0));
		shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent, 0, null);
		// totalGameWinnings is written once a result from the pause screen comes back.
		assertEquals(Global.totalGameWinnings, prefs().getFloat("totalGameWinnings", -1), 0.001f);
	}

	@Test
	public void aSavedAndRestoredInstanceStateKeepsTheGame() {
		int[] top = topRowOfTicketOne();
		callOrder(top);
		startGame();
		seconds(8);
		daubOnTicketOne(top[0]);
		Bundle saved = new Bundle();
		// The bundle is filled while the activity is paused, before it is stopped and destroyed.
		controller.pause().saveInstanceState(saved).stop().destroy();
		ArrayList<Integer> order = new ArrayList<Integer>(Global.numbersToBeCalled);
		// a new process starts with Global's lists empty
		Global.numbersToBeCalled.clear();
		Global.calledOutNumbers = new ArrayList<Integer>();

		Intent play = new Intent(RuntimeEnvironment.getApplication(), GameScreen.class);
		play.putExtra("ticketChoosenOne", 1);
		play.putExtra("ticketChoosenTwo", 2);
		controller = Robolectric.buildActivity(GameScreen.class, play)
				.create(saved).start().restoreInstanceState(saved).postCreate(saved).resume().visible();
		game = controller.get();
		// The two calls, the current number, the ball count and ticket one's single daub all come
		// back from the bundle.
		assertEquals(2, Global.calledOutNumbers.size());
		assertEquals(String.valueOf(order.get(1)), text(game, R.id.called_number1).getText().toString());
		assertEquals("2", text(game, R.id.ball_count).getText().toString());
		assertEquals(1, game.DaubedViewIDs1.size());
		seconds(4);
		// The next call continues at position 2 of the order, so the call order was restored as
		// well.
		assertEquals(String.valueOf(order.get(2)), text(game, R.id.called_number1).getText().toString());
	}

	@Test
	public void aRecreatedScreenKeepsTheBotsDaubs() {
		callOrder(numbers(Global.computerTicket[0][0]));
		startGame();
		seconds(8);
		// recreate rebuilds the activity, and bot 0's top row daubs must survive it for bot 0 to
		// claim Top Line afterwards.
		controller.recreate();
		game = controller.get();
		for (int s = 0; s < 30 && Global.GameState == 0; s++) {
			seconds(1);
		}
		assertEquals(Global.botNames[0] + " called Top Line", text(game, R.id.checking_text2).getText().toString());
	}

	@Test
	public void aRecreatedScreenGoesOnWithTheSameGame() {
		prefs().edit().putInt("totalGamesPlayed", 4).commit();
		int[] top = topRowOfTicketOne();
		callOrder(top);
		startGame();
		seconds(8);
		daubOnTicketOne(top[0]);
		controller.recreate();
		game = controller.get();
		assertEquals(2, Global.calledOutNumbers.size());
		assertEquals("2", text(game, R.id.ball_count).getText().toString());
		assertEquals(1, game.DaubedViewIDs1.size());
		// A recreated screen does not count the same game again, so the count stays at 5.
		assertEquals(5, prefs().getInt("totalGamesPlayed", 0));
		seconds(4);
		assertEquals(String.valueOf(Global.numbersToBeCalled.get(2)), text(game, R.id.called_number1).getText().toString());
		// Calling continues from the same order, with the third number shown next.
		assertEquals("3", text(game, R.id.ball_count).getText().toString());
	}
}
