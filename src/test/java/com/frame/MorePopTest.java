/*
 * Tests of the store links and of the new-game pop-up. The online parameters are set by writing
 * them into preferences, and FrameActivity's resume is run again so that it rereads them.
 */
package com.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.yaksherin.pizzamaster1.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MorePopTest extends GameTest {

	/**
	 * Writes POP_ADS_FLAG and POP_ADS_URL into the preferences file that getConfigParams reads.
	 */
	void online(String flag, String url) {
		activity.getSharedPreferences("mobclick_online_config", Context.MODE_PRIVATE).edit()
				.putString("POP_ADS_FLAG", flag).putString("POP_ADS_URL", url).commit();
	}

	/**
	 * A pause followed by a resume makes FrameActivity check the pop parameters again.
	 */
	void resume() {
		controller.pause().resume();
	}

	@Test
	public void featuredGamesMoreAndTheEngineOpenTheStore() {
		shadowOf(activity).clickMenuItem(0);
		Intent fromMenu = started();
		back();
		click(DialogInterface.BUTTON_NEUTRAL);
		Intent fromQuitDialog = started();
		GameMG.FSCommand("more");
		// Menu item 0, the quit dialog's neutral button and the engine's "more" command must all
		// start MoreActivity.
		for (Intent more : new Intent[] { fromMenu, fromQuitDialog, started() }) {
			assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
		}

		// MoreActivity must open more_url and finish at once.
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, fromMenu).setup().get();
		Intent store = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(more.getString(R.string.more_url), store.getDataString());
		assertTrue(more.isFinishing());
	}

	@Test
	public void popOpensOnceForANewGameThatIsNotInstalled() {
		// None of these opens anything: a flag other than "ON", a URL without "details?id=", and a
		// URL naming this app's own package.
		online("", "market://details?id=some.new.game");
		resume();
		online("ON", "market://new.game");
		resume();
		online("ON", "market://details?id=" + activity.getPackageName());
		resume();
		assertNull(started());

		online("ON", "market://details?id=some.new.game");
		resume();
		// "ON" with another package opens PopActivity. Once it is open and set in mPopActivity, a
		// further resume opens no second one.
		Intent pop = started();
		assertEquals(PopActivity.class.getName(), pop.getComponent().getClassName());
		PopActivity popActivity = Robolectric.buildActivity(PopActivity.class, pop).setup().get();
		assertSame(popActivity, FrameActivity.mPopActivity);
		resume();
		assertNull(started());

		// The Get button opens the URL that POP_ADS_URL holds at the time of the click.
		popActivity.findViewById(R.id.pop_get).performClick();
		Intent get = shadowOf(popActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, get.getAction());
		assertEquals("market://details?id=some.new.game", get.getDataString());
	}

	@Test
	public void popClosesByItsButtonOrWhenTheFlagTurnsOff() {
		online("ON", "market://details?id=some.new.game");
		// The pop is built on its own, with no intent. Close only finishes it; mPopActivity is
		// cleared by onDestroy.
		ActivityController<PopActivity> pop = Robolectric.buildActivity(PopActivity.class).setup();
		pop.get().findViewById(R.id.pop_close).performClick();
		assertTrue(pop.get().isFinishing());
		pop.pause().stop().destroy();
		assertNull(FrameActivity.mPopActivity);

		PopActivity popActivity = Robolectric.buildActivity(PopActivity.class).setup().get();
		// When the flag is "OFF" on resume, the open pop is finished and the static reference is
		// cleared.
		online("OFF", "");
		resume();
		assertTrue(popActivity.isFinishing());
		assertNull(FrameActivity.mPopActivity);
	}
}
