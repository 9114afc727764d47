// Stand-in for AndEngine.
package org.andengine.opengl.texture;

/**
 * Owns the textures; nothing is uploaded, so it holds nothing.
 */
public class TextureManager {
}
