package com.frame;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.mobclick.android.MobclickAgent;
import com.yaksherin.pizzamaster1.R;

/**
 * The pop-up for a new game, opened by FrameActivity.POP_ADS. While it is open it stands in
 * FrameActivity.mPopActivity, so POP_ADS opens no second one and "OFF" can finish it.
 */
public class PopActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameActivity.mPopActivity = this;
		// The layout's buttons call Get and Close.
		setContentView(R.layout.pop);
	}

	public void Get(View view) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MobclickAgent.getConfigParams(this, "POP_ADS_URL"))));
	}

	public void Close(View view) {
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (FrameActivity.mPopActivity == this) {
			FrameActivity.mPopActivity = null;
		}
	}
}
