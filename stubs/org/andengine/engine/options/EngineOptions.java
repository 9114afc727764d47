// Stand-in for AndEngine.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * What the activity asks of the engine: screen, orientation and camera.
 */
public class EngineOptions {

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
	}
}
