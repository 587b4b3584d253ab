package com.mobclick.android;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics agent. There is no analytics server here: the reports do
 * nothing, and the online parameters are those kept on the device in the SharedPreferences file
 * "mobclick_online_config".
 */
public class MobclickAgent {

	public static void onError(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void update(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	/**
	 * Returns "" when the parameter is absent.
	 */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("mobclick_online_config", Context.MODE_PRIVATE).getString(key, "");
	}
}
