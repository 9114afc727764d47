package com.melrono.forblblbcliubs.cell;

import com.melrono.forblblbcliubs.game.Container;
import com.melrono.forblblbcliubs.manager.TextureManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A betting cell of the table and the numbers it covers; the highlight shows only while it is
 * selected.
 */
public class BaseCell extends Sprite {
	/**
	 * The down and the up of one tap both go through this container's flag.
	 */
	private Container mContainer;
	private int[] numbers;

	/**
	 * Each cell gets its own copy of the highlight region; the numbers array is stored as passed,
	 * not copied here.
	 */
	public BaseCell(float pX, float pY, float pWidth, float pHeight, TextureManager mTextureManager,
			Container mContainer, VertexBufferObjectManager mVertexBufferObjectManager, int... numbers) {
		super(pX, pY, pWidth, pHeight, mTextureManager.selectedRegion.deepCopy(), mVertexBufferObjectManager);
		this.mContainer = mContainer;
		this.numbers = numbers;
		// Visibility doubles as the selection flag, and selectedCellList must stay in step with
		// it.
		setVisible(false);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// A down only marks the press; the up that follows decides whether the cell toggles.
		if (pSceneTouchEvent.isActionDown()) {
			mContainer.setButtonDown(true);
		} else if (pSceneTouchEvent.isActionUp()) {
			// A chip touched on top of the cell clears the flag, so only a tap on the cell toggles it
			if (mContainer.isButtonDown() && !mContainer.isBallRolling()) {
				if (isVisible())
					mContainer.selectedCellList.remove(this);
				else
					mContainer.selectedCellList.add(this);
				setVisible(!isVisible());
			}
			mContainer.setButtonDown(false);
		}
		// Returns true, so the touch counts as handled even when nothing toggles, as while the
		// ball rolls.
		return true;
	}

	public int[] getNumbers() {
		return numbers;
	}
}
