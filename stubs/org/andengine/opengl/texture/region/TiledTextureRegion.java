// Stand-in for AndEngine.
package org.andengine.opengl.texture.region;

/**
 * Equal tiles of a texture; its size is the size of one tile.
 */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount) {
		super(pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	@Override
	public int getTileCount() {
		return mTileCount;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(getWidth(), getHeight(), mTileCount);
	}
}
