// Stand-in for AndEngine.
package org.andengine.audio.music;

/**
 * Owns the music tracks; nothing is played aloud, so it holds nothing.
 */
public class MusicManager {
}
