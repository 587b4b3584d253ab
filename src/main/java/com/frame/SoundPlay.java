package com.frame;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The engine's sound: one streaming AudioTrack on the music stream, fed with the engine's PCM.
 */
public class SoundPlay {
	AudioTrack mTrack = null;

	/**
	 * Returns 1 when the track is made and playing, 0 when it cannot be made.
	 */
	public int OpenSound(int sampleRateInHz, int channelCount, int audioFormat, int bufferSize) {
		int channelConfig = (channelCount == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
		try {
			mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig, audioFormat,
					bufferSize, AudioTrack.MODE_STREAM);
			mTrack.play();
		} catch (IllegalArgumentException | IllegalStateException e) {
			mTrack = null;
			return 0;
		}
		return 1;
	}

	/**
	 * Writes sizeInBytes of the samples, in native byte order, and returns the bytes written. A
	 * streaming write blocks until the track has taken them all; then the engine is told that the
	 * buffer has played, so it hands over the next.
	 */
	public int PlayPCM(short[] audioData, int sizeInBytes) {
		byte[] pcm = new byte[sizeInBytes];
		ByteBuffer.wrap(pcm).order(ByteOrder.nativeOrder()).asShortBuffer().put(audioData, 0, sizeInBytes / 2);
		int written = mTrack.write(pcm, 0, sizeInBytes);
		GameMG.OnSoundComplete();
		return written;
	}

	public void CloseSound() {
		if (mTrack != null) {
			mTrack.release();
			mTrack = null;
		}
	}

	public void PauseSound() {
		if (mTrack != null) {
			mTrack.pause();
		}
	}

	public void ResumeSound() {
		if (mTrack != null) {
			mTrack.play();
		}
	}
}
