package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;

/**
 * Stand-in for Scoreloop's score controller: submits a score to the in-process leaderboard.
 */
public class ScoreController extends RequestController {

	public ScoreController(RequestControllerObserver observer) {
		super(observer);
	}

	public void submitScore(final Score score) {
		answer(new Runnable() {
			public void run() {
				sServerScores.add(score);
			}
		});
	}
}
