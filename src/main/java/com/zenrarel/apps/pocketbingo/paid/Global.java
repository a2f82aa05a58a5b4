package com.zenrarel.apps.pocketbingo.paid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The game's shared state: build settings, values from the config file, the current game (rooms,
 * tickets, formats, prizes, calls) and the computer players. Bots are indexed 0..numberOfPlayers;
 * slot 9 of playerWinningAmount belongs to the human player.
 */
public class Global {

	// Build: 0 selects the Android Market links, 1 the Amazon ones
	public static int BUILD_FOR_X = 0;
	public static String APPID;
	public static String version_config;
	public static String uuid;
	public static String FLURRY_ID;
	public static String FLURRY_ID_PAID = "POCKETBINGO_PAID_FLURRY_KEY";
	public static String BEACON_URL = "http://beacon.example/beacon";
	public static String MARKET_URL;
	public static String MARKET_URL_PAID_ANDROIDMARKET = "market://details?id=com.zenrarel.apps.pocketbingo.paid";
	public static String MARKET_URL_PAID_AMAZONMARKET = "http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.apps.pocketbingo.paid";
	public static String moreAppsURL;
	// Parsed as JSON by PocketBingo, so it must never be null
	public static String configFile = "";
	public static HashMap<String, Object> adLibDefaultParams = new HashMap<String, Object>();

	// Config values; each room's duration plus its delta must stay within 90 calls
	public static int MAX_DURATION_STANDARD = 40;
	public static int MAX_DURATION_GOLD = 40;
	public static int MAX_DURATION_PLATINUM = 40;
	public static int deltaGameDurationStandard = 0;
	public static int deltaGameDurationGold = 0;
	public static int deltaGameDurationPlatinum = 0;
	public static float MINIMUM_ERROR_FRACTION;
	public static float MAXIMUM_ERROR_FRACTION;
	public static int MINIMUM_ERROR_CALL;
	public static int MAXIMUM_ERROR_CALL;
	// Seconds
	public static int interstitialAdsInterval = 60;
	public static int JACKPOT_COUNT = 0;
	public static int deltaBotsStandard = 0;
	public static int deltaBotsGold = 0;
	// Extra bots in a three-ticket game, taken from the room's config value
	public static int deltaBots = 0;

	public static boolean showIntestAds = false;
	public static boolean isAdPending = false;
	public static boolean isWelcomeSoundEnabled = true;
	public static boolean isOpenFeintInitialized = false;
	public static boolean didPostToFriend = false;
	public static int postCurrentCredits;
	public static int xtraClicked;
	public static int skipCount;
	public static long timeOneHome;
	public static long timeOneNewGame;
	public static long timeOneChooseTicket;
	public static boolean threeTicketsInFree = false;

	// Request and result codes: distinct and non-zero, as Resume and Back return 0
	public static int GAME_PAUSE_CODE = 1;
	public static int GAME_QUIT_CODE = 2;
	public static int GAME_QUIT_CODE_YES1 = 3;
	public static int GAME_QUIT_CODE_YES2 = 4;
	public static int GAME_QUIT_CODE_NO = 5;

	// 1 Standard, 2 Gold, 3 Platinum
	public static int rooms = 1;
	public static int ticketPrice;
	public static int numberOfPlayingTickets;
	// Highest bot index: 5 plus at most 2 extra bots keeps every bot within the 9 bot slots
	public static int numberOfPlayers = 5;
	public static int totalKitty;
	public static float playerCurrentAmount;
	public static float totalGameWinnings;
	public static float jackpotAmount;
	public static float formatOnePrize;
	public static float formatTwoPrize;
	public static float formatThreePrize;
	public static float formatFourPrize;
	public static float formatFivePrize;
	public static float[] playerWinningAmount = new float[10];
	public static String[] playerWon = new String[5];

	public static int playerCalledFullHouse;
	public static int playerCalledTopLine;
	public static int playerCalledMiddleLine;
	public static int playerCalledBottomLine;
	public static int playerCalledAnyLine;
	public static int playerCalledAnyTwoLines;
	public static int playerCalledCorners;
	public static int playerCalledBullsEye;
	public static int playerCalledEarlyFive;

	public static String formatOne = "Full House";
	public static String formatTwo = "Top Line";
	public static String formatThree = "Middle Line";
	public static String formatFour = "Corners";
	public static String formatCalled = "";
	public static int[] playingFormats = new int[9];
	public static boolean isFullHouseDone;
	public static boolean isTopLineDone;
	public static boolean isMiddleLineDone;
	public static boolean isBottomLineDone;
	public static boolean isAnyLineDone;
	public static boolean isAnyTwoLinesDone;
	public static boolean isCornersDone;
	public static boolean isBullsEyeDone;
	public static boolean isEarlyFiveDone;

	// Format wheels: ruleOne gives rule two, ruleTwo[i] the rules three allowed after ruleOne[i],
	// ruleThree gives rule four
	public static String[] ruleOne = {"Top Line", "Middle Line", "Bottom Line", "Any Line", "Any Two Lines"};
	public static String[][] ruleTwo = {
		{"Middle Line", "Bottom Line", "Any Two Lines"},
		{"Top Line", "Bottom Line", "Any Two Lines"},
		{"Top Line", "Middle Line", "Any Two Lines"},
		{"Any Two Lines"},
		{"Top Line", "Middle Line", "Bottom Line", "Any Line"}
	};
	public static String[] ruleThree = {"Bulls Eye", "Early Five", "Corners"};

	public static boolean isGameOver = true;
	public static int GameState;
	public static int whichlayout;
	public static int savedSeconds;
	public static int selectedDauber = 1;
	public static int[] dauberImages = {R.drawable.dauber1, R.drawable.dauber2, R.drawable.dauber3, R.drawable.dauber4,
		R.drawable.dauber5, R.drawable.dauber6, R.drawable.dauber7, R.drawable.dauber8};
	// Same order as the bot name sounds in GameScreen
	public static String[] botNames = {"Abby", "Adam", "Amy", "Andrew", "Anna", "Ben", "Sam", "Tim", "Tyler"};

	public static int[] mNumberCalled = new int[90];
	public static ArrayList<Integer> numbersToBeCalled = new ArrayList<Integer>();
	public static ArrayList<Integer> calledOutNumbers = new ArrayList<Integer>();
	public static ArrayList<Integer> markedNumbers = new ArrayList<Integer>();
	public static ArrayList<Integer> dauberTicketOne = new ArrayList<Integer>();
	public static ArrayList<Integer> dauberTicketTwo = new ArrayList<Integer>();
	// The strip of six human tickets, each 3x9 row by row, 0 for a blank
	public static int[] ticketOne = new int[27];
	public static int[] ticketTwo = new int[27];
	public static int[] ticketThree = new int[27];
	public static int[] ticketFour = new int[27];
	public static int[] ticketFive = new int[27];
	public static int[] ticketSix = new int[27];
	// Bot tickets [bot][row][column], 0 for a blank; the changing copy loses each number called
	public static int[][][] computerTicket = new int[9][3][9];
	public static int[][][] changingComputerTicket = new int[9][3][9];

	/**
	 * Fills mNumberCalled with the numbers 1..90 in random order.
	 */
	public static void numberCaller()
	{
		RandomNumberGenerator generator = new RandomNumberGenerator(90);
		for(int i=0;i<90;i++)
		{
			mNumberCalled[i] = generator.generateNewRandom(i);
		}
	}

	/**
	 * Marks a called number on every bot ticket that holds it.
	 */
	public static void autoMarkNumbers(int number)
	{
		for(int k=0;k<computerTicket.length;k++)
		{
			for(int i=0;i<3;i++)
			{
				for(int j=0;j<9;j++)
				{
					if(computerTicket[k][i][j]==number)
						changingComputerTicket[k][i][j]=0;
				}
			}
		}
	}

	/**
	 * Gives every bot a new ticket, and resets the bot count and this room's extra bots.
	 */
	public static void generateComputerPlayerTickets()
	{
		// Every game starts from 5 bots, so a three-ticket game's extra bots never build up
		numberOfPlayers = 5;
		deltaBots = rooms == 1 ? deltaBotsStandard : deltaBotsGold;
		ArrayList<Integer> columns = new ArrayList<Integer>();
		for(int j=0;j<9;j++)
		{
			columns.add(j);
		}
		for(int k=0;k<computerTicket.length;k++)
		{
			int[][] ticket = new int[3][9];
			int filledColumns;
			// Each row takes 5 of the 9 columns; a layout that leaves a column empty is drawn again
			do
			{
				for(int i=0;i<3;i++)
				{
					Collections.shuffle(columns);
					for(int j=0;j<9;j++)
					{
						ticket[i][columns.get(j)] = j<5 ? 1 : 0;
					}
				}
				filledColumns = 0;
				for(int j=0;j<9;j++)
				{
					if(ticket[0][j]+ticket[1][j]+ticket[2][j]>0)
						filledColumns++;
				}
			} while(filledColumns<9);
			// Column j holds 1-9, 10-19, ... 70-79 or 80-90, rising down the column
			for(int j=0;j<9;j++)
			{
				ArrayList<Integer> pool = new ArrayList<Integer>();
				for(int n=(j==0 ? 1 : j*10);n<=(j==8 ? 90 : j*10+9);n++)
				{
					pool.add(n);
				}
				Collections.shuffle(pool);
				ArrayList<Integer> picked = new ArrayList<Integer>(pool.subList(0, ticket[0][j]+ticket[1][j]+ticket[2][j]));
				Collections.sort(picked);
				int h=0;
				for(int i=0;i<3;i++)
				{
					if(ticket[i][j]!=0)
						ticket[i][j]=picked.get(h++);
				}
			}
			computerTicket[k]=ticket;
		}
	}
}
