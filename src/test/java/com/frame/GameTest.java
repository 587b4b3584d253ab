/*
 * Before each test, a fresh FrameActivity is brought up to resumed and its start-up output is
 * kept. Static helpers read the latest dialog, the banner window and the started intents, and
 * drain the main looper, which posted work needs before it takes effect.
 */
package com.frame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inspector.WindowInspector;

import com.yaksherin.pizzamaster1.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the game as the launcher does, with the engine stand-in loaded, and reads what it prints. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<FrameActivity> controller;
	FrameActivity activity;
	String startOutput;

	@Before
	public void start() {
		// mPopActivity is static and outlives each test. A pop left from an earlier test would
		// keep POP_ADS from opening a new one.
		FrameActivity.mPopActivity = null;
		startOutput = engine(() -> controller = Robolectric.buildActivity(FrameActivity.class).setup());
		activity = controller.get();
	}

	/** Runs the action and returns what the engine stand-in printed meanwhile. */
	static String engine(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes sure every print reaches the buffer before it is read.
		System.setOut(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			// The real stream comes back even when the action throws, and the captured text is
			// echoed to it so that it still shows in the test log.
			System.setOut(out);
		}
		out.print(printed);
		return printed.toString();
	}

	/** The banner's window, or null when none is added. */
	static View banner() {
		// The banner sits in a window of its own, so the roots of all windows are searched for
		// AdView, and the root found is the view whose visibility is checked.
		for (View root : WindowInspector.getGlobalWindowViews()) {
			if (root.findViewById(R.id.AdView) != null) {
				return root;
			}
		}
		return null;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	void back() {
		// onKeyDown is called directly, without going through view dispatch.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	Intent started() {
		// Each call takes the next started intent off the queue; it gives null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}
}
