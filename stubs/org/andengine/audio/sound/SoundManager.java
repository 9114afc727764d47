// Stand-in for AndEngine.
package org.andengine.audio.sound;

/**
 * Owns the sounds; nothing is played aloud, so it holds nothing.
 */
public class SoundManager {
}
