/*
 * Stand-in for the OpenFeint SDK (game network): an achievement, unlocked in OpenFeintInternal's memory.
 */
package com.openfeint.api.resource;

import com.openfeint.internal.OpenFeintInternal;

import java.util.ArrayList;
import java.util.List;

public class Achievement {
	public final String resourceID;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	public abstract static class UnlockCB extends APICallback {
		public abstract void onSuccess(boolean newUnlock);
	}

	public abstract static class ListCB extends APICallback {
		public abstract void onSuccess(List<Achievement> achievements);
	}

	public void unlock(UnlockCB cb) {
		OpenFeintInternal of = OpenFeintInternal.getInstance();
		if (of == null) {
			cb.onFailure("OpenFeint is not initialized");
		} else {
			cb.onSuccess(of.unlock(resourceID));
		}
	}

	/** Lists the achievements unlocked so far. */
	public static void list(ListCB cb) {
		OpenFeintInternal of = OpenFeintInternal.getInstance();
		if (of == null) {
			cb.onFailure("OpenFeint is not initialized");
			return;
		}
		List<Achievement> list = new ArrayList<Achievement>();
		for (String id : of.unlockedAchievements) {
			list.add(new Achievement(id));
		}
		cb.onSuccess(list);
	}
}
