/*
 * Checks that an install-referrer broadcast reaches two conversion trackers over HTTP without
 * holding up the main thread. StubServer is started once for the class. The test blocks one
 * tracker's handler, sends the broadcast, and then checks the requests the server recorded.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZenrarelReceiverTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	@Test
	public void installReferrerBroadcastReachesBothTrackersOffTheMainThread() throws Exception {
		// Drops requests recorded by earlier tests, so the counts below start from zero.
		StubServer.clear();
		// The first tracker holds its answer until released, as a slow server would.
		CountDownLatch release = new CountDownLatch(1);
		AtomicBoolean answered = new AtomicBoolean();
		StubServer.handle("ads.mdotm.com/ads/receiver.php", request -> {
			try {
				// Waits at most five seconds, so the handler cannot hang the run if the latch is
				// never released.
				release.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			answered.set(true);
			return "ok";
		});
		try {
			Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
			intent.putExtra("referrer", "utm_source=test&utm_medium=banner");
			RuntimeEnvironment.getApplication().sendBroadcast(intent);
			// Runs everything queued on the main thread. If the receiver made its request there,
			// the blocking handler would already have set answered.
			shadowOf(Looper.getMainLooper()).idle();
			// The main thread did not wait for the tracker.
			assertFalse(answered.get());
		} finally {
			// Released and reset in finally, so a failed assertion does not leave later requests
			// blocked.
			release.countDown();
			StubServer.handle("ads.mdotm.com/ads/receiver.php", request -> "ok");
		}
		// Polls for about five seconds for the second tracker's request, since both are sent off
		// the main thread.
		for (int i = 0; i < 500 && StubServer.received("http://conversion-tracker.example/ads/receiver").isEmpty(); i++) {
			Thread.sleep(10);
		}

		List<StubServer.Request> mdotm = StubServer.received("http://ads.mdotm.com/ads/receiver.php");
		assertEquals(1, mdotm.size());
		assertEquals("utm_source=test&utm_medium=banner", mdotm.get(0).params.get("referrer"));
		// The package parameter must be the app's own package name.
		assertEquals("com.zenrarel.apps.pocketbingo.paid", mdotm.get(0).params.get("package"));
		List<StubServer.Request> tracker = StubServer.received("http://conversion-tracker.example/ads/receiver");
		assertEquals(1, tracker.size());
		assertEquals("utm_source=test&utm_medium=banner", tracker.get(0).params.get("referrer"));
	}
}
