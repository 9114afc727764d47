// Stand-in for AndEngine.
package org.andengine.util.adt.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);

	/**
	 * These fields are final, so values can't change after construction, unlike AndEngine's Color,
	 * which has setters.
	 */
	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(float pRed, float pGreen, float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public int getABGRPackedInt() {
		return ((int) (mAlpha * 255) << 24) | ((int) (mBlue * 255) << 16) | ((int) (mGreen * 255) << 8)
				| (int) (mRed * 255);
	}
}
