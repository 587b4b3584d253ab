package com.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;

public class FrameActivityTest extends GameTest {

	@Test
	public void startsFullScreenLandscapeWithTheEngineAndBanner() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		int width = GameMG.mGameView.GetSurfaceBitmap().getWidth(), height = GameMG.mGameView.GetSurfaceBitmap().getHeight();
		assertTrue(width > height);
		assertTrue(startOutput, startOutput.contains("InitGame 35 " + width + " " + height));
		assertTrue(startOutput, startOutput.contains("PostMessage 6 0 0"));
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void touchesReachTheEngine() {
		String printed = engine(() -> {
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 15.7f, 25, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 40, 0));
		});
		assertTrue(printed, printed.contains("PostMessage 1 10 20\nPostMessage 3 15 25\nPostMessage 2 30 40"));
	}

	@Test
	public void backAsksToQuitAndConfirmEndsTheGame() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.INVISIBLE, banner().getVisibility());
		assertEquals("Quit Game", shadowOf(dialog()).getTitle());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, banner().getVisibility());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		String printed = engine(() -> controller.pause().stop().destroy());
		assertTrue(printed, printed.contains("PostMessage 7 0 0"));
		idle();
		assertNull(banner());
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		assertEquals(activity.getPackageName(), shadowOf(am).getBackgroundPackage());
	}
}
