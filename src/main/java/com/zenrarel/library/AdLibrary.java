/*
 * Builds banner and full-screen ads for an Android activity from one of several ad networks,
 * picked by a provider name. Every setting lives in static fields. setAdDefaultValues copies them
 * from the caller's map, loadConfigParams then overwrites them from the JSON string kept in
 * response, and getAd or getInterstitialAds reads them to build views. Since the state is shared,
 * each public call reloads defaults and config before use, and a later call overwrites what an
 * earlier one set. Full-screen ads walk an ordered list of providers, dropping each one whose load
 * fails and trying the next.
 */
package com.zenrarel.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;
import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlTargeting;
import com.adwhirl.adapters.AdWhirlAdapter;
import com.alrovik.AlroVikNotifier;
import com.alrovik.AlroVikResult;
import com.alrovik.AlroVikView;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.greystripe.android.sdk.BannerView;
import com.greystripe.android.sdk.GSSDK;
import com.inmobi.androidsdk.impl.InMobiAdView;
import com.mdotm.android.ads.MdotMManager;
import com.mdotm.android.ads.MdotMView;
import com.millennialmedia.android.MMAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.zestadz.android.ZestADZAdView;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used without instances and holds one set of ad settings
 * shared by all callers.
 */
public class AdLibrary 
{	
	
	/*
	 * Ads are set up from the default params passed to getAd / getInterstitialAds.
	 * Unless ADLIB_PARAM_CONFIG_OVERIDE_ENABLED is true, the params found in the
	 * JSON config string then replace the defaults. If the config cannot be loaded,
	 * the default params are applied again.
	 */
	
	public static final String ADLIB_PARAM_ENABLE_FLURRY_EVENTS = "ENABLE_FLURRY_EVENTS"; //Optional

	/**
	 * Banner height in dp, turned into pixels in getAd; it stays 52 unless the defaults map or the
	 * config's ad_height replaces it.
	 */
	private static final int AD_DEFAULT_VALUE_AD_HEIGHT = 52;
	/**
	 * AdSense client id; no default param sets it, so only the config's client_id key in the
	 * adsense object replaces this value.
	 */
	private static final String ADSENSE_DEFAULT_VALUE_CLIENTID = "YOUR_ADSENSE_CLIENT_ID";
	private static final String ADSENSE_DEFAULT_VALUE_COMPANYNAME = "Brightfield Media Co";
	private static final String ADSENSE_DEFAULT_VALUE_KEYWORDS = "android+game+application+play+free+win";
	/**
	 * Refresh interval in seconds, used directly by some views and multiplied by 1000 for the
	 * millisecond timers in getAd.
	 */
	private static final int AD_DEFAULT_VALUE_REFRESH_INTERVAL = 30;
	/**
	 * Expand-direction values; NONE, compared ignoring case, makes getAd skip setExpandDirection,
	 * and any other value goes to AdSenseSpec.ExpandDirection.valueOf.
	 */
	public static final String ADSENSE_DIR_NONE = "NONE";
	public static final String ADSENSE_DIR_TOP = "TOP";
	public static final String ADSENSE_DIR_BOTTOM = "BOTTOM";
	
	/**
	 * Keys read from the JSON config by loadConfigParams; ext_ads_config names the root object
	 * that holds the provider name and the shared ad settings.
	 */
	public static String ADLIB_CFG_PARAM_EXT_ADS_CONFIG = "ext_ads_config";
	public static String ADLIB_CFG_PARAM_AD_ENABLED = "ad_enabled";
	public static String ADLIB_CFG_PARAM_PROVIDER = "provider";
	public static String ADLIB_CFG_PARAM_AD_TESTMODE = "ad_testmode";
	public static String ADLIB_CFG_PARAM_AD_BGCOLOR = "ad_bgcolor";
	public static String ADLIB_CFG_PARAM_AD_HEIGHT = "ad_height";
	public static String ADLIB_CFG_PARAM_AD_REFRESH_INTERVAL = "ad_refresh_interval";
	/**
	 * Provider names matched against adProvider. In getAd the admob, adwhirl and adsense checks
	 * are case-sensitive and the rest ignore case, and a name that matches none falls to the
	 * Mobclix branch.
	 */
	public static String ADLIB_CFG_PROVIDER_ADMOB = "admob";
	public static String ADLIB_CFG_PROVIDER_ADWHIRL = "adwhirl";
	public static String ADLIB_CFG_PROVIDER_MOBCLIX = "mobclix";
	public static String ADLIB_CFG_PROVIDER_MDOTM = "mdotm";
	public static String ADLIB_CFG_PROVIDER_GREYSTRIPE = "greystripe";
	public static String ADLIB_CFG_PROVIDER_ALROVIK = "alrovik";
	public static String ADLIB_CFG_PROVIDER_GOOGLE_ADSENSE = "adsense";
	public static String ADLIB_CFG_PROVODER_MILL_MEDIA = "mmedia";
	public static String ADLIB_CFG_PROVIDER_INMOBI = "inmobi";
	public static String ADLIB_CFG_PROVIDER_ZESTADZ = "zestadz";
	
	/**
	 * Keys inside a provider's own object in the config; that object sits under ext_ads_config
	 * with the provider name as its key.
	 */
	public static String ADLIB_CFG_PARAM_KEY = "key";     
	public static String ADLIB_CFG_PARAM_ID = "id";
	public static String ADLIB_CFG_PARAM_CLIENTID = "client_id";
	public static String ADLIB_CFG_PARAM_CHANNELID = "channel_id";
	public static String ADLIB_CFG_PARAM_COMPANYNAME = "company_name";
	public static String ADLIB_CFG_PARAM_APPNAME = "app_name";
	public static String ADLIB_CFG_PARAM_APP_KEYWORDS = "keywords";
	public static String ADLIB_CFG_PARAM_AD_TYPE = "ad_type";
	public static String ADLIB_CFG_PARAM_AD_EXP_DIRECTION = "exp_direction";
	public static String ADLIB_CFG_PARAM_ADSENSE_CUSTOM_TIMER = "custom_refresh_timer";
	
	/**
	 * Keys inside the mmedia provider object; the keywords value is also copied into
	 * mmedia_targetmap.
	 */
	public static String ADLIB_CFG_PARAM_MMEDIA_AD_TYPE = "mmadtype";
	public static String ADLIB_CFG_PARAM_MMEDIA_ACCELARATOR = "maccelarator";
	public static String ADLIB_CFG_PARAM_MMEDIA_KEYWORDS = "mkeywords";
	public static String ADLIB_CFG_PARAM_MMEDIA_APP_ID = "mappid";
	public static String ADLIB_CFG_PARAM_MMEDIA_MAP = "mTargetingVariables";
	
	public static String ADLIB_CFG_PARAM_PID = "pid";  //param for quattro wireless provider
	public static String ADLIB_CFG_PARAM_SID = "sid";  //param for quattro wireless provider

	/**
	 * Id keys for four providers; loadConfigParams reads them without a try block, so a missing
	 * one makes the whole config load fail.
	 */
	public static String ADLIB_CFG_MDOTM_KEY = "aid";	//param for mDotM
	public static String ADLIB_CFG_GREYSTRIPE_KEY = "greyid";	//param for Greystripe
	public static String ADLIB_CFG_ALROVIK_KEY = "adyipid";	//param for Alrovik
	public static String ADLIB_CFG_INMOBI_KEY = "inmobiid";	//param for Inmobi
	
	/**
	 * Keys inside the int_ads_adscreen object of the config, read by both getOtherApps and
	 * loadConfigParams.
	 */
	public static String ADLIB_CFG_OAPPS_ONOFF = "otherAppsOn"; //Other Apps OnOff Param
	public static String ADLIB_CFG_OAPPS_FREQ = "otherapps_frequency";  //Other Apps Frequency Param
	public static String ADLIB_CFG_OAPPS_URL = "otherapps_url"; //Other Apps WebService URL
	public static String ADLIB_CFG_OAPPS_FREQ_ON = "otherapps_freq_onoff";
	public static String ADLIB_CFG_OAPPS_FREQ_SET = "otherapps_freq_set";
	
	/**
	 * Keys of the caller's default-params map. setAdDefaultValues reads only those present, so an
	 * absent key leaves the field as it was.
	 */
	public static String ADLIB_PARAM_MDOTM_APP_ID = "mdotm_app_id";
	public static String ADLIB_PARAM_GREYSTRIPE_APP_ID = "greystripe_app_id";
	public static String ADLIB_PARAM_ALROVIK_APP_ID = "alrovik_app_id";
	public static String ADLIB_PARAM_INMOBI_APP_ID = "inmobi_app_id";
	public static String ADLIB_PARAM_PROVIDER_DEFAULT = "provider_default";
	public static String ADLIB_PARAM_ADWHIRL_KEY_DEFAULT = "adWhirlKey_default";
	public static String ADLIB_PARAM_QW_SITEID_DEFAULT = "quattroSiteId_default"; 
	public static String ADLIB_PARAM_QW_PUBID_DEFAULT = "quattroPubId_default";
	public static String ADLIB_PARAM_ADSENSE_CHANNELID_DEFAULT = "adsense_channel_id_default";
	
	public static String ADLIB_PARAM_ADSENSE_APPNAME_DEFAULT = "adsense_app_name_default";
	public static String ADLIB_PARAM_ADSENSE_APP_KEYWORDS_DEFAULT = "adsense_app_keywords_default";
	public static String ADLIB_PARAM_ADSENSE_ADTYPE_DEFAULT = "adsense_ad_type_default";
	public static String ADLIB_PARAM_ADSENSE_EXP_DIRECTION_DEFAULT = "adsense_exp_direction_default"; 
	public static String ADLIB_PARAM_ADSENSE_CUSTOM_REFRESH_TIMER_DEFAULT = "ad_sense_custom_timer_default";
	
	/**
	 * The values under these keys are cast directly: ad_enabled and test mode to Boolean, height,
	 * refresh interval and background colour to Integer.
	 */
	public static String ADLIB_PARAM_AD_ENABLED_DEFAULT = "ad_enabled_default"; 
	public static String ADLIB_PARAM_AD_TESTMODE_DEFAULT = "ad_testMode_default"; 
	public static String ADLIB_PARAM_AD_HEIGHT_DEFAULT = "ad_height_default";
	public static String ADLIB_PARAM_AD_REFRESHINTERVAL_DEFAULT = "ad_refreshinterval_default";
	public static String ADLIB_PARAM_AD_BGCOLOR_DEFAULT = "ad_BG_default";

	/**
	 * Millennial Media default keys; the target map entry must be a Hashtable of strings because
	 * it is cast and stored by reference.
	 */
	public static String ADLIB_PARAM_AD_MMEDIA_AD_TYPE = "mmedia_ad_type";
	public static String ADLIB_PARAM_AD_MMEDIA_AD_KEYWORDS = "mmedia_ad_keywords";
	public static String ADLIB_PARAM_AD_MMEDIA_AD_APPID = "mmedia_app_id";
	public static String ADLIB_PARAM_AD_MMEDIA_AD_ACCELARATOR = "mmedia_accelarator";
	public static String ADLIB_PARAM_AD_MMEDIA_TARGET_MAP = "mmedia_map";
	
	
	/**
	 * Other-apps default keys; setDefaultOtherAppsValues reads the on/off, frequency and URL
	 * entries with no presence check, and getAd and getOtherApps append the appid, version,
	 * platform and uuid entries to the URL.
	 */
	public static String ADLIB_PARAM_OAPPS_ONOFF_DEFAULT = "otherapps_on_off_default";  // Other Apps OnOff Param		
	public static String ADLIB_PARAM_OAPPS_FREQ_DEFAULT = "otherapps_freq_defalut";  //Other Apps Frequency Param
	public static String ADLIB_PARAM_OAPPS_URL_DEFAULT = "otherapps_url_default"; //Other Apps WebService URL
	public static String ADLIB_PARAM_OAPPS_FREQ_ON = "otherapps_freq_onoff";
	public static String ADLIB_PARAM_OAPPS_FREQ_SET = "otherapps_freq_set";
	public static String ADLIB_PARAM_OAPPS_APPID_DEFAULT = "otherapps_appid";
	public static String ADLIB_PARAM_OAPPS_VERSION_DEFAULT = "otherapps_version";
	public static String ADLIB_PARAM_OAPPS_PLATFROM_DEFAULT = "otherapps_platform";
	public static String ADLIB_PARAM_OAPPS_UUID_DEFAULT = "otherapps_uuid";
	/**
	 * When the map holds true under this key, getAd and getInterstitialAds skip loadConfigParams
	 * and use only the defaults.
	 */
	public static String ADLIB_PARAM_CONFIG_OVERIDE_ENABLED = "overide_config_use_code"; //Optional - Default = false
	
	//Other Apps GLOBAL Variables
	static public boolean otherAppsOn = false;
	/**
	 * How often other apps are shown; 5 until getOtherApps or loadConfigParams assigns the default
	 * or config value.
	 */
	static public int otherAppsFreq = 5;
	
	static public String otherAppsURL = "http://ads.brightfield.example/htmlAd";
	/**
	 * JSON config text stored by each public entry point before loadConfigParams parses it; an
	 * empty string skips the config entirely.
	 */
	private static String response;
	static public boolean otherAppsFreqOn = false;
	static public boolean otherAppsFreqSet =false;
	/**
	 * getOtherApps assigns this from the map without a presence check, so a missing key there sets
	 * it to null.
	 */
	static public Boolean ENABLE_FLURRY_EVENTS = true;
	// AdLibrary Internal Variables
	private static boolean adsEnabled = true;
	/**
	 * Chooses the branch in getAd and which provider keys setAdDefaultValues and loadConfigParams
	 * read.
	 */
	private static String adProvider = ADLIB_CFG_PROVIDER_ADMOB;
	private static int adHeight = AD_DEFAULT_VALUE_AD_HEIGHT;
	public static boolean ad_testmode = false;
	public static int refreshInterval = AD_DEFAULT_VALUE_REFRESH_INTERVAL;
	/**
	 * Replaced on every getAd call and returned to the caller, also from the exception path.
	 */
	public static LinearLayout adHolder; 
	public static AdWhirlLayout adWhirlView;

	//AdSense Variables
	protected static String adsense_client_id = ADSENSE_DEFAULT_VALUE_CLIENTID;
	protected static String adsense_company_name = ADSENSE_DEFAULT_VALUE_COMPANYNAME;
	public static String adsense_keywords = ADSENSE_DEFAULT_VALUE_KEYWORDS;
	public static AdSenseSpec.AdType adsense_ad_type = AdSenseSpec.AdType.TEXT_IMAGE;
	public static String adsense_exp_direction = ADSENSE_DIR_NONE;
	public static String adsense_channel_id;
	public static String adsense_app_name;
	/**
	 * Static so the refresh runnable reads them when it runs; a later getAd call replaces them, so
	 * a timer from an earlier call then refreshes the newer view and spec.
	 */
	static GoogleAdView googleAdView;
	static AdSenseSpec adSenseSpec;
	private static ViewGroup.LayoutParams adSenseParams;
	
	/**
	 * True makes getAd refresh AdSense with its own Timer and Handler instead of
	 * setAutoRefreshSeconds.
	 */
	private static boolean b_adsense_custom_timer_enabled = false;
	
	//MillenialMedia variables
	static String mmedia_appid;
	static MMAdView mmediaadview ;
	private static String mmedia_keywords;
	private static String mmedia_ad_type;
	private static boolean mmedia_accelarator;
	
	/**
	 * Background colour as an ARGB int; 0 is Color.TRANSPARENT.
	 */
	private static int adBG = 0;
	/**
	 * Targeting map passed to the MMAdView constructor; it may be the caller's own Hashtable,
	 * since the defaults are stored by reference.
	 */
	private static Hashtable<String, String> mmedia_targetmap = new Hashtable<String, String>();
	//Provider keys
	private static String quattroSiteId; 
	private static String quattroPubId;
	private static String adwhirl_key;
	private static String mdotm_key;
	private static String greystripe_key;
	private static String alrovik_key;
	private static String inmobi_key;

	/**
	 * Keys of the interstitial_ads config section and of the defaults map; the param and config
	 * backfill-order keys hold the same text.
	 */
	static public String ADLIB_CFG_FULL_SCREEN_SECTION = "interstitial_ads";
	static public String ADLIB_CFG_SCREEN_CONFIG_KEY_MODE = "full_screen_enabled";
	public static String ADLIB_PARAM_FULL_SCREEN_BACKFILL_ORDER_KEY = "full_screen_order";
	static public String ADLIB_CFG_FULL_SCREEN_ORDER_KEY = "full_screen_order";
	static public String ADLIB_PARAM_FULL_SCREEN_ENABLED = "full_screen_enabled";
	/**
	 * Provider now being tried for a full-screen ad; failure callbacks remove this value from the
	 * stack, read at the time the callback runs.
	 */
	static public String fullScreenAdProvider = "";
	static public boolean isFullScreenModeOn = false;
	/**
	 * Provider names in try order; the empty default gives an empty stack, so no full-screen ad is
	 * requested.
	 */
	public static String[] fullScreenBackFillOrder = {};
	/**
	 * Rebuilt by getInterstitialAds; it is read with firstElement and shrunk with remove, so it
	 * acts as a queue in array order.
	 */
	public static Stack<String> stack;
	static public int position = 0;

	/**
	 * Config section and defaults key for adKeywords; the ad_keywords section is required for
	 * loadConfigParams to succeed.
	 */
	static public String ADLIB_CFG_AD_KEYWORDS_SECTION = "ad_keywords";
	static public String ADLIB_CFG_AD_KEYWORDS = "keywords";
	static public String ADLIB_PARAM_KEYWORDS = "ad_keywords";
	public static String adKeywords = "";

	
	/**
	 * Builds the banner holder in this order: app defaults, then the JSON config (unless
	 * overridden), then the default values again if the config fails. On any exception the caller
	 * still gets a view, though it may be an empty one. The other-apps query string is appended to
	 * the URL of the defaults, or of a loaded config that supplies otherapps_url, and a key missing
	 * from the params is appended as the text "null".
	 */
	static public View getAd(Activity mContext_, HashMap<String,Object> configDefaultParams,String response_)
	{
		try
		{
			// Stored before loadConfigParams, which parses the static field and not a parameter.
			response = response_;
			Log.d("AdLibrary","getAd() - Trying to Fetch Ad");
			// Defaults go first so the config can overlay them and a failed load can fall back to
			// them.
			setAdDefaultValues(configDefaultParams);
			// The query string below is appended to the bare URL, not to the one from a previous call.
			if (configDefaultParams.containsKey(ADLIB_PARAM_OAPPS_URL_DEFAULT))
				otherAppsURL = (String) configDefaultParams.get(ADLIB_PARAM_OAPPS_URL_DEFAULT);
			// A value under the override key that is not a Boolean throws ClassCastException, and
			// the outer catch returns an empty holder.
			boolean bOverideConfig = false;
			// A null string throws here and the outer catch returns an empty holder; only the
			// empty string reaches the else branch.
			if (!response.equals(""))
			{
				Log.d("AdLibrary","getAd() - checking for config overide param from application config");
				if (configDefaultParams.containsKey(ADLIB_PARAM_CONFIG_OVERIDE_ENABLED))
					bOverideConfig = (Boolean) configDefaultParams.get(ADLIB_PARAM_CONFIG_OVERIDE_ENABLED);
				if(!bOverideConfig)
				{
					Log.d("AdLibrary","######## GOING TO LOAD APPLICATION CONFIG FILE ########");
					if(!loadConfigParams(configDefaultParams)) 
						Log.e("AdLibrary","getAd - loadConfigParams() failed. Continuing with default values");
				}
				else
				{
					Log.w("AdLibrary","######## APPLICATION CONFIG FILE OVERIDE HAS BEEN ENABLED VIA CODE ########");
				}

			}
			else
			{
				Log.w("AdLibrary","######## CONFIG FILE STRING IS NULL. CHECK!!! ########");
			}

					
			//Appending appid and other URL's to otherAppsURL
			otherAppsURL= otherAppsURL + "?appid=" + (String)configDefaultParams.get(ADLIB_PARAM_OAPPS_APPID_DEFAULT) + "&version=" + 
			(String)configDefaultParams.get(ADLIB_PARAM_OAPPS_VERSION_DEFAULT) + "&platform=" + (String)configDefaultParams.get(ADLIB_PARAM_OAPPS_PLATFROM_DEFAULT)
			+ "&uuid=" + (String)configDefaultParams.get(ADLIB_PARAM_OAPPS_UUID_DEFAULT);	
			
			// The defaults and the config are applied by now, so a height that they give counts.
			// The height is in dp: 52 dp at a density of 1.5 becomes 78 px.
			int adHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,adHeight,
		                       mContext_.getResources().getDisplayMetrics());
			// A fresh holder each call, so views from an earlier call are not carried over.
			adHolder = new LinearLayout(mContext_);
			adHolder.setGravity(Gravity.CENTER_HORIZONTAL);		
			adHolder.setBackgroundColor(Color.TRANSPARENT);
			
			// With ads off no provider view is built and no provider SDK is touched.
			if (!adsEnabled)
				adHolder.setVisibility(View.INVISIBLE);
			else
			{
				Log.d("AdLibrary","Adprovider = " + adProvider);
				if (adProvider.equals(ADLIB_CFG_PROVIDER_ADMOB))
				{
					AdView adMobView = new AdView(mContext_);
					adMobView.setGravity(Gravity.CENTER);
					// The interval is passed in seconds here, with no multiplication.
					adMobView.setRequestInterval(refreshInterval);
					ViewGroup.LayoutParams adMobLayoutParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeightPx);	
					adMobView.setBackgroundColor(adBG);
					// Test mode registers the emulator as a test device; with it off no test
					// devices are set here.
					if (ad_testmode)
						AdManager.setTestDevices( new String[] {
							"emulator", } );
					adMobView.requestFreshAd();
					adHolder.addView(adMobView,adMobLayoutParams);
				}
				else if(adProvider.equals(ADLIB_CFG_PROVIDER_ADWHIRL))
				{
					// The AdWhirl layout needs adwhirl_key, which only the adwhirl branch of
					// setAdDefaultValues or the config key sets.
					adWhirlView = new AdWhirlLayout(mContext_,adwhirl_key);
					ViewGroup.LayoutParams adWhirlLayoutParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeightPx);
					AdWhirlTargeting.setTestMode(ad_testmode);
					// AdSense values set for AdWhirl come from the same fields the adsense branch
					// uses, filled by the adwhirl branch of setAdDefaultValues.
					AdWhirlTargeting.setKeywords(adsense_keywords);
					AdWhirlAdapter.setGoogleAdSenseAppName(adsense_app_name);
					AdWhirlAdapter.setGoogleAdSenseCompanyName(adsense_company_name);
					AdWhirlAdapter.setGoogleAdSenseChannel(adsense_channel_id);
					// The expand direction here is fixed to BOTTOM and does not follow
					// adsense_exp_direction.
					AdWhirlAdapter.setGoogleAdSenseExpandDirection(ADSENSE_DIR_BOTTOM);
					adWhirlView.setBackgroundColor(adBG);
					// The custom handler gets the Greystripe key, which is why the AdWhirl
					// defaults read every network's keys.
					AdWhirlCustomHandler customHandler = new AdWhirlCustomHandler(adWhirlView,mContext_,greystripe_key);
					adWhirlView.setAdWhirlInterface(customHandler);
					adHolder.addView(adWhirlView,adWhirlLayoutParams);
					adHolder.invalidate();
				}
				else if(adProvider.equals(ADLIB_CFG_PROVIDER_GOOGLE_ADSENSE))
				{
					
					googleAdView = new GoogleAdView(mContext_);
					adSenseParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeightPx);
							
					googleAdView.setBackgroundColor(adBG); 
					googleAdView.getAdViewListener(); 
					// The spec is built from fields already overlaid by defaults and config; test
					// mode turns on AdSense test ads.
					adSenseSpec = new AdSenseSpec(adsense_client_id)
					.setCompanyName(adsense_company_name)
					.setAppName(adsense_app_name)
					.setKeywords(adsense_keywords)
					.setChannel(adsense_channel_id)
					.setAdType(adsense_ad_type)
					.setAdTestEnabled(ad_testmode);
					
					// valueOf needs the exact enum constant name; other text throws
					// IllegalArgumentException, and the outer catch returns an empty holder.
					if(!(adsense_exp_direction.equalsIgnoreCase(ADSENSE_DIR_NONE)))
						adSenseSpec.setExpandDirection(AdSenseSpec.ExpandDirection.valueOf(adsense_exp_direction));

					
					if(b_adsense_custom_timer_enabled)
					{
						try
						{
							// A Handler made here binds to the calling thread's looper, so showAds
							// runs on that thread, not on the Timer thread; with no looper the
							// constructor throws and the catch below falls back to auto refresh.
							final Handler googleadrequester = new Handler();
							Timer timerForGoogleAdReq = new Timer();
							// Periodically re-requests the AdSense ads on the handler's thread
							timerForGoogleAdReq.schedule(new TimerTask() {
								@Override
								public void run() {
									googleadrequester.post(new Runnable() {
										@Override
										public void run() {
											googleAdView.showAds(adSenseSpec);
										}
									});
								}
							}, (refreshInterval*1000), (refreshInterval*1000));
						}
						catch(Exception e)
						{
							// Fallback keeps periodic refresh by handing the interval, in seconds,
							// to the view itself.
							Log.e("AdLibrary","Exception while creating custom adsense refresh timer. Setting autorefresh");
							googleAdView.setAutoRefreshSeconds(refreshInterval);
						}
					}
					else
						googleAdView.setAutoRefreshSeconds(refreshInterval);
					
					// First request; the timer or auto refresh takes over after that.
					googleAdView.showAds(adSenseSpec);
					adHolder.addView(googleAdView,adSenseParams);
					
				}
				else if(adProvider.equals(ADLIB_CFG_PROVODER_MILL_MEDIA))
				{					
					ViewGroup.LayoutParams mMediaParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeightPx);
					
					// Only this branch sets the holder to vertical orientation.
					adHolder.setOrientation(LinearLayout.VERTICAL);
					Log.d("MMEDIA MAPPING", String.valueOf(mmedia_targetmap));
					try{
					// Failures here are only logged, and the view field keeps its last value.
					mmediaadview = new MMAdView(mContext_, mmedia_appid, mmedia_ad_type, -1, ad_testmode, mmedia_accelarator, mmedia_targetmap);
					Log.d("MMEDIA VIEW","Created Succesfully");
					}
					catch (Exception e) {
						Log.d("MMEDIA","Exception while creating the view");
					}
					Log.d("MMEDIA AD TYPE",mmedia_ad_type);
					Log.d("MMEDIA APP ID",mmedia_appid);
					try{
					adHolder.addView(mmediaadview , mMediaParams);
					Log.d("MMEDIA VIEW","Created Succesfully");
					}
					catch (Exception e) {
						Log.d("MMEDIA","Exception while adding the view");
					}
					MMAdView.MMAdListener listener = new MyMediaAdListener();
					Log.d("MMEDIA VIEW","Created listener");
					mmediaadview.setListener(listener);
					// After the first request an invisible view is halted and a visible one
					// requests again.
					mmediaadview.callForAd();
					if (mmediaadview.getVisibility() == View.INVISIBLE)
					{
						mmediaadview.halt();
					}
					else if(mmediaadview.getVisibility()==View.VISIBLE)
					{
					mmediaadview.callForAd();
					}
				}
				
				else if (adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ZESTADZ))
				{
					Log.d("Zest Adz","Requesting ZestAdz params");
					ViewGroup.LayoutParams zestadsparam = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeightPx);
					ZestADZAdView zadview_ = null;
					try{
					 zadview_ = new ZestADZAdView(mContext_);
					}
					catch (Exception e) {
						Log.d("ATT SET","EXCEPTION ________");
					}
					// The listener only logs results; a failed ad leaves the view in the holder.
					ZestADZAdView.ZestADZListener listener =new ZestADZAdView.ZestADZListener() {
						
						@Override
						public void AdReturned(ZestADZAdView zadview) {
							Log.d("Zest Ad","Ad Returned Successfully");
						}
						
						@Override
						public void AdFailed(ZestADZAdView arg0) {
							Log.d("Zest Ad","Ad Returned Failed");
						}
					};
					
					zadview_.setListener(listener);
					zadview_.displayAd();
					adHolder.addView(zadview_, zestadsparam);
				}
				else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_MDOTM))
				{
					Log.d("MdotM SDK","Requesting MDOTM params");
					ViewGroup.LayoutParams mdotmLayoutParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeightPx);
					
					// The publisher id is set on the manager before the view is built, so the view
					// sees the configured key.
					MdotMManager.setPublisherId(mdotm_key);
									
					MdotMView mdotMView = new MdotMView(mContext_, new MdotMView.MdotMActionListener() {
						
						@Override
						public void adRequestFailed(MdotMView arg0) {
							Log.d("MdotM SDK","MDOTM adRequestFailed");
						}
						
						@Override
						public void adRequestCompletedSuccessfully(MdotMView arg0) {
							Log.d("MdotM SDK","MDOTM adRequestCompletedSuccessfully");
						}
					});
										
					adHolder.addView(mdotMView,mdotmLayoutParams);
				}
				else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_GREYSTRIPE))
				{
					Log.d("Greystripe ad provider","Requesting Greystripe params");
					ViewGroup.LayoutParams greystripeParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeightPx);
					BannerView myBanner = null;

					try
					{
						// Initialize the SDK with the configured Greystripe key
						GSSDK.initialize(mContext_,greystripe_key);
						// The banner is refreshed right after creation so it requests an ad at
						// once.
						myBanner = new BannerView(mContext_);
						myBanner.refresh();					
					}
					catch (SecurityException e)
					{
						Log.e("Brightfield","Exception occuured in Greystripe.");
					}
					
					adHolder.addView(myBanner,greystripeParams);
					
				}
				else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ALROVIK))
				{
					try{
						Log.d("Alrovik ad provider","Requesting Alrovik params");
						ViewGroup.LayoutParams alrovikParams = new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.FILL_PARENT, adHeightPx);
						
						// The view is made before initialisation but joins the holder only if
						// initialisation succeeds.
						AlroVikView alroVikView = new AlroVikView(mContext_);
						
				        AlroVikNotifier alroVikNotifier = new AlroVikNotifier()
				        {
				        	@Override
				        	public void getAdSucceeded()
				        	{
				        		Log.d("Alrovik ad provider getAdSucceeded","");
				        	}
				        	
				        	@Override
				        	public void getAdFailed()
				        	{
				        		Log.d("Alrovik ad provider getAdFailed","");
				        	}
				        	
				        };

				        // The SDK gets the notifier, the test mode and the refresh interval in
				        // seconds.
				        AlroVikResult alroVikResult = AlroVikView.initializeAlroVik(mContext_, alroVikNotifier, true, 
				        		ad_testmode, refreshInterval);

				        // compareTo is 0 only when the result equals SUCCESS; any other result is
				        // logged and no view is added.
				        if(alroVikResult.compareTo(AlroVikResult.SUCCESS) == 0)
				        	adHolder.addView(alroVikView,alrovikParams);
				        else
				        	Log.d("Alrovik ad provider failed to Initialize", alroVikResult.name());
				        
					}
					catch(Throwable t)
					{
						Log.e("Brightfield","Exception is fetching Alrovik ads.");
					}
				}
				else if (adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_INMOBI)) 
				{
					Log.d("Inmobi ad provider","Requesting Inmobi params");
					ViewGroup.LayoutParams inmobiParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeightPx);
					InMobiAdView inMobiAdView = new InMobiAdView(mContext_, null);
					// The delegate carries inmobi_key, which setAdDefaultValues or the config's
					// inmobiid sets.
					inMobiAdView.initialize(mContext_, new InMobiCustomDelegate(inmobi_key), mContext_,
							9);
					inMobiAdView.loadNewAd();
					adHolder.addView(inMobiAdView,inmobiParams);
					// A separate timer repeats the InMobiAdRefreshTimerTask every interval, first
					// after one interval; 30 gives 30000 ms, and an interval of 0 or less throws
					// and the outer catch returns an empty holder.
					Timer adRefreshTimer = new Timer();
					adRefreshTimer.schedule(new InMobiAdRefreshTimerTask(inMobiAdView),
							(refreshInterval * 1000), (refreshInterval * 1000));
				}
				else
				{
					try
					{
						Log.d("MobClix","Requesting MobClix Ads");
						// The colour comes straight from the defaults map, not from adBG; a
						// missing key unboxes null and the Throwable catch leaves the holder
						// without a banner.
						adHolder.setBackgroundColor((Integer) configDefaultParams.get(ADLIB_PARAM_AD_BGCOLOR_DEFAULT));
						MobclixMMABannerXLAdView mobClixView = new MobclixMMABannerXLAdView(mContext_);
						ViewGroup.LayoutParams mobClixLayoutParams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, adHeightPx);
						// Refresh time is passed in seconds before the first getAd request.
						mobClixView.setRefreshTime(refreshInterval);
						mobClixView.getAd();
						adHolder.addView(mobClixView,mobClixLayoutParams);				
					}
					catch(Throwable t)
					{
						Log.e("Brightfield","Exception is fetching Mobclix ads.");
					}
				}
				
				
			}
		}	
		catch(Exception e)
		{
			// The holder is rebuilt so the caller always gets a view, even if the failure came
			// partway through building the old one.
			Log.e("AdLibrary","Exception in AdLibrary.getAd ["+e.getMessage()+"]");
			adHolder = new LinearLayout(mContext_);
			adHolder.setGravity(Gravity.CENTER_HORIZONTAL);		
			adHolder.setBackgroundColor(Color.TRANSPARENT);		
		}
		
		return adHolder;
	}

	/**
	 * Loads defaults and config like getAd, then, when full-screen mode is on, queues the
	 * configured providers and starts the first. It returns nothing; the ad is shown by the
	 * provider SDKs or not at all.
	 */
	public static void getInterstitialAds(Activity mContext_, HashMap<String, Object> configDefaultParams,
			String response_) {
		// Stored for loadConfigParams, which reads the static field.
		response = response_;
		setAdDefaultValues(configDefaultParams);
		boolean bOverideConfig = false;
		// A null string throws NullPointerException here, and this method has no catch, so the
		// caller receives it.
		if (!response.equals(""))
		{
			Log.d("AdLibrary","getFullScreenAd() - checking for config overide param from application config");
			if (configDefaultParams.containsKey(ADLIB_PARAM_CONFIG_OVERIDE_ENABLED))
				bOverideConfig = (Boolean) configDefaultParams.get(ADLIB_PARAM_CONFIG_OVERIDE_ENABLED);
			if(!bOverideConfig)
			{
				Log.d("AdLibrary getFullScreenAd","######## GOING TO LOAD APPLICATION CONFIG FILE ########");
				if(!loadConfigParams(configDefaultParams)) 
					Log.e("AdLibrary","getFullScreenAd - loadConfigParams() failed. Continuing with default values");
			}
			else
			{
				Log.w("AdLibrary getFullScreenAd","######## APPLICATION CONFIG FILE OVERIDE HAS BEEN ENABLED VIA CODE ########");
			}

		}
		else
		{
			Log.w("AdLibrary getFullScreenAd","######## CONFIG FILE STRING IS NULL. CHECK!!! ########");
		}
		
		// A new stack each call, so providers dropped in an earlier run are tried again.
		stack = new Stack<String>();
		if(isFullScreenModeOn)
		{
			int size = fullScreenBackFillOrder.length;
			for (int i = 0; i < size; i++) {
				// add at index i keeps array order, so {mobclix, greystripe} puts mobclix first,
				// and firstElement returns it.
				stack.add(i,fullScreenBackFillOrder[i]);
			}
			// Starts only when full-screen mode is on after both defaults and config are applied.
			moveToNextProvider(mContext_);
		}

	}
	
	/**
	 * Tries the provider at the head of the stack. Failure callbacks remove it and call this
	 * method again, so with order {mobclix, greystripe} a failed Mobclix load leads to a
	 * Greystripe attempt, and an empty stack ends with a log line. A name other than mobclix,
	 * mmedia or greystripe is neither tried nor removed, so the chain stops at it.
	 */
	private static void moveToNextProvider(final Activity activity) {
		if (stack.size() > 0) {
			// firstElement reads without removing; the provider leaves the stack only when its
			// load fails.
			fullScreenAdProvider = stack.firstElement();
			if (fullScreenAdProvider.equals("mobclix")) {
				// final so the anonymous listener can display this same view once loading
				// finishes.
				final MobclixFullScreenAdView fullScreenAdView = new MobclixFullScreenAdView(activity);

				MobclixFullScreenAdViewListener mobclixFullScreenAdViewlistener = new MobclixFullScreenAdViewListener() {

					@Override
					public String query() {
						return "query";
					}

					@Override
					public void onPresentAd(MobclixFullScreenAdView adview) {
						Log.d("MobclixAdvertisingView",
								"MobclixFullScreenAdView presented.");
					}

					@Override
					public void onFinishLoad(
							MobclixFullScreenAdView adview) {
						Log.d("MobclixAdvertisingView",
								"MobclixFullScreenAdView loaded.");
						// The loaded ad is shown from the load callback.
						fullScreenAdView.displayRequestedAd();
					}

					@Override
					public void onFailedLoad(
							MobclixFullScreenAdView adview, int errorCode) {
						Log.d("MobclixAdvertisingView",
								"MobclixFullScreenAdView failed to load with error code: "
										+ errorCode);
						// Removes by value, so duplicate names leave their later copies to be
						// tried.
						stack.remove(fullScreenAdProvider);
		        		if(stack.size() > 0)
		        			moveToNextProvider(activity);
		        		else
		        			Log.d("Brightfield Library","No providers found");

					}

					@Override
					public void onDismissAd(MobclixFullScreenAdView view) {
						
						Log.d("MobclixAdvertisingView",
								"MobclixFullScreenAdView dismissed.");
					}

					@Override
					public String keywords() {
						return null;
					}
				};
				fullScreenAdView
						.addMobclixAdViewListener(mobclixFullScreenAdViewlistener);

				// Starts the request; the listener above handles success or failure.
				fullScreenAdView.requestAndDisplayAd();
			} else if (fullScreenAdProvider.equals("mmedia")) {

				LinearLayout myLayout = new LinearLayout(activity);
				myLayout.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				myLayout.setOrientation(LinearLayout.VERTICAL);

				// The view is made with a full-screen transition type and the configured app id
				// and test mode.
				MMAdView adview = new MMAdView(activity, mmedia_appid,
						"MMFullScreenAdTransition",
						0, ad_testmode);

				myLayout.addView(adview, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				adview.setListener(new MMAdView.MMAdListener() {

					@Override
					public void MMAdReturned(MMAdView arg0) {

						Log.d("MMedia", "MMAdReturned");

					}

					@Override
					public void MMAdOverlayLaunched(MMAdView arg0) {
						Log.d("MMedia", "MMAdOverlayLaunched");

					}

					@Override
					public void MMAdFailed(MMAdView arg0) {
						Log.d("MMedia", "MMAdFailed");
						// Same backfill step as the Mobclix failure path: drop the current
						// provider and try the next.
						stack.remove(fullScreenAdProvider);
		        		if(stack.size() > 0)
		        			moveToNextProvider(activity);
		        		else
		        			Log.d("Brightfield Library","No providers found");
					}

					@Override
					public void MMAdClickedToOverlay(MMAdView arg0) {
						Log.d("MMedia", "MMAdClickedToOverlay");

					}

					@Override
					public void MMAdClickedToNewBrowser(MMAdView arg0) {
						Log.d("MMedia", "MMAdClickedToNewBrowser");

					}

				});
				// Requests the ad; MMAdFailed drives the backfill.
				adview.callForAd();

			} else if (fullScreenAdProvider.equals("greystripe")) {
				// Readiness is checked right after initialisation; if no ad is ready then, the
				// provider is dropped and the next one tried with no waiting.
				GSSDK gssdk = GSSDK.initialize(activity,greystripe_key);
				
				if(gssdk.isAdReady())
					gssdk.displayAd(activity);
				else
				{
					stack.remove(fullScreenAdProvider);
	        		if(stack.size() > 0)
	        			moveToNextProvider(activity);
	        		else
	        			Log.d("Brightfield Library","No providers found");
				}
			}

		}

	}

	/**
	 * Sets the other-apps flag, frequency and URL, first from the defaults and then from the
	 * int_ads_adscreen object of the config, and appends the app's query string to the URL. Every
	 * exception is swallowed, so on failure the fields keep whatever was assigned last.
	 */
	static public void getOtherApps(Activity mContext_, HashMap<String,Object> configDefaultParams,String response_)
	{
		try
		{
			response = response_;
			// A missing key gives null here, which is stored as is.
			ENABLE_FLURRY_EVENTS = (Boolean)configDefaultParams.get(ADLIB_PARAM_ENABLE_FLURRY_EVENTS);	
			// Defaults first, so the URL starts bare before the query string is appended below.
			setDefaultOtherAppsValues(configDefaultParams);	
			JSONObject json = null;
			if (!response.equals(""))	
			{				
				try				{
					// All three keys are read in one try: a missing frequency, URL or on/off key
					// throws JSONException, and the catch reapplies every default, including a
					// frequency already read.
					json = new JSONObject(response);
					JSONObject ad_screenparams_json =  json.getJSONObject("int_ads_adscreen");
					otherAppsFreq = ad_screenparams_json.getInt(ADLIB_CFG_OAPPS_FREQ); 
					AdLibrary.otherAppsURL = ad_screenparams_json.getString(ADLIB_CFG_OAPPS_URL);	
					otherAppsOn = ad_screenparams_json.getBoolean(ADLIB_CFG_OAPPS_ONOFF);				
					
				}
				catch(JSONException jException){		
					// Resets the URL to the default too, so the suffix below is still appended
					// once to a bare URL.
					setDefaultOtherAppsValues(configDefaultParams);
				}		
		    }
			else
			{			
				Log.d("AdWhirl","Get Other Apps from Application");
				setDefaultOtherAppsValues(configDefaultParams);
			}
			//Appending appid and other URL's to otherAppsURL
			otherAppsURL= otherAppsURL + "?appid=" + (String)configDefaultParams.get(ADLIB_PARAM_OAPPS_APPID_DEFAULT) + "&version=" + 
			(String)configDefaultParams.get(ADLIB_PARAM_OAPPS_VERSION_DEFAULT) + "&platform=" + (String)configDefaultParams.get(ADLIB_PARAM_OAPPS_PLATFROM_DEFAULT)
			+ "&uuid=" + (String)configDefaultParams.get(ADLIB_PARAM_OAPPS_UUID_DEFAULT);	
		}
		catch(Exception e)
		{	
			
		}
	}
	
	/**
	 * Copies each recognised key present in the map into its static field; absent keys leave the
	 * field unchanged. Shared settings come first, then the keys for the current adProvider, then
	 * the full-screen and keyword settings for every provider. A value of the wrong type throws
	 * ClassCastException, which the catch logs, leaving fields assigned before it set and later
	 * ones untouched.
	 */
	static private void setAdDefaultValues(HashMap<String,Object> adLibDefaultParams)
	{
		try
		{			
			Log.d("AdLibray","Fetching the default values from setAdDefaultValues()");
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_ENABLED_DEFAULT))
				adsEnabled = (Boolean) adLibDefaultParams.get(ADLIB_PARAM_AD_ENABLED_DEFAULT);
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_TESTMODE_DEFAULT))
				ad_testmode = (Boolean) adLibDefaultParams.get(ADLIB_PARAM_AD_TESTMODE_DEFAULT);
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_HEIGHT_DEFAULT))
				adHeight = (Integer) adLibDefaultParams.get(ADLIB_PARAM_AD_HEIGHT_DEFAULT);
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_REFRESHINTERVAL_DEFAULT))
				refreshInterval = (Integer) adLibDefaultParams.get(ADLIB_PARAM_AD_REFRESHINTERVAL_DEFAULT);
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_BGCOLOR_DEFAULT))
			{
				Log.d("AdLibrary","Into the System Key Refresh Interval");
				adBG = (Integer) adLibDefaultParams.get(ADLIB_PARAM_AD_BGCOLOR_DEFAULT);
			}
				
			// The provider is read before the branches below, so they match the new provider, not
			// the previous one.
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_PROVIDER_DEFAULT))
			{
				adProvider = (String) adLibDefaultParams.get(ADLIB_PARAM_PROVIDER_DEFAULT);				
			}
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_ENABLE_FLURRY_EVENTS))
				ENABLE_FLURRY_EVENTS = (Boolean) adLibDefaultParams.get(ADLIB_PARAM_ENABLE_FLURRY_EVENTS);		
		
			// For AdWhirl the keys of every network are read, including Millennial Media, the four
			// network ids and AdSense.
			if (adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ADWHIRL))
			{			
				Log.d("AdLibrary","Fetching the default values of AdWhirl");
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_ADWHIRL_KEY_DEFAULT))
					adwhirl_key = (String) adLibDefaultParams.get(ADLIB_PARAM_ADWHIRL_KEY_DEFAULT);
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_ACCELARATOR))
					mmedia_accelarator = (Boolean) adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_ACCELARATOR);
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_APPID))
					mmedia_appid = (String) adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_APPID);
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_KEYWORDS))
					mmedia_keywords = (String) adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_KEYWORDS);
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_TYPE))
					mmedia_ad_type = (String) adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_TYPE);
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_TARGET_MAP))
					mmedia_targetmap = (Hashtable<String, String>) adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_TARGET_MAP);
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_MDOTM_APP_ID))
					mdotm_key = (String) adLibDefaultParams.get(ADLIB_PARAM_MDOTM_APP_ID);
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_GREYSTRIPE_APP_ID))
					greystripe_key = (String) adLibDefaultParams.get(ADLIB_PARAM_GREYSTRIPE_APP_ID);
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_ALROVIK_APP_ID))
					alrovik_key = (String) adLibDefaultParams.get(ADLIB_PARAM_ALROVIK_APP_ID);
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_INMOBI_APP_ID))
					inmobi_key = (String) adLibDefaultParams.get(ADLIB_PARAM_INMOBI_APP_ID);
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_CHANNELID_DEFAULT))
					adsense_channel_id = (String) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_CHANNELID_DEFAULT);				
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_APPNAME_DEFAULT))
					adsense_app_name = (String) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_APPNAME_DEFAULT);	
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_APP_KEYWORDS_DEFAULT))
					adsense_keywords = (String) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_APP_KEYWORDS_DEFAULT);	
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_ADTYPE_DEFAULT))
					adsense_ad_type = (AdSenseSpec.AdType) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_ADTYPE_DEFAULT);
					 
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_EXP_DIRECTION_DEFAULT))
					adsense_exp_direction = (String) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_EXP_DIRECTION_DEFAULT);

				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_CUSTOM_REFRESH_TIMER_DEFAULT))
					b_adsense_custom_timer_enabled = (Boolean) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_CUSTOM_REFRESH_TIMER_DEFAULT);
			}
			
			// An if-else chain: only one of the adsense, mmedia, mdotm, greystripe, alrovik or
			// inmobi sets is read, and an adwhirl provider matches none of them here.
			if (adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_GOOGLE_ADSENSE))
			{	
				Log.d("AdLibrary","Fetching the default values of AdSense");
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_CHANNELID_DEFAULT))
				{
					adsense_channel_id = (String) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_CHANNELID_DEFAULT);
				}
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_APPNAME_DEFAULT))
				{
					adsense_app_name = (String) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_APPNAME_DEFAULT);
				}
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_APP_KEYWORDS_DEFAULT))
					adsense_keywords = (String) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_APP_KEYWORDS_DEFAULT);	
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_ADTYPE_DEFAULT))
					adsense_ad_type = (AdSenseSpec.AdType) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_ADTYPE_DEFAULT);
					 
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_EXP_DIRECTION_DEFAULT))
					adsense_exp_direction = (String) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_EXP_DIRECTION_DEFAULT);
				
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_CUSTOM_REFRESH_TIMER_DEFAULT))
					b_adsense_custom_timer_enabled = (Boolean) adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_CUSTOM_REFRESH_TIMER_DEFAULT);
			}
			else
			{ 
				
				if (adProvider.equalsIgnoreCase(ADLIB_CFG_PROVODER_MILL_MEDIA))
				{
					
					if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_ACCELARATOR))
						mmedia_accelarator = (Boolean) adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_ACCELARATOR);
					if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_APPID))
						mmedia_appid = (String) adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_APPID);
					if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_KEYWORDS))
						mmedia_keywords = (String) adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_KEYWORDS);
					if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_TYPE))
						mmedia_ad_type = (String) adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_TYPE);
					if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_TARGET_MAP))
						mmedia_targetmap = (Hashtable<String, String>) adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_TARGET_MAP);
					
				}
				
				else
				{
					if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_MDOTM))
					{
						if (adLibDefaultParams.containsKey(ADLIB_PARAM_MDOTM_APP_ID))
							mdotm_key = (String) adLibDefaultParams.get(ADLIB_PARAM_MDOTM_APP_ID);
					}
					else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_GREYSTRIPE))
					{
						if (adLibDefaultParams.containsKey(ADLIB_PARAM_GREYSTRIPE_APP_ID))
							greystripe_key = (String) adLibDefaultParams.get(ADLIB_PARAM_GREYSTRIPE_APP_ID);
					}
					else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ALROVIK))
					{
						if (adLibDefaultParams.containsKey(ADLIB_PARAM_ALROVIK_APP_ID))
							alrovik_key = (String) adLibDefaultParams.get(ADLIB_PARAM_ALROVIK_APP_ID);
					}
					else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_INMOBI))
					{
						if (adLibDefaultParams.containsKey(ADLIB_PARAM_INMOBI_APP_ID))
							inmobi_key = (String) adLibDefaultParams.get(ADLIB_PARAM_INMOBI_APP_ID);
					}
					
				}
			}	
			// Full-screen and keyword settings apply whatever the banner provider is.
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_FULL_SCREEN_ENABLED))
				isFullScreenModeOn = (Boolean) adLibDefaultParams
						.get(ADLIB_PARAM_FULL_SCREEN_ENABLED);
			// Stores the caller's String[] itself, and getInterstitialAds reads it in order.
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_FULL_SCREEN_BACKFILL_ORDER_KEY))
				fullScreenBackFillOrder = (String[]) adLibDefaultParams
						.get(ADLIB_PARAM_FULL_SCREEN_BACKFILL_ORDER_KEY);
			
			if(adLibDefaultParams.containsKey(ADLIB_PARAM_KEYWORDS))
				adKeywords = (String) adLibDefaultParams.get(ADLIB_PARAM_KEYWORDS);
		}
		catch(Exception e)
		{
			Log.e("AdLibray","Exception in setAdDefaultValues() ["+e.getMessage()+"]");
		}
	}
	
	/**
	 * Unlike setAdDefaultValues, reads with no presence checks: a missing URL key sets
	 * otherAppsURL to null, and a missing on/off or frequency key unboxes null and throws
	 * NullPointerException to the caller, after the URL is already set.
	 */
	static private void setDefaultOtherAppsValues(HashMap<String,Object> adLibDefaultParams){
		Log.d("AdWhirl","Fetching DefaultOtherApp Values");
		AdLibrary.otherAppsURL = (String)adLibDefaultParams.get(ADLIB_PARAM_OAPPS_URL_DEFAULT);
		otherAppsOn =  (Boolean)(adLibDefaultParams.get(ADLIB_PARAM_OAPPS_ONOFF_DEFAULT));
		otherAppsFreq = (Integer)(adLibDefaultParams.get(ADLIB_PARAM_OAPPS_FREQ_DEFAULT));
	}
	
	/**
	 * Parses response and overwrites static settings from it, returning true only when every
	 * required part was read. Optional keys sit in their own try blocks and keep earlier values
	 * when absent; the provider object, the int_ads_adscreen, ad_keywords and interstitial_ads
	 * sections and the four network id keys are required, and a missing one stops the rest. On
	 * failure only keys present in the defaults map are restored, so values already taken from the
	 * config stay.
	 */
	private static boolean loadConfigParams(HashMap<String,Object> adLibDefaultParams)
	{
		boolean bResult = false;
		
		try 
		{
			JSONObject adconfig_json = null;
			// Text that is not a JSON object throws JSONException, which skips everything below
			// and reapplies the defaults.
			JSONObject json = new JSONObject(response);
			Log.d("AdLibrary", "Config JSON: " + json);
			
			// isNull is true both when the key is absent and when it holds JSON null.
			if(!(json.isNull(ADLIB_CFG_PARAM_EXT_ADS_CONFIG)))
			{
				adconfig_json =  json.getJSONObject(ADLIB_CFG_PARAM_EXT_ADS_CONFIG);
				try
				{
					// The provider is read first, since every later lookup of a provider object
					// uses its name.
					adProvider = adconfig_json.getString(ADLIB_CFG_PARAM_PROVIDER);
				}
				catch(Exception e)
				{
					Log.w("AdLibrary", "Config.adprovider not specified. Using default.");
				}
				try
				{
					adsEnabled = adconfig_json.getBoolean(ADLIB_CFG_PARAM_AD_ENABLED);
				}
				catch(Exception e)
				{
					Log.w("AdLibrary", "Config.adsEnabled not specified. Using default.");
				}
				try
				{
					ad_testmode = adconfig_json.getBoolean(ADLIB_CFG_PARAM_AD_TESTMODE);
				}
				catch(Exception e)
				{
					Log.w("AdLibrary", "Config.adTestMode not specified. Taking the default value");
				}
				try
				{
					// Height and interval are read as ints, in dp and seconds, and stay as set by
					// the defaults when absent.
					adHeight = adconfig_json.getInt(ADLIB_CFG_PARAM_AD_HEIGHT);

				}
				catch(Exception e)
				{
					Log.w("AdLibrary", "Config.adHeight not specified. Using default.");
				}
				try
				{
					refreshInterval = adconfig_json.getInt(ADLIB_CFG_PARAM_AD_REFRESH_INTERVAL);
				}
				catch (Exception e) {
					Log.d("AdLibrary","Config.refreshInterval not specified. Using default");
				}
				
				if(!(json.isNull(adProvider)))
				{
					Log.d("AdLIbrary"," AdProvider===="+adProvider);
					Log.e("AdLibrary", "Configurations for configured adProvider not found");
			        throw new Exception("Config File Error. Root key for adProvider config not found");
				}
				
				// Looked up by the exact provider name; a missing object throws JSONException and
				// the load fails.
				JSONObject adprovider_jsonObject = adconfig_json.getJSONObject(adProvider);
				
				if (adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ADWHIRL))
				{	
					Log.d("AdLibrary","Fetching the Adwhirl key");
					try
					{
						adwhirl_key = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_KEY);
					}
					catch(Exception e)
					{
						Log.w("AdLibrary", "Potential Config File Error. adwhirl key not specified. Application default will be used.");
					}    				  				
				}
				
				if (adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_GOOGLE_ADSENSE))
				{	
					
					adprovider_jsonObject = adconfig_json.getJSONObject(ADLIB_CFG_PROVIDER_GOOGLE_ADSENSE);
					Log.d("AdLibrary","Fetching the Adsense Params");
					// Client id and company name are checked with has(), so a missing one keeps
					// the static default rather than throwing.
					if(adprovider_jsonObject.has(ADLIB_CFG_PARAM_CLIENTID))
					{
						adsense_client_id = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_CLIENTID);
						Log.d("ADDDDD",adsense_client_id);
					}
					else
					{
						Log.d("AdLibrary", "AdSense Client not specified. System default will be use.");
					}
					if(adprovider_jsonObject.has(ADLIB_CFG_PARAM_COMPANYNAME))
					{
						adsense_company_name = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_COMPANYNAME);
						Log.d("ADDDDD",adsense_company_name);
					}
					else
					{
						Log.d("AdLibrary", "AdSense Company Name specified. System default will be use.");
					}
					
					try
					{
						adsense_channel_id = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_CHANNELID);
						Log.d("ADDDDD",adsense_channel_id);	
					}
					catch(Exception e)
					{	
						Log.w("AdLibrary", "Potential Config File Error. adsense channel id not specified. Application default will be used.");
					}
					try
					{
						adsense_app_name = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_APPNAME);
						Log.d("ADDDDD",adsense_app_name);	
					}
					catch(Exception e)
					{
						Log.w("AdLibrary", "Potential Config File Error. AdSense app name not specified. Application default will be used.");
	
					}
					try
					{
						adsense_keywords = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_APP_KEYWORDS);
						Log.d("ADDDDD",adsense_keywords);	
					}
					catch(Exception e)
					{
						Log.w("AdLibrary", "Potential Config File Error. AdSense app name not specified. Application default will be used.");
	
					}
					try
					{
						if (adprovider_jsonObject.has(ADLIB_CFG_PARAM_AD_TYPE))
						{
							String adType = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_AD_TYPE);
							// valueOf needs the exact constant name; unknown text throws, the
							// catch logs it and the earlier ad type stays.
							adsense_ad_type = AdSenseSpec.AdType.valueOf(adType);
						}
					}
					catch(Exception e)
					{
						Log.w("AdLibrary", "AdSense AdType not specified. Default will be used");
					}
					try
					{
						adsense_exp_direction = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_AD_EXP_DIRECTION);
						Log.d("ADDDDD",adsense_exp_direction);	
					}
					catch(Exception e)
					{
						Log.w("AdLibrary", "AdSense Ad Expand Direction not specified. Default will be used");
					}
					// The custom timer flag is read only when the key exists, and a non-boolean
					// value is logged and ignored.
					if(adprovider_jsonObject.has(ADLIB_CFG_PARAM_ADSENSE_CUSTOM_TIMER))
					{
						try{
							b_adsense_custom_timer_enabled = adprovider_jsonObject.getBoolean(ADLIB_CFG_PARAM_ADSENSE_CUSTOM_TIMER);
						}
						catch(Exception e){
							Log.w("AdLibrary","AdSense Ad Custom Timer not Defined");
						}
					}
				}
				else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVODER_MILL_MEDIA))
				{
					try
					{
						mmedia_accelarator = adprovider_jsonObject.getBoolean(ADLIB_CFG_PARAM_MMEDIA_ACCELARATOR);
					}
					catch(Exception e)
					{
						Log.w("AdLibrary", "MMEDIA accelarator not specified. Default will be used");
					}
					try
					{
						mmedia_ad_type = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_MMEDIA_AD_TYPE);
					}
					catch(Exception e)
					{
						Log.w("AdLibrary", "MMEDIA adtype not specified. Default will be used");
					}
					try
					{
						mmedia_appid = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_MMEDIA_APP_ID);
					}
					catch(Exception e)
					{
						Log.w("AdLibrary", "MMEDIA appid not specified. Default will be used");
					}
					try
					{
						mmedia_keywords = adprovider_jsonObject.getString(ADLIB_CFG_PARAM_MMEDIA_KEYWORDS);
						// Both entries go into the shared map, which may be the caller's
						// Hashtable; the height entry is fixed text and does not follow adHeight.
						mmedia_targetmap.put("keywords", mmedia_keywords);
						mmedia_targetmap.put("height", "53");
					}
					catch(Exception e)
					{
						Log.w("AdLibrary", "MMEDIA keywords not specified. Default will be used"); 
					}
				}
				else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_MDOTM))
				{
					// No try block here: a missing aid key throws JSONException and the whole load
					// fails.
					mdotm_key = adprovider_jsonObject.getString(ADLIB_CFG_MDOTM_KEY);
				}
				else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_GREYSTRIPE))
				{
					greystripe_key = adprovider_jsonObject.getString(ADLIB_CFG_GREYSTRIPE_KEY);
				}
				else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ALROVIK))
				{
					alrovik_key = adprovider_jsonObject.getString(ADLIB_CFG_ALROVIK_KEY);
				} else if (adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_INMOBI)) {
					inmobi_key = adprovider_jsonObject.getString(ADLIB_CFG_INMOBI_KEY);
				}
				
				// Required section: if it is missing the load fails, yet provider settings already
				// read above stay in place.
				JSONObject ad_screenparams_json =  json.getJSONObject("int_ads_adscreen");
				try{			
					otherAppsFreq = ad_screenparams_json.getInt(ADLIB_CFG_OAPPS_FREQ); 
				}catch(Exception e){
					Log.d("AdLibrary","Failed to fetch the otherAppsFreq value from config ... Taking the default value");
				}
				
				try{
					otherAppsURL = ad_screenparams_json.getString(ADLIB_CFG_OAPPS_URL);
				}catch(Exception e){
					Log.d("AdLibrary","Failed to fetch the otherAppsURL value from config ... Taking the default value");
				}
				
				try{
					otherAppsOn = ad_screenparams_json.getBoolean(ADLIB_CFG_OAPPS_ONOFF);	
				}catch(Exception e){
					Log.d("AdLibrary","Failed to fetch the otherAppsOn value from config ... Taking the default value");
				}
				
				// Required as well; a missing section or keywords key makes the load return false.
				JSONObject keywordsJsonObject = json.getJSONObject(ADLIB_CFG_AD_KEYWORDS_SECTION);
				adKeywords = keywordsJsonObject.getString(ADLIB_CFG_AD_KEYWORDS);

				
				JSONObject fullscreenJsonObject = json
						.getJSONObject(ADLIB_CFG_FULL_SCREEN_SECTION);
				// Both mode and order are required; a missing key throws and fails the load.
				isFullScreenModeOn = fullscreenJsonObject
						.getBoolean(ADLIB_CFG_SCREEN_CONFIG_KEY_MODE);
				JSONArray jsonArray = fullscreenJsonObject
						.getJSONArray(ADLIB_CFG_FULL_SCREEN_ORDER_KEY);
				// An empty array keeps the earlier order; otherwise a new array replaces it, e.g.
				// ["mmedia","greystripe"] gives two entries in that order.
				if (jsonArray != null && jsonArray.length() > 0) {
					fullScreenBackFillOrder = new String[jsonArray.length()];
					for (int i = 0; i < jsonArray.length(); i++) {
						fullScreenBackFillOrder[i] = jsonArray.getString(i);
					}
				}
				
				
				
				// Reached only when every required section and key was read.
				bResult = true;
			}
			else
			{
				Log.e("AdLibrary", "Config File Error. Root key not found");
				// Thrown to reach the shared catch below, which logs it and leaves bResult false.
				throw new Exception("Config File Error. Root key not found");
			}
		}
		catch(JSONException jException) 
		{ 		
			Log.e("AdLibrary","JSONException in loadConfigParams["+jException.getMessage()+"]");			
		}
		catch(Exception e)
		{
			Log.e("AdLibrary","Exception in loadConfigParams["+e.getMessage()+"]");	
		}
		
		// Defaults are reapplied only on failure; on success the config values stand over them.
		if(!bResult)
		{
			Log.w("AdLibrary","loadConfigParams - Reloading Default Configuration Params");
			setAdDefaultValues(adLibDefaultParams);
		}
		
		return bResult;
	}

}
