/*
 * Checks AdLibrary's banner and interstitial setup in a Robolectric activity. Each test builds a
 * params map of config keys and calls getAd or getInterstitialAds. It then checks the returned
 * holder layout, or the static fields AdLibrary leaves set: otherAppsURL, fullScreenAdProvider and
 * stack. Because those fields are static, their values carry from one call to the next.
 */
package com.zenrarel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.admob.android.ads.AdView;
import com.adwhirl.AdWhirlLayout;
import com.alrovik.AlroVikView;
import com.google.ads.GoogleAdView;
import com.greystripe.android.sdk.BannerView;
import com.inmobi.androidsdk.impl.InMobiAdView;
import com.mdotm.android.ads.MdotMView;
import com.millennialmedia.android.MMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.zestadz.android.ZestADZAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
	/**
	 * A plain Activity is built and resumed for each test instance and used as the context for the
	 * ad views.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Base params that each test starts from: the provider and on/off switch under their _default
	 * keys, a background of 0 and non-empty app ids. Tests add or override keys afterwards.
	 */
	private static HashMap<String, Object> params(String provider, boolean adsEnabled) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("provider_default", provider);
		params.put("ad_enabled_default", adsEnabled);
		params.put("ad_BG_default", 0);
		params.put("mmedia_app_id", "MM-APP");
		params.put("mmedia_ad_type", "MMBannerAdBottom");
		params.put("mdotm_app_id", "MDOTM-APP");
		params.put("greystripe_app_id", "GS-APP");
		params.put("inmobi_app_id", "INMOBI-APP");
		return params;
	}

	@Test
	public void getAdHoldsTheViewOfEachProvider() {
		// Each pair maps a provider_default value to the view class that getAd must put in the
		// holder.
		Object[][] providers = { { "admob", AdView.class }, { "adwhirl", AdWhirlLayout.class },
				{ "adsense", GoogleAdView.class }, { "mmedia", MMAdView.class }, { "zestadz", ZestADZAdView.class },
				{ "mdotm", MdotMView.class }, { "greystripe", BannerView.class }, { "alrovik", AlroVikView.class },
				{ "inmobi", InMobiAdView.class }, { "mobclix", MobclixMMABannerXLAdView.class } };
		for (Object[] provider : providers) {
			String name = (String) provider[0];
			LinearLayout holder = (LinearLayout) AdLibrary.getAd(activity, params(name, true), "");
			// Exactly one child: the holder wraps the provider's view and nothing else.
			assertEquals(name, 1, holder.getChildCount());
			assertTrue(name, ((Class<?>) provider[1]).isInstance(holder.getChildAt(0)));
		}
	}

	@Test
	public void getAdTakesTheDefaultHeightAndAppendsTheOtherAppsQueryOnce() {
		HashMap<String, Object> params = params("admob", true);
		params.put("ad_height_default", 40);
		params.put("otherapps_url_default", "http://ads.brightfield.example/htmlAd");
		params.put("otherapps_appid", "app");
		params.put("otherapps_version", "1.0");
		params.put("otherapps_platform", "android");
		params.put("otherapps_uuid", "u1");
		LinearLayout holder = (LinearLayout) AdLibrary.getAd(activity, params, "");
		// The height is given in dp and turned into pixels by the display density, cast down to an
		// int; at density 1.5, 40 dp would give 60 px.
		assertEquals((int) (40 * activity.getResources().getDisplayMetrics().density),
				holder.getChildAt(0).getLayoutParams().height);

		// A second call with the same params checks that the query is appended once, not a second
		// time on top of the first.
		AdLibrary.getAd(activity, params, "");
		assertEquals("http://ads.brightfield.example/htmlAd?appid=app&version=1.0&platform=android&uuid=u1",
				AdLibrary.otherAppsURL);
	}

	@Test
	public void getAdWithAdsOffGivesAnEmptyHolder() {
		LinearLayout holder = (LinearLayout) AdLibrary.getAd(activity, params("admob", false), "");
		assertEquals(0, holder.getChildCount());
		// With ads off, the holder is still returned, but with no children and INVISIBLE.
		assertEquals(View.INVISIBLE, holder.getVisibility());
	}

	@Test
	public void interstitialsMoveOnToTheNextProviderWhenOneFails() {
		// AdWhirl reads every network's key from the params. Mobclix fails (no Mobclix id in the
		// manifest), Millennial Media fails (no app id), Greystripe has an ad ready.
		HashMap<String, Object> params = params("adwhirl", true);
		// An empty Millennial Media app id makes that provider fail, the second step of the
		// fallback.
		params.put("mmedia_app_id", "");
		params.put("full_screen_enabled", true);
		params.put("full_screen_order", new String[] { "mobclix", "mmedia", "greystripe" });
		AdLibrary.getInterstitialAds(activity, params, "");
		// The provider that succeeded is recorded, and the stack holds only it, not the two that
		// failed.
		assertEquals("greystripe", AdLibrary.fullScreenAdProvider);
		assertEquals(Arrays.asList("greystripe"), new ArrayList<String>(AdLibrary.stack));
	}
}
