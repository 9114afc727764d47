// Stand-in for AndEngine.
package org.andengine.engine.camera;

/**
 * The visible rectangle of the scene.
 */
public class Camera {

	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}
