/*
 * Each load copies the scores submitted in this process and sorts them by result, highest first.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Scoreloop's scores controller: loads the in-process leaderboard, best first.
 */
public class ScoresController extends RequestController {
	private final List<Score> mScores = new ArrayList<Score>();

	public ScoresController(RequestControllerObserver observer) {
		super(observer);
	}

	public void loadScores() {
		answer(new Runnable() {
			public void run() {
				mScores.clear();
				mScores.addAll(sServerScores);
				Collections.sort(mScores, new Comparator<Score>() {
					public int compare(Score a, Score b) {
						return b.getResult().compareTo(a.getResult());
					}
				});
			}
		});
	}

	public List<Score> getScores() {
		return mScores;
	}
}
