// Stand-in for AndEngine.
package org.andengine.opengl.texture.region;

/**
 * Offers no tile count or tile index access.
 */
public interface ITiledTextureRegion extends ITextureRegion {
	@Override
	ITiledTextureRegion deepCopy();
}
