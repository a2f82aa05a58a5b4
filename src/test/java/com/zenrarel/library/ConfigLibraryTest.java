/*
 * Checks what ConfigLibrary.getConfigFile returns when a fetch fails. The StubServer is stopped
 * and started by turns. The result must be the last good copy, or an empty string when there is no
 * copy or the last argument is false.
 */
package com.zenrarel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigLibraryTest {

	private static final String URL = "http://config.example/static/config/android/pocketbingo/POCKETBINGO_PAID_ANDROIDv1.0.txt";

	@After
	public void serverBackUp() throws Exception {
		// The test leaves the server stopped at some points, so it is restarted after each test
		// for the ones that follow.
		StubServer.start();
	}

	@Test
	public void failedFetchGivesTheLastGoodCopyOrNothing() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		StubServer.stop();
		// Nothing has been fetched yet, so with the server down there is no copy to fall back on.
		assertEquals("", ConfigLibrary.getConfigFile(URL, activity, true));

		StubServer.start();
		String fetched = ConfigLibrary.getConfigFile(URL, activity, true);
		assertTrue(fetched.contains("\"jackpot_count\""));
		StubServer.stop();
		// With true, the copy kept from the earlier good fetch comes back unchanged, although the
		// server is down.
		assertEquals(fetched, ConfigLibrary.getConfigFile(URL, activity, true));
		// With false there is no fallback, so the failed fetch gives an empty string.
		assertEquals("", ConfigLibrary.getConfigFile(URL, activity, false));
		// An error page from the server is no config either.
		StubServer.start();
		// The .missing path has no file on the server, so even with the server up the answer is
		// rejected like a failed fetch.
		assertEquals("", ConfigLibrary.getConfigFile(URL + ".missing", activity, true));
	}
}
