// Stand-in for AndEngine.
package org.andengine.audio.sound;

public class Sound {

	/**
	 * Plays nothing, unlike AndEngine.
	 */
	public void play() {
	}
}
