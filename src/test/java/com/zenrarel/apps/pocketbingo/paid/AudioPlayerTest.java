/*
 * Checks that asking the AudioPlayer to play a sound that is still playing leaves the player
 * running instead of in an error state. Robolectric's MediaPlayer shadow supplies the media and,
 * once switched to emulate mode, the player state rules.
 */
package com.zenrarel.apps.pocketbingo.paid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

	@Test
	public void aSingleSoundPlayedAgainWhilePlayingPlaysAgain() {
		// Every shadow player reports a 60000 ms duration and no preparation delay, so the first
		// play is still running when the second request arrives.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Context context = RuntimeEnvironment.getApplication();
		AudioPlayer audioPlayer = new AudioPlayer();
		audioPlayer.playAudioSingle(context, R.raw.button_click_sound);
		// The AudioPlayer keeps one MediaPlayer per raw resource id in mediaPlayers_, and the test
		// reads the player for the click sound from it.
		MediaPlayer player = audioPlayer.mediaPlayers_.get(R.raw.button_click_sound);
		// As on a device, a call the player's state does not allow puts it in its error state.
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		audioPlayer.playAudioSingle(context, R.raw.button_click_sound);
		// This passes only if the second playAudioSingle made only calls that a started player
		// allows; any other call would have left it in the error state, where it is not playing.
		assertTrue(player.isPlaying());
	}
}
