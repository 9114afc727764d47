// Stand-in for AndEngine.
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {
	private static final Random RANDOM = new Random();

	public static float random(float pMin, float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}

	/**
	 * Both ends included.
	 */
	public static int random(int pMin, int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}
}
