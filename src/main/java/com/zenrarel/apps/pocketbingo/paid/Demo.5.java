package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public class Demo extends Activity
{

	private int mChoosenTicket[][];

	private int mNumberCount = 0;

	private int mFormatNumberOne, mFormatNumberTwo, mFormatNumberThree, mFormatNumberFour;

	private boolean mFullHouseDone;

	private boolean mTopLineDone;

	private boolean mMiddleLineDone;

	private boolean mBottomLineDone;

	private boolean mAnyLineDone;

	private boolean mAnyTwoLinesDone;

	private boolean mCornersDone;

	private boolean mBullsEyeDone;

	private String whoCalled;

	/**
	 * Each is* array is indexed by computer player. Once an entry turns true, the nearing notice
	 * and signal for that player and format are not shown again.
	 */
	private boolean[] isFullHouseNear;

	private boolean[] isTopLineNear;

	private boolean[] isMiddleLineNear;

	private boolean[] isBottomLineNear;

	private boolean[] isCornersNear;

	private boolean[] isBullsEyeNear;

	private boolean[] isEarlyFiveNear;

	private boolean[] isAnyLineNear;

	private boolean[] isAnyTwoLinesNear;

	private String nearingFormat;

	/**
	 * There is one signal view per player index 0 to 8. The switches below show nothing for a
	 * higher index.
	 */
	ImageView signalOne, signalTwo, signalThree, signalFour, signalFive, signalSix, signalSeven, signalEight, signalNine;

	private boolean disableBackButton = false;

	/**
	 * This is a field rather than a local, so after computerCallout returns it holds the index of
	 * the player handled last.
	 */
	private int player;

	/**
	 * checks every computer player for the given format, flags players that are close to it and awards the first one that completed it
	 */
	private final int computerCallout(String formatName)
	{
		// Always returns 0. Players are visited in index order and every award returns at once, so
		// at most one player wins a format per call and the lower index wins a tie.
		int flag = 0;
		// A cell counts as marked when changingComputerTicket holds 0 there. computerTicket is
		// what gets checked against calledOutNumbers, and blank cells are 0 in both arrays.
		int count;
		int topLineCount = 0;
		int i;
		int j, k;
		for (player = 0; player < Global.numberOfPlayers; player++)
		{
			boolean nextPlayer = false;
			// one line
			if (formatName.equals("Top Line"))
			{
				flag = 0;
				topLineCount = 0;
				if (!isTopLineNear[player])
				{
					// The zero count mixes blank cells with marked numbers. With four blanks in
					// the row, 7 means three of its five numbers are marked.
					for (i = 0; i < 9; i++)
					{
						if (Global.changingComputerTicket[player][0][i] == 0)
						{
							topLineCount++;
						}
					}
					if (topLineCount >= 7)
					{
						nearingFormat = "Top Line";
						updateChatWindow(3);
						isTopLineNear[player] = true;
						switch (player)
						{
							case 0:
								signalOne.setVisibility(View.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(View.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(View.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(View.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(View.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(View.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(View.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(View.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(View.VISIBLE);
								break;
						}
					}
				}


				for (i = 0; i < 9; i++)
				{
					if (Global.changingComputerTicket[player][0][i] != 0)
					{
						nextPlayer = true;
						break;
					}
				}
				if (!nextPlayer)
				{
					mTopLineDone = true;
					// While mNumberCount is 4 or less, or once the top line is already taken,
					// uncalled marks are not checked here.
					for (i = 0; i < 9; i++)
					{
						// check if numbers in ticket are called out
						if (Global.calledOutNumbers.contains(Global.computerTicket[player][0][i])
								|| Global.computerTicket[player][0][i] == 0 || mNumberCount <= 4 || Global.isTopLineDone)
						{
							continue;
						}
						// A marked number was never called. The bot's claim is recorded in
						// whoCalled and formatCalled, while flag keeps the award below from
						// running.
						flag = 1;
						mTopLineDone = false;
						whoCalled = "bot";
						disableBackButton = true;
						Global.formatCalled = "Top Line";
						break;
					}
					// award the format if the line is valid
					if (flag != 1 && mTopLineDone && !Global.isTopLineDone)
					{
						Global.isTopLineDone = true;
						Global.playerCalledTopLine = player;
						mFormatNumberTwo = 0;
						// 20 percent of the kitty, e.g. 50.0 for a kitty of 250.0.
						Global.playerWinningAmount[player] += 2.0F * Global.totalKitty / 10.0F;
						whoCalled = "bot";
						Global.formatCalled = "Top Line";
						PreaddMyLayout(2);
						return 0;
					}
				}



			}
			else if (formatName.equals("Corners"))
			{
				flag = 0;
				int num1 = 0, num2 = 0, num3 = 0, num4 = 0;
				for (i = 0; i < 9; i++)
				{
					if (Global.computerTicket[player][0][i] != 0)
					{
						num1 = i;
						break;
					}
				}
				// The scan stops before index 0, so num2 stays 0 when no number sits in columns 8
				// down to 1. The same holds for num4 below.
				for (i = 8; i > 0; i--)
				{
					if (Global.computerTicket[player][0][i] != 0)
					{
						num2 = i;
						break;
					}
				}
				for (i = 0; i < 9; i++)
				{
					if (Global.computerTicket[player][2][i] != 0)
					{
						num3 = i;
						break;
					}
				}
				for (i = 8; i > 0; i--)
				{
					if (Global.computerTicket[player][2][i] != 0)
					{
						num4 = i;
						break;
					}
				}
				if (!isCornersNear[player])
				{
					int cornersCount = 0;
					// The corners are the first and last numbers of the top and bottom rows. Two
					// or more of them at 0 triggers the nearing notice.
					if (Global.changingComputerTicket[player][0][num1] == 0)
					{
						cornersCount++;
					}
					if (Global.changingComputerTicket[player][0][num2] == 0)
					{
						cornersCount++;
					}
					if (Global.changingComputerTicket[player][2][num3] == 0)
					{
						cornersCount++;
					}
					if (Global.changingComputerTicket[player][2][num4] == 0)
					{
						cornersCount++;
					}
					if (cornersCount >= 2)
					{
						nearingFormat = "Corners";
						updateChatWindow(3);
						isCornersNear[player] = true;
						switch (player)
						{
							case 0:
								signalOne.setVisibility(View.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(View.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(View.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(View.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(View.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(View.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(View.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(View.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(View.VISIBLE);
								break;
						}
					}
				}

				// stop as soon as a corner is still unmarked
				if (Global.changingComputerTicket[player][0][num1] != 0 || Global.changingComputerTicket[player][0][num2] != 0
						|| Global.changingComputerTicket[player][2][num3] != 0 || Global.changingComputerTicket[player][2][num4] != 0)
				{
					// Returning here ends the whole call, so players after this one are not
					// checked for Corners in this call.
					mCornersDone = true;
					return 0;
				}
				if (!nextPlayer)
				{
					if ((!Global.calledOutNumbers.contains(Global.computerTicket[player][0][num1]) || Global.computerTicket[player][0][num1] == 0)
							&& (!Global.calledOutNumbers.contains(Global.computerTicket[player][0][num2]) || Global.computerTicket[player][0][num2] == 0)
							&& (!Global.calledOutNumbers.contains(Global.computerTicket[player][2][num3]) || Global.computerTicket[player][2][num3] == 0)
							&& (!Global.calledOutNumbers.contains(Global.computerTicket[player][2][num4]) || Global.computerTicket[player][2][num4] == 0)
							&& !Global.isCornersDone)
					{
						// flag = 1 keeps the award below from running.
						flag = 1;
						mCornersDone = false;
						whoCalled = "bot";
						disableBackButton = true;
						Global.formatCalled = "Corners";
					}
					if (flag != 1 && mCornersDone && !Global.isCornersDone)
					{
						Global.isCornersDone = true;
						Global.playerCalledCorners = player;
						mFormatNumberThree = 0;
						// 10 percent of the kitty, e.g. 25.0 for a kitty of 250.0.
						Global.playerWinningAmount[player] += Global.totalKitty / 10.0F;
						whoCalled = "bot";
						Global.formatCalled = "Corners";
						PreaddMyLayout(2);
						return 0;
					}
				}
			}

			else if (formatName.equals("Bulls Eye"))
			{
				flag = 0;
				int center = 0;
				int num1 = 0, num2 = 0, num3 = 0, num4 = 0;
				for (i = 0; i < 9; i++)
				{
					if (Global.computerTicket[player][0][i] != 0)
					{
						num1 = i;
						break;
					}
				}
				for (i = 8; i > 0; i--)
				{
					if (Global.computerTicket[player][0][i] != 0)
					{
						num2 = i;
						break;
					}
				}
				for (i = 0; i < 9; i++)
				{
					if (Global.computerTicket[player][2][i] != 0)
					{
						num3 = i;
						break;
					}
				}
				for (i = 8; i > 0; i--)
				{
					if (Global.computerTicket[player][2][i] != 0)
					{
						num4 = i;
						break;
					}
				}
				// the centre cell is the third number of the middle row
				int cellNum = 0;
				// center comes from mChoosenTicket and is then used as a column in each player's
				// middle row. It stays 0 when that row has fewer than three numbers.
				for (i = 0; i < 9; i++)
				{
					if (mChoosenTicket[1][i] != 0)
					{
						cellNum++;
					}
					if (cellNum == 3)
					{
						center = i;
						break;
					}
				}
				if (!isBullsEyeNear[player])
				{
					int bullsEyeCount = 0;
					if (Global.changingComputerTicket[player][0][num1] == 0)
					{
						bullsEyeCount++;
					}
					if (Global.changingComputerTicket[player][0][num2] == 0)
					{
						bullsEyeCount++;
					}
					if (Global.changingComputerTicket[player][2][num3] == 0)
					{
						bullsEyeCount++;
					}
					if (Global.changingComputerTicket[player][2][num4] == 0)
					{
						bullsEyeCount++;
					}
					// Only the four corners are counted here, not the centre. Three of them at 0
					// triggers the notice.
					if (bullsEyeCount >= 3)
					{
						nearingFormat = "Bulls Eye";
						updateChatWindow(3);
						isBullsEyeNear[player] = true;
						switch (player)
						{
							case 0:
								signalOne.setVisibility(View.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(View.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(View.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(View.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(View.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(View.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(View.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(View.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(View.VISIBLE);
								break;
						}
					}
				}

				// to check if player has all the corners and the centre box number
				if (Global.changingComputerTicket[player][0][num1] != 0 || Global.changingComputerTicket[player][0][num2] != 0
						|| Global.changingComputerTicket[player][2][num3] != 0
						|| Global.changingComputerTicket[player][2][num4] != 0 && Global.changingComputerTicket[player][1][center] == 0)
				{
					// && binds tighter than ||, so the centre cell is tested only together with
					// the fourth corner. Any of the first three corners still unmarked returns
					// here and ends the whole call.
					mBullsEyeDone = true;
					return 0;
				}
				if (!nextPlayer)
				{
					if ((!Global.calledOutNumbers.contains(Global.computerTicket[player][0][num1]) || Global.computerTicket[player][0][num1] == 0)
							&& (!Global.calledOutNumbers.contains(Global.computerTicket[player][0][num2]) || Global.computerTicket[player][0][num2] == 0)
							&& (!Global.calledOutNumbers.contains(Global.computerTicket[player][2][num3]) || Global.computerTicket[player][2][num3] == 0)
							&& (!Global.calledOutNumbers.contains(Global.computerTicket[player][2][num4]) || Global.computerTicket[player][2][num4] == 0)
							&& (!Global.calledOutNumbers.contains(Global.computerTicket[player][1][center]) || Global.computerTicket[player][1][center] == 0)
							&& !Global.isBullsEyeDone)
					{
						flag = 1;
						mBullsEyeDone = false;
						whoCalled = "bot";
						disableBackButton = true;
						Global.formatCalled = "Bulls Eye";
					}
					if (flag != 1 && mBullsEyeDone && !Global.isBullsEyeDone)
					{
						Global.isBullsEyeDone = true;
						Global.playerCalledBullsEye = player;
						mFormatNumberThree = 0;
						Global.playerWinningAmount[player] += Global.totalKitty / 10.0F;
						whoCalled = "bot";
						Global.formatCalled = "Bulls Eye";
						PreaddMyLayout(2);
						return 0;
					}
				}
			}

			// half line
			else if (formatName.equals("Early Five"))
			{
				// This counts zero cells over all 27 cells. With twelve blanks on the ticket, 15
				// means three numbers are marked and 17 means five.
				int earlyFiveCount = 0;
				for (i = 0; i < 3; i++)
				{
					for (j = 0; j < 9; j++)
					{
						if (Global.changingComputerTicket[player][i][j] == 0)
						{
							earlyFiveCount++;
						}
					}
				}
				if (!isEarlyFiveNear[player])
				{
					if (earlyFiveCount >= 15)
					{
						nearingFormat = "Early Five";
						updateChatWindow(3);
						isEarlyFiveNear[player] = true;
						switch (player)
						{
							case 0:
								signalOne.setVisibility(View.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(View.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(View.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(View.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(View.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(View.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(View.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(View.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(View.VISIBLE);
								break;
						}
					}
				}

				if (earlyFiveCount >= 17)
				{
					for (i = 0; i < 3; i++)
					{
						for (j = 0; j < 9; j++)
						{
							// a marked number that has not been called out
							if (Global.computerTicket[player][i][j] != 0
									&& Global.changingComputerTicket[player][i][j] == 0
									&& Global.calledOutNumbers.contains(Global.computerTicket[player][i][j]) == false
									&& !Global.isEarlyFiveDone)

							{
								// One marked number that was never called ends the whole call
								// without an award, and isEarlyFiveDone stays false.
								whoCalled = "bot";
								Global.formatCalled = "Early Five";
								System.out.println("player no in computercallout() in FAILURE--------------------->" + player);
								return 0;
							}
						}
					}

					if (!Global.isEarlyFiveDone)
					{
						Global.isEarlyFiveDone = true;
						Global.playerCalledEarlyFive = player;
						mFormatNumberThree = 0;
						// Early Five pays the fixed formatFourPrize rather than a share of the
						// kitty.
						Global.playerWinningAmount[player] += Global.formatFourPrize;
						whoCalled = "bot";
						Global.formatCalled = "Early Five";
						disableBackButton = true;
						PreaddMyLayout(2);
						return 0;
					}
				}
			}
			else if (formatName.equals("Middle Line"))
			{
				flag = 0;
				topLineCount = 0;
				if (!isMiddleLineNear[player])
				{
					for (i = 0; i < 9; i++)
					{
						if (Global.changingComputerTicket[player][1][i] == 0)
						{
							topLineCount++;
						}
					}
					if (topLineCount >= 7)
					{
						nearingFormat = "Middle Line";
						updateChatWindow(3);
						isMiddleLineNear[player] = true;
						switch (player)
						{
							case 0:
								signalOne.setVisibility(View.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(View.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(View.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(View.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(View.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(View.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(View.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(View.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(View.VISIBLE);
								break;
						}
					}
				}

				for (i = 0; i < 9; i++)
				{
					if (Global.changingComputerTicket[player][1][i] != 0)
					{
						nextPlayer = true;
						break;
					}
				}
				if (!nextPlayer)
				{
					mMiddleLineDone = true;
					for (i = 0; i < 9; i++)
					{
						// check if numbers in ticket are called out
						if (Global.calledOutNumbers.contains(Global.computerTicket[player][1][i])
								|| Global.computerTicket[player][1][i] == 0 || Global.isMiddleLineDone)
						{
							continue;
						}
						flag = 1;
						mMiddleLineDone = false;
						whoCalled = "bot";
						disableBackButton = true;
						Global.formatCalled = "Middle Line";
						break;
					}
					// award the format if the line is valid
					if (flag != 1 && mMiddleLineDone && !Global.isMiddleLineDone)
					{
						Global.isMiddleLineDone = true;
						Global.playerCalledMiddleLine = player;
						mFormatNumberFour = 0;
						Global.playerWinningAmount[player] += 2.0F * Global.totalKitty / 10.0F;
						whoCalled = "bot";
						Global.formatCalled = "Middle Line";
						PreaddMyLayout(2);
						return 0;
					}
				}
			}
			else if (formatName.equals("Bottom Line"))
			{
				flag = 0;
				topLineCount = 0;
				if (!isBottomLineNear[player])
				{
					for (i = 0; i < 9; i++)
					{
						if (Global.changingComputerTicket[player][2][i] == 0)
						{
							topLineCount++;
						}
					}
					if (topLineCount >= 7)
					{
						nearingFormat = "Bottom Line";
						updateChatWindow(3);
						isBottomLineNear[player] = true;
						switch (player)
						{
							case 0:
								signalOne.setVisibility(View.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(View.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(View.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(View.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(View.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(View.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(View.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(View.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(View.VISIBLE);
								break;
						}
					}
				}

				for (i = 0; i < 9; i++)
				{
					if (Global.changingComputerTicket[player][2][i] != 0)
					{
						nextPlayer = true;
						break;
					}
				}
				if (!nextPlayer)
				{
					mBottomLineDone = true;
					for (i = 0; i < 9; i++)
					{
						// check if numbers in ticket are called out
						if (Global.calledOutNumbers.contains(Global.computerTicket[player][2][i])
								|| Global.computerTicket[player][2][i] == 0 || Global.isBottomLineDone)
						{
							continue;
						}
						flag = 1;
						mBottomLineDone = false;
						whoCalled = "bot";
						Global.formatCalled = "Bottom Line";
						break;
					}
					// award the format if the line is valid
					if (flag != 1 && mBottomLineDone && !Global.isBottomLineDone)
					{
						Global.isBottomLineDone = true;
						Global.playerCalledBottomLine = player;
						mFormatNumberFour = 0;
						Global.playerWinningAmount[player] += 2.0F * Global.totalKitty / 10.0F;
						whoCalled = "bot";
						Global.formatCalled = "Bottom Line";
						PreaddMyLayout(2);
						return 0;
					}
				}
			}
			else if (formatName.equals("Any Line"))
			{
				if (!isAnyLineNear[player])
				{
					int anyLineCount = 0;
					for (i = 0; i < 3; i++)
					{
						anyLineCount = 0;
						for (j = 0; j < 9; j++)
						{
							if (Global.changingComputerTicket[player][i][j] == 0)
							{
								anyLineCount++;
							}
						}
						if (anyLineCount >= 7)
						{
							break;
						}
					}
					// After the loop, anyLineCount holds the count of the first row that reached
					// 7, or the bottom row's count when none did.
					if (anyLineCount >= 7)
					{
						nearingFormat = "Any Line";
						updateChatWindow(3);
						isAnyLineNear[player] = true;
						switch (player)
						{
							case 0:
								signalOne.setVisibility(View.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(View.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(View.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(View.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(View.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(View.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(View.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(View.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(View.VISIBLE);
								break;
						}
					}
				}
				count = 0;
				flag = 0;
				// The loop stops at the first nonzero cell, so count reaches 9 only when the whole
				// row is marked.
				for (i = 0; i < 9 && Global.changingComputerTicket[player][0][i] == 0; i++)
				{
					count++;
				}
				if (count == 9)
				{
					mAnyLineDone = true;
					for (k = 0; k < 9; k++)
					{
						if (Global.calledOutNumbers.contains(Global.computerTicket[player][0][k])
								|| Global.computerTicket[player][0][k] == 0 || Global.isAnyLineDone)
						{
							continue;
						}
						mAnyLineDone = false;
						nextPlayer = true;
						whoCalled = "bot";
						Global.formatCalled = "Any Line";
						break;
					}
					if (nextPlayer)
					{
						// This skips the player's remaining rows once one fully marked row holds
						// an uncalled number.
						continue;
					}
					if (mAnyLineDone && !Global.isAnyLineDone)
					{
						Global.isAnyLineDone = true;
						Global.playerCalledAnyLine = player;
						mFormatNumberTwo = 0;
						Global.playerWinningAmount[player] += 2.0F * Global.totalKitty / 10.0F;
						whoCalled = "bot";
						Global.formatCalled = "Any Line";
						PreaddMyLayout(2);
						return 0;
					}
				}

				count = 0;
				flag = 0;
				for (i = 0; i < 9 && Global.changingComputerTicket[player][1][i] == 0; i++)
				{
					count++;
				}
				if (count == 9)
				{
					mAnyLineDone = true;
					for (i = 0; i < 9; i++)
					{
						if (Global.calledOutNumbers.contains(Global.computerTicket[player][1][i])
								|| Global.computerTicket[player][1][i] == 0 || Global.isAnyLineDone)
						{
							continue;
						}
						flag = 1;
						mAnyLineDone = false;
						nextPlayer = true;
						whoCalled = "bot";
						Global.formatCalled = "Any Line";
						break;
					}
					if (nextPlayer)
					{
						continue;
					}
					if (mAnyLineDone && !Global.isAnyLineDone)
					{
						Global.isAnyLineDone = true;
						Global.playerCalledAnyLine = player;
						mFormatNumberFour = 0;
						Global.playerWinningAmount[player] += 2.0F * Global.totalKitty / 10.0F;
						whoCalled = "bot";
						Global.formatCalled = "Any Line";
						PreaddMyLayout(2);
						return 0;
					}
				}

				count = 0;
				flag = 0;
				for (i = 0; i < 9 && Global.changingComputerTicket[player][2][i] == 0; i++)
				{
					count++;
				}
				if (count == 9)
				{
					mAnyLineDone = true;
					for (int anyLineTicketCount = 0; anyLineTicketCount < 9; anyLineTicketCount++)
					{
						if (Global.calledOutNumbers.contains(Global.computerTicket[player][2][anyLineTicketCount])
								|| Global.computerTicket[player][2][anyLineTicketCount] == 0 || Global.isAnyLineDone)
						{
							continue;
						}
						flag = 1;
						mAnyLineDone = false;
						nextPlayer = true;
						whoCalled = "bot";
						Global.formatCalled = "Any Line";
						break;
					}
					// The bottom row has no continue, so nextPlayer is tested here instead.
					if (!nextPlayer && mAnyLineDone && !Global.isAnyLineDone)
					{
						Global.isAnyLineDone = true;
						Global.playerCalledAnyLine = player;
						mFormatNumberFour = 0;
						Global.playerWinningAmount[player] += 2.0F * Global.totalKitty / 10.0F;
						whoCalled = "bot";
						Global.formatCalled = "Any Line";
						PreaddMyLayout(2);
						return 0;
					}
				}

			}
			else if (formatName.equals("Any Two Lines"))
			{
				{
					int anyTwoLines = 0;
					if (!isAnyTwoLinesNear[player])
					{
						int anyTwoLinesCount1 = 0;
						for (i = 0; i < 3; i++)
						{
							anyTwoLinesCount1 = 0;
							for (j = 0; j < 9; j++)
							{
								if (Global.changingComputerTicket[player][i][j] == 0)
								{
									anyTwoLinesCount1++;
								}
							}

							// Eight zero cells leave at most one cell of this row unmarked.
							if (anyTwoLinesCount1 >= 8)
							{
								anyTwoLines++;
							}
						}
						if (anyTwoLines >= 2)
						{
							nearingFormat = "Any Two Lines";
							updateChatWindow(3);
							isAnyTwoLinesNear[player] = true;
							switch (player)
							{
								case 0:
									signalOne.setVisibility(View.VISIBLE);
									break;
								case 1:
									signalTwo.setVisibility(View.VISIBLE);
									break;
								case 2:
									signalThree.setVisibility(View.VISIBLE);
									break;
								case 3:
									signalFour.setVisibility(View.VISIBLE);
									break;
								case 4:
									signalFive.setVisibility(View.VISIBLE);
									break;
								case 5:
									signalSix.setVisibility(View.VISIBLE);
									break;
								case 6:
									signalSeven.setVisibility(View.VISIBLE);
									break;
								case 7:
									signalEight.setVisibility(View.VISIBLE);
									break;
								case 8:
									signalNine.setVisibility(View.VISIBLE);
									break;
							}
						}
					}

					// completedLines counts only fully marked rows whose numbers were all called.
					// flag reflects the bottom row alone.
					int completedLines = 0;
					count = 0;
					for (i = 0; i < 9 && Global.changingComputerTicket[player][0][i] == 0; i++)
					{
						count++;
					}
					if (count == 9)
					{
						mAnyTwoLinesDone = true;
						for (int col = 0; col < 9; col++)
						{
							if (!Global.calledOutNumbers.contains(Global.computerTicket[player][0][col])
									&& Global.computerTicket[player][0][col] != 0)
							{
								mAnyTwoLinesDone = false;
							}
						}
						if (mAnyTwoLinesDone)
						{

							mFormatNumberTwo = 0;
							completedLines += 1;
						}
					}
					count = 0;
					for (i = 0; i < 9 && Global.changingComputerTicket[player][1][i] == 0; i++)
					{
						count++;
					}
					if (count == 9)
					{
						mAnyTwoLinesDone = true;
						for (int underlineCount = 0; underlineCount < 9; underlineCount++)
						{
							if (!Global.calledOutNumbers.contains(Global.computerTicket[player][1][underlineCount])
									&& Global.computerTicket[player][1][underlineCount] != 0)
							{
								mAnyTwoLinesDone = false;
							}
						}
						if (mAnyTwoLinesDone)
						{

							completedLines += 1;
						}
					}

					count = 0;
					flag = 0;
					for (i = 0; i < 9 && Global.changingComputerTicket[player][2][i] == 0; i++)
					{
						count++;
					}
					if (count == 9)
					{
						mAnyTwoLinesDone = true;
						for (int anyTwoLineCount = 0; anyTwoLineCount < 9; anyTwoLineCount++)
						{
							if (!Global.calledOutNumbers.contains(Global.computerTicket[player][2][anyTwoLineCount])
									&& Global.computerTicket[player][2][anyTwoLineCount] != 0)
							{
								flag = 1;
								mAnyTwoLinesDone = false;
							}
						}
						if (mAnyTwoLinesDone)
						{

							{
								mFormatNumberFour = 0;
								completedLines += 1;
							}
						}
					}
					if ((completedLines == 2 || completedLines == 3) && !Global.isAnyTwoLinesDone)
					{
						Global.isAnyTwoLinesDone = true;
						if (flag == 0)
						{

							Global.playerWinningAmount[player] += 2.0F * Global.totalKitty / 10.0F;
							Global.playerCalledAnyTwoLines = player;
							whoCalled = "bot";
							Global.formatCalled = "Any Two Lines";
							PreaddMyLayout(2);
							return 0;
						}
						if (!Global.isAnyTwoLinesDone)
						{
							mAnyTwoLinesDone = false;
							whoCalled = "bot";
							Global.formatCalled = "Any Two Lines";
						}
					}
				}
			}
			else if (formatName.equals("Full House"))
			{
				int fullHouseCount = 0;
				if (!isFullHouseNear[player])
				{
					for (i = 0; i < 3; i++)
					{
						for (j = 0; j < 9; j++)
						{
							if (Global.changingComputerTicket[player][i][j] == 0)
							{
								fullHouseCount++;
							}
						}
					}
					// With twelve blanks on the ticket, 25 zero cells leave two numbers unmarked.
					if (fullHouseCount >= 25)
					{
						isFullHouseNear[player] = true;
						updateChatWindow(3);
						nearingFormat = "Full House";
						switch (player)
						{
							case 0:
								signalOne.setVisibility(View.VISIBLE);
								break;
							case 1:
								signalTwo.setVisibility(View.VISIBLE);
								break;
							case 2:
								signalThree.setVisibility(View.VISIBLE);
								break;
							case 3:
								signalFour.setVisibility(View.VISIBLE);
								break;
							case 4:
								signalFive.setVisibility(View.VISIBLE);
								break;
							case 5:
								signalSix.setVisibility(View.VISIBLE);
								break;
							case 6:
								signalSeven.setVisibility(View.VISIBLE);
								break;
							case 7:
								signalEight.setVisibility(View.VISIBLE);
								break;
							case 8:
								signalNine.setVisibility(View.VISIBLE);
								break;
						}
					}
				}
				for (i = 0; i < 3; i++)
				{
					for (j = 0; j < 9; j++)
					{
						// break leaves only the inner loop. nextPlayer stays true, which is all
						// the check below needs.
						if (Global.changingComputerTicket[player][i][j] != 0)
						{
							nextPlayer = true;
							break;
						}
					}
				}
				if (!nextPlayer)
				{
					mFullHouseDone = true;
					for (i = 0; i < 3; i++)
					{
						for (j = 0; j < 9; j++)
						{
							if (!Global.calledOutNumbers.contains(Global.computerTicket[player][i][j])
									&& Global.computerTicket[player][i][j] != 0)
							{
								mFullHouseDone = false;
								flag = 1;
							}
						}
						// Once a row holds an uncalled number, the remaining rows are not scanned.
						if (flag == 1)
						{
							break;
						}
					}

					// award the full house if the ticket is valid
					if (flag != 1 && mFullHouseDone && !Global.isFullHouseDone)
					{
						Global.isFullHouseDone = true;
						Global.playerCalledFullHouse = player;
						mFormatNumberOne = 0;
						// 30 percent of the kitty. While mNumberCount is below JACKPOT_COUNT,
						// another 20 percent is added and PreaddMyLayout gets 3 instead of 2. For
						// example, a kitty of 250.0 pays 75.0 plus 50.0, so 125.0.
						Global.playerWinningAmount[player] += 3.0F * Global.totalKitty / 10.0F;
						whoCalled = "bot";
						Global.formatCalled = Global.formatOne;
						if (mNumberCount < Global.JACKPOT_COUNT)
						{
							Global.playerWinningAmount[player] += 2.0F * Global.totalKitty / 10.0F;
							PreaddMyLayout(3);
							return 0;
						}
						else
						{
							Global.formatCalled = Global.formatOne;
							PreaddMyLayout(2);
							return 0;
						}


					}
				}
			}
		}
		return 0;
	}


}
