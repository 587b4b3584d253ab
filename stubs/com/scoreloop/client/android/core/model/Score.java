package com.scoreloop.client.android.core.model;

import java.util.Map;

/**
 * Stand-in for Scoreloop's score: a result for the leaderboard.
 */
public class Score {
	private final Double mResult;

	public Score(Double result, Map<String, Object> context) {
		mResult = result;
	}

	public Double getResult() {
		return mResult;
	}
}
