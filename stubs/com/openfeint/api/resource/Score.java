// Stand-in for OpenFeint's Score: a value submitted to a Leaderboard, kept in memory by the
// Leaderboard stand-in; the callback is called synchronously.
package com.openfeint.api.resource;

public class Score {

	/** The value ranked on the leaderboard. */
	public long score;
	/** Text shown instead of the value, or null for the value itself. */
	public String displayText;

	public Score(long score, String displayText) {
		this.score = score;
		this.displayText = displayText;
	}

	/** Submits this score for the signed-in player and tells cb whether it is their new best. */
	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		boolean newHighScore = leaderboard.submit(this);
		if (cb != null) {
			cb.onSuccess(newHighScore);
		}
	}

	/** Answer to submitTo. */
	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);
	}
}
