package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;

import com.flurry.android.FlurryAgent;
import java.util.HashMap;

/**
 * This activity holds the ticket state used to check the player's bingo calls and pay the format
 * prizes.
 */
public class Demo extends Activity{
	Button formatThreeButton;
	Button formatThreeButtonSecondTicket;

	/**
	 * This value gates the calls: Full House needs more than 14, Top Line more than 4, and the
	 * jackpot applies below Global.JACKPOT_COUNT.
	 */
	private int mNumberCount;

	/**
	 * This is the ticket, 3 rows by 9 columns. A 0 marks an empty cell, so the checks skip zeros
	 * when looking up called numbers.
	 */
	private int mChoosenTicket[][];
	/**
	 * This has the same 3 by 9 shape as mChoosenTicket. The checks treat a cell as marked when it
	 * holds 0 here, and empty cells are 0 in both.
	 */
	private int mChangingChoosenTicket[][];
	private boolean mFullHouseDone;
	private boolean mTopLineDone;
	private boolean mMiddleLineDone;
	private boolean mBottomLineDone;
	private boolean mAnyLineDone;
	private boolean mAnyTwoLinesDone;
	private boolean mCornersDone;
	private boolean mBullsEyeDone;

	private int mFormatNumberOne, mFormatNumberTwo, mFormatNumberThree,
			mFormatNumberFour;

	private String whoCalled;

	/*
	 * Checks the player's bingo call for the given format against the ticket and
	 * the numbers called out so far, and pays the prize when the format is complete.
	 * Once the full house is done, the remaining formats are checked and paid as well.
	 * Always returns 0.
	 */
	private final int playerCallout(String format)
	{
		// The event carries Global.formatCalled as it stands on entry. The blocks below change it
		// only when they pay.
		HashMap<String, String> flurryCalledMap = new HashMap<String, String>();
		flurryCalledMap.put("Format", Global.formatCalled);
		FlurryAgent.onEvent("Bingo Called By User", flurryCalledMap);
		// rowCount and done are shared by every block, so each block resets the ones it reads.
		int rowCount = 0, done = 0;
		if (format.equals("Full House"))
		{
			// Full House can't be claimed before 15 numbers. Earlier calls are rejected with no
			// payout.
			if (mNumberCount > 14)
			{
				// In the first pass, all 27 cells must be 0 in the marked ticket. rowCount reaches
				// 27 only when none is left.
				for (int i = 0; i < 3; i++)
				{
					for (int j = 0; j < 9; j++)
					{
						if (mChangingChoosenTicket[i][j] != 0)
						{
							done = 1;
							mFullHouseDone = false;
							whoCalled = "human";
							break;
						}
						else
						{
							rowCount++;
						}
					}
					if (done == 1)
					{
						break;
					}
				}
				if (done == 1)
				{
					return 0;
				}
				else if (rowCount == 27)
				{
					mFullHouseDone = true;
				}

				// A second pass requires every nonzero ticket number to be in calledOutNumbers, so
				// a marked but uncalled number does not win. There is no return on failure here:
				// mFullHouseDone stays false and the payout below is skipped.
				for (int i = 0; i < 3; i++)
				{
					for (int j = 0; j < 9; j++)
					{

						if (!Global.calledOutNumbers.contains(mChoosenTicket[i][j]))
						{
							if (mChoosenTicket[i][j] != 0)
							{
								done = 1;
								mFullHouseDone = false;
								whoCalled = "human";
								break;
							}
						}
					}
					if (done == 1)
					{
						break;
					}
				}
				if (mFullHouseDone)
				{
					// The global flag keeps each prize from being paid twice. The same check
					// guards every format below.
					if (!Global.isFullHouseDone)
					{
						Global.isFullHouseDone = true;
						Global.playerCalledFullHouse = -1;
						mFormatNumberOne = 0;
						 Global.playerWinningAmount[9] = Global.formatOnePrize +
						 Global.playerWinningAmount[9];
						 // This rounds to one decimal with Math.rint, which rounds halves to even.
						 // For example, 12.25 becomes 122.5, then 122, then 12.2. Likewise, 12.34
						 // becomes 12.3.
						 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
						 Global.playerCurrentAmount = Global.formatOnePrize +
						 Global.playerCurrentAmount;
						 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
						whoCalled = "human";
						Global.formatCalled = Global.formatOne;

						// When full house comes before Global.JACKPOT_COUNT numbers,
						// totalGameWinnings also takes jackpotAmount, and PreaddMyLayout gets 3
						// instead of 2.
						if (mNumberCount < Global.JACKPOT_COUNT)
						{
							// This is JACKPOT
							Global.playerWinningAmount[9] = Global.formatOnePrize +
									 Global.playerWinningAmount[9];
									 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
									 Global.playerCurrentAmount = Global.formatOnePrize +
									 Global.playerCurrentAmount;
									 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
							Global.totalGameWinnings += Global.formatOnePrize;
							Global.totalGameWinnings += Global.jackpotAmount;
							PreaddMyLayout(3);
						}
						else
						{
							Global.totalGameWinnings += Global.formatOnePrize;
							PreaddMyLayout(2);
						}
					}
				}
			}
			else
			{
				mFullHouseDone = false;
				whoCalled = "human";
				return 0;
			}
		}

		// Once Global.isFullHouseDone is set, this block and every later one run whatever format
		// was passed, so one call checks and pays all remaining formats. Before that, each block
		// ends the method on its own, whether or not it paid. A failed check returns at once and
		// skips the formats after it.
		if ((format.equals("Top Line") || Global.isFullHouseDone)
				&& (Global.formatTwo.equalsIgnoreCase("Top Line") || Global.formatThree
						.equalsIgnoreCase("Top Line")))
		{

			if ((mNumberCount > 4) || Global.isFullHouseDone)
			{
				rowCount = 0;
				done = 0;
				for (int j = 0; j < 9; j++)
				{
					// After full house both row checks are bypassed, so rowCount always reaches 9
					// and the top line counts as complete.
					if ((mChangingChoosenTicket[0][j] != 0) && (!Global.isFullHouseDone))
					{
						done = 1;
						whoCalled = "human";
						break;
					}
					else
					{
						rowCount++;
					}
				}
				if (done == 1)
				{
					return 0;
				}
				else if (rowCount == 9)
				{
					mTopLineDone = true;
				}

				for (int j = 0; j < 9; j++)
				{

					if (!Global.calledOutNumbers.contains(mChoosenTicket[0][j])
							&& (!Global.isFullHouseDone))

					{
						if (mChoosenTicket[0][j] != 0)
						{
							done = 1;
							mTopLineDone = false;
							whoCalled = "human";
							break;
						}
					}
				}
				if (done == 1)
				{
					return 0;
				}
				if (mTopLineDone)
				{
					if (!Global.isTopLineDone)
					{

						Global.isTopLineDone = true;

						Global.playerCalledTopLine = -1;
						mFormatNumberTwo = 0;

						Global.playerWinningAmount[9] = Global.formatTwoPrize +
								 Global.playerWinningAmount[9];
								 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
								 Global.playerCurrentAmount = Global.formatTwoPrize +
								 Global.playerCurrentAmount;
								 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
						Global.totalGameWinnings+=Global.formatTwoPrize;
						whoCalled = "human";
						Global.formatCalled = "Top Line";

					    if (!Global.isFullHouseDone)
						{
							PreaddMyLayout(2);
						}
					    else
					    {
						    Global.formatCalled = "Top Line";
						    // Formats won together with full house are paid without going through
						    // PreaddMyLayout.
						    startPayoutWithoutAnimation();
					    }
					}
				}
				if (!Global.isFullHouseDone)
				{
					return 0;
				}
			}
			else
			{
				mTopLineDone = false;
				whoCalled = "human";
				return 0;
			}
		}

		// Corners has no minimum-count gate.
		if ((format.equals("Corners") || Global.isFullHouseDone)
				&& Global.formatFour.equalsIgnoreCase("Corners"))
		{

			done = 0;

			int firstNumberIndex = 0, lastNumberIndex = 0, secondFirstNumberIndex = 0, secondLastNumberIndex = 0;

			// The corners are the first and last nonzero cells of rows 0 and 2. The backward scans
			// stop at column 1, and a row with no numbers leaves its indices at 0.
			for (int j = 0; j < 9; j++)
			{
				if (mChoosenTicket[0][j] != 0)
				{
					firstNumberIndex = j;
					break;
				}
			}
			for (int j = 8; j > 0; j--)
			{
				if (mChoosenTicket[0][j] != 0)
				{
					lastNumberIndex = j;
					break;
				}
			}
			for (int j = 0; j < 9; j++)
			{
				if (mChoosenTicket[2][j] != 0)
				{
					secondFirstNumberIndex = j;
					break;
				}
			}

			for (int j = 8; j > 0; j--)
			{
				if (mChoosenTicket[2][j] != 0)
				{
					secondLastNumberIndex = j;
					break;
				}
			}

			// All four corner cells must be marked. Otherwise nothing is paid, and before full
			// house the method returns.
			if (mChangingChoosenTicket[0][firstNumberIndex] == 0
					&& mChangingChoosenTicket[0][lastNumberIndex] == 0
					&& mChangingChoosenTicket[2][secondFirstNumberIndex] == 0
					&& mChangingChoosenTicket[2][secondLastNumberIndex] == 0)
			{
				mCornersDone = true;
				// rejected only when none of the four corners has been called out
				if ((!Global.calledOutNumbers.contains(mChoosenTicket[0][firstNumberIndex])
						|| mChoosenTicket[0][firstNumberIndex] == 0)
						&& (!Global.calledOutNumbers.contains(mChoosenTicket[0][lastNumberIndex])
						|| mChoosenTicket[0][lastNumberIndex] == 0)
						&& (!Global.calledOutNumbers.contains(mChoosenTicket[2][secondFirstNumberIndex])
						|| mChoosenTicket[2][secondFirstNumberIndex] == 0)
						&& (!Global.calledOutNumbers.contains(mChoosenTicket[2][secondLastNumberIndex])
						|| mChoosenTicket[2][secondLastNumberIndex] == 0))
				{
					done = 1;
					mCornersDone = false;
					whoCalled = "human";
				}

				if (done == 1)
				{
					return 0;
				}
				if (mCornersDone)
				{
					if (!Global.isCornersDone)
					{
						Global.isCornersDone = true;
						Global.playerCalledCorners = -1;
						mFormatNumberThree = 0;
						Global.playerWinningAmount[9] = Global.formatFourPrize +
								 Global.playerWinningAmount[9];
								 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
								 Global.playerCurrentAmount = Global.formatFourPrize +
								 Global.playerCurrentAmount;
								 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
						Global.totalGameWinnings+=Global.formatFourPrize;
						whoCalled = "human";
						Global.formatCalled = "Corners";

					    if (!Global.isFullHouseDone)
						{
							PreaddMyLayout(2);
						}
					    else
					    {
						    Global.formatCalled = "Corners";
						    startPayoutWithoutAnimation();
					    }
					}
				}
			}
			else
				whoCalled = "human";
			if (!Global.isFullHouseDone)
			{
				return 0;
			}
		}

		if ((format.equals("Bulls Eye") || Global.isFullHouseDone)
				&& Global.formatFour.equalsIgnoreCase("Bulls Eye"))
		{

			// This gate only sets whoCalled. It does not reject a call made within the first five
			// numbers.
			if (mNumberCount > 4)
			{
			}
			else
				whoCalled = "human";
			done = 0;
			int firstNumberIndex = 0, lastNumberIndex = 0, secondFirstNumberIndex = 0, secondLastNumberIndex = 0, rightMiddleNumberIndex = 0;
			int middleRowCount = 0;
			for (int j = 0; j < 9; j++)
			{
				if (mChoosenTicket[0][j] != 0)
				{
					firstNumberIndex = j;
					break;
				}
			}
			for (int j = 8; j > 0; j--)
			{
				if (mChoosenTicket[0][j] != 0)
				{
					lastNumberIndex = j;
					break;
				}
			}
			for (int j = 0; j < 9; j++)
			{
				if (mChoosenTicket[2][j] != 0)
				{
					secondFirstNumberIndex = j;
					break;
				}
			}

			for (int j = 8; j > 0; j--)
			{
				if (mChoosenTicket[2][j] != 0)
				{
					secondLastNumberIndex = j;
					break;
				}
			}
			// index of the third number in the middle row
			for (int j = 0; j < 9; j++)
			{
				if (mChoosenTicket[1][j] != 0)
				{
					middleRowCount = middleRowCount + 1;
				}
				if (middleRowCount == 3)
				{
					rightMiddleNumberIndex = j;
					break;
				}
			}
			// Bulls Eye adds the third number of the middle row to the four corners. If that row
			// holds fewer than three numbers, its index stays 0.
			if (mChangingChoosenTicket[0][firstNumberIndex] == 0
					&& mChangingChoosenTicket[0][lastNumberIndex] == 0
					&& mChangingChoosenTicket[2][secondFirstNumberIndex] == 0
					&& mChangingChoosenTicket[2][secondLastNumberIndex] == 0
					&& mChangingChoosenTicket[1][rightMiddleNumberIndex] == 0)
			{
				mBullsEyeDone = true;
				// rejected only when none of the five numbers has been called out
				if ((!Global.calledOutNumbers.contains(mChoosenTicket[0][firstNumberIndex])
						|| mChoosenTicket[0][firstNumberIndex] == 0)
						&& (!Global.calledOutNumbers.contains(mChoosenTicket[0][lastNumberIndex])
						|| mChoosenTicket[0][lastNumberIndex] == 0)
						&& (!Global.calledOutNumbers.contains(mChoosenTicket[2][secondFirstNumberIndex])
						|| mChoosenTicket[2][secondFirstNumberIndex] == 0)
						&& (!Global.calledOutNumbers.contains(mChoosenTicket[2][secondLastNumberIndex])
						|| mChoosenTicket[2][secondLastNumberIndex] == 0)
						&& (!Global.calledOutNumbers.contains(mChoosenTicket[1][rightMiddleNumberIndex])
						|| mChoosenTicket[1][rightMiddleNumberIndex] == 0))
				{
					done = 1;
					mBullsEyeDone = false;
					whoCalled = "human";
				}

				if (done == 1)
				{
					return 0;
				}
				if (mBullsEyeDone)
				{
					if (!Global.isBullsEyeDone)
					{
						Global.isBullsEyeDone = true;
						Global.playerCalledBullsEye = -1;
						mFormatNumberThree = 0;
						Global.playerWinningAmount[9] = Global.formatFourPrize +
								 Global.playerWinningAmount[9];
								 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
								 Global.playerCurrentAmount = Global.formatFourPrize +
								 Global.playerCurrentAmount;
								 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
						Global.totalGameWinnings+=Global.formatFourPrize;
						whoCalled = "human";
						Global.formatCalled = "Bulls Eye";

						if (!Global.isFullHouseDone)
						{
							PreaddMyLayout(2);
						}
					    else
					    {
						    Global.formatCalled = "Bulls Eye";
						    startPayoutWithoutAnimation();
					    }
					}
				}
			}
			else
				whoCalled = "human";
			if (!Global.isFullHouseDone)
			{
				return 0;
			}
		}

		if ((format.equals("Early Five") || Global.isFullHouseDone)
				&& Global.formatFour.equalsIgnoreCase("Early Five"))
		{

			int counted = 0;

			// This counts zero cells over all 27. For a ticket with 12 empty cells, 17 is reached
			// once five numbers are marked.
			for (int j = 0; j < 3; j++)
			{
				for (int k = 0; k < 9; k++)
				{
					if (mChangingChoosenTicket[j][k] == 0)
						counted = counted + 1;
				}
			}

			if (counted < 17)
			{
				whoCalled = "human";
				return 0;
			}
			else
			{
				done = 0;
				for (int j = 0; j < 3; j++)
				{
					for (int k = 0; k < 9; k++)
					{
						// Every marked number must be in calledOutNumbers. A single marked but
						// uncalled number rejects the whole call.
						if (mChoosenTicket[j][k] != 0
								&& mChangingChoosenTicket[j][k] == 0
								&& !Global.calledOutNumbers.contains(mChoosenTicket[j][k]))
						{
							done = 1;
							whoCalled = "human";
							break;
						}
					}
					if (done == 1)
					{
						break;
					}
				}
			}
			if (done == 1)
			{
				return 0;
			}

			if (!Global.isEarlyFiveDone)
			{
				Global.isEarlyFiveDone = true;
				Global.playerCalledEarlyFive = -1;
				mFormatNumberThree = 0;
				Global.playerWinningAmount[9] = Global.formatFourPrize +
						 Global.playerWinningAmount[9];
						 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
						 Global.playerCurrentAmount = Global.formatFourPrize +
						 Global.playerCurrentAmount;
						 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
				Global.totalGameWinnings+=Global.formatFourPrize;
				whoCalled = "human";
				Global.formatCalled = "Early Five";


				if (!Global.isFullHouseDone)
				{
					PreaddMyLayout(2);
				}
			    else
			    {
				    Global.formatCalled = "Early Five";
				    startPayoutWithoutAnimation();
			    }
				// This return sits inside the payout branch. An Early Five that was already paid
				// skips it, and no later block matches "Early Five", so the call ends at the final
				// return.
				if (!Global.isFullHouseDone)
				{
					return 0;
				}
			}
		}

		// Unlike Top Line, the Middle and Bottom Line checks stay active after full house. A
		// nonzero or uncalled cell returns at once, so later formats are not checked in that call.
		if ((format.equals("Middle Line") || Global.isFullHouseDone)
				&& (Global.formatTwo.equalsIgnoreCase("Middle Line") || Global.formatThree
						.equalsIgnoreCase("Middle Line")))
		{

			rowCount = 0;
			done = 0;

			for (int j = 0; j < 9; j++)
			{
				if (mChangingChoosenTicket[1][j] != 0)
				{
					done = 1;
					whoCalled = "human";
					break;
				}
				else
				{
					rowCount++;
				}
			}
			if (done == 1)
			{
				return 0;
			}
			else if (rowCount == 9)
			{
				mMiddleLineDone = true;
			}

			for (int j = 0; j < 9; j++)
			{
				if (mChoosenTicket[1][j] != 0)
				{
					if (!Global.calledOutNumbers.contains(mChoosenTicket[1][j]))
					{
						done = 1;
						mMiddleLineDone = false;
						whoCalled = "human";
						break;
					}
				}
			}
			if (done == 1)
			{
				return 0;
			}
			if (mMiddleLineDone)
			{
				if (!Global.isMiddleLineDone)
				{
					Global.isMiddleLineDone = true;
					Global.playerCalledMiddleLine = -1;
					mFormatNumberFour = 0;
					Global.playerWinningAmount[9] = Global.formatTwoPrize +
							 Global.playerWinningAmount[9];
							 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
							 Global.playerCurrentAmount = Global.formatTwoPrize +
							 Global.playerCurrentAmount;
							 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
					Global.totalGameWinnings+=Global.formatTwoPrize;
					whoCalled = "human";
					Global.formatCalled = "Middle Line";


					if (!Global.isFullHouseDone)
					{
						PreaddMyLayout(2);
					}
				    else
				    {
					    Global.formatCalled = "Middle Line";
					    startPayoutWithoutAnimation();
				    }
				}
			}
			if (!Global.isFullHouseDone)
			{
				return 0;
			}
		}

		if ((format.equals("Bottom Line") || Global.isFullHouseDone)
				&& (Global.formatTwo.equalsIgnoreCase("Bottom Line") || Global.formatThree
						.equalsIgnoreCase("Bottom Line")))
		{

			// This gate only clears mBottomLineDone. A fully marked row sets the flag true again
			// below, so a call made within the first five numbers is not rejected here.
			if ((mNumberCount > 4))
			{
			}
			else
			{
				mBottomLineDone = false;
			}
			rowCount = 0;
			done = 0;

			for (int j = 0; j < 9; j++)
			{
				if (mChangingChoosenTicket[2][j] != 0)
				{
					done = 1;
					whoCalled = "human";
					break;
				}
				else
				{
					rowCount++;
				}
			}
			if (done == 1)
			{
				return 0;
			}
			else if (rowCount == 9)
			{
				mBottomLineDone = true;
			}

			for (int j = 0; j < 9; j++)
			{
				if (mChoosenTicket[2][j] != 0)
				{
					if (!Global.calledOutNumbers.contains(mChoosenTicket[2][j]))
					{
						done = 1;
						mBottomLineDone = false;
						whoCalled = "human";
						break;
					}
				}
			}
			if (done == 1)
			{
				return 0;
			}
			if (mBottomLineDone)
			{
				if (!Global.isBottomLineDone)
				{
					Global.isBottomLineDone = true;
					Global.playerCalledBottomLine = -1;
					mFormatNumberFour = 0;
					Global.playerWinningAmount[9] = Global.formatTwoPrize +
							 Global.playerWinningAmount[9];
							 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
							 Global.playerCurrentAmount = Global.formatTwoPrize +
							 Global.playerCurrentAmount;
							 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
					Global.totalGameWinnings+=Global.formatTwoPrize;
					whoCalled = "human";
					Global.formatCalled = "Bottom Line";

				    if (!Global.isFullHouseDone)
					{
						PreaddMyLayout(2);
					}
				    else
				    {
					    Global.formatCalled = "Bottom Line";
					    startPayoutWithoutAnimation();
				    }
				}
			}
			if (!Global.isFullHouseDone)
			{
				return 0;
			}

		}

		if ((format.equals("Any Line") || (Global.isFullHouseDone))
				&& (Global.formatTwo.equalsIgnoreCase("Any Line") || Global.formatThree
						.equalsIgnoreCase("Any Line")))
		{

			// Rows are tried top to bottom. An incomplete row falls through to the next, and the
			// first complete row is paid. If Any Line was already paid, every row falls through.
			rowCount = 0;

			for (int j = 0; j < 9; j++)
			{
				if (mChangingChoosenTicket[0][j] != 0)
				{
					whoCalled = "human";
					break;
				}
				else
				{
					rowCount++;
				}
			}
			if (rowCount == 9)
			{
				mAnyLineDone = true;

				for (int j = 0; j < 9; j++)
				{
					if (!Global.calledOutNumbers.contains(mChoosenTicket[0][j]))

					{
						if (mChoosenTicket[0][j] != 0)
						{
							mAnyLineDone = false;
							whoCalled = "human";
							break;
						}
					}
				}
				if (mAnyLineDone)
				{
					if (!Global.isAnyLineDone)
					{
						Global.isAnyLineDone = true;
						mFormatNumberTwo = 0;
						Global.playerWinningAmount[9] = Global.formatTwoPrize +
								 Global.playerWinningAmount[9];
								 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
								 Global.playerCurrentAmount = Global.formatTwoPrize +
								 Global.playerCurrentAmount;
								 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
						Global.totalGameWinnings+=Global.formatTwoPrize;
						whoCalled = "human";
						Global.formatCalled = "Any Line";


					    if (!Global.isFullHouseDone)
						{
							PreaddMyLayout(2);
							// Paying Any Line also greys out and disables the format-three button
							// on both tickets.
							formatThreeButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
							formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
							formatThreeButton.setTextColor(Color.WHITE);
							formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
							formatThreeButton.setEnabled(false);
							formatThreeButtonSecondTicket.setEnabled(false);
						}
					    else
					    {
						    Global.formatCalled = "Any Line";
						    startPayoutWithoutAnimation();
					    }
					    if (!Global.isFullHouseDone)
					    {
					    	return 0;
					    }
					}
				}
			}
			rowCount = 0;
			for (int j = 0; j < 9; j++)
			{
				if (mChangingChoosenTicket[1][j] != 0)
				{
					whoCalled = "human";
					break;
				}
				else
				{
					rowCount++;
				}
			}
			if (rowCount == 9)
			{
				mAnyLineDone = true;

				for (int j = 0; j < 9; j++)
				{
					if (!Global.calledOutNumbers.contains(mChoosenTicket[1][j]))

					{
						if (mChoosenTicket[1][j] != 0)
						{
							mAnyLineDone = false;
							whoCalled = "human";
							break;
						}
					}
				}
				if (mAnyLineDone)
				{
					if (!Global.isAnyLineDone)
					{
						Global.isAnyLineDone = true;
						mFormatNumberFour = 0;
						Global.playerWinningAmount[9] = Global.formatTwoPrize +
								 Global.playerWinningAmount[9];
								 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
								 Global.playerCurrentAmount = Global.formatTwoPrize +
								 Global.playerCurrentAmount;
								 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
						Global.totalGameWinnings+=Global.formatTwoPrize;
						whoCalled = "human";
						Global.formatCalled = "Any Line";

					    if (!Global.isFullHouseDone)
						{
							PreaddMyLayout(2);
							formatThreeButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
							formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
							formatThreeButton.setTextColor(Color.WHITE);
							formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
							formatThreeButton.setEnabled(false);
							formatThreeButtonSecondTicket.setEnabled(false);
						}
					    else
					    {
						    Global.formatCalled = "Any Line";
						    startPayoutWithoutAnimation();
					    }
					    if (!Global.isFullHouseDone)
					    {
					    	return 0;
					    }
					}
				}
			}

			rowCount = 0;
			for (int j = 0; j < 9; j++)
			{
				if (mChangingChoosenTicket[2][j] != 0)
				{
					whoCalled = "human";
					break;
				}
				else
				{
					rowCount++;
				}
			}
			if (rowCount == 9)
			{
				mAnyLineDone = true;

				for (int j = 0; j < 9; j++)
				{
					if (!Global.calledOutNumbers.contains(mChoosenTicket[2][j]))

					{
						if (mChoosenTicket[2][j] != 0)
						{
							mAnyLineDone = false;
							whoCalled = "human";
							break;
						}
					}
				}
				if (mAnyLineDone)
				{
					if (!Global.isAnyLineDone)
					{
						Global.isAnyLineDone = true;
						Global.playerCalledAnyLine = -1;
						mFormatNumberFour = 0;
						Global.playerWinningAmount[9] = Global.formatTwoPrize +
								 Global.playerWinningAmount[9];
								 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
								 Global.playerCurrentAmount = Global.formatTwoPrize +
								 Global.playerCurrentAmount;
								 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
						Global.totalGameWinnings+=Global.formatTwoPrize;
						whoCalled = "human";
						Global.formatCalled = "Any Line";

					    if (!Global.isFullHouseDone)
						{
							PreaddMyLayout(2);
							formatThreeButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
							formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
							formatThreeButton.setTextColor(Color.WHITE);
							formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
							formatThreeButton.setEnabled(false);
							formatThreeButtonSecondTicket.setEnabled(false);
						}
					    else
					    {
						    Global.formatCalled = "Any Line";
						    startPayoutWithoutAnimation();
					    }
					    if (!Global.isFullHouseDone)
					    {
					    	return 0;
					    }

					}
				}
			}

		}

		if ((format.equals("Any Two Lines") || (Global.isFullHouseDone))
				&& (Global.formatTwo.equalsIgnoreCase("Any Two Lines") || Global.formatThree
						.equalsIgnoreCase("Any Two Lines")))
		{

			// This counts fully marked, fully called rows. Two or three such rows pay the prize
			// once.
			int linesCompete = 0;
			rowCount = 0;

			for (int j = 0; j < 9; j++)
			{
				if (mChangingChoosenTicket[0][j] != 0)
				{
					whoCalled = "human";
					break;
				}
				else
				{
					rowCount++;
				}
			}
			if (rowCount == 9)
			{
				// mAnyTwoLinesDone is reused for each row. Only linesCompete carries the result.
				mAnyTwoLinesDone = true;

				for (int j = 0; j < 9; j++)
				{
					if (!Global.calledOutNumbers.contains(mChoosenTicket[0][j]))

					{
						if (mChoosenTicket[0][j] != 0)
						{
							mAnyTwoLinesDone = false;
							break;
						}
					}
				}
				if (mAnyTwoLinesDone)
				{
					mFormatNumberTwo = 0;
					linesCompete = linesCompete + 1;
				}
			}

			rowCount = 0;
			for (int j = 0; j < 9; j++)
			{
				if (mChangingChoosenTicket[1][j] != 0)
				{
					whoCalled = "human";
					break;
				}
				else
				{
					rowCount++;
				}
			}
			if (rowCount == 9)
			{
				mAnyTwoLinesDone = true;

				for (int j = 0; j < 9; j++)
				{
					if (!Global.calledOutNumbers.contains(mChoosenTicket[1][j]))

					{
						if (mChoosenTicket[1][j] != 0)
						{
							mAnyTwoLinesDone = false;
							whoCalled = "human";
							break;
						}
					}
				}
				if (mAnyTwoLinesDone)
				{

					mFormatNumberFour = 0;
					linesCompete = linesCompete + 1;
				}
			}

			rowCount = 0;
			for (int j = 0; j < 9; j++)
			{
				if (mChangingChoosenTicket[2][j] != 0)
				{
					break;
				}
				else
				{
					rowCount++;
				}
			}
			if (rowCount == 9)
			{
				mAnyTwoLinesDone = true;

				for (int j = 0; j < 9; j++)
				{
					if (!Global.calledOutNumbers.contains(mChoosenTicket[2][j]))

					{
						if (mChoosenTicket[2][j] != 0)
						{
							mAnyTwoLinesDone = false;
							whoCalled = "human";
							break;
						}
					}
				}
				if (mAnyTwoLinesDone)
				{

					mFormatNumberFour = 0;
					linesCompete = linesCompete + 1;
				}
			}

			if (linesCompete == 2 || linesCompete == 3)
			{
				if (!Global.isAnyTwoLinesDone)
				{
					Global.isAnyTwoLinesDone = true;
					Global.playerWinningAmount[9] = Global.formatTwoPrize +
							 Global.playerWinningAmount[9];
							 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
							 Global.playerCurrentAmount = Global.formatTwoPrize +
							 Global.playerCurrentAmount;
							 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
					Global.totalGameWinnings+=Global.formatTwoPrize;
					Global.playerCalledAnyTwoLines = -1;
					whoCalled = "human";
					Global.formatCalled = "Any Two Lines";


				    if (!Global.isFullHouseDone)
					{
						PreaddMyLayout(2);
					}
				    else
				    {
					    Global.formatCalled = "Any Two Lines";
					    startPayoutWithoutAnimation();
				    }
				}
				else whoCalled = "human";
			}
			else whoCalled = "human";
		}
		return 0;
	}

}
