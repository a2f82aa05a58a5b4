package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import java.util.ArrayList;

/**
 * Activity for a bingo round against computer players. computerCallout checks each bot's ticket
 * against one named format per call.
 */
public class GameScreen extends Activity {

	ImageView signalOne, signalTwo, signalThree, signalFour, signalFive,
			signalSix, signalSeven, signalEight, signalNine, signalTen;

	Button pauseButton, showBoardButton, soundButton;

	/**
	 * Compared against 4 before Top Line false call-outs are punished, and against
	 * Global.JACKPOT_COUNT for the Full House bonus.
	 */
	private int mNumberCount;

	/**
	 * Each win path in computerCallout resets one of these to 0.
	 */
	private int mFormatNumberOne, mFormatNumberTwo, mFormatNumberThree,
			mFormatNumberFour;

	private String whoCalled;

	private int mChoosenTicket[][];

	/**
	 * This field doubles as the loop index of computerCallout, so after a pass it still holds the
	 * last bot examined, which is the claiming bot whenever the loop was left by a break.
	 */
	private int player;

	private String disQualifiedBotName;

	private int disQualifiedBotNumber;

	private boolean mFullHouseDone, mAnyTwoLinesDone;

	private boolean mTopLineDone, mMiddleLineDone, mBottomLineDone,
			mAnyLineDone;

	private boolean mCornersDone, mBullsEyeDone;

	/**
	 * Per-bot flags indexed by bot number. Each array needs Global.numberOfPlayers + 1 entries
	 * because the loop bound in computerCallout is inclusive.
	 */
	private boolean[] isTopLineNear, isMiddleLineNear, isBottomLineNear,
			isCornersNear, isBullsEyeNear, isEarlyFiveNear, isFullHouseNear,
			isAnyLineNear, isAnyTwoLinesNear;

	/**
	 * Names here must match the format literals exactly, since contains compares with String
	 * equality.
	 */
	private ArrayList<String> formatsCompleted;

	private boolean[] isTopLineOneLeft, isMiddleLineOneLeft,
			isBottomLineOneLeft, isCornersOneLeft, isBullsEyeOneLeft,
			isEarlyFiveOneLeft, isAnyTwoLinesOneLeft;

	private String nearingFormat;

	private boolean disableBackButton;

	/**
	 * Counts Full House payouts; the payout branch stops at two.
	 */
	private int numberOfFullHouseDone;

	private ArrayList<Integer> disqualifiedBotsList;

	/**
	 * Runs one pass of a format check over every bot from index 0 through Global.numberOfPlayers
	 * inclusive. The format string must equal one of the literal names tested below; any other
	 * value only toggles the buttons. A 0 in changingComputerTicket counts as a done cell, and a 0
	 * in computerTicket is skipped as a blank.
	 */
	private final int computerCallout(String format) {

		showBoardButton.setEnabled(false);
		soundButton.setEnabled(false);
		int anyLineZeros = 0;

		// Computer Call Out Logic
		for (player = 0; player <= Global.numberOfPlayers; player++) {
			// disqualifiedBotsList holds Integer bot indices. The int player is autoboxed for
			// contains and add, so a bot added once is skipped for every format afterwards.
			if (!disqualifiedBotsList.contains(player)) {

				if (format.equals("Top Line")) {

					/*
					 * CHECKING TOP LINE NEARING COMPLETION
					 */

					int topLineZerosCount = 0;

					for (int column = 0; column < 9; column++) {
						if (Global.changingComputerTicket[player][0][column] == 0) {
							topLineZerosCount++;
						}

					}

					// TOP LINE NEARING COMPLETION
					if (!isTopLineNear[player] && !formatsCompleted.contains("Top Line")) {
						
						// With four blank cells per row, 7 zeros means three numbers marked and
						// two left; 8 zeros, checked below, means one left.
						if (topLineZerosCount == 7) {
							nearingFormat = "Top Line";
							updateChatWindow(3);
							isTopLineNear[player] = true;
							trackNearingFormats(player, nearingFormat);

							// Signal views exist only for bot indices 0 to 9. A higher index gets
							// the chat message but no signal.
							switch (player) {
							case 0:
								signalOne.setVisibility(ImageView.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(ImageView.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(ImageView.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(ImageView.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(ImageView.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(ImageView.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(ImageView.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(ImageView.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(ImageView.VISIBLE);
								break;
							case 9:
								signalTen.setVisibility(ImageView.VISIBLE);
								break;
							}
						}
					}
					if (topLineZerosCount == 8) {
						if (!isTopLineOneLeft[player] && !formatsCompleted.contains("Top Line")) {
							isTopLineOneLeft[player] = true;
							nearingFormat = "Top Line";
							updateChatWindow(4);
						}
					}
					/*
					 * CHECKING TOP LINE NEARING COMPLETION
					 */
					int columnsIteration = 0;
					boolean atleastOneNonCalled = false;
					while (columnsIteration < 9) {
						if (Global.changingComputerTicket[player][0][columnsIteration] != 0) {
							atleastOneNonCalled = true;
							break;
						}
						columnsIteration++;
					}

					if (atleastOneNonCalled) {
					} else {
						boolean hasPlayerDisqualified = false;

						// A fully marked row is a false call-out when any nonzero ticket number on
						// it is missing from Global.calledOutNumbers. This applies only once
						// mNumberCount is above 4 and while Top Line is still unclaimed.
						// checkPlayer here runs over the nine columns.
						cromag: {
							mTopLineDone = true;
							for (int checkPlayer = 0; checkPlayer < 9; checkPlayer++) {
								if (!Global.calledOutNumbers
										.contains(Global.computerTicket[player][0][checkPlayer])
										&& Global.computerTicket[player][0][checkPlayer] != 0
										&& mNumberCount > 4
										&& !Global.isTopLineDone) { // FALSE
																	// CALL OUT
									hasPlayerDisqualified = true;
									mTopLineDone = false;
									whoCalled = "bot";
									disableBackButton = true;
									pauseButton.setEnabled(false);
									Global.formatCalled = "Top Line";
									disQualifiedBotNumber = player;
									disQualifiedBotName = Global.botNames[player];
									break;
								}
							}

							// PreaddMyLayout(4) marks a disqualification and PreaddMyLayout(2) a
							// win. The bot is added to the list, so the check at the top of the
							// loop skips it on every later call.
							if (hasPlayerDisqualified) {
								PreaddMyLayout(4);
								disqualifiedBotsList.add(player);
								break cromag;
							}
						}

						/* FOR TOP LINE COMPLETED */
						if (mTopLineDone) {

							// Only the first bot to complete Top Line is paid. The global flag
							// then blocks both further payouts and further false call-out checks.
							// The break leaves the player loop, so later bots are not examined in
							// this pass.
							if (!Global.isTopLineDone) {
								Global.isTopLineDone = true;
								Global.playerCalledTopLine = player; // PLAYER
																		// CALLED
																		// TOP
																		// LINE
								mFormatNumberTwo = 0;
								// The float casts stop integer division from truncating: a kitty
								// of 7 pays 1.4 rather than 1, and a kitty of 500 pays 100.
								Global.playerWinningAmount[player] += ((float) (Global.totalKitty * 2) / (float) 10); // TOPLINE
																														// AMOUNT

								whoCalled = "bot";
								Global.formatCalled = "Top Line";
								PreaddMyLayout(2);
								break;
							}
						}
						/* FOR TOP LINE COMPLETED */

					}
				}

				else if (format.equals("Corners")) {

					/*
					 * CHECKING CORNERS NEARING COMPLETION
					 */
					int computerTopLineZeroCount = 0;

					int computerTopLineIndexFirstNumber = 0;
					int computerTopLineIndexSecondNumber = 0;
					int computerBottomLineIndexFirstNumber = 0;
					int computerBottomLineIndexSecondNumber = 0;

					// To Find index position of corner numbers (top line)
					for (int ba = 0; ba < 9; ba++) {
						if (Global.computerTicket[player][0][ba] != 0) {
							computerTopLineIndexFirstNumber = ba;
							break;
						}
					}
					for (int ba = 8; ba > 0; ba--) {
						if (Global.computerTicket[player][0][ba] != 0) {
							computerTopLineIndexSecondNumber = ba;
							break;
						}
					}
					// To Find index position of corner numbers (bottom line)
					for (int ba = 0; ba < 9; ba++) {
						if (Global.computerTicket[player][2][ba] != 0) {
							computerBottomLineIndexFirstNumber = ba;
							break;
						}
					}
					for (int ba = 8; ba > 0; ba--) {
						if (Global.computerTicket[player][2][ba] != 0) {
							computerBottomLineIndexSecondNumber = ba;
							break;
						}
					}

					// computerTopLineZeroCount counts marked cells over all four corners, from 0
					// to 4. A count of 2 triggers the near message and 3 the one-left message.
					if (Global.changingComputerTicket[player][0][computerTopLineIndexFirstNumber] == 0) {
						computerTopLineZeroCount++;
					}
					if (Global.changingComputerTicket[player][0][computerTopLineIndexSecondNumber] == 0) {
						computerTopLineZeroCount++;
					}
					if (Global.changingComputerTicket[player][2][computerBottomLineIndexFirstNumber] == 0) {
						computerTopLineZeroCount++;
					}
					if (Global.changingComputerTicket[player][2][computerBottomLineIndexSecondNumber] == 0) {
						computerTopLineZeroCount++;
					}

					// CORNERS NEARING COMPLETION
					if (!isCornersNear[player] && !formatsCompleted.contains("Corners")) {
						if (computerTopLineZeroCount == 2) {

							nearingFormat = "Corners";
							updateChatWindow(3);
							isCornersNear[player] = true;
							trackNearingFormats(player, nearingFormat);

							switch (player) {
							case 0:
								signalOne.setVisibility(ImageView.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(ImageView.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(ImageView.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(ImageView.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(ImageView.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(ImageView.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(ImageView.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(ImageView.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(ImageView.VISIBLE);
								break;
							case 9:
								signalTen.setVisibility(ImageView.VISIBLE);
								break;
							}
						}
					}
					if (computerTopLineZeroCount == 3) {
						if (!isCornersOneLeft[player] && !formatsCompleted.contains("Corners")) {
							nearingFormat = "Corners";
							isCornersOneLeft[player] = true;
							updateChatWindow(4);
						}
					}
					/*
					 * CHECKING CORNERS NEARING COMPLETION
					 */

					if (Global.changingComputerTicket[player][0][computerTopLineIndexFirstNumber] != 0
							|| Global.changingComputerTicket[player][0][computerTopLineIndexSecondNumber] != 0
							|| Global.changingComputerTicket[player][2][computerBottomLineIndexFirstNumber] != 0
							|| Global.changingComputerTicket[player][2][computerBottomLineIndexSecondNumber] != 0) {
						// A corner is still unmarked
						mCornersDone = true;
						break;
					} else {
						boolean hasPlayerDisqualified = false;

						amebo: {
							if (Global.calledOutNumbers
									.contains(Global.computerTicket[player][0][computerTopLineIndexFirstNumber])
									&& Global.computerTicket[player][0][computerTopLineIndexFirstNumber] != 0
									|| Global.isCornersDone) {

							} else {
								if (Global.calledOutNumbers
										.contains(Global.computerTicket[player][0][computerTopLineIndexSecondNumber])
										&& Global.computerTicket[player][0][computerTopLineIndexSecondNumber] != 0
										|| Global.isCornersDone) {

								} else {
									if (Global.calledOutNumbers
											.contains(Global.computerTicket[player][2][computerBottomLineIndexFirstNumber])
											&& Global.computerTicket[player][2][computerBottomLineIndexFirstNumber] != 0
											|| Global.isCornersDone) {

									} else {
										if (Global.calledOutNumbers
												.contains(Global.computerTicket[player][2][computerBottomLineIndexSecondNumber])
												&& Global.computerTicket[player][2][computerBottomLineIndexSecondNumber] != 0
												|| Global.isCornersDone) {

										} else {
											hasPlayerDisqualified = true;
											mCornersDone = false;
											whoCalled = "bot";
											disableBackButton = true;
											pauseButton.setEnabled(false);
											Global.formatCalled = "Corners";
											disQualifiedBotNumber = player;
											disQualifiedBotName = Global.botNames[player];
											break amebo;
										}
									}
								}
							}
						}

						if (hasPlayerDisqualified) {
							PreaddMyLayout(4);
							disqualifiedBotsList.add(player);
						}

						/* FOR CORNERS COMPLETED */
						if ((mCornersDone) && !Global.isCornersDone) {

							Global.isCornersDone = true;
							Global.playerCalledCorners = player; // Player
																	// called
																	// corners
							mFormatNumberThree = 0;
							// Corners pays a tenth of the kitty, so a kitty of 500 gives 50.0.
							Global.playerWinningAmount[player] += ((float) (Global.totalKitty) / (float) 10);

							whoCalled = "bot";
							Global.formatCalled = "Corners";
							PreaddMyLayout(2);
							break;

						}
						/* FOR CORNERS COMPLETED */

					}
				} else if (format.equals("Bulls Eye")) {
					/*
					 * CHECKING BULLS EYE NEARING COMPLETION
					 */
					int computerBottonLineZeros = 0;
					int bullsEyeArrayCount = 0;
					int computerTopLineIndexFirstNumber = 0;
					int computerTopLineIndexSecondNumber = 0;
					int computerBottomLineIndexFirstNumber = 0;
					int computerBottomLineIndexSecondNumber = 0;
					int bullsEyeArrayIndexThreeCalled = 0;

					// To Find index position of corner numbers (top line)
					for (int ba = 0; ba < 9; ba++) {
						if (Global.computerTicket[player][0][ba] != 0) {
							computerTopLineIndexFirstNumber = ba;
							break;
						}
					}
					for (int ba = 8; ba > 0; ba--) {
						if (Global.computerTicket[player][0][ba] != 0) {
							computerTopLineIndexSecondNumber = ba;
							break;
						}
					}
					// To Find index position of corner numbers (bottom line)
					for (int ba = 0; ba < 9; ba++) {
						if (Global.computerTicket[player][2][ba] != 0) {
							computerBottomLineIndexFirstNumber = ba;
							break;
						}
					}
					for (int ba = 8; ba > 0; ba--) {
						if (Global.computerTicket[player][2][ba] != 0) {
							computerBottomLineIndexSecondNumber = ba;
							break;
						}
					}
					// To find the index position of the third number in the middle row
					for (int ba = 0; ba < 9; ba++) {
						if (mChoosenTicket[1][ba] != 0) {
							bullsEyeArrayCount++;
						}
						if (bullsEyeArrayCount == 3) {
							bullsEyeArrayIndexThreeCalled = ba;
							break;
						}
					}

					// Only the four corners are counted here. Three of four marked gives the near
					// message and all four the one-left message, whatever the state of the centre
					// cell.
					if (Global.changingComputerTicket[player][0][computerTopLineIndexFirstNumber] == 0) {
						computerBottonLineZeros++;
					}
					if (Global.changingComputerTicket[player][0][computerTopLineIndexSecondNumber] == 0) {
						computerBottonLineZeros++;
					}
					if (Global.changingComputerTicket[player][2][computerBottomLineIndexFirstNumber] == 0) {
						computerBottonLineZeros++;
					}
					if (Global.changingComputerTicket[player][2][computerBottomLineIndexSecondNumber] == 0) {
						computerBottonLineZeros++;
					}

					// BULLS EYE NEARING COMPLETION
					if (!isBullsEyeNear[player] && !formatsCompleted.contains("Bulls Eye")

					) {

						if (computerBottonLineZeros == 3) {

							nearingFormat = "Bulls Eye";
							updateChatWindow(3);
							isBullsEyeNear[player] = true;
							trackNearingFormats(player, nearingFormat);

							switch (player) {
							case 0:
								signalOne.setVisibility(ImageView.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(ImageView.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(ImageView.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(ImageView.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(ImageView.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(ImageView.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(ImageView.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(ImageView.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(ImageView.VISIBLE);
								break;
							case 9:
								signalTen.setVisibility(ImageView.VISIBLE);
								break;
							}
						}
					}
					if (computerBottonLineZeros == 4) {
						if (!isBullsEyeOneLeft[player] && !formatsCompleted.contains("Bulls Eye")) {
							nearingFormat = "Bulls Eye";
							isBullsEyeOneLeft[player] = true;
							updateChatWindow(4);
						}
					}
					/*
					 * CHECKING BULLS EYE NEARING COMPLETION
					 */

					if (Global.changingComputerTicket[player][0][computerTopLineIndexFirstNumber] != 0
							|| Global.changingComputerTicket[player][0][computerTopLineIndexSecondNumber] != 0
							|| Global.changingComputerTicket[player][2][computerBottomLineIndexFirstNumber] != 0
							|| Global.changingComputerTicket[player][2][computerBottomLineIndexSecondNumber] != 0
							&& Global.changingComputerTicket[player][1][bullsEyeArrayIndexThreeCalled] == 0) {
						mBullsEyeDone = true;
						break;
					} else {

						boolean hasPlayerDisqualified = false;

						knut: {
							if (Global.calledOutNumbers
									.contains(Global.computerTicket[player][0][computerTopLineIndexFirstNumber])
									&& Global.computerTicket[player][0][computerTopLineIndexFirstNumber] != 0
									|| Global.isBullsEyeDone) {

							} else {
								if (Global.calledOutNumbers
										.contains(Global.computerTicket[player][0][computerTopLineIndexSecondNumber])
										&& Global.computerTicket[player][0][computerTopLineIndexSecondNumber] != 0
										|| Global.isBullsEyeDone) {

								} else {
									if (Global.calledOutNumbers
											.contains(Global.computerTicket[player][2][computerBottomLineIndexFirstNumber])
											&& Global.computerTicket[player][2][computerBottomLineIndexFirstNumber] != 0
											|| Global.isBullsEyeDone) {

									} else {
										if (Global.calledOutNumbers
												.contains(Global.computerTicket[player][2][computerBottomLineIndexSecondNumber])
												&& Global.computerTicket[player][2][computerBottomLineIndexSecondNumber] != 0
												|| Global.isBullsEyeDone) {

										} else {
											if (Global.calledOutNumbers
													.contains(Global.computerTicket[player][1][bullsEyeArrayIndexThreeCalled])
													&& Global.computerTicket[player][1][bullsEyeArrayIndexThreeCalled] != 0
													|| Global.isBullsEyeDone) {

											} else {
												hasPlayerDisqualified = true;
												mBullsEyeDone = false;
												whoCalled = "bot";
												disableBackButton = true;
												pauseButton.setEnabled(false);
												Global.formatCalled = "Bulls Eye";
												disQualifiedBotNumber = player;
												disQualifiedBotName = Global.botNames[player];
												break knut;
											}
										}
									}
								}
							}
						}

						if (hasPlayerDisqualified) {
							PreaddMyLayout(4);
							disqualifiedBotsList.add(player);
						}

						/* FOR BULLS EYE COMPLETED */
						if ((mBullsEyeDone) && !Global.isBullsEyeDone) {

							Global.isBullsEyeDone = true;
							Global.playerCalledBullsEye = player; // Player
																	// called
																	// bulls
																	// eye
							mFormatNumberThree = 0;
							// Bulls Eye pays a tenth of the kitty, the same share as Corners.
							Global.playerWinningAmount[player] += ((float) (Global.totalKitty) / (float) 10);

							whoCalled = "bot";
							Global.formatCalled = "Bulls Eye";
							PreaddMyLayout(2);
							break;
						}
						/* FOR BULLS EYE COMPLETED */
					}
				} else if (format.equals("Early Five")) {

					/*
					 * CHECKING EARLY FIVE NEARING COMPLETION
					 */

					int earlyFiveZerosCount = 0;
					// Counts zeros over all 27 cells. With twelve blanks on the ticket, 15 means
					// three numbers marked, 16 means four, and 17 or more, checked below, means
					// five.
					for (int checkThreeRow = 0; checkThreeRow < 3; checkThreeRow++) {
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
							if (Global.changingComputerTicket[player][checkThreeRow][checkNineColumn] == 0) {
								earlyFiveZerosCount++;
							}

						}
					}

					// EARLY FIVE NEARING COMPLETION

					if (!isEarlyFiveNear[player] && !formatsCompleted.contains("Early Five")) {

						if (earlyFiveZerosCount == 15) {

							nearingFormat = "Early Five";
							updateChatWindow(3);
							isEarlyFiveNear[player] = true;
							trackNearingFormats(player, nearingFormat);
							switch (player) {
							case 0:
								signalOne.setVisibility(ImageView.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(ImageView.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(ImageView.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(ImageView.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(ImageView.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(ImageView.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(ImageView.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(ImageView.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(ImageView.VISIBLE);
								break;
							case 9:
								signalTen.setVisibility(ImageView.VISIBLE);
								break;
							}
						}
					}
					if (earlyFiveZerosCount == 16) {
						if (!isEarlyFiveOneLeft[player] && !formatsCompleted.contains("Early Five")) {
							nearingFormat = "Early Five";
							isEarlyFiveOneLeft[player] = true;
							updateChatWindow(4);
						}
					}
					/*
					 * CHECKING EARLY FIVE NEARING COMPLETION
					 */

					/* FOR EARLY FIVE COMPLETED */
					if (earlyFiveZerosCount >= 17) {
						boolean hasPlayerDisqualified = false;

						plisMe: {

							// Every marked nonzero number must appear in Global.calledOutNumbers.
							// The first one that does not disqualifies the bot, unless Early Five
							// is already claimed.
							for (int checkThreeRow = 0; checkThreeRow < 3; checkThreeRow++) {
								for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
									if (Global.computerTicket[player][checkThreeRow][checkNineColumn] != 0) {
										if (Global.changingComputerTicket[player][checkThreeRow][checkNineColumn] == 0) {
											if (Global.calledOutNumbers
													.contains(Global.computerTicket[player][checkThreeRow][checkNineColumn])) {

											} else if (!Global.isEarlyFiveDone) {
												hasPlayerDisqualified = true;
												whoCalled = "bot";
												Global.formatCalled = "Early Five";
												disQualifiedBotNumber = player;
												disQualifiedBotName = Global.botNames[player];
												break plisMe;
											}
										}
									}
								}
							}
						}

						if (hasPlayerDisqualified) {
							PreaddMyLayout(4);
							disqualifiedBotsList.add(player);
							// Returning here ends the pass: bots after this one are not checked
							// for Early Five, and the button re-enabling at the end of the method
							// is skipped on this path.
							return 0;
						}

						if (!Global.isEarlyFiveDone) {

							Global.isEarlyFiveDone = true;

							Global.playerCalledEarlyFive = player; // Player
																	// called
																	// early
																	// five
							mFormatNumberThree = 0;
							// Early Five pays the fixed Global.formatFourPrize rather than a share
							// of the kitty.
							Global.playerWinningAmount[player] += Global.formatFourPrize;

							whoCalled = "bot";
							Global.formatCalled = "Early Five";
							disableBackButton = true;
							pauseButton.setEnabled(false);
							PreaddMyLayout(2);

							// Same early return as the disqualification path. No later bot can
							// claim Early Five in this pass, and the three buttons disabled at the
							// top are not turned back on here.
							return 0;

						}
					}
					/* FOR EARLY FIVE COMPLETED */
				}

				else if (format.equals("Middle Line")) {

					/*
					 * CHECKING MIDDLE LINE NEARING COMPLETION
					 */
					int middleLineZerosCount = 0;

					for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
						if (Global.changingComputerTicket[player][1][checkNineColumn] == 0) {
							middleLineZerosCount++;
						}

					}

					// MIDDLE LINE NEARING COMPLETION
					if (!isMiddleLineNear[player] && !formatsCompleted.contains("Middle Line")) {
						if (middleLineZerosCount == 7) {
							nearingFormat = "Middle Line";
							updateChatWindow(3);

							isMiddleLineNear[player] = true;
							trackNearingFormats(player, nearingFormat);

							switch (player) {
							case 0:
								signalOne.setVisibility(ImageView.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(ImageView.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(ImageView.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(ImageView.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(ImageView.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(ImageView.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(ImageView.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(ImageView.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(ImageView.VISIBLE);
								break;
							case 9:
								signalTen.setVisibility(ImageView.VISIBLE);
								break;
							}
						}
					}
					if (middleLineZerosCount == 8) {
						if (!isMiddleLineOneLeft[player] & !formatsCompleted.contains("Middle Line")) {
							nearingFormat = "Middle Line";
							isMiddleLineOneLeft[player] = true;
							updateChatWindow(4);
						}
					}
					/*
					 * CHECKING MIDDLE LINE NEARING COMPLETION
					 */

					/* FOR MIDDLE LINE */
					int columnsIteration = 0;
					boolean atleastOneNonCalled = false;
					while (columnsIteration < 9) {
						if (Global.changingComputerTicket[player][1][columnsIteration] != 0) {
							atleastOneNonCalled = true;
							break;
						}
						columnsIteration++;
					}

					if (atleastOneNonCalled) {
					} else {
						boolean hasPlayerDisqualified = false;

						cromag: {
							mMiddleLineDone = true; // By default true, else
													// false will set
							for (int checkPlayer = 0; checkPlayer < 9; checkPlayer++) {
								// Unlike Top Line, this false call-out test has no mNumberCount
								// threshold.
								if (!Global.calledOutNumbers
										.contains(Global.computerTicket[player][1][checkPlayer])
										&& Global.computerTicket[player][1][checkPlayer] != 0
										&& !Global.isMiddleLineDone) { // FALSE
																		// CALL
																		// OUT
									hasPlayerDisqualified = true;
									mMiddleLineDone = false;
									whoCalled = "bot";
									disableBackButton = true;
									pauseButton.setEnabled(false);
									Global.formatCalled = "Middle Line";
									disQualifiedBotNumber = player;
									disQualifiedBotName = Global.botNames[player];
									break cromag;
								}
							}
						}

						if (hasPlayerDisqualified) {
							PreaddMyLayout(4);
							disqualifiedBotsList.add(player);
						}
						/* FOR MIDDLE LINE COMPLETED */
						if (mMiddleLineDone) {
							if (!Global.isMiddleLineDone) {
								Global.isMiddleLineDone = true;
								Global.playerCalledMiddleLine = player; //
																		// Player
																		// called
																		// middle
								// line
								mFormatNumberFour = 0;
								// Middle Line pays two tenths of the kitty, the same as Top Line
								// and Bottom Line.
								Global.playerWinningAmount[player] += ((float) (Global.totalKitty * 2) / (float) 10); // MIDDLE
																														// LINE
																														// AMOUNT

								whoCalled = "bot";
								Global.formatCalled = "Middle Line";
								PreaddMyLayout(2);
								break;
							}
						}
						/* FOR MIDDLE LINE COMPLETED */
					}
				} else if (format.equals("Bottom Line")) {
					/*
					 * CHECKING BOTTOM LINE NEARING COMPLETION
					 */
					int bottomLineZerosCount = 0;

					for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
						if (Global.changingComputerTicket[player][2][checkNineColumn] == 0) {
							bottomLineZerosCount++;
						}

					}

					// BOTTOM LINE NEARING COMPLETION
					if (!isBottomLineNear[player] && !formatsCompleted.contains("Bottom Line")) {
						if (bottomLineZerosCount == 7) {
							nearingFormat = "Bottom Line";
							updateChatWindow(3);

							isBottomLineNear[player] = true;
							trackNearingFormats(player, nearingFormat);

							switch (player) {
							case 0:
								signalOne.setVisibility(ImageView.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(ImageView.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(ImageView.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(ImageView.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(ImageView.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(ImageView.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(ImageView.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(ImageView.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(ImageView.VISIBLE);
								break;
							case 9:
								signalTen.setVisibility(ImageView.VISIBLE);
								break;
							}
						}
					}
					if (bottomLineZerosCount == 8) {
						if (!isBottomLineOneLeft[player] && !formatsCompleted.contains("Bottom Line")) {
							isBottomLineOneLeft[player] = true;
							nearingFormat = "Bottom Line";
							updateChatWindow(4);
						}
					}

					/*
					 * CHECKING BOTTOM LINE NEARING COMPLETION
					 */

					/* FOR BOTTOM LINE */
					int columnsIteration = 0;
					boolean atleastOneNonCalled = false;
					while (columnsIteration < 9) {
						if (Global.changingComputerTicket[player][2][columnsIteration] != 0) {
							atleastOneNonCalled = true;
							break;
						}
						columnsIteration++;
					}

					if (atleastOneNonCalled) {
					} else {
						boolean hasPlayerDisqualified = false;
						mBottomLineDone = true;
						for (int checkPlayer = 0; checkPlayer < 9; checkPlayer++) {
							if (!Global.calledOutNumbers
									.contains(Global.computerTicket[player][2][checkPlayer])
									&& Global.computerTicket[player][2][checkPlayer] != 0
									&& !Global.isBottomLineDone) { // FALSE CALL
																	// OUT
								hasPlayerDisqualified = true;
								mBottomLineDone = false;
								whoCalled = "bot";
								pauseButton.setEnabled(false);
								Global.formatCalled = "Bottom Line";
								disQualifiedBotNumber = player;
								disQualifiedBotName = Global.botNames[player];
								break;
							}
						}

						if (hasPlayerDisqualified) {
							PreaddMyLayout(4);
							disqualifiedBotsList.add(player);
						}

						/* FOR BOTTOM LINE COMPLETED */
						if (mBottomLineDone) {

							if (!Global.isBottomLineDone) {
								Global.isBottomLineDone = true;
								Global.playerCalledBottomLine = player; //
																		// Player
																		// called
																		// bottom
								// line
								mFormatNumberFour = 0;
								Global.playerWinningAmount[player] += ((float) (Global.totalKitty * 2) / (float) 10);

								// WINNING AMOUNT
								// LOCATION

								whoCalled = "bot";
								Global.formatCalled = "Bottom Line";
								PreaddMyLayout(2);
								break;

							}
						}
						/* FOR BOTTOM LINE COMPLETED */

					}

					/* FOR BOTTOM LINE */

				}

				else if (format.equals("Any Line")) {
					for (int checkThreeRows = 0; checkThreeRows < 3; checkThreeRows++) {
						anyLineZeros = 0;
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
							if (Global.changingComputerTicket[player][checkThreeRows][checkNineColumn] == 0) {
								anyLineZeros++;
							}
						}
					}
					// ANY LINE NEARING COMPLETION

					if (!isAnyLineNear[player] && !formatsCompleted.contains("Any Line")) {
						if (anyLineZeros == 7) {
							nearingFormat = "Any Line";
							updateChatWindow(3);

							isAnyLineNear[player] = true;
							trackNearingFormats(player, nearingFormat);

							switch (player) {
							case 0:
								signalOne.setVisibility(ImageView.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(ImageView.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(ImageView.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(ImageView.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(ImageView.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(ImageView.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(ImageView.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(ImageView.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(ImageView.VISIBLE);
								break;
							case 9:
								signalTen.setVisibility(ImageView.VISIBLE);
								break;
							}

						}
					}
					if (anyLineZeros == 8) {
						if (!isAnyTwoLinesOneLeft[player] && !formatsCompleted.contains("Any Line")) {
							nearingFormat = "Any Line";
							isAnyTwoLinesOneLeft[player] = true;
							updateChatWindow(4);
						}
					}

					boolean atleastOneNonCalledTopLine = false, atleastOneNonCalledMiddleLine = false, atleastOneNonCalledBottomLine = false;
					int counting = 0;
					// counting stops at the first unmarked cell, so it reaches 9 only when the
					// whole row is 0. The same pattern repeats for rows 1 and 2.
					for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
						if (Global.changingComputerTicket[player][0][checkNineColumn] != 0) {
							break;
						}
						counting++;
					}
					if (counting != 9) {
						atleastOneNonCalledTopLine = true;
					}

					counting = 0;
					for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
						if (Global.changingComputerTicket[player][1][checkNineColumn] != 0) {
							break;
						}
						counting++;
					}
					if (counting != 9) {
						atleastOneNonCalledMiddleLine = true;
					}

					counting = 0;
					for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
						if (Global.changingComputerTicket[player][2][checkNineColumn] != 0) {
							break;
						}
						counting++;
					}
					if (counting != 9) {
						atleastOneNonCalledBottomLine = true;
					}

					/* FOR TOP LINE IN ANY LINE */

					if (atleastOneNonCalledTopLine) {
					} else {
						boolean hasPlayerDisqualified = false;
						mAnyLineDone = true;
						for (int checkPlayer = 0; checkPlayer < 9; checkPlayer++) {
							if (!Global.calledOutNumbers
									.contains(Global.computerTicket[player][0][checkPlayer])
									&& Global.computerTicket[player][0][checkPlayer] != 0
									&& !Global.isAnyLineDone) { // FALSE CALL OUT
								hasPlayerDisqualified = true;
								mAnyLineDone = false;
								whoCalled = "bot";
								pauseButton.setEnabled(false);
								Global.formatCalled = "Any Line";
								disQualifiedBotNumber = player;
								disQualifiedBotName = Global.botNames[player];
								break;
							}
						}

						if (hasPlayerDisqualified) {
							PreaddMyLayout(4);
							disqualifiedBotsList.add(player);
							// continue moves straight to the next bot, so the remaining rows of a
							// disqualified bot are not examined.
							continue;
						}

						/* FOR ANY LINE COMPLETED */
						if (mAnyLineDone) {

							// Once Any Line is claimed, the later row checks neither pay nor
							// disqualify, because the false call-out test also requires the format
							// to be unclaimed.
							if (!Global.isAnyLineDone) {
								Global.isAnyLineDone = true;
								Global.playerCalledAnyLine = player; // Player
																		// called
																		// Any
																		// Line
								mFormatNumberTwo = 0;
								Global.playerWinningAmount[player] += ((float) (Global.totalKitty * 2) / (float) 10);

								whoCalled = "bot";
								Global.formatCalled = "Any Line";
								PreaddMyLayout(2);
								break;
							}
						}
						/* FOR ANY LINE COMPLETED */
					}

					/* FOR MIDDLE LINE IN ANY LINE */

					if (atleastOneNonCalledMiddleLine) {
					} else {
						boolean hasPlayerDisqualified = false;
						mAnyLineDone = true;
						for (int checkPlayer = 0; checkPlayer < 9; checkPlayer++) {
							if (!Global.calledOutNumbers
									.contains(Global.computerTicket[player][1][checkPlayer])
									&& Global.computerTicket[player][1][checkPlayer] != 0
									&& !Global.isAnyLineDone) { // FALSE CALL OUT
								hasPlayerDisqualified = true;
								mAnyLineDone = false;
								whoCalled = "bot";
								pauseButton.setEnabled(false);
								Global.formatCalled = "Any Line";
								disQualifiedBotNumber = player;
								disQualifiedBotName = Global.botNames[player];
								break;
							}
						}

						if (hasPlayerDisqualified) {
							PreaddMyLayout(4);
							disqualifiedBotsList.add(player);
							continue;
						}

						/* FOR ANY LINE COMPLETED */
						if (mAnyLineDone) {

							if (!Global.isAnyLineDone) {
								Global.isAnyLineDone = true;
								Global.playerCalledAnyLine = player; // Player
																		// called
																		// Any
																		// Line
								mFormatNumberFour = 0;
								Global.playerWinningAmount[player] += ((float) (Global.totalKitty * 2) / (float) 10);

								whoCalled = "bot";
								Global.formatCalled = "Any Line";
								PreaddMyLayout(2);
								break;
							}
						}
						/* FOR ANY LINE COMPLETED */
					}

					/* FOR BOTTOM LINE IN ANY LINE */

					if (atleastOneNonCalledBottomLine) {
					} else {
						boolean hasPlayerDisqualified = false;
						mAnyLineDone = true;
						for (int checkPlayer = 0; checkPlayer < 9; checkPlayer++) {
							if (!Global.calledOutNumbers
									.contains(Global.computerTicket[player][2][checkPlayer])
									&& Global.computerTicket[player][2][checkPlayer] != 0
									&& !Global.isAnyLineDone) { // FALSE CALL OUT
								hasPlayerDisqualified = true;
								mAnyLineDone = false;
								whoCalled = "bot";
								pauseButton.setEnabled(false);
								Global.formatCalled = "Any Line";
								disQualifiedBotNumber = player;
								disQualifiedBotName = Global.botNames[player];
								break;
							}
						}

						if (hasPlayerDisqualified) {
							PreaddMyLayout(4);
							disqualifiedBotsList.add(player);
							continue;
						}

						/* FOR ANY LINE COMPLETED */
						if (mAnyLineDone) {

							if (!Global.isAnyLineDone) {
								Global.isAnyLineDone = true;
								Global.playerCalledAnyLine = player; // Player
																		// called
																		// Any
																		// Line
								mFormatNumberFour = 0;
								Global.playerWinningAmount[player] += ((float) (Global.totalKitty * 2) / (float) 10);

								whoCalled = "bot";
								Global.formatCalled = "Any Line";
								PreaddMyLayout(2);
								break;
							}
						}
						/* FOR ANY LINE COMPLETED */
					}
				} else if (format.equals("Any Two Lines")) {

					/*
					 * CHECKING ANY TWO LINE NEARING COMPLETION
					 */
					int anyTwoLinesZerosCount = 0;

					int anyTwoLinesZerosCountOneLeft = 0;

					int anyTwoLinesAlmostComplete = 0;

					boolean anyTwoLinesOneZeroLeftCounting = false;

					// anyTwoLinesZerosCount restarts for each row. A row with exactly 8 zeros
					// counts as almost complete, and two such rows trigger the near message.
					for (int checkThreeRow = 0; checkThreeRow < 3; checkThreeRow++) {
						anyTwoLinesZerosCount = 0;
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
							if (Global.changingComputerTicket[player][checkThreeRow][checkNineColumn] == 0) {
								anyTwoLinesZerosCount++;
								anyTwoLinesZerosCountOneLeft++;
							}
						}
						if (anyTwoLinesZerosCount == 8) {
							anyTwoLinesAlmostComplete++;
						}
						if (anyTwoLinesZerosCountOneLeft == 9) {
							anyTwoLinesOneZeroLeftCounting = true;
						}
					}

					// ANY TWO LINES NEARING COMPLETION
					if (!isAnyTwoLinesNear[player] && !formatsCompleted.contains("Any Two Lines")) {

						if (anyTwoLinesAlmostComplete >= 2) {
							nearingFormat = "Any Two Lines";
							updateChatWindow(3);

							isAnyTwoLinesNear[player] = true;
							trackNearingFormats(player, nearingFormat);
							switch (player) {
							case 0:
								signalOne.setVisibility(ImageView.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(ImageView.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(ImageView.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(ImageView.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(ImageView.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(ImageView.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(ImageView.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(ImageView.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(ImageView.VISIBLE);
								break;
							case 9:
								signalTen.setVisibility(ImageView.VISIBLE);
								break;
							}
						}
					}

					if (anyTwoLinesAlmostComplete >= 2 && anyTwoLinesOneZeroLeftCounting) {
						if (!isAnyTwoLinesOneLeft[player] && !formatsCompleted.contains("Any Two Lines")) {
							isAnyTwoLinesOneLeft[player] = true;
							nearingFormat = "Any Two Lines";
							updateChatWindow(4);
						}
					}
					/*
					 * CHECKING ANY TWO LINE NEARING COMPLETION
					 */

					int anyTwoLinesPlayerCalled = 0;

					int counting = 0;

					/* TOP LINE COMPLETED */
					for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
						if (Global.changingComputerTicket[player][0][checkNineColumn] != 0) {
							break;
						}
						counting++;
					}
					// A row counts towards the claim only when it is fully marked and every
					// nonzero number on it was called. Blank cells pass through the == 0 test.
					if (counting == 9) {
						mAnyTwoLinesDone = true;
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {

							if (Global.calledOutNumbers
									.contains(Global.computerTicket[player][0][checkNineColumn])
									|| Global.computerTicket[player][0][checkNineColumn] == 0) {

							} else {
								mAnyTwoLinesDone = false;
							}
						}

						if (mAnyTwoLinesDone) {
							mFormatNumberTwo = 0;
							anyTwoLinesPlayerCalled++;
						}
					}
					/* TOP LINE COMPLETED */

					counting = 0;
					/* MIDDLE LINE COMPLETED */
					for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
						if (Global.changingComputerTicket[player][1][checkNineColumn] != 0) {
							break;
						}
						counting++;
					}
					if (counting == 9) {
						mAnyTwoLinesDone = true;
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {

							if (Global.calledOutNumbers
									.contains(Global.computerTicket[player][1][checkNineColumn])
									|| Global.computerTicket[player][1][checkNineColumn] == 0) {

							} else {
								mAnyTwoLinesDone = false;
							}
						}

						if (mAnyTwoLinesDone) {
							anyTwoLinesPlayerCalled++;

						}
					}

					/* MIDDLE LINE COMPLETED */

					counting = 0;
					boolean hasPlayerDisqualified = false;
					/* BOTTOM LINE: counts leading unmarked cells */
					for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
						if (Global.changingComputerTicket[player][2][checkNineColumn] == 0) {
							break;
						}
						counting++;
					}
					if (counting == 9) {
						mAnyTwoLinesDone = true;
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {

							if (Global.calledOutNumbers
									.contains(Global.computerTicket[player][2][checkNineColumn])
									|| Global.computerTicket[player][2][checkNineColumn] == 0) {

							} else {
								mAnyTwoLinesDone = false;
								hasPlayerDisqualified = true;
							}
						}

						if (mAnyTwoLinesDone) {
							mFormatNumberFour = 0;
							anyTwoLinesPlayerCalled++;
						}
					}

					/* BOTTOM LINE */

					if (anyTwoLinesPlayerCalled == 2 || anyTwoLinesPlayerCalled == 3) {
						if (!Global.isAnyTwoLinesDone) {

							// Set before the branch below, so Any Two Lines is closed to every
							// later bot whichever branch runs.
							Global.isAnyTwoLinesDone = true;

							// hasPlayerDisqualified is set only by the bottom-row check above.
							if (hasPlayerDisqualified == false) {
								Global.playerWinningAmount[player] += ((float) (Global.totalKitty * 2) / (float) 10);
								Global.playerCalledAnyTwoLines = player;
								whoCalled = "bot";
								Global.formatCalled = "Any Two Lines";
								pauseButton.setEnabled(false);
								PreaddMyLayout(2);
								break;
							} else if (!Global.isAnyTwoLinesDone) {
								mAnyTwoLinesDone = false;
								whoCalled = "bot";
								pauseButton.setEnabled(false);
								Global.formatCalled = "Any Two Lines";
								disQualifiedBotNumber = player;
								disQualifiedBotName = Global.botNames[player];
								PreaddMyLayout(4);
								disqualifiedBotsList.add(player);
							}
						}
					}

				}

				else if (format.equals("Full House")) {
					// The bot whose name matches Global.playerWon[0] is skipped. equalsIgnoreCase
					// is called on that entry, so it must be non-null before Full House is
					// checked.
					if (Global.playerWon[0].equalsIgnoreCase(Global.botNames[player])) {

					} else {
						/*
						 * CHECKING FULL HOUSE NEARING COMPLETION
						 */
						int fullHouseZerosCount = 0;
						boolean isLastLineAlso = false;

						// Once isFullHouseNear is set for this bot, every row breaks at once and
						// the count stays 0, so the near message fires at most once.
						for (int checkThreeRow = 0; checkThreeRow < 3; checkThreeRow++) {
							for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
								if (!isFullHouseNear[player]) {

									if (Global.changingComputerTicket[player][checkThreeRow][checkNineColumn] == 0) {
										fullHouseZerosCount++;
									}
								} else {
									break;
								}
							}
						}
						// With twelve blanks on the ticket, 25 or more zeros means at most two
						// numbers left.
						if (fullHouseZerosCount >= 25) {
							if (!isFullHouseNear[player]) {
								isFullHouseNear[player] = true;
								updateChatWindow(3);

								nearingFormat = "Full House";
								trackNearingFormats(player, nearingFormat);

								switch (player) {
								case 0:
									signalOne.setVisibility(ImageView.VISIBLE);
									break;
								case 1:
									signalTwo.setVisibility(ImageView.VISIBLE);
									break;
								case 2:
									signalThree.setVisibility(ImageView.VISIBLE);
									break;
								case 3:
									signalFour.setVisibility(ImageView.VISIBLE);
									break;
								case 4:
									signalFive.setVisibility(ImageView.VISIBLE);
									break;
								case 5:
									signalSix.setVisibility(ImageView.VISIBLE);
									break;
								case 6:
									signalSeven.setVisibility(ImageView.VISIBLE);
									break;
								case 7:
									signalEight.setVisibility(ImageView.VISIBLE);
									break;
								case 8:
									signalNine.setVisibility(ImageView.VISIBLE);
									break;
								case 9:
									signalTen.setVisibility(ImageView.VISIBLE);
									break;
								}
							}
						}

						/*
						 * CHECKING FULL HOUSE NEARING COMPLETION
						 */

						for (int checkThreeRow = 0; checkThreeRow < 3; checkThreeRow++) {
							// isLastLineAlso ends up true if any cell on the ticket is still
							// nonzero, so the claim below needs all 27 cells at 0.
							for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
								if (Global.changingComputerTicket[player][checkThreeRow][checkNineColumn] != 0) { // !=
																													// COMPLETED
																													// LINE
									isLastLineAlso = true;
								}
							}
						}

						// ALL LINES MARKED
						if (!isLastLineAlso) {

							// An uncalled number here only abandons the claim. Unlike the other
							// formats, the bot is not disqualified.
							fullHouseCheck: {
								boolean hasPlayerDisqualified = false;
								mFullHouseDone = true;
								eReboot: for (int checkThreeRow = 0; checkThreeRow < 3; checkThreeRow++) {
									for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
										if (!Global.calledOutNumbers
												.contains(Global.computerTicket[player][checkThreeRow][checkNineColumn])
												&& Global.computerTicket[player][checkThreeRow][checkNineColumn] != 0) {
											hasPlayerDisqualified = true;
											mFullHouseDone = false;
											break eReboot;
										}
									}
								}

								if (hasPlayerDisqualified) {
									// DO NOT DISQUALIFY
									break fullHouseCheck;
								}

								/* FOR FULL HOUSE COMPLETED */

								if ((mFullHouseDone) && numberOfFullHouseDone != 2) {

									Global.isFullHouseDone = true;
									numberOfFullHouseDone++;

									Global.playerCalledFullHouse = player; // Player
																			// WON
																			// full
																			// house
																			// line
									mFormatNumberOne = 0;
									// Full House pays three tenths of the kitty. Before
									// Global.JACKPOT_COUNT the bot also gets two tenths more, half
									// in all: a kitty of 500 gives 150 plus 100.
									Global.playerWinningAmount[player] += (float) (Global.totalKitty * 3)
											/ (float) 10;
									whoCalled = "bot";
									Global.formatCalled = Global.formatOne;
									
									if (mNumberCount < Global.JACKPOT_COUNT) {
										Global.playerWinningAmount[player] += (float) (Global.totalKitty * 2)
												/ (float) 10;
										
											pauseButton.setEnabled(false);
											// PreaddMyLayout(3) is used only for this early Full
											// House.
											PreaddMyLayout(3);
											break;
										
									} else if (mNumberCount >= Global.JACKPOT_COUNT) {
										Global.formatCalled = Global.formatOne;
										PreaddMyLayout(2);
										break;
									}

								}
							}
						}
						/* FOR FULL HOUSE COMPLETED */
					}

				}

			}
		}
		// Reached when the player loop finishes or is left by a break. It re-enables the pause
		// button too, even when a disqualification earlier in this pass disabled it.
		pauseButton.setEnabled(true);
		showBoardButton.setEnabled(true);
		soundButton.setEnabled(true);
		// Every path returns 0, so a caller cannot learn from the result whether any bot claimed a
		// format or was disqualified.
		return 0;

	}
}
