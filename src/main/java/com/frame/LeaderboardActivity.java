/*
 * Creating the activity shows the leaderboard layout and asks a ScoresController for the scores.
 * When the answer arrives, the observer fills the scores list with one numbered row per score, in
 * the order the controller returns them. On failure it does nothing.
 */
package com.frame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Score;
import com.yaksherin.pizzamaster1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the leaderboard's scores, best first, each with its rank and result.
 */
public class LeaderboardActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the answer arrives, because the response callback looks up
		// R.id.scores in it.
		setContentView(R.layout.leaderboard);

		final ScoresController scoresController = new ScoresController(new RequestControllerObserver() {

			@Override
			public void requestControllerDidFail(final RequestController aRequestController, final Exception anException) {
				// The list stays empty.
			}

			@Override
			public void requestControllerDidReceiveResponse(final RequestController aRequestController) {
				List<String> rows = new ArrayList<String>();
				// The cast holds because this observer is handed only to the ScoresController made
				// here.
				for (Score score : ((ScoresController) aRequestController).getScores()) {
					// The rank comes from the rows already added, so the first score is rank 1.
					// getResult is a Double, so a result of 40 shows as "1. 40.0".
					rows.add((rows.size() + 1) + ". " + score.getResult());
				}
				((ListView) findViewById(R.id.scores)).setAdapter(new ArrayAdapter<String>(LeaderboardActivity.this,
						android.R.layout.simple_list_item_1, rows));
			}
		});
		// The answer comes later, through the observer; until then the list has no adapter.
		scoresController.loadScores();
	}
}
