package com.frame;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yaksherin.pizzamaster1.R;

/**
 * "More"/"Featured Games": opens the store's page of the maker's other games, and closes.
 */
public class MoreActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_url))));
		finish();
	}
}
