// Stand-in for AndEngine.
package org.andengine.opengl.vbo;

/**
 * Handed to every shape; nothing is drawn, so it holds nothing.
 */
public class VertexBufferObjectManager {
}
