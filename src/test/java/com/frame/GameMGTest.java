/*
 * Tests of the engine's screen and sound calls through GameMG's static entry points, checking the
 * view and the AudioTrack that they drive.
 */
package com.frame;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioTrack;

import org.junit.Test;

public class GameMGTest extends GameTest {

	@Test
	public void engineDrawingShowsAfterUpdateScreenFromItsThread() throws Exception {
		Bitmap surface = GameMG.mGameView.GetSurfaceBitmap();
		assertEquals(Bitmap.Config.RGB_565, surface.getConfig());
		Bitmap shown = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
		// A first draw clears the view's dirty flag, so the later isDirty can only come from the
		// update.
		GameMG.mGameView.draw(new Canvas(shown));

		surface.setPixel(5, 6, Color.RED);
		// UpdateScreen runs on a thread other than the main one, as the engine does. It works only
		// because GameView posts its invalidate.
		Thread engineThread = new Thread(() -> GameMG.UpdateScreen(0, 0, 10, 10));
		engineThread.start();
		engineThread.join();
		idle();
		assertTrue(GameMG.mGameView.isDirty());
		GameMG.mGameView.draw(new Canvas(shown));
		assertEquals(Color.RED, shown.getPixel(5, 6));
	}

	@Test
	public void engineSoundPlaysPausesResumesAndCloses() {
		assertEquals(1, GameMG.OpenSound(22050, 2, AudioFormat.ENCODING_PCM_16BIT, 4096));
		AudioTrack track = GameMG.mSoundPlay.mTrack;
		assertEquals(22050, track.getSampleRate());
		assertEquals(2, track.getChannelCount());
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());

		// 1024 bytes are 512 shorts, so only the first 512 of the 600 samples are written. The
		// engine is told OnSoundComplete once.
		String printed = engine(() -> assertEquals(1024, GameMG.PlayPCM(new short[600], 1024)));
		assertEquals("OnSoundComplete\n", printed);
		// With 16-bit stereo, a frame is 4 bytes, so 1024 bytes advance the head by 256 frames.
		assertEquals(256, track.getPlaybackHeadPosition());

		GameMG.FSCommand2("sound", "false");
		assertEquals(AudioTrack.PLAYSTATE_PAUSED, track.getPlayState());
		GameMG.FSCommand2("sound", "true");
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
		GameMG.CloseSound();
		assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
	}

	@Test
	public void soundThatCannotOpenReturnsZeroAndLeavesNothingToPause() {
		// A buffer size of 0 makes the AudioTrack constructor throw, so OpenSound returns 0 and
		// keeps no track. The sound commands and CloseSound that follow must then do nothing.
		assertEquals(0, GameMG.OpenSound(22050, 2, AudioFormat.ENCODING_PCM_16BIT, 0));
		assertNull(GameMG.mSoundPlay.mTrack);
		GameMG.FSCommand2("sound", "false");
		GameMG.FSCommand2("sound", "true");
		GameMG.CloseSound();

		assertEquals(1, GameMG.OpenSound(8000, 1, AudioFormat.ENCODING_PCM_16BIT, 4096));
		// A channel count of 1 selects mono; any other count selects stereo.
		assertEquals(1, GameMG.mSoundPlay.mTrack.getChannelCount());
	}
}
