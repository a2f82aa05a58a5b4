/*
 * Drives the achievement share from the game-over screen through to the wall post. GameOver is
 * started with an unlocked achievement, and its share button starts ShareOnFacebook. That activity
 * logs in, posts the achievement and closes, and the test checks each step's result.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.android.Facebook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareOnFacebookTest {

	@Before
	public void clearWall() {
		// Facebook.wall is a static list shared by every test in the run, so posts left from
		// earlier tests would break the size check below.
		Facebook.wall.clear();
	}

	/** GameOver's share button: log in, post the achievement to the player's own wall, close. */
	@Test
	public void sharesTheUnlockedAchievementOnOwnWall() {
		Intent ended = new Intent(RuntimeEnvironment.getApplication(), GameOver.class)
				.putExtra("unlockedAchievement", "Early Bird");
		GameOver gameOver = Robolectric.buildActivity(GameOver.class, ended).setup().get();
		gameOver.findViewById(R.id.achievement_share).performClick();
		Intent intent = shadowOf(gameOver).getNextStartedActivity();
		ShareOnFacebook activity = Robolectric.buildActivity(ShareOnFacebook.class, intent).setup().get();

		// A saved access token shows that the login finished and its credentials were stored
		// before the post was made.
		assertNotNull(RuntimeEnvironment.getApplication()
				.getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE).getString("access_token", null));
		assertEquals(1, Facebook.wall.size());
		Bundle post = Facebook.wall.get(0);
		// No target_id means the post went on the player's own wall rather than a friend's.
		assertNull(post.getString("target_id"));
		// The post's description must name the achievement passed in the GameOver intent's extra.
		assertTrue(post.getString("description").contains("the achievement Early Bird"));
		assertEquals("Message posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
