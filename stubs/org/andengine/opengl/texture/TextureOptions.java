// Stand-in for AndEngine.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(false);
	public static final TextureOptions REPEATING_BILINEAR = new TextureOptions(true);

	private final boolean mRepeating;

	/**
	 * Keeps only a repeat flag, with no GL filter settings.
	 */
	public TextureOptions(boolean pRepeating) {
		mRepeating = pRepeating;
	}
}
