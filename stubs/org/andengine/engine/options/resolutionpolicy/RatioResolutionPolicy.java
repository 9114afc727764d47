// Stand-in for AndEngine.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Keeps the width to height ratio of the camera on the screen.
 */
public class RatioResolutionPolicy {

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
