package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for AdWhirl's banner view (no ad service here): a plain, empty view that shows no ad.
 */
public class AdWhirlLayout extends RelativeLayout {

	public AdWhirlLayout(Activity context, String keyAdWhirl) {
		super(context);
	}

	public void setMaxHeight(int height) {
		// Nothing is shown, so there is nothing to cap.
	}
}
