// Stand-in for AndEngine.
package org.andengine.opengl.font;

public class FontManager {
}
