/*
 * Runs one bingo game screen, driven by a CountDownTimer that ticks once a second. Every fourth
 * second it calls the next number from gNumbersToBeCalled, and one second before the next ball it
 * lets the bots try their claims. Presses on daub cells update working copies of the tickets, and
 * format taps pass those copies to playerCallout. Every claim result goes through a two-stage
 * dialog, PreaddMyLayout then PostaddMyLayout, timed by callingFormatsHandler; meanwhile
 * Global.GameState keeps the timer and ticket touches frozen. The screen saves and restores its
 * tickets and call order across recreation, and prepares Global for the next game before it
 * leaves.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * Activity that runs one bingo game against computer players. It loads settings and stats, copies
 * the chosen and bot tickets, shuffles the bot names, starts the game timer and lays out one to
 * three ticket grids. Each ticket has its own call button and four format buttons: touch listeners
 * only set the pressed look and the click sound, while click listeners change state and post
 * delayed messages to callingFormatsHandler. playerCallout checks the player's claims against the
 * ticket and the called-out numbers and pays prizes into the Global totals; computerCallout checks
 * each bot's ticket against one named format per call. Round results, winners and the game-over
 * flag are kept in the static fields of Global. The screen also holds the win statistics and
 * achievement flags, and a signal image for the human and for each of ten bots.
 */
@SuppressWarnings("deprecation")
public class GameScreen extends Activity {


    // ad banner view, removed from layout_ad when the game ends
    static View adBannerView;

    /**
     * Audioplayer Object.
     * <p>
     * Its players are released on mute and on pause.
     */
    public AudioPlayer audioPlayer;

    /**
     * Set to this activity in onCreate. The grid builders and PreaddMyLayout get their layout
     * inflater through it, so it must be set before myGriDinitialise1 first runs.
     */
    Context mContext;

    // All UI Variables
    /* TextViews*/
    TextView ballCount;
    /**
     * oneDollarTv shows this game's winnings, Global.playerWinningAmount[9], and twoDollarTv shows
     * the player's balance, Global.playerCurrentAmount. Both append "0" to a value rounded to one
     * decimal, so 12.3 is shown as 12.30.
     */
    TextView oneDollarTv, twoDollarTv, verifyRowOne, verifyRowTwo, invalidPlayer, jackpotValueTv;
    /**
     * calledNumberOne shows the newest ball and calledNumberFive the ball four calls back;
     * displayCalledNumber shifts them along each time a ball is called.
     */
    TextView calledNumberOne, calledNumberTwo, calledNumberThree, calledNumberFour, calledNumberFive;
    /**
     * Names and prize amounts of the four formats. A rule turns grey once its format is won, and
     * after the first full house ruleFour is relabelled for the second full house.
     */
    TextView ruleOneAmountTv, ruleTwoAmountTv, ruleThreeAmountTv, ruleFourAmountTv,
            ruleOneTv, ruleTwoTv, ruleThreeTv, ruleFourTv;

    /* Buttons*/
    Button disabledCallButton, disabledCallButtonOne, disabledCallButtonThree;
    /**
     * Each ticket has one live call button that opens and closes its format panel. The disabled
     * call buttons take their place after a disqualification or after a human's first full house.
     */
    Button callButtonOne, callButtonTwo, callButtonThree;
    /**
     * Format buttons of the first ticket, in this order: Full House, Global.formatTwo, formatThree
     * and formatFour. The SecondTicket and ThirdTicket rows repeat the same order for the other
     * tickets.
     */
    Button formatOneButton, formatTwoButton, formatThreeButton, formatFourButton;
    Button formatOneButtonSecondTicket, formatTwoButtonSecondTicket, formatThreeButtonSecondTicket, formatFourButtonSecondTicket;
    Button formatOneButtonThirdTicket, formatTwoButtonThirdTicket, formatThreeButtonThirdTicket, formatFourButtonThirdTicket;
    /** Reference instances for the board, sound and pause buttons */
    Button showBoardButton, soundButton, pauseButton;
    // shows the called number with an animation
    Button ballAnimation;


    /* Images*/
    //Linking the bullets at a ticket
    ImageView redBulletOne, redBulletTwo, redBulletThree, redBulletFour, redBulletFive, redBulletSix, redBulletSeven, redBulletEight, redBulletNine, redBulletZero;
    /**
     * Bullets mark who won what: green for format one, red for format two, yellow for format three
     * and blue for format four. The Zero images belong to the human, and One to Ten belong to bots
     * 0 to 9.
     */
    ImageView redBulletTen;
    ImageView greenBulletOne, greenBulletTwo, greenBulletThree, greenBulletFour, greenBulletFive, greenBulletSix, greenBulletSeven, greenBulletEight, greenBulletNine, greenBulletZero;
    ImageView greenBulletTen;
    ImageView blueBulletOne, blueBulletTwo, blueBulletThree, blueBulletFour, blueBulletFive, blueBulletSix, blueBulletSeven, blueBulletEight, blueBulletNine, blueBulletZero;
    ImageView blueBulletTen;
    ImageView yellowBulletOne, yellowBulletTwo, yellowBulletThree, yellowBulletFour, yellowBulletFive, yellowBulletSix, yellowBulletSeven, yellowBulletEight, yellowBulletNine, yellowBulletZero;
    ImageView yellowBulletTen;
    /**
     * Signals flag a player who is nearing a format. signalZero belongs to the human and signalOne
     * to signalTen to bots 0 to 9; computerCallout shows them and removeComputerSignals hides them
     * again.
     */
    ImageView signalOne, signalTwo, signalThree, signalFour, signalFive, signalSix, signalSeven, signalEight, signalNine, signalZero;
    ImageView signalTen;

    /**
     * A stamp covers a disqualified ticket. While it is visible, that ticket's cells and its call
     * button ignore touches.
     */
    ImageView disqualifiedStampOne, disqualifiedStampTwo, disqualifiedStampThree;
    /**
     * Avatars for the third to tenth computer players; displayComputerPlayers hides those beyond
     * the current player count.
     */
    ImageView computerThree, computerFour, computerFive, computerSix, computerSeven, computerEight, computerNine, computerTen;
    /**
     * The red avatar replaces the white one after five balls with no daub of a called number, and
     * the next daub of a called number swaps them back.
     */
    ImageView redAvatar, whiteAvatar;

    /* Views to make button text non responsive*/
    View callingBackgroundOne, callingBackgroundTwo, callingBackgroundThree;

    /* Editext*/
    EditText gameHistory;


    // timer
    MyCount counter;

    /* Layouts */
    LinearLayout linearLayout, linearLayout_lower, linearLayout_third;
    /**
     * For each ticket, a plain grid holds the numbers and a marker grid on top holds the touchable
     * daub images.
     */
    LinearLayout linearLayout1, linearLayout_lower1, linearLayout_third1;

    /* Preferences and their editors */
    private SharedPreferences settings;
    // Shared Preference Variables
    /** Preference Editor, used for writing data to preferences */
    SharedPreferences.Editor editor;

    /* Times specific to TypeFace */
    Typeface timeStyle;

    /* Ticket Styles */
    //	custom ticket style
    Typeface ticketStyle;

    /**
     * All achievement flags are loaded from preferences in checkForAchievement, and each is
     * written back only when it first unlocks.
     */
    private boolean isAllOnceUnclocked;

    /* Achievements locking booleans */
    private boolean isBingoKingUnlocked;
    private boolean isBullsEyeUnlocked;
    private boolean isCornersUnlocked;
    private boolean isEarlyFiveUnlocked;
    private boolean isTopLineUnlocked;
    private boolean isMiddleLineUnlocked;
    private boolean isBottomLineUnlocked;
    private boolean isCleanSweepUnlocked, isCleanSweepDone;

    private boolean isJackpotBronzeUnlocked, isJackpotSilverUnlocked, isJackpotGoldUnlocked;
    private boolean isFullHouseBronzeUnlocked, isFullHouseSilverUnlocked, isFullHouseGoldUnlocked;

    /* Win statistics */
    private int totalGamesPlayed;
    /**
     * Lifetime win counts read from preferences in onCreate. startPayoutAnimation and
     * startJackpotAnimation raise and store them on human wins, and checkForAchievement compares
     * them with the thresholds.
     */
    private int totalFullHouseWins;
    private int totalTopLineWins;
    private int totalMiddleLineWins;
    private int totalBottomLineWins;
    private int totalAnyLineWins;
    private int totalAnyTwoLinesWins;
    private int totalCornersWins;
    private int totalBullsEyeWins;
    private int totalEarlyFiveWins;
    private int totalJackpotWins;
    /************* BINGO GAME code *************/
    //Variable containing amount won
    private float currentGameWinnings;

    /**
     * Values of the last pressed cell in the original ticket and in the working ticket. The grid
     * listeners overwrite them on every press.
     */
    int position_value, changing_position_value, prevPosition;
    /**
     * Cell index 0 to 26 of the last pressed daub view, found from its view id in imageIDs.
     */
    int touchpoint;


    /**
     * An index into this array picks the layout, with 0 verify, 1 bingo, 2 jackpot and 3
     * disqualified. Reordering the entries changes which layout each index shows.
     * <p>
     * The order matters: PostaddMyLayout uses GameState − 1 as the index (1 verify, 2 bingo, 3
     * jackpot, 4 disqualified).
     */
    int[] layoutarray = {R.layout.verifylayout, R.layout.bingolayout, R.layout.jackpotlayout, R.layout.disqualifiedlayout};


    /**
     * Number of balls in a game. Calls stop and the game ends once mNumberCount reaches it.
     */
    private final int TOTAL_NUMBERS = 90;
    // count of numbers called so far
    private int mNumberCount;
    // time in seconds elapsed from start of game, used for determining intervals for number calling and ball animation
    private int mTotalSeconds = 1; 

    /* Defining and creating tickets */
    private int CHOOSEN_TICKET;
    /**
     * Which of Global.ticketOne to ticketSix each grid shows, read from the intent. A value of 0,
     * or any value outside 1 to 6, leaves that grid all blank.
     */
    private int CHOOSEN_TICKET_TWO;
    private int CHOOSEN_TICKET_THREE;
	
	//Reference to ticket grids
	// a 2-D array respresenting 1st, 2nd and 3rd tickets arranged in 3X9 matrix
	/**
	 * Each ticket is 3 rows by 9 columns, indexed [row 0 to 2][column 0 to 8], copied from the flat
	 * Global ticket chosen through the intent. A 0 entry marks a blank cell that the touch
	 * listeners ignore. mChoosenTicket and mChangingChoosenTicket hold a copy of whichever ticket a
	 * format button was last tapped on.
	 */
	private int[][] mChoosenTicketOne = new int [3][9];
    private int[][] mChoosenTicketTwo = new int [3][9];
    private int[][] mChoosenTicketThree = new int [3][9];
    private int[][] mChoosenTicket = new int [3][9];
	// tickets that will mark the numbers called in the game
	/**
	 * Working copies of the chosen tickets, which start equal to them in onCreate. A cell holds 0
	 * once daubed and gets the ticket's number back when undaubed, so a nonzero value means not
	 * yet daubed.
	 */
	private int[][] mChangingChoosenTicketOne = new int [3][9];
    private int[][] mChangingChoosenTicketTwo = new int [3][9];
    private int[][] mChangingChoosenTicketThree = new int [3][9];
    private int[][] mChangingChoosenTicket = new int [3][9];

    /* IDs of the daubed cells of each ticket */
    /************* GRIDVIEW *******************/
    // ids of the daubed image views on each ticket
    ArrayList<Integer> DaubedViewIDs1 = new ArrayList<>();
    /**
     * Work like DaubedViewIDs1 for the second and third tickets. All three lists are saved in
     * onSaveInstanceState so the daubs can be redrawn after the screen is recreated.
     */
    ArrayList<Integer> DaubedViewIDs2 = new ArrayList<>();
    ArrayList<Integer> DaubedViewIDs3 = new ArrayList<>();
    /**
     * textIDs and imageIDs map a cell index 0 to 26 to the ids of its number view and its daub
     * view, in row-major order; index 13 is row 1, column 4.
     */
    ArrayList<Integer> textIDs = new ArrayList<>();
    ArrayList<Integer> imageIDs = new ArrayList<>();

    /* mRules Parameters */

    private final int NUMBER_OF_RULES = 4; 
    /**
     * mFormatNumberOne indexes Global.playingFormats in onCreate. The claim code sets these four
     * fields to 0 when the related format is won.
     */
    private int mFormatNumberOne;
    private int mFormatNumberTwo = 1;
    private int mFormatNumberThree = 2;
    private int mFormatNumberFour = 3;

    /**
     * These flags decide per ticket whether its format buttons may be enabled by
     * setFormatButtonStates.
     * <p>
     * True means the next tap on that ticket's call button opens its panel. False means it closes
     * it. Every format tap sets the ticket's flag back to true.
     */
    private boolean isCalledOne;
    private boolean isCalledTwo;
    private boolean isCalledThree;

    /*
     * Integer variable to hold the current selected Ticket which user had
     * selected
     */
    private int calledTicket;

    /**
     * Results of the latest claim check only, set again at the start of each check. The won flags
     * shared across the game live in Global.
     */
    private boolean mFullHouseDone;
    private boolean mTopLineDone;
    private boolean mMiddleLineDone;
    private boolean mBottomLineDone;
    private boolean mAnyLineDone;
    private boolean mAnyTwoLinesDone;
    private boolean mCornersDone;
    private boolean mBullsEyeDone;
    private boolean mEarlyFiveDone;


    /**
     * Message codes for callingFormatsHandler. Each is posted with a delay and handled on the main
     * thread, between UI events.
     */
    private final int COMMON_PRE_ANIMATION = 6;
    private final int COMMON_ANIMATION_STOP = 7;
    private final int FORMATS_GONE_SMALLBTN = 10;
    private final int FORMATS_GONE = 0;
    private final int FORMATS_COMING = 9;
    private final int DISQUALIFIED_GONE = 1;
    private final int JACKPOT_GONE = 2;
    private final int PAYOUT_GONE = 3;
    private final int GAME_GONE = 4;

    private final int PLAY_BOT_DISQUALIFIED = 5;


    /**
     * Delays in milliseconds for the matching messages. For example, FORMATS_GONE_TIME lets the
     * 500 ms slide-out finish before the panel is hidden.
     */
    private final int PLAY_BOT_DISQUALIFIED_TIME = 1000;
    private final int FORMATS_GONE_TIME = 500;
    private final int DISQUALIFIED_GONE_TIME = 5000; 
    private final int PAYOUT_GONE_TIME = 5000;
    private final int JACKPOT_GONE_TIME = 5000;
    private final int GAME_GONE_TIME = 4500;

    /**
     * Shares the value 5 with PLAY_BOT_DISQUALIFIED, so a message with this code would be handled
     * as that one.
     */
    private final int BOTCALLED_GONE = 5; 
    private final int BOTCALLED_GONE_TIME = 5000;

    /**
     * Ball count at which the next chat filler event is due. It starts at 7 to 11, and
     * updateChatWindow's default branch pushes it 12 to 16 balls further.
     */
    private int eventsDisplayInterval;

    /**
     * This is compared case-insensitively with "Human". Any other value is treated as a bot call
     * in the chat.
     * <p>
     * Format taps set this to "human".
     */
    private String whoCalled = "bots"; 

    /**
     * One flag per bot, indexed by bot number, so each nearing message and signal is raised only
     * once for each format.
     */
    private boolean[] isFullHouseNear = new boolean[9];
    private boolean[] isTopLineNear = new boolean[9];
    private boolean[] isMiddleLineNear = new boolean[9];
    private boolean[] isBottomLineNear = new boolean[9];
    private boolean[] isCornersNear = new boolean[9];
    private boolean[] isBullsEyeNear = new boolean[9];
    private boolean[] isEarlyFiveNear = new boolean[9];
    private boolean[] isAnyLineNear = new boolean[9];
    private boolean[] isAnyTwoLinesNear = new boolean[9];

    /**
     * One flag per bot, so the "1 To Go" line is posted only once for each format.
     */
    private boolean[] isFullHouseOneLeft = new boolean[9];
    private boolean[] isTopLineOneLeft = new boolean[9];
    private boolean[] isMiddleLineOneLeft = new boolean[9];
    private boolean[] isBottomLineOneLeft = new boolean[9];
    private boolean[] isCornersOneLeft = new boolean[9];
    private boolean[] isBullsEyeOneLeft = new boolean[9];
    private boolean[] isEarlyFiveOneLeft = new boolean[9];
    private boolean[] isAnyLineOneLeft = new boolean[9];
    private boolean[] isAnyTwoLinesOneLeft = new boolean[9];

    /**
     * Formats already won in this game; startPayoutAnimation adds each one. computerCallout posts
     * no nearing or one-left lines for any format listed here.
     */
    private ArrayList<String> formatsCompleted = new ArrayList<String>();
    /**
     * Format named by updateChatWindow types 3 and 4; computerCallout sets it just before each
     * such call.
     */
    private String nearingFormat = "Corners";

    // whether the ticket animation is running
    /**
     * While true, call button clicks and formatOneButton's touch look are ignored.
     */
    private boolean isanimationGoing;
    /**
     * Set to true on each tick before the bots are checked, and cleared by the payout and jackpot
     * animations.
     */
    private boolean isBotCalled;


	// sound ids for the numbers 1 to 90
	private final int[] numberSounds = {
					R.raw.f1,
					R.raw.f2,
					R.raw.f3,
					R.raw.f4,
					R.raw.f5,
					R.raw.f6,
					R.raw.f7,
					R.raw.f8,
					R.raw.f9,
					R.raw.f10,
					R.raw.f11,
					R.raw.f12,
					R.raw.f13,
					R.raw.f14,
					R.raw.f15,
					R.raw.f16,
					R.raw.f17,
					R.raw.f18,
					R.raw.f19,
					R.raw.f20,
					R.raw.f21,
					R.raw.f22,
					R.raw.f23,
					R.raw.f24,
					R.raw.f25,
					R.raw.f26,
					R.raw.f27,
					R.raw.f28,
					R.raw.f29,
					R.raw.f30,
					R.raw.f31,
					R.raw.f32,
					R.raw.f33,
					R.raw.f34,
					R.raw.f35,
					R.raw.f36,
					R.raw.f37,
					R.raw.f38,
					R.raw.f39,
					R.raw.f40,
					R.raw.f41,
					R.raw.f42,
					R.raw.f43,
					R.raw.f44,
					R.raw.f45,
					R.raw.f46,
					R.raw.f47,
					R.raw.f48,
					R.raw.f49,
					R.raw.f50,
					R.raw.f51,
					R.raw.f52,
					R.raw.f53,
					R.raw.f54,
					R.raw.f55,
					R.raw.f56,
					R.raw.f57,
					R.raw.f58,
					R.raw.f59,
					R.raw.f60,
					R.raw.f61,
					R.raw.f62,
					R.raw.f63,
					R.raw.f64,
					R.raw.f65,
					R.raw.f66,
					R.raw.f67,
					R.raw.f68,
					R.raw.f69,
					R.raw.f70,
					R.raw.f71,
					R.raw.f72,
					R.raw.f73,
					R.raw.f74,
					R.raw.f75,
					R.raw.f76,
					R.raw.f77,
					R.raw.f78,
					R.raw.f79,
					R.raw.f80,
					R.raw.f81,
					R.raw.f82,
					R.raw.f83,
					R.raw.f84,
					R.raw.f85,
					R.raw.f86,
					R.raw.f87,
					R.raw.f88,
					R.raw.f89,
					R.raw.f90
						   };

    /* Index of the bot in Global.botNames that the chat messages refer to */
    private int player;

    /**
     * The ball drawn on the latest call, read by autoScroll, the called-number list and the ball
     * animation.
     */
    private int numberCalled;

    /**
     * Rebound by every grid builder and by both dialog stages, so it always holds the view
     * inflated last. startPayoutAnimation relies on it holding the payout layout.
     */
    View layout, layout1;

    LinearLayout layout_ad;

    /**
     * Pixels autoScroll moves the ticket scroller on each call; the constructor sets it to 60.
     */
    private int scrollAmount;

    /**
     * Created in the constructor, which runs on the main thread, so every delayed message is
     * handled there together with the UI events.
     */
    private Handler callingFormatsHandler;


    ImageView disabledTicket;
    // scrolls between the tickets
    private ScrollView mTicketScroller;

    /**
     * Bot Names sound.
     */
    private int[] botNamesSounds = {R.raw.abby,
								R.raw.adam,
								R.raw.amy,
								R.raw.andrew,
								R.raw.anna,
								R.raw.ben,
								R.raw.sam,
								R.raw.tim,
								R.raw.tyler
								   };
    //	decremented with each called number while above zero
    private int botCallingCheckCounter;

    // width used for padding the ticket numbers
    private int mWidth;
    /**
     * Display height in pixels. The grid and layout choices split at 430 and at 500.
     */
    private int mHeight;

    /**
     * Mirrors the isSoundDisabled_ preference. playAudio and playAudioSingle play nothing while it
     * is true.
     */
    private boolean isSoundDisabled_;

    /**
     * Set when a claim is checked or a result is shown, and cleared by PAYOUT_GONE. While it is
     * true, onKeyDown1 ignores the back and home keys.
     */
    private boolean disableBackButton;


    /* Bot Achievement related objects*/
    private int disQualifiedBotNumber;
    /**
     * Together with disQualifiedBotNumber, records the last bot caught making a false claim;
     * newstartDisqualifiedAnim and chat type 2 read both.
     */
    private String disQualifiedBotName;
    private View disQualifiedBotOne;
    private View disQualifiedBotTwo;
    private View disQualifiedBotThree;
    private View disQualifiedBotFour;
    private View disQualifiedBotFive;
    private View disQualifiedBotSix;
    private View disQualifiedBotSeven;
    private View disQualifiedBotEight;
    private View disQualifiedBotNine;
    private View disQualifiedBotTen;
    /**
     * Bot numbers already disqualified. computerCallout skips them for the rest of the game.
     */
    private ArrayList<Integer> disqualifiedBotsList = new ArrayList<Integer>();
    /**
     * Balls called since the player last daubed a called number. The red avatar appears when it
     * reaches exactly 5.
     */
    private int redAvatarCount;
    /**
     * Formats each bot is nearing. A bot's signal stays lit while its list is not empty.
     */
    private ArrayList<String> firstBotNearingFormats = new ArrayList<String>();
    private ArrayList<String> secondBotNearingFormats = new ArrayList<String>();
    private ArrayList<String> thirdBotNearingFormats = new ArrayList<String>();
    private ArrayList<String> fourthBotNearingFormats = new ArrayList<String>();
    private ArrayList<String> fifthBotNearingFormats = new ArrayList<String>();
    private ArrayList<String> sixthBotNearingFormats = new ArrayList<String>();
    private ArrayList<String> seventhBotNearingFormats = new ArrayList<String>();
    private ArrayList<String> eighthBotNearingFormats = new ArrayList<String>();
    private ArrayList<String> ninethBotNearingFormats = new ArrayList<String>();
    private ArrayList<String> tenthBotNearingFormats = new ArrayList<String>();

    /**
     * Nearing list for the human, which controls signalZero in removeComputerSignals.
     */
    private ArrayList<String> humanNearingFormats = new ArrayList<String>();
    /**
     * Counts the Full House payouts of this game, from 0 up to 2; the payout branch stops at two.
     * It is compared against 1 and 2, and 2 means both full houses have gone and the game is over.
     * At 0 all four formats of a called ticket are open, at exactly 1 only format one is
     * re-enabled, and at 2 or more every format button stays off.
     */
    private int numberOfFullHouseDone;



    // numbers to be called in the game, in calling order
    private ArrayList<Integer> gNumbersToBeCalled = new ArrayList<Integer>();

    /* Defining achievements number for further usage*/
    private final int FullHouseBronze = 25;
    /**
     * Lifetime win counts must exceed these thresholds, not just reach them, before
     * checkForAchievement unlocks the matching achievement. The values other than FullHouseBronze
     * and topLineAc are set in the constructor.
     */
    private final int FullHouseSilver;
    private final int FullHouseGold;
    private final int jackpotBronze;
    private final int jackpotSilver;
    private final int jackpotGold;

    private final int topLineAc = 10;
    private final int middleLineAc;
    private final int bottomLineAc;
    private final int cornersAc;
    private final int bullsEyeAc;
    private final int earlyFiveAc;

    //	variable used to store the achiement unlocked in current game
    private String unlockedAchievement = "";

    /* Bot chat messages */
    private final String[] chatMessageStarting;

    /**
     * chatMessageGot lines appear when a called number is daubed while the red avatar shows;
     * chatMessageNotGot lines appear when the red avatar first comes up.
     */
    private final String[] chatMessageGot;

    private final String[] chatMessageNotGot;

    /* Touch listeners of the three ticket grids */
    private View.OnTouchListener grid1listener;
    private View.OnTouchListener grid2listener;
    private View.OnTouchListener grid3listener;

    /**
     * Room badges. onCreate leaves only one of the three visible, chosen by Global.rooms.
     */
    private ImageView standardImage;
    private ImageView goldImage;
    private ImageView platinumImage;

	// Sets the achievement thresholds, chat messages, the calling handler and the ticket touch listeners.
	public GameScreen() {
		// Runs when the framework creates the activity, before onCreate, so no views exist yet.
		// Only fixed values, the handler and the listeners that read fields later are set up here.
		FullHouseSilver = 50;
		FullHouseGold = 75;
		jackpotBronze = 5;
		jackpotSilver = 15;
		jackpotGold = 30;
		middleLineAc = 10;
		bottomLineAc = 10;
		cornersAc = 10;
		bullsEyeAc = 10;
		earlyFiveAc = 10;
		// checkForAchievement replaces this with the last achievement unlocked in this game, and
		// it is sent to the game-over screen.
		unlockedAchievement = "none";
		chatMessageStarting = new String[]{"Let’s play Bingo","New game begins","Get set play","Get ready for bingo"};
		chatMessageNotGot = new String[]{"Aw","Yawn","Shake it please!"};
		chatMessageGot = new String[]{"Phew!","Finally got one!"};
		scrollAmount = 60;

		// Handles the delayed steps of the dialogs and panels. COMMON_PRE_ANIMATION moves a claim
		// from its checking layout to its result, and COMMON_ANIMATION_STOP closes the result.
		// FORMATS_COMING and the two FORMATS_GONE codes finish panel slides, and GAME_GONE and
		// PAYOUT_GONE reset flags.
		callingFormatsHandler = new Handler(){
			public void handleMessage(Message msg){
		    	switch(msg.what){
		    	// Fires four seconds after the checking layout appears; the wanted result layout
		    	// was kept in Global.whichlayout by PreaddMyLayout.
		    	case COMMON_PRE_ANIMATION:
		    		PostaddMyLayout(Global.whichlayout);
		    		break;
		    	// Fires four seconds after the result layout appears. It clears the layout and
		    	// re-enables the buttons, then either resumes the ball timer or, if the game is
		    	// over, leaves for the game-over screen.
		    	case COMMON_ANIMATION_STOP:
		    		removeMyLayout();
		    		enableButtonAfterAnimation();
		    		// Cancelled first so that startMainCounter restarts the timer from a known
		    		// state.
		    		counter.cancel();
		    		if(!Global.isGameOver){
		    			startMainCounter();
		    		}else{
		    			isanimationGoing = false;
		    			// Rounds the winnings to one decimal for the analytics event, so 4.26 is
		    			// reported as $4.3.
		    			currentGameWinnings = (float) (Math.rint(currentGameWinnings * 10.0) /10.0);
		    			HashMap<String, String> parameters = new HashMap<String, String>();
		    			parameters.put("User Won", "$"+currentGameWinnings);
		    			FlurryAgent.onEvent("Game Ended", parameters);
						// A failure to remove the banner is only printed, so the game still moves
						// on to the game-over screen.
						try{
							layout_ad.removeView(adBannerView);
						}catch(Exception e){
							e.printStackTrace();
						}
		    			// Started for a result, so onActivityResult can act on the choice the
		    			// player makes there.
		    			Intent i = new Intent(GameScreen.this,GameOver.class);
		    			i.putExtra("unlockedAchievement", unlockedAchievement);
		    			startActivityForResult(i, Global.GAME_QUIT_CODE );
		    		}
		    		// Reset last, so ticks and ticket touches resume only once the dialog is gone.
		    		Global.GameState = 0;
		    		break;
		    	case GAME_GONE:
		    		// Posted when the game must end. It sets the over flag that
		    		// COMMON_ANIMATION_STOP and startMainCounter check.
		    		Global.isGameOver = true;
		    		isanimationGoing = false;
		    		break;
		    	case PAYOUT_GONE:
		    		// Posted 5 seconds after a payout starts. It gives back the pause, board and
		    		// sound buttons and the back key.
		    		isanimationGoing = false;
		    		pauseButton.setEnabled(true);
		    		showBoardButton.setEnabled(true);
		    		soundButton.setEnabled(true);
		    		disableBackButton = false;
		    		break;
		    	case FORMATS_GONE:
		    		// Hides only the panel of the ticket used last. The timer restarts only when
		    		// no panel at all is still open and the game is not over.
		    		if(calledTicket == 1){
		    			callingBackgroundOne.setVisibility(View.GONE);
		    		}else if(calledTicket == 2){
		    			callingBackgroundTwo.setVisibility(View.GONE);
		    		}else if(calledTicket == 3){
		    			callingBackgroundThree.setVisibility(View.GONE);
		    		}
		    		counter.cancel();
		    		if(!Global.isGameOver && callingBackgroundOne.getVisibility() != View.VISIBLE  && callingBackgroundTwo.getVisibility() != View.VISIBLE && callingBackgroundThree.getVisibility() != View.VISIBLE){
		    			startMainCounter();
		    		}
		    		callButtonTwo.setEnabled(true);
		    		callButtonOne.setEnabled(true);
		    		callButtonThree.setEnabled(true);
		    		break;
		    	case FORMATS_GONE_SMALLBTN:
		    		// Hides the panel the same way as FORMATS_GONE, but leaves the timer and the
		    		// call buttons alone; the claim dialog re-enables them when it closes.
		    		if(calledTicket == 1){
		    			callingBackgroundOne.setVisibility(View.GONE);
		    		}else if(calledTicket == 2){
		    			callingBackgroundTwo.setVisibility(View.GONE);
		    		}else if(calledTicket == 3){
		    			callingBackgroundThree.setVisibility(View.GONE);
		    		}
		    		break;
		    	case PLAY_BOT_DISQUALIFIED:
		    		playAudio(R.raw.bot_disqualified);
		    		break;
		    	case FORMATS_COMING:
		    		// Half a second after a panel starts sliding in, only the call button of the
		    		// open panel is enabled. The player can then close that panel but cannot open
		    		// another one.
		    		if(callingBackgroundOne.getVisibility() == View.VISIBLE ){
		    			callButtonOne.setEnabled(true);
		    			callButtonTwo.setEnabled(false);
		    			callButtonThree.setEnabled(false);
		    		}else if(callingBackgroundTwo.getVisibility() == View.VISIBLE ){
		    			callButtonTwo.setEnabled(true);
		    			callButtonOne.setEnabled(false);
		    			callButtonThree.setEnabled(false);
		    		}else if(callingBackgroundThree.getVisibility() == View.VISIBLE ){
		    			callButtonThree.setEnabled(true);
		    			callButtonTwo.setEnabled(false);
		    			callButtonOne.setEnabled(false);
		    		}
		    		
		    		break;
		    	}
		    	super.handleMessage(msg);
			}
		};
		
		// Daub handler for the first ticket's marker cells. The pressed view's id is looked up in
		// imageIDs to get the cell index; the row is index/9 and the column index%9, so index 20
		// is row 2, column 2. An id that is not in the list gives -1, hence a bad column, and the
		// catch logs it.
		grid1listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN ){
					try{
						touchpoint = imageIDs.indexOf(v.getId());
						position_value = mChoosenTicketOne[touchpoint/9][touchpoint%9];
						changing_position_value = mChangingChoosenTicketOne[touchpoint/9][touchpoint%9];
						// A press counts only when no dialog is showing, no other ticket's panel
						// is open, the cell is not blank and this ticket is not stamped.
						if(Global.GameState == 0 && callingBackgroundTwo.getVisibility()!=View.VISIBLE && callingBackgroundThree.getVisibility()!=View.VISIBLE && mChoosenTicketOne[touchpoint/9][touchpoint%9] != 0 && disqualifiedStampOne.getVisibility() == View.GONE){
							// A nonzero working cell is not daubed yet, so the press daubs it with
							// the selected dauber image. The cell is zeroed, its view id is kept
							// for restore, and its number joins Global.markedNumbers.
							if(mChangingChoosenTicketOne[touchpoint/9][touchpoint%9] != 0){
								((ImageView) v).setImageResource(Global.dauberImages[Global.selectedDauber]);
								mChangingChoosenTicketOne[touchpoint/9][touchpoint%9]=0;
								DaubedViewIDs1.add(v.getId());
								Global.markedNumbers.add(mChoosenTicketOne[touchpoint/9][touchpoint%9]);
								// Daubing a number that was already called counts as a hit: the
								// no-daub counter resets and the white avatar returns. A chat line
								// is added only when the white avatar replaces the red one.
								if(Global.calledOutNumbers.contains(mChoosenTicketOne[touchpoint/9][touchpoint%9])){
									if(whiteAvatar.getVisibility()!= View.VISIBLE){
										gameHistory.append(chatMessageGot[new Random().nextInt(2)]+"\n");
									}
									redAvatarCount = 0;
									redAvatar.setVisibility(View.INVISIBLE);
									whiteAvatar.setVisibility(View.VISIBLE);
								}
							}else if(mChangingChoosenTicketOne[touchpoint/9][touchpoint%9] == 0){
								if(!Global.calledOutNumbers.contains(mChoosenTicketOne[touchpoint/9][touchpoint%9])){
									((ImageView) v).setImageResource(R.drawable.transparent_dot);
									DaubedViewIDs1.remove(DaubedViewIDs1.indexOf(v.getId()));
									mChangingChoosenTicketOne[touchpoint/9][touchpoint%9]=mChoosenTicketOne[touchpoint/9][touchpoint%9];
									// The cast to Object selects List.remove(Object), which
									// removes the number by value; remove(int) would treat it as a
									// position.
									Global.markedNumbers.remove((Object)new Integer(mChoosenTicketOne[touchpoint/9][touchpoint%9]));
								}
							}
						}
					}catch (Exception e) {
							Log.e("On 1st ticket touch", String.valueOf(touchpoint));
					}
				}	
			// Returning false leaves the touch unconsumed.
			return false;
			}
		};

		// Same logic as the first ticket's listener, applied to the second ticket's arrays and to
		// DaubedViewIDs2. Presses are blocked while the panel of ticket one or ticket three is
		// open.
		grid2listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if(event.getAction() == MotionEvent.ACTION_DOWN ){
					try{
						touchpoint = imageIDs.indexOf(v.getId());
						position_value = mChoosenTicketTwo[touchpoint/9][touchpoint%9];
						changing_position_value = mChangingChoosenTicketTwo[touchpoint/9][touchpoint%9];
						if(Global.GameState == 0 && callingBackgroundOne.getVisibility()!=View.VISIBLE && callingBackgroundThree.getVisibility()!=View.VISIBLE && mChoosenTicketTwo[touchpoint/9][touchpoint%9] != 0 && disqualifiedStampTwo.getVisibility() == View.GONE){
							if(mChangingChoosenTicketTwo[touchpoint/9][touchpoint%9] != 0){
								((ImageView) v).setImageResource(Global.dauberImages[Global.selectedDauber]);
								mChangingChoosenTicketTwo[touchpoint/9][touchpoint%9]=0;
								DaubedViewIDs2.add(v.getId());
								Global.markedNumbers.add(mChoosenTicketTwo[touchpoint/9][touchpoint%9]);
								if(Global.calledOutNumbers.contains(mChoosenTicketTwo[touchpoint/9][touchpoint%9])){
									if(whiteAvatar.getVisibility()!= View.VISIBLE){
										gameHistory.append(chatMessageGot[new Random().nextInt(2)]+"\n");
									}
									redAvatarCount = 0;
									redAvatar.setVisibility(View.INVISIBLE);
									whiteAvatar.setVisibility(View.VISIBLE);
								}
							}else if(mChangingChoosenTicketTwo[touchpoint/9][touchpoint%9] == 0){
								if(!Global.calledOutNumbers.contains(mChoosenTicketTwo[touchpoint/9][touchpoint%9])){
									((ImageView) v).setImageResource(R.drawable.transparent_dot);
									DaubedViewIDs2.remove(DaubedViewIDs2.indexOf(v.getId()));
									mChangingChoosenTicketTwo[touchpoint/9][touchpoint%9]=mChoosenTicketTwo[touchpoint/9][touchpoint%9];
									Global.markedNumbers.remove((Object)new Integer(mChoosenTicketTwo[touchpoint/9][touchpoint%9]));
								}
							}
						}
					}catch (Exception e) {
							Log.e("On 2nd Ticket touch", String.valueOf(touchpoint));
					}
				}	
			return false;
			}
		};

		// Same logic for the third ticket, with DaubedViewIDs3. Presses are blocked while the
		// panel of ticket one or ticket two is open.
		grid3listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN ){
					try{
						touchpoint = imageIDs.indexOf(v.getId());
						position_value = mChoosenTicketThree[touchpoint/9][touchpoint%9];
						changing_position_value = mChangingChoosenTicketThree[touchpoint/9][touchpoint%9];
						if(Global.GameState == 0 && callingBackgroundOne.getVisibility()!=View.VISIBLE && callingBackgroundTwo.getVisibility()!=View.VISIBLE && mChoosenTicketThree[touchpoint/9][touchpoint%9] != 0 && disqualifiedStampThree.getVisibility() == View.GONE){
							if(mChangingChoosenTicketThree[touchpoint/9][touchpoint%9] != 0){
								((ImageView) v).setImageResource(Global.dauberImages[Global.selectedDauber]);
								mChangingChoosenTicketThree[touchpoint/9][touchpoint%9]=0;
								DaubedViewIDs3.add(v.getId());
								Global.markedNumbers.add(mChoosenTicketThree[touchpoint/9][touchpoint%9]);
								if(Global.calledOutNumbers.contains(mChoosenTicketThree[touchpoint/9][touchpoint%9])){
									if(whiteAvatar.getVisibility()!= View.VISIBLE){
										gameHistory.append(chatMessageGot[new Random().nextInt(2)]+"\n");
									}
									redAvatarCount = 0;
									redAvatar.setVisibility(View.INVISIBLE);
									whiteAvatar.setVisibility(View.VISIBLE);
								}
							}else if(mChangingChoosenTicketThree[touchpoint/9][touchpoint%9] == 0){
								if(!Global.calledOutNumbers.contains(mChoosenTicketThree[touchpoint/9][touchpoint%9])){
									((ImageView) v).setImageResource(R.drawable.transparent_dot);
									DaubedViewIDs3.remove(DaubedViewIDs3.indexOf(v.getId()));
									mChangingChoosenTicketThree[touchpoint/9][touchpoint%9]=mChoosenTicketThree[touchpoint/9][touchpoint%9];
									Global.markedNumbers.remove((Object)new Integer(mChoosenTicketThree[touchpoint/9][touchpoint%9]));
								}
							}
						}
					}catch (Exception e) {
							Log.e("On 3rd Ticket touch", String.valueOf(touchpoint));
						}
					}	
			return false;
			}
		};
	}



	/**
	 * Builds the screen in a fixed order: window and layout, stored stats and settings, the player
	 * tickets, the bot tickets, the timer, the grids, the bot name shuffle and finally the button
	 * listeners, which need the views found earlier. A non-null savedInstanceState marks a
	 * recreation; the call order and daubs then come back in onRestoreInstanceState instead of
	 * from Global.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Changing activity to full screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Display width and height in pixels decide the layout sizes here and in the grid
		// builders.
		mWidth = display.getWidth();
		mHeight = display.getHeight();

		float screenHeight = display.getHeight();

		// Screens taller than 430 pixels get the normal layout, and the rest get the very small
		// one.
		if (screenHeight > 430) {
			setContentView(R.layout.game_screen);
		} else {
			setContentView(R.layout.game_screen_vsmall);
		}
		mContext = GameScreen.this;
		// GameState 0 means no claim dialog is showing. The timer and the ticket touches act only
		// in this state.
		Global.GameState = 0;
		// Only screens at least 530 pixels tall shrink the two spacer views to 8 and 7 pixels.
		if (screenHeight < 530) {
		} else {
			View blankLayout1 = (View) findViewById(R.id.blank_layout1);
			blankLayout1.getLayoutParams().height = 8;
			View blankLayout2 = (View) findViewById(R.id.blank_layout2);
			blankLayout2.getLayoutParams().height = 7;
		}

		// Slots 0 to 3 name the winners of formats one to four and slot 4 the winner of the second
		// full house; "none" marks a slot not yet won.
		Global.playerWon[0] = "none";
		Global.playerWon[1] = "none";
		Global.playerWon[2] = "none";
		Global.playerWon[3] = "none";
		Global.playerWon[4] = "none";

		this.audioPlayer = new AudioPlayer();
		audioPlayer.releaseMediaPlayers();

		this.standardImage = (ImageView) this.findViewById(R.id.standard_image);
		this.goldImage = (ImageView) this.findViewById(R.id.gold_image);
		this.platinumImage = (ImageView) this.findViewById(R.id.platinum_image);

		// Shows only the badge of the current room, 1, 2 or 3. Any other value keeps all three
		// badges.
		switch (Global.rooms) {
			case 1:

				goldImage.setVisibility(View.GONE);
				platinumImage.setVisibility(View.GONE);
				break;
			case 2:

				standardImage.setVisibility(View.GONE);
				platinumImage.setVisibility(View.GONE);
				break;
			case 3:

				goldImage.setVisibility(View.GONE);
				standardImage.setVisibility(View.GONE);
				break;
			default:

		}
		this.currentGameWinnings = 0.0f;

		// The three format panels start hidden. startMainCounter runs the timer only while all
		// three stay hidden.
		this.callingBackgroundOne = this.findViewById(R.id.calling_bg);
		this.callingBackgroundOne.setVisibility(View.GONE);

		this.callingBackgroundTwo = this.findViewById(R.id.calling_bg_two);
		this.callingBackgroundTwo.setVisibility(View.GONE);

		this.callingBackgroundThree = this.findViewById(R.id.calling_bg_three);
		this.callingBackgroundThree.setVisibility(View.GONE);

		this.disQualifiedBotOne = this.findViewById(R.id.disqualified_bot1);
		this.disQualifiedBotOne.setVisibility(View.GONE);

		this.disQualifiedBotTwo = this.findViewById(R.id.disqualified_bot2);
		this.disQualifiedBotTwo.setVisibility(View.GONE);

		this.disQualifiedBotThree = this.findViewById(R.id.disqualified_bot3);
		this.disQualifiedBotThree.setVisibility(View.GONE);

		this.disQualifiedBotFour = this.findViewById(R.id.disqualified_bot4);
		this.disQualifiedBotFour.setVisibility(View.GONE);

		this.disQualifiedBotFive = this.findViewById(R.id.disqualified_bot5);
		this.disQualifiedBotFive.setVisibility(View.GONE);

		this.disQualifiedBotSix = this.findViewById(R.id.disqualified_bot6);
		this.disQualifiedBotSix.setVisibility(View.GONE);

		this.disQualifiedBotSeven = this.findViewById(R.id.disqualified_bot7);
		this.disQualifiedBotSeven.setVisibility(View.GONE);

		this.disQualifiedBotEight = this.findViewById(R.id.disqualified_bot8);
		this.disQualifiedBotEight.setVisibility(View.GONE);

		this.disQualifiedBotNine = this.findViewById(R.id.disqualified_bot9);
		this.disQualifiedBotNine.setVisibility(View.GONE);

		this.disQualifiedBotTen = this.findViewById(R.id.disqualified_bot10);
		this.disQualifiedBotTen.setVisibility(View.GONE);

		this.disqualifiedStampOne = (ImageView) this.findViewById(R.id.disqualified_stamp1);
		this.disqualifiedStampTwo = (ImageView) this.findViewById(R.id.disqualified_stamp2);
		this.disqualifiedStampThree = (ImageView) this.findViewById(R.id.disqualified_stamp3);
		this.disqualifiedStampOne.setVisibility(View.GONE);
		this.disqualifiedStampTwo.setVisibility(View.GONE);
		this.disqualifiedStampThree.setVisibility(View.GONE);

		this.disabledCallButton = (Button) this.findViewById(R.id.disabled_call_btn);

		this.disabledCallButtonOne = (Button) this.findViewById(R.id.disabled_call_btn1);
		this.disabledCallButtonOne.setVisibility(View.GONE);
		this.disabledCallButtonThree = (Button) this.findViewById(R.id.disabled_call_btn3);
		this.disabledCallButtonThree.setVisibility(View.GONE);


		this.redAvatar = (ImageView) this.findViewById(R.id.avatar_red);
		this.whiteAvatar = (ImageView) this.findViewById(R.id.avatar_white);

		// True means the next call tap on each ticket opens its panel.
		this.isCalledOne = true;
		this.isCalledTwo = true;
		this.isCalledThree = true;

		// All settings and stats are kept in the "PocketbingoPref" preferences; the editor is kept
		// for the writes made later.
		this.settings = this.getSharedPreferences("PocketbingoPref", 0);
		this.editor = this.settings.edit();

		// The three chosen side formats, defaulting to Top Line, Middle Line and Corners. Format
		// one is always Full House.
		Global.formatTwo = this.settings.getString("ruleTwo", "Top Line");
		Global.formatThree = this.settings.getString("ruleThree", "Middle Line");
		Global.formatFour = this.settings.getString("ruleFour", "Corners");

		this.isSoundDisabled_ = this.settings.getBoolean("isSoundDisabled_", false);

		this.totalFullHouseWins = this.settings.getInt("totalFullHouseWins", 0);
		this.totalTopLineWins = this.settings.getInt("totalTopLineWins", 0);
		this.totalMiddleLineWins = this.settings.getInt("totalMiddleLineWins", 0);
		this.totalBottomLineWins = this.settings.getInt("totalBottomLineWins", 0);

		this.totalEarlyFiveWins = this.settings.getInt("totalEarlyFiveWins", 0);
		this.totalCornersWins = this.settings.getInt("totalCornersWins", 0);
		this.totalBullsEyeWins = this.settings.getInt("totalBullsEyeWins", 0);
		this.totalAnyLineWins = this.settings.getInt("totalAnyLineWins", 0);
		this.totalAnyTwoLinesWins = this.settings.getInt("totalAnyTwoLinesWins", 0);
		this.totalJackpotWins = this.settings.getInt("totalJackpotWins", 0);
		// Lifetime winnings; onActivityResult writes the updated total back.
		Global.totalGameWinnings = this.settings.getFloat("totalGameWinnings", 0.0f);

		this.totalGamesPlayed = this.settings.getInt("totalGamesPlayed", 0);

		// The counter is bumped only on a fresh start: a screen recreated with its saved state
		// goes on with the same game.
		if (savedInstanceState == null)
			totalGamesPlayed++;

		// Committed at once so the count survives even if the game is left early.
		this.editor.putInt("totalGamesPlayed", totalGamesPlayed);
		this.editor.commit();

		// The player's balance, with 50 as the default on a first run. onPause writes it and
		// onResume reads it back.
		Global.playerCurrentAmount = this.settings.getFloat("playerCurrentAmount", 50);



		// mFormatNumberOne is still 0 at this point, so slot 0 of Global.playingFormats is set.
		Global.playingFormats[mFormatNumberOne] = 1;

		Global.selectedDauber = this.settings.getInt("selectedDauber", 1);


		// Fonts are loaded from the app assets. ticketStyle is applied to most text on this
		// screen.
		this.ticketStyle = Typeface.createFromAsset(getAssets(), "fonts/maiandb.TTF");
		this.timeStyle = Typeface.createFromAsset(getAssets(), "fonts/digital_7.ttf");

		this.gameHistory = (EditText) this.findViewById(R.id.game_history);
		this.gameHistory.setTypeface(this.ticketStyle);
		this.ballAnimation = (Button) this.findViewById(R.id.animation);
		this.ballAnimation.setVisibility(View.GONE);

		this.calledNumberOne = (TextView) this.findViewById(R.id.called_number1);
		this.calledNumberOne.setTypeface(this.ticketStyle);

		this.calledNumberTwo = (TextView) this.findViewById(R.id.called_number2);
		this.calledNumberTwo.setTypeface(this.ticketStyle);

		this.calledNumberThree = (TextView) this.findViewById(R.id.called_number3);
		this.calledNumberThree.setTypeface(this.ticketStyle);

		this.calledNumberFour = (TextView) this.findViewById(R.id.called_number4);
		this.calledNumberFour.setTypeface(this.ticketStyle);

		this.calledNumberFive = (TextView) this.findViewById(R.id.called_number5);
		this.calledNumberFive.setTypeface(this.ticketStyle);

		this.ruleOneTv = (TextView) this.findViewById(R.id.rule1);
		this.ruleOneTv.setText("Full House");
		this.ruleOneTv.setTypeface(this.ticketStyle);

		this.ruleOneAmountTv = (TextView) this.findViewById(R.id.rule1_amount);
		// Float.toString shows these prizes with one decimal, so appending "0" gives two places:
		// 4.2 is shown as ($4.20).
		this.ruleOneAmountTv.setText("($" + Float.toString(Global.formatOnePrize) + "0)");
		this.ruleOneAmountTv.setTypeface(this.ticketStyle);

		this.ruleTwoTv = (TextView) this.findViewById(R.id.rule2);
		this.ruleTwoTv.setText(Global.formatTwo);
		this.ruleTwoTv.setTypeface(this.ticketStyle);

		this.ruleTwoAmountTv = (TextView) this.findViewById(R.id.rule2_amount);
		this.ruleTwoAmountTv.setText("($" + Float.toString(Global.formatTwoPrize) + "0)");
		this.ruleTwoAmountTv.setTypeface(this.ticketStyle);

		this.ruleThreeTv = (TextView) this.findViewById(R.id.rule3);
		this.ruleThreeTv.setText(Global.formatThree);
		this.ruleThreeTv.setTypeface(this.ticketStyle);

		this.ruleThreeAmountTv = (TextView) this.findViewById(R.id.rule3_amount);
		this.ruleThreeAmountTv.setText("($" + Float.toString(Global.formatThreePrize) + "0)");
		this.ruleThreeAmountTv.setTypeface(this.ticketStyle);

		this.ruleFourTv = (TextView) this.findViewById(R.id.rule4);
		this.ruleFourTv.setText(Global.formatFour);
		this.ruleFourTv.setTypeface(this.ticketStyle);

		this.ruleFourAmountTv = (TextView) this.findViewById(R.id.rule4_amount);
		this.ruleFourAmountTv.setText("($" + Float.toString(Global.formatFourPrize) + "0)");
		this.ruleFourAmountTv.setTypeface(this.ticketStyle);


		this.jackpotValueTv = (TextView) this.findViewById(R.id.jackpot_value);
		// Rounded to one decimal before display so the appended "0" gives two places; 12.3 is
		// shown as 12.30.
		Global.jackpotAmount = (float) (Math.rint(Global.jackpotAmount * 10d) / 10d);
		this.jackpotValueTv.setText(Global.jackpotAmount + "0");
		this.jackpotValueTv.setTypeface(this.ticketStyle);

		Intent intent = this.getIntent();

		// 0 is the default when an extra is missing, and it leaves that ticket all blank.
		CHOOSEN_TICKET = intent.getIntExtra("ticketChoosenOne", 0);
		CHOOSEN_TICKET_TWO = intent.getIntExtra("ticketChoosenTwo", 0);
		CHOOSEN_TICKET_THREE = intent.getIntExtra("ticketChoosenThree", 0);


		// Unpacks the flat 27-cell Global ticket row by row: cell [i][j] comes from index i*9+j,
		// so cell [2][4] reads index 22.
		switch (CHOOSEN_TICKET) {

			case 1:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketOne[i * 9 + j];
					}
				}
				break;

			case 2:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketTwo[i * 9 + j];
					}
				}
				break;

			case 3:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketThree[i * 9 + j];
					}
				}
				break;

			case 4:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketFour[i * 9 + j];
					}
				}
				break;

			case 5:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketFive[i * 9 + j];
					}
				}
				break;

			case 6:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketOne[i][j] = Global.ticketSix[i * 9 + j];
					}
				}
				break;
		}

		// Same unpacking for the second grid.
		switch (CHOOSEN_TICKET_TWO) {

			case 1:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketOne[i * 9 + j];
					}
				}
				break;

			case 2:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketTwo[i * 9 + j];
					}
				}
				break;

			case 3:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketThree[i * 9 + j];
					}
				}
				break;

			case 4:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketFour[i * 9 + j];
					}
				}
				break;

			case 5:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketFive[i * 9 + j];
					}
				}
				break;

			case 6:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketTwo[i][j] = Global.ticketSix[i * 9 + j];
					}
				}
				break;
		}

		// Same unpacking for the third grid.
		switch (CHOOSEN_TICKET_THREE) {

			case 1:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketOne[i * 9 + j];
					}
				}
				break;

			case 2:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketTwo[i * 9 + j];
					}
				}
				break;

			case 3:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketThree[i * 9 + j];
					}
				}
				break;

			case 4:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketFour[i * 9 + j];
					}
				}
				break;

			case 5:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketFive[i * 9 + j];
					}
				}
				break;

			case 6:
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChoosenTicketThree[i][j] = Global.ticketSix[i * 9 + j];
					}
				}
				break;
		}




		// Global.dauberTicketOne gets all 27 cells of the first ticket, blanks included.
		// dauberTicketTwo gets the second ticket's cells only when exactly two tickets are played.
		Global.dauberTicketOne.clear();
		Global.dauberTicketTwo.clear();

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// The working tickets start as exact copies. Daubing then zeroes their cells,
				// while the originals keep the numbers for the claim checks.
				mChangingChoosenTicketOne[i][j] = mChoosenTicketOne[i][j];
				mChangingChoosenTicketTwo[i][j] = mChoosenTicketTwo[i][j];
				mChangingChoosenTicketThree[i][j] = mChoosenTicketThree[i][j];


				Global.dauberTicketOne.add(new Integer(mChoosenTicketOne[i][j]));


				if (Global.numberOfPlayingTickets == 2) {
					Global.dauberTicketTwo.add(new Integer(mChoosenTicketTwo[i][j]));
				}

			}
		}

		// Copy the bots' tickets; if they are missing, generate them first. A recreated screen
		// keeps the bots' daubs of the numbers already called.
		if (savedInstanceState == null)
		for (int k = 0; k <= Global.numberOfPlayers; k++) {
			// If a bot ticket is missing, the copy throws here. The handler then generates all bot
			// tickets, copies every one of them and stops the loop.
			try {
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						Global.changingComputerTicket[k][i][j] = Global.computerTicket[k][i][j];
					}
				}
			} catch (Exception e) {

				// generateComputerPlayerTickets refills Global.computerTicket for every bot, so
				// the copy starts over from bot 0.
				Global.generateComputerPlayerTickets();

				for (int k1 = 0; k1 <= Global.numberOfPlayers; k1++) {
					for (int i = 0; i < 3; i++) {
						for (int j = 0; j < 9; j++) {
							Global.changingComputerTicket[k1][i][j] = Global.computerTicket[k1][i][j];
						}
					}
				}

				// The kitty is one ticket price per bot, bots 0 to numberOfPlayers. With
				// numberOfPlayers 4 and a price of 2 that is 5 * 2 = 10.
				Global.totalKitty = (Global.numberOfPlayers + 1) * Global.ticketPrice;
				break;
			}
		}

		// Must run before any bot check, because it finds the signal and bullet views that
		// computerCallout and the animations use.
		displayComputerPlayers();

		Random randomNumGen = new Random();
		// The first chat filler is due after 7 to 11 balls.
		this.eventsDisplayInterval = randomNumGen.nextInt(5) + 7;

		// Eighteen minutes with one-second ticks. MyCount turns the remaining time into elapsed
		// seconds. onFinish does nothing, so ticks stop after 18 minutes unless startMainCounter
		// restarts the timer.
		this.counter = new MyCount(18 * 1000L * 60, 1000L);  //18 min
		this.counter.start();

		this.twoDollarTv = (TextView) this.findViewById(R.id.two_dollar_value);
		// A balance under 0.1 is shown as "0"; otherwise it is rounded to one decimal and shown
		// with two places.
		if (Global.playerCurrentAmount < 0.1) {
			this.twoDollarTv.setText("0");
		} else {
			Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount * 10d) / 10d);
			this.twoDollarTv.setText(Global.playerCurrentAmount + "0");
		}
		twoDollarTv.setTypeface(this.ticketStyle);

		this.oneDollarTv = (TextView) this.findViewById(R.id.one_dollar_value);
		// Slot 9 holds the human's winnings; below 0.1 they are shown as "0".
		if (Global.playerWinningAmount[9] < 0.1) {
			this.oneDollarTv.setText("0");
		} else {
			this.oneDollarTv.setText(Global.playerWinningAmount[9] + "0");
		}
		oneDollarTv.setTypeface(this.ticketStyle);

		// The id lists must be filled before the grid builders run, because the builders find
		// every cell through them.
		initialiseimageIDs();
		initialisetextIDs();

		this.linearLayout = (LinearLayout) this.findViewById(R.id.ticket_grid1);
		this.linearLayout1 = (LinearLayout) this.findViewById(R.id.ticket_grid1_marker);
		this.linearLayout_lower = (LinearLayout) this.findViewById(R.id.ticket_grid2);
		this.linearLayout_lower1 = (LinearLayout) this.findViewById(R.id.ticket_grid2_marker);
		this.linearLayout_third = (LinearLayout) this.findViewById(R.id.ticket_grid3);
		this.linearLayout_third1 = (LinearLayout) this.findViewById(R.id.ticket_grid3_marker);

		myGriDinitialise1();
		myGriDinitialise2();

		// The second grid is always built; it is hidden further down when only one ticket is
		// played.
		if (Global.numberOfPlayingTickets == 3) {
			myGriDinitialise3();
		}

		// Shown in place of the second ticket when only one ticket is played.
		this.disabledTicket = (ImageView) this.findViewById(R.id.disabled_ticket);

		// On screens under 500 pixels every grid loses a tenth of its height, and the panels a
		// little less. With a 200-pixel grid, the first grid becomes 180. The other grids are
		// computed from that, 180 - 18 = 162, and each panel becomes 180 - 180/11 = 164.
		if (mHeight < 500) {
			linearLayout.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 10;
			linearLayout1.getLayoutParams().height = linearLayout1.getLayoutParams().height
					- linearLayout1.getLayoutParams().height / 10;

			linearLayout_lower.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 10;
			linearLayout_lower1.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 10;

			linearLayout_third.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 10;
			linearLayout_third1.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 10;

			callingBackgroundOne.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 11;
			callingBackgroundTwo.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 11;
			callingBackgroundThree.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 11;
			disabledTicket.getLayoutParams().height = linearLayout.getLayoutParams().height
					- linearLayout.getLayoutParams().height / 11;
		}
		// Shuffle the bot names and their sounds with the same permutation
		ArrayList<Integer> randomNos = new ArrayList<Integer>();
		int shuffledSounds[] = new int[9];
		String shuffledNames[] = new String[9];
		int x, y;
		for (x = 0; x < 9; x++) {
			randomNos.add(x);
		}
		Collections.shuffle(randomNos);
		// Name x becomes the old name at the position y where randomNos holds x. With randomNos
		// starting [2, 0, 1], name 0 takes old name 1, name 1 takes old name 2 and name 2 takes
		// old name 0. The sound loop below uses the same randomNos, so each name keeps its
		// matching sound.
		for (x = 0; x < 9; x++) {
			for (y = 0; y < 9; y++) {
				if (x == randomNos.get(y)) {
					shuffledNames[x] = Global.botNames[y];
					break;
				}
			}
		}
		for (x = 0; x < 9; x++) {
			Global.botNames[x] = shuffledNames[x];
		}
		for (x = 0; x < 9; x++) {
			for (y = 0; y < 9; y++) {
				if (x == randomNos.get(y)) {
					shuffledSounds[x] = botNamesSounds[y];
					break;
				}
			}
		}
		for (x = 0; x < 9; x++) {
			botNamesSounds[x] = shuffledSounds[x];
		}
		// With one ticket, the second grid is hidden and the disabled ticket image takes its
		// place; with more tickets, the image is hidden instead.
		if (Global.numberOfPlayingTickets != 1) {
			disabledTicket.setVisibility(View.GONE);
		} else {
			linearLayout_lower.setVisibility(View.GONE);
			linearLayout_lower1.setVisibility(View.GONE);
		}
		this.ballCount = (TextView) this.findViewById(R.id.ball_count);
		this.ballCount.setTypeface(this.ticketStyle);
		// mNumberCount is still 0 on a fresh start. A recreation puts the saved count back later,
		// in onRestoreInstanceState.
		this.ballCount.setText(String.valueOf(mNumberCount));

		// Only a fresh start takes the call order from Global. A recreation leaves
		// gNumbersToBeCalled empty so that onRestoreInstanceState fills it from the saved state.
		if (savedInstanceState == null)
			reinitializeGlobalVars();


		// Listeners are set up last because they use the buttons, panels and stamps found above.
		setupButtonListeners();
		if (isSoundDisabled_) {
			this.soundButton.setBackgroundResource(R.drawable.volume_btn_sel);
		}
		playAudio(R.raw.first_number);
		this.gameHistory.append(chatMessageStarting[new Random().nextInt(4)] + "\n");

		// Scrolled by autoScroll on each call.
		mTicketScroller = (ScrollView) findViewById(R.id.ticket_scroller);

		if (Global.numberOfPlayingTickets != 3) {
			// The third grid's container is hidden unless three tickets are played.
			findViewById(R.id.grid3).setVisibility(View.GONE);
		}

	}

	
		/**
		 * Shows the disqualified overlay of bot 0 to 9 and hides its signal; any other value does
		 * nothing.
		 */
		private final void displayDisqualifiedBot(int whichPlayer)
		{
			switch(whichPlayer)
			{
				case(0):
					disQualifiedBotOne.setVisibility(View.VISIBLE);
					signalOne.setVisibility(View.INVISIBLE);
					break;
					
				case(1):
					disQualifiedBotTwo.setVisibility(View.VISIBLE);
					signalTwo.setVisibility(View.INVISIBLE);
					break;
					
				case(2):
					disQualifiedBotThree.setVisibility(View.VISIBLE);
					signalThree.setVisibility(View.INVISIBLE);
					break;
					
				case(3):
					disQualifiedBotFour.setVisibility(View.VISIBLE);
					signalFour.setVisibility(View.INVISIBLE);
					break;
					
				case(4):
					disQualifiedBotFive.setVisibility(View.VISIBLE);
					signalFive.setVisibility(View.INVISIBLE);
					break;
					
				case(5):
					disQualifiedBotSix.setVisibility(View.VISIBLE);
					signalSix.setVisibility(View.INVISIBLE);
					break;
					
				case(6):
					disQualifiedBotSeven.setVisibility(View.VISIBLE);
					signalSeven.setVisibility(View.INVISIBLE);
					break;
					
				case(7):
					disQualifiedBotEight.setVisibility(View.VISIBLE);
					signalEight.setVisibility(View.INVISIBLE);
					break;
					
				case(8):
					disQualifiedBotNine.setVisibility(View.VISIBLE);
					signalNine.setVisibility(View.INVISIBLE);
					break;
					
				case(9):
					disQualifiedBotTen.setVisibility(View.VISIBLE);
					signalTen.setVisibility(View.INVISIBLE);
					break;
					
				default:
					
					break;
			}//end of switch
		}
		
		/**
		 * The list order is the cell order: entry i is the number view for row i/9, column i%9.
		 * onActivityResult clears both id lists before leaving, since they are only ever appended
		 * to.
		 */
		private void initialisetextIDs()
		{
			textIDs.add(R.id.mytextview1);
			textIDs.add(R.id.mytextview2);
			textIDs.add(R.id.mytextview3);
			textIDs.add(R.id.mytextview4);
			textIDs.add(R.id.mytextview5);
			textIDs.add(R.id.mytextview6);
			textIDs.add(R.id.mytextview7);
			textIDs.add(R.id.mytextview8);
			textIDs.add(R.id.mytextview9);
			textIDs.add(R.id.mytextview10);
			textIDs.add(R.id.mytextview11);
			textIDs.add(R.id.mytextview12);
			textIDs.add(R.id.mytextview13);
			textIDs.add(R.id.mytextview14);
			textIDs.add(R.id.mytextview15);
			textIDs.add(R.id.mytextview16);
			textIDs.add(R.id.mytextview17);
			textIDs.add(R.id.mytextview18);
			textIDs.add(R.id.mytextview19);
			textIDs.add(R.id.mytextview20);
			textIDs.add(R.id.mytextview21);
			textIDs.add(R.id.mytextview22);
			textIDs.add(R.id.mytextview23);
			textIDs.add(R.id.mytextview24);
			textIDs.add(R.id.mytextview25);
			textIDs.add(R.id.mytextview26);
			textIDs.add(R.id.mytextview27);
		}
		
		private void initialiseimageIDs(){
			imageIDs.add(R.id.myimageview1);
			imageIDs.add(R.id.myimageview2);
			imageIDs.add(R.id.myimageview3);
			imageIDs.add(R.id.myimageview4);
			imageIDs.add(R.id.myimageview5);
			imageIDs.add(R.id.myimageview6);
			imageIDs.add(R.id.myimageview7);
			imageIDs.add(R.id.myimageview8);
			imageIDs.add(R.id.myimageview9);
			imageIDs.add(R.id.myimageview10);
			imageIDs.add(R.id.myimageview11);
			imageIDs.add(R.id.myimageview12);
			imageIDs.add(R.id.myimageview13);
			imageIDs.add(R.id.myimageview14);
			imageIDs.add(R.id.myimageview15);
			imageIDs.add(R.id.myimageview16);
			imageIDs.add(R.id.myimageview17);
			imageIDs.add(R.id.myimageview18);
			imageIDs.add(R.id.myimageview19);
			imageIDs.add(R.id.myimageview20);
			imageIDs.add(R.id.myimageview21);
			imageIDs.add(R.id.myimageview22);
			imageIDs.add(R.id.myimageview23);
			imageIDs.add(R.id.myimageview24);
			imageIDs.add(R.id.myimageview25);
			imageIDs.add(R.id.myimageview26);
			imageIDs.add(R.id.myimageview27);
			
		}
		
		/**
		 * Builds the first ticket from two layers. The number layer shows each nonzero cell and a
		 * space for each blank, and the marker layer on top holds a transparent image per cell,
		 * wired to grid1listener. The layout size follows the display height: under 500 and over
		 * 430 gets the small grid, 500 or more the normal one, and 430 or less the very small one.
		 */
		private void myGriDinitialise1()
		{
				
				LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				if (mHeight < 500 && mHeight > 430) {
					layout = inflater.inflate(R.layout.newgridviewsmall, null);
				} else if (mHeight >= 500) {
					layout = inflater.inflate(R.layout.newgridview, null);
				} else if (mHeight <= 430) {
					layout = inflater.inflate(R.layout.newgridviewverysmall, null);
				}
				linearLayout.removeAllViews();
				linearLayout.addView(layout);
				
				int i;
				int textValue;
				
				for(i=0; i<=26; i++)
				{
					textValue = mChoosenTicketOne[i/9][i%9];
					TextView reusetextView = ( (TextView) layout.findViewById(textIDs.get(i)) );
					reusetextView.setTypeface(ticketStyle);
					// Cleared first so a rebuilt grid shows no number left over from before.
					reusetextView.setText(" ");
					
					if(textValue != 0 )
						( (TextView) layout.findViewById(textIDs.get(i)) ).setText(""+ textValue);
					

				}
					
				
				// adding for display
				if (mHeight < 500 && mHeight > 430) {
					layout1 = inflater.inflate(R.layout.newdopperviewsmall, null);
				} else if (mHeight >= 500) {
					layout1 = inflater.inflate(R.layout.newdopperview, null);
				} else if (mHeight <= 430) {
					layout1 = inflater.inflate(R.layout.newdopperviewverysmall, null);
				}
				
				linearLayout1.removeAllViews();
				linearLayout1.addView(layout1);
				
				for(i=0;i<=26;i++)
				{
					ImageView reuseimageView = ( (ImageView) layout1.findViewById(imageIDs.get(i)) );
					// Every cell starts undaubed; onRestoreInstanceState puts the dauber images
					// back after a rebuild.
					reuseimageView.setImageResource(R.drawable.transparent_dot);
					reuseimageView.setOnTouchListener(grid1listener);
				}
			
		}
		
		
		/**
		 * Same build as myGriDinitialise1, for the second ticket, with grid2listener on its cells.
		 */
		private void myGriDinitialise2()
		{
		    
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			if (mHeight < 500 && mHeight > 430) {
				layout = inflater.inflate(R.layout.newgridviewsmall, null);
			} else if (mHeight >= 500) {
				layout = inflater.inflate(R.layout.newgridview, null);
			} else if (mHeight <= 430) {
				layout = inflater.inflate(R.layout.newgridviewverysmall, null);
			}
			linearLayout_lower.removeAllViews();
			linearLayout_lower.addView(layout);
			
			int i;
			int textValue;
			
			for(i=0; i<=26; i++)
			{
				textValue = mChoosenTicketTwo[i/9][i%9];
				TextView reusetextView = ( (TextView) layout.findViewById(textIDs.get(i)) );
				reusetextView.setTypeface(ticketStyle);
				reusetextView.setText(" ");
				
				if(textValue != 0 )
					( (TextView) layout.findViewById(textIDs.get(i)) ).setText(""+ textValue);
				

			}
				
			if (mHeight < 500 && mHeight > 430) {
				layout1 = inflater.inflate(R.layout.newdopperviewsmall, null);
			} else if (mHeight >= 500) {
				layout1 = inflater.inflate(R.layout.newdopperview, null);
			} else if (mHeight <= 430) {
				layout1 = inflater.inflate(R.layout.newdopperviewverysmall, null);
			}
			
			linearLayout_lower1.removeAllViews();
			linearLayout_lower1.addView(layout1);
			
			for(i=0;i<=26;i++)
			{
				ImageView reuseimageView = ( (ImageView) layout1.findViewById(imageIDs.get(i)) );
				reuseimageView.setImageResource(R.drawable.transparent_dot);
				reuseimageView.setOnTouchListener(grid2listener);
			}
			
		    
		}
		
		/**
		 * Same build for the third ticket. onCreate and onRestoreInstanceState call it only when
		 * three tickets are played.
		 */
		private void myGriDinitialise3()
		{
		    
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			if (mHeight < 500 && mHeight > 430) {
				layout = inflater.inflate(R.layout.newgridviewsmall, null);
			} else if (mHeight >= 500) {
				layout = inflater.inflate(R.layout.newgridview, null);
			} else if (mHeight <= 430) {
				layout = inflater.inflate(R.layout.newgridviewverysmall, null);
			}
			linearLayout_third.removeAllViews();
			linearLayout_third.addView(layout);
			
			int i;
			int textValue;
			
			for(i=0; i<=26; i++)
			{
				textValue = mChoosenTicketThree[i/9][i%9];
				TextView reusetextView = ( (TextView) layout.findViewById(textIDs.get(i)) );
				reusetextView.setTypeface(ticketStyle);
				reusetextView.setText(" ");
				
				if(textValue != 0 )
					( (TextView) layout.findViewById(textIDs.get(i)) ).setText(""+ textValue);
				

			}
				
			if (mHeight < 500 && mHeight > 430) {
				layout1 = inflater.inflate(R.layout.newdopperviewsmall, null);
			} else if (mHeight >= 500) {
				layout1 = inflater.inflate(R.layout.newdopperview, null);
			} else if (mHeight <= 430) {
				layout1 = inflater.inflate(R.layout.newdopperviewverysmall, null);
			}
			
			linearLayout_third1.removeAllViews();
			linearLayout_third1.addView(layout1);
			
			for(i=0;i<=26;i++)
			{
				ImageView reuseimageView = ( (ImageView) layout1.findViewById(imageIDs.get(i)) );
				reuseimageView.setImageResource(R.drawable.transparent_dot);
				reuseimageView.setOnTouchListener(grid3listener);
			}
			
		    
		}
		
		
		/**
		 * Shows the ball at index mNumberCount as the newest and shifts earlier balls along the
		 * row, so callers must call it before raising mNumberCount. With mNumberCount 2,
		 * calledNumberOne shows index 2, Two index 1 and Three index 0, while Four and Five keep
		 * their text.
		 */
		private final void displayCalledNumber()
		{
			if( (mNumberCount - 4) >= 0)//if the last 4 called numbers have been generated
				calledNumberFive.setText(Integer.toString(gNumbersToBeCalled.get(mNumberCount - 4)));
			
			if( (mNumberCount - 3) >= 0)//if the last 3 called numbers have been generated
				calledNumberFour.setText(Integer.toString(gNumbersToBeCalled.get(mNumberCount - 3)));
			
			if( (mNumberCount - 2) >= 0)//if the last 2 called numbers have been generated
				calledNumberThree.setText(Integer.toString(gNumbersToBeCalled.get(mNumberCount - 2)));
			
			if( (mNumberCount - 1) >= 0)//if the second last called number has been generated
				calledNumberTwo.setText(Integer.toString(gNumbersToBeCalled.get(mNumberCount - 1)));
			
			
			calledNumberOne.setText(Integer.toString(gNumbersToBeCalled.get(mNumberCount)));
			
			// The shown count is one ahead of the index, so the first ball shows 1.
			ballCount.setText(""+ (mNumberCount+1) );
			
			//append to notes
			if( (mNumberCount+1) == 10)
				gameHistory.append("10 numbers down\n");
			else if( (mNumberCount+1) == 50)
				gameHistory.append("Half way there\n");
		}


	/**
	 * Checks one format for every bot that is not disqualified, reading
	 * Global.changingComputerTicket, where 0 means daubed or blank. For each bot it may post a
	 * nearing or one-left chat line. When the format's cells are all zero it checks them against
	 * the called numbers: a good claim pays the bot and opens the result dialog, a bad one
	 * disqualifies the bot. The loop variable is the field player, so after a break it still names
	 * the winning bot that the dialog, chat and payout read. Always returns 0.
	 */
	private final int computerCallout(String format) {

		// The board and sound buttons stay off during the check and come back after the loop.
		showBoardButton.setEnabled(false);
		soundButton.setEnabled(false);
		int anyLineZeros = 0;

		// Computer Call Out Logic
		for (player = 0; player <= Global.numberOfPlayers; player++) {
			// Disqualified bots are skipped for every format.
			if (!disqualifiedBotsList.contains(player)) {

				if (format.equals("Top Line")) {

					/*
					 * CHECKING TOP LINE NEARING COMPLETION
					 */

					int topLineZerosCount = 0;

					// Counts zero cells in the top row, blanks included. On a row with four
					// blanks, 7 zeros means two numbers are still open and 8 means one.
					for (int column = 0; column < 9; column++) {
						if (Global.changingComputerTicket[player][0][column] == 0) {
							topLineZerosCount++;
						}

					}

					// TOP LINE NEARING COMPLETION
					if (!isTopLineNear[player] && !formatsCompleted.contains("Top Line")) {
						
						// The nearing notice is posted once per bot and never after Top Line is
						// won.
						if (topLineZerosCount == 7) {
							nearingFormat = "Top Line";
							updateChatWindow(3);
							isTopLineNear[player] = true;
							trackNearingFormats(player, nearingFormat);

							// Lights the signal of bot 0 to 9.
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
					// The one-left line is posted at 8 zeros, once per bot, while Top Line is
					// still open.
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
					// Turns true at the first nonzero top-row cell, which means the row is not
					// fully daubed yet.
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
						falseCallOutCheck: {
							// The claim counts as good until a daubed top-row number turns out
							// never to have been called. That test applies only after more than
							// four balls and only while Top Line is open.
							mTopLineDone = true;
							for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
								if (!Global.calledOutNumbers
										.contains(Global.computerTicket[player][0][checkNineColumn])
										&& Global.computerTicket[player][0][checkNineColumn] != 0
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

							// The bot is shown as disqualified and joins the skip list, and the
							// loop goes on to the next bot.
							if (hasPlayerDisqualified) {
								PreaddMyLayout(4);
								disqualifiedBotsList.add(player);
								break falseCallOutCheck;
							}
						}

						/* FOR TOP LINE COMPLETED */
						if (mTopLineDone) {

							// Only the first claim of the game is paid. With a kitty of 14 the bot
							// gets 14*2/10 = 2.8 in its slot of Global.playerWinningAmount. The
							// break leaves player on this bot for the dialog and payout text.
							if (!Global.isTopLineDone) {
								Global.isTopLineDone = true;
								Global.playerCalledTopLine = player; // PLAYER
																		// CALLED
																		// TOP
																		// LINE
								mFormatNumberTwo = 0;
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
					int markedCornersCount = 0;

					// The corner cells are the first and last nonzero columns of the top and
					// bottom rows of the original ticket. Each index defaults to 0 and is kept
					// there if no number is found.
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
					// Scanning down from column 8 finds the last number. With numbers in columns
					// 0, 2, 5, 7 and 8, the forward scan gives 0 and this one gives 8. The scan
					// stops at column 1, so a row whose only number sits in column 0 keeps the
					// default 0, which is that same cell.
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

					// markedCornersCount counts marked cells over all four corners, from 0
					// to 4. A count of 2 triggers the near message and 3 the one-left message.
					if (Global.changingComputerTicket[player][0][computerTopLineIndexFirstNumber] == 0) {
						markedCornersCount++;
					}
					if (Global.changingComputerTicket[player][0][computerTopLineIndexSecondNumber] == 0) {
						markedCornersCount++;
					}
					if (Global.changingComputerTicket[player][2][computerBottomLineIndexFirstNumber] == 0) {
						markedCornersCount++;
					}
					if (Global.changingComputerTicket[player][2][computerBottomLineIndexSecondNumber] == 0) {
						markedCornersCount++;
					}

					// CORNERS NEARING COMPLETION
					if (!isCornersNear[player] && !formatsCompleted.contains("Corners")) {
						// The Corners nearing notice is posted when two of the four corners are
						// daubed, and the one-left line when three are.
						if (markedCornersCount == 2) {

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
					if (markedCornersCount == 3) {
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
					} else {
						// All four corners are daubed. The claim is good unless a corner number
						// was never called. Once anyone has won Corners, the Global.isCornersDone
						// terms make every corner pass, so no later bot is disqualified for it.
						mCornersDone = true;
						boolean hasPlayerDisqualified = false;

						falseCallOutCheck: {
							if ((Global.calledOutNumbers
										.contains(Global.computerTicket[player][0][computerTopLineIndexFirstNumber])
										&& Global.computerTicket[player][0][computerTopLineIndexFirstNumber] != 0
										|| Global.isCornersDone)
									&& (Global.calledOutNumbers
										.contains(Global.computerTicket[player][0][computerTopLineIndexSecondNumber])
										&& Global.computerTicket[player][0][computerTopLineIndexSecondNumber] != 0
										|| Global.isCornersDone)
									&& (Global.calledOutNumbers
										.contains(Global.computerTicket[player][2][computerBottomLineIndexFirstNumber])
										&& Global.computerTicket[player][2][computerBottomLineIndexFirstNumber] != 0
										|| Global.isCornersDone)
									&& (Global.calledOutNumbers
										.contains(Global.computerTicket[player][2][computerBottomLineIndexSecondNumber])
										&& Global.computerTicket[player][2][computerBottomLineIndexSecondNumber] != 0
										|| Global.isCornersDone)) {

							} else {
								hasPlayerDisqualified = true;
								mCornersDone = false;
								whoCalled = "bot";
								disableBackButton = true;
								pauseButton.setEnabled(false);
								Global.formatCalled = "Corners";
								disQualifiedBotNumber = player;
								disQualifiedBotName = Global.botNames[player];
								break falseCallOutCheck;
							}
						}

						// There is no break here, so after a disqualification the loop goes on
						// with the next bot.
						if (hasPlayerDisqualified) {
							PreaddMyLayout(4);
							disqualifiedBotsList.add(player);
						}

						/* FOR CORNERS COMPLETED */
						if ((mCornersDone) && !Global.isCornersDone) {

							// Pays a tenth of the kitty, 1.4 with a kitty of 14, and ends the
							// loop.
							Global.isCornersDone = true;
							Global.playerCalledCorners = player; // Player
																	// called
																	// corners
							mFormatNumberThree = 0;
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
					int markedCornersCount = 0;
					// bullsEyeArrayCount counts the nonzero middle-row cells up to the third one,
					// whose column is the centre. With fewer than three numbers in that row, the
					// column stays 0.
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
						if (Global.computerTicket[player][1][ba] != 0) {
							bullsEyeArrayCount++;
						}
						// With middle-row numbers in columns 1, 4 and 6, the count reaches 3 at
						// column 6, which becomes the centre.
						if (bullsEyeArrayCount == 3) {
							bullsEyeArrayIndexThreeCalled = ba;
							break;
						}
					}

					if (Global.changingComputerTicket[player][0][computerTopLineIndexFirstNumber] == 0) {
						markedCornersCount++;
					}
					if (Global.changingComputerTicket[player][0][computerTopLineIndexSecondNumber] == 0) {
						markedCornersCount++;
					}
					if (Global.changingComputerTicket[player][2][computerBottomLineIndexFirstNumber] == 0) {
						markedCornersCount++;
					}
					if (Global.changingComputerTicket[player][2][computerBottomLineIndexSecondNumber] == 0) {
						markedCornersCount++;
					}

					// BULLS EYE NEARING COMPLETION
					if (!isBullsEyeNear[player] && !formatsCompleted.contains("Bulls Eye")

					) {

						// markedCornersCount counts only the four corners, so the nearing notice
						// needs three daubed corners and the one-left line all four, whatever the
						// centre holds.
						if (markedCornersCount == 3) {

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
					if (markedCornersCount == 4) {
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
							|| Global.changingComputerTicket[player][1][bullsEyeArrayIndexThreeCalled] != 0) {
					} else {
						// All five cells are daubed. As with Corners, once Bulls Eye is won every
						// term passes and no disqualification follows.
						mBullsEyeDone = true;

						boolean hasPlayerDisqualified = false;

						falseCallOutCheck: {
							if ((Global.calledOutNumbers
										.contains(Global.computerTicket[player][0][computerTopLineIndexFirstNumber])
										&& Global.computerTicket[player][0][computerTopLineIndexFirstNumber] != 0
										|| Global.isBullsEyeDone)
									&& (Global.calledOutNumbers
										.contains(Global.computerTicket[player][0][computerTopLineIndexSecondNumber])
										&& Global.computerTicket[player][0][computerTopLineIndexSecondNumber] != 0
										|| Global.isBullsEyeDone)
									&& (Global.calledOutNumbers
										.contains(Global.computerTicket[player][2][computerBottomLineIndexFirstNumber])
										&& Global.computerTicket[player][2][computerBottomLineIndexFirstNumber] != 0
										|| Global.isBullsEyeDone)
									&& (Global.calledOutNumbers
										.contains(Global.computerTicket[player][2][computerBottomLineIndexSecondNumber])
										&& Global.computerTicket[player][2][computerBottomLineIndexSecondNumber] != 0
										|| Global.isBullsEyeDone)
									&& (Global.calledOutNumbers
										.contains(Global.computerTicket[player][1][bullsEyeArrayIndexThreeCalled])
										&& Global.computerTicket[player][1][bullsEyeArrayIndexThreeCalled] != 0
										|| Global.isBullsEyeDone)) {

							} else {
								hasPlayerDisqualified = true;
								mBullsEyeDone = false;
								whoCalled = "bot";
								disableBackButton = true;
								pauseButton.setEnabled(false);
								Global.formatCalled = "Bulls Eye";
								disQualifiedBotNumber = player;
								disQualifiedBotName = Global.botNames[player];
								break falseCallOutCheck;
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
					// Counts every zero cell on the ticket, blanks included. With 12 blank cells,
					// 15 zeros means three numbers are daubed, 16 means four, and 17 or more means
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
						// Checks each daubed number; the first one that was never called
						// disqualifies the bot while Early Five is still open.
						boolean hasPlayerDisqualified = false;

						falseCallOutCheck: {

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
												break falseCallOutCheck;
											}
										}
									}
								}
							}
						}

						if (hasPlayerDisqualified) {
							PreaddMyLayout(4);
							disqualifiedBotsList.add(player);
							// Returns at once, so no later bot is checked on this tick and the
							// board and sound buttons are not turned back on here.
							return 0;
						}

						if (!Global.isEarlyFiveDone) {

							Global.isEarlyFiveDone = true;

							Global.playerCalledEarlyFive = player; // Player
																	// called
																	// early
																	// five
							mFormatNumberThree = 0;
							// Pays Global.formatFourPrize, which loadDefaultSettings sets to a
							// tenth of the kitty.
							Global.playerWinningAmount[player] += Global.formatFourPrize;

							whoCalled = "bot";
							Global.formatCalled = "Early Five";
							disableBackButton = true;
							pauseButton.setEnabled(false);
							PreaddMyLayout(2);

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

					// Middle-row zero count, read the same way as the top row.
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
						// The non-short-circuit & evaluates both sides but gives the same result
						// as && here.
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

						falseCallOutCheck: {
							mMiddleLineDone = true; // By default true, else
													// false will set
							for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
								// Unlike Top Line, there is no minimum ball count before a false
								// claim counts.
								if (!Global.calledOutNumbers
										.contains(Global.computerTicket[player][1][checkNineColumn])
										&& Global.computerTicket[player][1][checkNineColumn] != 0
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
									break falseCallOutCheck;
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
								// The same two-tenths share as Top Line.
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

					// Bottom-row zero count, read the same way as the top row.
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
						// The same called-number check as the other lines, without a labelled
						// block; the break only leaves this column loop.
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
							if (!Global.calledOutNumbers
									.contains(Global.computerTicket[player][2][checkNineColumn])
									&& Global.computerTicket[player][2][checkNineColumn] != 0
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

					// Each row scan stops at the row's first nonzero cell, so counting reaches 9
					// only for a fully daubed row. A first open cell in column 3 stops the count
					// at 3.
					boolean atleastOneNonCalledTopLine = false, atleastOneNonCalledMiddleLine = false, atleastOneNonCalledBottomLine = false;
					int counting = 0;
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
						// A fully daubed top row is checked first. A false claim disqualifies the
						// bot, and continue moves on to the next bot without checking that bot's
						// other rows.
						boolean hasPlayerDisqualified = false;
						mAnyLineDone = true;
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
							if (!Global.calledOutNumbers
									.contains(Global.computerTicket[player][0][checkNineColumn])
									&& Global.computerTicket[player][0][checkNineColumn] != 0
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

							// The first good row pays two tenths of the kitty and ends the loop.
							// The middle and bottom rows are checked the same way only if this row
							// did not pay.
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
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
							if (!Global.calledOutNumbers
									.contains(Global.computerTicket[player][1][checkNineColumn])
									&& Global.computerTicket[player][1][checkNineColumn] != 0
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
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
							if (!Global.calledOutNumbers
									.contains(Global.computerTicket[player][2][checkNineColumn])
									&& Global.computerTicket[player][2][checkNineColumn] != 0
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

					// anyTwoLinesZerosCount is reset for each row, while
					// anyTwoLinesZerosCountOneLeft keeps adding up across the rows.
					int anyTwoLinesZerosCountOneLeft = 0;

					int anyTwoLinesAlmostComplete = 0;

					boolean anyTwoLinesOneZeroLeftCounting = false;

					for (int checkThreeRow = 0; checkThreeRow < 3; checkThreeRow++) {
						anyTwoLinesZerosCount = 0;
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
							if (Global.changingComputerTicket[player][checkThreeRow][checkNineColumn] == 0) {
								anyTwoLinesZerosCount++;
								anyTwoLinesZerosCountOneLeft++;
							}
						}
						// A row with exactly 8 zeros counts as almost complete; two such rows
						// bring the nearing notice.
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

					// Each fully daubed row whose numbers were all called adds one to
					// anyTwoLinesPlayerCalled; blank cells always pass.
					int counting = 0;

					/* TOP LINE COMPLETED */
					for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
						if (Global.changingComputerTicket[player][0][checkNineColumn] != 0) {
							break;
						}
						counting++;
					}
					if (counting == 9) {
						mAnyTwoLinesDone = true;
						for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {

							if (Global.calledOutNumbers
									.contains(Global.computerTicket[player][0][checkNineColumn])
									|| Global.computerTicket[player][0][checkNineColumn] == 0) {

							} else {
								// A fully daubed top or middle row with an uncalled number adds
								// nothing to the count. Only the bottom-row check also sets
								// hasPlayerDisqualified.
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
					/* BOTTOM LINE COMPLETED */
					for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
						if (Global.changingComputerTicket[player][2][checkNineColumn] != 0) {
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
						// Two or three good rows claim the format while it is still open.
						if (!Global.isAnyTwoLinesDone) {

							// hasPlayerDisqualified is set only by the bottom-row check above.
							// Only a win closes Any Two Lines to later bots; a disqualified bot
							// leaves it open.
							if (hasPlayerDisqualified == false) {
								Global.isAnyTwoLinesDone = true;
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
					// A bot whose name is already in slot 0 of Global.playerWon won the first full
					// house, so it is not checked for the second.
					if (Global.playerWon[0].equalsIgnoreCase(Global.botNames[player])) {

					} else {
						/*
						 * CHECKING FULL HOUSE NEARING COMPLETION
						 */
						int fullHouseZerosCount = 0;
						boolean isLastLineAlso = false;

						for (int checkThreeRow = 0; checkThreeRow < 3; checkThreeRow++) {
							for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
								// Zeros are counted only until this bot's nearing flag is set;
								// after that, the inner break leaves each row at once.
								if (!isFullHouseNear[player]) {

									if (Global.changingComputerTicket[player][checkThreeRow][checkNineColumn] == 0) {
										fullHouseZerosCount++;
									}
								} else {
									break;
								}
							}
						}
						// The ticket has 27 cells, so 25 or more zeros means at most two cells are
						// still nonzero.
						if (fullHouseZerosCount >= 25) {
							if (!isFullHouseNear[player]) {
								isFullHouseNear[player] = true;
								nearingFormat = "Full House";
								updateChatWindow(3);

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
							// isLastLineAlso turns true on any nonzero cell, which means the
							// ticket is not fully daubed.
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

							fullHouseCheck: {
								boolean hasPlayerDisqualified = false;
								mFullHouseDone = true;
								calledCheck: for (int checkThreeRow = 0; checkThreeRow < 3; checkThreeRow++) {
									for (int checkNineColumn = 0; checkNineColumn < 9; checkNineColumn++) {
										// A fully daubed ticket with an uncalled number ends this
										// bot's check with no disqualification and no payout.
										if (!Global.calledOutNumbers
												.contains(Global.computerTicket[player][checkThreeRow][checkNineColumn])
												&& Global.computerTicket[player][checkThreeRow][checkNineColumn] != 0) {
											hasPlayerDisqualified = true;
											mFullHouseDone = false;
											break calledCheck;
										}
									}
								}

								if (hasPlayerDisqualified) {
									// DO NOT DISQUALIFY
									break fullHouseCheck;
								}

								/* FOR FULL HOUSE COMPLETED */

								if ((mFullHouseDone) && numberOfFullHouseDone != 2) {

									// Payouts stop once two full houses are paid.
									// numberOfFullHouseDone is raised before PreaddMyLayout so
									// that the dialog can name the second full house.
									Global.isFullHouseDone = true;
									numberOfFullHouseDone++;

									Global.playerCalledFullHouse = player; // Player
																			// WON
																			// full
																			// house
																			// line
									mFormatNumberOne = 0;
									// Three tenths of the kitty, 4.2 with a kitty of 14.
									Global.playerWinningAmount[player] += (float) (Global.totalKitty * 3)
											/ (float) 10;
									whoCalled = "bot";
									Global.formatCalled = Global.formatOne;
									
									// Before Global.JACKPOT_COUNT balls, the bot also gets two
									// more tenths, 2.8 with a kitty of 14, and the jackpot layout
									// follows; otherwise the payout layout follows.
									if (mNumberCount < Global.JACKPOT_COUNT) {
										Global.playerWinningAmount[player] += (float) (Global.totalKitty * 2)
												/ (float) 10;
										
											pauseButton.setEnabled(false);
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
		// Reached when the loop ends or breaks; the returns in the Early Five branch skip these
		// lines.
		pauseButton.setEnabled(true);
		showBoardButton.setEnabled(true);
		soundButton.setEnabled(true);
		return 0;

	}


	// Will check whether the player won or not
	private final int playerCallout(String format) {

		// Judges the player's claim for the given format and always returns 0; the
		// result is shown through PreaddMyLayout, with 2 passed after an award, 3 after a jackpot
		// and 4 after each rejected call. Once Global.isFullHouseDone is set, most blocks skip the
		// rejection dialog and fall through instead of returning.
		pauseButton.setEnabled(false);
		// The back key and the pause, board and sound buttons are locked for the check.
		// PAYOUT_GONE and COMMON_ANIMATION_STOP give them back.
		disableBackButton = true;
		showBoardButton.setEnabled(false);
		soundButton.setEnabled(false);

		HashMap<String, String> sendFormat = new HashMap<String, String>();

		// The analytics event names the second full house when one full house has already been
		// paid.
		if (numberOfFullHouseDone == 1) {
			sendFormat.put("Format", "Second Full House");
		} else {
			sendFormat.put("Format", Global.formatCalled);
		}
		FlurryAgent.onEvent("Bingo Called By User", sendFormat);

		// call top line based on user's wish
		if ((format.equals("Top Line"))
				&& (Global.formatTwo.equalsIgnoreCase("Top Line")
						|| Global.formatThree.equalsIgnoreCase("Top Line"))) {

			// A Top Line claim is judged only when Top Line is one of the chosen side formats.
			// colomnDoneOne ends at 9 only when the scan meets no undaubed top-row cell.
			int colomn;
			int colomnDoneOne = 0;
			boolean flag = false;

			// too few numbers called out for a top line: bad call
			if (mNumberCount < 5 && !Global.isFullHouseDone) {
				// With fewer than five balls called, a Top Line claim is rejected at once, as long
				// as no full house has been paid.
				mTopLineDone = false;
				whoCalled = "human";
				PreaddMyLayout(4);
				return 0;
			}
			// checking that every number of the top line is marked
			for (colomn = 0; colomn < 9; colomn++) {
				// The first nonzero working cell is undaubed, and it rejects the claim.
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
			// All nine cells are zero, so every nonzero original number must now have been called.
			if (!flag && colomnDoneOne == 9) {
				mTopLineDone = true;
				for (colomn = 0; colomn < 9; colomn++) {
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
				// A good claim on a Top Line that someone already won shows nothing and, before
				// any full house, just returns.
				if (!flag && mTopLineDone
						&& Global.isTopLineDone == false) {
					Global.isTopLineDone = true;
					Global.playerCalledTopLine = -1;
					mFormatNumberTwo = 0;
					// Slot 9 of Global.playerWinningAmount is the human's. Sums are rounded to one
					// decimal with Math.rint, which rounds halves to even: 12.25 gives rint(122.5)
					// = 122, so 12.2.
					Global.playerWinningAmount[9] += Global.formatTwoPrize;
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatTwoPrize;
					Global.playerCurrentAmount = (float) (Math.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					Global.totalGameWinnings += Global.formatTwoPrize;
					currentGameWinnings += Global.formatTwoPrize;
					whoCalled = "human";
					// After a full house the result dialog is skipped, and only
					// Global.formatCalled is updated.
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(2);
					} else {
						Global.formatCalled = "Top Line";
					}
				}
			}
			// Once a full house is paid, the method falls through to the later blocks. None of
			// them matches this format, so it ends with return 0.
			if (!Global.isFullHouseDone) {
				return 0;
			}

		}

		// Corners is judged only when it is the chosen format four. The same first and last
		// nonzero columns as in computerCallout pick the four corners of the original ticket.
		if (format.equals("Corners")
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

			// All four corner cells must be daubed, and then every corner number must have been
			// called.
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
					// The rejection dialog is shown only while no full house has been paid.
					if (!Global.isFullHouseDone) {
						PreaddMyLayout(4);
					}
				}
				// if some corner numbers are not called out it is not a corner call
				if (!flag && mCornersDone && Global.isCornersDone == false) {
					Global.isCornersDone = true;
					Global.playerCalledCorners = -1;
					mFormatNumberThree = 0;
					// Pays Global.formatFourPrize into the human's slot and balance, each rounded
					// to one decimal.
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
		if ((format.equals("Bulls Eye"))
				&& (Global.formatFour.equalsIgnoreCase("Bulls Eye"))) {
			// checking for any bad calls
			if (mNumberCount < 5) {
				// Before any full house, fewer than five balls rejects a Bulls Eye claim; after a
				// full house the check goes on.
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
				// The third nonzero middle-row cell is the centre, where count reaches 3.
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
						// After a full house, a bad Bulls Eye claim just returns.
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
				// An undaubed corner or centre always shows the rejection dialog, even after a
				// full house.
				PreaddMyLayout(4);

			}
			if (!Global.isFullHouseDone) {
				return 0;
			}
		}

		// calling out the early five format by man
		if ((format.equals("Early Five"))
				&& (Global.formatFour.equalsIgnoreCase("Early Five"))) {
			int row;
			int colomn;
			int count = 0;

			// Counts the zero cells of the whole ticket, blanks included, and under 17 is too few.
			// With 12 blanks, 17 zeros means five daubs.
			for (row = 0; row < 3; row++) {
				for (colomn = 0; colomn < 9; colomn++) {

					if (mChangingChoosenTicket[row][colomn] == 0) {
						count++;
					}
				}
			}
			if (count < 17) {
				whoCalled = "human";
				if (!Global.isFullHouseDone) {
					PreaddMyLayout(4);
				}
				return 0;
			}
			// checking whether the numbers marked are true or false
			for (row = 0; row < 3; row++) {
				// Every daubed cell that holds a number must have been called; the first one that
				// was not rejects the claim.
				for (colomn = 0; colomn < 9; colomn++) {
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
				// A good claim on an Early Five that is already won does nothing and falls through
				// to the final return.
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
		if ((format.equals("Middle Line"))
				&& (Global.formatTwo.equalsIgnoreCase("Middle Line") || Global.formatThree
						.equalsIgnoreCase("Middle Line"))) {
			int colomn;
			int colomnDoneThree = 0;
			boolean flag = false;

			// checking number if it is marked as 0 if not break the loop
			for (colomn = 0; colomn < 9; colomn++) {
				// The first undaubed middle-row cell rejects the claim.
				if (!(mChangingChoosenTicket[1][colomn] == 0)) {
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

					// Every middle-row number must have been called; blank cells are skipped.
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
		if ((format.equals("Bottom Line"))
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
				// Bottom-row check, the same as for the middle row.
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
		if ((format.equals("Any Line"))
				&& ((Global.formatTwo.equalsIgnoreCase("Any Line")) || Global.formatThree
						.equalsIgnoreCase("Any Line"))) {
			int colomn;
			boolean flag = false;

			int colomnDoneFive = 0;
			// The top row comes first. An undaubed cell there only marks the row as not claimed,
			// and the check moves on to the middle row with no dialog.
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
				// A fully daubed row with an uncalled number ends the claim here.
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

						// After a human Any Line win, the first two tickets' format-three buttons
						// get the plain background and white text, and all three tickets'
						// format-three buttons are disabled.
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
			// The middle row is judged the same way as the top row.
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
			// The bottom row is the last row checked, so an undaubed cell here shows the rejection
			// dialog, as long as no full house has been paid.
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
		if ((format.equals("Any Two Lines"))
				&& (Global.formatTwo.equalsIgnoreCase("Any Two Lines") || Global.formatThree
						.equalsIgnoreCase("Any Two Lines"))) {
			int colomn;
			int colomnDoneSix = 0;
			int colomnDoneSeven = 0;
			int colomnDoneEight = 0;

			int twoLinesDone = 0;
			// any two lines is converted into single line calling one by one
			// check for row one if it is marked properly
			for (colomn = 0; colomn < 9; colomn++) {
				// All three rows are checked, counting those that are fully daubed with only
				// called numbers. A fully daubed row with an uncalled number rejects the claim at
				// once, as long as no full house has been paid.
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
							.contains(mChoosenTicket[1][colomn]) || Global.GameState != 0)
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
			// Two or three good rows win if the format is still open. Any other outcome, including
			// a good claim on a format already won, shows the rejection dialog.
			if (((twoLinesDone == 2) || (twoLinesDone == 3))
					&& Global.isAnyTwoLinesDone == false) {
				Global.isAnyTwoLinesDone = true;

				Global.playerWinningAmount[9] += Global.formatTwoPrize;
				Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
				Global.playerCurrentAmount += Global.formatTwoPrize;
				Global.playerCurrentAmount = (float) (Math
						.rint(10.0 * Global.playerCurrentAmount) / 10.0);
				Global.totalGameWinnings += Global.formatTwoPrize;
				currentGameWinnings += Global.formatTwoPrize;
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
		if (format.equals("Full House")) {

			colomnDoneNine = 0;
			Global.formatCalled = "Full House";

			// A Full House claim needs at least 15 balls called; with fewer it goes straight to
			// the rejection at the end.
			if (mNumberCount >= 15) {
				// counting the marked numbers of the whole ticket
				for (int row = 0; row < 3; row++) {
					for (colomn = 0; colomn < 9; colomn++) {
						// colomnDoneNine counts the cells up to the first undaubed one, so it
						// reaches 27 only for a fully daubed ticket.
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
				if (flag || colomnDoneNine != 27) {
					return 0;
				}
				mFullHouseDone = true;
				for (int row = 0; row < 3; row++) {
					for (colomn = 0; colomn < 9; colomn++) {
						// Every number on the ticket must have been called; blank cells are
						// skipped.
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
				// Pays only while fewer than two full houses have been paid; a good claim after
				// the second returns with nothing shown.
				if (mFullHouseDone == true && numberOfFullHouseDone != 2) {
					Global.isFullHouseDone = true;
					numberOfFullHouseDone++;
					Global.playerCalledFullHouse = -1;
					mFormatNumberOne = 0;

					// The prize is added and the sums rounded. Bonus formats below are added
					// without rounding, and the jackpot or payout branch then rounds again.
					Global.playerWinningAmount[9] += Global.formatOnePrize;
					Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
					Global.playerCurrentAmount += Global.formatOnePrize;
					Global.playerCurrentAmount = (float) (Math
							.rint(10.0 * Global.playerCurrentAmount) / 10.0);
					whoCalled = "human";

					// On the first full house the human also collects every side format still
					// open, which is then marked won and gets its bullet. For example, with Top
					// Line as format two and still open, formatTwoPrize is added and
					// Global.isTopLineDone is set.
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

					// Before Global.JACKPOT_COUNT balls, the jackpot is added as well and then
					// emptied. With formatOnePrize 4.2 and a jackpot of 10.0, the human gains
					// 14.2.
					if (mNumberCount < Global.JACKPOT_COUNT) {

						Global.playerWinningAmount[9] += Global.jackpotAmount;
						Global.playerWinningAmount[9] = (float) (Math.rint(10.0 * Global.playerWinningAmount[9]) / 10.0);
						Global.playerCurrentAmount += Global.jackpotAmount;
						Global.playerCurrentAmount = (float) (Math
								.rint(10.0 * Global.playerCurrentAmount) / 10.0);
						// The lifetime and game totals take the full house prize and the jackpot
						// here, not at the earlier addition.
						Global.totalGameWinnings += Global.formatOnePrize;
						Global.totalGameWinnings += Global.jackpotAmount;
						currentGameWinnings += Global.formatOnePrize;
						currentGameWinnings += Global.jackpotAmount;
						Global.jackpotAmount = 0;
						PreaddMyLayout(3);

					} else {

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
			// Reached only when fewer than 15 balls were called.
			mFullHouseDone = false;
			whoCalled = "human";
			PreaddMyLayout(4);
		}
		return 0;
	}

	
	/**
	 * Runs when the result layout for a good claim shows, GameState 2. It animates the views in
	 * layout, which PostaddMyLayout has just set to the payout view, and posts PAYOUT_GONE. It
	 * also updates the money labels, greys won formats, records the winner for the chat and
	 * bullets, updates stats on human wins, and posts GAME_GONE when the game must end.
	 */
	private final void startPayoutAnimation()
	{
		
		HashMap<String, String> categories = new HashMap<String, String>();
		categories.put("Player", whoCalled);
		FlurryAgent.onEvent("Bingo Success", categories);
		
		// Removes this format from every nearing list, so bots that were nearing only this format
		// lose their signal.
		removeComputerSignals(Global.formatCalled);

		disableBackButton = true;
		
		audioPlayer.releaseMediaPlayers();
		
		// The congratulation sound plays for every human win, and for a bot win once at least two
		// balls have been called.
		if(!whoCalled.equalsIgnoreCase("Bot") || mNumberCount >= 2)
			playAudio(R.raw.congrats);
		
		isanimationGoing = true;
		
		// From now on computerCallout posts no nearing or one-left lines for this format.
		formatsCompleted.add(Global.formatCalled);
		
		layout.findViewById(R.id.b_ball).setAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_top_to_bottom));
		layout.findViewById(R.id.n_ball).setAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_top_to_bottom));
		layout.findViewById(R.id.o_ball).setAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_top_to_bottom));
		layout.findViewById(R.id.i_ball).setAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_bottom_to_top));
		layout.findViewById(R.id.g_ball).setAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_bottom_to_top));
		
		layout.findViewById(R.id.star1).setAnimation(AnimationUtils.loadAnimation(this,R.anim.shake));
		layout.findViewById(R.id.star2).setAnimation(AnimationUtils.loadAnimation(this,R.anim.shake));
		layout.findViewById(R.id.star3).setAnimation(AnimationUtils.loadAnimation(this,R.anim.shake));
		layout.findViewById(R.id.star4).setAnimation(AnimationUtils.loadAnimation(this,R.anim.shake));
		
		if(whoCalled.equalsIgnoreCase("bot"))
		{
			// Adding Analytics
			HashMap<String, String> analytics = new HashMap<String, String>();
			if(numberOfFullHouseDone == 2)
			{
				analytics.put("Format", "Second Full House");
			}
			else
			{
				analytics.put("Format",Global.formatCalled);
			}
			FlurryAgent.onEvent("Bingo Called By Bot", analytics);
			
			// A bot win sets this to 2, so it is back to 0 two balls later.
			botCallingCheckCounter = 2;
			
			((TextView)layout.findViewById(R.id.payout_anim)).setText("Please pay "+Global.botNames[player]);
		}
		else
		{
			((TextView)layout.findViewById(R.id.payout_anim)).setText("Please pay out");
		}
		
		((TextView)layout.findViewById(R.id.payout_anim)).setTypeface(ticketStyle);
		((TextView)layout.findViewById(R.id.congrates_anim)).setTypeface(ticketStyle);
		
		if(numberOfFullHouseDone == 2 && Global.formatCalled.equalsIgnoreCase("Full House"))
		{
			((TextView)layout.findViewById(R.id.congrates_anim)).setText("Congratulations! Second Full House correct");
		}
		else
		{
			((TextView)layout.findViewById(R.id.congrates_anim)).setText("Congratulations! "+Global.formatCalled+" correct");
		}
		
		((TextView)layout.findViewById(R.id.payout_anim)).setAnimation(AnimationUtils.loadAnimation(this,R.anim.payout_anim));
		((TextView)layout.findViewById(R.id.congrates_anim)).setAnimation(AnimationUtils.loadAnimation(this,R.anim.payout_anim));
		

		final Message msg = new Message();
		msg.what = PAYOUT_GONE;
		
		// Saves the elapsed time, because a restarted timer counts from zero and adds
		// Global.savedSeconds.
		Global.savedSeconds=mTotalSeconds;
		
		counter.cancel();
		if(whoCalled.equalsIgnoreCase("human"))
		{
			
			
			
			// Adding Analytics
			HashMap<String, String> analytics = new HashMap<String, String>();
			if(numberOfFullHouseDone == 2)
			{
				analytics.put("player Won", "Second Full House won");
			}
			else
			{
				analytics.put("player Won", Global.formatCalled+" won");
			}
			FlurryAgent.onEvent("player Won", analytics);
			
			callingFormatsHandler.sendMessageDelayed(msg, PAYOUT_GONE_TIME);
			
			// Closes the panel of the ticket that made the claim and resets its flag, so the next
			// call tap opens the panel again.
			if(calledTicket == 1)
			{
				isCalledOne = true;
				callingBackgroundOne.setVisibility(View.GONE);
			}
			else if(calledTicket == 2)
			{
				isCalledTwo = true;
				callingBackgroundTwo.setVisibility(View.GONE);
			}
			else if(calledTicket == 3)
			{
				isCalledThree = true;
				callingBackgroundThree.setVisibility(View.GONE);
			}
			
		}
		else
		{
			callingFormatsHandler.sendMessageDelayed(msg, PAYOUT_GONE_TIME);	
		}
		
		oneDollarTv.setText(Global.playerWinningAmount[9]+"0");
		twoDollarTv.setText(Global.playerCurrentAmount+"0");
		
		// Rule one turns grey once any full house is paid.
		if(Global.isFullHouseDone)
		{
			ruleOneTv.setTextColor(getResources().getColor(R.color.gray));
			ruleOneAmountTv.setTextColor(getResources().getColor(R.color.gray));
		}
		
		// Format four's rule and buttons turn grey and are locked once Corners, Early Five or
		// Bulls Eye is won.
		if(Global.isCornersDone || Global.isEarlyFiveDone || Global.isBullsEyeDone)
		{
			ruleFourTv.setTextColor(getResources().getColor(R.color.gray));
			ruleFourAmountTv.setTextColor(getResources().getColor(R.color.gray));
			formatFourButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			
			formatFourButton.setTextColor(Color.WHITE);
			formatFourButtonSecondTicket.setTextColor(Color.WHITE);
			formatFourButtonThirdTicket.setTextColor(Color.WHITE);
			
			formatFourButton.setEnabled(false);
			formatFourButtonSecondTicket.setEnabled(false);
			formatFourButtonThirdTicket.setEnabled(false);
		}
		
		
		// Format two's rule and buttons are locked when the line format chosen for it is won.
		if((Global.formatTwo.equalsIgnoreCase("Top Line") && Global.isTopLineDone) || (Global.formatTwo.equalsIgnoreCase("Middle Line") && Global.isMiddleLineDone) || (Global.formatTwo.equalsIgnoreCase("Bottom Line") && Global.isBottomLineDone) || (Global.formatTwo.equalsIgnoreCase("Any Line") && Global.isAnyLineDone) || (Global.formatTwo.equalsIgnoreCase("Any Two Lines") && Global.isAnyTwoLinesDone))
		{
			ruleTwoTv.setTextColor(getResources().getColor(R.color.gray));
			ruleTwoAmountTv.setTextColor(getResources().getColor(R.color.gray));
			formatTwoButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatTwoButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			
			formatTwoButton.setTextColor(Color.WHITE);
			formatTwoButtonSecondTicket.setTextColor(Color.WHITE);
			formatTwoButtonThirdTicket.setTextColor(Color.WHITE);
			
			formatTwoButton.setEnabled(false);
			formatTwoButtonSecondTicket.setEnabled(false);
			formatTwoButtonThirdTicket.setEnabled(false);
		}
			
		// Format three is locked the same way, using the disabled background.
		if((Global.formatThree.equalsIgnoreCase("Top Line") && Global.isTopLineDone) || (Global.formatThree.equalsIgnoreCase("Middle Line") && Global.isMiddleLineDone) || (Global.formatThree.equalsIgnoreCase("Bottom Line") && Global.isBottomLineDone) || (Global.formatThree.equalsIgnoreCase("Any Line") && Global.isAnyLineDone) || (Global.formatThree.equalsIgnoreCase("Any Two Lines") && Global.isAnyTwoLinesDone))
		{
			ruleThreeTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeAmountTv.setTextColor(getResources().getColor(R.color.gray));
			formatThreeButton.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);
			formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);
			formatThreeButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);
			
			formatThreeButton.setTextColor(Color.WHITE);
			formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
			formatThreeButtonThirdTicket.setTextColor(Color.WHITE);
			
			formatThreeButton.setEnabled(false);
			formatThreeButtonSecondTicket.setEnabled(false);
			formatThreeButtonThirdTicket.setEnabled(false);
		}
		
		// Posts the chat line for the winner; for a bot win it also fills the winner slots of
		// Global.playerWon.
		updateChatWindow(1);
		
		if(whoCalled.equalsIgnoreCase("Human"))
		{
			// Slot 0 is the first full house and slot 4 the second; slots 1 to 3 follow formats
			// two to four.
			if(Global.formatCalled.equalsIgnoreCase(Global.formatOne) && numberOfFullHouseDone == 1)
			{
				Global.playerWon[0] = "You";
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
			{
				Global.playerWon[1] = "You";
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
			{
				Global.playerWon[2] = "You";
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
			{
				Global.playerWon[3] = "You";
			}
			
			if(Global.formatCalled.equalsIgnoreCase(Global.formatOne) && numberOfFullHouseDone == 2)
			{
				Global.playerWon[4] = "You";
			}
			
			// If the human has won all four first formats in one game, the clean sweep preference
			// is set.
			if(Global.playerWon[0].equalsIgnoreCase("You") && Global.playerWon[1].equalsIgnoreCase("You") && Global.playerWon[2].equalsIgnoreCase("You") && Global.playerWon[3].equalsIgnoreCase("You"))
			{
				editor.putBoolean("isCleanSweepDone", true);
			}
			
			editor.commit();
			
			if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
			{
				greenBulletZero.setVisibility(View.VISIBLE);
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
			{
				redBulletZero.setVisibility(View.VISIBLE);
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
			{
				yellowBulletZero.setVisibility(View.VISIBLE);
			}
			else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
			{
				blueBulletZero.setVisibility(View.VISIBLE);
			}
			
			// Lifetime counts for checkForAchievement; each ++ takes effect before the value is
			// written.
			if(Global.formatCalled.equalsIgnoreCase("Full House"))
			{
				editor.putInt("totalFullHouseWins",++totalFullHouseWins);
			}

			if(Global.formatCalled.equalsIgnoreCase("Top Line"))
			{
				editor.putInt("totalTopLineWins",++totalTopLineWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Middle Line"))
			{
				editor.putInt("totalMiddleLineWins",++totalMiddleLineWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Bottom Line"))
			{
				editor.putInt("totalBottomLineWins",++totalBottomLineWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Corners"))
			{
				editor.putInt("totalCornersWins",++totalCornersWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Early Five"))
			{
				editor.putInt("totalEarlyFiveWins",++totalEarlyFiveWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Bulls Eye"))
			{
				editor.putInt("totalBullsEyeWins",++totalBullsEyeWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Any Line"))
			{
				editor.putInt("totalAnyLineWins",++totalAnyLineWins);
			}
			
			if(Global.formatCalled.equalsIgnoreCase("Any Two Lines"))
			{
				editor.putInt("totalAnyTwoLinesWins",++totalAnyTwoLinesWins);
			}
			
			editor.commit();
		}
		else
		{
			// Bot bullets are picked by player, which still holds the winning bot; the cases run
			// from 0 to 8.
			switch(player)
			{
			case 0:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletOne.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletOne.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletOne.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletOne.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletTwo.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletTwo.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletTwo.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletTwo.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletThree.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletThree.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletThree.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletThree.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletFour.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletFour.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletFour.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletFour.setVisibility(View.VISIBLE);
				}
				break;
			case 4:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletFive.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletFive.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletFive.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletFive.setVisibility(View.VISIBLE);
				}
				break;
			case 5:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletSix.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletSix.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletSix.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletSix.setVisibility(View.VISIBLE);
				}
				break;
			case 6:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletSeven.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletSeven.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletSeven.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletSeven.setVisibility(View.VISIBLE);
				}
				break;
			case 7:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletEight.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletEight.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletEight.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletEight.setVisibility(View.VISIBLE);
				}
				break;
			case 8:
				if(Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				{
					greenBulletNine.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				{
					redBulletNine.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				{
					yellowBulletNine.setVisibility(View.VISIBLE);
				}
				else if(Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				{
					blueBulletNine.setVisibility(View.VISIBLE);
				}
				break;
			}
		}

		isBotCalled = false;
		
		// The game ends on the second full house, or on the first one when a human playing a
		// single ticket wins it; GAME_GONE follows 4.5 seconds later.
		if(numberOfFullHouseDone == 2 || (numberOfFullHouseDone == 1 && Global.numberOfPlayingTickets == 1 && whoCalled.equalsIgnoreCase("Human")))
		{
			counter.cancel();
			Global.isGameOver = true;
			
			Message msgForEndGame = new Message();
			msgForEndGame.what = GAME_GONE;
			callingFormatsHandler.sendMessageDelayed(msgForEndGame, GAME_GONE_TIME);
		}
		
		// A human's first full house retires the call button of the ticket that won it.
		if(numberOfFullHouseDone == 1 && whoCalled.equalsIgnoreCase("Human"))
		{
			if(calledTicket == 1)
			{
				disabledCallButtonOne.setVisibility(View.VISIBLE);
				callButtonOne.setVisibility(View.GONE);
			}
			else if(calledTicket == 2)
			{
				disabledCallButton.setVisibility(View.VISIBLE);
				callButtonTwo.setVisibility(View.GONE);
			}
			else if(calledTicket == 3)
			{
				disabledCallButtonThree.setVisibility(View.VISIBLE);
				callButtonThree.setVisibility(View.GONE);
			}
		}

		// After any full house only the second full house is left. Rule four is relabelled and its
		// prize switched to Global.formatFivePrize, and every other format is marked won, so no
		// further side claims pay.
		if(Global.isFullHouseDone)
		{
			ruleFourTv.setText("2nd Full House");
			Global.formatOnePrize = Global.formatFivePrize;
			ruleFourAmountTv.setText("($"+Float.toString(Global.formatOnePrize)+"0)");
			formatOneButton.setText("2nd Full House");
			// Only the first two tickets' format one buttons are relabelled.
			formatOneButtonSecondTicket.setText("2nd Full House");
			
			ruleTwoTv.setTextColor(getResources().getColor(R.color.gray));
			ruleTwoAmountTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeAmountTv.setTextColor(getResources().getColor(R.color.gray));
			ruleFourTv.setTextColor(Color.WHITE);
			ruleFourAmountTv.setTextColor(Color.WHITE);
			
			ImageView orangeBullet = (ImageView)findViewById(R.id.orange_bullet);
			
			orangeBullet.setVisibility(View.VISIBLE);
			
			Global.isAnyLineDone = true;
			Global.isAnyTwoLinesDone = true;
			Global.isBottomLineDone = true;
			Global.isBullsEyeDone=true;
			Global.isCornersDone=true;
			Global.isEarlyFiveDone=true;
			Global.isMiddleLineDone=true;
			Global.isTopLineDone=true;
			
		}
		
		if(whoCalled.equalsIgnoreCase("Human"))
		{
			// Achievement Check
			
			checkForAchievement();
		}
		
		
		
	}


	/**
	 * Runs when the jackpot layout shows, GameState 3, after a full house claimed before
	 * Global.JACKPOT_COUNT balls. It plays the jackpot sound and animation, posts JACKPOT_GONE and
	 * updates the money labels, and for a human it updates the stats and the clean sweep flag. It
	 * then applies the same end-of-game and second full house rules as startPayoutAnimation.
	 */
	private final void startJackpotAnimation() {
		if (whoCalled.equalsIgnoreCase("Human"))
			playAudio(R.raw.jackpot_player);
		else
			playAudio(R.raw.jackpot);

		isBotCalled = false;

		Message msg = new Message();
		msg.what = JACKPOT_GONE;
		Global.savedSeconds = mTotalSeconds;

		counter.cancel();

		callingFormatsHandler.sendMessageDelayed(msg, JACKPOT_GONE_TIME);
		updateChatWindow(1);

		if (whoCalled.equalsIgnoreCase("human")) {
			if (calledTicket == 1)
				callingBackgroundOne.setVisibility(View.GONE);
			else if (calledTicket == 2)
				callingBackgroundTwo.setVisibility(View.GONE);
			else if (calledTicket == 3)
				callingBackgroundThree.setVisibility(View.GONE);

		}
		oneDollarTv.setText(Global.playerWinningAmount[9] + "0");

		twoDollarTv.setText(Global.playerCurrentAmount + "0");

		// Make the Rule One Inactive
		ruleOneTv.setTextColor(getResources().getColor(R.color.gray));
		ruleOneAmountTv.setTextColor(getResources().getColor(R.color.gray));

		findViewById(R.id.rays).setAnimation(
				AnimationUtils.loadAnimation(this, R.anim.rays_animation));
		findViewById(R.id.jackpot_animation).setAnimation(
				AnimationUtils.loadAnimation(this, R.anim.jackpot_coming_down));

		// A human jackpot counts both as a full house win and as a jackpot win.
		if (whoCalled.equalsIgnoreCase("Human")) {
			if (Global.formatCalled.equalsIgnoreCase("Full House")) {
				editor.putInt("totalFullHouseWins", ++totalFullHouseWins);
				editor.putInt("totalJackpotWins", ++totalJackpotWins);
				greenBulletZero.setVisibility(View.VISIBLE);
			}

			// This must run before the clean-sweep check below, so that a human win of format one
			// counts toward indices 0 to 3. Only the first full house is index 0; the second is
			// index 4 below.
			if (Global.formatCalled.equalsIgnoreCase(Global.formatOne) && numberOfFullHouseDone == 1) {
				Global.playerWon[0] = "You";
			}
			if (Global.playerWon[0].equalsIgnoreCase("You")
					&& Global.playerWon[1].equalsIgnoreCase("You")
					&& Global.playerWon[2].equalsIgnoreCase("You")
					&& Global.playerWon[3].equalsIgnoreCase("You"))
				editor.putBoolean("isCleanSweepDone", true);
			editor.commit();

			if (numberOfFullHouseDone == 2) {
				Global.isGameOver = true;
				counter.cancel();
			}

		}
		if (numberOfFullHouseDone == 2
				|| (Global.numberOfPlayingTickets == 1 && numberOfFullHouseDone == 1)) {
			Message msg1 = new Message();
			msg1.what = GAME_GONE;

			callingFormatsHandler.sendMessageDelayed(msg1, GAME_GONE_TIME);
		}

		isBotCalled = false;

		if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)
				&& numberOfFullHouseDone == 2)
			Global.playerWon[4] = "You";

		if (numberOfFullHouseDone == 2
				|| (numberOfFullHouseDone == 1 && Global.numberOfPlayingTickets == 1)) {
			counter.cancel();
			Global.isGameOver = true;
			Message msg2 = new Message();
			msg2.what = GAME_GONE;
			callingFormatsHandler.sendMessageDelayed(msg2, GAME_GONE_TIME);
		}

		// Disable the call button of the called ticket after the first full house.
		if (numberOfFullHouseDone == 1 && whoCalled.equalsIgnoreCase("Human")) {
			if (calledTicket == 1) {

				disabledCallButtonOne.setVisibility(View.VISIBLE);
				callButtonOne.setVisibility(View.GONE);
			} else if (calledTicket == 2) {

				disabledCallButton.setVisibility(View.VISIBLE);
				callButtonTwo.setVisibility(View.GONE);
			} else if (calledTicket == 3) {

				disabledCallButtonThree.setVisibility(View.VISIBLE);
				callButtonThree.setVisibility(View.GONE);
			}
		}

		// If Full House Done then rename Rule 4 As 2nd Full House
		if (Global.isFullHouseDone) {
			ruleFourTv.setText("2nd Full House");
			Global.formatOnePrize = Global.formatFivePrize;
			ruleFourAmountTv.setText("($"
					+ Float.toString(Global.formatOnePrize) + "0)");

			formatOneButton.setText("2nd Full House");
			formatOneButtonSecondTicket.setText("2nd Full House");
			formatOneButtonThirdTicket.setText("2nd Full House");

			ruleTwoTv.setTextColor(getResources().getColor(R.color.gray));
			ruleTwoAmountTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeAmountTv
					.setTextColor(getResources().getColor(R.color.gray));
			ruleFourTv.setTextColor(Color.WHITE);
			ruleFourAmountTv.setTextColor(Color.WHITE);
			findViewById(R.id.orange_bullet).setVisibility(View.VISIBLE);

			Global.isAnyLineDone = true;
			Global.isAnyTwoLinesDone = true;
			Global.isBottomLineDone = true;
			Global.isBullsEyeDone = true;
			Global.isCornersDone = true;
			Global.isEarlyFiveDone = true;
			Global.isMiddleLineDone = true;
			Global.isTopLineDone = true;
		}

		if (whoCalled.equalsIgnoreCase("Human"))
			checkForAchievement();
	}

	/*
	 * This function will update the chat window as per the given type
	 * 
	 * @type : 1 ===> Player or Bot called a format, 2 ===> Bot disqualified,
	 * 3 ===> Bot nearing a format, 4 ===> Bot one number away, any other ===>
	 * delay the next event display
	 */
	private final void updateChatWindow(int type) {
		// Reads whoCalled, player, nearingFormat and disQualifiedBotName, so callers must set
		// those before calling.
		switch (type) {
		case 1:
			// Player Called
			if (whoCalled.equalsIgnoreCase("human"))
				gameHistory.append("You called " + Global.formatCalled + "\n");

			// Bot Called
			else {
				gameHistory.append(Global.botNames[player] + " : Bingo !! \n");
				gameHistory.append(Global.botNames[player] + " called " + Global.formatCalled + "\n");
				// Half the time the bot names the format it won, and otherwise the prize:
				// formatOnePrize for Full House, formatFourPrize for the three small formats, and
				// formatTwoPrize for the rest.
				if (new Random().nextInt(2) == 0) {
					gameHistory.append(Global.botNames[player] + " : Woo Hoo. I won " + Global.formatCalled + "\n");

				} else {
					if (Global.formatCalled.equalsIgnoreCase("Full House")) {
						gameHistory.append(Global.botNames[player] + " : Woo Hoo. I won $" + Global.formatOnePrize + "\n");
					} else if (Global.formatCalled.equalsIgnoreCase("Corners")
							|| Global.formatCalled
									.equalsIgnoreCase("Early Five")
							|| Global.formatCalled.equalsIgnoreCase("Bulls Eye"))
						gameHistory.append(Global.botNames[player] + " : Woo Hoo. I won $" + Global.formatFourPrize + "\n");
					else
						gameHistory.append(Global.botNames[player] + " : Woo Hoo. I won $" + Global.formatTwoPrize + "\n");

				}

				// Set the Who won for particular format
				if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)
						&& numberOfFullHouseDone == 1)
					Global.playerWon[0] = Global.botNames[player]; // 0 index
																	// represent
																	// format_1
				else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
					Global.playerWon[1] = Global.botNames[player]; // 1 Index
																	// Rep
																	// FORMAT_2
				else if (Global.formatCalled
						.equalsIgnoreCase(Global.formatThree))
					Global.playerWon[2] = Global.botNames[player]; // 2 index
																	// Rep
																	// FORMAT_3
				else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour))
					Global.playerWon[3] = Global.botNames[player]; // 3 index
																	// Rep
																	// FORMAT_4

				if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)
						&& numberOfFullHouseDone == 2)
					Global.playerWon[4] = Global.botNames[player]; // 4 index
																	// rep 2nd
																	// Full House
			}
			break;

		case 2:
			// Disqualification Message
			gameHistory.append(disQualifiedBotName + " : Bingo !! \n");
			gameHistory.append(disQualifiedBotName + " is disqualified \n");
			if (new Random().nextInt(2) == 0)
				gameHistory.append(disQualifiedBotName + " : Oh !! \n");
			else
				gameHistory.append(disQualifiedBotName + " : Darnit' !! \n");
			// The closing line always comes from the bot at index 0.
			gameHistory.append(Global.botNames[0] + " : LOL !! \n");
			break;

		case 3: // Bot is nearing a format
			// After the first full house, every nearing line names the second full house.
			if (numberOfFullHouseDone == 1)
				gameHistory.append(Global.botNames[player] + " is nearing 2nd Full House \n");
			else {
				gameHistory.append(Global.botNames[player] + " is nearing " + nearingFormat + "\n");

				gameHistory.append(Global.botNames[player] + ": 2 To Go " + "\n");
			}
			break;

		case 4: // Bot is one number away
			gameHistory.append(Global.botNames[player] + ": 1 To Go \n");
			break;

		default:
			// No message is posted here; the next filler event moves 12 to 16 balls further out,
			// so an interval of 9 becomes 21 to 25.
			eventsDisplayInterval += new Random().nextInt(5) + 12;
			break;
		}
	}

	/*
	 * This function will display the minimum number required computer players
	 * as per the user Selection
	 */
	private final void displayComputerPlayers() {
		// Finds the avatar, bullet and signal views and makes every bullet and every bot signal
		// invisible; signalZero keeps the visibility the layout gives it.
		computerThree = (ImageView) findViewById(R.id.computer3);
		computerFour = (ImageView) findViewById(R.id.computer4);
		computerFive = (ImageView) findViewById(R.id.computer5);
		computerSix = (ImageView) findViewById(R.id.computer6);
		computerSeven = (ImageView) findViewById(R.id.computer7);
		computerEight = (ImageView) findViewById(R.id.computer8);
		computerNine = (ImageView) findViewById(R.id.computer9);
		computerTen = (ImageView) findViewById(R.id.computer10);

		// Red Bullets
		redBulletZero = (ImageView) findViewById(R.id.bullet_red0);
		redBulletZero.setVisibility(View.INVISIBLE);
		redBulletOne = (ImageView) findViewById(R.id.bullet_red1);
		redBulletOne.setVisibility(View.INVISIBLE);
		redBulletTwo = (ImageView) findViewById(R.id.bullet_red2);
		redBulletTwo.setVisibility(View.INVISIBLE);
		redBulletThree = (ImageView) findViewById(R.id.bullet_red3);
		redBulletThree.setVisibility(View.INVISIBLE);
		redBulletFour = (ImageView) findViewById(R.id.bullet_red4);
		redBulletFour.setVisibility(View.INVISIBLE);
		redBulletFive = (ImageView) findViewById(R.id.bullet_red5);
		redBulletFive.setVisibility(View.INVISIBLE);
		redBulletSix = (ImageView) findViewById(R.id.bullet_red6);
		redBulletSix.setVisibility(View.INVISIBLE);
		redBulletSeven = (ImageView) findViewById(R.id.bullet_red7);
		redBulletSeven.setVisibility(View.INVISIBLE);
		redBulletEight = (ImageView) findViewById(R.id.bullet_red8);
		redBulletEight.setVisibility(View.INVISIBLE);
		redBulletNine = (ImageView) findViewById(R.id.bullet_red9);
		redBulletNine.setVisibility(View.INVISIBLE);
		redBulletTen = (ImageView) findViewById(R.id.bullet_red10);
		redBulletTen.setVisibility(View.INVISIBLE);

		// Green Bullets
		greenBulletOne = (ImageView) findViewById(R.id.bullet_green1);
		greenBulletZero = (ImageView) findViewById(R.id.bullet_green0);
		// Set Visibility to INVISIBLE
		greenBulletZero.setVisibility(View.INVISIBLE);
		greenBulletOne.setVisibility(View.INVISIBLE);
		greenBulletTwo = (ImageView) findViewById(R.id.bullet_green2);
		greenBulletTwo.setVisibility(View.INVISIBLE);
		greenBulletThree = (ImageView) findViewById(R.id.bullet_green3);
		greenBulletThree.setVisibility(View.INVISIBLE);
		greenBulletFour = (ImageView) findViewById(R.id.bullet_green4);
		greenBulletFour.setVisibility(View.INVISIBLE);
		greenBulletFive = (ImageView) findViewById(R.id.bullet_green5);
		greenBulletFive.setVisibility(View.INVISIBLE);
		greenBulletSix = (ImageView) findViewById(R.id.bullet_green6);
		greenBulletSix.setVisibility(View.INVISIBLE);
		greenBulletSeven = (ImageView) findViewById(R.id.bullet_green7);
		greenBulletSeven.setVisibility(View.INVISIBLE);
		greenBulletEight = (ImageView) findViewById(R.id.bullet_green8);
		greenBulletEight.setVisibility(View.INVISIBLE);
		greenBulletNine = (ImageView) findViewById(R.id.bullet_green9);
		greenBulletNine.setVisibility(View.INVISIBLE);
		greenBulletTen = (ImageView) findViewById(R.id.bullet_green10);
		greenBulletTen.setVisibility(View.INVISIBLE);

		// Yellow Bullets
		yellowBulletZero = (ImageView) findViewById(R.id.bullet_yellow0);
		yellowBulletZero.setVisibility(View.INVISIBLE);
		yellowBulletOne = (ImageView) findViewById(R.id.bullet_yellow1);
		yellowBulletOne.setVisibility(View.INVISIBLE);
		yellowBulletTwo = (ImageView) findViewById(R.id.bullet_yellow2);
		yellowBulletTwo.setVisibility(View.INVISIBLE);
		yellowBulletThree = (ImageView) findViewById(R.id.bullet_yellow3);
		yellowBulletThree.setVisibility(View.INVISIBLE);
		yellowBulletFour = (ImageView) findViewById(R.id.bullet_yellow4);
		yellowBulletFour.setVisibility(View.INVISIBLE);
		yellowBulletFive = (ImageView) findViewById(R.id.bullet_yellow5);
		yellowBulletFive.setVisibility(View.INVISIBLE);
		yellowBulletSix = (ImageView) findViewById(R.id.bullet_yellow6);
		yellowBulletSix.setVisibility(View.INVISIBLE);
		yellowBulletSeven = (ImageView) findViewById(R.id.bullet_yellow7);
		yellowBulletSeven.setVisibility(View.INVISIBLE);
		yellowBulletEight = (ImageView) findViewById(R.id.bullet_yellow8);
		yellowBulletEight.setVisibility(View.INVISIBLE);
		yellowBulletNine = (ImageView) findViewById(R.id.bullet_yellow9);
		yellowBulletNine.setVisibility(View.INVISIBLE);
		yellowBulletTen = (ImageView) findViewById(R.id.bullet_yellow10);
		yellowBulletTen.setVisibility(View.INVISIBLE);

		// Blue Bullets
		blueBulletZero = (ImageView) findViewById(R.id.bullet_blue0);
		blueBulletZero.setVisibility(View.INVISIBLE);
		blueBulletOne = (ImageView) findViewById(R.id.bullet_blue1);
		blueBulletOne.setVisibility(View.INVISIBLE);
		blueBulletTwo = (ImageView) findViewById(R.id.bullet_blue2);
		blueBulletTwo.setVisibility(View.INVISIBLE);
		blueBulletThree = (ImageView) findViewById(R.id.bullet_blue3);
		blueBulletThree.setVisibility(View.INVISIBLE);
		blueBulletFour = (ImageView) findViewById(R.id.bullet_blue4);
		blueBulletFour.setVisibility(View.INVISIBLE);
		blueBulletFive = (ImageView) findViewById(R.id.bullet_blue5);
		blueBulletFive.setVisibility(View.INVISIBLE);
		blueBulletSix = (ImageView) findViewById(R.id.bullet_blue6);
		blueBulletSix.setVisibility(View.INVISIBLE);
		blueBulletSeven = (ImageView) findViewById(R.id.bullet_blue7);
		blueBulletSeven.setVisibility(View.INVISIBLE);
		blueBulletEight = (ImageView) findViewById(R.id.bullet_blue8);
		blueBulletEight.setVisibility(View.INVISIBLE);
		blueBulletNine = (ImageView) findViewById(R.id.bullet_blue9);
		blueBulletNine.setVisibility(View.INVISIBLE);
		blueBulletTen = (ImageView) findViewById(R.id.bullet_blue10);
		blueBulletTen.setVisibility(View.INVISIBLE);

		// Signal View Objects
		signalOne = (ImageView) findViewById(R.id.signal1);
		signalOne.setVisibility(View.INVISIBLE);
		signalTwo = (ImageView) findViewById(R.id.signal2);
		signalTwo.setVisibility(View.INVISIBLE);
		signalThree = (ImageView) findViewById(R.id.signal3);
		signalThree.setVisibility(View.INVISIBLE);
		signalFour = (ImageView) findViewById(R.id.signal4);
		signalFour.setVisibility(View.INVISIBLE);
		signalFive = (ImageView) findViewById(R.id.signal5);
		signalFive.setVisibility(View.INVISIBLE);
		signalSix = (ImageView) findViewById(R.id.signal6);
		signalSix.setVisibility(View.INVISIBLE);
		signalSeven = (ImageView) findViewById(R.id.signal7);
		signalSeven.setVisibility(View.INVISIBLE);
		signalEight = (ImageView) findViewById(R.id.signal8);
		signalEight.setVisibility(View.INVISIBLE);
		signalNine = (ImageView) findViewById(R.id.signal9);
		signalNine.setVisibility(View.INVISIBLE);
		signalTen = (ImageView) findViewById(R.id.signal10);
		signalTen.setVisibility(View.INVISIBLE);
		signalZero = (ImageView) findViewById(R.id.signal0);

		// Show as many computer player views as there are players in the game
		switch (Global.numberOfPlayers + 1) {
		// numberOfPlayers + 1 is the number of bots. With 4 this picks case 5, so computers three
		// to five show and six to ten are gone. Counts outside 2 to 9 leave the avatars as the
		// layout has them.
		case 2:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.GONE);
			computerSix.setVisibility(View.GONE);
			computerFive.setVisibility(View.GONE);
			computerFour.setVisibility(View.GONE);
			computerThree.setVisibility(View.GONE);
			break;
		case 3:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.GONE);
			computerSix.setVisibility(View.GONE);
			computerFive.setVisibility(View.GONE);
			computerFour.setVisibility(View.GONE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 4:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.GONE);
			computerSix.setVisibility(View.GONE);
			computerFive.setVisibility(View.GONE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 5:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.GONE);
			computerSix.setVisibility(View.GONE);
			computerFive.setVisibility(View.VISIBLE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 6:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.GONE);
			computerSix.setVisibility(View.VISIBLE);
			computerFive.setVisibility(View.VISIBLE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 7:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.GONE);
			computerSeven.setVisibility(View.VISIBLE);
			computerSix.setVisibility(View.VISIBLE);
			computerFive.setVisibility(View.VISIBLE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 8:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.GONE);
			computerEight.setVisibility(View.VISIBLE);
			computerSeven.setVisibility(View.VISIBLE);
			computerSix.setVisibility(View.VISIBLE);
			computerFive.setVisibility(View.VISIBLE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;
		case 9:
			computerTen.setVisibility(View.GONE);
			computerNine.setVisibility(View.VISIBLE);
			computerEight.setVisibility(View.VISIBLE);
			computerSeven.setVisibility(View.VISIBLE);
			computerSix.setVisibility(View.VISIBLE);
			computerFive.setVisibility(View.VISIBLE);
			computerFour.setVisibility(View.VISIBLE);
			computerThree.setVisibility(View.VISIBLE);
			break;

		}

	}


	/**
	 * Initialize all the button listeners
	 * 
	 * This function initializes and sets listener for all the buttons For
	 * example, Sound button when clicks mutes the sound if the sound was there
	 * and vice versa.
	 */
	private final void setupButtonListeners() {
		// Initialize all the buttons
		// Also set the touch listeners for all the buttons
		// Touch listeners are used for changing the backgrounds of the buttons
		// when touched or clicked
		showBoardButton = (Button) findViewById(R.id.game_board_btn);
		soundButton = (Button) findViewById(R.id.volume_btn);

		pauseButton = (Button) findViewById(R.id.pause_btn);

		callButtonOne = (Button) findViewById(R.id.call_btn);
		callButtonTwo = (Button) findViewById(R.id.call_btn_sel);
		callButtonThree = (Button) findViewById(R.id.call_btn_three);

		// With one ticket, the second call button is hidden and the disabled one stays; otherwise
		// the disabled one is hidden.
		if (Global.numberOfPlayingTickets != 1) {
			disabledCallButton.setVisibility(View.GONE);
		} else {
			callButtonTwo.setVisibility(View.GONE);
		}

		formatOneButton = (Button) findViewById(R.id.btn_format1);
		formatOneButton.setText("Full House");
		formatOneButton.setTypeface(ticketStyle);

		formatTwoButton = (Button) findViewById(R.id.btn_format2);
		formatTwoButton.setText(Global.formatTwo);
		formatTwoButton.setTypeface(ticketStyle);

		formatThreeButton = (Button) findViewById(R.id.btn_format3);
		formatThreeButton.setText(Global.formatThree);
		formatThreeButton.setTypeface(ticketStyle);

		formatFourButton = (Button) findViewById(R.id.btn_format4);
		formatFourButton.setText(Global.formatFour);
		formatFourButton.setTypeface(ticketStyle);

		formatOneButtonSecondTicket = (Button) findViewById(R.id.btn_two_format1);
		formatOneButtonSecondTicket.setText("Full House");
		formatOneButtonSecondTicket.setTypeface(ticketStyle);

		formatTwoButtonSecondTicket = (Button) findViewById(R.id.btn_two_format2);
		formatTwoButtonSecondTicket.setText(Global.formatTwo);
		formatTwoButtonSecondTicket.setTypeface(ticketStyle);

		formatThreeButtonSecondTicket = (Button) findViewById(R.id.btn_two_format3);
		formatThreeButtonSecondTicket.setText(Global.formatThree);
		formatThreeButtonSecondTicket.setTypeface(ticketStyle);

		formatFourButtonSecondTicket = (Button) findViewById(R.id.btn_two_format4);
		formatFourButtonSecondTicket.setText(Global.formatFour);
		formatFourButtonSecondTicket.setTypeface(ticketStyle);

		formatOneButtonThirdTicket = (Button) findViewById(R.id.btn_three_format1);
		formatOneButtonThirdTicket.setText("Full House");
		formatOneButtonThirdTicket.setTypeface(ticketStyle);

		formatTwoButtonThirdTicket = (Button) findViewById(R.id.btn_three_format2);
		formatTwoButtonThirdTicket.setText(Global.formatTwo);
		formatTwoButtonThirdTicket.setTypeface(ticketStyle);

		formatThreeButtonThirdTicket = (Button) findViewById(R.id.btn_three_format3);
		formatThreeButtonThirdTicket.setText(Global.formatThree);
		formatThreeButtonThirdTicket.setTypeface(ticketStyle);

		formatFourButtonThirdTicket = (Button) findViewById(R.id.btn_three_format4);
		formatFourButtonThirdTicket.setText(Global.formatFour);
		formatFourButtonThirdTicket.setTypeface(ticketStyle);

		// All format buttons start disabled until a call button opens their panel.
		defaultstateFormatButtonStates();

		showBoardButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Changing background according to the state
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Changing the background icon when selected
					showBoardButton.setBackgroundResource(R.drawable.game_board_btn_sel);
					playAudio(R.raw.button_click_sound);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					showBoardButton.setBackgroundResource(R.drawable.game_board_btn);
				}
				return false;
			}
		});

		// Setting on click listener for opening the game board screen

		showBoardButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Made unclickable until onResume, so a double tap cannot open two board screens.
				showBoardButton.setClickable(false);

				FlurryAgent.onEvent("Game board clicked", null);

				Intent gameBoardScreen = new Intent(GameScreen.this, GameBoardScreen.class);
				startActivity(gameBoardScreen);

			}

		});

		soundButton.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					playAudio(R.raw.button_click_sound);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					soundButton.setBackgroundResource(R.drawable.volume_btn);
				}
				return false;
			}

		});

		// Muting also stores the choice, so the next game starts muted too.
		soundButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// if sound is on then mute it
				// if sound is muted then turn it back on

				if (isSoundDisabled_ == false) {
					soundButton.setBackgroundResource(R.drawable.volume_btn_sel);
					isSoundDisabled_ = true;

					audioPlayer.releaseMediaPlayers();

					editor.putBoolean("isSoundDisabled_", true);
					editor.commit();
				} else {
					// Changing the background according to the state
					soundButton.setBackgroundResource(R.drawable.volume_btn);
					isSoundDisabled_ = false;

					editor.putBoolean("isSoundDisabled_", false);
					editor.commit();

				}
			}

		});

		// The pause button only works while the back button is not disabled

		if (disableBackButton == false) {
			// disableBackButton still holds its initial false here in onCreate, so both pause
			// listeners are installed.
			pauseButton.setOnTouchListener(new OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						playAudio(R.raw.button_click_sound);
					}

					else if (event.getAction() == MotionEvent.ACTION_UP) {

					}
					return false;
				}

			});
		}

		if (disableBackButton == false) {
			// Pause saves the elapsed seconds, stops the timer and opens the pause screen for a
			// result; onResume re-enables the button.
			pauseButton.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					FlurryAgent.onEvent("Game Paused", null);

					pauseButton.setEnabled(false);
					pauseButton.setClickable(false);

					pauseButton.setBackgroundResource(R.drawable.pause_btn_sel);
					audioPlayer.releaseMediaPlayers();

					try {
						// keeping the remaining seconds for resuming

						Global.savedSeconds = mTotalSeconds;

						counter.cancel();
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					Intent intent = new Intent(GameScreen.this, PauseScreen.class);
					startActivityForResult(intent, Global.GAME_PAUSE_CODE);

				}

			});
		}

		callButtonOne.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// A stamped ticket's call button gives no pressed look and no sound.
				if (disqualifiedStampOne.getVisibility() == View.GONE) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						callButtonOne.setBackgroundResource(R.drawable.call_btn_sel);

						playAudio(R.raw.button_click_sound);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						// Setting call button to unpressed icon as it is
						// released
						callButtonOne.setBackgroundResource(R.drawable.call_btn);

					}

				}

				return false;

			}
		});

		// The first tap opens the panel: the elapsed time is saved, the timer stops, the panel
		// slides in, and FORMATS_COMING re-enables only this button after 500 ms. The second tap
		// slides the panel out, and FORMATS_GONE hides it and restarts the timer.
		// setFormatButtonStates runs before isCalledOne flips, so opening enables the format
		// buttons and closing disables them.
		callButtonOne.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (isanimationGoing == false) { // not process clicks until
					// animation takes place

					if (disqualifiedStampOne.getVisibility() == View.GONE) {

						calledTicket = 1; // setting the called ticket as
											// first ticket

						setFormatButtonStates(callButtonOne.getId());

						if (isCalledOne) {
							Global.savedSeconds = mTotalSeconds;

							counter.cancel();

							callingBackgroundOne.setVisibility(View.VISIBLE);

							callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_left)); // starting
																																// animation

							isCalledOne = false; // ticket is not called
													// anymore

							// message is delayed by 500ms so the background
							// animation can play

							Message msg = new Message();
							msg.what = FORMATS_COMING;
							callingFormatsHandler.sendMessageDelayed(msg, 500);

							callButtonThree.setEnabled(false);

							callButtonTwo.setEnabled(false);
							callButtonOne.setEnabled(false);

						} else {
							callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right));

							Message msg = new Message();
							msg.what = FORMATS_GONE;
							callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

							isCalledOne = true;

							callButtonTwo.setEnabled(false);

							callButtonOne.setEnabled(false);

							callButtonThree.setEnabled(false);
						}

					}

				}

			}

		});

		callButtonTwo.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (disqualifiedStampTwo.getVisibility() == View.GONE) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						callButtonTwo.setBackgroundResource(R.drawable.call_btn_sel);

						playAudio(R.raw.button_click_sound);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						// Setting call button to unpressed icon as it is
						// released
						callButtonTwo.setBackgroundResource(R.drawable.call_btn);

					}

				}

				return false;

			}
		});

		// Second ticket's call button, with the same open and close cycle as the first.
		callButtonTwo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (isanimationGoing == false) { // not process clicks until
					// animation takes place

					if (disqualifiedStampTwo.getVisibility() == View.GONE) {
						// as the disqualification overlay is not present in
						// front of the ticket we are trying to call, we can
						// go ahead calling it

						calledTicket = 2;

						setFormatButtonStates(callButtonTwo.getId());

						if (isCalledTwo) {
							Global.savedSeconds = mTotalSeconds;
							counter.cancel();

							callingBackgroundTwo.setVisibility(View.VISIBLE);
							callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_left)); // starting
																																// animation

							isCalledTwo = false; // ticket is not called
													// anymore

							// message is delayed by 500ms so the background
							// animation can play

							Message msg = new Message();
							msg.what = FORMATS_COMING;
							callingFormatsHandler.sendMessageDelayed(msg, 500);

							callButtonTwo.setEnabled(false);
							callButtonOne.setEnabled(false);

							callButtonThree.setEnabled(false);

						} else {
							callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right));

							Message msg = new Message();
							msg.what = FORMATS_GONE;
							callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

							isCalledTwo = true;

							callButtonTwo.setEnabled(false);
							callButtonOne.setEnabled(false);
							callButtonThree.setEnabled(false);
						}

					}

				}

			}

		});

		callButtonThree.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				if (disqualifiedStampThree.getVisibility() == View.GONE) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						callButtonThree.setBackgroundResource(R.drawable.call_btn_sel);

						playAudio(R.raw.button_click_sound);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						// Setting call button to unpressed icon as it is
						// released
						callButtonThree.setBackgroundResource(R.drawable.call_btn);

					}

				}

				return false;

			}
		});

		// Third ticket's call button, with the same open and close cycle.
		callButtonThree.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (isanimationGoing == false) {
					// not process clicks until animation takes place

					if (disqualifiedStampThree.getVisibility() == View.GONE) {
						// as the disqualification overlay is not present in
						// front of the ticket we are trying to call, we can
						// go ahead calling it

						calledTicket = 3;

						setFormatButtonStates(callButtonThree.getId());

						if (isCalledThree) {
							Global.savedSeconds = mTotalSeconds;

							counter.cancel();

							callingBackgroundThree.setVisibility(View.VISIBLE);
							callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_left)); // starting
																																	// animation

							isCalledThree = false;
							// ticket is not called anymore

							// message is delayed by 500ms so the background
							// animation can play

							Message msg = new Message();
							msg.what = FORMATS_COMING;
							callingFormatsHandler.sendMessageDelayed(msg, 500);

							callButtonTwo.setEnabled(false);
							callButtonOne.setEnabled(false);

							callButtonThree.setEnabled(false);

						} else {
							callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right));

							Message msg = new Message();
							msg.what = FORMATS_GONE;
							callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

							isCalledThree = true;

							callButtonTwo.setEnabled(false);
							callButtonOne.setEnabled(false);

							callButtonThree.setEnabled(false);
						}

					}

				}

			}

		});

		// Only this format button skips its touch look during an animation; the other format
		// buttons always change.
		formatOneButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons
				// not processing touches if in animation mode

				if (isanimationGoing == false) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						formatOneButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);

						formatOneButton.setTextColor(Color.WHITE);

					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						formatOneButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

						formatOneButton.setTextColor(Color.YELLOW);

					}

				}

				return false;

			}
		});

		// Full House claim on the first ticket. The ticket is copied into the shared working
		// arrays that playerCallout reads, and the claim is judged. The buttons are then refreshed
		// while isCalledOne is still false, so they turn off, and the panel slides out and is
		// hidden after 500 ms. The call buttons stay off until the dialog or the panel handling
		// enables them again.
		formatOneButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// set picked target format as per button tapped

				calledTicket = 1;
				whoCalled = "human";

				Global.formatCalled = "Full House";

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketOne[i][j];

						mChoosenTicket[i][j] = mChoosenTicketOne[i][j];

					}
				}

				// Global.formatOne is set before playerCallout runs, because playerCallout
				// compares the format with "Full House".
				Global.formatOne = "Full House"; // changing to full house

				playerCallout(Global.formatOne);

				setFormatButtonStates(callButtonOne.getId());

				callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledOne = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatTwoButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatTwoButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatTwoButton.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatTwoButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButton.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Format two claim on the first ticket, handled like the Full House button but with
		// Global.formatTwo.
		formatTwoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				calledTicket = 1;
				whoCalled = "human";

				Global.formatCalled = Global.formatTwo;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketOne[i][j];

						mChoosenTicket[i][j] = mChoosenTicketOne[i][j];

					}
				}

				playerCallout(Global.formatTwo);

				setFormatButtonStates(callButtonOne.getId());

				callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledOne = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatThreeButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatThreeButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatThreeButton.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatThreeButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButton.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Format three claim on the first ticket; Global.formatCalled is set after the copy and
		// before the check.
		formatThreeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				whoCalled = "human";

				calledTicket = 1;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketOne[i][j];

						mChoosenTicket[i][j] = mChoosenTicketOne[i][j];

					}
				}

				Global.formatCalled = Global.formatThree;

				playerCallout(Global.formatThree);

				setFormatButtonStates(callButtonOne.getId());

				callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledOne = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatFourButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatFourButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatFourButton.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatFourButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButton.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButton.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Format four claim on the first ticket, handled the same way with Global.formatFour.
		formatFourButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				whoCalled = "human";

				calledTicket = 1;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketOne[i][j];

						mChoosenTicket[i][j] = mChoosenTicketOne[i][j];

					}
				}

				Global.formatCalled = Global.formatFour;

				playerCallout(Global.formatFour);

				setFormatButtonStates(callButtonOne.getId());

				callingBackgroundOne.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledOne = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatOneButtonSecondTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatOneButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatOneButtonSecondTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatOneButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatOneButtonSecondTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Full House claim on the second ticket. Global.formatCalled takes the current
		// Global.formatOne before formatOne is set to Full House below.
		formatOneButtonSecondTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				calledTicket = 2;

				whoCalled = "human";
				Global.formatCalled = Global.formatOne;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketTwo[i][j];

						mChoosenTicket[i][j] = mChoosenTicketTwo[i][j];

					}
				}

				Global.formatOne = "Full House"; // changing to full house

				playerCallout(Global.formatOne);

				setFormatButtonStates(callButtonTwo.getId());

				callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledTwo = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);
				callButtonThree.setEnabled(false);

			}
		});

		formatTwoButtonSecondTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatTwoButtonSecondTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButtonSecondTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Format two claim on the second ticket, using the second ticket's arrays and panel.
		formatTwoButtonSecondTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				calledTicket = 2;

				whoCalled = "human";

				Global.formatCalled = Global.formatTwo;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketTwo[i][j];

						mChoosenTicket[i][j] = mChoosenTicketTwo[i][j];

					}
				}

				playerCallout(Global.formatTwo);

				setFormatButtonStates(callButtonTwo.getId());

				callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledTwo = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatThreeButtonSecondTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatThreeButtonSecondTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButtonSecondTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Format three claim on the second ticket.
		formatThreeButtonSecondTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				calledTicket = 2;

				whoCalled = "human";

				Global.formatCalled = Global.formatThree;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketTwo[i][j];

						mChoosenTicket[i][j] = mChoosenTicketTwo[i][j];

					}
				}

				playerCallout(Global.formatThree);

				setFormatButtonStates(callButtonTwo.getId());

				callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledTwo = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatFourButtonSecondTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatFourButtonSecondTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButtonSecondTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Format four claim on the second ticket.
		formatFourButtonSecondTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				whoCalled = "human";

				calledTicket = 2;
				Global.formatCalled = Global.formatFour;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketTwo[i][j];

						mChoosenTicket[i][j] = mChoosenTicketTwo[i][j];

					}
				}

				playerCallout(Global.formatFour);

				setFormatButtonStates(callButtonTwo.getId());

				callingBackgroundTwo.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																														// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledTwo = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatOneButtonThirdTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatOneButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatOneButtonThirdTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatOneButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatOneButtonThirdTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Full House claim on the third ticket, using the third ticket's arrays and panel.
		formatOneButtonThirdTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// set picked target format as per button tapped

				calledTicket = 3;
				whoCalled = "human";

				Global.formatCalled = Global.formatOne;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketThree[i][j];

						mChoosenTicket[i][j] = mChoosenTicketThree[i][j];

					}
				}

				Global.formatOne = "Full House"; // changing to full house

				playerCallout(Global.formatOne);

				setFormatButtonStates(callButtonThree.getId());

				callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																															// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledThree = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatTwoButtonThirdTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatTwoButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatTwoButtonThirdTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatTwoButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatTwoButtonThirdTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Format two claim on the third ticket.
		formatTwoButtonThirdTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				calledTicket = 3;

				whoCalled = "human";

				Global.formatCalled = Global.formatTwo;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketThree[i][j];

						mChoosenTicket[i][j] = mChoosenTicketThree[i][j];

					}
				}

				playerCallout(Global.formatTwo);

				setFormatButtonStates(callButtonThree.getId());

				callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																															// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledThree = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatThreeButtonThirdTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatThreeButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatThreeButtonThirdTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatThreeButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatThreeButtonThirdTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Format three claim on the third ticket.
		formatThreeButtonThirdTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				calledTicket = 3;
				whoCalled = "human";

				Global.formatCalled = Global.formatThree;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketThree[i][j];

						mChoosenTicket[i][j] = mChoosenTicketThree[i][j];

					}
				}

				playerCallout(Global.formatThree);

				setFormatButtonStates(callButtonThree.getId());

				callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																															// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledThree = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

		formatFourButtonThirdTicket.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// changing background and text color of format buttons

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					formatFourButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatFourButtonThirdTicket.setTextColor(Color.WHITE);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// changing colors and backgrounds

					formatFourButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);

					formatFourButtonThirdTicket.setTextColor(Color.YELLOW);

				}

				return false;

			}
		});

		// Format four claim on the third ticket.
		formatFourButtonThirdTicket.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				whoCalled = "human";

				calledTicket = 3;
				Global.formatCalled = Global.formatFour;

				// copying the called ticket's numbers into the current ticket

				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 9; j++) {
						mChangingChoosenTicket[i][j] = mChangingChoosenTicketThree[i][j];

						mChoosenTicket[i][j] = mChoosenTicketThree[i][j];

					}
				}

				playerCallout(Global.formatFour);

				setFormatButtonStates(callButtonThree.getId());

				callingBackgroundThree.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.slide_right)); // starting
																															// animation

				// posting message 10 to the calling handler after 500ms

				Message msg = new Message();
				msg.what = FORMATS_GONE_SMALLBTN;
				callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);

				// setting the called state here

				isCalledThree = true;

				// disabling all call buttons

				callButtonTwo.setEnabled(false);

				callButtonOne.setEnabled(false);

				callButtonThree.setEnabled(false);

			}
		});

	}


	/**
	 * Runs after onCreate and whenever the pause, board or game-over screen closes. It gives back
	 * the pause and board buttons, restarts the timer if no panel is open, and reloads the
	 * balance. If a claim dialog was showing, it replays it: the checking stage restarts from
	 * PreaddMyLayout, and a result stage restarts from PostaddMyLayout with GameState as the
	 * layout number.
	 */
	@Override
	public void onResume() {
		super.onResume();	
		
		pauseButton.setEnabled(true);
		pauseButton.setClickable(true);
		showBoardButton.setClickable(true);
		pauseButton.setBackgroundResource(R.drawable.pause_btn);
		
		setupAd();

		// The timer only restarts when no calling panel is showing.
		if (!Global.isGameOver
				&& ((callingBackgroundOne.getVisibility() != View.VISIBLE)
						&& (callingBackgroundTwo.getVisibility() != View.VISIBLE))) {
			startMainCounter();
		}

		// The balance is read back from the preference that onPause wrote and rounded to one
		// decimal.
		Global.playerCurrentAmount = settings.getFloat("playerCurrentAmount", 50.0f);
		Global.playerCurrentAmount = (float) (Math.rint((Global.playerCurrentAmount * 10.0)) / 10.0);
		if (Global.GameState != 0) {
			if (Global.GameState == 1) {
				PreaddMyLayout(Global.whichlayout);
			} else {
				PostaddMyLayout(Global.GameState);
			}
		} else {
			startMainCounter();
		}

	}

	/**
	 * Saves the elapsed seconds and the balance. If a dialog is showing, its pending steps are
	 * dropped so onResume can replay them; otherwise the timer is stopped.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		FlurryAgent.onEvent("Game Interrupted", null);
		Global.savedSeconds = mTotalSeconds;
		Global.playerCurrentAmount = (float) (Math.rint((Global.playerCurrentAmount * 10.0)) / 10.0);
		editor.putFloat("playerCurrentAmount", Global.playerCurrentAmount);
		editor.commit();
		if (Global.GameState != 0) {
			audioPlayer.releaseMediaPlayers();
			callingFormatsHandler.removeMessages(COMMON_PRE_ANIMATION);
			callingFormatsHandler.removeMessages(COMMON_ANIMATION_STOP);
		} else {
			counter.cancel();
		}

	}

	/**
	 * The analytics session runs from onStart to onStop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	@Override
	protected void onStop() {

		FlurryAgent.onEndSession(this);
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}

	/**
	 * Runs when the disqualified layout shows, GameState 4. A bot's false claim is shown only
	 * after more than two balls; a human's is always shown. For a bot it plays the bot's name
	 * sound, shows its overlay, plays the disqualified sound a second later and adds a chat line.
	 * For a human it stamps the called ticket, retires its call button, and ends the game when no
	 * usable ticket is left.
	 */
	private final void newstartDisqualifiedAnim() {
		disableBackButton = true;
		if (((mNumberCount>2) && (whoCalled.equalsIgnoreCase("bot")))|| (whoCalled.equalsIgnoreCase("human"))) {
			
			
			audioPlayer.releaseMediaPlayers();
			// Failed claims do not raise numberOfFullHouseDone, so 1 here means a first full house
			// was already paid and the text names the second.
			if (numberOfFullHouseDone == 1
					&& Global.formatCalled.equalsIgnoreCase("Full House")) {
				((TextView) findViewById(R.id.invalid_text))
						.setText("Invalid Second Full House call");
			} else {
				((TextView) findViewById(R.id.invalid_text))
						.setText("Invalid " + Global.formatCalled + " call");
			}
			if (whoCalled.equalsIgnoreCase("bot")) {
				HashMap<String, String> parameters = new HashMap<String, String>();
				if (numberOfFullHouseDone == 1) {
					parameters.put("Format", "Second Full House");
				} else {
					parameters.put("Format", Global.formatCalled);
				}
				FlurryAgent.onEvent("Invalid Bot Call", parameters);
				playAudio(botNamesSounds[disQualifiedBotNumber]);
				displayDisqualifiedBot(disQualifiedBotNumber);
				((TextView) findViewById(R.id.invalid_text)).setTypeface(ticketStyle);
				Message msg = new Message();
				msg.what = PLAY_BOT_DISQUALIFIED;
				callingFormatsHandler.sendMessageDelayed(msg, PLAY_BOT_DISQUALIFIED_TIME);
				((TextView) findViewById(R.id.disqualified_text))
						.setText(disQualifiedBotName + " is disqualified");
			} else {
				HashMap<String, String> parameters = new HashMap<String, String>();
				if (numberOfFullHouseDone == 1) {
					parameters.put("Format", "Second Full House");
				} else {
					parameters.put("Format", Global.formatCalled);
				}
				FlurryAgent.onEvent("Invalid User Call", parameters);
				((TextView) findViewById(R.id.disqualified_text)).setText("You are disqualified");
			}
			((TextView) findViewById(R.id.disqualified_text)).setTypeface(ticketStyle);
			callingBackgroundOne.setVisibility(View.GONE);
			callingBackgroundTwo.setVisibility(View.GONE);

			if (whoCalled.equalsIgnoreCase("human")
					&& (numberOfFullHouseDone != 2)) {
				FlurryAgent.onEvent("Invalid call", null);
				if (calledTicket == 1) {
					disqualifiedStampOne.setVisibility(View.VISIBLE);
					disabledCallButtonOne.setVisibility(View.VISIBLE);
					callButtonOne.setVisibility(View.GONE);
				} else if (calledTicket == 2) {
					disabledCallButton.setVisibility(View.VISIBLE);
					disqualifiedStampTwo.setVisibility(View.VISIBLE);
					callButtonTwo.setVisibility(View.GONE);
				} else if (calledTicket == 3) {
					disabledCallButtonThree.setVisibility(View.VISIBLE);
					disqualifiedStampThree.setVisibility(View.VISIBLE);
					callButtonThree.setVisibility(View.GONE);
				}

				// With one ticket, its stamp ends the game.
				if (Global.numberOfPlayingTickets == 1) {
					if (disqualifiedStampOne.getVisibility() == View.VISIBLE) {
						playAudio(R.raw.disqualified);
						Global.isGameOver = true;
						counter.cancel();
					}
				} else if (Global.numberOfPlayingTickets == 2) {
					// With two tickets, the game ends when both are stamped, or, after the first
					// full house, when either one is.
					if ((numberOfFullHouseDone == 1)
							&& ((disqualifiedStampOne.getVisibility() == View.VISIBLE)
									|| (disqualifiedStampTwo.getVisibility() == View.VISIBLE))
							|| ((disqualifiedStampOne.getVisibility() == View.VISIBLE) && (disqualifiedStampTwo
									.getVisibility() == View.VISIBLE))) {
						playAudio(R.raw.disqualified);
						Global.isGameOver = true;
						counter.cancel();
					} else {
						playAudio(R.raw.ticketcancel);
					}
				} else if (Global.numberOfPlayingTickets == 3) {
					// With three tickets, the game ends when all three are stamped, or, after the
					// first full house, when any one is. Otherwise ticketcancel2 plays while at
					// most one ticket is stamped, because some pair of tickets is still clear;
					// ticketcancel plays when two are stamped.
					if ((numberOfFullHouseDone == 1)
							&& ((disqualifiedStampOne.getVisibility() == View.VISIBLE)
									|| (disqualifiedStampTwo.getVisibility() == View.VISIBLE) || (disqualifiedStampThree
										.getVisibility() == View.VISIBLE))
							|| ((disqualifiedStampOne.getVisibility() == View.VISIBLE)
									&& (disqualifiedStampTwo.getVisibility() == View.VISIBLE) && (disqualifiedStampThree
									.getVisibility() == View.VISIBLE))) {
						playAudio(R.raw.disqualified);
						Global.isGameOver = true;
						counter.cancel();
					} else if (((disqualifiedStampOne.getVisibility() != View.VISIBLE)
							&& (disqualifiedStampTwo.getVisibility() != View.VISIBLE))
							|| ((disqualifiedStampTwo.getVisibility() != View.VISIBLE) && (disqualifiedStampThree
									.getVisibility() != View.VISIBLE))
							|| ((disqualifiedStampThree.getVisibility() != View.VISIBLE)
							&& disqualifiedStampOne.getVisibility() != View.VISIBLE)) {
						playAudio(R.raw.ticketcancel2);
					} else {
						playAudio(R.raw.ticketcancel);
					}
				}
			}

			// The elapsed time is saved so that the timer resumes from here after
			// COMMON_ANIMATION_STOP.
			Global.savedSeconds = mTotalSeconds;
			counter.cancel();
			if (whoCalled.equalsIgnoreCase("human")) {
				if (calledTicket == 1) {
					callingBackgroundOne.setVisibility(View.GONE);
				} else if (calledTicket == 2) {
					callingBackgroundTwo.setVisibility(View.GONE);
				}
				if (calledTicket == 1) {
					isCalledOne = true;
				} else if (calledTicket == 2) {
					isCalledTwo = true;
				}
			} else {
				updateChatWindow(2);
			}
		}


	}
	public void setupAd() {
		
	}

	/**
	 * Prepares Global for the next game before this screen leaves: new human tickets, cleared win
	 * flags and slots, a new call order, new bot tickets, the bot count for three tickets, and the
	 * kitty with its prizes. generateNumbersToBeCalled runs before the kitty is computed because
	 * it sets Global.ticketPrice for the room. With numberOfPlayers 4, two tickets and a price of
	 * 2, the kitty is (4+1+2)*2 = 14: the jackpot grows by 2.8, Full House pays 4.2, formats two
	 * and three pay 2.8 each, and format four pays 1.4.
	 */
	private final void loadDefaultSettings() {
		FlurryAgent.onEvent("Remember settings on", null);
		TicketGenerator ticketGeneratorobj = new TicketGenerator();
		ticketGeneratorobj.generateHumanTickets();

		Global.savedSeconds = 0;
		Global.isFullHouseDone = false;
		Global.isAnyLineDone = false;
		Global.isAnyTwoLinesDone = false;
		Global.isBottomLineDone = false;
		Global.isBullsEyeDone = false;
		Global.isCornersDone = false;
		Global.isEarlyFiveDone = false;
		Global.isMiddleLineDone = false;
		Global.isTopLineDone = false;
		// Only slots 0 to 3 are cleared here; the next onCreate resets all five slots to "none".
		for (int i = 0; i < 4; i++) {
			Global.playerWon[i] = null;
		}
		Global.numberCaller();
		generateNumbersToBeCalled();
		Global.calledOutNumbers.clear();
		Global.generateComputerPlayerTickets();
		// Three tickets bring Global.deltaBots more bots, up to a limit of 10.
		if(Global.numberOfPlayingTickets==3)
		{
			Global.numberOfPlayers+=Global.deltaBots;
			if(Global.numberOfPlayers>10)
				Global.numberOfPlayers=10;	
		}


		Global.totalKitty = (Global.numberOfPlayers + 1 + Global.numberOfPlayingTickets)* Global.ticketPrice;
		// Added to, not replaced, so the jackpot carries over from game to game until a human wins
		// it and playerCallout sets it to 0.
		Global.jackpotAmount += (2.0f * Global.totalKitty) / 10.0f;
		Global.formatOnePrize = (3.0f * Global.totalKitty) / 10.0f;
		Global.formatTwoPrize = (2.0f * Global.totalKitty) / 10.0f;
		Global.formatThreePrize = (2.0f * Global.totalKitty) / 10.0f;
		Global.formatFourPrize = (1.0f * Global.totalKitty) / 10.0f;
		

		settings = getSharedPreferences("PocketbingoPref", 0);
		editor = settings.edit();
		editor.putFloat("playerCurrentAmount", Global.playerCurrentAmount);
		editor.commit();

		Global.playerWinningAmount[9] = 0;
		Global.isGameOver = false;

	}

	/**
	 * Builds the call order. First come the numbers on human tickets three, two and one, then the
	 * remaining numbers in the order of Global.mNumberCalled, skipping any already among the first
	 * 45 entries. The first MAX_DURATION entries are shuffled together and the rest follow
	 * unshuffled. For example, if the tickets hold 45 numbers and MAX_DURATION is 60, calls 1 to
	 * 60 mix those 45 with the next 15 numbers, and calls 61 to 90 follow in order.
	 */
	private final void generateNumbersToBeCalled() {
		int[] ticket1 = Global.ticketOne;
		int[] ticket2 = Global.ticketTwo;
		int[] ticket3 = Global.ticketThree;

		int[] numbersChosen = new int[TOTAL_NUMBERS];
		gNumbersToBeCalled.clear();
		int pointer = 0;
		for (int i = 0; i < 27; i++) {
			if (ticket3[i] != 0) {
				numbersChosen[pointer++] = ticket3[i];
			}
		}

		for (int i = 0; i < 27; i++) {
			if (ticket2[i] != 0) {
				numbersChosen[pointer++] = ticket2[i];
			}
		}
		for (int i = 0; i < 27; i++) {
			if (ticket1[i] != 0) {
				numbersChosen[pointer++] = ticket1[i];
			}
		}
		boolean flag = true;

		// Append the remaining called-out numbers that are not on any ticket
		for (int i = 0; i < TOTAL_NUMBERS; i++) {
			for (int j = 0; j < 45; j++) {
				if (Global.mNumberCalled[i] == numbersChosen[j]) {
					flag = false;
					break;
				}
			}
			if (flag) {
				numbersChosen[pointer++] = Global.mNumberCalled[i];
			}
			flag = true;
		}

		int MAX_DURATION = 0;
		int deltaDuration = 0;
		// The room sets the shuffled span and the ticket price: room 1 costs 2, room 2 costs 5 and
		// any other room 8. Three tickets widen the span by the room's delta.
		switch (Global.rooms) {
		case 1:
			MAX_DURATION = Global.MAX_DURATION_STANDARD;
			deltaDuration = Global.deltaGameDurationStandard;
			Global.ticketPrice = 2;
			break;
		case 2:
			MAX_DURATION = Global.MAX_DURATION_GOLD;
			deltaDuration = Global.deltaGameDurationGold;
			Global.ticketPrice = 5;
			break;
		default:
			MAX_DURATION = Global.MAX_DURATION_PLATINUM;
			deltaDuration = Global.deltaGameDurationPlatinum;
			Global.ticketPrice = 8;
			break;
		}
		if(Global.numberOfPlayingTickets==3)
		{
			MAX_DURATION+=deltaDuration;
		}
		for (int i = 0; i < MAX_DURATION; i++) {
			gNumbersToBeCalled.add(Integer.valueOf(numbersChosen[i]));
		}
		Collections.shuffle(gNumbersToBeCalled);
		for (int i = MAX_DURATION; i < TOTAL_NUMBERS; i++) {
			gNumbersToBeCalled.add(Integer.valueOf(numbersChosen[i]));
		}
		// The next GameScreen copies its call order from Global.numbersToBeCalled.
		Global.numbersToBeCalled.clear();
		Global.numbersToBeCalled.addAll(gNumbersToBeCalled);

	}

	/**
	 * Acts on the result code of the game-over or pause screen. Every path ends by saving
	 * Global.totalGameWinnings.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Global.GAME_QUIT_CODE_YES1) {

			// Playing again needs the price of all the tickets: at a price of 5 with two tickets
			// the balance must be at least 10, which is deducted before the next game is set up.
			if (Global.ticketPrice * Global.numberOfPlayingTickets <= Global.playerCurrentAmount) {
				// The id lists are cleared because they are only ever appended to.
				textIDs.clear();
				imageIDs.clear();
				finish();

				Global.playerCurrentAmount -= Global.ticketPrice * Global.numberOfPlayingTickets;
				Global.totalKitty  = (Global.numberOfPlayers + 1 + Global.numberOfPlayingTickets)* Global.ticketPrice;
				loadDefaultSettings();
				Intent intent = new Intent(this, NewGameIntermediateScreen.class);
				// The next game always uses the newly generated tickets 1 and 2, plus 3 when three
				// tickets are played.
				intent.putExtra("ticketChoosenOne", 1);
				intent.putExtra("ticketChoosenTwo", 2);
				if (Global.numberOfPlayingTickets == 3) {
					intent.putExtra("ticketChoosenThree", 3);
				}
				startActivity(intent);
			} else {
				Toast toast = Toast.makeText(this, "Insufficient Amount", Toast.LENGTH_LONG);
				toast.show();
			}
		} else if (resultCode == Global.GAME_QUIT_CODE_YES2) {
			// Going back to ticket choice also removes the shared ad banner from layout_ad,
			// printing any failure.
			textIDs.clear();
			imageIDs.clear();
			try
			{
			layout_ad.removeView(PocketBingo.adBannerView);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finish();
			Intent intent = new Intent(this, ChooseTicket.class);
			startActivity(intent);
		} else if (resultCode == Global.GAME_QUIT_CODE_NO) {
			textIDs.clear();
			imageIDs.clear();
			finish();
			Intent roomScreen = new Intent(this, PocketBingo.class);
			startActivity(roomScreen);
		} else if (resultCode == Global.GAME_PAUSE_CODE) {
			textIDs.clear();
			imageIDs.clear();
			finish();
			Intent selectRoomIn = new Intent(this, PocketBingo.class);
			startActivity(selectRoomIn);
		}
		editor.putFloat("totalGameWinnings", Global.totalGameWinnings);
		editor.commit();
	}

	// Back key opens the pause screen
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the pause screen for a result and is consumed; other keys get the default
		// handling.
		boolean flag=false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			flag = true;
			Intent intent = new Intent(this, PauseScreen.class);
			
			startActivityForResult(intent, Global.GAME_PAUSE_CODE);

		}

		else
		{
			flag= super.onKeyDown(keyCode, event);

		}
		
		return flag;
	}

	/**
	 * This is not an override of the framework's onKeyDown, so it runs only when called directly.
	 * It honours disableBackButton and saves the elapsed seconds before it opens the pause screen.
	 */
	public boolean onKeyDown1(int keyCode, KeyEvent event) {
		boolean flag = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
				&& event.getRepeatCount() == 0) {
			flag = true;
			if(!disableBackButton){
			try {
				Global.savedSeconds = mTotalSeconds;
				counter.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(this, PauseScreen.class);
			startActivity(intent);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);

		}
		return flag;
	}

	/**
	 * Every sound goes through these two methods, so the mute flag is checked in one place; number
	 * calls use playAudioSingle.
	 */
	private void playAudio(int resourceId) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudio(getBaseContext(), resourceId);
		}
	}

	private void playAudioSingle(int resourceId) {
		if (!isSoundDisabled_) {
			audioPlayer.playAudioSingle(getBaseContext(), resourceId);
		}
	}

	@Override
	protected void onDestroy() {
		
		
		super.onDestroy();
	}

	/**
	 * First stage of every claim result. It shows the checking layout with who called what, sets
	 * GameState to 1 so the timer and touches pause, disables the buttons and keeps the wanted
	 * result in Global.whichlayout. Four seconds later COMMON_PRE_ANIMATION hands that value to
	 * PostaddMyLayout. The value is 2 for a payout, 3 for the jackpot and 4 for a
	 * disqualification.
	 */
	void PreaddMyLayout(int whichlayout) {
		if (whoCalled.equalsIgnoreCase("bot")) {
			HashMap<String, String> parameters = new HashMap<String, String>();
			parameters.put("Format", Global.formatCalled);
			FlurryAgent.onEvent("Bingo Called By Bot", parameters);
		}
		playAudio(R.raw.checking);
		counter.cancel();
		Global.GameState = 1;
		disableButtonWhileAnimation();
		Global.whichlayout = whichlayout;

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(layoutarray[0], null);
		@SuppressWarnings("unused")
		ProgressBar progressview = (ProgressBar) layout.findViewById(R.id.progress_small);
		((TextView) layout.findViewById(R.id.checking_text1)).setTypeface(ticketStyle);
		((TextView) layout.findViewById(R.id.checking_text2)).setTypeface(ticketStyle);
		((TextView) layout.findViewById(R.id.checking_row3)).setTypeface(ticketStyle);

		// Callers raise numberOfFullHouseDone before this for a paid full house, so 2 means the
		// second one was called.
		if (numberOfFullHouseDone == 2
				&& Global.formatCalled.equalsIgnoreCase("Full House")) {
			if (whoCalled.equalsIgnoreCase("Bot")) {
				((TextView) layout.findViewById(R.id.checking_text2)).setText

						(Global.botNames[player] + " called " + "Second Full House");
			} else {
				((TextView) layout.findViewById(R.id.checking_text2))
						.setText("You called " + "Second Full House");
			}
		} else {
			if (whoCalled.equalsIgnoreCase("Bot")) {
				((TextView) layout.findViewById(R.id.checking_text2)).setText

				(Global.botNames[player] + " called " + Global.formatCalled);
			} else {
				((TextView) layout.findViewById(R.id.checking_text2))
						.setText("You called " + Global.formatCalled);
			}
		}
		((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
		((LinearLayout) findViewById(R.id.animation_layout)).addView(layout);

		Message msg1 = new Message();
		msg1.what = COMMON_PRE_ANIMATION;
		callingFormatsHandler.sendMessageDelayed(msg1, 4000);

	}

	/**
	 * Second stage. GameState becomes the layout number, the view at layoutarray[whichlayout - 1]
	 * is shown and its animation starts, and COMMON_ANIMATION_STOP closes it four seconds later.
	 * With 2, Global.whichlayout becomes 1, the bingo layout shows and startPayoutAnimation runs.
	 * A value of 0 only stops the timer.
	 */
	void PostaddMyLayout(int whichlayout) {
		Global.GameState = whichlayout;
		if (whichlayout != 0) {
			Global.whichlayout = whichlayout - 1;
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(layoutarray[Global.whichlayout], null);
			((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
			((LinearLayout) findViewById(R.id.animation_layout)).addView(layout);

			Message msg1 = new Message();
			msg1.what = COMMON_ANIMATION_STOP;
			callingFormatsHandler.sendMessageDelayed(msg1, 4000);

			if (Global.GameState == 1) {
				// checking layout

			} else if (Global.GameState == 2) {
				startPayoutAnimation();
			} else if (Global.GameState == 3) {
				startJackpotAnimation();
			} else if (Global.GameState == 4) {
				newstartDisqualifiedAnim();
			}
		}
		counter.cancel();
	}

	void removeMyLayout() {
		((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
	}

	/**
	 * PreaddMyLayout turns these six buttons off; enableButtonAfterAnimation turns the same six
	 * back on when the result closes.
	 */
	private final void disableButtonWhileAnimation() {
		pauseButton.setEnabled(false);
		showBoardButton.setEnabled(false);
		soundButton.setEnabled(false);
		callButtonOne.setEnabled(false);
		callButtonTwo.setEnabled(false);
		callButtonThree.setEnabled(false);
	}

	private final void enableButtonAfterAnimation() {
		pauseButton.setEnabled(true);
		showBoardButton.setEnabled(true);
		soundButton.setEnabled(true);
		callButtonOne.setEnabled(true);
		callButtonTwo.setEnabled(true);
		callButtonThree.setEnabled(true);
	}

	/**
	 * CountDownTimer.start begins again from the full 18 minutes, so the elapsed time is carried
	 * through Global.savedSeconds, which callers set before stopping the timer. The timer runs
	 * only while the game is on and no panel is open. Cancelling first stops any run in progress.
	 */
	void startMainCounter() {
		counter.cancel();
		if (!Global.isGameOver
				&& ((callingBackgroundOne.getVisibility() != View.VISIBLE)
						&& (callingBackgroundTwo.getVisibility() != View.VISIBLE) && (callingBackgroundThree
							.getVisibility() != View.VISIBLE))) {
			
			counter.start();
		}
	}

	/**
	 * true enables the button with yellow text and the selected background; false disables it with
	 * white text and the disabled background.
	 */
	void MyFormatButtonenabled(int ViewID, boolean isClickable) {
		if (isClickable) {
			((Button) findViewById(ViewID)).setTextColor(Color.YELLOW);
			((Button) findViewById(ViewID)).setEnabled(true);
			((Button) findViewById(ViewID))
					.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
		} else {
			((Button) findViewById(ViewID)).setTextColor(Color.WHITE);
			((Button) findViewById(ViewID)).setEnabled(false);
			((Button) findViewById(ViewID))
					.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);
		}
	}

	/**
	 * Turns off the eight format buttons of the first two tickets; the third ticket's buttons keep
	 * the state the layout gives them.
	 */
	void defaultstateFormatButtonStates() {
		MyFormatButtonenabled(formatOneButton.getId(), false );
		MyFormatButtonenabled(formatTwoButton.getId(),  false );
		MyFormatButtonenabled(formatThreeButton.getId(), false  );
		MyFormatButtonenabled(formatFourButton.getId(),  false );
		MyFormatButtonenabled(formatOneButtonSecondTicket.getId(), false  );
		MyFormatButtonenabled(formatTwoButtonSecondTicket.getId(),  false );
		MyFormatButtonenabled(formatThreeButtonSecondTicket.getId(), false );
		MyFormatButtonenabled(formatFourButtonSecondTicket.getId(), false  );
	}

	
	//updates the format buttons of the ticket belonging to the given call button
	void setFormatButtonStates(int whichcallbuttonID){

		// Runs when a call button is tapped, before its flag flips, and after each format claim,
		// while the flag is still false. Only the ticket of the given call button changes. After
		// that, formats already won are locked on all three tickets.
		if(whichcallbuttonID == R.id.call_btn)		
		{

			if ( isCalledOne && numberOfFullHouseDone == 0) {
				MyFormatButtonenabled(formatOneButton.getId(),true);
				MyFormatButtonenabled(formatTwoButton.getId(),true);
				MyFormatButtonenabled(formatThreeButton.getId(),true);
				MyFormatButtonenabled(formatFourButton.getId(),true);	
			}
			else{
				MyFormatButtonenabled(formatOneButton.getId(),false);
				MyFormatButtonenabled(formatTwoButton.getId(),false);
				MyFormatButtonenabled(formatThreeButton.getId(),false);
				MyFormatButtonenabled(formatFourButton.getId(),false);	
			}
			if(numberOfFullHouseDone == 1)
			{
				MyFormatButtonenabled(formatOneButton.getId(),true);
			}		
		}
		else if(whichcallbuttonID == R.id.call_btn_sel){

			if ( isCalledTwo  && numberOfFullHouseDone == 0 ) {
				MyFormatButtonenabled( formatOneButtonSecondTicket.getId(),true);
				MyFormatButtonenabled( formatTwoButtonSecondTicket.getId(),true);
				MyFormatButtonenabled(formatThreeButtonSecondTicket.getId(),true);
				MyFormatButtonenabled(formatFourButtonSecondTicket.getId(),true);	
			}
			else{
				MyFormatButtonenabled( formatOneButtonSecondTicket.getId(),false);
				MyFormatButtonenabled( formatTwoButtonSecondTicket.getId(),false);
				MyFormatButtonenabled(formatThreeButtonSecondTicket.getId(),false);
				MyFormatButtonenabled(formatFourButtonSecondTicket.getId(),false);	
			}
			if(numberOfFullHouseDone == 1)
			{
				MyFormatButtonenabled( formatOneButtonSecondTicket.getId(),true);
			}
		}
		if(whichcallbuttonID == R.id.call_btn_three)		
		{
			if ( isCalledThree && numberOfFullHouseDone == 0 ) {
				MyFormatButtonenabled(formatOneButtonThirdTicket.getId(),true);
				MyFormatButtonenabled(formatTwoButtonThirdTicket.getId(),true);
				MyFormatButtonenabled(formatThreeButtonThirdTicket.getId(),true);
				MyFormatButtonenabled(formatFourButtonThirdTicket.getId(),true);	
			}
			else  {
				MyFormatButtonenabled(formatOneButtonThirdTicket.getId(),false);
				MyFormatButtonenabled(formatTwoButtonThirdTicket.getId(),false);
				MyFormatButtonenabled(formatThreeButtonThirdTicket.getId(),false);
				MyFormatButtonenabled(formatFourButtonThirdTicket.getId(),false);	
			}
			if(numberOfFullHouseDone == 1)
			{
				MyFormatButtonenabled(formatOneButtonThirdTicket.getId(),true);
			}
		}


		if (Global.isCornersDone ||  Global.isEarlyFiveDone ||  Global.isBullsEyeDone) {
			formatFourButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButton
			.setTextColor(Color.WHITE);
			formatFourButtonSecondTicket
			.setTextColor(Color.WHITE);
			formatFourButtonThirdTicket
			.setTextColor(Color.WHITE);

			formatFourButton.setEnabled(false);
			formatFourButtonSecondTicket.setEnabled(false);
			formatFourButtonThirdTicket.setEnabled(false);
		}


		if ( (Global.formatTwo.equalsIgnoreCase("Top Line") && Global.isTopLineDone ) ||
				(Global.formatTwo.equalsIgnoreCase("Middle Line")  && Global.isMiddleLineDone) ||
				(Global.formatTwo.equalsIgnoreCase("Bottom Line")  && Global.isBottomLineDone ) ||  
				(Global.formatTwo.equalsIgnoreCase("Any Line")  && Global.isAnyLineDone) ||  
				(Global.formatTwo.equalsIgnoreCase("Any Two Lines")  && Global.isAnyTwoLinesDone)) 
		{


			//disable					
			ruleTwoTv.setTextColor(getResources().getColor(R.color.gray));
			ruleTwoAmountTv.setTextColor(getResources().getColor(R.color.gray));

			formatTwoButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatTwoButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);

			formatTwoButton.setTextColor(Color.WHITE);
			formatTwoButtonSecondTicket.setTextColor(Color.WHITE);
			formatTwoButtonThirdTicket.setTextColor(Color.WHITE);

			formatTwoButton.setEnabled(false);
			formatTwoButtonSecondTicket.setEnabled(false);
			formatTwoButtonThirdTicket.setEnabled(false);
		}


		if (( (Global.formatThree.equalsIgnoreCase("Top Line") && Global.isTopLineDone) ||
				(Global.formatThree.equalsIgnoreCase("Middle Line")  && Global.isMiddleLineDone) ||
				(Global.formatThree.equalsIgnoreCase("Bottom Line")  && Global.isBottomLineDone) ||
				(Global.formatThree.equalsIgnoreCase("Any Line")  && Global.isAnyLineDone)  ||
				(Global.formatThree.equalsIgnoreCase("Any Two Lines") && Global.isAnyTwoLinesDone))) {


			//disable
			ruleThreeTv.setTextColor(getResources().getColor(R.color.gray));
			ruleThreeAmountTv.setTextColor(getResources().getColor(R.color.gray));

			formatThreeButton.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);
			formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);
			formatThreeButtonThirdTicket.setBackgroundResource(R.drawable.blank_btn_disabled_playing_formats);

			formatThreeButton.setTextColor(Color.WHITE);
			formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
			formatThreeButtonThirdTicket.setTextColor(Color.WHITE);

			formatThreeButton.setEnabled(false);
			formatThreeButtonSecondTicket.setEnabled(false);
			formatThreeButtonThirdTicket.setEnabled(false);
		}		

	}

	/**
	 * Adds a format to a bot's nearing list; -1 stands for the human.
	 */
	private final void trackNearingFormats(int playerNumber, String format) {
		switch (playerNumber) {
		case -1:
			this.humanNearingFormats.add(format);
			break;

		case 0:
			this.firstBotNearingFormats.add(format);
			break;

		case 1:
			this.secondBotNearingFormats.add(format);
			break;

		case 2:
			this.thirdBotNearingFormats.add(format);
			break;

		case 3:
			this.fourthBotNearingFormats.add(format);
			break;

		case 4:
			this.fifthBotNearingFormats.add(format);
			break;

		case 5:
			this.sixthBotNearingFormats.add(format);
			break;

		case 6:
			this.seventhBotNearingFormats.add(format);
			break;

		case 7:
			this.eighthBotNearingFormats.add(format);
			break;

		case 8:
			this.ninethBotNearingFormats.add(format);
			break;

		case 9:
			this.tenthBotNearingFormats.add(format);
			break;
		}
	}

	/**
	 * Removes one entry of the won format from every list, then hides each signal whose list is
	 * empty. A bot nearing both Top Line and Corners keeps its signal when Top Line is won,
	 * because Corners is still listed.
	 */
	private final void removeComputerSignals(String format) {

		if (this.firstBotNearingFormats.contains(format))
			this.firstBotNearingFormats.remove(format);
		if (this.secondBotNearingFormats.contains(format))
			this.secondBotNearingFormats.remove(format);
		if (this.thirdBotNearingFormats.contains(format))
			this.thirdBotNearingFormats.remove(format);
		if (this.fourthBotNearingFormats.contains(format))
			this.fourthBotNearingFormats.remove(format);
		if (this.fifthBotNearingFormats.contains(format))
			this.fifthBotNearingFormats.remove(format);
		if (this.sixthBotNearingFormats.contains(format))
			this.sixthBotNearingFormats.remove(format);
		if (this.seventhBotNearingFormats.contains(format))
			this.seventhBotNearingFormats.remove(format);
		if (this.eighthBotNearingFormats.contains(format))
			this.eighthBotNearingFormats.remove(format);
		if (this.ninethBotNearingFormats.contains(format))
			this.ninethBotNearingFormats.remove(format);
		if (this.tenthBotNearingFormats.contains(format))
			this.tenthBotNearingFormats.remove(format);
		if (this.humanNearingFormats.contains(format))
			this.humanNearingFormats.remove(format);

		if (this.firstBotNearingFormats.isEmpty())
			this.signalOne.setVisibility(View.INVISIBLE);
		if (this.secondBotNearingFormats.isEmpty())
			this.signalTwo.setVisibility(View.INVISIBLE);
		if (this.thirdBotNearingFormats.isEmpty())
			this.signalThree.setVisibility(View.INVISIBLE);
		if (this.fourthBotNearingFormats.isEmpty())
			this.signalFour.setVisibility(View.INVISIBLE);
		if (this.fifthBotNearingFormats.isEmpty())
			this.signalFive.setVisibility(View.INVISIBLE);
		if (this.sixthBotNearingFormats.isEmpty())
			this.signalSix.setVisibility(View.INVISIBLE);
		if (this.seventhBotNearingFormats.isEmpty())
			this.signalSeven.setVisibility(View.INVISIBLE);
		if (this.eighthBotNearingFormats.isEmpty())
			this.signalEight.setVisibility(View.INVISIBLE);
		if (this.ninethBotNearingFormats.isEmpty())
			this.signalNine.setVisibility(View.INVISIBLE);
		if (this.tenthBotNearingFormats.isEmpty())
			this.signalTen.setVisibility(View.INVISIBLE);
		if (this.humanNearingFormats.isEmpty())
			this.signalZero.setVisibility(View.INVISIBLE);
	}

	/**
	 * Takes the call order that generateNumbersToBeCalled stored on the screen before.
	 */
	private final void reinitializeGlobalVars() {
		gNumbersToBeCalled.addAll(Global.numbersToBeCalled);
	}

	/**
	 * Runs after each human win. An achievement unlocks once its lifetime count passes the
	 * threshold and its flag is not yet stored; for example, the 26th full house win passes 25 for
	 * Bronze. Each unlock shows a toast, stores its flag and sets unlockedAchievement, so the last
	 * one unlocked in a call is the one sent to the game-over screen.
	 */
	private final void checkForAchievement() {
		Log.e("Inside Achievement------>",Global.playerWon[0]);
		Log.e("Inside Achievement------>",Global.playerWon[1]);
		Log.e("Inside Achievement------>",Global.playerWon[2]);
		Log.e("Inside Achievement------>",Global.playerWon[3]);

		//Achievements Unclock checking and setting
		isFullHouseBronzeUnlocked = settings.getBoolean("isFullHouseBronzeUnlocked", false);
		isFullHouseSilverUnlocked = settings.getBoolean("isFullHouseSilverUnlocked", false);
		isFullHouseGoldUnlocked = settings.getBoolean("isFullHouseGoldUnlocked", false);
		isJackpotBronzeUnlocked = settings.getBoolean("isJackpotBronzeUnlocked", false);
		isJackpotSilverUnlocked = settings.getBoolean("isJackpotSilverUnlocked", false);
		isJackpotGoldUnlocked = settings.getBoolean("isJackpotGoldUnlocked", false);
		isAllOnceUnclocked = settings.getBoolean("isAllOnceUnclocked", false);
		isTopLineUnlocked = settings.getBoolean("isTopLineUnlocked", false);
		isBottomLineUnlocked = settings.getBoolean("isBottomLineUnlocked", false);
		isMiddleLineUnlocked = settings.getBoolean("isMiddleLineUnlocked", false);
		isCornersUnlocked = settings.getBoolean("isCornersUnlocked", false);
		isEarlyFiveUnlocked = settings.getBoolean("isEarlyFiveUnlocked", false);
		isBullsEyeUnlocked = settings.getBoolean("isBullsEyeUnlocked", false);
		isCleanSweepUnlocked = settings.getBoolean("isCleanSweepUnlocked", false);
		isBingoKingUnlocked = settings.getBoolean("isBingoKingUnlocked", false);
		isCleanSweepDone = settings.getBoolean("isCleanSweepDone", false);
		Log.e("Inside Achievement cleanSweepDone------>",""+isCleanSweepDone);
		Log.e("Inside Achievement dontShowCleanSweep------>",""+settings.getBoolean("dontShowCleanSweep", false));



		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_layout,
				(ViewGroup) findViewById(R.id.toast_layout_root));
		ImageView image = (ImageView) layout
				.findViewById(R.id.openfient_image);
		image.setImageResource(R.drawable.of);

		TextView text = (TextView) layout.findViewById(R.id.toast_text);

		// The comparison is strictly greater, so 25 wins is not yet enough for Bronze.
		if(totalFullHouseWins > FullHouseBronze && !isFullHouseBronzeUnlocked )
		{
			text.setText("Bronze Full House Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Full House Bronze";
			this.editor.putBoolean("isFullHouseBronzeUnlocked", true);
			editor.commit();
		}
		if(totalFullHouseWins > FullHouseSilver && !isFullHouseSilverUnlocked)
		{
			text.setText("Silver Full House Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Full House Silver";
			this.editor.putBoolean("isFullHouseSilverUnlocked", true);
			editor.commit();
		}
		if(totalFullHouseWins > FullHouseGold && !isFullHouseGoldUnlocked)
		{
			text.setText("Gold Full House Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Full House Gold";
			this.editor.putBoolean("isFullHouseGoldUnlocked", true);
			editor.commit();
		}
		if(totalJackpotWins > jackpotBronze && !isJackpotBronzeUnlocked)
		{
			text.setText("Bronze Jackpot Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Jackpot Bronze";
			this.editor.putBoolean("isJackpotBronzeUnlocked", true);
			editor.commit();
		}
		if(totalJackpotWins > jackpotSilver && !isJackpotSilverUnlocked)
		{
			text.setText("Silver Jackpot Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Jackpot Silver";
			this.editor.putBoolean("isJackpotSilverUnlocked", true);
			editor.commit();
		}
		if(totalJackpotWins > jackpotGold && !isJackpotGoldUnlocked)
		{
			text.setText("Gold Jackpot Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Jackpot Gold";
			this.editor.putBoolean("isJackpotGoldUnlocked", true);
			editor.commit();
		}

		if(totalTopLineWins > topLineAc && !isTopLineUnlocked )
		{
			text.setText("Top Line Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Top Line";
			this.editor.putBoolean("isTopLineUnlocked", true);
			editor.commit();
		}
		if(totalMiddleLineWins > middleLineAc && !isMiddleLineUnlocked)
		{
			text.setText("Middle Line Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Middle Line";
			this.editor.putBoolean("isMiddleLineUnlocked", true);
			editor.commit();
		}
		if(totalBottomLineWins > bottomLineAc && !isBottomLineUnlocked)
		{
			text.setText("Bottom Line Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Bottom Line";
			this.editor.putBoolean("isBottomLineUnlocked", true);
			editor.commit();
		}
		if(totalCornersWins > cornersAc && !isCornersUnlocked )
		{
			text.setText("Corners Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Corners";
			this.editor.putBoolean("isCornersUnlocked", true);
			editor.commit();
		}
		if(totalEarlyFiveWins > earlyFiveAc && !isEarlyFiveUnlocked )
		{
			text.setText("Early Bird Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Early Five";
			this.editor.putBoolean("isEarlyFiveUnlocked", true);
			editor.commit();
		}
		if(totalBullsEyeWins > bullsEyeAc && !isBullsEyeUnlocked )
		{
			text.setText("Bulls Eye Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Bulls Eye";
			this.editor.putBoolean("isBullsEyeUnlocked", true);
			editor.commit();
		}
		// All Once needs at least one lifetime win in each of the nine formats.
		if(totalTopLineWins != 0 && totalMiddleLineWins != 0 && totalBottomLineWins != 0 && totalFullHouseWins != 0 && totalCornersWins != 0 && totalEarlyFiveWins != 0 && totalBullsEyeWins != 0 && totalAnyLineWins != 0 && totalAnyTwoLinesWins!=0&& isAllOnceUnclocked == false)
		{
			text.setText("All Once Achievement Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "All Once";
			this.editor.putBoolean("isAllOnceUnclocked", true);
			editor.commit();
		}
		// The clean sweep toast shows only once; dontShowCleanSweep stops it from showing again.
		if(isCleanSweepDone && (!settings.getBoolean("dontShowCleanSweep", false)))
		{
			text.setText("Clean Sweep Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Clean Sweep";
			this.editor.putBoolean("isCleanSweepDone", true);
			this.editor.putBoolean("dontShowCleanSweep", true);
			editor.commit();
		}

		// Bingo King needs all of these unlock flags, including the stored clean sweep unlock.
		if(isFullHouseGoldUnlocked 
				&& isJackpotGoldUnlocked
				&& isEarlyFiveUnlocked
				&& isCornersUnlocked
				&& isBullsEyeUnlocked
				&& isTopLineUnlocked
				&& isMiddleLineUnlocked
				&& isBottomLineUnlocked
				&& isCleanSweepUnlocked
				&& (isBingoKingUnlocked == false))
		{
			text.setText("Bingo King Unlocked");
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			unlockedAchievement = "Bingo King";
			this.editor.putBoolean("isBingoKingUnlocked", true);
			editor.commit();
		}
	}

	
	/**
	 * Flattens a 3 by 9 ticket row by row for the Bundle: cell [2][4] goes to index 22.
	 */
	private final int[] changeToOneDimension(int[][] inputArray)
	{
		int[] outputArray=new int[27];
		for(int i=0; i<27; i++)
			outputArray[i]=inputArray[i/9][i%9];

		return outputArray;
	}
	
	/**
	 * Rebuilds a 3 by 9 ticket from 27 flat cells, the reverse of changeToOneDimension.
	 * Array.newInstance with {3, 9} makes an int[3][9].
	 */
	private final int[][] changeToTwoDimension(int[] inputArray)
	{
		int colSize[]={3,9};
		int[][] outputArray=(int [][])Array.newInstance(int.class, colSize);
		for(int i=0; i<3;i++)
			for(int j=0; j<9; j++)
				outputArray[i][j]=inputArray[i*9+j];

		return outputArray;
	}
	
   	/**
   	 * Saves what a recreated screen needs to carry on: the call order, the called numbers, the
   	 * daubed view ids, the original and working tickets, the prizes, the ball count, the money and
   	 * the dauber.
   	 */
   	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putIntegerArrayList("gNumbersToBeCalled", gNumbersToBeCalled);
		outState.putIntegerArrayList("calledOutNumbers", Global.calledOutNumbers);
		
		outState.putIntegerArrayList("DaubedViewIDs1", DaubedViewIDs1);
		outState.putIntegerArrayList("DaubedViewIDs2", DaubedViewIDs2);
		outState.putIntegerArrayList("DaubedViewIDs3", DaubedViewIDs3);
		
		outState.putIntArray("mChoosenTicketOne", changeToOneDimension(mChoosenTicketOne));
		outState.putIntArray("mChoosenTicketTwo", changeToOneDimension(mChoosenTicketTwo));
		outState.putIntArray("mChoosenTicketThree", changeToOneDimension(mChoosenTicketThree));
		
		outState.putIntArray("mChangingChoosenTicketOne", changeToOneDimension(mChangingChoosenTicketOne));
		outState.putIntArray("mChangingChoosenTicketTwo", changeToOneDimension(mChangingChoosenTicketTwo));
		outState.putIntArray("mChangingChoosenTicketThree", changeToOneDimension(mChangingChoosenTicketThree));
		
		outState.putFloat("formatOnePrize", Global.formatOnePrize);
		outState.putFloat("formatTwoPrize", Global.formatTwoPrize);
		outState.putFloat("formatThreePrize", Global.formatThreePrize);
		outState.putFloat("formatFourPrize", Global.formatFourPrize);
		
		outState.putInt("mNumberCount", mNumberCount);
		outState.putFloat("jackpotAmount", Global.jackpotAmount);
		outState.putFloat("winnings", Global.playerWinningAmount[9]);
		
		outState.putFloat("playerCurrentAmount", Global.playerCurrentAmount);
		
		outState.putIntArray("dauberImages", Global.dauberImages);
		outState.putInt("selectedDauber", Global.selectedDauber);
	}


	/**
	 * Runs after onCreate when the screen is recreated. gNumbersToBeCalled is empty only then,
	 * because onCreate skips reinitializeGlobalVars when there is saved state. It restores the
	 * tickets, rebuilds the grids, redraws the saved daubs and puts back the prizes, count and
	 * money.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		
		super.onRestoreInstanceState(savedInstanceState);
		// restore only when no numbers to be called have been set up yet
		if(gNumbersToBeCalled.size()==0)
		{
			gNumbersToBeCalled = savedInstanceState.getIntegerArrayList("gNumbersToBeCalled");
			Global.calledOutNumbers = savedInstanceState.getIntegerArrayList("calledOutNumbers");
			
			mChoosenTicketOne=changeToTwoDimension(savedInstanceState.getIntArray("mChoosenTicketOne"));
			mChoosenTicketTwo=changeToTwoDimension(savedInstanceState.getIntArray("mChoosenTicketTwo"));
			mChoosenTicketThree=changeToTwoDimension(savedInstanceState.getIntArray("mChoosenTicketThree"));
			
			mChangingChoosenTicketOne=changeToTwoDimension(savedInstanceState.getIntArray("mChangingChoosenTicketOne"));
			mChangingChoosenTicketTwo=changeToTwoDimension(savedInstanceState.getIntArray("mChangingChoosenTicketTwo"));
			mChangingChoosenTicketThree=changeToTwoDimension(savedInstanceState.getIntArray("mChangingChoosenTicketThree"));
			
			// The grids are rebuilt after the tickets are restored, so they show the saved
			// numbers.
			myGriDinitialise1();
			myGriDinitialise2();
			if(Global.numberOfPlayingTickets==3)
				myGriDinitialise3();
			
			Global.dauberImages=savedInstanceState.getIntArray("dauberImages");
			Global.selectedDauber=savedInstanceState.getInt("selectedDauber");
			DaubedViewIDs1 = savedInstanceState.getIntegerArrayList("DaubedViewIDs1");
			
			//On restore, show the dauber image again on the daubed cells
			for(int i=0;i<=DaubedViewIDs1.size()-1;i++)
			{
				// Each daub view id is looked up inside its own ticket's marker grid, because all
				// three grids use the same ids.
				ImageView dauber = (ImageView) linearLayout1.findViewById(DaubedViewIDs1.get(i));
		        dauber.setImageResource(Global.dauberImages[Global.selectedDauber]);
			}
			
			DaubedViewIDs2 = savedInstanceState.getIntegerArrayList("DaubedViewIDs2");
			for(int i=0;i<=DaubedViewIDs2.size()-1;i++)
			{
				ImageView dauber = (ImageView) linearLayout_lower1.findViewById(DaubedViewIDs2.get(i));
		        dauber.setImageResource(Global.dauberImages[Global.selectedDauber]);

			}
			
			DaubedViewIDs3 = savedInstanceState.getIntegerArrayList("DaubedViewIDs3");
			for(int i=0;i<=DaubedViewIDs3.size()-1;i++)
			{
				ImageView dauber = (ImageView) linearLayout_third1.findViewById(DaubedViewIDs3.get(i));
		        dauber.setImageResource(Global.dauberImages[Global.selectedDauber]);

			}
			
			Global.formatOnePrize=savedInstanceState.getFloat("formatOnePrize");
			ruleOneAmountTv.setText("($"+Float.toString(Global.formatOnePrize)+"0)");
			Global.formatTwoPrize=savedInstanceState.getFloat("formatTwoPrize");
			ruleTwoAmountTv.setText("($"+Float.toString(Global.formatTwoPrize)+"0)");
			Global.formatThreePrize=savedInstanceState.getFloat("formatThreePrize");
			ruleThreeAmountTv.setText("($"+Float.toString(Global.formatThreePrize)+"0)");
			Global.formatFourPrize=savedInstanceState.getFloat("formatFourPrize");
			ruleFourAmountTv.setText("($"+Float.toString(Global.formatFourPrize)+"0)");
			
			mNumberCount=savedInstanceState.getInt("mNumberCount");
			// The last called number, at index mNumberCount - 1, is redisplayed once a number has
			// been called.
			if(mNumberCount>0)
			{
				// displayCalledNumber treats index mNumberCount as the newest ball, so it runs one
				// step back: with 7 balls called it shows index 6 as the newest.
				mNumberCount--;
				displayCalledNumber();
				mNumberCount++;
			}
			
			Global.jackpotAmount=savedInstanceState.getFloat("jackpotAmount");
			jackpotValueTv.setText(Global.jackpotAmount+"0");
			
			Global.playerWinningAmount[9]=savedInstanceState.getFloat("winnings");
			if(Global.playerWinningAmount[9]<0.1)
				oneDollarTv.setText("0");
			else
				oneDollarTv.setText(Global.playerWinningAmount[9]+"0");
			
			Global.playerCurrentAmount=savedInstanceState.getFloat("playerCurrentAmount");
			twoDollarTv.setText(Global.playerCurrentAmount+"0");
		}

	}

	/**
	 * Scrolls toward the ticket holding the new ball: down by scrollAmount if the third ticket has
	 * it, and up if the first has it. Cells are scanned in order and the first match decides.
	 * Stamped tickets and the second ticket are not checked. Always returns 0.
	 */
	private final int autoScroll()
	{
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 9 ; j++)
			{
				if(disqualifiedStampThree.getVisibility()!=View.VISIBLE && numberCalled==mChoosenTicketThree[i][j])
				{
					mTicketScroller.smoothScrollBy(0, scrollAmount);
					return 0;
				}
				else if(disqualifiedStampOne.getVisibility()!=View.VISIBLE && numberCalled==mChoosenTicketOne[i][j])
				{
					mTicketScroller.smoothScrollBy(0, -scrollAmount);
					return 0;
				}
			}
		return 0;
	}

	/************************GRIDADAPTER*****************************/	
	
	
	public class MyAdapterOne extends BaseAdapter
	{	
		/**
		 * Grid adapter over the first ticket's 27 cells. Each view is a white TextView sized to a
		 * third of the parent's height and a ninth of its width; blank cells get no text.
		 */
		int parentHeight; 
		int parentWidth;
		
		private Context context;

		public MyAdapterOne(Context ctx)
		{

			context = ctx;
		}
		
		@Override
		public int getCount()
		{
			return 27;
		}
		
		@Override
		public Object getItem(int index)
		{
			return null;
		}
		
		@Override
		public long getItemId(int position)
		{	
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView  myTextView;
			
			if (convertView == null)
		    	myTextView = new TextView(context);
		    else 
		        myTextView = (TextView)convertView;
			
			myTextView.setTextColor(Color.WHITE);
			myTextView.setTextSize(19);
			myTextView.setTypeface(ticketStyle);	
			
			String str = Integer.toString(mChoosenTicketOne[position/9][position%9]);

			myTextView.setHeight(parent.getHeight()/3);
			myTextView.setWidth(parent.getWidth()/9);
			
			myTextView.setGravity(Gravity.CENTER);
			
			if(!str.equalsIgnoreCase("0"))
				myTextView.setText(str);
			
			return myTextView;
		}
	}	
	
	public class MyAdapterOneMarker extends BaseAdapter
	{
		/**
		 * Marker adapter for the first ticket: cells of the same size, with no text.
		 */
		private Context context;

		public MyAdapterOneMarker(Context ctx)
		{
			context = ctx;
		}
		
		@Override
		public int getCount()
		{
			return 27;
		}
		
		@Override
		public Object getItem(int index)
		{
			return null;
		}
		
		@Override
		public long getItemId(int position)
		{	
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView  myTextView;
			
			if (convertView == null)
		    	myTextView = new TextView(context);
		    else 
		        myTextView = (TextView)convertView;
			
			String str = Integer.toString(mChoosenTicketOne[position/9][position%9]);

			myTextView.setHeight(32);
			myTextView.setHeight(parent.getHeight()/3);
			myTextView.setWidth(parent.getWidth()/9);
			
			myTextView.setGravity(Gravity.CENTER);

			return myTextView;
		}
		
	}	

	public class MyAdapterTwo extends BaseAdapter
	{
		/**
		 * Adapter for the second ticket's numbers. Outside column 0, numbers are padded right by
		 * (mWidth-215)/18 pixels, so a width of 480 gives 265/18 = 14 with integer division.
		 */
		private Context context;

		public MyAdapterTwo(Context ctx)
		{
			context = ctx;
		}
		
		@Override
		public int getCount()
		{
			return 27;
		}
		
		@Override
		public Object getItem(int index)
		{
			return null;
		}
		
		@Override
		public long getItemId(int position)
		{	
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView  myTextView;
			
			if (convertView == null)
		    	myTextView = new TextView(context);
		    else 
		        myTextView = (TextView)convertView;
			
			myTextView.setTextColor(Color.WHITE);
			myTextView.setTextSize(19);
			myTextView.setTypeface(ticketStyle);	
			
			String str = Integer.toString(mChoosenTicketTwo[position/9][position%9]);
			
			if(!str.equalsIgnoreCase("0"))
			{
				myTextView.setText(str);
				
				//	only for the firt line of a ticket
				if(position<9)
				{
					//	all but the 1st column
					if(position%9!=0)
						myTextView.setPadding((mWidth-215)/18, 3, 0, 0);
					//	only for the 1st column
					else
					{
						if(position%9==1)
							myTextView.setPadding(8,3,0,0);
						else
							myTextView.setPadding(10,3,0,0);
					}
				}
				else
				{
					//	only for the 1st column
					if(position%9==0)
						myTextView.setPadding(10, 0, 0, 0);
					else if(position%9!=0)
						myTextView.setPadding((mWidth-215)/18, 0, 0, 0);
				}
				
			}
				
			return myTextView;
		}
	}	
	
	public class MyAdapterTwoMarker extends BaseAdapter
	{
		/**
		 * Marker adapter for the second ticket: a space in each numbered cell, with top padding 4
		 * on the first row, 0 on the second, and 7 past position 18.
		 */
		private Context context;

		public MyAdapterTwoMarker(Context ctx)
		{
			context = ctx;
		}
		
		@Override
		public int getCount()
		{
			return 27;
		}
		
		@Override
		public Object getItem(int index)
		{
			return null;
		}
		
		@Override
		public long getItemId(int position)
		{	
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView  myTextView;
			
			if (convertView == null)
		    	myTextView = new TextView(context);
		    else 
		        myTextView = (TextView)convertView;
			
			String str = Integer.toString(mChoosenTicketTwo[position/9][position%9]);

			myTextView.setHeight(parent.getHeight()/3);
			myTextView.setWidth(parent.getWidth()/9);
			
			myTextView.setGravity(Gravity.CENTER);
			
			if(!str.equalsIgnoreCase("0"))
			{
				myTextView.setText(" ");
				
				//	only for the firt line of a ticket
				if(position<9)
					myTextView.setPadding(7,4,0,0);
				else if(position<18)
					myTextView.setPadding(7,0,0,0);
				
				if(position>18)
					myTextView.setPadding(7,7,0,0);
			}
			

			return myTextView;
		}
		
	}	
	
	
	/************************GRIDADAPTER*****************************/
	
	
	public class MyCount extends CountDownTimer
	{
		/**
		 * The game clock. While GameState is 0, each tick works out the elapsed seconds, calls a
		 * ball every fourth second and runs the bots' claims one second before the next ball.
		 */
		int minutes;
		int seconds;
		String displaySeconds;
		String displayMinutes;
		/**
		 * Found when the timer object is built, so the timer must be created after setContentView,
		 * as onCreate does.
		 */
		TextView timeDisplay = (TextView) findViewById(R.id.timer);
			
		public MyCount(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onFinish()
		{
			
		}
    	
		
		@Override
		public void onTick(long millisUntilFinished)
		{	
			if (Global.GameState == 0)
			{
				// Elapsed seconds are 1080 minus the remaining seconds, plus the time saved before
				// the last restart. With 125 saved and 1,075,500 ms left, that is 1080 - 1075 +
				// 125 = 130.
				mTotalSeconds = (int) (1080 - (millisUntilFinished/1000) + Global.savedSeconds);
				
				// 130 seconds gives minutes 2 and seconds 10, shown as 02:10.
				minutes = mTotalSeconds/60;
				
				if(mTotalSeconds > 59)
				{
					seconds = mTotalSeconds - (minutes * 60); 
				}
				else
					seconds = mTotalSeconds;

				if(seconds < 10)
					displaySeconds = "0" + seconds;
				else
					displaySeconds = "" + seconds;

				if(minutes < 10)
					displayMinutes = "0" + minutes;
				else
					displayMinutes = "" + minutes;
				
				timeDisplay.setText(displayMinutes+":"+displaySeconds);
				
				timeDisplay.setTypeface(ticketStyle);
				
				// A ball is called when the elapsed seconds leave a remainder of 3 on division by
				// 4, at 3, 7, 11 and so on.
				if( (mTotalSeconds%4 == 3) && (mNumberCount < TOTAL_NUMBERS) )
				{
					ballAnimation.setVisibility(Button.VISIBLE);
					
					// Guards against a call order shorter than the ball count; numberCalled then
					// keeps the previous ball.
					if(gNumbersToBeCalled != null && gNumbersToBeCalled.size() > mNumberCount )
						numberCalled = gNumbersToBeCalled.get(mNumberCount);
					
					autoScroll();
					
					// The ball joins calledOutNumbers before it is displayed and auto-marked, and
					// mNumberCount rises only after displayCalledNumber has read the index.
					Global.calledOutNumbers.add(numberCalled);
					
					displayCalledNumber();
					
					// numberSounds is indexed by the ball minus one, so ball 1 plays the first
					// sound.
					playAudioSingle(numberSounds[numberCalled-1]);
					
					Global.autoMarkNumbers(numberCalled);
					
					mNumberCount++;
					redAvatarCount++;
					
					//	after 5 called numbers show the red avatar and a chat message
					if(redAvatarCount==5)
					{
						//	change avatars and messages
						redAvatar.setVisibility(ImageView.VISIBLE);
						whiteAvatar.setVisibility(ImageView.INVISIBLE);
					
						//	show message now
						gameHistory.append(chatMessageNotGot[new Random().nextInt(3)] + "\n");
					}
					
					if(botCallingCheckCounter > 0)
						botCallingCheckCounter--;
					
					// When the ball count reaches the filler point, the default chat branch pushes
					// the point further out.
					if(eventsDisplayInterval==mNumberCount)
						updateChatWindow(-1);
					
					ballAnimation.setText(Integer.toString(numberCalled));
					ballAnimation.setTypeface(ticketStyle);
					ballAnimation.setAnimation(AnimationUtils.loadAnimation(GameScreen.this, R.anim.zoom_exit));
					// The 90th ball ends the game and posts GAME_GONE after GAME_GONE_TIME.
					if(mNumberCount==TOTAL_NUMBERS)
					{
						counter.cancel();
						//	mark the game as over
						Global.isGameOver = true;
						Message msg = new Message();
						msg.what = GAME_GONE;	//	handled by callingFormatsHandler after the last ball
						callingFormatsHandler.sendMessageDelayed(msg, GAME_GONE_TIME);
					}
						
				}

				//	all numbers are called: end the game
				if(mNumberCount==TOTAL_NUMBERS)
				{
					// Once all 90 balls are called, the screen goes straight to the game-over
					// screen with the rounded winnings and the last achievement unlocked.
					Global.isGameOver = true;
					counter.cancel();
					
					isanimationGoing=false;
					
					currentGameWinnings=(float) (Math.rint(currentGameWinnings*10)/10);
					//	log the winnings of this game
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("User Won", "$"+currentGameWinnings);
					FlurryAgent.onEvent("Game Ended", parameters);
					
					try
					{
						layout_ad.removeView(adBannerView);
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					
					Intent new_activity = new Intent(GameScreen.this, GameOver.class);
					new_activity.putExtra("unlockedAchievement",unlockedAchievement);
					startActivityForResult(new_activity, Global.GAME_QUIT_CODE);
				}

				
				//	let the bots try to call out each format
				isBotCalled=true;
				
				// Bots claim at 2, 6, 10 and so on, once more than one second has passed and balls
				// remain. The formats go in the order four, two, three, one. A claim that opens a
				// dialog sets GameState to 1 inside PreaddMyLayout, and the remaining formats wait
				// for a later tick.
				if( (mTotalSeconds > 1) && (mTotalSeconds%4 == 2) && (mNumberCount < TOTAL_NUMBERS) )
				{
					{				
						if(isBotCalled && Global.GameState == 0)
							computerCallout(Global.formatFour);
						if(isBotCalled && Global.GameState == 0)
							computerCallout(Global.formatTwo);
						if(isBotCalled && Global.GameState == 0)
							computerCallout(Global.formatThree);
						if(isBotCalled && Global.GameState == 0)
							computerCallout(Global.formatOne);
					}
				}
			}
		}	
	}
}
