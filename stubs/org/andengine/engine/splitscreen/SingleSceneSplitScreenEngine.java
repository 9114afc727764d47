// Stand-in for AndEngine.
package org.andengine.engine.splitscreen;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;

public class SingleSceneSplitScreenEngine extends Engine {
	private boolean mViewSecondCamera;

	/**
	 * Drops the second camera, which AndEngine renders in its own viewport.
	 */
	public SingleSceneSplitScreenEngine(EngineOptions pEngineOptions, Camera pSecondCamera) {
		super(pEngineOptions);
	}

	public void setViewSecondCamera(boolean pViewSecondCamera) {
		mViewSecondCamera = pViewSecondCamera;
	}
}
