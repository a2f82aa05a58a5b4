/*
 * Checks the home screen's network start-up against the local StubServer. With the server up, the
 * config fetch must set the jackpot count and room durations in Global, and a beacon must carry
 * the app id and the device uuid. With the server stopped, the app must keep Global's defaults.
 * Background work is awaited by thread name through ActivityOtherAppsTest.awaitThread.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static com.zenrarel.apps.pocketbingo.paid.ActivityOtherAppsTest.awaitThread;
import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PocketBingoServersTest {

	@After
	public void serverBackUp() throws Exception {
		StubServer.start();
	}

	@Test
	public void startFetchesTheConfigAndSendsTheBeacon() throws Exception {
		StubServer.start();
		// Clearing the recorded requests keeps earlier calls out of the beacon list read below.
		StubServer.clear();
		Robolectric.buildActivity(PocketBingo.class).setup();
		awaitThread("GetConfig");
		awaitThread("MagentoBackground");

		// These values must match what the stub's config serves.
		assertEquals(45, Global.JACKPOT_COUNT);
		assertEquals(60, Global.MAX_DURATION_STANDARD);
		assertEquals(55, Global.MAX_DURATION_GOLD);
		assertEquals(50, Global.MAX_DURATION_PLATINUM);
		assertEquals(5, Global.deltaGameDurationPlatinum);
		// Other test runs on this machine may reach the same port: the last request is this one's.
		List<StubServer.Request> beacon = StubServer.received("http://beacon.example/beacon");
		StubServer.Request last = beacon.get(beacon.size() - 1);
		assertEquals("POCKETBINGO_PAID_ANDROID", last.params.get("appid"));
		assertEquals(Global.uuid, last.headers.get("uuid"));
	}

	@Test
	public void withTheServerDownTheAppStartsOnItsDefaults() throws Exception {
		StubServer.stop();
		// The count is read first, so the check does not depend on whatever value earlier tests
		// left in Global.
		int jackpotCount = Global.JACKPOT_COUNT;
		PocketBingo home = Robolectric.buildActivity(PocketBingo.class).setup().get();
		awaitThread("GetConfig");

		// A failed fetch leaves configFile empty, yet the home screen still shows its play button.
		assertEquals("", Global.configFile);
		assertEquals(jackpotCount, Global.JACKPOT_COUNT);
		assertEquals(View.VISIBLE, home.findViewById(R.id.play).getVisibility());
	}
}
