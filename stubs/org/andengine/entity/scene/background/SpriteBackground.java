// Stand-in for AndEngine.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {

	public SpriteBackground(Sprite pSprite) {
	}
}
