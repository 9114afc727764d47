/*
 * Shows the container's totalAmount and betAmount as "$ n" labels on a sprite. It holds no numbers
 * of its own: the container changes its public fields and then calls setTotalAmount() or
 * setBetAmountText() to redraw. A change made without that call does not show on screen.
 */
package com.melrono.forblblbcliubs.objects;

import com.melrono.forblblbcliubs.game.Container;
import com.melrono.forblblbcliubs.manager.GameManager;
import com.melrono.forblblbcliubs.manager.TextureManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Score box on the task bar: the player's credits and the round's bet.
 */
public class ScoreBox extends Sprite {
	private Container mContainer;
	private Text totalAmountText, betAmountText;

	public ScoreBox(float pX, float pY, TextureManager mTextureManager, Container mContainer,
			VertexBufferObjectManager mVertexBufferObjectManager) {
		super(pX, pY, mTextureManager.scoreBoxRegion.deepCopy(), mVertexBufferObjectManager);
		this.mContainer = mContainer;

		// Credits on the upper row, the bet on the lower one
		attachChild(new Sprite(70, 90, mTextureManager.creditsRegion.deepCopy(), mVertexBufferObjectManager));
		attachChild(new Sprite(70, 38, mTextureManager.betLblRegion.deepCopy(), mVertexBufferObjectManager));
		// Twelve characters hold "$ " and up to ten digits.
		totalAmountText = new Text(190, 90, mTextureManager.selectNumberFont, "", 12, mVertexBufferObjectManager);
		betAmountText = new Text(190, 38, mTextureManager.selectNumberFont, "", 12, mVertexBufferObjectManager);
		attachChild(totalAmountText);
		attachChild(betAmountText);
		// Shown at once, so the container must read totalAmount before it builds this box.
		setTotalAmount();
		setBetAmountText();
	}

	public void setTotalAmount() {
		totalAmountText.setText(GameManager.getStringAmount(mContainer.totalAmount));
	}

	public void setBetAmountText() {
		betAmountText.setText(GameManager.getStringAmount(mContainer.betAmount));
	}
}
