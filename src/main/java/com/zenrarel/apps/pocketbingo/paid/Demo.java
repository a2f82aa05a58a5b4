package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;

/**
 * The system creates an Activity through its no-argument constructor, so that constructor must
 * assign every blank final field declared below.
 */
public class Demo extends Activity{

	//Ad
	static View adBannerView;

	public AudioPlayer audioPlayer;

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
	 * These lists start empty rather than null, so items can be added to them before any setup
	 * runs.
	 */
	ArrayList<Integer> textIDs = new ArrayList<Integer>();
	ArrayList<Integer> imageIDs = new ArrayList<Integer>();

	//Array Holding the different dialogue box's layouts.
	int[] layoutarray = new int[]{R.layout.verifylayout,R.layout.bingolayout ,R.layout.jackpotlayout,R.layout.disqualifiedlayout};

	Typeface ticketStyle;

	Typeface timeStyle;

	/**
	 * Setting these to null only repeats Java's default. These views stay null until something
	 * assigns them, so any read before that needs a null check.
	 */
	TextView calledNumberOne = null;
	TextView calledNumberTwo = null;
	TextView calledNumberThree = null;
	TextView calledNumberFour= null;
	TextView calledNumberFive = null;

	//Constant that holds the number of numbers in the game
	private final int TOTAL_NUMBERS;

	private int mTotalSeconds;

	private int mNumberCount;

	/**
	 * Each ticket grid is a two-dimensional int array and stays null until it is allocated.
	 * Indexing it earlier throws a NullPointerException.
	 */
	private int mChoosenTicketOne[][];
	private int mChoosenTicketTwo[][];

	private int mChoosenTicket[][];

	private int mChangingChoosenTicketOne[][];
	private int mChangingChoosenTicketTwo[][];

	private int mChangingChoosenTicket[][];

	//Constant that holds the number of rules in the game
	private final int NUMBER_OF_RULES;

	private int mFormatNumberOne;

	private int mFormatNumberTwo;

	private int mFormatNumberThree;

	private int mFormatNumberFour;

	private int calledTicket;

	/**
	 * Despite the upper-case names, this field and CHOOSEN_TICKET are not final and can change
	 * while the game runs.
	 */
	private int CHOOSEN_TICKET_TWO;

	private int CHOOSEN_TICKET;

	/**
	 * Like every primitive field here, these flags start false and the counters start at zero
	 * until they are assigned.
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
	 * This field, and the other final codes and delays that follow, has no initializer. Each one
	 * must be assigned exactly once on every constructor path, or the class will not compile.
	 */
	private final int SHUT_NUMBER_ANIMATION;

	private final int COMMON_PRE_ANIMATION;

	private final int COMMON_ANIMATION_STOP;

	private final int FORMATS_GONE;

	private final int DISQUALIFIED_GONE;

	private final int JACKPOT_GONE;

	private final int PAYOUT_GONE;

	private final int GAME_GONE;

	private final int PLAY_BOT_DISQUALIFIED_TIME;

	private final int PLAY_BOT_DISQUALIFIED;

	private final int FORMATS_GONE_TIME;

	private final int DISQUALIFIED_GONE_TIME;

	private final int PAYOUT_GONE_TIME;

	private final int JACKPOT_GONE_TIME;

	private final int GAME_GONE_TIME;

	private final int BOTCALLED_GONE_TIME;

	private final int BOTCALLED_GONE;

	private String whoCalled;

	/**
	 * Being final fixes only the array reference. The elements inside the array can still be
	 * replaced.
	 */
	private final String[] botMessages;

	/**
	 * These arrays start null. Their length is set by whatever allocates them, not by these
	 * declarations.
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

	private ArrayList<String> formatsCompleted;

	private String nearingFormat;

	/**
	 * Changes made through this editor are written to the stored preferences only after commit()
	 * or apply() is called.
	 */
	SharedPreferences.Editor editor;

	private SharedPreferences settings;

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

	private boolean isanimationGoing;

	LinearLayout layout_ad;

	TextView verifyRowOne;

	TextView verifyRowTwo;

	TextView ballCount;

	Context mContext;

	View layout;

	View layout1;

	private int numberCalled;

	private boolean isCalledOne;

	private boolean isCalledTwo;

	private float currentWidth;

	private int mHeight;

	private int mWidth;

	private boolean isBotCalled;

	private int playerChangeCount;

	private int eventsDisplayInterval;

	Button disabledCallButton;

	Button disabledCallButtonOne;

	private int botCallingCheckCounter;

	MyCount counter;

	Button showBoardButton;

	Button soundButton,pauseButton;

	Button callButtonOne;

	Button callButtonTwo;


	Button ballAnimation;


	Button formatOneButton;

	Button formatTwoButton;
	Button formatThreeButton;
	Button formatFourButton;

	Button formatOneButtonSecondTicket;
	Button formatTwoButtonSecondTicket;
	Button formatThreeButtonSecondTicket;
	Button formatFourButtonSecondTicket;

	TextView ruleOneAmountTv,ruleTwoAmountTv,ruleThreeAmountTv,ruleFourAmountTv;

	TextView jackpotValueTv;

	TextView ruleOneTv,ruleTwoTv,ruleThreeTv,ruleFourTv;

	TextView oneDollarTv;

	TextView twoDollarTv;

	EditText gameHistory;

	TextView invalidPlayer;

	View callingBackgroundOne;
	View callingBackgroundTwo;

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


	LinearLayout linearLayout;

	LinearLayout linearLayout1;

	LinearLayout linearLayout_lower;

	LinearLayout linearLayout_lower1;

	ImageView redAvatar;
	ImageView whiteAvatar;

	/**
	 * As with botMessages, final here fixes only the references of this array and the two sound
	 * arrays below, not their contents.
	 */
	private final String[] allFormats;

	private final int[] numberSounds;

	private final int[] botNamesSounds;

	private boolean isSoundDisabled_;

	private ImageView standardImage;

	private ImageView goldImage;

	private ImageView platinumImage;

	private boolean disableBackButton;

	private int redAvatarCount;

	private Handler callingFormatsHandler;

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

	ImageView disqualifiedStampOne;

	ImageView disqualifiedStampTwo;

	ImageView disabledTicket;

	ImageView computerThree,computerFour,computerFive,computerSix,computerSeven,
	computerEight,computerNine,computerTen;

	private View.OnTouchListener grid1listener;

	private View.OnTouchListener grid2listener;

}
