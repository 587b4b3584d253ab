/*
 * Robolectric tests of FrameActivity that judge its behaviour by what the engine prints when each
 * action runs inside GameTest.engine. They also check the windows, dialogs and intents that the
 * activity produces. Every test starts from the resumed activity that GameTest.start builds.
 */
package com.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.yaksherin.pizzamaster1.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class FrameActivityTest extends GameTest {

	@Test
	public void startsFullScreenLandscapeWithTheEngineAndBanner() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The surface bitmap's size is the screen size given to the engine, so in landscape the
		// width must exceed the height.
		int width = GameMG.mGameView.GetSurfaceBitmap().getWidth(), height = GameMG.mGameView.GetSurfaceBitmap().getHeight();
		assertTrue(width > height);
		// startOutput holds everything printed while setup() ran, so the engine must be
		// initialised with that same size.
		assertTrue(startOutput, startOutput.contains("InitGame 35 " + width + " " + height));
		assertTrue(startOutput, startOutput.contains("PostMessage 6 0 0"));
		assertEquals(View.VISIBLE, banner().getVisibility());
		// A pause followed by a resume must give exactly these two posts, in this order: 5 for the
		// pause, then 6 for the resume.
		assertEquals("PostMessage 5 0 0\nPostMessage 6 0 0\n", engine(() -> controller.pause().resume()));
	}

	@Test
	public void touchesReachTheEngine() {
		String printed = engine(() -> {
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 15.7f, 25, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 40, 0));
		});
		// Down, up and move post 1, 2 and 3. The move at x = 15.7 arrives as 15, so fractional
		// coordinates are dropped to whole numbers.
		assertTrue(printed, printed.contains("PostMessage 1 10 20\nPostMessage 3 15 25\nPostMessage 2 30 40"));
	}

	@Test
	public void backAsksToQuitAndConfirmEndsTheGame() {
		back();
		// While the quit dialog is open, the banner window is hidden; the negative button brings
		// it back.
		assertEquals(View.INVISIBLE, banner().getVisibility());
		assertEquals("Quit Game", shadowOf(dialog()).getTitle());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, banner().getVisibility());

		back();
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// Robolectric does not drive the lifecycle after finish(), so pause, stop and destroy are
		// run by hand. Destroying must post 7.
		String printed = engine(() -> controller.pause().stop().destroy());
		assertTrue(printed, printed.contains("PostMessage 7 0 0"));
		// The banner window is removed by a posted task, so the main looper is drained before
		// checking for it.
		idle();
		assertNull(banner());
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		// Robolectric's ActivityManager shadow records the package passed to
		// killBackgroundProcesses, which shows that quitting asked for this app's processes to be
		// killed.
		assertEquals(activity.getPackageName(), shadowOf(am).getBackgroundPackage());
	}

	@Test
	public void optionsMenuSendsFeedbackRatesAndQuits() {
		shadowOf(activity).clickMenuItem(1);
		// The mail intent is wrapped in a chooser, so the real ACTION_SENDTO intent is read from
		// its EXTRA_INTENT.
		Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:" + activity.getString(R.string.feedback_mail), mail.getDataString());
		// The subject joins the app name, device model, release and device with "+".
		assertEquals(activity.getString(R.string.app_name) + "+" + Build.MODEL + "+" + Build.VERSION.RELEASE + "+" + Build.DEVICE,
				mail.getStringExtra(Intent.EXTRA_SUBJECT));

		shadowOf(activity).clickMenuItem(2);
		assertEquals(activity.getString(R.string.rate_dialog_text), shadowOf(dialog()).getMessage().toString());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(activity.getString(R.string.app_url), started().getDataString());

		shadowOf(activity).clickMenuItem(3);
		assertEquals("Quit Game", shadowOf(dialog()).getTitle());
	}

	@Test
	public void engineCommandsShowAndHideAdsAndOpenUrls() {
		// The ads command only changes visibility through a posted task, hence the idle after each
		// call. Only "true" shows the banner; "maybe" leaves it hidden.
		GameMG.FSCommand2("ads", "false");
		idle();
		assertEquals(View.INVISIBLE, banner().getVisibility());
		GameMG.FSCommand2("ads", "maybe");
		idle();
		assertEquals(View.INVISIBLE, banner().getVisibility());
		GameMG.FSCommand2("ads", "true");
		idle();
		assertEquals(View.VISIBLE, banner().getVisibility());

		GameMG.FSCommand2("url", "http://example.com/news");
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/news", view.getDataString());
	}

	@Test
	public void savedValuesComeBackAfterANewStart() {
		// The value must outlive the activity: start() builds a fresh one. A variable never set
		// reads back as "".
		GameMG.FSCommand2_SetVar("game", "level", "7");
		start();
		assertEquals("7", GameMG.FSCommand2_GetVar("game", "level"));
		assertEquals("", GameMG.FSCommand2_GetVar("game", "coins"));
	}

	@Test
	public void portraitHidesTheGameAndFocusPausesIt() {
		// The system marks the shown window visible on a device; Robolectric does not.
		ReflectionHelpers.setField(activity, "mVisibleFromServer", true);
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(config);
		// assertSame shows that turning to portrait keeps the same activity instead of recreating
		// it; it only hides the decor view.
		assertSame(activity, controller.get());
		assertEquals(View.INVISIBLE, activity.getWindow().getDecorView().getVisibility());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		assertEquals(View.VISIBLE, activity.getWindow().getDecorView().getVisibility());

		// Losing window focus pauses the engine as onPause does, posting 5 and hiding the banner;
		// regaining focus posts 6 and shows it again.
		String printed = engine(() -> controller.windowFocusChanged(false));
		assertEquals("PostMessage 5 0 0\n", printed);
		assertEquals(View.INVISIBLE, banner().getVisibility());
		printed = engine(() -> controller.windowFocusChanged(true));
		assertEquals("PostMessage 6 0 0\n", printed);
		assertEquals(View.VISIBLE, banner().getVisibility());
	}
}
