/*
 * Checks the splash screen in two ways: which background image it picks for a given screen size,
 * and that it hands over to the home screen after its delay. splashFor switches the resource
 * qualifiers before each launch, so each activity sees the new size.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private int splashFor(String qualifiers) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		// The txt_pro label must be visible on every splash variant.
		assertEquals(View.VISIBLE, splash.findViewById(R.id.txt_pro).getVisibility());
		// The resource id the background was created from identifies which splash image was
		// chosen.
		return shadowOf(splash.findViewById(R.id.splash_screen).getBackground()).getCreatedFromResId();
	}

	@Test
	public void picksTheSplashByScreenHeight() {
		assertEquals(R.drawable.splash_screen, splashFor("w320dp-h470dp"));
		assertEquals(R.drawable.splash_screen, splashFor("w320dp-h540dp"));
		// A 535dp-high screen takes the hdpi image, although heights of 470 and 540 both take the
		// default one.
		assertEquals(R.drawable.splash_screen_hdpi, splashFor("w320dp-h535dp"));
		assertEquals(R.drawable.splash_screen_milestone, splashFor("w480dp-h854dp"));
	}

	@Test
	public void opensTheHomeScreenAfterItsTime() {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		// After 1900 ms nothing has started; 100 ms more, 2000 ms in all, brings the home screen.
		// So the hand-over comes after 1900 ms and by 2000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(PocketBingo.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
