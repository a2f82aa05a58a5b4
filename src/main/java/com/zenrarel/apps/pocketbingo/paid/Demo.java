package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;
import com.flurry.android.FlurryAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Full-screen game screen for a demo round, showing the computer players, a chat history and the
 * jackpot animation. It loads stored statistics and balance, copies the chosen tickets and
 * computer tickets into working arrays, sizes the ticket grids for the screen height and starts
 * the counter. It holds the ticket state used to check the player's bingo calls and pay the
 * format prizes, and drives delayed steps through callingFormatsHandler.
 */
public class Demo extends Activity{

	//Ad
	static View adBannerView;

	/**
	 * Plays effects, number calls and name sounds through playAudio and playAudioSingle. Its
	 * players are released before each payout, when sound is switched off, on pause while an
	 * overlay is up, on stop and when the pause screen opens.
	 */
	public AudioPlayer audioPlayer;

	/**
	 * Index of the computer player the current bot event refers to. computerCallout uses this
	 * field as its loop variable, so after a bot wins and the method returns it still names that
	 * bot for the overlay text, the chat line, the bullet and the seat removal; after a full loop
	 * with no winner it equals Global.numberOfPlayers.
	 */
	private int player;

	//Touch point to be analysed
	int touchpoint;

	//The value which is having the speech and called number.
	int position_value;

	//Previous position value- Being used in animating the circle around the called number.
	int prevPosition;

	//Value to be used in changing the position.
	int changing_position_value;

	//Array list holding all the TextViews
	ArrayList<TextView> list1_textView;

	//Array list holding all the ImageViews
	ArrayList<ImageView> list1_imageView;

	/**
	 * Resource ids of the 27 number cells of a ticket layout, filled by initialisetextIDs in
	 * row-major order, so index i is row i / 9 and column i % 9.
	 */
	ArrayList<Integer> textIDs = new ArrayList<Integer>();
	/**
	 * Resource ids of the 27 dauber cells in the same row-major order. The touch listeners turn a
	 * touched view's id back into its cell index with indexOf, so this order has to match textIDs.
	 */
	ArrayList<Integer> imageIDs = new ArrayList<Integer>();

	//Array Holding the different dialogue box's layouts.
	// layoutarray[0] = verify (checking) layout
	// layoutarray[1] = bingo layout
	// layoutarray[2] = jackpot layout
	// layoutarray[3] = disqualified layout
	int[] layoutarray = new int[]{R.layout.verifylayout,R.layout.bingolayout ,R.layout.jackpotlayout,R.layout.disqualifiedlayout};

	/**
	 * Typeface loaded from the app assets in onCreate and applied to the ticket numbers, labels,
	 * chat history, timer and overlay texts; anything using it must run after onCreate has set it.
	 */
	Typeface ticketStyle;

	/**
	 * Second typeface loaded from the app assets in onCreate.
	 */
	Typeface timeStyle;

	/**
	 * The five most recent called numbers: calledNumberOne holds the newest and calledNumberFive
	 * the one drawn four balls earlier, all filled by displayCalledNumber.
	 */
	TextView calledNumberOne = null;
	TextView calledNumberTwo = null;
	TextView calledNumberThree = null;
	TextView calledNumberFour= null;
	TextView calledNumberFive = null;

	//Constant that holds the number of numbers in the game
	// Used for main timer
	private final int TOTAL_NUMBERS = 90;

	/**
	 * Elapsed game time in whole seconds, recomputed on each tick from the timer's remaining time
	 * plus Global.savedSeconds. It is copied back into savedSeconds each time the clock is
	 * stopped, so a restarted counter carries on from it; its remainder mod 4 decides when balls
	 * are drawn and when bots may claim.
	 */
	private int mTotalSeconds = 1;

	/**
	 * Number of balls drawn so far, which is also the index of the next entry to take from
	 * Global.numbersToBeCalled. It reaches TOTAL_NUMBERS (90) after the last ball, and several
	 * checks use it as a minimum, such as five balls for Top Line and fifteen for a full house.
	 */
	private int mNumberCount = 0;

	// Variables for each paidcard
	private int mChoosenTicketOne[][] = new int[3][9];
	/**
	 * Printed numbers of ticket two, copied in onCreate from one of Global.ticketOne to ticketSix;
	 * 0 is a blank cell. Marks are kept in mChangingChoosenTicketTwo, so this array keeps the full
	 * ticket for the called-number checks.
	 */
	private int mChoosenTicketTwo[][] = new int[3][9];

	/**
	 * The ticket a claim is checked against. A format button copies ticket one or two into it just
	 * before calling playerCallout, and onCreate starts it as ticket one so autoHumanMark has a
	 * ticket from the first ball.
	 */
	private int mChoosenTicket[][] = new int[3][9];

	/**
	 * Working copy of ticket one: a daubed cell is set to 0 and an undaubed one gets its number
	 * back. A row of all zeros therefore means every number in it is marked, since blanks are 0
	 * from the start.
	 */
	private int mChangingChoosenTicketOne[][] = new int[3][9];
	/**
	 * Working copy of ticket two, with the same marking rule as ticket one's copy.
	 */
	private int mChangingChoosenTicketTwo[][] = new int[3][9];

	/**
	 * Working copy that goes with mChoosenTicket. autoHumanMark zeroes its cell when a called
	 * number is found, and the format buttons overwrite it from the chosen ticket's working copy
	 * before each check.
	 */
	private int mChangingChoosenTicket[][] = new int[3][9];

	//Constant that holds the number of rules in the game
	// Variables used for Formats Calculation
	private final int NUMBER_OF_RULES = 4;

	/**
	 * Slot indices 0 to 3 of the four formats. onCreate uses mFormatNumberOne to flag slot 0 in
	 * Global.playingFormats, and each slot value is set to 0 by the payout code of the formats
	 * that use it.
	 */
	private int mFormatNumberOne = 0;

	private int mFormatNumberTwo = 1;

	private int mFormatNumberThree = 2;

	private int mFormatNumberFour = 3;

	/**
	 * Ticket the current human claim is for: 1 or 2, set by the call and format buttons, and 0
	 * before any claim. It picks which calling panel to hide after a payout, jackpot or
	 * disqualification, and which ticket gets the disqualified stamp.
	 */
	private int calledTicket = 0;

	/**
	 * Value of the Intent extra "ticketChoosenTwo", naming which of Global.ticketOne to ticketSix
	 * becomes ticket two. Any value outside 1 to 6, including the default 0, leaves ticket two all
	 * zeros.
	 */
	private int CHOOSEN_TICKET_TWO;

	/**
	 * Value of the Intent extra "ticketChoosenOne", picking ticket one from the same six Global
	 * tickets with the same rule for other values.
	 */
	private int CHOOSEN_TICKET;

	/**
	 * Like every primitive field here, these flags start false and the counters start at zero
	 * until they are assigned.
	 */
	// flag variable for each format
	private boolean mFullHouseDone = false;

	/**
	 * Working result of the most recent Top Line check by a bot or the human; whether the format
	 * has been won is kept in Global.isTopLineDone.
	 */
	private boolean mTopLineDone = false;

	private boolean mMiddleLineDone = false;

	private boolean mBottomLineDone = false;

	/**
	 * Working result of the most recent Any Line check; it is reset to true for each fully marked
	 * row and cleared when a printed number in that row was not called.
	 */
	private boolean mAnyLineDone = false;

	/**
	 * Working result of the most recent Any Two Lines row check, set per row before that row
	 * counts toward the completed lines.
	 */
	private boolean mAnyTwoLinesDone = false;

	private boolean mCornersDone = false;

	private boolean mBullsEyeDone = false;

	private boolean mEarlyFiveDone = false;

	// Message codes used for common animation
	private final int SHUT_NUMBER_ANIMATION = 8;

	/**
	 * Message code for the stage after the checking overlay. PreaddMyLayout posts it 4000 ms ahead
	 * and the handler then calls PostaddMyLayout with the stage stored in Global.whichlayout.
	 */
	private final int COMMON_PRE_ANIMATION = 6;

	/**
	 * Message code posted 4000 ms after PostaddMyLayout shows a result overlay. The handler
	 * removes the overlay, restarts the clock or closes the demo, and returns GameState to 0.
	 */
	private final int COMMON_ANIMATION_STOP = 7;

	// Message codes and delays used for auto-hide layout of message on playboard
	private final int FORMATS_GONE = 0;

	private final int DISQUALIFIED_GONE = 1;

	private final int JACKPOT_GONE = 2;

	/**
	 * Handled by clearing isanimationGoing and disableBackButton, PAYOUT_GONE_TIME after a payout
	 * animation starts, which lets the call buttons respond again.
	 */
	private final int PAYOUT_GONE = 3;

	/**
	 * Handled by setting Global.isGameOver; it is posted after a full house payout, a jackpot and
	 * the last ball, so the closing animation can play first.
	 */
	private final int GAME_GONE = 4;

	/**
	 * Delay in milliseconds between a bot's name sound and the disqualified sound that follows it.
	 */
	private final int PLAY_BOT_DISQUALIFIED_TIME = 1000;

	/**
	 * Shares the value 5 with BOTCALLED_GONE; the handler switch acts on 5 only as this code.
	 */
	private final int PLAY_BOT_DISQUALIFIED = 5;

	/**
	 * Delay in milliseconds between starting a calling panel's slide-out and hiding it with
	 * FORMATS_GONE, long enough for the slide to show.
	 */
	private final int FORMATS_GONE_TIME = 500;

	/**
	 * Delays below are in milliseconds and used with sendMessageDelayed.
	 */
	private final int DISQUALIFIED_GONE_TIME = 5000;

	private final int PAYOUT_GONE_TIME = 5000;

	private final int JACKPOT_GONE_TIME = 5000;

	/**
	 * How long a full house, jackpot or last ball is shown before GAME_GONE marks the game over.
	 */
	private final int GAME_GONE_TIME = 4500;

	private final int BOTCALLED_GONE_TIME = 5000;

	// Message code and delay used for bot/Mate call board
	private final int BOTCALLED_GONE = 5;

	/**
	 * Who made the claim now being handled. The values written here are "bot" and "human"; every
	 * comparison uses equalsIgnoreCase, so the "Bot" and "Human" spellings used in checks match
	 * them. The starting value "bots" matches neither.
	 */
	private String whoCalled = "bots";

	/**
	 * Being final fixes only the array reference. The elements inside the array can still be
	 * replaced.
	 */
	// Short chat messages for bots
	private final String[] botMessages = { "LOL", "BRB", "WTG", "woo hoo", "ooh!", "yuppie", "3 to go" };

	// Arrays used for determining nearing formats
	private boolean[] isFullHouseNear = new boolean[9];

	/**
	 * Per-bot flags indexed by player, set once that bot has been announced as nearing the format,
	 * so its chat line and signal icon are shown once per format. Each of these arrays holds nine
	 * seats.
	 */
	private boolean[] isTopLineNear = new boolean[9];

	private boolean[] isMiddleLineNear = new boolean[9];

	private boolean[] isBottomLineNear = new boolean[9];

	private boolean[] isCornersNear = new boolean[9];

	private boolean[] isBullsEyeNear = new boolean[9];

	private boolean[] isEarlyFiveNear = new boolean[9];

	private boolean[] isAnyLineNear = new boolean[9];

	private boolean[] isAnyTwoLinesNear = new boolean[9];

	/**
	 * Names of formats already paid out. startPayoutAnimation adds Global.formatCalled;
	 * startPayoutWithoutAnimation checks and adds it so a format is not shown twice; and the "is
	 * nearing" chat line is left out for any name in it.
	 */
	private ArrayList<String> formatsCompleted = new ArrayList<String>();

	/**
	 * Format named in the next "is nearing" chat line; computerCallout sets it just before
	 * updateChatWindow(3), which reads it.
	 */
	private String nearingFormat = "Corners";

	SharedPreferences.Editor editor;

	/**
	 * Preferences file "PocketbingoPref", read in onCreate for the mute setting, statistics,
	 * balance and dauber, and again in onResume for the balance.
	 */
	private SharedPreferences settings;

	/**
	 * Lifetime statistics loaded from preferences in onCreate, each defaulting to 0 when no value
	 * is stored.
	 */
	private int totalGamesPlayed;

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

	// checks whether animation is going or not
	private boolean isanimationGoing = false;

	LinearLayout layout_ad;

	TextView verifyRowOne;

	TextView verifyRowTwo;

	/**
	 * Shows the 1-based number of the ball just drawn, or 0 before the first ball.
	 */
	TextView ballCount;

	/**
	 * The activity itself, kept for getSystemService when inflating grids and overlays.
	 */
	Context mContext;

	/**
	 * Most recently inflated view: a ticket grid from myGriDinitialise1 or 2, or an overlay from
	 * PreaddMyLayout or PostaddMyLayout. startPayoutAnimation looks up its ball, star and text
	 * views inside it, so it relies on PostaddMyLayout having just inflated the bingo overlay into
	 * this field.
	 */
	View layout;

	/**
	 * Most recently inflated dauber overlay grid.
	 */
	View layout1;

	/**
	 * Number drawn on the latest tick, 1 to 90. autoHumanMark looks for it on mChoosenTicket, and
	 * numberSounds[numberCalled - 1] is its sound.
	 */
	private int numberCalled;

	/**
	 * True while ticket one's calling panel is closed, so the next press of callButtonOne opens
	 * it; it is set back to true whenever a payout or disqualification hides the panel.
	 */
	private boolean isCalledOne;

	/**
	 * Same open or closed state for ticket two's calling panel.
	 */
	private boolean isCalledTwo;

	private float currentWidth;

	/**
	 * Screen height in pixels. Below 500 the small grid layouts are inflated and the ticket
	 * containers are shrunk by a twelfth; at 530 or more the spacer rows get extra height.
	 */
	private int mHeight;

	/**
	 * Screen width in pixels, used by MyAdapterTwo to compute cell padding.
	 */
	private int mWidth;

	/**
	 * Set true on every normal tick before the bot checks, and cleared by the payout and jackpot
	 * steps.
	 */
	private boolean isBotCalled = false;

	private int playerChangeCount;

	/* interval between chat events from computer players */
	private int eventsDisplayInterval;

	/**
	 * Inactive call button shown in place of ticket two's call button when only one ticket is
	 * played, or after ticket two is disqualified.
	 */
	Button disabledCallButton;

	/**
	 * Inactive call button shown for ticket one after it is disqualified; hidden in onCreate.
	 */
	Button disabledCallButtonOne;

	/**
	 * Set to 2 when a bot wins a payout and lowered by one on each drawn ball until it reaches 0.
	 */
	private int botCallingCheckCounter;

	/**
	 * Game clock created in onCreate with 1,080,000 ms and a 1000 ms tick. It is stopped with
	 * cancel and restarted through startMainCounter, with the elapsed time carried across in
	 * Global.savedSeconds.
	 */
	MyCount counter;

	Button showBoardButton;

	Button soundButton,pauseButton;

	/**
	 * Opens and closes ticket one's calling panel, which holds its format claim buttons.
	 */
	Button callButtonOne;

	/**
	 * Opens and closes ticket two's calling panel.
	 */
	Button callButtonTwo;


	/**
	 * Shows the number just drawn with a zoom-out animation; hidden until the first ball.
	 */
	Button ballAnimation;


	/**
	 * Claim buttons for the four formats on ticket one; the SecondTicket group below claims the
	 * same formats on ticket two.
	 */
	Button formatOneButton;

	Button formatTwoButton;
	Button formatThreeButton;
	Button formatFourButton;

	Button formatOneButtonSecondTicket;
	Button formatTwoButtonSecondTicket;
	Button formatThreeButtonSecondTicket;
	Button formatFourButtonSecondTicket;

	/**
	 * Prize labels for the four formats, greyed out once their format is won.
	 */
	TextView ruleOneAmountTv,ruleTwoAmountTv,ruleThreeAmountTv,ruleFourAmountTv;

	TextView jackpotValueTv;

	TextView ruleOneTv,ruleTwoTv,ruleThreeTv,ruleFourTv;

	/**
	 * Shows Global.playerWinningAmount[9], the human's winnings this game.
	 */
	TextView oneDollarTv;

	/**
	 * Shows Global.playerCurrentAmount, the human's balance.
	 */
	TextView twoDollarTv;

	/**
	 * Chat and event history; updateChatWindow appends one line per event.
	 */
	EditText gameHistory;

	TextView invalidPlayer;

	/**
	 * Calling panels over tickets one and two holding the format buttons. While either one is
	 * visible the main counter is not restarted, so play waits for the claim.
	 */
	View callingBackgroundOne;
	View callingBackgroundTwo;

	/**
	 * Nearing icons for the bot seats; computerCallout shows signalOne to signalNine for players 0
	 * to 8.
	 */
	ImageView signalOne;
	ImageView signalTwo;
	ImageView signalThree;
	ImageView signalFour;
	ImageView signalFive;
	ImageView signalSix;
	ImageView signalSeven;
	ImageView signalEight;
	ImageView signalNine;
	ImageView signalTen;

	/**
	 * Bullet fields are named per colour and seat: Zero is the human, One to Nine are bots 0 to 8.
	 * Green, red, yellow and blue follow formatOne to formatFour.
	 */
	ImageView greenBulletZero;
	ImageView greenBulletOne;
	ImageView greenBulletTwo;
	ImageView greenBulletThree;
	ImageView greenBulletFour;
	ImageView greenBulletFive;
	ImageView greenBulletSix;
	ImageView greenBulletSeven;
	ImageView greenBulletEight;
	ImageView greenBulletNine;
	ImageView greenBulletTen;


	ImageView redBulletZero;
	ImageView redBulletOne;
	ImageView redBulletTwo;
	ImageView redBulletThree;
	ImageView redBulletFour;
	ImageView redBulletFive;
	ImageView redBulletSix;
	ImageView redBulletSeven;
	ImageView redBulletEight;
	ImageView redBulletNine;
	ImageView redBulletTen;

	ImageView yellowBulletZero;
	ImageView yellowBulletOne;
	ImageView yellowBulletTwo;
	ImageView yellowBulletThree;
	ImageView yellowBulletFour;
	ImageView yellowBulletFive;
	ImageView yellowBulletSix;
	ImageView yellowBulletSeven;
	ImageView yellowBulletEight;
	ImageView yellowBulletNine;
	ImageView yellowBulletTen;

	ImageView blueBulletZero;
	ImageView blueBulletOne;
	ImageView blueBulletTwo;
	ImageView blueBulletThree;
	ImageView blueBulletFour;
	ImageView blueBulletFive;
	ImageView blueBulletSix;
	ImageView blueBulletSeven;
	ImageView blueBulletEight;
	ImageView blueBulletNine;
	ImageView blueBulletTen;


	/**
	 * Container for ticket one's number grid.
	 */
	LinearLayout linearLayout;

	/**
	 * Container for ticket one's dauber grid, laid over the numbers.
	 */
	LinearLayout linearLayout1;

	/**
	 * Containers for ticket two's number and dauber grids, removed from layout when only one
	 * ticket is played.
	 */
	LinearLayout linearLayout_lower;

	LinearLayout linearLayout_lower1;

	/**
	 * Shown when redAvatarCount reaches 5; whiteAvatar takes its place again when a called number
	 * is found on the checked ticket.
	 */
	ImageView redAvatar;
	ImageView whiteAvatar;

	/**
	 * Names of the nine formats that computerCallout and playerCallout handle.
	 */
	private final String[] allFormats;

	/**
	 * Sound for each number: index n - 1 holds the sound for number n, 90 entries in all.
	 */
	private final int[] numberSounds;

	/**
	 * Name sound for each bot seat, indexed by player like Global.botNames; nine entries.
	 */
	private final int[] botNamesSounds;

	/**
	 * Mute switch loaded from preferences; playAudio and playAudioSingle play nothing while it is
	 * true.
	 */
	private boolean isSoundDisabled_;

	/**
	 * Room backgrounds; onCreate hides the two that do not match Global.rooms.
	 */
	private ImageView standardImage;

	private ImageView goldImage;

	private ImageView platinumImage;

	/**
	 * Set true while a claim is being resolved and cleared by PAYOUT_GONE. setupButtonListeners
	 * attaches the pause handlers only if it is false at that moment.
	 */
	private boolean disableBackButton = false;

	/**
	 * Balls since the human ticket last had a hit, counting that ball; see the tick handler for a
	 * trace.
	 */
	private int redAvatarCount;

	/**
	 * Runs the delayed steps posted with sendMessageDelayed, in the order their delays expire; the
	 * cases are defined in the constructor.
	 */
	private Handler callingFormatsHandler;

	/**
	 * Markers shown over bots 0 to 8 by displayDisqualifiedBot.
	 */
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
	 * Stamp over ticket one. Once it is visible the ticket can no longer be daubed or called, and
	 * newstartDisqualifiedAnim ends the game when every played ticket is stamped.
	 */
	ImageView disqualifiedStampOne;

	ImageView disqualifiedStampTwo;

	/**
	 * Cover shown in place of ticket two when only one ticket is played.
	 */
	ImageView disabledTicket;

	/**
	 * Avatars for seats three to ten, shown or hidden by displayComputerPlayers to match
	 * Global.numberOfPlayers.
	 */
	ImageView computerThree,computerFour,computerFive,computerSix,computerSeven,
	computerEight,computerNine,computerTen;

	private View.OnTouchListener grid1listener;

	/**
	 * Touch handler attached to each dauber cell of ticket two in myGriDinitialise2.
	 */
	private View.OnTouchListener grid2listener;

	/**
	 * Sets the starting field values, fills the sound and format tables and creates the handler
	 * and touch listeners. View lookups wait for onCreate, because the content view does not exist
	 * yet during construction.
	 */
	public Demo() {
		blueBulletZero = null;
		blueBulletOne = null;
		blueBulletTwo = null;
		blueBulletThree = null;
		blueBulletFour = null;
		blueBulletFive = null;
		blueBulletSix = null;
		blueBulletSeven = null;
		blueBulletEight = null;
		blueBulletNine = null;
		blueBulletTen = null;
		disqualifiedStampOne = null;
		disqualifiedStampTwo = null;
		disabledTicket = null;
		// Nine format names in a fixed order.
		allFormats = new String[] { "Full House", "Top Line", "Middle Line",
				"Bottom Line", "Corners", "Early Five", "Bulls Eye",
				"Any Line", "Any Two Lines" };
		// Built once per activity; the tick handler indexes it with numberCalled - 1.
		numberSounds = new int[] { R.raw.f1, R.raw.f2, R.raw.f3, R.raw.f4,
				R.raw.f5, R.raw.f6, R.raw.f7, R.raw.f8, R.raw.f9, R.raw.f10,
				R.raw.f11, R.raw.f12, R.raw.f13, R.raw.f14, R.raw.f15,
				R.raw.f16, R.raw.f17, R.raw.f18, R.raw.f19, R.raw.f20,
				R.raw.f21, R.raw.f22, R.raw.f23, R.raw.f24, R.raw.f25,
				R.raw.f26, R.raw.f27, R.raw.f28, R.raw.f29, R.raw.f30,
				R.raw.f31, R.raw.f32, R.raw.f33, R.raw.f34, R.raw.f35,
				R.raw.f36, R.raw.f37, R.raw.f38, R.raw.f39, R.raw.f40,
				R.raw.f41, R.raw.f42, R.raw.f43, R.raw.f44, R.raw.f45,
				R.raw.f46, R.raw.f47, R.raw.f48, R.raw.f49, R.raw.f50,
				R.raw.f51, R.raw.f52, R.raw.f53, R.raw.f54, R.raw.f55,
				R.raw.f56, R.raw.f57, R.raw.f58, R.raw.f59, R.raw.f60,
				R.raw.f61, R.raw.f62, R.raw.f63, R.raw.f64, R.raw.f65,
				R.raw.f66, R.raw.f67, R.raw.f68, R.raw.f69, R.raw.f70,
				R.raw.f71, R.raw.f72, R.raw.f73, R.raw.f74, R.raw.f75,
				R.raw.f76, R.raw.f77, R.raw.f78, R.raw.f79, R.raw.f80,
				R.raw.f81, R.raw.f82, R.raw.f83, R.raw.f84, R.raw.f85,
				R.raw.f86, R.raw.f87, R.raw.f88, R.raw.f89, R.raw.f90 };
		// One name sound per bot seat; newstartDisqualifiedAnim plays the entry at player.
		botNamesSounds = new int[] { R.raw.abby, R.raw.adam, R.raw.amy,
				R.raw.andrew, R.raw.anna, R.raw.ben, R.raw.sam, R.raw.tim,
				R.raw.tyler };
		disabledCallButton = null;
		disabledCallButtonOne = null;
		botCallingCheckCounter = 0;
		isSoundDisabled_ = false;
		standardImage = null;
		goldImage = null;
		platinumImage = null;
		disableBackButton = false;
		redAvatarCount = 0;

		// A Handler made with no Looper binds to the thread creating the activity, the main
		// thread, so every message below runs there and may change views directly.
		callingFormatsHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Each case is one stage of the claim and game cycle; codes without a case fall to
				// default.
				switch (msg.what) {
				// Finishes closing a calling panel after its slide-out animation.
				case FORMATS_GONE:

					// Hides only the panel of the ticket used last; the clock restarts only if the
					// game is still on and both panels are now hidden.
					if (calledTicket == 1) {
						callingBackgroundOne.setVisibility(View.GONE);
					} else if (calledTicket == 2) {
						callingBackgroundTwo.setVisibility(View.GONE);
					}

					counter.cancel();

					if (!Global.isGameOver
							&& callingBackgroundOne.getVisibility() != View.VISIBLE
							&& callingBackgroundTwo.getVisibility() != View.VISIBLE) {
						startMainCounter();
					}

					break;
				// Ends the payout animation state, so call buttons respond again.
				case PAYOUT_GONE: {

					isanimationGoing = false;
					disableBackButton = false;
					break;
				}
				// onResume finishes the activity once isGameOver is set, so returning from another
				// screen after this closes the demo.
				case GAME_GONE:
					Global.isGameOver = true;
					isanimationGoing = false;
					break;
				// Second half of a bot disqualification: the shared sound follows the bot's name
				// sound.
				case PLAY_BOT_DISQUALIFIED: {
					playAudio(R.raw.bot_disqualified);
					break;
				}
				// Global.whichlayout holds the stage passed to PreaddMyLayout, which picks the
				// result overlay and the animation that runs with it.
				case COMMON_PRE_ANIMATION: {

					PostaddMyLayout(Global.whichlayout);

					break;
				}
				// Closes the result overlay and either resumes play or, once the game is over,
				// shows the closing dialog.
				case COMMON_ANIMATION_STOP:

					removeMyLayout();

					enableButtonAfterAnimation();
					counter.cancel();

					// A game still on restarts its clock; otherwise the counter stays stopped and
					// the dialog's OK finishes the activity.
					if (!Global.isGameOver) {

						startMainCounter();

					} else {
						isanimationGoing = false;
						Global.isGameOver = true;
						counter.cancel();

						// With setCancelable(false), OK is the only way to close the dialog.
						AlertDialog.Builder builder = new AlertDialog.Builder(
								Demo.this);
						builder.setMessage("Demo Mode finished !!")
								.setCancelable(false)
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog, int id) {
												finish();
											}
										});
						AlertDialog alert = builder.create();
						alert.show();

					}
					// When a bot's claim ended in the disqualified stage (GameState 4), that bot
					// is removed from the seat arrays before state returns to 0.
					if (whoCalled.equalsIgnoreCase("Bot")
							&& Global.GameState == 4) {
						afterBotDisqualifiedAnim();
					}
					// Back to normal play, so the next tick draws balls and runs bot checks again.
					Global.GameState = 0;
					break;
				default:
					break;
				}

				super.handleMessage(msg);
			}
		};

		// Marks or unmarks a number on the first ticket when touched
		grid1listener = new View.OnTouchListener() {
			// Same cell handling as ticket two's listener, with ticket one's arrays, panel and
			// stamp.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the initial press is handled; returning false lets the touch go on to other
				// handlers.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The cell index in imageIDs gives the cell: index 13 is row 1, column 4.
					touchpoint = imageIDs.indexOf(v.getId());
					int row = touchpoint / 9;
					int col = touchpoint % 9;
					position_value = mChoosenTicketOne[row][col];
					changing_position_value = mChangingChoosenTicketOne[row][col];
					// Daubing is blocked only when play is idle while ticket two's calling panel
					// is up, when the cell is a blank (0), or when ticket one has been
					// disqualified.
					if ((Global.GameState != 0 || callingBackgroundTwo
							.getVisibility() != View.VISIBLE)
							&& mChoosenTicketOne[row][col] != 0
							&& disqualifiedStampOne.getVisibility() == View.GONE) {
						// A nonzero working cell is unmarked: it is daubed with the selected
						// dauber, zeroed, and its number added to Global.markedNumbers.
						if (mChangingChoosenTicketOne[row][col] != 0) {
							((ImageView) v)
									.setImageResource(Global.dauberImages[Global.selectedDauber]);
							mChangingChoosenTicketOne[row][col] = 0;
							// Added as an Integer object, so the list holds the number itself.
							Global.markedNumbers.add(Integer
									.valueOf(mChoosenTicketOne[row][col]));
						} else if (!Global.calledOutNumbers
								.contains(mChoosenTicketOne[row][col])) {
							((ImageView) v)
									.setImageResource(R.drawable.transparent_dot);
							// A marked cell is undaubed only if its number has not been called;
							// undaubing restores the number in the working copy and removes it
							// from Global.markedNumbers by value.
							mChangingChoosenTicketOne[row][col] = mChoosenTicketOne[row][col];
							Global.markedNumbers.remove(Integer
									.valueOf(mChoosenTicketOne[row][col]));
						}
					}
				}
				return false;
			}
		};

		// Marks or unmarks a number on the second ticket when touched
		grid2listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Handles only the initial press and returns false, as on ticket one.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Same index-to-cell mapping as ticket one: index 20 is row 2, column 2.
					touchpoint = imageIDs.indexOf(v.getId());
					int row = touchpoint / 9;
					int col = touchpoint % 9;
					position_value = mChoosenTicketTwo[row][col];
					changing_position_value = mChangingChoosenTicketTwo[row][col];
					// Blocked when play is idle with ticket one's calling panel up, on blank
					// cells, and once ticket two is stamped as disqualified.
					if ((Global.GameState != 0 || callingBackgroundOne
							.getVisibility() != View.VISIBLE)
							&& mChoosenTicketTwo[row][col] != 0
							&& disqualifiedStampTwo.getVisibility() == View.GONE) {
						// An unmarked cell is daubed and zeroed and its number recorded; a marked
						// one is undaubed only while its number is still uncalled, so called
						// numbers stay marked.
						if (mChangingChoosenTicketTwo[row][col] != 0) {
							((ImageView) v)
									.setImageResource(Global.dauberImages[Global.selectedDauber]);
							mChangingChoosenTicketTwo[row][col] = 0;
							Global.markedNumbers.add(Integer
									.valueOf(mChoosenTicketTwo[row][col]));
						} else if (!Global.calledOutNumbers
								.contains(mChoosenTicketTwo[row][col])) {
							((ImageView) v)
									.setImageResource(R.drawable.transparent_dot);
							// Restoring the printed number makes the cell count as unmarked again
							// in every claim check.
							mChangingChoosenTicketTwo[row][col] = mChoosenTicketTwo[row][col];
							Global.markedNumbers.remove(Integer
									.valueOf(mChoosenTicketTwo[row][col]));
						}
					}
				}
				return false;
			}
		};
	}

	/**
	 * Builds the screen before anything is drawn: window flags, view lookups, stored settings,
	 * prize labels, ticket copies, bots and grids, then starts the clock and plays the opening
	 * sound. The ticket arrays must be filled before the grids are built, and the first tick
	 * cannot run until this method returns because both run on the main thread.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Display.getWidth and getHeight give the default display size in pixels.
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		mWidth = display.getWidth(); // deprecated
		mHeight = display.getHeight(); // deprecated
		float mHeight = display.getHeight();

		// Normal play is 0; 1 means a claim is being checked and 2 to 4 mean a result overlay is
		// showing.
		Global.GameState = 0;

		setContentView(R.layout.game_screen);
		mContext = this;

		// Extra spacing on screens at least 530 pixels high
		if (!(mHeight < 530)) {
			// Spacer heights are set in pixels on their existing layout params.
			View spaceOne = findViewById(R.id.blank_layout1);
			spaceOne.getLayoutParams().height = 15;
			View spaceTwo = findViewById(R.id.blank_layout2);
			spaceTwo.getLayoutParams().height = 15;
		}

		// Last few games winners
		Global.playerWon[0] = "none";
		// All five recent-winner slots start as "none".
		Global.playerWon[1] = "none";
		Global.playerWon[2] = "none";
		Global.playerWon[3] = "none";
		Global.playerWon[4] = "none";

		// The demo always plays these four formats, replacing whatever Global held before.
		Global.formatOne = "Full House";
		Global.formatTwo = "Top Line";
		Global.formatThree = "Bottom Line";
		Global.formatFour = "Bulls Eye";

		audioPlayer = new AudioPlayer();
		audioPlayer.releaseMediaPlayers();

		standardImage = (ImageView) findViewById(R.id.standard_image);
		goldImage = (ImageView) findViewById(R.id.gold_image);
		platinumImage = (ImageView) findViewById(R.id.platinum_image);

		// Changing the background image according to the selected room
		switch (Global.rooms) {
		// 1, 2 and 3 keep the standard, gold and platinum backgrounds; any other value leaves all
		// three visible.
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
		}

		// Both calling panels start hidden, which the clock needs in order to run.
		callingBackgroundOne = (View) findViewById(R.id.calling_bg);
		callingBackgroundOne.setVisibility(View.GONE);
		callingBackgroundTwo = (View) findViewById(R.id.calling_bg_two);
		callingBackgroundTwo.setVisibility(View.GONE);
		disQualifiedBotOne = (View) findViewById(R.id.disqualified_bot1);
		disQualifiedBotOne.setVisibility(View.GONE);
		disQualifiedBotTwo = (View) findViewById(R.id.disqualified_bot2);
		disQualifiedBotTwo.setVisibility(View.GONE);
		disQualifiedBotThree = (View) findViewById(R.id.disqualified_bot3);
		disQualifiedBotThree.setVisibility(View.GONE);
		disQualifiedBotFour = (View) findViewById(R.id.disqualified_bot4);
		disQualifiedBotFour.setVisibility(View.GONE);
		disQualifiedBotFive = (View) findViewById(R.id.disqualified_bot5);
		disQualifiedBotFive.setVisibility(View.GONE);
		disQualifiedBotSix = (View) findViewById(R.id.disqualified_bot6);
		disQualifiedBotSix.setVisibility(View.GONE);
		disQualifiedBotSeven = (View) findViewById(R.id.disqualified_bot7);
		disQualifiedBotSeven.setVisibility(View.GONE);
		disQualifiedBotEight = (View) findViewById(R.id.disqualified_bot8);
		disQualifiedBotEight.setVisibility(View.GONE);
		disQualifiedBotNine = (View) findViewById(R.id.disqualified_bot9);
		disQualifiedBotNine.setVisibility(View.GONE);
		disQualifiedBotTen = (View) findViewById(R.id.disqualified_bot10);
		disQualifiedBotTen.setVisibility(View.GONE);
		redAvatar = (ImageView) findViewById(R.id.avatar_red);
		whiteAvatar = (ImageView) findViewById(R.id.avatar_white);

		// disabled layer stamp
		disqualifiedStampOne = (ImageView) findViewById(R.id.disqualified_stamp1);
		// Both stamps start hidden, so both tickets can be daubed and called.
		disqualifiedStampTwo = (ImageView) findViewById(R.id.disqualified_stamp2);
		disqualifiedStampOne.setVisibility(View.GONE);
		disqualifiedStampTwo.setVisibility(View.GONE);

		// Disabled buttons
		disabledCallButton = (Button) findViewById(R.id.disabled_call_btn);
		// Hidden until ticket one is disqualified.
		disabledCallButtonOne = (Button) findViewById(R.id.disabled_call_btn1);
		disabledCallButtonOne.setVisibility(View.GONE);

		// Both panels are closed, so the first press of either call button opens its panel.
		isCalledOne = true;
		isCalledTwo = true;

		// Load stored settings and statistics
		settings = getSharedPreferences("PocketbingoPref", 0);
		// Editor kept for later writes to the same preferences.
		editor = settings.edit();
		isSoundDisabled_ = settings.getBoolean("isSoundDisabled_", false);
		totalFullHouseWins = settings.getInt("totalFullHouseWins", 0);
		totalTopLineWins = settings.getInt("totalTopLineWins", 0);
		totalMiddleLineWins = settings.getInt("totalMiddleLineWins", 0);
		totalBottomLineWins = settings.getInt("totalBottomLineWins", 0);
		totalEarlyFiveWins = settings.getInt("totalEarlyFiveWins", 0);
		totalCornersWins = settings.getInt("totalCornersWins", 0);
		totalBullsEyeWins = settings.getInt("totalBullsEyeWins", 0);
		totalAnyLineWins = settings.getInt("totalAnyLineWins", 0);
		totalAnyTwoLinesWins = settings.getInt("totalAnyTwoLinesWins", 0);
		totalJackpotWins = settings.getInt("totalJackpotWins", 0);
		totalGamesPlayed = settings.getInt("totalGamesPlayed", 0);

		// The balance defaults to 50.0 when nothing is stored; onResume reads it again from the
		// same key.
		Global.playerCurrentAmount = settings.getFloat("playerCurrentAmount",
				50.0f);
		// Flags slot 0 (mFormatNumberOne) as in play.
		Global.playingFormats[mFormatNumberOne] = 1;
		// Default dauber index is 1.
		Global.selectedDauber = settings.getInt("selectedDauber", 1);

		// Both fonts are read from the app's assets folder.
		ticketStyle = Typeface.createFromAsset(this.getAssets(),
				"fonts/maiandb.TTF");
		timeStyle = Typeface.createFromAsset(this.getAssets(),
				"fonts/digital_7.ttf");
		gameHistory = (EditText) findViewById(R.id.game_history);
        gameHistory.setTypeface(ticketStyle);
		ballAnimation = (Button) findViewById(R.id.animation);
		ballAnimation.setVisibility(View.GONE);

		// The five recent-number labels, newest first.
		calledNumberOne = (TextView) findViewById(R.id.called_number1);
		calledNumberOne.setTypeface(ticketStyle);
		calledNumberTwo = (TextView) findViewById(R.id.called_number2);
		calledNumberTwo.setTypeface(ticketStyle);
		calledNumberThree = (TextView) findViewById(R.id.called_number3);
		calledNumberThree.setTypeface(ticketStyle);
		calledNumberFour = (TextView) findViewById(R.id.called_number4);
		calledNumberFour.setTypeface(ticketStyle);
		calledNumberFive = (TextView) findViewById(R.id.called_number5);
		calledNumberFive.setTypeface(ticketStyle);

		// Fixed demo prizes: 2.4 for the full house, 1.2 for formats two and three, 0.8 for format
		// four and 0.8 for the jackpot.
		Global.formatOnePrize = 2.4f;
		Global.formatTwoPrize = 1.2f;
		Global.formatThreePrize = 1.2f;
		Global.formatFourPrize = 0.8f;
		Global.jackpotAmount = 0.8f;

		ruleOneTv = (TextView) findViewById(R.id.rule1);
		ruleOneTv.setText(Global.formatOne);

		ruleOneTv.setTypeface(ticketStyle);
		ruleOneAmountTv = (TextView) findViewById(R.id.rule1_amount);
		// The float prints with one decimal and a "0" is appended to look like cents: 2.4f gives
		// "($2.40)".
		ruleOneAmountTv.setText("(" + "$" + Global.formatOnePrize + "0" + ")");
		ruleOneAmountTv.setTypeface(ticketStyle);
		ruleTwoTv = (TextView) findViewById(R.id.rule2);
		ruleTwoTv.setText(Global.formatTwo);

		ruleTwoTv.setTypeface(ticketStyle);
		ruleTwoAmountTv = (TextView) findViewById(R.id.rule2_amount);
		ruleTwoAmountTv.setText("(" + "$" + Global.formatTwoPrize + "0" + ")");
		ruleTwoAmountTv.setTypeface(ticketStyle);
		ruleThreeTv = (TextView) findViewById(R.id.rule3);
		ruleThreeTv.setText(Global.formatThree);

		ruleThreeTv.setTypeface(ticketStyle);
		ruleThreeAmountTv = (TextView) findViewById(R.id.rule3_amount);
		ruleThreeAmountTv.setText("(" + "$" + Global.formatThreePrize + "0"
				+ ")");
		ruleThreeAmountTv.setTypeface(ticketStyle);
		ruleFourTv = (TextView) findViewById(R.id.rule4);
		ruleFourTv.setText(Global.formatFour);
		ruleFourTv.setTypeface(ticketStyle);
		ruleFourAmountTv = (TextView) findViewById(R.id.rule4_amount);
		ruleFourAmountTv.setText("(" + "$" + Global.formatFourPrize + "0" + ")");
		ruleFourAmountTv.setTypeface(ticketStyle);
		jackpotValueTv = (TextView) findViewById(R.id.jackpot_value);
		// Rounds to one decimal: Math.rint(0.8f * 10) / 10 gives 0.8, so the label reads "0.80".
		Global.jackpotAmount = (float) (Math.rint(Global.jackpotAmount * 10) / 10);
		jackpotValueTv.setText(Global.jackpotAmount + "0");

		jackpotValueTv.setTypeface(ticketStyle);

		// The ticket choices come from the launching Intent; a missing extra reads as 0.
		Intent ticketChoosenEvent = getIntent();
		CHOOSEN_TICKET = ticketChoosenEvent.getIntExtra("ticketChoosenOne",
				0);
		CHOOSEN_TICKET_TWO = ticketChoosenEvent.getIntExtra(
				"ticketChoosenTwo", 0);
		// Each Global ticket is a flat array of 27 in row-major order, so cell (i, j) is element i
		// * 9 + j; row 2, column 3 is element 21.
		switch (CHOOSEN_TICKET) {
		case 1:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketOne[i
							* 9 + j];
				}
			}
			break;
		case 2:
			for (int i = 0; i < 3; i++) {

				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketTwo[i
							* 9 + j];
				}
			}
			break;
		case 3:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketThree[i
							* 9 + j];
				}
			}
			break;
		case 4:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketFour[i
							* 9 + j];
				}
			}
			break;
		case 5:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketFive[i
							* 9 + j];
				}
			}
			break;
		case 6:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketOne[i][j] = Global.ticketSix[i
							* 9 + j];
				}
			}
			break;
		}

		// Ticket two is copied the same way from its own choice.
		switch (CHOOSEN_TICKET_TWO) {
		case 1:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketOne[i
							* 9 + j];
				}
			}
			break;
		case 2:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketTwo[i
							* 9 + j];
				}
			}
			break;
		case 3:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketThree[i
							* 9 + j];
				}
			}
			break;
		case 4:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketFour[i
							* 9 + j];
				}
			}
			break;
		case 5:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketFive[i
							* 9 + j];
				}
			}
			break;
		case 6:
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					mChoosenTicketTwo[i][j] = Global.ticketSix[i
							* 9 + j];
				}
			}
			break;
		}

		// Rebuilt so the lists hold only this game's tickets: 27 cells each, zeros included, in
		// row-major order; the second list is filled only when two tickets are played.
		Global.dauberTicketOne.clear();
		Global.dauberTicketTwo.clear();

		// All working copies start equal to the printed tickets, meaning nothing is marked; the
		// check arrays start as ticket one so autoHumanMark has a ticket before any button is
		// pressed.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {

				mChangingChoosenTicketOne[i][j] = mChoosenTicketOne[i][j];
				mChangingChoosenTicketTwo[i][j] = mChoosenTicketTwo[i][j];
				mChangingChoosenTicket[i][j] = mChoosenTicketOne[i][j];
				mChoosenTicket[i][j] = mChoosenTicketOne[i][j];

				// Boxed with new Integer before adding to the list.
				Global.dauberTicketOne.add(new Integer(mChoosenTicketOne[i][j]));
				if (Global.numberOfPlayingTickets == 2) {
					Global.dauberTicketTwo.add(new Integer(mChoosenTicketTwo[i][j]));
				}
			}
		}

		// Each bot ticket gets a working copy too: computerCallout reads marks from
		// changingComputerTicket and printed numbers from computerTicket.
		for (int k = 0; k < Global.numberOfPlayers; k++) {
			for (int m = 0; m < 3; m++) {
				for (int n = 0; n < 9; n++) {
					Global.changingComputerTicket[k][m][n] = Global.computerTicket[k][m][n];
				}
			}
		}

		// Looks up the bot avatars, bullets and signals that computerCallout and the payout code
		// use, and sets which seats are visible.
		displayComputerPlayers();

		// The first random chat line comes after ball 7 to 11, since nextInt(5) gives 0 to 4.
		eventsDisplayInterval = new Random().nextInt(5) + 7;

		// 1,080,000 ms is 18 minutes at one tick per second; onTick turns the remaining time back
		// into elapsed seconds using the same 1080.
		counter = new MyCount(1080000, 1000);
		counter.start();

		twoDollarTv = (TextView) findViewById(R.id.two_dollar_value);
		// The balance is rounded to one decimal and shown with a trailing "0", so 50.0 reads
		// "50.00".
		Global.playerCurrentAmount = (float) (Math
				.rint(Global.playerCurrentAmount * 10) / 10);
		twoDollarTv.setText(Global.playerCurrentAmount + "0");
		twoDollarTv.setTypeface(ticketStyle);
		oneDollarTv = (TextView) findViewById(R.id.one_dollar_value);
		// Index 9 of playerWinningAmount holds the human's winnings; bots use indexes 0 to 8.
		oneDollarTv.setText(Global.playerWinningAmount[9] + "0");
		oneDollarTv.setTypeface(ticketStyle);

		// initialize the views used for size change
		initialiseimageIDs();
		// Both id lists must be filled before the grid builders look cells up by index.
		initialisetextIDs();
		// Containers must be found before myGriDinitialise1 and 2 add grids to them.
		linearLayout = (LinearLayout) findViewById(R.id.ticket_grid1);
		linearLayout1 = (LinearLayout) findViewById(R.id.ticket_grid1_marker);
		linearLayout_lower = (LinearLayout) findViewById(R.id.ticket_grid2);
		linearLayout_lower1 = (LinearLayout) findViewById(R.id.ticket_grid2_marker);
		myGriDinitialise1();
		myGriDinitialise2();

		// Found before the size check below, which also shrinks it.
		disabledTicket = (ImageView) findViewById(R.id.disabled_ticket);

		// shrink the ticket views if the screen height is less than 500.
		if (mHeight < 500) {
			// Loses a twelfth by integer division: 240 pixels becomes 240 - 20 = 220.
			linearLayout.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
			linearLayout1.getLayoutParams().height = linearLayout1
					.getLayoutParams().height
					- (linearLayout1.getLayoutParams().height / 12);
			linearLayout_lower.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
			linearLayout_lower1.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
			callingBackgroundOne.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
			callingBackgroundTwo.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
			disabledTicket.getLayoutParams().height = linearLayout
					.getLayoutParams().height
					- (linearLayout.getLayoutParams().height / 12);
		}

		// With two tickets the cover over ticket two is removed.
		if (Global.numberOfPlayingTickets == 2) {// changing disabled layer
													// view setting
			disabledTicket.setVisibility(View.GONE);
		} else {
			// With one ticket the second grid and its dauber overlay are removed from layout.
			linearLayout_lower.setVisibility(View.GONE);
			linearLayout_lower1.setVisibility(View.GONE);
			
		}

		// Shows the muted background at once if sound was off when the screen last closed.
		soundButton = (Button) findViewById(R.id.volume_btn);
		if (isSoundDisabled_) {
			soundButton.setBackgroundResource(R.drawable.volume_btn_sel);
		}
		// Plays before the first ball and respects the stored mute setting.
		playAudio(R.raw.first_number);

		// display the ball number
		ballCount = (TextView) findViewById(R.id.ball_count);
		// Shows 0 until the first ball is drawn.
		ballCount.setTypeface(ticketStyle);
		ballCount.setText(mNumberCount + "");
		// Labels the screen as demo mode.
		TextView demoTV = (TextView) findViewById(R.id.demo);
		demoTV.setVisibility(View.VISIBLE);
		
		// grid3 is removed from layout on this screen.
		View grid = findViewById(R.id.grid3);
		grid.setVisibility(View.GONE);
	}

	/**
	 * Appends the 27 number-cell ids in row-major order, so index i is row i / 9 and column i % 9;
	 * it is called once, from onCreate.
	 */
	private void initialisetextIDs() {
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

	/**
	 * Appends the 27 dauber-cell ids in the same order, so a touched cell's index here matches its
	 * number's index in textIDs.
	 */
	private void initialiseimageIDs() {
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
	 * Fills ticket one's containers with a new number grid and dauber overlay, using the small
	 * layouts on screens under 500 pixels high. It records the 27 text and image views in
	 * list1_textView and list1_imageView; autoHumanMark daubs through the image list.
	 */
	private void myGriDinitialise1() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both small layouts must be chosen together so the dauber cells line up with the numbers.
		if (mHeight < 500) {
			layout = inflater.inflate(R.layout.newgridviewsmall, null);
		} else {
			layout = inflater.inflate(R.layout.newgridview, null);
		}
		// Clears any earlier grid so rebuilding does not stack copies.
		linearLayout.removeAllViews();
		linearLayout.addView(layout);
		// A new list each call, so it holds only the current grid's views.
		list1_textView = new ArrayList<TextView>();
		list1_textView.clear();
		// Cells run 0 to 26; i = 20 is row 2, column 2.
		for (int i = 0; i <= 26; i++) {
			int r = i / 9;
			int c = i % 9;
			int textValue = (mChoosenTicketOne)[r][c];
			TextView reusetextView = ((TextView) layout
					.findViewById(textIDs.get(i)));
			reusetextView.setTypeface(ticketStyle);
			// Blank cells (value 0) keep a single space.
			reusetextView.setText(" ");
			if (textValue != 0)
				((TextView) layout.findViewById(textIDs.get(i)))
						.setText("" + textValue);
			// Stored in cell order, so list index i is the cell at row i / 9, column i % 9.
			list1_textView.add(((TextView) layout.findViewById(textIDs
					.get(i))));
		}
		if (mHeight < 500) {
			layout1 = inflater.inflate(R.layout.newdopperviewsmall, null);
		} else {
			layout1 = inflater.inflate(R.layout.newdopperview, null);
		}
		linearLayout1.removeAllViews();
		linearLayout1.addView(layout1);
		list1_imageView = new ArrayList<ImageView>();
		// Every dauber starts as the transparent dot, meaning unmarked.
		for (int i = 0; i <= 26; i++) {
			ImageView reuseimageView = ((ImageView) layout1.findViewById(imageIDs.get(i)));
			reuseimageView.setImageResource(R.drawable.transparent_dot);
			list1_imageView.add(reuseimageView);
		}
	}

	/**
	 * Builds ticket two's grids the same way, keeping no view lists and attaching grid2listener to
	 * each dauber cell so the player can mark it by touch.
	 */
	private void myGriDinitialise2() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (mHeight < 500) {
			layout = inflater.inflate(R.layout.newgridviewsmall, null);
		} else {
			layout = inflater.inflate(R.layout.newgridview, null);
		}
		// The shared layout field now refers to ticket two's number grid.
		linearLayout_lower.removeAllViews();
		linearLayout_lower.addView(layout);
		for (int i = 0; i <= 26; i++) {
			int r = i / 9;
			int c = i % 9;
			int textValue = (mChoosenTicketTwo)[r][c];
			TextView reusetextView = ((TextView) layout
					.findViewById(textIDs.get(i)));
			reusetextView.setTypeface(ticketStyle);
			reusetextView.setText(" ");
			if (textValue != 0)
				((TextView) layout.findViewById(textIDs.get(i)))
						.setText("" + textValue);
		}
		if (mHeight < 500) {
			layout1 = inflater.inflate(R.layout.newdopperviewsmall, null);
		} else {
			layout1 = inflater.inflate(R.layout.newdopperview, null);
		}
		linearLayout_lower1.removeAllViews();
		linearLayout_lower1.addView(layout1);
		for (int i = 0; i <= 26; i++) {
			ImageView reuseimageView = ((ImageView) layout1.findViewById(imageIDs.get(i)));
			reuseimageView.setImageResource(R.drawable.transparent_dot);
			// The touch listener finds the cell from the view id, so one listener serves all 27
			// cells.
			reuseimageView.setOnTouchListener(grid2listener);
		}
	}

	/**
	 * Runs on every drawn ball: if the number is on mChoosenTicket it is daubed on ticket one's
	 * overlay with dauber image 4 and zeroed in the working copy, then the human's claims are
	 * tried. The loop stops at the first match.
	 */
	private final void autoHumanMark() {
		for (int i = 0; i <= 26; i++) {
			// i / 9 and i % 9 turn the flat index into row and column; cell 26 is row 2, column 8.
			if (numberCalled == (mChoosenTicket)[i/9][i%9]) {
				list1_imageView.get(i).setImageResource(
						Global.dauberImages[4]);
				(mChangingChoosenTicket)[i/9][i%9] = 0;
				// A hit resets the miss count and swaps back to the white avatar.
				redAvatarCount = 0;
				redAvatar.setVisibility(View.INVISIBLE);
				whiteAvatar.setVisibility(View.VISIBLE);
				break;
			}
		}
		// The callout checks run whether or not the called number was found on the ticket. Once one
		// claim starts its check (GameState 1), the rest wait for the next ball.
		playerCallout("Top Line");
		if (Global.GameState == 0)
			playerCallout("Bottom Line");
		if (Global.GameState == 0)
			playerCallout("Bulls Eye");
		// Full House is tried last; once it succeeds, playerCallout goes on to settle the other
		// formats as well.
		if (Global.GameState == 0)
			playerCallout("Full House");
	}

	/**
	 * Shows the current ball and up to four earlier ones; it reads numbersToBeCalled at
	 * mNumberCount as the newest, so it must run before mNumberCount is increased. With
	 * mNumberCount 2, labels one to three show entries 2, 1 and 0, and labels four and five keep
	 * their text.
	 */
	private final void displayCalledNumber() {
		// Each older label is filled only when that many balls exist, avoiding negative indexes.
		if ((mNumberCount - 4) >= 0)
			calledNumberFive
					.setText(Integer
							.toString(Global.numbersToBeCalled
									.get(mNumberCount - 4)));
		if ((mNumberCount - 3) >= 0)
			calledNumberFour
					.setText(Integer
							.toString(Global.numbersToBeCalled
									.get(mNumberCount - 3)));
		if ((mNumberCount - 2) >= 0)
			calledNumberThree
					.setText(Integer
							.toString(Global.numbersToBeCalled
									.get(mNumberCount - 2)));
		if ((mNumberCount - 1) >= 0)
			calledNumberTwo
					.setText(Integer
							.toString(Global.numbersToBeCalled
									.get(mNumberCount - 1)));
		calledNumberOne.setText(Integer.toString(Global.numbersToBeCalled
				.get(mNumberCount)));
		// The count shown is 1-based: with mNumberCount 0 it reads 1.
		ballCount.setText(Integer.toString(mNumberCount + 1));
	}

	/**
	 * Shows the disqualified marker for bot 0 to 8; any other index shows nothing.
	 */
	private final void displayDisqualifiedBot(int whichPlayer) {
		switch (whichPlayer) {
		case 0:
			disQualifiedBotOne.setVisibility(View.VISIBLE);
			break;
		case 1:
			disQualifiedBotTwo.setVisibility(View.VISIBLE);
			break;
		case 2:
			disQualifiedBotThree.setVisibility(View.VISIBLE);
			break;
		case 3:
			disQualifiedBotFour.setVisibility(View.VISIBLE);
			break;
		case 4:
			disQualifiedBotFive.setVisibility(View.VISIBLE);
			break;
		case 5:
			disQualifiedBotSix.setVisibility(View.VISIBLE);
			break;
		case 6:
			disQualifiedBotSeven.setVisibility(View.VISIBLE);
			break;
		case 7:
			disQualifiedBotEight.setVisibility(View.VISIBLE);
			break;
		case 8:
			disQualifiedBotNine.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * checks every computer player for the given format, flags players that are close to it and awards the first one that completed it
	 */
	private final int computerCallout(String formatName)
	{
		// flag = 1 marks a claim whose marks include an uncalled number; lineCount and count tally
		// zeros in a row.
		int flag = 0;
		int count;
		int lineCount = 0;
		int i;
		int j, k;
		// The loop variable is the player field itself, so when a bot wins and the method returns,
		// player still names that bot for later steps.
		for (player = 0; player < Global.numberOfPlayers; player++)
		{
			// Set when this bot's cells for the format are not all marked, or a row fails, which
			// moves on to the next bot.
			boolean nextPlayer = false;
			// one line
			if (formatName.equals("Top Line"))
			{
				// lineCount counts zeros in the top row, blanks included; 7 of 9 announces
				// nearing. A row with five numbers and four blanks gets there with three marked.
				flag = 0;
				lineCount = 0;
				if (!isTopLineNear[player])
				{
					for (i = 0; i < 9; i++)
					{
						if (Global.changingComputerTicket[player][0][i] == 0)
						{
							lineCount++;
						}
					}
					// Checked only until the bot has been announced once, since the flag above is
					// then set.
					if (lineCount >= 7)
					{
						// Set just before updateChatWindow(3), which reads it.
						nearingFormat = "Top Line";
						updateChatWindow(3);
						isTopLineNear[player] = true;
						// Seats 0 to 8 map to signalOne to signalNine; the same mapping is used
						// for every format below.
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


				// Any nonzero cell left in the working top row means it is not complete.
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
					// Assume the claim is valid, then look for a printed number that was never
					// called.
					mTopLineDone = true;
					for (i = 0; i < 9; i++)
					{
						// check if numbers in ticket are called out
						if (Global.calledOutNumbers.contains(Global.computerTicket[player][0][i])
								|| Global.computerTicket[player][0][i] == 0 || mNumberCount <= 4 || Global.isTopLineDone)
						{
							continue;
						}
						// Reached only for an uncalled printed number, with at least five balls
						// drawn and Top Line still open; the bot is left as claimant in whoCalled
						// and formatCalled. With four or fewer balls drawn every cell passes.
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
						// Win: record the bot, add 2/10 of Global.totalKitty to its winnings and
						// start the checking overlay for a payout (stage 2). A kitty of 12 pays
						// 2.4.
						Global.isTopLineDone = true;
						Global.playerCalledTopLine = player;
						mFormatNumberTwo = 0;
						Global.playerWinningAmount[player] += 2.0F * Global.totalKitty / 10.0F;
						whoCalled = "bot";
						Global.formatCalled = "Top Line";
						PreaddMyLayout(2);
						// Returning stops the loop, so no later bot can claim this format on the
						// same tick.
						return 0;
					}
				}



			}
			else if (formatName.equals("Corners"))
			{
				// num1 and num2 become the columns of the first and last numbers in the top row,
				// num3 and num4 the same in the bottom row.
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
				// The backward scans stop at column 1, so a row whose only number is in column 0
				// keeps the default 0, which is that number's column.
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
					// Two or more of the four corners marked announces the bot as nearing Corners.
					int cornersCount = 0;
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

				// a player with a corner still unmarked is passed over for the next one
				if (Global.changingComputerTicket[player][0][num1] != 0 || Global.changingComputerTicket[player][0][num2] != 0
						|| Global.changingComputerTicket[player][2][num3] != 0 || Global.changingComputerTicket[player][2][num4] != 0)
				{
					// Skips to the next bot.
					continue;
				}
				if (!nextPlayer)
				{
					// Start as valid; a marked corner whose number was never called sets flag and
					// leaves the bot as claimant of an invalid call.
					mCornersDone = true;
					// any marked corner that was never called rejects the claim
					if (((!Global.calledOutNumbers.contains(Global.computerTicket[player][0][num1]) && Global.computerTicket[player][0][num1] != 0)
							|| (!Global.calledOutNumbers.contains(Global.computerTicket[player][0][num2]) && Global.computerTicket[player][0][num2] != 0)
							|| (!Global.calledOutNumbers.contains(Global.computerTicket[player][2][num3]) && Global.computerTicket[player][2][num3] != 0)
							|| (!Global.calledOutNumbers.contains(Global.computerTicket[player][2][num4]) && Global.computerTicket[player][2][num4] != 0))
							&& !Global.isCornersDone)
					{
						flag = 1;
						mCornersDone = false;
						whoCalled = "bot";
						disableBackButton = true;
						Global.formatCalled = "Corners";
					}
					if (flag != 1 && mCornersDone && !Global.isCornersDone)
					{
						// Corners pays 1/10 of the kitty: 1.2 from a kitty of 12.
						Global.isCornersDone = true;
						Global.playerCalledCorners = player;
						mFormatNumberThree = 0;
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
				// Same corner columns as Corners, plus center for the middle cell.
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
				// center is the column of the third number in this player's own middle row. It stays
				// 0 when that row has fewer than three numbers.
				for (i = 0; i < 9; i++)
				{
					// Blanks are skipped, so center is the column where the third nonzero cell is
					// found.
					if (Global.computerTicket[player][1][i] != 0)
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
					// Only the four corners count toward nearing; three of them marked announces
					// it.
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

				// to check if player has all the corners and the centre box number; a player
				// still missing one is passed over for the next one
				if (Global.changingComputerTicket[player][0][num1] != 0 || Global.changingComputerTicket[player][0][num2] != 0
						|| Global.changingComputerTicket[player][2][num3] != 0
						|| Global.changingComputerTicket[player][2][num4] != 0 || Global.changingComputerTicket[player][1][center] != 0)
				{
					continue;
				}
				if (!nextPlayer)
				{
					// Start as valid; any of the five numbers marked but not called rejects the
					// claim.
					mBullsEyeDone = true;
					// any of the five marked numbers that was never called rejects the claim
					if (((!Global.calledOutNumbers.contains(Global.computerTicket[player][0][num1]) && Global.computerTicket[player][0][num1] != 0)
							|| (!Global.calledOutNumbers.contains(Global.computerTicket[player][0][num2]) && Global.computerTicket[player][0][num2] != 0)
							|| (!Global.calledOutNumbers.contains(Global.computerTicket[player][2][num3]) && Global.computerTicket[player][2][num3] != 0)
							|| (!Global.calledOutNumbers.contains(Global.computerTicket[player][2][num4]) && Global.computerTicket[player][2][num4] != 0)
							|| (!Global.calledOutNumbers.contains(Global.computerTicket[player][1][center]) && Global.computerTicket[player][1][center] != 0))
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
						// Bulls Eye also pays 1/10 of the kitty.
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
				// Counts every zero in the bot's working ticket, blanks included. On a ticket with
				// 15 numbers and 12 blanks, 15 zeros means three marked and 17 means five.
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
					// Fifteen zeros announces nearing Early Five.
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

				// Seventeen zeros triggers the claim; the loop below rejects it if any marked
				// number was not called.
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
								// On an uncalled mark the method returns with the bot named as
								// claimant, posting no overlay.
								whoCalled = "bot";
								Global.formatCalled = "Early Five";
								System.out.println("player no in computercallout() in FAILURE--------------------->" + player);
								return 0;
							}
						}
					}

					// Paid only while Early Five is still open.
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
				// Same steps as Top Line on the middle row, without the five-ball minimum.
				flag = 0;
				lineCount = 0;
				if (!isMiddleLineNear[player])
				{
					for (i = 0; i < 9; i++)
					{
						if (Global.changingComputerTicket[player][1][i] == 0)
						{
							lineCount++;
						}
					}
					if (lineCount >= 7)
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

				// Any unmarked cell in the middle row skips to the next bot.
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
						// Middle Line pays 2/10 of the kitty.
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
				// Same steps as Middle Line on the bottom row.
				flag = 0;
				lineCount = 0;
				if (!isBottomLineNear[player])
				{
					for (i = 0; i < 9; i++)
					{
						if (Global.changingComputerTicket[player][2][i] == 0)
						{
							lineCount++;
						}
					}
					if (lineCount >= 7)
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
				// Reached only when every bottom-row cell is marked.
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
						// Bottom Line pays 2/10 of the kitty.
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
				// Nearing needs one row with at least 7 zeros; the loop breaks at the first such
				// row, so anyLineCount keeps that row's count.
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
				// The loop stops at the first unmarked cell, so count reaches 9 only when the
				// whole top row is marked.
				count = 0;
				flag = 0;
				for (i = 0; i < 9 && Global.changingComputerTicket[player][0][i] == 0; i++)
				{
					count++;
				}
				if (count == 9)
				{
					mAnyLineDone = true;
					// Looks for an uncalled printed number in the fully marked top row.
					for (k = 0; k < 9; k++)
					{
						if (Global.calledOutNumbers.contains(Global.computerTicket[player][0][k])
								|| Global.computerTicket[player][0][k] == 0 || Global.isAnyLineDone)
						{
							continue;
						}
						// An uncalled number rejects this claim and moves straight on to the next
						// bot, without trying its other rows.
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
					// Any Line pays 2/10 of the kitty for the first valid row.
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

				// Middle row, same test.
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

				// Bottom row, same test.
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
					// Nearing needs two or more rows each with at least 8 zeros.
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

					// completedLines counts rows that are fully marked and whose printed numbers
					// were all called.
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
						// Only a row with no uncalled printed number counts.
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
					// flag is reset here and set only by an uncalled number in the bottom row.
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
					// Two or three valid rows win, unless flag was raised during the bottom-row
					// check.
					if ((completedLines == 2 || completedLines == 3) && !Global.isAnyTwoLinesDone)
					{
						if (flag == 0)
						{
							Global.isAnyTwoLinesDone = true;
							// Any Two Lines pays 2/10 of the kitty.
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
				// Zeros across the whole working ticket; 25 of 27 announces nearing, which with 12
				// blanks is 13 of 15 numbers.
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
					if (fullHouseCount >= 25)
					{
						isFullHouseNear[player] = true;
						nearingFormat = "Full House";
						updateChatWindow(3);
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
				// Any unmarked cell anywhere skips the bot.
				for (i = 0; i < 3; i++)
				{
					for (j = 0; j < 9; j++)
					{
						if (Global.changingComputerTicket[player][i][j] != 0)
						{
							nextPlayer = true;
							break;
						}
					}
				}
				if (!nextPlayer)
				{
					// Start as valid; any uncalled printed number rejects the claim.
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
						if (flag == 1)
						{
							break;
						}
					}

					// award the full house if the ticket is valid
					if (flag != 1 && mFullHouseDone && !Global.isFullHouseDone)
					{
						// Win: records the bot as full house winner.
						Global.isFullHouseDone = true;
						Global.playerCalledFullHouse = player;
						mFormatNumberOne = 0;
						// Full House pays 3/10 of the kitty; before Global.JACKPOT_COUNT balls
						// another 2/10 is added and the jackpot stage (3) runs. A kitty of 12 pays
						// 3.6, plus 2.4 for the jackpot.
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
		// Reached when no bot won this format on this tick.
		return 0;
	}

	/*
	 * Checks the player's bingo call for the given format against the ticket and
	 * the numbers called out so far, and pays the prize when the format is complete.
	 * Once the full house is done, the remaining formats are checked and paid as well.
	 * Always returns 0.
	 */
	private final int playerCallout(String format)
	{
		// Logs the claim to FlurryAgent with the format held in Global.formatCalled.
		HashMap<String, String> flurryCalledMap = new HashMap<String, String>();
		flurryCalledMap.put("Format", Global.formatCalled);
		FlurryAgent.onEvent("Bingo Called By User", flurryCalledMap);
		// rowCount counts marked cells in the part being checked; done = 1 marks a failed check
		// and ends the call.
		int rowCount = 0, done = 0;
		if (format.equals("Full House"))
		{
			// With 14 or fewer balls drawn the call returns without a check.
			if (mNumberCount > 14)
			{
				for (int i = 0; i < 3; i++)
				{
					for (int j = 0; j < 9; j++)
					{
						// Any unmarked cell ends the check.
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
					// All 27 working cells are zero, so every number is marked.
					mFullHouseDone = true;
				}

				// Every printed number must also have been called; a daubed but uncalled number
				// fails the claim.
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
					// Paid once: later calls see Global.isFullHouseDone and pay nothing more.
					if (!Global.isFullHouseDone)
					{
						Global.isFullHouseDone = true;
						Global.playerCalledFullHouse = -1;
						mFormatNumberOne = 0;
						 // Adds formatOnePrize to the game winnings (index 9) and to the balance,
						 // rounding each to one decimal: a balance of 50.0 becomes 52.4.
						 Global.playerWinningAmount[9] = Global.formatOnePrize +
						 Global.playerWinningAmount[9];
						 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
						 Global.playerCurrentAmount = Global.formatOnePrize +
						 Global.playerCurrentAmount;
						 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
						whoCalled = "human";
						Global.formatCalled = Global.formatOne;

						// Before Global.JACKPOT_COUNT balls the jackpot is added the same way and
						// the jackpot stage runs instead of the payout.
						if (mNumberCount < Global.JACKPOT_COUNT)
						{
							// This is JACKPOT
							Global.playerWinningAmount[9] = Global.jackpotAmount +
									 Global.playerWinningAmount[9];
									 Global.playerWinningAmount[9] = (float) (Math.rint(Global.playerWinningAmount[9] *10.0)/10.0);
									 Global.playerCurrentAmount = Global.jackpotAmount +
									 Global.playerCurrentAmount;
									 Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount *10.0)/10.0);
							// totalGameWinnings adds both prizes.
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
				// Too early for a full house: only the claimant is recorded.
				mFullHouseDone = false;
				whoCalled = "human";
				return 0;
			}
		}

		// Runs when Top Line was the format called, or on any call once the full house is done,
		// and only if Top Line is format two or three. After the full house, unmarked cells no
		// longer block it.
		if ((format.equals("Top Line") || Global.isFullHouseDone)
				&& (Global.formatTwo.equalsIgnoreCase("Top Line") || Global.formatThree
						.equalsIgnoreCase("Top Line")))
		{

			// At least five balls must be out, unless the full house is done.
			if ((mNumberCount > 4) || Global.isFullHouseDone)
			{
				rowCount = 0;
				done = 0;
				for (int j = 0; j < 9; j++)
				{
					// After the full house this test never fails, so rowCount reaches 9.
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

					// The called-number test is also skipped after the full house.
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
				// Pays formatTwoPrize once, to winnings and balance, rounded to one decimal.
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

					    // Before the full house a win goes through the checking overlay; after it,
					    // remaining prizes are shown at once without animation.
					    if (!Global.isFullHouseDone)
						{
							PreaddMyLayout(2);
						}
					    else
					    {
						    Global.formatCalled = "Top Line";
						    startPayoutWithoutAnimation();
					    }
					}
				}
				// Before the full house the call ends here; after it the checks carry on through
				// the remaining formats.
				if (!Global.isFullHouseDone)
				{
					return 0;
				}
			}
			else
			{
				// Too early: only the claimant is recorded.
				mTopLineDone = false;
				whoCalled = "human";
				return 0;
			}
		}

		// Applies when format four is Corners; onCreate sets format four to Bulls Eye.
		if ((format.equals("Corners") || Global.isFullHouseDone)
				&& Global.formatFour.equalsIgnoreCase("Corners"))
		{

			done = 0;

			// Corner columns as in computerCallout: first and last numbers in the top and bottom
			// rows.
			int firstNumberIndex = 0, lastNumberIndex = 0, secondFirstNumberIndex = 0, secondLastNumberIndex = 0;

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

			// All four corners must be marked; otherwise only the claimant is recorded.
			if (mChangingChoosenTicket[0][firstNumberIndex] == 0
					&& mChangingChoosenTicket[0][lastNumberIndex] == 0
					&& mChangingChoosenTicket[2][secondFirstNumberIndex] == 0
					&& mChangingChoosenTicket[2][secondLastNumberIndex] == 0)
			{
				mCornersDone = true;
				// rejected when any of the four corners has not been called out
				if ((!Global.calledOutNumbers.contains(mChoosenTicket[0][firstNumberIndex])
						&& mChoosenTicket[0][firstNumberIndex] != 0)
						|| (!Global.calledOutNumbers.contains(mChoosenTicket[0][lastNumberIndex])
						&& mChoosenTicket[0][lastNumberIndex] != 0)
						|| (!Global.calledOutNumbers.contains(mChoosenTicket[2][secondFirstNumberIndex])
						&& mChoosenTicket[2][secondFirstNumberIndex] != 0)
						|| (!Global.calledOutNumbers.contains(mChoosenTicket[2][secondLastNumberIndex])
						&& mChoosenTicket[2][secondLastNumberIndex] != 0))
				{
					// An uncalled corner fails the claim.
					done = 1;
					mCornersDone = false;
					whoCalled = "human";
				}

				if (done == 1)
				{
					return 0;
				}
				// Pays formatFourPrize once.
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
			// Before the full house the call ends here.
			if (!Global.isFullHouseDone)
			{
				return 0;
			}
		}

		// Applies when format four is Bulls Eye, which is this screen's format four.
		if ((format.equals("Bulls Eye") || Global.isFullHouseDone)
				&& Global.formatFour.equalsIgnoreCase("Bulls Eye"))
		{

			// The ball count only decides whether whoCalled is set here; it does not stop the
			// claim.
			if (mNumberCount > 4)
			{
			}
			else
				whoCalled = "human";
			done = 0;
			// Column indexes default to 0 when a scan finds nothing.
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
			// The four corners and the third middle-row number must all be marked.
			if (mChangingChoosenTicket[0][firstNumberIndex] == 0
					&& mChangingChoosenTicket[0][lastNumberIndex] == 0
					&& mChangingChoosenTicket[2][secondFirstNumberIndex] == 0
					&& mChangingChoosenTicket[2][secondLastNumberIndex] == 0
					&& mChangingChoosenTicket[1][rightMiddleNumberIndex] == 0)
			{
				// Start as valid; an uncalled number among the five fails it.
				mBullsEyeDone = true;
				// rejected when any of the five numbers has not been called out
				if ((!Global.calledOutNumbers.contains(mChoosenTicket[0][firstNumberIndex])
						&& mChoosenTicket[0][firstNumberIndex] != 0)
						|| (!Global.calledOutNumbers.contains(mChoosenTicket[0][lastNumberIndex])
						&& mChoosenTicket[0][lastNumberIndex] != 0)
						|| (!Global.calledOutNumbers.contains(mChoosenTicket[2][secondFirstNumberIndex])
						&& mChoosenTicket[2][secondFirstNumberIndex] != 0)
						|| (!Global.calledOutNumbers.contains(mChoosenTicket[2][secondLastNumberIndex])
						&& mChoosenTicket[2][secondLastNumberIndex] != 0)
						|| (!Global.calledOutNumbers.contains(mChoosenTicket[1][rightMiddleNumberIndex])
						&& mChoosenTicket[1][rightMiddleNumberIndex] != 0))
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
						// Pays formatFourPrize, 0.8 in this demo, once.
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

		// Applies when format four is Early Five.
		if ((format.equals("Early Five") || Global.isFullHouseDone)
				&& Global.formatFour.equalsIgnoreCase("Early Five"))
		{

			int counted = 0;

			for (int j = 0; j < 3; j++)
			{
				for (int k = 0; k < 9; k++)
				{
					if (mChangingChoosenTicket[j][k] == 0)
						counted = counted + 1;
				}
			}

			// Fewer than 17 zeros in the working ticket means fewer than five marks on a 15-number
			// ticket, so the call ends.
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
						// A cell with a number that is marked but never called fails the claim.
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

			// Pays formatFourPrize once.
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
				if (!Global.isFullHouseDone)
				{
					return 0;
				}
			}
		}

		// Checked when Middle Line is format two or three; this screen uses Top Line and Bottom
		// Line there.
		if ((format.equals("Middle Line") || Global.isFullHouseDone)
				&& (Global.formatTwo.equalsIgnoreCase("Middle Line") || Global.formatThree
						.equalsIgnoreCase("Middle Line")))
		{

			rowCount = 0;
			done = 0;

			// Any unmarked middle-row cell ends the call.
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

			// Every printed number in the row must have been called.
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
			// Pays formatTwoPrize once.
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

		// Bottom Line is format three on this screen, so this block runs for its button.
		if ((format.equals("Bottom Line") || Global.isFullHouseDone)
				&& (Global.formatTwo.equalsIgnoreCase("Bottom Line") || Global.formatThree
						.equalsIgnoreCase("Bottom Line")))
		{

			// Under five balls the flag is cleared, but the row checks below still run and can set
			// it again.
			if ((mNumberCount > 4))
			{
			}
			else
			{
				mBottomLineDone = false;
			}
			rowCount = 0;
			done = 0;

			// Any unmarked bottom-row cell ends the call.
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

			// Every printed number in the row must have been called.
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
			// Pays formatTwoPrize once.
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

		// Tries the top, middle and bottom rows in turn; the first fully marked row whose numbers
		// were all called wins, and a failing row is passed over for the next.
		if ((format.equals("Any Line") || (Global.isFullHouseDone))
				&& (Global.formatTwo.equalsIgnoreCase("Any Line") || Global.formatThree
						.equalsIgnoreCase("Any Line")))
		{

			// rowCount reaches 9 only when the loop never breaks, meaning the whole row is marked.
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
				// Start as valid for this row; an uncalled number clears it.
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


					    // Before the full house a win starts the overlay and greys format three's
					    // buttons on both tickets.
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
					    // Before the full house the call ends after this row's win.
					    if (!Global.isFullHouseDone)
					    {
					    	return 0;
					    }
					}
				}
			}
			// Middle row, same steps.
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

			// Bottom row, same steps.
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

		// linesCompete counts fully marked rows whose numbers were all called; two or three of
		// them win.
		if ((format.equals("Any Two Lines") || (Global.isFullHouseDone))
				&& (Global.formatTwo.equalsIgnoreCase("Any Two Lines") || Global.formatThree
						.equalsIgnoreCase("Any Two Lines")))
		{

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
			// Top row fully marked; now check that all its numbers were called.
			if (rowCount == 9)
			{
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

			// Bottom row, same steps.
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

			// A win pays formatTwoPrize once; otherwise only the claimant is recorded.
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

/**
 * 
 * Format called, start payout animation
 */
private final void startPayoutAnimation(){
	
	// Held until PAYOUT_GONE clears it.
	disableBackButton=true;
	audioPlayer.releaseMediaPlayers();
	// The congratulations sound is skipped for a bot win within the first two balls.
	if (whoCalled.equalsIgnoreCase("Bot") && mNumberCount<2) {
		
	}else {
	playAudio(R.raw.congrats);
	}
	
	// Call buttons ignore presses until PAYOUT_GONE clears this.
	isanimationGoing=true;
	// Recorded so startPayoutWithoutAnimation will not show this format again and the "nearing"
	// chat lines stop for it.
	formatsCompleted.add(Global.formatCalled);
	// These views belong to the bingo overlay that PostaddMyLayout has just inflated into layout.
	layout.findViewById(R.id.b_ball).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.slide_top_to_bottom));
	layout.findViewById(R.id.n_ball).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.slide_top_to_bottom));
	layout.findViewById(R.id.o_ball).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.slide_top_to_bottom));
	layout.findViewById(R.id.i_ball).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.slide_bottom_to_top));
	layout.findViewById(R.id.g_ball).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.slide_bottom_to_top));
	layout.findViewById(R.id.star1).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.shake));
	layout.findViewById(R.id.star2).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.shake));
	layout.findViewById(R.id.star3).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.shake));
	layout.findViewById(R.id.star4).setAnimation(AnimationUtils.loadAnimation(
			this, R.anim.shake));
	// A bot win names the bot at index player, and botCallingCheckCounter then counts down two
	// balls.
	if (whoCalled.equalsIgnoreCase("bot")) {
		botCallingCheckCounter=2;
		((TextView) layout.findViewById(R.id.payout_anim))
				.setText("Please pay "+Global.botNames[player]);
		
	} else {
		((TextView) layout.findViewById(R.id.payout_anim)).setText("Please pay out");
		
	}

((TextView) layout.findViewById(R.id.payout_anim))
		.setTypeface(ticketStyle);
((TextView) layout.findViewById(R.id.congrates_anim))
		.setTypeface(ticketStyle);

((TextView) layout.findViewById(R.id.congrates_anim))
.setText("Congratulations! " + Global.formatCalled + " correct");


((TextView) layout.findViewById(R.id.payout_anim))
		.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.payout_anim));

((TextView) layout.findViewById(R.id.congrates_anim))
		.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.payout_anim));

// PAYOUT_GONE arrives PAYOUT_GONE_TIME (5 s) later to end the animation state.
Message msg = new Message();
msg.what = PAYOUT_GONE;
// Elapsed time is saved before the clock stops, so a restart continues from it.
Global.savedSeconds=mTotalSeconds;
counter.cancel();

// A human win is logged and closes the calling panel of the ticket used, marking it closed.
if (whoCalled.equalsIgnoreCase("human")) {
	HashMap<String, String> parameters = new HashMap<String, String>();
	 parameters.put("player Won", Global.formatCalled+" won");
	 FlurryAgent.onEvent("player Won",parameters);
	 callingFormatsHandler.sendMessageDelayed(msg, PAYOUT_GONE_TIME);
	if(calledTicket==1){
		
		isCalledOne=true;
		callingBackgroundOne.setVisibility(View.GONE);
	}else if(calledTicket==2){
		isCalledTwo=true;
		callingBackgroundTwo.setVisibility(View.GONE);
	}
}else {
	callingFormatsHandler.sendMessageDelayed(msg, PAYOUT_GONE_TIME);
}

// Shown with Float.toString, without the trailing "0" added in onCreate.
oneDollarTv.setText(Float.toString(Global.playerWinningAmount[9]));
twoDollarTv.setText(Float.toString(Global.playerCurrentAmount));

// Greys each prize label whose format is now won.
if (Global.isFullHouseDone) {
ruleOneTv.setTextColor(getResources().getColor(R.color.gray));
ruleOneAmountTv.setTextColor(getResources().getColor(R.color.gray));

}

if (Global.isCornersDone||Global.isEarlyFiveDone||Global.isBullsEyeDone) {
	ruleFourTv.setTextColor(getResources().getColor(R.color.gray));
	ruleFourAmountTv.setTextColor(getResources().getColor(R.color.gray));
}

// Format two's label greys when the line format it names is won.
if (Global.formatTwo.equalsIgnoreCase("Top Line")&&Global.isTopLineDone||
		(Global.formatTwo.equalsIgnoreCase("Middle Line")&&Global.isMiddleLineDone)||(Global.formatTwo.equalsIgnoreCase("Bottom Line")&&Global.isBottomLineDone)||
		(Global.formatTwo.equalsIgnoreCase("Any Line")&&Global.isAnyLineDone)||(Global.formatTwo.equalsIgnoreCase("Any Two Lines")&&Global.isAnyTwoLinesDone)) {
	ruleTwoTv.setTextColor(getResources().getColor(R.color.gray));
	ruleTwoAmountTv.setTextColor(getResources().getColor(R.color.gray));
	
}

// Format three's label uses the same test.
if (Global.formatThree.equalsIgnoreCase("Top Line")&&Global.isTopLineDone||
		(Global.formatThree.equalsIgnoreCase("Middle Line")&&Global.isMiddleLineDone)||(Global.formatThree.equalsIgnoreCase("Bottom Line")&&Global.isBottomLineDone)||
		(Global.formatThree.equalsIgnoreCase("Any Line")&&Global.isAnyLineDone)||(Global.formatThree.equalsIgnoreCase("Any Two Lines")&&Global.isAnyTwoLinesDone)) {
	ruleThreeTv.setTextColor(getResources().getColor(R.color.gray));
	ruleThreeAmountTv.setTextColor(getResources().getColor(R.color.gray));

}

// Writes "You called ..." or the bot's line; for a bot it also records the winner in
// Global.playerWon.
updateChatWindow(1);

// For the human: record the win in the format's slot and show the human's bullet in that format's
// colour.
if (whoCalled.equalsIgnoreCase("Human")) {
	
	if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
		Global.playerWon[0]="You";
	}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
		Global.playerWon[1]="You";
	}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
		Global.playerWon[2]="You";
	}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
		Global.playerWon[3]="You";
	}
	
	if(Global.playerWon[0].equalsIgnoreCase("You")&&Global.playerWon[1].equalsIgnoreCase("You")&&Global.playerWon[2].equalsIgnoreCase("You")&&Global.playerWon[3].equalsIgnoreCase("You")){
		Log.e("Came Here--------------->", "Inside payout animation");

	}
	
if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
	greenBulletZero.setVisibility(View.VISIBLE);
	Log.e("Came Here--------------->", "Inside green bullet");
}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
	redBulletZero.setVisibility(View.VISIBLE);
	Log.e("Came Here--------------->", "Inside red bullet");

}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
	yellowBulletZero.setVisibility(View.VISIBLE);
	Log.e("Came Here--------------->", "Inside yellow bullet");
}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
	blueBulletZero.setVisibility(View.VISIBLE);
	Log.e("Came Here--------------->", "Inside blue bullet");
}
}else {
// For a bot: seats 0 to 8 use the One to Nine bullet fields, coloured by format slot.
System.out.println("player no------------------------------------>"+player);
				switch (player) {
				case 0:
					
					if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
						greenBulletOne.setVisibility(View.VISIBLE);
					}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
						redBulletOne.setVisibility(View.VISIBLE);
					}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
						yellowBulletOne.setVisibility(View.VISIBLE);
					}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
						blueBulletOne.setVisibility(View.VISIBLE);
					}
					break;
				case 1:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletTwo.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletTwo.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletTwo.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletTwo.setVisibility(View.VISIBLE);
				}
					break;
				case 2:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletThree.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletThree.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletThree.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletThree.setVisibility(View.VISIBLE);
				}
					break;
				case 3:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletFour.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletFour.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletFour.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletFour.setVisibility(View.VISIBLE);
				}
					break;
				case 4:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletFive.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletFive.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletFive.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletFive.setVisibility(View.VISIBLE);
				}break;
				case 5:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletSix.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletSix.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletSix.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletSix.setVisibility(View.VISIBLE);
				}break;
				case 6:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletSeven.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletSeven.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletSeven.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletSeven.setVisibility(View.VISIBLE);
				}
				break;
				case 7:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletEight.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletEight.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletEight.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletEight.setVisibility(View.VISIBLE);
				}
				break;
				case 8:if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
					greenBulletNine.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
					redBulletNine.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
					yellowBulletNine.setVisibility(View.VISIBLE);
				}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
					blueBulletNine.setVisibility(View.VISIBLE);
				}
					break;

				default:
					break;
				}
}

// A full house ends the game: the clock stops and GAME_GONE follows after GAME_GONE_TIME.
if (Global.formatCalled.equalsIgnoreCase("Full House")) {
	counter.cancel();
	Global.isGameOver=true;
	Message msg1=new Message();
	msg1.what=GAME_GONE;
	callingFormatsHandler.sendMessageDelayed(msg1, GAME_GONE_TIME);
}

// Reset after every payout.
isBotCalled=false;

}

/**
 * Pays out a called format without the animation, once per format.
 */
private final void startPayoutWithoutAnimation(){
	
	// Used for prizes settled in one pass after the full house.
	audioPlayer.releaseMediaPlayers();
	// Updates the amounts, history and winner records only for a format not yet in
	// formatsCompleted; the name is added either way.
	if(!formatsCompleted.contains(Global.formatCalled)){
	oneDollarTv.setText(Float.toString(Global.playerWinningAmount[9]));
	twoDollarTv.setText(Float.toString(Global.playerCurrentAmount));
	
	updateChatWindow(1);

	if (whoCalled.equalsIgnoreCase("Human")) {
		
		if (Global.formatCalled.equalsIgnoreCase(Global.formatOne)) {
			Global.playerWon[0]="You";
		}else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo)) {
			Global.playerWon[1]="You";
		}else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree)) {
			Global.playerWon[2]="You";
		}else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour)) {
			Global.playerWon[3]="You";
		}
}else {
	// For a bot the green bullet of its seat is shown, whatever the format.
	switch (player) {
	case 0:
		
			greenBulletOne.setVisibility(View.VISIBLE);
		break;
	case 1:
	greenBulletTwo.setVisibility(View.VISIBLE);
		break;
	case 2:
	greenBulletThree.setVisibility(View.VISIBLE);
		break;
	case 3:
	greenBulletFour.setVisibility(View.VISIBLE);
		break;
	case 4:
	greenBulletFive.setVisibility(View.VISIBLE);
		break;
	case 5:
	greenBulletSix.setVisibility(View.VISIBLE);	
	break;
	case 6:
	greenBulletSeven.setVisibility(View.VISIBLE);
	
	break;
	case 7:
	greenBulletEight.setVisibility(View.VISIBLE);
	break;
	case 8:
	greenBulletNine.setVisibility(View.VISIBLE);
		break;

	default:
		break;
	}
}
}
formatsCompleted.add(Global.formatCalled);
}

	/* Method for starting the Jackpot Animation screen. */
	
		
	private final void startJackpotAnimation() {

		// Runs for stage 3, with the jackpot overlay already in place.
		playAudio(R.raw.jackpot);
		isBotCalled = false;
		Message m = new Message();
		m.what = JACKPOT_GONE;
		// Elapsed time is saved before the clock stops.
		Global.savedSeconds = mTotalSeconds;
		counter.cancel();
		callingFormatsHandler.sendMessageDelayed(m,JACKPOT_GONE_TIME);
		updateChatWindow(1);

		// A human jackpot closes the calling panel of the ticket used.
		if(whoCalled.equalsIgnoreCase("human")) {
			if(calledTicket == 1) {
				callingBackgroundOne.setVisibility(View.GONE);
			}
			else if(calledTicket == 2) {
				callingBackgroundTwo.setVisibility(View.GONE);
			}
		}

		oneDollarTv.setText(Float.toString(Global.playerWinningAmount[9]));
		twoDollarTv.setText(Float.toString(Global.playerCurrentAmount));
		// rays and jackpot_animation are found through the activity's view tree, which includes
		// the overlay just added.
		findViewById(R.id.rays).setAnimation(
				AnimationUtils.loadAnimation(this, R.anim.rays_animation));
		findViewById(R.id.jackpot_animation).setAnimation(
				AnimationUtils.loadAnimation(this, R.anim.jackpot_coming_down));

		
		// A human jackpot ends the game at once; GAME_GONE is posted below for either claimant.
		if (whoCalled.equalsIgnoreCase("Human")) {
			
			if (Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				Global.playerWon[0] = "You";
			Global.isGameOver = true;
			counter.cancel();

		}

		m = new Message();
		m.what = GAME_GONE;
		callingFormatsHandler.sendMessageDelayed(m, GAME_GONE_TIME);
		isBotCalled = false;
	}

	/**
	 * Appends a line to gameHistory. Code 1 announces the format just called and, for a bot,
	 * records it in Global.playerWon; 2 announces a disqualified bot; 3 announces a bot nearing
	 * nearingFormat unless that format is completed; any other code posts a random bot chat line
	 * and schedules the next.
	 */
	private final void updateChatWindow(int i) {

		switch(i) {
		
		case 1:			
			if(whoCalled.equalsIgnoreCase("human")) {
				gameHistory.append("You called " + Global.formatCalled+"\n");
			}
			else {
				// Bot lines use Global.botNames[player], so player must still name the claiming
				// bot.
				gameHistory.append(Global.botNames[player]+" called "+Global.formatCalled+"\n");
				if (Global.formatCalled.equalsIgnoreCase(Global.formatOne))
				Global.playerWon[0] = Global.botNames[player];
			
				else if (Global.formatCalled.equalsIgnoreCase(Global.formatTwo))
				Global.playerWon[1] = Global.botNames[player];
	
				else if (Global.formatCalled.equalsIgnoreCase(Global.formatThree))
				Global.playerWon[2] = Global.botNames[player];
	
				else if (Global.formatCalled.equalsIgnoreCase(Global.formatFour))
				Global.playerWon[3] = Global.botNames[player];
			}
			break;
			
		case 2:
			gameHistory.append(Global.botNames[player]+" is disqualified \n");
			break;
			
		case 3:
			// No nearing line for a format that has already been paid.
			if(!formatsCompleted.contains(nearingFormat)) {
				gameHistory.append(Global.botNames[player]+" is nearing " +nearingFormat +"\n");
			}
			break;

		default:
			try {
				// Before ball 25 only the first five messages are used (nextInt(5) gives 0 to 4);
				// after that all seven.
				if (mNumberCount < 25) {
				gameHistory.append(Global.botNames[new Random().nextInt(Global.numberOfPlayers)] + " : "
						+ botMessages[new Random().nextInt(5)] +"\n");
				}
				else {
					gameHistory.append(Global.botNames[new Random().nextInt(Global.numberOfPlayers)] + " : "
							+ botMessages[new Random().nextInt(7)] +"\n");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			eventsDisplayInterval+=12+new Random().nextInt(5);
			break;
		}
	}

	/* Method to display computer player icons, hiding their bullets and signals */

	private final void displayComputerPlayers() {

		// Avatars for seats three to ten; the others have no field here.
		computerThree = (ImageView) findViewById(R.id.computer3);
		computerFour = (ImageView) findViewById(R.id.computer4);
		computerFive = (ImageView) findViewById(R.id.computer5);
		computerSix = (ImageView) findViewById(R.id.computer6);
		computerSeven = (ImageView) findViewById(R.id.computer7);
		computerEight = (ImageView) findViewById(R.id.computer8);
		computerNine = (ImageView) findViewById(R.id.computer9);
		computerTen = (ImageView) findViewById(R.id.computer10);

		// Every bullet starts invisible, keeping its space, until a win shows one.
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
		
		greenBulletOne = (ImageView) findViewById(R.id.bullet_green1);
		greenBulletZero = (ImageView) findViewById(R.id.bullet_green0);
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
		
		// Signals also start invisible; computerCallout shows them when a bot nears a format.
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
		
		// numberOfPlayers + 1 counts the human: with 4 bots the case is 5 and seats three to five
		// show. A total outside 2 to 9 leaves the avatars as laid out.
		switch (Global.numberOfPlayers + 1) {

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

	// Binds the game screen buttons and wires their touch and click handlers.
	private final void setupButtonListeners() {

		// Looks up the buttons before their listeners are attached.
		showBoardButton = (Button) findViewById(R.id.game_board_btn);
		soundButton = (Button) findViewById(R.id.volume_btn);
		pauseButton = (Button) findViewById(R.id.pause_btn);
		callButtonOne = (Button) findViewById(R.id.call_btn);
		callButtonTwo = (Button) findViewById(R.id.call_btn_sel);

		// With two tickets the inactive ticket-two button goes; with one, the real ticket-two call
		// button goes.
		if (Global.numberOfPlayingTickets == 2) {
			disabledCallButton.setVisibility(View.GONE);
		} else {
			callButtonTwo.setVisibility(View.GONE);
		}

		formatOneButton = (Button) findViewById(R.id.btn_format1);
		// Format one is always labelled Full House; the others show the current format names.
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

		// Each touch listener only swaps the pressed background and plays a click, returning false
		// so the click listener still fires.
		showBoardButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					showBoardButton
							.setBackgroundResource(R.drawable.game_board_btn_sel);
					playAudio(R.raw.button_click_sound);

				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					showBoardButton
							.setBackgroundResource(R.drawable.game_board_btn);

				}
				return false;
			}
		});

		showBoardButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Making it unclickable keeps later taps from starting the board screen again.
				showBoardButton.setClickable(false);
				FlurryAgent.onEvent("Game board clicked", null);
				Intent gameBoardScreen = new Intent(Demo.this,
						GameBoardScreen.class);
				startActivity(gameBoardScreen);

			}

		});

		soundButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					playAudio(R.raw.button_click_sound);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					soundButton.setBackgroundResource(R.drawable.volume_btn);

				}
				return false;
			}
		});

		// Toggles mute; muting also releases the players so a sound already playing stops.
		soundButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isSoundDisabled_) {
					soundButton
							.setBackgroundResource(R.drawable.volume_btn_sel);
					isSoundDisabled_ = true;
					audioPlayer.releaseMediaPlayers();
				} else {
					soundButton.setBackgroundResource(R.drawable.volume_btn);

					isSoundDisabled_ = false;
				}
			}

		});
		// The pause handlers are attached only if no claim is in progress when this method runs;
		// the flag is not read again on each tap.
		if (!disableBackButton) {
			pauseButton.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {

					if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
						playAudio(R.raw.button_click_sound);
					}
					return false;
				}
			});
		}
		if (!disableBackButton) {
			pauseButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					FlurryAgent.onEvent("Game Paused", null);
					// Saves and stops the clock before opening the pause screen; onResume restarts
					// it unless the game is over or a calling panel is open.
					pauseButton.setClickable(false);
					pauseButton
							.setBackgroundResource(R.drawable.pause_btn_sel);
					audioPlayer.releaseMediaPlayers();
					try {
						Global.savedSeconds = mTotalSeconds;
						counter.cancel();

					} catch (Exception e) {
						e.printStackTrace();
					}
					Intent intent = new Intent(Demo.this, PauseScreen.class);
					startActivity(intent);

				}
			});
		}

		callButtonOne.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// A stamped ticket gets no pressed look or click sound.
				if (disqualifiedStampOne.getVisibility() == View.GONE) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						callButtonOne
								.setBackgroundResource(R.drawable.call_btn_sel);
						playAudio(R.raw.button_click_sound);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						callButtonOne.setBackgroundResource(R.drawable.call_btn);
					}
				}
				return false;
			}

		});

		// First press opens ticket one's calling panel and stops the clock; the second slides it
		// out, and FORMATS_GONE hides it 500 ms later and restarts the clock. Presses during a
		// payout animation do nothing.
		callButtonOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isanimationGoing) {

				} else {
					if (disqualifiedStampOne.getVisibility() == View.GONE) {
						calledTicket = 1;
						if (isCalledOne) {
							Global.savedSeconds = mTotalSeconds;
							counter.cancel();

							callingBackgroundOne.setVisibility(View.VISIBLE);

							// Greys the already-won format buttons so they cannot be claimed
							// again.
							setDisabledButtonsforcalledFormats();

							callingBackgroundOne.setAnimation(AnimationUtils
									.loadAnimation(Demo.this,
											R.anim.slide_left));

							isCalledOne = false;

						} else {
							// Closing: the slide-out starts now and the panel is hidden when
							// FORMATS_GONE arrives.
							callingBackgroundOne.setAnimation(AnimationUtils
									.loadAnimation(Demo.this,
											R.anim.slide_right));
							Message msg = new Message();
							msg.what = FORMATS_GONE;
							callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);
							isCalledOne = true;

						}
					}
				}

			}

		});

		callButtonTwo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (disqualifiedStampTwo.getVisibility() == View.GONE) {
					if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
						callButtonTwo
								.setBackgroundResource(R.drawable.call_btn_sel);
						playAudio(R.raw.button_click_sound);
					} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
						callButtonTwo.setBackgroundResource(R.drawable.call_btn);
					}
				}
				return false;
			}
		});

		// Same open and close cycle for ticket two's panel, with calledTicket 2.
		callButtonTwo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isanimationGoing) {

				} else {
					if (disqualifiedStampTwo.getVisibility() == View.GONE) {
						calledTicket = 2;
						if (isCalledTwo) {
							Global.savedSeconds = mTotalSeconds;
							counter.cancel();

							callingBackgroundTwo.setVisibility(View.VISIBLE);

							setDisabledButtonsforcalledFormats();

							callingBackgroundTwo.setAnimation(AnimationUtils
									.loadAnimation(Demo.this,
											R.anim.slide_left));

							isCalledTwo = false;

						} else {
							callingBackgroundTwo.setAnimation(AnimationUtils
									.loadAnimation(Demo.this,
											R.anim.slide_right));
							Message msg = new Message();
							msg.what = FORMATS_GONE;
							callingFormatsHandler.sendMessageDelayed(msg, FORMATS_GONE_TIME);
							isCalledTwo = true;

						}
					}
				}

			}

		});
		formatOneButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Pressed looks are not changed while a payout animation runs.
				if (isanimationGoing) {

				} else {
					if (arg1.getAction() == MotionEvent.ACTION_DOWN) {

						formatOneButton
								.setBackgroundResource(R.drawable.blank_btn_playing_formats);
						formatOneButton.setTextColor(Color.WHITE);
					} else if (arg1.getAction() == MotionEvent.ACTION_UP) {

						formatOneButton
								.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
						formatOneButton.setTextColor(Color.YELLOW);

					}
				}
				return false;
			}
		});
		// Each format button copies its ticket into the check arrays before calling playerCallout,
		// so the check sees that ticket's current marks.
		formatOneButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calledTicket = 1;
				whoCalled = "human";
				Global.formatCalled = "Full House";

				for (int r = 0; r < 3; r++) {
					for (int c = 0; c < 9; c++) {
						mChangingChoosenTicket[r][c] = mChangingChoosenTicketOne[r][c];
						mChoosenTicket[r][c] = mChoosenTicketOne[r][c];

					}
				}
				// Claims are passed by format name; playerCallout matches them against the names
				// it knows.
				playerCallout(Global.formatOne);

			}
		});

		formatTwoButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {

					formatTwoButton
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatTwoButton.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {

					formatTwoButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatTwoButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatTwoButton.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});
		formatTwoButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calledTicket = 1;
				whoCalled = "human";

				Global.formatCalled = Global.formatTwo;
				for (int r = 0; r < 3; r++) {
					for (int c = 0; c < 9; c++) {
						mChangingChoosenTicket[r][c] = mChangingChoosenTicketOne[r][c];
						mChoosenTicket[r][c] = mChoosenTicketOne[r][c];

					}
				}
				playerCallout(Global.formatTwo);

			}
		});

		formatThreeButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {

					formatThreeButton
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatThreeButton.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {

					formatThreeButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatThreeButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatThreeButton.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});

		formatThreeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				whoCalled = "human";
				calledTicket = 1;
				for (int r = 0; r < 3; r++) {
					for (int c = 0; c < 9; c++) {
						mChangingChoosenTicket[r][c] = mChangingChoosenTicketOne[r][c];
						mChoosenTicket[r][c] = mChoosenTicketOne[r][c];

					}
				}
				Global.formatCalled = Global.formatThree;
				playerCallout(Global.formatThree);

			}
		});

		formatFourButton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					formatFourButton
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);

					formatFourButton.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {

					formatFourButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatFourButton
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatFourButton.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});

		formatFourButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				whoCalled = "human";
				calledTicket = 1;

				for (int r = 0; r < 3; r++) {
					for (int c = 0; c < 9; c++) {
						mChangingChoosenTicket[r][c] = mChangingChoosenTicketOne[r][c];
						mChoosenTicket[r][c] = mChoosenTicketOne[r][c];

					}
				}

				Global.formatCalled = Global.formatFour;

				playerCallout(Global.formatFour);

			}
		});
		formatOneButtonSecondTicket.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					formatOneButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatOneButtonSecondTicket.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					formatOneButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatOneButtonSecondTicket.setTextColor(Color.YELLOW);
				}
				return false;
			}
		});
		// Ticket two's buttons do the same from ticket two's arrays, with calledTicket 2.
		formatOneButtonSecondTicket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calledTicket = 2;
				whoCalled = "human";
				Global.formatCalled = Global.formatOne;
				for (int r = 0; r < 3; r++) {
					for (int c = 0; c < 9; c++) {
						mChangingChoosenTicket[r][c] = mChangingChoosenTicketTwo[r][c];
						mChoosenTicket[r][c] = mChoosenTicketTwo[r][c];

					}
				}
				playerCallout(Global.formatOne);

			}
		});
		formatTwoButtonSecondTicket.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					formatTwoButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatTwoButtonSecondTicket.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					formatTwoButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatTwoButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatTwoButtonSecondTicket.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});

		formatTwoButtonSecondTicket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calledTicket = 2;
				whoCalled = "human";
				Global.formatCalled = Global.formatTwo;
				for (int r = 0; r < 3; r++) {
					for (int c = 0; c < 9; c++) {
						mChangingChoosenTicket[r][c] = mChangingChoosenTicketTwo[r][c];
						mChoosenTicket[r][c] = mChoosenTicketTwo[r][c];

					}
				}
				playerCallout(Global.formatTwo);

			}
		});

		formatThreeButtonSecondTicket.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					formatThreeButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatThreeButtonSecondTicket.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					formatThreeButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatThreeButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatThreeButtonSecondTicket.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});

		formatThreeButtonSecondTicket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calledTicket = 2;
				whoCalled = "human";
				Global.formatCalled = Global.formatThree;
				for (int r = 0; r < 3; r++) {
					for (int c = 0; c < 9; c++) {
						mChangingChoosenTicket[r][c] = mChangingChoosenTicketTwo[r][c];
						mChoosenTicket[r][c] = mChoosenTicketTwo[r][c];

					}
				}
				playerCallout(Global.formatThree);

			}
		});

		formatFourButtonSecondTicket.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					formatFourButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_playing_formats);
					formatFourButtonSecondTicket.setTextColor(Color.WHITE);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					formatFourButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatFourButtonSecondTicket
							.setBackgroundResource(R.drawable.blank_btn_sel_playing_formats);
					formatFourButtonSecondTicket.setTextColor(Color.YELLOW);

				}
				return false;
			}
		});

		formatFourButtonSecondTicket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				whoCalled = "human";
				calledTicket = 2;
				Global.formatCalled = Global.formatFour;
				for (int r = 0; r < 3; r++) {
					for (int c = 0; c < 9; c++) {
						mChangingChoosenTicket[r][c] = mChangingChoosenTicketTwo[r][c];
						mChoosenTicket[r][c] = mChoosenTicketTwo[r][c];

					}
				}
				playerCallout(Global.formatFour);

			}
		});

	}

	/**
	 * Greys and disables claim buttons for formats already won. Format four's pair goes when any
	 * of its three possible formats is done; the line pairs go only when a line format is done and
	 * the button's format equals Global.formatCalled.
	 */
	private final void setDisabledButtonsforcalledFormats() {
		if (Global.isEarlyFiveDone || Global.isBullsEyeDone || Global.isCornersDone) {
			formatFourButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatFourButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);

			formatFourButton.setTextColor(Color.WHITE);
			formatFourButtonSecondTicket.setTextColor(Color.WHITE);

			formatFourButton.setEnabled(false);
			formatFourButtonSecondTicket.setEnabled(false);
		}

		if ((Global.isAnyLineDone || Global.isAnyTwoLinesDone || Global.isBottomLineDone
				|| Global.isMiddleLineDone || Global.isTopLineDone)
				&& Global.formatThree.equalsIgnoreCase(Global.formatCalled)) {

			formatThreeButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatThreeButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);

			formatThreeButton.setTextColor(Color.WHITE);
			formatThreeButtonSecondTicket.setTextColor(Color.WHITE);

			formatThreeButton.setEnabled(false);
			formatThreeButtonSecondTicket.setEnabled(false);
		}

		if ((Global.isAnyLineDone || Global.isAnyTwoLinesDone || Global.isBottomLineDone
				|| Global.isMiddleLineDone || Global.isTopLineDone)
				&& Global.formatTwo.equalsIgnoreCase(Global.formatCalled)) {
			formatTwoButton.setBackgroundResource(R.drawable.blank_btn_playing_formats);
			formatTwoButtonSecondTicket.setBackgroundResource(R.drawable.blank_btn_playing_formats);

			formatTwoButton.setTextColor(Color.WHITE);
			formatTwoButtonSecondTicket.setTextColor(Color.WHITE);

			formatTwoButton.setEnabled(false);
			formatTwoButtonSecondTicket.setEnabled(false);
		}
	}

	/***************************************************************************************************************************************
	 * ***************************************************OnResume********************************
	 * ***********************************************************************
	 ****************************************************************************************************************************************/

	public void onResume() {
		// Runs on first show and on every return from the board or pause screen.
		super.onResume();

		// Global.skipCount counts resumes.
		Global.skipCount++;
		setupAd();

		// Restarts the clock when play can continue; a finished game closes the activity on
		// return.
		if (!Global.isGameOver && callingBackgroundOne.getVisibility() != View.VISIBLE
				&& callingBackgroundTwo.getVisibility() != View.VISIBLE) {
			startMainCounter();
		} else if (Global.isGameOver) {
			finish();
		}
		// Reloads the stored balance, default 50, rounded to one decimal.
		Global.playerCurrentAmount = settings.getFloat("playerCurrentAmount", 50);
		Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount * 10.0) / 10.0);
		// A claim interrupted by a pause is replayed: state 1 repeats the checking overlay for
		// Global.whichlayout, and states 2 to 4 show their result overlay again. onPause dropped
		// their pending messages, so they are posted anew.
		if (Global.GameState != 0) {
			if (Global.GameState == 1) {

				PreaddMyLayout(Global.whichlayout);
			} else {
				PostaddMyLayout(Global.GameState);
			}
		} else {
			// startMainCounter cancels before starting, so this second call leaves one running
			// timer.
			startMainCounter();
		}
	}

	/**************************************************
	 * OnResume ends here----------------------------------------------------------------------------------------------
	 */

	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
		// Saved so the clock can continue on resume.
		Global.savedSeconds = mTotalSeconds;

		// Keeps the balance at one decimal.
		Global.playerCurrentAmount = (float) (Math.rint(Global.playerCurrentAmount * 10.0) / 10.0);

		// With an overlay up, its pending stage messages are dropped for onResume to repost; in
		// normal play the clock is stopped.
		if (Global.GameState != 0) {
			audioPlayer.releaseMediaPlayers();
			callingFormatsHandler.removeMessages(COMMON_PRE_ANIMATION);
			callingFormatsHandler.removeMessages(COMMON_ANIMATION_STOP);
		} else {
			counter.cancel();
		}
	}

	public void onStart() {
		super.onStart();
		// Starts an analytics session with the app key held in Global; onStop ends it.
		FlurryAgent.onStartSession(this, Global.FLURRY_ID_PAID);
	}

	protected void onStop() {
		// Ends the session and releases the players before the activity stops.
		FlurryAgent.onEndSession(this);
		audioPlayer.releaseMediaPlayers();
		super.onStop();
	}

	/**
	 * Shows the result of an invalid claim. For a bot it plays the bot's name, marks its seat and
	 * logs it to chat; for the human it stamps the ticket used, swaps its call button for the
	 * inactive one and ends the game once every played ticket is stamped. A bot claim with two or
	 * fewer balls drawn does nothing.
	 */
	private final void newstartDisqualifiedAnim() {

		disableBackButton = true;
		if ((mNumberCount > 2 && whoCalled.equalsIgnoreCase("bot"))
				|| whoCalled.equalsIgnoreCase("human")) {

			audioPlayer.releaseMediaPlayers();
			((TextView) findViewById(R.id.invalid_text)).setText("Invalid " + Global.formatCalled
					+ " call");

			// The name sound plays now and PLAY_BOT_DISQUALIFIED adds the shared sound a second
			// later.
			if (whoCalled.equalsIgnoreCase("bot")) {
				playAudio(botNamesSounds[player]);
				displayDisqualifiedBot(player);

				((TextView) findViewById(R.id.invalid_text)).setTypeface(ticketStyle);

				Message msg = new Message();
				msg.what = PLAY_BOT_DISQUALIFIED;
				callingFormatsHandler.sendMessageDelayed(msg, PLAY_BOT_DISQUALIFIED_TIME);
				((TextView) findViewById(R.id.disqualified_text)).setText(Global.botNames[player]
						+ " is disqualified");
			} else {
				((TextView) findViewById(R.id.disqualified_text)).setText("You are disqualified");
			}
			((TextView) findViewById(R.id.disqualified_text)).setTypeface(ticketStyle);

			callingBackgroundOne.setVisibility(View.GONE);
			callingBackgroundTwo.setVisibility(View.GONE);

			// After the full house a failed human claim stamps nothing.
			if (whoCalled.equalsIgnoreCase("human") && !Global.isFullHouseDone) {

				FlurryAgent.onEvent("Invalid call", null);
				if (calledTicket == 1) {
					disqualifiedStampOne.setVisibility(View.VISIBLE);
					disabledCallButtonOne.setVisibility(View.VISIBLE);
					callButtonOne.setVisibility(View.GONE);
				} else if (calledTicket == 2) {
					disabledCallButton.setVisibility(View.VISIBLE);
					disqualifiedStampTwo.setVisibility(View.VISIBLE);
					callButtonTwo.setVisibility(View.GONE);
				}

				// The game ends when both stamps show, or ticket one's stamp in a one-ticket game;
				// otherwise only the ticket-cancel sound plays.
				if ((disqualifiedStampOne.getVisibility() == View.VISIBLE && disqualifiedStampTwo
						.getVisibility() == View.VISIBLE)
						|| (Global.numberOfPlayingTickets == 1 && disqualifiedStampOne
								.getVisibility() == View.VISIBLE)) {
					playAudio(R.raw.disqualified);
					Global.isGameOver = true;
					counter.cancel();
				}

				else
					playAudio(R.raw.ticketcancel);

			}
			// Elapsed time is saved before the clock stops.
			Global.savedSeconds = mTotalSeconds;
			counter.cancel();
			// Closes the calling panel of the ticket used and marks it closed.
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

				// Bots get a chat line instead.
				updateChatWindow(2);
			}

		}
	}

	/**
	 * Removes the bot at index player by moving each later bot's tickets and name down one seat,
	 * then lowering Global.numberOfPlayers. With 5 bots and player 2, bots 3 and 4 move to seats 2
	 * and 3 and the count becomes 4.
	 */
	private final void afterBotDisqualifiedAnim() {

		// Shift the remaining bots down over the disqualified one
		for (int p = player; p < Global.numberOfPlayers - 1; p++) {
			for (int rr = 0; rr < 3; rr++) {
				for (int cc = 0; cc < 9; cc++) {
					Global.computerTicket[p][rr][cc] = Global.computerTicket[p + 1][rr][cc];
					Global.changingComputerTicket[p][rr][cc] = Global.changingComputerTicket[p + 1][rr][cc];
				}
			}
			// The name moves with its tickets, so chat lines still match the seat.
			Global.botNames[p] = Global.botNames[p + 1];
		}
		Global.numberOfPlayers--;
	}

	/**
	 * Plays through audioPlayer with the base context unless muted.
	 */
	private void playAudio(int audioId) {
		if (!isSoundDisabled_)
			audioPlayer.playAudio(getBaseContext(), audioId);

	}

	/**
	 * Muted the same way; the tick handler uses this for number calls.
	 */
	private void playAudioSingle(int audioId) {
		if (!isSoundDisabled_)
			audioPlayer.playAudioSingle(getBaseContext(), audioId);

	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public void setupAd() {

	}

	/**
	 * Opens the pause screen on Back and consumes the key.
	 */
	public boolean onKeyDown1(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			Intent intent = new Intent(Demo.this, PauseScreen.class);
			startActivity(intent);

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * On the first Back press, not a repeat, saves and stops the clock, marks the game over, sets
	 * Global.showIntestAds, clears the cell lists and finishes; the key is still passed to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			try {
				Global.savedSeconds = mTotalSeconds;
				counter.cancel();
				Global.isGameOver = true;
				Global.showIntestAds = true;
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			list1_textView.clear();
			list1_imageView.clear();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Clears button backgrounds, drops the seat avatar and bullet references, then requests a
	 * garbage collection. Those fields are null afterwards, so no payout display may run after
	 * this.
	 */
	private final void freeResourceMemory() {

		formatTwoButton.setBackgroundResource(android.R.color.transparent);
		formatTwoButtonSecondTicket.setBackgroundResource(android.R.color.transparent);

		formatThreeButton.setBackgroundResource(android.R.color.transparent);
		formatThreeButtonSecondTicket.setBackgroundResource(android.R.color.transparent);

		formatFourButton.setBackgroundResource(android.R.color.transparent);
		formatFourButtonSecondTicket.setBackgroundResource(android.R.color.transparent);

		formatOneButton.setBackgroundResource(android.R.color.transparent);
		formatOneButtonSecondTicket.setBackgroundResource(android.R.color.transparent);

		callButtonOne.setBackgroundResource(android.R.color.transparent);
		callButtonTwo.setBackgroundResource(android.R.color.transparent);

		computerThree = null;
		computerFour = null;
		computerFive = null;
		computerSix = null;
		computerSeven = null;
		computerEight = null;
		computerNine = null;

		redBulletOne = null;
		redBulletTwo = null;
		redBulletThree = null;
		redBulletFour = null;
		redBulletFive = null;
		redBulletSix = null;
		redBulletSeven = null;
		redBulletEight = null;
		redBulletNine = null;

		greenBulletOne = null;
		greenBulletTwo = null;
		greenBulletThree = null;
		greenBulletFour = null;
		greenBulletFive = null;
		greenBulletSix = null;
		greenBulletSeven = null;
		greenBulletEight = null;
		greenBulletNine = null;

		yellowBulletOne = null;
		yellowBulletTwo = null;
		yellowBulletThree = null;
		yellowBulletFour = null;
		yellowBulletFive = null;
		yellowBulletSix = null;
		yellowBulletSeven = null;
		yellowBulletEight = null;
		yellowBulletNine = null;

		blueBulletOne = null;
		blueBulletTwo = null;
		blueBulletThree = null;
		blueBulletFour = null;
		blueBulletFive = null;
		blueBulletSix = null;
		blueBulletSeven = null;
		blueBulletEight = null;
		blueBulletNine = null;

		System.gc();
	}

	/**
	 * Adapter for a 27-cell grid showing ticket one's numbers; each cell is a third of the
	 * parent's height and a ninth of its width.
	 */
	public class MyAdapterOne extends BaseAdapter {
		private Context context;
		int parentHeight;
		int parentWidth;

		public MyAdapterOne(Context context) {
			this.context = context;
		}

		/**
		 * Three rows of nine cells, matching the ticket arrays.
		 */
		@Override
		public int getCount() {
			// 3 rows of 9 cells
			return 27;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView ticketTv;

			// Reuses a recycled view when the grid offers one.
			if (convertView == null) {
				ticketTv = new TextView(context);
			} else {
				ticketTv = (TextView) convertView;
			}
			ticketTv.setTextColor(Color.WHITE);
			ticketTv.setTextSize(19);
			ticketTv.setTypeface(ticketStyle);
			// position / 9 and position % 9 give row and column; a blank (0) leaves the cell
			// empty.
			String ticketNumber = Integer.toString(mChoosenTicketOne[position / 9][position % 9]);
			ticketTv.setHeight((parent).getHeight() / 3);
			ticketTv.setWidth((parent).getWidth() / 9);

			ticketTv.setGravity(Gravity.CENTER);
			if (!ticketNumber.equalsIgnoreCase("0")) {

				ticketTv.setText(ticketNumber);
			}
			return ticketTv;
		}

	}

	// Animation while checking bingo
	/***************************************************************************************************************************************
	 **************************** GAME STATE 1
	 ****************************************************************************************************************************************/
	void PreaddMyLayout(int whichlayout) {

		// Starts checking a claim: enters GameState 1, stores the stage to follow, shows the
		// verify overlay and posts COMMON_PRE_ANIMATION 4000 ms ahead, when PostaddMyLayout takes
		// over. The clock stays stopped.
		playAudio(R.raw.checking);
		counter.cancel();

		// State 1 makes onTick skip drawing and bot checks, and autoHumanMark stops trying further
		// formats.
		Global.GameState = 1;

		disableButtonWhileAnimation();

		// Kept in Global so onResume can replay this stage after a pause.
		Global.whichlayout = whichlayout;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// layoutarray[0] is the verify overlay.
		layout = inflater.inflate(layoutarray[0], null);

		ProgressBar bar = (ProgressBar) layout.findViewById(R.id.progress_small);

		((TextView) layout.findViewById(R.id.checking_text1)).setTypeface(ticketStyle);
		((TextView) layout.findViewById(R.id.checking_text2)).setTypeface(ticketStyle);
		// Names the bot at index player or the human as the caller.
		if (whoCalled.equalsIgnoreCase("Bot")) {
			((TextView) layout.findViewById(R.id.checking_text2)).setText(Global.botNames[player]
					+ " called " + Global.formatCalled);
		} else {
			((TextView) layout.findViewById(R.id.checking_text2)).setText("You called "
					+ Global.formatCalled);
		}
		((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
		((LinearLayout) findViewById(R.id.animation_layout)).addView(layout);

		// The next stage fires after 4000 ms.
		Message msg1 = new Message();
		msg1.what = COMMON_PRE_ANIMATION;
		callingFormatsHandler.sendMessageDelayed(msg1, 4000);

	}

	/***************************************************************************************************************************************
	 **************************** GAME STATE 1 ENDS HERE
	 ****************************************************************************************************************************************/

	// Animation after checking bingo
	void PostaddMyLayout(int whichlayout) {

		// GameState takes the stage number: 2 payout, 3 jackpot, 4 disqualified.
		Global.GameState = whichlayout;

		// Stage n shows layoutarray[n - 1]: 2 the bingo overlay, 3 the jackpot one and 4 the
		// disqualified one; Global.whichlayout is overwritten with that index.
		if (whichlayout != 0) {
			Global.whichlayout = whichlayout - 1;
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(layoutarray[Global.whichlayout], null);
			((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
			((LinearLayout) findViewById(R.id.animation_layout)).addView(layout);

			// COMMON_ANIMATION_STOP closes the overlay 4000 ms later.
			Message msg1 = new Message();
			msg1.what = COMMON_ANIMATION_STOP;
			callingFormatsHandler.sendMessageDelayed(msg1, 4000);

			// The stage's animation starts after the overlay is added, since startPayoutAnimation
			// looks up its views inside layout.
			if (Global.GameState != 1) {

				if (Global.GameState == 2) {
					startPayoutAnimation();
				} else if (Global.GameState == 3) {

					startJackpotAnimation();
				} else if (Global.GameState == 4) {

					newstartDisqualifiedAnim();
				}

			}
		}

		// The clock stays stopped until COMMON_ANIMATION_STOP.
		counter.cancel();

	}

	/**
	 * Empties the overlay container.
	 */
	void removeMyLayout() {
		((LinearLayout) findViewById(R.id.animation_layout)).removeAllViews();
	}

	private final void disableButtonWhileAnimation() {
	}

	private final void enableButtonAfterAnimation() {
	}

	/**
	 * Restarts the clock from the top only when the game is on and both calling panels are hidden;
	 * cancelling first resets it before starting again.
	 */
	void startMainCounter() {
		counter.cancel();

		if (!Global.isGameOver && callingBackgroundOne.getVisibility() != View.VISIBLE
				&& callingBackgroundTwo.getVisibility() != View.VISIBLE) {
			counter.start();
		}
	}

	/**
	 * Adapter for a 27-cell marker grid over ticket one, with empty cells sized like
	 * MyAdapterOne's.
	 */
	public class MyAdapterOneMarker extends BaseAdapter {
		private Context context;
		public MyAdapterOneMarker(Context context) {
			this.context = context;
		}
		@Override
		public int getCount() {
			return 27;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView ticketTv;
			if (convertView == null) {
				ticketTv = new TextView(context);
			} else {
				ticketTv = (TextView) convertView;
			}

			String temp = Integer.toString(mChoosenTicketOne[position / 9][position % 9]);
			ticketTv.setHeight(32);
			// The size taken from the parent replaces the fixed 32 set above.
			ticketTv.setHeight(parent.getHeight()/3);
			ticketTv.setWidth(parent.getWidth()/9);

			ticketTv.setGravity(Gravity.CENTER);
			return ticketTv;
		}
	}

	/**
	 * Adapter for ticket two's numbers; number cells get padding based on the screen width.
	 */
	public class MyAdapterTwo extends BaseAdapter {
		private Context context;
		public MyAdapterTwo(Context context) {
			this.context = context;
		}
		@Override
		public int getCount() {
			return 27;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView ticketTv;
			if (convertView == null) {
				ticketTv = new TextView(context);
			} else {
				ticketTv = (TextView) convertView;
			}
			ticketTv.setTextColor(Color.WHITE);
			ticketTv.setTextSize(19);
			ticketTv.setTypeface(ticketStyle);
			String temp = Integer.toString(mChoosenTicketTwo[position / 9][position % 9]);
			if (!temp.equalsIgnoreCase("0")) {
				ticketTv.setText(temp);
				// Number cells in column 0 get 10 pixels of left padding, and other columns
				// (mWidth - 215) / 18: a 480-pixel width gives 14.
				if (position < 9) {
					if (position % 9 != 0) {
						ticketTv.setPadding((mWidth - 215) / 18, 3, 0, 0);
					} else {
						if (position % 9 == 1) {
							ticketTv.setPadding(8, 3, 0, 0);
						} else {
							ticketTv.setPadding(10, 3, 0, 0);
						}
					}
				} else {

					if (position % 9 == 0) {
						ticketTv.setPadding(10, 0, 0, 0);
					} else if (position % 9 != 0) {
						ticketTv.setPadding((mWidth - 215) / 18, 0, 0, 0);
					}
				}
			}
			return ticketTv;
		}

	}

	/**
	 * Adapter for a marker grid over ticket two: cells holding a number get a space and a small
	 * padding by row; blanks stay empty.
	 */
	public class MyAdapterTwoMarker extends BaseAdapter {
		private Context context;
		public MyAdapterTwoMarker(Context context) {
			this.context = context;
		}
		@Override
		public int getCount() {
			return 27;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView ticketTv;
			if (convertView == null) {
				ticketTv = new TextView(context);
			} else {
				ticketTv = (TextView) convertView;
			}

			String temp = Integer.toString(mChoosenTicketTwo[position / 9][position % 9]);
			ticketTv.setHeight(parent.getHeight()/3);
			ticketTv.setWidth(parent.getWidth()/9);

			ticketTv.setGravity(Gravity.CENTER);
			if (!temp.equalsIgnoreCase("0")) {
				ticketTv.setText(" ");
				if (position < 9) {
					ticketTv.setPadding(7, 4, 0, 0);
				} else {
					if(position<18)
						ticketTv.setPadding(7, 0, 0, 0);
				}
				if (position > 18) {
					ticketTv.setPadding(7, 7, 0, 0);
				}
			}
			return ticketTv;
		}
	}

	// Game clock: calls out a new number every 4 seconds and gives the bots a chance to claim in between.
	public class MyCount extends CountDownTimer {

		/**
		 * Timer label looked up in the constructor.
		 */
		TextView timeDisplay;
		/**
		 * Split of mTotalSeconds for the mm:ss label.
		 */
		int minutes = 0, seconds = 0;
		String displayMinutes, displaySeconds;

		/**
		 * The timer label is found at construction, so the counter must be created after
		 * setContentView.
		 */
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			timeDisplay = (TextView) findViewById(R.id.timer);
		}

		@Override
		public void onFinish() {
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Ticks while a claim overlay is up do nothing, so no ball is drawn and the clock
			// label freezes.
			if(Global.GameState==0) {
				// With savedSeconds 30, the first tick after a restart sees about 1,079,999 ms
				// left: 1080 - 1079 + 30 = 31.
				mTotalSeconds = (int) (1080 - (millisUntilFinished / 1000) + Global.savedSeconds);
				// 125 seconds gives 2 minutes and 5 seconds, shown as "02:05".
				minutes = mTotalSeconds / 60;
				if (mTotalSeconds > 59) {
					seconds = mTotalSeconds - (minutes * 60);
				} else {
					seconds = mTotalSeconds;
				}
				if (seconds < 10) {
					displaySeconds = "0" + seconds;
				} else {
					displaySeconds = seconds + "";
				}
				if (minutes < 10) {
					displayMinutes = "0" + minutes;
				} else {
					displayMinutes = minutes + "";
				}
				timeDisplay.setText(displayMinutes + ":" + displaySeconds);
				timeDisplay.setTypeface(ticketStyle);
				// A ball is drawn on seconds with remainder 3 mod 4 (3, 7, 11, ...) until all 90
				// are out.
				if ((mTotalSeconds % 4) == 3 && mNumberCount < TOTAL_NUMBERS) {

					ballAnimation.setVisibility(View.VISIBLE);
					// numbersToBeCalled holds the draw order; mNumberCount indexes this ball.
					numberCalled = Global.numbersToBeCalled.get(mNumberCount);
					Global.calledOutNumbers.add(numberCalled);
					// Must run before mNumberCount is increased.
					displayCalledNumber();

					// numberSounds is 0-based, so number 90 plays the last entry.
					playAudioSingle(numberSounds[numberCalled - 1]);

					// Bot tickets are updated first, then the human ticket, and autoHumanMark may
					// start a claim.
					Global.autoMarkNumbers(numberCalled);
					autoHumanMark();
					mNumberCount += 1;
					// A hit resets the count to 0 and this makes it 1, so four following misses
					// bring it to 5; from the start of the game it takes five misses.
					redAvatarCount += 1;
					if (redAvatarCount == 5) {
						redAvatar.setVisibility(View.VISIBLE);
						whiteAvatar.setVisibility(View.INVISIBLE);
					}
					if (botCallingCheckCounter > 0) {
						botCallingCheckCounter = botCallingCheckCounter - 1;
					}
					// Random chat when the scheduled ball number is reached.
					if (eventsDisplayInterval == mNumberCount) {
						updateChatWindow(-1);
					}
					ballAnimation.setText(Integer.toString(numberCalled));
					ballAnimation.setTypeface(ticketStyle);
					ballAnimation.setAnimation(AnimationUtils.loadAnimation(Demo.this, R.anim.zoom_exit));
					// The ninetieth ball stops the clock at once.
					if (mNumberCount == TOTAL_NUMBERS) {

						counter.cancel();
						Global.isGameOver = true;

						// Mark the game over once the last ball animation has played
						Message msg = new Message();
						msg.what = GAME_GONE;
						callingFormatsHandler.sendMessageDelayed(msg, GAME_GONE_TIME);
					}

				}

				// Set on every normal tick; the GameState test below is what stops further checks
				// once one bot's claim starts.
				isBotCalled = true;

				// Bots claim on seconds with remainder 1 mod 4 (5, 9, 13, ...), two seconds after
				// each ball, with second 1 excluded. Format four is tried first, then two, three
				// and one, each only while no earlier claim has started a check.
				if (mTotalSeconds > 1 && (mTotalSeconds % 4) == 1 && mNumberCount < TOTAL_NUMBERS) {

					if (isBotCalled && Global.GameState == 0)
						computerCallout(Global.formatFour);
					if (isBotCalled && Global.GameState == 0)
						computerCallout(Global.formatTwo);
					if (isBotCalled && Global.GameState == 0)
						computerCallout(Global.formatThree);
					if (isBotCalled && Global.GameState == 0)
						computerCallout(Global.formatOne);

				}
			}
		}

	}

}
