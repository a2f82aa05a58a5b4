/*
 * Stand-in for the OpenFeint SDK (game network): a score, submitted into OpenFeintInternal's memory.
 * No score carries a blob here, so the blob delegate is never called.
 */
package com.openfeint.api.resource;

import com.openfeint.internal.OpenFeintInternal;

public class Score {
	public final long score;
	public byte[] blob;

	public Score(long score, String displayText) {
		this.score = score;
	}

	public abstract static class SubmitToCB extends APICallback {
		public abstract void onSuccess(boolean newHighScore);
	}

	public abstract static class BlobDownloadedDelegate {
		public void blobDownloadedForScore(Score score) {
		}
	}

	public static void setBlobDownloadedDelegate(BlobDownloadedDelegate delegate) {
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		OpenFeintInternal of = OpenFeintInternal.getInstance();
		if (of == null) {
			cb.onFailure("OpenFeint is not initialized");
		} else {
			cb.onSuccess(of.submit(leaderboard.resourceID, score));
		}
	}
}
