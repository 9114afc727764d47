// Stand-in for AndEngine.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

/**
 * A sprite drawn behind the scene.
 */
public class SpriteBackground {

	public SpriteBackground(Sprite pSprite) {
	}
}
