// Stand-in for AndEngine.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	/**
	 * Ignores both ratios, which AndEngine uses to size the view.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
