// Stand-in for AndEngine.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	/**
	 * Has no current tile index, and the tile count has no getter.
	 */
	public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount) {
		super(pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(getWidth(), getHeight(), mTileCount);
	}
}
