// Stand-in for AndEngine.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/**
	 * Only stores the index; nothing is drawn.
	 */
	public void setCurrentTileIndex(int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}
}
