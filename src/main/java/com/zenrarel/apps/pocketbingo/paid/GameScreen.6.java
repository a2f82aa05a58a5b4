package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import java.util.HashMap;

/**
 * Game screen for one bingo round; playerCallout checks the player's claims against the ticket and
 * the called-out numbers and pays prizes into the Global totals.
 */
public class GameScreen extends Activity {

	/**
	 * 3 rows by 9 columns of ticket numbers, 0 in blank cells.
	 */
	private int[][] mChoosenTicket;
	/**
	 * Same shape as mChoosenTicket; a cell reads 0 once it is marked, and blanks read 0 too.
	 */
	private int[][] mChangingChoosenTicket;

	private int mNumberCount;
	private int mFormatNumberOne;
	private int mFormatNumberTwo;
	private int mFormatNumberThree;
	private int mFormatNumberFour;

	private boolean mFullHouseDone;
	private boolean mTopLineDone;
	private boolean mMiddleLineDone;
	private boolean mBottomLineDone;
	private boolean mAnyLineDone;
	private boolean mAnyTwoLinesDone;
	private boolean mCornersDone;
	private boolean mBullsEyeDone;

	private String whoCalled;
	private boolean disableBackButton;

	Button showBoardButton;
	Button soundButton;
	Button formatThreeButton;
	Button formatThreeButtonSecondTicket;
	Button formatThreeButtonThirdTicket;
	Button pauseButton;

	/**
	 * Prizes the player won in this game, added to alongside Global.totalGameWinnings.
	 */
	private float currentGameWinnings;

	/**
	 * Counts full houses paid to the player this game, from 0 up to 2.
	 */
	private int numberOfFullHouseDone;

	ImageView yellowBulletZero;
	ImageView blueBulletZero;
	ImageView redBulletZero;

	// Will check whether the player won or not
	private final int playerCallout(String string) {

		// Judges the player's claim for the format named by string and always returns 0; the
		// result is shown through PreaddMyLayout, with 2 passed after an award, 3 after a jackpot
		// and 4 after each rejected call. Once Global.isFullHouseDone is set, most blocks skip the
		// rejection dialog and fall through instead of returning.
		pauseButton.setEnabled(false);
		disableBackButton = true;
		showBoardButton.setEnabled(false);
		soundButton.setEnabled(false);

		// The event is logged before the claim is judged, so rejected claims are counted too.
		HashMap<String, String> sendFormat = new HashMap<String, String>();

		// After one full house the event is tagged "Second Full House" whatever format is named.
		if (numberOfFullHouseDone == 1) {
			sendFormat.put("Format", "Second Full House");
		} else {
			sendFormat.put("Format", Global.formatCalled);
		}
		FlurryAgent.onEvent("Bingo Called By User", sendFormat);

		// call top line based on user's wish
		if ((string.equals("Top Line"))
				&& (Global.formatTwo.equalsIgnoreCase("Top Line")
						|| Global.formatThree.equalsIgnoreCase("Top Line"))) {

			int colomn;
			int colomnDoneOne = 0;
			boolean flag = false;

			// too few numbers called out for a top line: bad call
			if (mNumberCount < 5 && !Global.isFullHouseDone) {
				mTopLineDone = false;
				whoCalled = "human";
				PreaddMyLayout(4);
				return 0;
			}
			// checking that every number of the top line is marked
			for (colomn = 0; colomn < 9; colomn++) {
				// The marking test is skipped after a full house, and so is the called-out test
				// below, so a top line claimed then is paid whenever Global.isTopLineDone is still
				// false.
				if (!(mChangingChoosenTicket[0][colomn] == 0)
						&& !Global.isFullHouseDone) {
					flag = true;
					whoCalled = "human";
					PreaddMyLayout(4);
					break;
				}
				colomnDoneOne = colomn;
				colomnDoneOne++;
			}
			// colomnDoneOne reaches 9 only when the loop ran through every column without a break,
			// so a row counts as fully marked only when all 9 cells read 0 in
			// mChangingChoosenTicket.
			if (!flag && colomnDoneOne == 9) {
				mTopLineDone = true;
				for (colomn = 0; colomn < 9; colomn++) {
					// Blank cells are 0 in mChoosenTicket and are skipped; every other number in
					// the row must be in Global.calledOutNumbers, so marking a number that was
					// never called still fails.
					if (mChoosenTicket[0][colomn] == 0
							|| Global.isFullHouseDone) {
						continue;
					} else {
						if (!Global.calledOutNumbers
								.contains(mChoosenTicket[0][colomn])) {
							flag = true;
							mTopLineDone = false;
							whoCalled = "human";
							PreaddMyLayout(4);
							break;
						}
					}
				}
				// The global flag pays each format once per game; a second valid claim awards
				// nothing and shows no dialog.
				if (!flag && mTopLineDone
						&& Global.isTopLineDone == false) {
					Global.isTopLineDone = true;
					Global.playerCalledTopLine = -1;
					mFormatNumberTwo = 0;
					Global.playerWinningAmount[9] += Global.formatTwoPrize;
					// Rounds to one decimal with Math.rint, which sends halves to the even
					// neighbour: 0.75 becomes rint(7.5) = 8, giving 0.8, while 0.25 becomes
					// rint(2.5) = 2, giving 0.2.
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatTwoPrize;
					Global.playerCurrentAmount = (float) (Math.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					Global.totalGameWinnings += Global.formatTwoPrize;
					currentGameWinnings += Global.formatTwoPrize;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(2);
					} else {
						// After a full house no dialog is shown here; the won format is only
						// recorded in Global.formatCalled.
						Global.formatCalled = "Top Line";
					}
				}
			}
			if (!Global.isFullHouseDone) {
				return 0;
			}

		}

		if (string.equals("Corners")
				&& Global.formatFour.equalsIgnoreCase("Corners")) {

			int colomn;
			int firstOneColumn = 0;
			int firstTwoColumn = 0;
			int firstThreeColumn = 0;
			int firstFourColumn = 0;
			// bad call bool

			boolean flag = false;

			// finding first & last colomns of the top row which do not equal zero
			for (colomn = 0; colomn < 9; colomn++) {
				if (mChoosenTicket[0][colomn] != 0) {
					firstOneColumn = colomn;
					break;
				}
			}
			for (colomn = 8; colomn > 0; colomn--) {
				if (mChoosenTicket[0][colomn] != 0) {
					firstTwoColumn = colomn;
					break;
				}
			}
			// finding first & last colomns of the bottom row which do not equal zero
			for (colomn = 0; colomn < 9; colomn++) {
				if (mChoosenTicket[2][colomn] != 0) {
					firstThreeColumn = colomn;
					break;
				}
			}

			for (colomn = 8; colomn > 0; colomn--) {
				if (mChoosenTicket[2][colomn] != 0) {
					firstFourColumn = colomn;
					break;
				}
			}

			// All four corners must be marked before the called-out test; an unmarked corner goes
			// straight to the rejection branch.
			if (mChangingChoosenTicket[0][firstOneColumn] == 0
					&& mChangingChoosenTicket[0][firstTwoColumn] == 0
					&& mChangingChoosenTicket[2][firstThreeColumn] == 0
					&& mChangingChoosenTicket[2][firstFourColumn] == 0) {
				mCornersDone = true;
				if (!Global.calledOutNumbers
						.contains(mChoosenTicket[0][firstOneColumn])
						|| !Global.calledOutNumbers
								.contains(mChoosenTicket[0][firstTwoColumn])
						|| !Global.calledOutNumbers
								.contains(mChoosenTicket[2][firstThreeColumn])
						|| !Global.calledOutNumbers
								.contains(mChoosenTicket[2][firstFourColumn])) {
					flag = true;
					mCornersDone = false;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(4);
					}
				}
				// if some corner numbers are not called out it is not a corner call
				if (!flag && mCornersDone && Global.isCornersDone == false) {
					Global.isCornersDone = true;
					Global.playerCalledCorners = -1;
					mFormatNumberThree = 0;
					Global.playerWinningAmount[9] += Global.formatFourPrize;
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatFourPrize;
					Global.playerCurrentAmount = (float) (Math
							.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					Global.totalGameWinnings += Global.formatFourPrize;
					currentGameWinnings += Global.formatFourPrize;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(2);
					} else {
						Global.formatCalled = "Corners";
					}
				}
			} else {
				// show the dialog that you called a bad corner
				whoCalled = "human";
				if (!Global.isFullHouseDone) {
					PreaddMyLayout(4);
				}
			}
			if (!Global.isFullHouseDone) {
				return 0;
			}

		}

		// calling out the bull sense format by man
		if ((string.equals("Bulls Eye"))
				&& (Global.formatFour.equalsIgnoreCase("Bulls Eye"))) {
			// checking for any bad calls
			if (mNumberCount < 5) {
				whoCalled = "human";
				if (!Global.isFullHouseDone) {
					PreaddMyLayout(4);
					return 0;
				}
			}
			int colomn;
			int firstColumnOne = 0;
			int firstColumnTwo = 0;
			int firstColumnThree = 0;
			int firstColumnFour = 0;
			int middleColumn = 0;
			boolean flag = false;
			int count = 0;

			// finding first & last colomns of the top row which are non zero
			for (colomn = 0; colomn < 9; colomn++) {
				if (mChoosenTicket[0][colomn] != 0) {
					firstColumnOne = colomn;
					break;
				}
			}
			for (colomn = 8; colomn > 0; colomn--) {
				if (mChoosenTicket[0][colomn] != 0) {
					firstColumnTwo = colomn;
					break;
				}
			}
			// finding first & last colomns of the bottom row which are non zero
			for (colomn = 0; colomn < 9; colomn++) {
				if (mChoosenTicket[2][colomn] != 0) {
					firstColumnThree = colomn;
					break;
				}
			}

			for (colomn = 8; colomn > 0; colomn--) {
				if (mChoosenTicket[2][colomn] != 0) {
					firstColumnFour = colomn;
					break;
				}
			}

			// the third number of the middle row is the bulls eye
			for (colomn = 0; colomn < 9; colomn++) {
				// middleColumn is the column of the third number in the middle row; if the row
				// holds fewer than three numbers it stays 0.
				if (mChoosenTicket[1][colomn] != 0) {
					count++;
				}
				if (count == 3) {
					middleColumn = colomn;
					break;
				}
			}

			// confirming the corners and the middle number are marked and
			// called out
			if (mChangingChoosenTicket[0][firstColumnOne] == 0
					&& mChangingChoosenTicket[0][firstColumnTwo] == 0
					&& mChangingChoosenTicket[2][firstColumnThree] == 0
					&& mChangingChoosenTicket[2][firstColumnFour] == 0
					&& mChangingChoosenTicket[1][middleColumn] == 0) {
				mBullsEyeDone = true;
				if (!Global.calledOutNumbers
						.contains(mChoosenTicket[0][firstColumnOne])
						|| !Global.calledOutNumbers
								.contains(mChoosenTicket[0][firstColumnTwo])
						|| !Global.calledOutNumbers
								.contains(mChoosenTicket[2][firstColumnThree])
						|| !Global.calledOutNumbers
								.contains(mChoosenTicket[2][firstColumnFour])
						|| !Global.calledOutNumbers
								.contains(mChoosenTicket[1][middleColumn])) {

					flag = true;
					mBullsEyeDone = false;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(4);
					} else {
						return 0;
					}
				}
				// if not a bad call then add prize money
				if (!flag && mBullsEyeDone && Global.isBullsEyeDone == false) {
					Global.isBullsEyeDone = true;
					Global.playerCalledBullsEye = -1;
					mFormatNumberThree = 0;
					Global.playerWinningAmount[9] += Global.formatFourPrize;
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatFourPrize;
					Global.playerCurrentAmount = (float) (Math
							.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					Global.totalGameWinnings += Global.formatFourPrize;
					currentGameWinnings += Global.formatFourPrize;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(2);
					} else {
						Global.formatCalled = "Bulls Eye";
					}
				}

			} else {
				// show the dialog that you called a bad bull sense
				whoCalled = "human";
				// Unlike the other blocks, a bad bulls eye here shows the dialog even after a full
				// house.
				PreaddMyLayout(4);

			}
			if (!Global.isFullHouseDone) {
				return 0;
			}
		}

		// calling out the early five format by man
		if ((string.equals("Early Five"))
				&& (Global.formatFour.equalsIgnoreCase("Early Five"))) {
			int row;
			int colomn;
			int count = 0;

			for (row = 0; row < 3; row++) {
				for (colomn = 0; colomn < 9; colomn++) {

					if (mChangingChoosenTicket[row][colomn] == 0) {
						count++;
					}
				}
			}
			// Blank cells also read 0 in mChangingChoosenTicket, since the full house check needs
			// all 27 cells at 0. For a ticket with 15 numbers there are 12 blanks, so 17 zeros
			// means at least 5 marked numbers.
			if (count < 17) {
				whoCalled = "human";
				if (!Global.isFullHouseDone) {
					PreaddMyLayout(4);
				}
				return 0;
			}
			// checking whether the numbers marked are true or false
			for (row = 0; row < 3; row++) {
				for (colomn = 0; colomn < 9; colomn++) {
					// Only cells that hold a number and are marked are checked, so a single marked
					// number that was never called rejects the whole claim.
					if (mChoosenTicket[row][colomn] != 0
							&& mChangingChoosenTicket[row][colomn] == 0) {

						if (!(Global.calledOutNumbers
								.contains(mChoosenTicket[row][colomn]))) {
							whoCalled = "human";
							if (!Global.isFullHouseDone) {
								PreaddMyLayout(4);
							}
							return 0;
						}
					}
				}
			}
			// if no bad call then add prize money
			if (Global.isEarlyFiveDone == false) {
				Global.isEarlyFiveDone = true;
				Global.playerCalledEarlyFive = -1;
				mFormatNumberThree = 0;
				Global.playerWinningAmount[9] += Global.formatFourPrize;
				Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
				Global.playerCurrentAmount += Global.formatFourPrize;
				Global.playerCurrentAmount = (float) (Math
						.rint(10.0 * Global.playerCurrentAmount) / 10.0);
				Global.totalGameWinnings += Global.formatFourPrize;
				currentGameWinnings += Global.formatFourPrize;
				whoCalled = "human";
				if (!Global.isFullHouseDone) {
					PreaddMyLayout(2);
				} else {
					Global.formatCalled = "Early Five";
				}
				if (!Global.isFullHouseDone) {
					return 0;
				}
			}

		}

		// calling out the middle line format by man
		if ((string.equals("Middle Line"))
				&& (Global.formatTwo.equalsIgnoreCase("Middle Line") || Global.formatThree
						.equalsIgnoreCase("Middle Line"))) {
			int colomn;
			int colomnDoneThree = 0;
			boolean flag = false;

			// checking number if it is marked as 0 if not break the loop
			for (colomn = 0; colomn < 9; colomn++) {
				if (!(mChangingChoosenTicket[1][colomn] == 0)) {
					// The first unmarked cell rejects the claim; the called-out test below runs
					// only when all 9 cells read 0.
					flag = true;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(4);
					}
					break;
				}

				colomnDoneThree = colomn;
				colomnDoneThree++;
			}
			// no bad call then check further
			if (!flag && colomnDoneThree == 9) {
				mMiddleLineDone = true;
				for (colomn = 0; colomn < 9; colomn++) {

					if (Global.calledOutNumbers
							.contains(mChoosenTicket[1][colomn])) {
						continue;
					} else {
						if (mChoosenTicket[1][colomn] == 0) {
							continue;
						}
						flag = true;
						mMiddleLineDone = false;
						whoCalled = "human";
						if (!Global.isFullHouseDone) {
							PreaddMyLayout(4);
						}
						break;
					}
				}
				if (!flag && mMiddleLineDone
						&& Global.isMiddleLineDone == false) {
					Global.isMiddleLineDone = true;
					Global.playerCalledMiddleLine = -1;
					mFormatNumberFour = 0;
					Global.playerWinningAmount[9] += Global.formatTwoPrize;
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatTwoPrize;
					Global.playerCurrentAmount = (float) (Math
							.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					Global.totalGameWinnings += Global.formatTwoPrize;
					currentGameWinnings += Global.formatTwoPrize;

					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(2);
					} else {
						Global.formatCalled = "Middle Line";
					}
				}
			}
			if (!Global.isFullHouseDone) {
				return 0;
			}

		}

		// calling the bottom line by man
		if ((string.equals("Bottom Line"))
				&& (Global.formatTwo.equalsIgnoreCase("Bottom Line") || Global.formatThree
						.equalsIgnoreCase("Bottom Line"))) {

			int colomn;
			int colomnDoneFour = 0;
			boolean flag = false;

			// checking for initial bad call
			if (mNumberCount < 5) {
				mBottomLineDone = false;
			}
			// checking whether all the numbers of the bottom line are marked
			for (colomn = 0; colomn < 9; colomn++) {
				if (!(mChangingChoosenTicket[2][colomn] == 0)) {
					flag = true;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(4);
					}
					break;
				}

				colomnDoneFour = colomn;
				colomnDoneFour++;
			}
			// if no bad call then add money and continue further
			if (!flag && colomnDoneFour == 9) {
				mBottomLineDone = true;
				for (colomn = 0; colomn < 9; colomn++) {
					// check whether all the numbers are called out or not
					if (Global.calledOutNumbers
							.contains(mChoosenTicket[2][colomn])) {
						continue;
					} else {
						if (mChoosenTicket[2][colomn] == 0) {
							continue;
						}
						flag = true;
						mBottomLineDone = false;
						whoCalled = "human";
						if (!Global.isFullHouseDone) {
							PreaddMyLayout(4);
						}
						break;
					}
				}
				// if all are called then add the prize money
				if (!flag && mBottomLineDone
						&& Global.isBottomLineDone == false) {
					Global.isBottomLineDone = true;
					Global.playerCalledBottomLine = -1;
					mFormatNumberFour = 0;
					Global.playerWinningAmount[9] += Global.formatTwoPrize;
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatTwoPrize;
					Global.playerCurrentAmount = (float) (Math
							.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					Global.totalGameWinnings += Global.formatTwoPrize;
					currentGameWinnings += Global.formatTwoPrize;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(2);
					} else {
						Global.formatCalled = "Bottom Line";
					}
				}

			}
			if (!Global.isFullHouseDone) {
				return 0;
			}

		}

		// calling the any line by player
		// any line calling is similar to top.middle.bottom so check each section
		// in 3 loops. in one loop only one row is checked. if it is less than 9
		// continue to next one
		// if it is 9 then check for whether all the numbers are marked or not.
		if ((string.equals("Any Line"))
				&& ((Global.formatTwo.equalsIgnoreCase("Any Line")) || Global.formatThree
						.equalsIgnoreCase("Any Line"))) {
			int colomn;
			boolean flag = false;

			int colomnDoneFive = 0;
			for (colomn = 0; colomn < 9; colomn++) {
				if (!(mChangingChoosenTicket[0][colomn] == 0)) {
					flag = true;
					whoCalled = "human";
					break;
				}

				colomnDoneFive = colomn;
				colomnDoneFive++;
			}
			// if any numbers are not marked in the row break!! and confirm if
			// thts a true call or not
			if (colomnDoneFive == 9) {
				mAnyLineDone = true;
				for (colomn = 0; colomn < 9; colomn++) {
					if (Global.calledOutNumbers
							.contains(mChoosenTicket[0][colomn])) {
						continue;
					} else {
						if (mChoosenTicket[0][colomn] == 0) {
							continue;
						}
						flag = true;
						mAnyLineDone = false;
						whoCalled = "human";
						if (!Global.isFullHouseDone) {
							PreaddMyLayout(4);
						}
						break;
					}
				}
				// A marked top row holding an uncalled number ends the claim here, even after a
				// full house, so the middle and bottom rows are not tried.
				if (flag) {
					return 0;
				}
				if (!flag && mAnyLineDone && Global.isAnyLineDone == false) {
					Global.isAnyLineDone = true;
					mFormatNumberTwo = 0;
					Global.playerWinningAmount[9] += Global.formatTwoPrize;
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatTwoPrize;
					Global.playerCurrentAmount = (float) (Math
							.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					Global.totalGameWinnings += Global.formatTwoPrize;
					currentGameWinnings += Global.formatTwoPrize;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(2);

						// After an any line win the format-three buttons are blanked, whitened and
						// disabled.
						formatThreeButton
								.setBackgroundResource(R.drawable.blank_btn_playing_formats);
						formatThreeButtonSecondTicket
								.setBackgroundResource(R.drawable.blank_btn_playing_formats);
						formatThreeButton.setTextColor(Color.WHITE);
						formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
						formatThreeButton.setEnabled(false);
						formatThreeButtonSecondTicket.setEnabled(false);
						formatThreeButtonThirdTicket.setEnabled(false);
					} else {
						Global.formatCalled = "Any Line";
					}
					if (!Global.isFullHouseDone) {
						return 0;
					}
				}
			}
			// check the middle row the same way
			colomnDoneFive = 0;
			flag = false;
			for (colomn = 0; colomn < 9; colomn++) {
				if (!(mChangingChoosenTicket[1][colomn] == 0)) {
					flag = true;
					whoCalled = "human";
					break;
				}

				colomnDoneFive = colomn;
				colomnDoneFive++;
			}
			// if any numbers are not marked in the row break!! and confirm if
			// thts a true call or not
			if (colomnDoneFive == 9) {
				mAnyLineDone = true;
				for (colomn = 0; colomn < 9; colomn++) {
					if (Global.calledOutNumbers
							.contains(mChoosenTicket[1][colomn])) {
						continue;
					} else {
						if (mChoosenTicket[1][colomn] == 0) {
							continue;
						}
						flag = true;
						mAnyLineDone = false;
						whoCalled = "human";
						if (!Global.isFullHouseDone) {
							PreaddMyLayout(4);
						}
						break;
					}
				}
				if (flag) {
					return 0;
				}
				if (!flag && mAnyLineDone && Global.isAnyLineDone == false) {
					Global.isAnyLineDone = true;
					mFormatNumberFour = 0;
					Global.playerWinningAmount[9] += Global.formatTwoPrize;
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatTwoPrize;
					Global.playerCurrentAmount = (float) (Math
							.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					Global.totalGameWinnings += Global.formatTwoPrize;
					currentGameWinnings += Global.formatTwoPrize;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(2);
						formatThreeButton
								.setBackgroundResource(R.drawable.blank_btn_playing_formats);
						formatThreeButtonSecondTicket
								.setBackgroundResource(R.drawable.blank_btn_playing_formats);
						formatThreeButton.setTextColor(Color.WHITE);
						formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
						formatThreeButton.setEnabled(false);
						formatThreeButtonSecondTicket.setEnabled(false);
						formatThreeButtonThirdTicket.setEnabled(false);
					} else {
						Global.formatCalled = "Any Line";
					}

					if (!Global.isFullHouseDone) {
						return 0;
					}
				}
			}
			// check the bottom row the same way
			colomnDoneFive = 0;
			flag = false;
			for (colomn = 0; colomn < 9; colomn++) {
				if (!(mChangingChoosenTicket[2][colomn] == 0)) {
					flag = true;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(4);
					}
					break;
				}

				colomnDoneFive = colomn;
				colomnDoneFive++;
			}
			// if any numbers are not marked in the row break!! and confirm if
			// thts a true call or not
			if (colomnDoneFive == 9) {
				mAnyLineDone = true;
				for (colomn = 0; colomn < 9; colomn++) {
					if (Global.calledOutNumbers
							.contains(mChoosenTicket[2][colomn])) {
						continue;
					} else {
						if (mChoosenTicket[2][colomn] == 0) {
							continue;
						}
						flag = true;
						mAnyLineDone = false;
						whoCalled = "human";
						if (!Global.isFullHouseDone) {
							PreaddMyLayout(4);
						}
						break;
					}
				}
				if (!flag && mAnyLineDone && Global.isAnyLineDone == false) {
					Global.isAnyLineDone = true;
					Global.playerCalledAnyLine = -1;
					mFormatNumberFour = 0;
					Global.playerWinningAmount[9] += Global.formatTwoPrize;
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatTwoPrize;
					Global.playerCurrentAmount = (float) (Math
							.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					Global.totalGameWinnings += Global.formatTwoPrize;
					currentGameWinnings += Global.formatTwoPrize;
					whoCalled = "human";
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(2);

						formatThreeButton
								.setBackgroundResource(R.drawable.blank_btn_playing_formats);
						formatThreeButtonSecondTicket
								.setBackgroundResource(R.drawable.blank_btn_playing_formats);
						formatThreeButton.setTextColor(Color.WHITE);
						formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
						formatThreeButton.setEnabled(false);
						formatThreeButtonSecondTicket.setEnabled(false);
						formatThreeButtonThirdTicket.setEnabled(false);

					} else {
						Global.formatCalled = "Any Line";
					}
					if (!Global.isFullHouseDone) {
						return 0;
					}
				}
			}
		}

		// calling out the any two lines format by player
		// check each line to check whether they are cut out properly
		// if any line is cut out in any two lines then change the boolean and
		// keep checking for other line
		// if all these conditions are farther true then you got a win
		if ((string.equals("Any Two Lines"))
				&& (Global.formatTwo.equalsIgnoreCase("Any Two Lines") || Global.formatThree
						.equalsIgnoreCase("Any Two Lines"))) {
			int colomn;
			int colomnDoneSix = 0;
			int colomnDoneSeven = 0;
			int colomnDoneEight = 0;

			// Counts rows that are both fully marked and verified; two or three such rows win, so
			// a ticket with every row done still qualifies.
			int twoLinesDone = 0;
			// any two lines is converted into single line calling one by one
			// check for row one if it is marked properly
			for (colomn = 0; colomn < 9; colomn++) {
				if (!(mChangingChoosenTicket[0][colomn] == 0)) {
					whoCalled = "human";
					break;
				}

				colomnDoneSix = colomn;
				colomnDoneSix++;
			}
			// if row one is marked properly then change bool and continue
			// counting till both are done
			if (colomnDoneSix == 9) {
				mAnyTwoLinesDone = true;
				for (colomn = 0; colomn < 9; colomn++) {
					// A number fails only when it is nonzero, not called out and Global.GameState
					// is 0.
					if (!(Global.calledOutNumbers
							.contains(mChoosenTicket[0][colomn]))
							&& !(mChoosenTicket[0][colomn] == 0)
							&& Global.GameState == 0) {
						mAnyTwoLinesDone = false;
						if (!Global.isFullHouseDone) {
							PreaddMyLayout(4);
							return 0;
						}

					}
				}
				if (mAnyTwoLinesDone) {
					mFormatNumberTwo = 0;
					twoLinesDone = twoLinesDone + 1;
				}
			}

			// check for row two
			for (colomn = 0; colomn < 9; colomn++) {
				if (!(mChangingChoosenTicket[1][colomn] == 0)) {
					whoCalled = "human";
					break;
				}

				colomnDoneSeven = colomn;
				colomnDoneSeven++;
			}
			if (colomnDoneSeven == 9) {
				mAnyTwoLinesDone = true;
				for (colomn = 0; colomn < 9; colomn++) {
					if ((Global.calledOutNumbers
							.contains(mChoosenTicket[1][colomn]) && Global.GameState == 0)
							|| mChoosenTicket[1][colomn] == 0) {
						continue;
					} else {
						mAnyTwoLinesDone = false;
						whoCalled = "human";
						if (!Global.isFullHouseDone) {
							PreaddMyLayout(4);
							return 0;
						}
						break;
					}
				}
				if (mAnyTwoLinesDone) {
					mFormatNumberFour = 0;
					twoLinesDone = twoLinesDone + 1;
				}
			}
			// check for row three for marks
			for (colomn = 0; colomn < 9; colomn++) {
				if (!(mChangingChoosenTicket[2][colomn] == 0)) {
					break;
				}

				colomnDoneEight = colomn;
				colomnDoneEight++;
			}
			if (colomnDoneEight == 9) {
				mAnyTwoLinesDone = true;
				for (colomn = 0; colomn < 9; colomn++) {
					if ((Global.calledOutNumbers
							.contains(mChoosenTicket[2][colomn]))
							|| mChoosenTicket[2][colomn] == 0
							|| Global.GameState != 0) {
						continue;
					} else {
						mAnyTwoLinesDone = false;
						whoCalled = "human";
						if (!Global.isFullHouseDone) {
							PreaddMyLayout(4);
							return 0;
						}
						break;
					}
				}
				if (mAnyTwoLinesDone) {
					mFormatNumberFour = 0;
					twoLinesDone = twoLinesDone + 1;
				}
			}
			// This block always returns 0, so a claim for this format never reaches the full house
			// check, even after a full house.
			if (((twoLinesDone == 2) || (twoLinesDone == 3))
					&& Global.isAnyTwoLinesDone == false) {
				Global.isAnyTwoLinesDone = true;

				Global.playerWinningAmount[9] += Global.formatTwoPrize;
				Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
				Global.playerCurrentAmount += Global.formatTwoPrize;
				Global.playerCurrentAmount = (float) (Math
						.rint(10.0 * Global.playerCurrentAmount) / 10.0);
				Global.totalGameWinnings += Global.formatTwoPrize;
				currentGameWinnings += Global.formatThreePrize;
				Global.playerCalledAnyTwoLines = -1;
				whoCalled = "human";

				PreaddMyLayout(2);
			} else {
				// bad call
				Global.formatCalled = "Any Two Lines";
				whoCalled = "human";
				PreaddMyLayout(4);
			}
			return 0;
		}

		// calling out the full house format by player
		int colomn;
		int colomnDoneNine;
		boolean flag = false;
		if (string.equals("Full House")) {

			colomnDoneNine = 0;
			Global.formatCalled = "Full House";

			// Fewer than 15 numbers are never judged as a full house; they drop to the rejection
			// below the block.
			if (mNumberCount >= 15) {
				// counting the marked numbers of the whole ticket
				for (int row = 0; row < 3; row++) {
					for (colomn = 0; colomn < 9; colomn++) {
						if (!(mChangingChoosenTicket[row][colomn] == 0)) {
							flag = true;
							mFullHouseDone = false;
							whoCalled = "human";
							PreaddMyLayout(4);
							break;
						}

						colomnDoneNine++;
					}
					if (flag) {
						break;
					}
				}
				// All 27 cells must read 0 in mChangingChoosenTicket, blanks included, or the
				// claim ends here.
				if (flag || colomnDoneNine != 27) {
					return 0;
				}
				mFullHouseDone = true;
				for (int row = 0; row < 3; row++) {
					for (colomn = 0; colomn < 9; colomn++) {
						if (Global.calledOutNumbers
								.contains(mChoosenTicket[row][colomn])) {
							continue;
						} else {
							if (mChoosenTicket[row][colomn] == 0) {
								continue;
							} else {
								flag = true;
								mFullHouseDone = false;
								whoCalled = "human";
								PreaddMyLayout(4);
								break;
							}
						}
					}
					if (flag) {
						break;
					}
				}
				// At most two full houses are paid per game; numberOfFullHouseDone also decides
				// whether the analytics event says "Second Full House".
				if (mFullHouseDone == true && numberOfFullHouseDone != 2) {
					Global.isFullHouseDone = true;
					numberOfFullHouseDone++;
					Global.playerCalledFullHouse = -1;
					mFormatNumberOne = 0;

					Global.playerWinningAmount[9] += Global.formatOnePrize;
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatOnePrize;
					Global.playerCurrentAmount = (float) (Math
							.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					whoCalled = "human";

					// Only on the first full house the player is also given every format two,
					// three and four prize that nobody has won yet, and the matching done flags
					// are set so it cannot be paid again.
					if (numberOfFullHouseDone == 1) {
						// award the player any formats that are not yet won
						if ((Global.formatTwo
								.equalsIgnoreCase("Top Line") && !Global.isTopLineDone)
								|| (Global.formatTwo
										.equalsIgnoreCase("Middle Line") && !Global.isMiddleLineDone)
								|| (Global.formatTwo
										.equalsIgnoreCase("Bottom Line") && !Global.isBottomLineDone)
								|| (Global.formatTwo
										.equalsIgnoreCase("Any Line") && !Global.isAnyLineDone)
								|| (Global.formatTwo
										.equalsIgnoreCase("Any Two Lines") && !Global.isAnyTwoLinesDone)) {

							Global.playerWinningAmount[9] += Global.formatTwoPrize;
							Global.playerCurrentAmount += Global.formatTwoPrize;
							Global.playerWon[1] = "You";

							if (Global.formatTwo
									.equalsIgnoreCase("Top Line")) {
								Global.isTopLineDone = true;
							}
							if (Global.formatTwo
									.equalsIgnoreCase("Middle Line")) {
								Global.isMiddleLineDone = true;
							}
							if (Global.formatTwo
									.equalsIgnoreCase("Bottom Line")) {
								Global.isBottomLineDone = true;
							}
							if (Global.formatTwo
									.equalsIgnoreCase("Any Line")) {
								Global.isAnyLineDone = true;
							}
							if (Global.formatTwo
									.equalsIgnoreCase("Any Two Lines")) {
								Global.isAnyTwoLinesDone = true;
							}

							redBulletZero.setVisibility(View.VISIBLE);
						}
						if ((Global.formatThree
								.equalsIgnoreCase("Top Line") && !Global.isTopLineDone)
								|| (Global.formatThree
										.equalsIgnoreCase("Middle Line") && !Global.isMiddleLineDone)
								|| (Global.formatThree
										.equalsIgnoreCase("Bottom Line") && !Global.isBottomLineDone)
								|| (Global.formatThree
										.equalsIgnoreCase("Any Line") && !Global.isAnyLineDone)
								|| (Global.formatThree
										.equalsIgnoreCase("Any Two Lines") && !Global.isAnyTwoLinesDone)) {
							Global.playerWinningAmount[9] += Global.formatThreePrize;
							Global.playerCurrentAmount += Global.formatThreePrize;
							Global.playerWon[2] = "You";
							if (Global.formatThree
									.equalsIgnoreCase("Top Line")) {
								Global.isTopLineDone = true;
							}
							if (Global.formatThree
									.equalsIgnoreCase("Middle Line")) {
								Global.isMiddleLineDone = true;
							}
							if (Global.formatThree
									.equalsIgnoreCase("Bottom Line")) {
								Global.isBottomLineDone = true;
							}
							if (Global.formatThree
									.equalsIgnoreCase("Any Line")) {
								Global.isAnyLineDone = true;
							}
							if (Global.formatThree
									.equalsIgnoreCase("Any Two Lines")) {
								Global.isAnyTwoLinesDone = true;
							}

							yellowBulletZero.setVisibility(View.VISIBLE);
						}
						if ((Global.formatFour
								.equalsIgnoreCase("Early Five") && !Global.isEarlyFiveDone)
								|| (Global.formatFour
										.equalsIgnoreCase("Bulls Eye") && !Global.isBullsEyeDone)
								|| (Global.formatFour
										.equalsIgnoreCase("Corners") && !Global.isCornersDone)) {
							Global.playerWinningAmount[9] += Global.formatFourPrize;
							Global.playerCurrentAmount += Global.formatFourPrize;
							Global.playerWon[3] = "You";
							if (Global.formatFour
									.equalsIgnoreCase("Early Five")) {
								Global.isEarlyFiveDone = true;
							}
							if (Global.formatFour
									.equalsIgnoreCase("Bulls Eye")) {
								Global.isBullsEyeDone = true;
							}
							if (Global.formatFour
									.equalsIgnoreCase("Corners")) {
								Global.isCornersDone = true;
							}

							blueBulletZero.setVisibility(View.VISIBLE);
						}
					}

					// A full house on fewer than Global.JACKPOT_COUNT numbers also pays the
					// jackpot, which is then set to 0 so it is paid only once.
					if (mNumberCount < Global.JACKPOT_COUNT) {

						Global.playerWinningAmount[9] += Global.formatOnePrize;
						Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
						Global.playerCurrentAmount += Global.formatOnePrize;
						Global.playerCurrentAmount = (float) (Math
								.rint(10.0 * Global.playerCurrentAmount) / 10.0);
						Global.totalGameWinnings += Global.formatOnePrize;
						Global.totalGameWinnings += Global.jackpotAmount;
						currentGameWinnings += Global.jackpotAmount;
						Global.jackpotAmount = 0;
						PreaddMyLayout(3);

					} else {

						// Without a jackpot the sums were already added above, so only the totals
						// and the one-decimal rounding are applied here.
						Global.totalGameWinnings += Global.formatOnePrize;
						currentGameWinnings += Global.formatOnePrize;
						Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
						Global.playerCurrentAmount = (float) (Math
								.rint(10.0 * Global.playerCurrentAmount) / 10.0);
						PreaddMyLayout(2);

					}
				}
				return 0;
			}
			// Reached only when fewer than 15 numbers have been called.
			mFullHouseDone = false;
			whoCalled = "human";
			PreaddMyLayout(4);
		}
		return 0;
	}
}
