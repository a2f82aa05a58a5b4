/*
 * Robolectric tests of the AlroVik banner that AdLibrary builds, run against a StubServer. The
 * server starts once for the class and is cleared before each test, and every test gets a fresh
 * Activity that is torn down afterwards. Most tests call showBanner, then use await or logs to
 * poll the stub server and the main looper until the expected requests or page loads appear. The
 * tests check the ad request's location, the display and click logs, the success log, that the
 * banner is loaded on the main thread, and that an error answer shows nothing.
 */
package com.alrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.zenrarel.apps.pocketbingo.paid.R;
import com.zenrarel.library.AdLibrary;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AlroVikViewTest {
	/**
	 * Every log goes to this one URL; logs() tells the kinds apart by the type_of_entry parameter.
	 */
	private static final String LOGS = "http://adserver.example/log/newLog";

	private ActivityController<Activity> controller;
	private Activity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	@Before
	public void setUp() {
		StubServer.clear();
		controller = Robolectric.buildActivity(Activity.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() {
		// Leaving the screen takes the banner off it and stops the rotation.
		controller.pause().stop().destroy();
	}

	/** Shows AdLibrary's AlroVik holder on the screen, with the location set, and waits for the rotation's first answer. */
	private WebView showBanner() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("provider_default", "alrovik");
		params.put("ad_enabled_default", true);
		View holder = AdLibrary.getAd(activity, params, "");
		AlroVikView.setLocation(51.5, -0.12);
		// The banner WebView is shared and outlives a test: its earlier page must not count.
		WebView shared = AlroVikService.getBannerWebView();
		// The earlier page is kept by identity, and the wait below compares it with !=, so a new
		// load with equal content still counts.
		final Object earlierPage = shared == null ? null : shadowOf(shared).getLastLoadDataWithBaseURL();
		if (shared != null) {
			// After this the last loaded URL is about:blank, so a stale "" left from an earlier
			// error answer cannot end the wait.
			shared.loadUrl("about:blank");
		}
		activity.setContentView(holder);
		final WebView banner = AlroVikService.getBannerWebView();
		await(new BooleanSupplier() {
			public boolean getAsBoolean() {
				// The wait ends on either a new page from a successful answer or the empty URL
				// that an error answer loads.
				return shadowOf(banner).getLastLoadDataWithBaseURL() != earlierPage || "".equals(shadowOf(banner).getLastLoadedUrl());
			}
		});
		return banner;
	}

	/**
	 * Waits until a log of the given type arrives, then returns every log received, of all types.
	 * On timeout it returns what there is, so the caller's asserts fail instead of hanging.
	 */
	private static List<StubServer.Request> logs(final String type) {
		await(new BooleanSupplier() {
			public boolean getAsBoolean() {
				for (StubServer.Request request : StubServer.received(LOGS)) {
					if (type.equals(request.params.get("type_of_entry"))) {
						return true;
					}
				}
				return false;
			}
		});
		return StubServer.received(LOGS);
	}

	private static void await(BooleanSupplier condition) {
		// This is a ten-second cap. await returns silently on timeout or interrupt and leaves the
		// failure to the caller's assertions.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// The rotation thread hands the banner its page through the main looper.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Test
	public void theBannerIsFetchedForTheLocationShownLoggedAndNotified() {
		WebView banner = showBanner();

		assertTrue(shadowOf(banner).getLastLoadDataWithBaseURL().data.contains("PocketBingo"));
		StubServer.Request getAd = StubServer.received("http://adserver.example/ads/getAd").get(0);
		// The coordinates are sent joined by a comma, in the order given to setLocation.
		assertEquals("51.5,-0.12", getAd.params.get("gps_coords"));
		StubServer.Request display = logs("display").get(0);
		assertEquals("12", display.params.get("ad_id"));
		assertTrue(display.params.get("udid").length() > 4);
		// Exactly one success entry is expected for the one answer awaited.
		assertEquals(1, ShadowLog.getLogsForTag("Alrovik ad provider getAdSucceeded").size());
	}

	@Test
	public void aClickOnTheBannerLogsItAndOpensTheFullScreenAd() {
		WebView banner = showBanner();
		long now = SystemClock.uptimeMillis();
		banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(FullAdActivity.class.getName(), started.getComponent().getClassName());
		// The started intent is run as a real activity, so its WebView shows which full-screen URL
		// ad 12 led to.
		FullAdActivity fullAd = Robolectric.buildActivity(FullAdActivity.class, started).setup().get();
		WebView page = (WebView) fullAd.findViewById(R.id.webView);
		assertEquals("http://adserver.example/fullad/12", shadowOf(page).getLastLoadedUrl());
		boolean clickLogged = false;
		for (StubServer.Request log : logs("banner_click")) {
			clickLogged |= "banner_click".equals(log.params.get("type_of_entry")) && "12".equals(log.params.get("ad_id"));
		}
		assertTrue(clickLogged);
	}

	@Test
	public void theRotationThreadLoadsTheBannerOnTheMainThread() throws Exception {
		final Thread[] loadedOn = new Thread[1];
		// The subclass records which thread calls loadUrl, so the test can check the thread
		// directly.
		WebView banner = new WebView(activity) {
			@Override
			public void loadUrl(String url) {
				loadedOn[0] = Thread.currentThread();
				super.loadUrl(url);
			}
		};
		activity.setContentView(banner);
		// This AdInfo has only an error set and is handed straight to updateUrl.
		final AdInfo noAd = new AdInfo();
		noAd.setError("Error: no ad");
		final AdRotationRunnable rotation = new AdRotationRunnable("1.0", "app", "device", 51.5, -0.12, 60000, activity, banner);
		Thread rotationThread = new Thread(new Runnable() {
			public void run() {
				rotation.updateUrl(noAd);
			}
		});
		rotationThread.start();
		// Joining before idling keeps the two threads apart. A load done directly on the rotation
		// thread records that thread, while a posted load runs during idle on the main thread.
		rotationThread.join();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Looper.getMainLooper().getThread(), loadedOn[0]);
	}

	@Test
	public void anErrorAnswerShowsNoAd() {
		// The server has no ad for this app.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putString("ALROVIK_APP_ID", "app-without-ads");
		WebView banner = showBanner();

		// An error answer blanks the banner to the empty URL, sends no log carrying this app id,
		// and reports no success.
		assertEquals("", shadowOf(banner).getLastLoadedUrl());
		for (StubServer.Request log : StubServer.received(LOGS)) {
			assertFalse("app-without-ads".equals(log.params.get("app_id")));
		}
		assertEquals(0, ShadowLog.getLogsForTag("Alrovik ad provider getAdSucceeded").size());
	}
}
