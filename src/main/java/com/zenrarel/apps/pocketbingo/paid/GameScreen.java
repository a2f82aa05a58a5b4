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
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;

/**
 * Activity for the game screen. It holds three tickets, each with four format buttons and its own
 * call button, plus the win statistics and achievement flags.
 */
public class GameScreen extends Activity {

    /**
     * Static, so every GameScreen instance shares this one view. Assigning it from any instance
     * replaces it for all of them.
     */
    static View adBannerView;

    public AudioPlayer audioPlayer;

    Context mContext;

    /* TextViews*/
    TextView ballCount;
    TextView oneDollarTv, twoDollarTv, verifyRowOne, verifyRowTwo, invalidPlayer, jackpotValueTv;
    TextView calledNumberOne, calledNumberTwo, calledNumberThree, calledNumberFour, calledNumberFive;
    TextView ruleOneAmountTv, ruleTwoAmountTv, ruleThreeAmountTv, ruleFourAmountTv,
            ruleOneTv, ruleTwoTv, ruleThreeTv, ruleFourTv;

    /* Buttons*/
    Button disabledCallButton, disabledCallButtonOne, disabledCallButtonThree;
    Button callButtonOne, callButtonTwo, callButtonThree;
    Button formatOneButton, formatTwoButton, formatThreeButton, formatFourButton;
    Button formatOneButtonSecondTicket, formatTwoButtonSecondTicket, formatThreeButtonSecondTicket, formatFourButtonSecondTicket;
    Button formatOneButtonThirdTicket, formatTwoButtonThirdTicket, formatThreeButtonThirdTicket, formatFourButtonThirdTicket;
    Button showBoardButton, soundButton, pauseButton;
    Button ballAnimation;


    /* Images*/
    ImageView redBulletOne, redBulletTwo, redBulletThree, redBulletFour, redBulletFive, redBulletSix, redBulletSeven, redBulletEight, redBulletNine, redBulletZero;
    ImageView redBulletTen;
    ImageView greenBulletOne, greenBulletTwo, greenBulletThree, greenBulletFour, greenBulletFive, greenBulletSix, greenBulletSeven, greenBulletEight, greenBulletNine, greenBulletZero;
    ImageView greenBulletTen;
    ImageView blueBulletOne, blueBulletTwo, blueBulletThree, blueBulletFour, blueBulletFive, blueBulletSix, blueBulletSeven, blueBulletEight, blueBulletNine, blueBulletZero;
    ImageView blueBulletTen;
    ImageView yellowBulletOne, yellowBulletTwo, yellowBulletThree, yellowBulletFour, yellowBulletFive, yellowBulletSix, yellowBulletSeven, yellowBulletEight, yellowBulletNine, yellowBulletZero;
    ImageView yellowBulletTen;
    ImageView signalOne, signalTwo, signalThree, signalFour, signalFive, signalSix, signalSeven, signalEight, signalNine, signalZero;
    ImageView signalTen;

    ImageView disqualifiedStampOne, disqualifiedStampTwo, disqualifiedStampThree;
    ImageView computerThree, computerFour, computerFive, computerSix, computerSeven, computerEight, computerNine, computerTen;
    ImageView redAvatar, whiteAvatar;

    /* Views to make button text non responsive*/
    View callingBackgroundOne, callingBackgroundTwo, callingBackgroundThree;

    /* Editext*/
    EditText gameHistory;


    MyCount counter;

    /* Layouts */
    LinearLayout linearLayout, linearLayout_lower, linearLayout_third;
    LinearLayout linearLayout1, linearLayout_lower1, linearLayout_third1;

    /* Preferences and their editors */
    private SharedPreferences settings;
    SharedPreferences.Editor editor;

    /* Times specific to TypeFace */
    Typeface timeStyle;

    /* Ticket Styles */
    Typeface ticketStyle;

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
    private float currentGameWinnings;

    int position_value, changing_position_value, prevPosition;
    int touchpoint;


    /**
     * An index into this array picks the layout, with 0 verify, 1 bingo, 2 jackpot and 3
     * disqualified. Reordering the entries changes which layout each index shows.
     */
    int[] layoutarray = {R.layout.verifylayout, R.layout.bingolayout, R.layout.jackpotlayout, R.layout.disqualifiedlayout};


    /**
     * A blank final, so every constructor has to assign it exactly once or the class will not
     * compile. The same applies to every final field below that has no initializer.
     */
    private final int TOTAL_NUMBERS;
    private int mNumberCount;
    private int mTotalSeconds;

    /* Defining and creating tickets */
    private int CHOOSEN_TICKET;
    private int CHOOSEN_TICKET_TWO;
    private int CHOOSEN_TICKET_THREE;
    private int[][] mChoosenTicketOne;
    private int[][] mChoosenTicketTwo;
    private int[][] mChoosenTicketThree;
    private int[][] mChoosenTicket;
    private int[][] mChangingChoosenTicketOne;
    private int[][] mChangingChoosenTicketTwo;
    private int[][] mChangingChoosenTicketThree;
    private int[][] mChangingChoosenTicket;

    /* IDs of the daubed cells of each ticket */
    ArrayList<Integer> DaubedViewIDs1 = new ArrayList<>();
    ArrayList<Integer> DaubedViewIDs2 = new ArrayList<>();
    ArrayList<Integer> DaubedViewIDs3 = new ArrayList<>();
    ArrayList<Integer> textIDs = new ArrayList<>();
    ArrayList<Integer> imageIDs = new ArrayList<>();

    /* mRules Parameters */

    private final int NUMBER_OF_RULES;
    private int mFormatNumberOne;
    private int mFormatNumberTwo;
    private int mFormatNumberThree;
    private int mFormatNumberFour;

    private boolean isCalledOne;
    private boolean isCalledTwo;
    private boolean isCalledThree;

    private int calledTicket;

    private boolean mFullHouseDone;
    private boolean mTopLineDone;
    private boolean mMiddleLineDone;
    private boolean mBottomLineDone;
    private boolean mAnyLineDone;
    private boolean mAnyTwoLinesDone;
    private boolean mCornersDone;
    private boolean mBullsEyeDone;
    private boolean mEarlyFiveDone;


    private final int COMMON_PRE_ANIMATION;
    private final int COMMON_ANIMATION_STOP;
    private final int FORMATS_GONE_SMALLBTN;
    private final int FORMATS_GONE;
    private final int FORMATS_COMING;
    private final int DISQUALIFIED_GONE;
    private final int JACKPOT_GONE;
    private final int PAYOUT_GONE;
    private final int GAME_GONE;

    private final int PLAY_BOT_DISQUALIFIED;


    private final int PLAY_BOT_DISQUALIFIED_TIME;
    private final int FORMATS_GONE_TIME;
    private final int DISQUALIFIED_GONE_TIME;
    private final int PAYOUT_GONE_TIME;
    private final int JACKPOT_GONE_TIME;
    private final int GAME_GONE_TIME;

    private final int BOTCALLED_GONE;
    private final int BOTCALLED_GONE_TIME;

    private int eventsDisplayInterval;

    private String whoCalled;

    /**
     * No array is created here, so each of these stays null until it is allocated. Indexing one
     * earlier throws a NullPointerException.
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

    /**
     * Like the arrays above, each of these is null until it is allocated.
     */
    private boolean[] isFullHouseOneLeft;
    private boolean[] isTopLineOneLeft;
    private boolean[] isMiddleLineOneLeft;
    private boolean[] isBottomLineOneLeft;
    private boolean[] isCornersOneLeft;
    private boolean[] isBullsEyeOneLeft;
    private boolean[] isEarlyFiveOneLeft;
    private boolean[] isAnyLineOneLeft;
    private boolean[] isAnyTwoLinesOneLeft;

    /**
     * Null until it is assigned, unlike the daubed ID lists, which start empty.
     */
    private ArrayList<String> formatsCompleted;
    private String nearingFormat;

    private boolean isanimationGoing;
    private boolean isBotCalled;


    /**
     * Only the reference is final. Its elements can still be changed, and the constructor has to
     * assign the array.
     */
    private final int[] numberSounds;

    private int player;

    private int numberCalled;

    View layout, layout1;

    LinearLayout layout_ad;

    private int scrollAmount;

    private Handler callingFormatsHandler;


    ImageView disabledTicket;
    private ScrollView mTicketScroller;

    private int[] botNamesSounds;
    private int botCallingCheckCounter;

    private int mWidth;
    private int mHeight;

    private boolean isSoundDisabled_;

    private boolean disableBackButton;


    /* Bot Achievement related objects*/
    private int disQualifiedBotNumber;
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
     * Null until it is assigned, like the other list fields in this group.
     */
    private ArrayList<Integer> disqualifiedBotsList;
    private int redAvatarCount;
    private ArrayList<String> firstBotNearingFormats;
    private ArrayList<String> secondBotNearingFormats;
    private ArrayList<String> thirdBotNearingFormats;
    private ArrayList<String> fourthBotNearingFormats;
    private ArrayList<String> fifthBotNearingFormats;
    private ArrayList<String> sixthBotNearingFormats;
    private ArrayList<String> seventhBotNearingFormats;
    private ArrayList<String> eighthBotNearingFormats;
    private ArrayList<String> ninethBotNearingFormats;
    private ArrayList<String> tenthBotNearingFormats;

    private ArrayList<String> humanNearingFormats;
    private int numberOfFullHouseDone;



    /**
     * Null until it is assigned, so reading it before then throws.
     */
    private ArrayList<Integer> gNumbersToBeCalled;

    /* Defining achievements number for further usage*/
    private final int FullHouseBronze;
    private final int FullHouseSilver;
    private final int FullHouseGold;
    private final int jackpotBronze;
    private final int jackpotSilver;
    private final int jackpotGold;

    private final int topLineAc;
    private final int middleLineAc;
    private final int bottomLineAc;
    private final int cornersAc;
    private final int bullsEyeAc;
    private final int earlyFiveAc;

    private String unlockedAchievement;

    /* Bot chat messages */
    private final String[] chatMessageStarting;

    private final String[] chatMessageGot;

    private final String[] chatMessageNotGot;

    /* Touch listeners of the three ticket grids */
    private View.OnTouchListener grid1listener;
    private View.OnTouchListener grid2listener;
    private View.OnTouchListener grid3listener;

    private ImageView standardImage;
    private ImageView goldImage;
    private ImageView platinumImage;
}
