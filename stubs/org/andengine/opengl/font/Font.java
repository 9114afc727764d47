// Stand-in for AndEngine.
package org.andengine.opengl.font;

/**
 * Holds only a size and a color, with no glyph texture or metrics.
 */
public class Font {
	private final float mSize;
	private final int mColor;

	Font(float pSize, int pColor) {
		mSize = pSize;
		mColor = pColor;
	}
}
