// Stand-in for AndEngine.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion,
				pVertexBufferObjectManager);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * Tests the unscaled, unrotated rectangle in scene coordinates.
	 */
	@Override
	public boolean contains(float pX, float pY) {
		// AndEngine instead tests the rotated and scaled shape.
		float[] lowerLeft = convertLocalCoordinatesToSceneCoordinates(0, 0);
		return pX >= lowerLeft[0] && pX <= lowerLeft[0] + mWidth && pY >= lowerLeft[1]
				&& pY <= lowerLeft[1] + mHeight;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
