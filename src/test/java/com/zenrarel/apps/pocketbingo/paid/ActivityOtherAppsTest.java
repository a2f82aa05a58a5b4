/*
 * Robolectric tests of the other-apps page that the home screen PocketBingo opens on a first
 * launch. Each test starts PocketBingo, waits for its GetConfig thread, takes the
 * ActivityOtherApps intent it started and builds that page. The tests then check the page's URL,
 * the show-often choice that each button leaves in home's preferences, and that tapping an app
 * link logs it and opens the store.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.library.HttpRequest;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityOtherAppsTest {

	private ActivityController<PocketBingo> home;

	@Before
	public void firstLaunch() throws Exception {
		StubServer.start();
		// As on a first launch from the splash screen: nothing chosen yet, so the page shows every time.
		AdLibrary.otherAppsFreqOn = true;
		AdLibrary.otherAppsFreqSet = false;
		Global.isWelcomeSoundEnabled = true;
	}

	/**
	 * Joins any thread with that name for up to ten seconds, then idles the main looper, so work
	 * the thread posted there has run before the caller looks at started activities.
	 */
	static void awaitThread(String name) throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals(name)) {
				t.join(10000);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the home screen and opens the other-apps page that it starts. */
	private ActivityOtherApps openFromHome() throws Exception {
		home = Robolectric.buildActivity(PocketBingo.class).setup();
		awaitThread("GetConfig");
		Intent started = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(ActivityOtherApps.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("showDontShowOften", false));
		home.pause();
		return Robolectric.buildActivity(ActivityOtherApps.class, started).setup().get();
	}

	/**
	 * Resuming and pausing home again makes it write otherAppsFreqOn to its preferences, so the
	 * value read back shows what the page's button chose.
	 */
	private boolean savedOtherAppsFreqOn() {
		home.resume().pause();
		return home.get().getPreferences(Context.MODE_PRIVATE).getBoolean("otherAppsFreqOn", false);
	}

	@Test
	public void dueAtStartThePageOpensAndDontShowOftenIsSaved() throws Exception {
		ActivityOtherApps page = openFromHome();
		WebView web = (WebView) page.findViewById(R.id.wvHelp);
		// The page loads the HTML ad URL with appid, version, platform and uuid as query
		// parameters; uuid is whatever Global holds.
		assertEquals("http://ads.brightfield.example/htmlAd?appid=POCKETBINGO_PAID_ANDROID&version=1.0&platform=android&uuid="
				+ Global.uuid, shadowOf(web).getLastLoadedUrl());

		page.findViewById(R.id.dontshowoften).performClick();
		assertTrue(page.isFinishing());
		// Don't show often saves false, while Done in the next test leaves it true.
		assertFalse(savedOtherAppsFreqOn());
	}

	@Test
	public void doneKeepsThePageShowingEveryTime() throws Exception {
		ActivityOtherApps page = openFromHome();
		page.findViewById(R.id.done).performClick();
		assertTrue(page.isFinishing());
		assertTrue(savedOtherAppsFreqOn());
	}

	@Test
	public void tapOnAnAppLinkLogsItAndOpensTheStore() throws Exception {
		ActivityOtherApps page = openFromHome();
		// The link is taken from the page the stub serves, so the test follows its first href
		// whatever it is.
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(
				HttpRequest.makeHttpRequest("http://ads.brightfield.example/htmlAd"));
		assertTrue(link.find());
		WebView web = (WebView) page.findViewById(R.id.wvHelp);
		// Clearing after the fetch above keeps that request out of the log count.
		StubServer.clear();

		// True means the WebView does not load the link itself; instead exactly one log is sent
		// and a store intent is started.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
		List<StubServer.Request> logs = StubServer.received("http://ads.brightfield.example/log");
		assertEquals(1, logs.size());
		assertEquals("solitaire", logs.get(0).params.get("app"));
		assertEquals(Global.uuid, logs.get(0).params.get("uuid"));
		Intent store = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.solitaire", store.getDataString());
	}
}
