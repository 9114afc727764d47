// Stand-in for AndEngine.
package org.andengine.audio.sound;

/**
 * A short sound; nothing is played aloud.
 */
public class Sound {

	public void play() {
	}
}
