package com.scoreloop.client.android.core.controller;

import android.os.Handler;
import android.os.Looper;

import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Scoreloop's request controller. The leaderboard server is not rebuilt: it keeps the
 * submitted scores in this process and answers the observer on the main looper. A request fails
 * only after a test's own call to failNextRequest.
 */
public abstract class RequestController {
	static final List<Score> sServerScores = new ArrayList<Score>();
	private static Exception sNextFailure = null;
	private final RequestControllerObserver mObserver;

	RequestController(RequestControllerObserver observer) {
		mObserver = observer;
	}

	/**
	 * For tests: the next request fails with the given cause.
	 */
	public static void failNextRequest(Exception cause) {
		sNextFailure = cause;
	}

	void answer(final Runnable serverWork) {
		final Exception failure = sNextFailure;
		sNextFailure = null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (failure != null) {
					mObserver.requestControllerDidFail(RequestController.this, failure);
				} else {
					serverWork.run();
					mObserver.requestControllerDidReceiveResponse(RequestController.this);
				}
			}
		});
	}
}
