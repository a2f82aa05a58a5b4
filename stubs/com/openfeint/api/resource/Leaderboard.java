/*
 * Stand-in for the OpenFeint SDK (game network): a leaderboard, kept in OpenFeintInternal's memory.
 */
package com.openfeint.api.resource;

import com.openfeint.internal.OpenFeintInternal;

import java.util.ArrayList;
import java.util.List;

public class Leaderboard {
	public final String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}

	public abstract static class ListCB extends APICallback {
		public abstract void onSuccess(List<Leaderboard> leaderboards);
	}

	/** Lists the leaderboards that hold a score. */
	public static void list(ListCB cb) {
		OpenFeintInternal of = OpenFeintInternal.getInstance();
		if (of == null) {
			cb.onFailure("OpenFeint is not initialized");
			return;
		}
		List<Leaderboard> list = new ArrayList<Leaderboard>();
		for (String id : of.scores.keySet()) {
			list.add(new Leaderboard(id));
		}
		cb.onSuccess(list);
	}
}
