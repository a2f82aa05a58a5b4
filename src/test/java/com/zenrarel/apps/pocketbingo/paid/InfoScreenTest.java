/*
 * Reaches the info screen by clicking the home screen's info button, so the activity starts the
 * same way it does in the app. It then checks the version label and that the more-apps button
 * fires a view intent to a store search URI.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {

	@Test
	public void showsTheVersionAndOpensMoreApps() {
		PocketBingo home = Robolectric.setupActivity(PocketBingo.class);
		home.findViewById(R.id.info).performClick();
		// setup() creates, starts and resumes the activity from the intent the home screen
		// actually sent.
		InfoScreen info = Robolectric.buildActivity(InfoScreen.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
		assertEquals("v1.0", ((TextView) info.findViewById(R.id.version)).getText().toString());
		info.findViewById(R.id.more_apps_btn).performClick();
		Intent view = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://search?q=examplestudio", view.getDataString());
	}
}
