/*
 * Tests of score submission and the leaderboard, driven by the engine's "score" and "scoreboard"
 * commands. Each request is answered by a task posted to the main looper, so the tests drain it
 * before reading the dialogs.
 */
package com.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.scoreloop.client.android.core.controller.RequestController;
import com.yaksherin.pizzamaster1.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScoreTest extends GameTest {

	String submit(String score) {
		GameMG.FSCommand2("score", score);
		idle();
		// Gives the message of the dialog that is showing after the submission has been answered.
		return shadowOf(dialog()).getMessage().toString();
	}

	@Test
	public void scoreSubmitsAndItsDialogOpensTheLeaderboard() {
		GameMG.FSCommand2("score", "7");
		// runOneTask runs only the posted submit, so the progress dialog is caught before the
		// answer is handled.
		shadowOf(activity.getMainLooper()).runOneTask();
		assertTrue(FrameActivity.mSubmitDialog.isShowing());
		assertEquals(activity.getString(R.string.submitting_your_score), shadowOf(dialog()).getMessage());
		idle();
		// Handling the answer dismisses the progress dialog, clears mSubmitDialog and shows
		// score_submitted.
		assertNull(FrameActivity.mSubmitDialog);
		assertEquals(activity.getString(R.string.score_submitted), shadowOf(dialog()).getMessage());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(LeaderboardActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void leaderboardListsScoresBestFirst() {
		String submitted = activity.getString(R.string.score_submitted);
		assertEquals(submitted, submit("12.5"));
		assertEquals(submitted, submit("40"));
		// Text that is no number is still submitted and arrives as 0.0, the lowest result.
		assertEquals(submitted, submit("no number"));

		GameMG.FSCommand("scoreboard");
		Intent leaderboard = started();
		ListView list = (ListView) Robolectric.buildActivity(LeaderboardActivity.class, leaderboard).setup().get()
				.findViewById(R.id.scores);
		// loadScores answers through a posted task, and the adapter is set only once it runs.
		idle();
		ListAdapter rows = list.getAdapter();
		assertEquals("1. 40.0", rows.getItem(0));
		assertEquals("2. 12.5", rows.getItem(1));
		// Submitted scores stay for the whole process, so other tests may add rows. That is why
		// the last row is found by getCount instead of a fixed 3.
		assertEquals(rows.getCount() + ". 0.0", rows.getItem(rows.getCount() - 1));
	}

	@Test
	public void refusedSubmissionShowsTheError() {
		// The next request fails, so the submission shows score_submit_error and mSubmitDialog is
		// still cleared.
		RequestController.failNextRequest(new Exception("refused"));
		assertEquals(activity.getString(R.string.score_submit_error), submit("12.5"));
		assertNull(FrameActivity.mSubmitDialog);
	}
}
