/*
 * A sprite that shows one line of text over a chip, animates, and removes itself. showMessage
 * centres a Text on the sprite, grows the sprite from scale 0 to 1 in 0.3 s, then fades it from
 * alpha 1 to 0 in 1.5 s. When that 1.8 s sequence ends, the activity detaches the sprite on the
 * update thread, so the child list is not changed while the engine walks it.
 */
package com.melrono.forblblbcliubs.game;

import com.melrono.forblblbcliubs.roulette.Roulette;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * A short message over a chip that grows in, fades out and removes itself.
 */
public class PopUp extends Sprite {
	private VertexBufferObjectManager mVertexBufferObjectManager;

	public PopUp(float pX, float pY, ITextureRegion popUpRegion, VertexBufferObjectManager mVertexBufferObjectManager) {
		super(pX, pY, popUpRegion.deepCopy(), mVertexBufferObjectManager);
		this.mVertexBufferObjectManager = mVertexBufferObjectManager;
	}

	/**
	 * Each call attaches a further Text on top of any earlier one.
	 */
	public void showMessage(Font mFont, String message, final Roulette roulette) {
		attachChild(new Text(getWidth() * 0.5f, getHeight() * 0.5f, mFont, message, mVertexBufferObjectManager));
		registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Detached on the update thread, as Chips does
				roulette.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						detachSelf();
					}
				});
			}
		}, new ScaleModifier(0.3f, 0, 1), new AlphaModifier(1.5f, 1, 0)));
	}
}
