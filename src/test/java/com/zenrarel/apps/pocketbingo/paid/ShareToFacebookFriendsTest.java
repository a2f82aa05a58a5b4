/*
 * Exercises the Get Xtra flow through the friends list activity: login, listing, crediting, the
 * cap on xtraClicked, a cancelled post and the network checks. Friend data arrives on a worker
 * thread, and dialog answers are posted to the main looper. For that reason friendsList polls
 * until the list has an adapter, and tap idles the looper after each click. The balance and
 * counter live in static Global fields and are saved to PocketbingoPref, and the tests read both.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.android.Facebook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareToFacebookFriendsTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Mode 0 is Context.MODE_PRIVATE. The asserts below read the saved balance and counter from
	 * this file.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("PocketbingoPref", 0);

	@Before
	public void setUp() {
		Facebook.wall.clear();
		// Global fields are static, so each test resets them: a $40 balance and no Get Xtra posts,
		// so one credited post lands on 50.
		Global.playerCurrentAmount = 40f;
		Global.xtraClicked = 0;
	}

	@After
	public void tearDown() {
		// cancelDialogs is static, so if left set it would cancel every dialog in the tests that
		// follow.
		Facebook.cancelDialogs = false;
	}

	/** Get Xtra: the screen's button opens the friends list, which logs in and lists the friends by name; a post credits $10. */
	@Test
	public void getXtraLogsInListsFriendsByNameAndCreditsAPost() throws Exception {
		ShareOnFacebookScreen screen = Robolectric.setupActivity(ShareOnFacebookScreen.class);
		screen.findViewById(R.id.fb_share_btn).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareToFacebookFriends.class.getName(), started.getComponent().getClassName());

		ShareToFacebookFriends friends = Robolectric.buildActivity(ShareToFacebookFriends.class, started).setup().get();
		ListView list = friendsList(friends);
		ListAdapter adapter = list.getAdapter();
		String[] names = {"alice Moreau", "Bob Ainsley", "Carla Fenwick", "Walter Brennan"};
		for (int i = 0; i < names.length; i++) {
			// Row i's view is a TextView and must show names[i], in the order given.
			assertEquals(names[i], ((TextView) adapter.getView(i, null, list)).getText().toString());
		}
		// The credentials file only gains a token through the login, so this shows the activity
		// logged in before listing.
		assertTrue(app.getSharedPreferences("facebook-credentials", 0).contains("access_token"));

		tap(list, 1);
		// Row 1 was tapped, so the post carries a target_id and goes on that friend's wall rather
		// than the player's own.
		assertEquals("100000000000004", Facebook.wall.get(0).getString("target_id"));
		// 40 + 10 = 50, read back from preferences, so the credit was saved and not only held in
		// Global.
		assertEquals(50f, prefs.getFloat("playerCurrentAmount", 0), 0);
		assertEquals(1, prefs.getInt("xtraClicked", 0));
		assertTrue(friends.isFinishing());
	}

	/** xtraClicked stops at 10, while each post still credits $10. */
	@Test
	public void xtraClickedStopsAtTen() throws Exception {
		Global.xtraClicked = 10;
		tap(friendsList(Robolectric.setupActivity(ShareToFacebookFriends.class)), 0);
		assertEquals(50f, prefs.getFloat("playerCurrentAmount", 0), 0);
		// At the cap the counter stays at 10 and no xtraClicked key is written, yet the balance
		// still goes from 40 to 50.
		assertEquals(10, Global.xtraClicked);
		assertFalse(prefs.contains("xtraClicked"));
	}

	/** With valid stored credentials there is no new login; a cancelled post credits nothing. */
	@Test
	public void cancelledPostCreditsNothing() throws Exception {
		// The expiry is an absolute time one minute ahead, so the saved session counts as valid
		// when the activity starts.
		app.getSharedPreferences("facebook-credentials", 0).edit().putString("access_token", "stored")
				.putLong("expires_in", System.currentTimeMillis() + 60000).commit();
		ShareToFacebookFriends friends = Robolectric.setupActivity(ShareToFacebookFriends.class);
		ListView list = friendsList(friends);
		// The token is still "stored"; a login would have replaced it with a new one.
		assertEquals("stored", app.getSharedPreferences("facebook-credentials", 0).getString("access_token", null));

		// From here every dialog answers onCancel, and Facebook.dialog adds nothing to the wall.
		Facebook.cancelDialogs = true;
		tap(list, 0);
		// No credit: the balance stays at 40 and no playerCurrentAmount key is saved.
		assertEquals(40f, Global.playerCurrentAmount, 0);
		assertFalse(prefs.contains("playerCurrentAmount"));
		assertEquals("Wall post cancelled!", ShadowToast.getTextOfLatestToast());
		assertTrue(friends.isFinishing());
	}

	/** Without a network a tap shows the "No internet connection" dialog and posts nothing. */
	@Test
	public void noNetworkShowsTheDialog() throws Exception {
		ListView list = friendsList(Robolectric.setupActivity(ShareToFacebookFriends.class));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both mobile and Wi-Fi are marked disconnected, so neither network reports as available.
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		tap(list, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotEquals(null, dialog);
		assertEquals("No internet connection. Please try again later.",
				((TextView) shadowOf(dialog).getView().findViewById(R.id.message)).getText().toString());
		// The tap was stopped before any post dialog opened.
		assertTrue(Facebook.wall.isEmpty());
	}

	/** A Wi-Fi-only device has no mobile network info; a tap on Wi-Fi still posts. */
	@Test
	public void wifiOnlyDevicePosts() throws Exception {
		ListView list = friendsList(Robolectric.setupActivity(ShareToFacebookFriends.class));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null mobile entry must not stop the check, since Wi-Fi alone being connected is enough
		// to post.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		tap(list, 0);
		assertEquals(1, Facebook.wall.size());
	}

	/** Waits for the friends request's worker thread to fill the list. */
	private static ListView friendsList(Activity activity) throws InterruptedException {
		ListView list = (ListView) activity.findViewById(R.id.friendsview);
		// Polls up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
		// that anything the worker thread posted there runs. If no adapter appears, the list is
		// returned anyway and the caller's asserts fail.
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	private static void tap(ListView list, int position) {
		// The row's view comes from the adapter, and the position also serves as the item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Dialog answers are posted to the main looper, so idling runs onComplete or onCancel
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
