// Stand-in for OpenFeint's Leaderboard: scores submitted by the one local player are kept in
// memory per leaderboard id; getUserScore answers the best of them (null before any), synchronously.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboard {

	/**
	 * Every score submitted in this process, per leaderboard id, in submission order (read and
	 * cleared by tests).
	 */
	public static final Map<String, List<Score>> submitted = new HashMap<String, List<Score>>();

	private final String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}

	/** Answers cb with the player's best score on this leaderboard, or null when none was submitted. */
	public void getUserScore(User user, GetUserScoreCB cb) {
		cb.onSuccess(best());
	}

	/** Records score; true when it beats every earlier one. Called by Score.submitTo. */
	boolean submit(Score score) {
		synchronized (submitted) {
			Score best = best();
			List<Score> scores = submitted.get(resourceID);
			if (scores == null) {
				scores = new ArrayList<Score>();
				submitted.put(resourceID, scores);
			}
			scores.add(new Score(score.score, score.displayText));
			return best == null || score.score > best.score;
		}
	}

	private Score best() {
		synchronized (submitted) {
			Score best = null;
			List<Score> scores = submitted.get(resourceID);
			if (scores != null) {
				for (Score s : scores) {
					if (best == null || s.score > best.score) {
						best = s;
					}
				}
			}
			return best == null ? null : new Score(best.score, best.displayText);
		}
	}

	/** Answer to getUserScore. */
	public static abstract class GetUserScoreCB {
		public abstract void onSuccess(Score userScore);
	}
}
