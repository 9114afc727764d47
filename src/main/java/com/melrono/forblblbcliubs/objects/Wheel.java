/*
 * The wheel sprite and the slot order of its 38 pockets.
 */
package com.melrono.forblblbcliubs.objects;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The wheel; its pockets in order from slot 0, where 37 stands for 00.
 */
public class Wheel extends Sprite {
	/**
	 * The slot is the array index; Container colours slots 0 and 19 green, even slots red and odd
	 * slots black, so slot 1 (28) is black.
	 */
	public static final int[] WHEEL_NUMBER = { 0, 28, 9, 26, 30, 11, 7, 20, 32, 17, 5, 22, 34, 15, 3, 24, 36, 13,
			1, 37, 27, 10, 25, 29, 12, 8, 19, 31, 18, 6, 21, 33, 16, 4, 23, 35, 14, 2 };

	public Wheel(float pX, float pY, ITextureRegion wheelRegion, VertexBufferObjectManager mVertexBufferObjectManager) {
		super(pX, pY, wheelRegion.deepCopy(), mVertexBufferObjectManager);
	}
}
