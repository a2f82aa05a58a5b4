/*
 * Starts the help activity under Robolectric and checks three things. Its web view must have
 * loaded the bundled help page from the assets, and the blank placeholder must be hidden. The
 * asset itself must contain the Full House rules text.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {

	@Test
	public void showsTheHelpPage() throws Exception {
		HelpScreen help = Robolectric.setupActivity(HelpScreen.class);
		WebView page = (WebView) help.findViewById(R.id.wvHelp);
		assertEquals("file:///android_asset/helptext_free.html", shadowOf(page).getLastLoadedUrl());
		assertEquals(View.GONE, help.findViewById(R.id.blank_help).getVisibility());
		// The \A delimiter makes Scanner return the whole asset as a single token.
		String html = new Scanner(help.getAssets().open("helptext_free.html"), "UTF-8").useDelimiter("\\A").next();
		assertTrue(html.contains("Full House"));
	}
}
