/*
 * Stand-in for the OpenFeint SDK (game network): the state of the network for this process.
 * It holds the signed-in player, the achievements unlocked and the scores submitted to each leaderboard.
 */
package com.openfeint.internal;

import com.openfeint.api.resource.CurrentUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OpenFeintInternal {
	private static OpenFeintInternal instance;

	private final CurrentUser currentUser = new CurrentUser();
	/** Ids of the achievements unlocked so far, in the order they were unlocked. */
	public final List<String> unlockedAchievements = new ArrayList<String>();
	/** Every score submitted, by leaderboard id, oldest first. */
	public final Map<String, List<Long>> scores = new LinkedHashMap<String, List<Long>>();

	/** Starts the network afresh, with a signed-in player and nothing recorded. */
	public static void initialize() {
		instance = new OpenFeintInternal();
	}

	/** Null until OpenFeint.initialize has run. */
	public static OpenFeintInternal getInstance() {
		return instance;
	}

	public CurrentUser getCurrentUser() {
		return currentUser;
	}

	/** Unlocks an achievement; true if it was not unlocked before. */
	public boolean unlock(String achievementId) {
		if (unlockedAchievements.contains(achievementId)) {
			return false;
		}
		unlockedAchievements.add(achievementId);
		return true;
	}

	/** Records a score; true if it beats every earlier score on that leaderboard. */
	public boolean submit(String leaderboardId, long score) {
		List<Long> list = scores.get(leaderboardId);
		if (list == null) {
			list = new ArrayList<Long>();
			scores.put(leaderboardId, list);
		}
		boolean best = true;
		for (long s : list) {
			if (s >= score) {
				best = false;
			}
		}
		list.add(score);
		return best;
	}
}
