// Stand-in for AndEngine.
package org.andengine.opengl.font;

/**
 * Owns the fonts; nothing is uploaded, so it holds nothing.
 */
public class FontManager {
}
