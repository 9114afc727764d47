// Stand-in for AndEngine.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private int mPosition;

	public boolean isPlaying() {
		return mPlaying;
	}

	/**
	 * Only a flag; AndEngine plays audio.
	 */
	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void seekTo(int pMilliseconds) {
		mPosition = pMilliseconds;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
