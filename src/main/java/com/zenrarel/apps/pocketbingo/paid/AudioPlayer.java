/*
 * Caches one MediaPlayer per raw resource id and plays sounds from that cache. Every method locks
 * the map, so calls from different threads run one at a time. playAudio keeps every player created
 * so far. playAudioSingle and playAudioLooping release all cached players before creating a
 * missing one, so after such a call only the newly needed sound stays loaded.
 */
package com.zenrarel.apps.pocketbingo.paid;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class AudioPlayer {

	protected Map<Integer, MediaPlayer> mediaPlayers_ = new HashMap<Integer, MediaPlayer>(
	20);
	MediaPlayer tempmediaPlayer;

	/**
	 * Released players stay in the map as null values rather than being removed, so a later lookup
	 * of that id sees null and creates a fresh player.
	 */
	public void releaseMediaPlayers() {
		synchronized (mediaPlayers_) {
	
			Set<Entry<Integer, MediaPlayer>> set = mediaPlayers_.entrySet();
	        Iterator<Entry<Integer, MediaPlayer>> i = set.iterator();
	        while (i.hasNext()) {
	            Map.Entry<Integer, MediaPlayer> me = i.next();
	            MediaPlayer mediaPlayer = mediaPlayers_.get(me.getKey());
	            if (mediaPlayer != null) {
	    			mediaPlayer.release();
	    		}
	    		mediaPlayers_.put(me.getKey(), null);
	        }

		}
	}
	
	/**
	 * A player that is already playing is paused and started again, which carries on from its
	 * current position rather than restarting.
	 */
	public void playAudio(Context context, int recourseId) {
		synchronized (mediaPlayers_) {
			MediaPlayer mediaPlayer = mediaPlayers_.get(recourseId);
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(context, recourseId);
				if (mediaPlayer != null) {
					mediaPlayers_.put(recourseId, mediaPlayer);
				}
			}

			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}

				mediaPlayer.start();
			}
		}
	}
	
	public void playAudioSingle(Context context, int recourseId) {
		synchronized (mediaPlayers_) {
			// The player is kept in the tempmediaPlayer field, which every caller shares under the
			// map lock.
			tempmediaPlayer = mediaPlayers_.get(recourseId);
			if (tempmediaPlayer == null) {
				releaseMediaPlayers();
				tempmediaPlayer = MediaPlayer.create(context, recourseId);
				if (tempmediaPlayer != null) {
					mediaPlayers_.put(recourseId, tempmediaPlayer);
				}
			}
			else {
				System.out.println("--------------NOTNOT--------------->>is media null");
			}

			if (tempmediaPlayer != null) {
				// A sound still playing starts over. stop() would leave the player unprepared, so
				// start() below would fail.
				if (tempmediaPlayer.isPlaying()) {
					tempmediaPlayer.seekTo(0);
				}

				tempmediaPlayer.start();
			}
		}
	}
	
	
	/**
	 * isPlay true starts the looping sound, and false pauses it if it is playing. The player stays
	 * cached, so a later true call resumes it.
	 */
	public void playAudioLooping(Context context, int recourseId, boolean isPlay) {
		synchronized (mediaPlayers_) {
			MediaPlayer mediaPlayer = mediaPlayers_.get(recourseId);
			if (mediaPlayer == null) {
				releaseMediaPlayers();
				mediaPlayer = MediaPlayer.create(context, recourseId);
				if (mediaPlayer != null) {
					mediaPlayers_.put(recourseId, mediaPlayer);
				}
			}
			
			if (mediaPlayer != null) {
				mediaPlayer.setLooping(true);
				if(isPlay){
					mediaPlayer.start();
				}else{
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
					}
				}
			}
		}
	}
	
	
}
