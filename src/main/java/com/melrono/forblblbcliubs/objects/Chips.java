/*
 * A bet chip sprite. Each tap adds the chip's base price to the Container's bet and takes it from
 * the Container's total, with the bet capped at 500. Chips and Container share state directly:
 * betAmount, totalAmount, selectedCellList and chipsPrice are read and written on the Container,
 * while this chip keeps its own tap count, amount and base price. setChipsPrice must run before
 * taps count, because basePrice stays 0 until then. moveAnimation places the chip and then locks
 * its position, and removeChips takes it out of the scene on the update thread.
 */
package com.melrono.forblblbcliubs.objects;

import com.melrono.forblblbcliubs.cell.BaseCell;
import com.melrono.forblblbcliubs.game.Container;
import com.melrono.forblblbcliubs.game.PopUp;
import com.melrono.forblblbcliubs.manager.GameManager;
import com.melrono.forblblbcliubs.manager.TextureManager;
import com.melrono.forblblbcliubs.roulette.Roulette;
import com.melrono.forblblbcliubs.scenes.GameScene;

import java.util.ArrayList;

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class Chips extends Sprite {
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private boolean areaTouchDown;
	private boolean touchDown;
	private int tapCount = 0;
	private int moveCount = 0;
	/**
	 * A press with at most one move event between down and up still counts as a tap.
	 */
	private final int MOVE_LIMIT = 1;
	private boolean moved;
	private long chipsAmount = 0;
	private boolean consumeMoney;
	private boolean earnMoney;
	private ArrayList<BaseCell> selectedCellList;
	private Container mContainer;
	private Roulette mRoulette;
	private long basePrice = 0;
	private GameScene mGameScene;
	private boolean isTouchUp;
	private TextureManager mTextureManager;
	private String chipsPrice;

	public Chips(float pX, float pY, ITextureRegion pTextureRegion,
			TextureManager mTextureManager,
			VertexBufferObjectManager pVertexBufferObjectManager,
			Roulette mRoulette, Container mContainer, GameScene mGameScene) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		this.mRoulette = mRoulette;
		this.mContainer = mContainer;
		this.mGameScene = mGameScene;
		this.mTextureManager = mTextureManager;
		selectedCellList = new ArrayList<BaseCell>();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only a down event is reported as handled; move and up return false, and every branch
		// ignores touches while the ball is rolling.
		boolean touchHandle = false;
		if (pSceneTouchEvent.isActionDown() && !mContainer.isBallRolling()) {
			areaTouchDown = true;
			touchDown = true;
			moveCount = 0;
			mContainer.setButtonDown(false);
			((SingleSceneSplitScreenEngine) mRoulette.getEngine()).setViewSecondCamera(true);
			mContainer.setCurrentChips(this);
			touchHandle = true;
		} else if (pSceneTouchEvent.isActionMove() && !mContainer.isBallRolling()) {
			// Moves are counted only after a down on this chip, so a drag that started elsewhere
			// is not counted.
			if (areaTouchDown)
				moveCount++;
		} else if (pSceneTouchEvent.isActionUp() && !mContainer.isBallRolling()) {
			// touchDown is not cleared here, so a later up on this chip validates again as long as
			// the Container has selected cells.
			if (mContainer.selectedCellList.size() > 0 && touchDown)
				increaseChipAmountWithValidation();
			areaTouchDown = false;
		}
		return touchHandle;
	}

	public void removeChips() {
		// Posted to the update thread so that unregistering and detaching happen between engine
		// updates, not inside the touch or modifier callback that calls this.
		mRoulette.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				mGameScene.unregisterTouchArea(Chips.this);
				Chips.this.clearEntityModifiers();
				Chips.this.detachSelf();

			}
		});
	}

	public void increaseChipAmountWithValidation() {
		// The balance is checked against the base price of the Container's current chip price, and
		// the limit against this chip's basePrice. With a bet of 450 and a base price of 100, the
		// sum of 550 exceeds 500, so the dialog shows and the chip is removed.
		if (mContainer.totalAmount >= GameManager.getChipsBasePrice(mContainer.chipsPrice)) {
			if (mContainer.betAmount + basePrice > 500) {
				mContainer.showBetLimitExeedsDialog();
				removeChips();
			} else
				increaseChipAmount();
		} else {
			// A chip never tapped is removed, while one with earlier taps stays. The dialog is
			// skipped only for a chip that was already tapped and then dragged more than three
			// moves.
			if (tapCount <= 0)
				removeChips();
			if (tapCount == 0 || moveCount <= 3)
				mContainer.showInsufficeintBalanceDialog();
		}
	}

	private void increaseChipAmount() {
		// A drag of two or more move events changes nothing. Otherwise, with a base price of 10, a
		// total of 100 and a bet of 0, the bet becomes 10 and the total 90.
		if (moveCount <= MOVE_LIMIT) {
			tapCount++;
			consumeMoney = true;
			// Recomputed from the new tap count rather than added to.
			chipsAmount = GameManager.getChipsLongPrice(tapCount, chipsPrice);
			mContainer.betAmount = mContainer.betAmount + basePrice;
			mContainer.mScoreBox.setBetAmountText();
			mContainer.totalAmount = mContainer.totalAmount - basePrice;
			mContainer.mScoreBox.setTotalAmount();
			mContainer.resetChipsOnTotalAmount();
		}
	}

	public void showPopup(String message) {
		final float x = getX();
		final float y = getY();
		final float yAfterOffset = y + getHeight();
		PopUp mPopUp = new PopUp(x, yAfterOffset,
				mTextureManager.popUpRegion, mVertexBufferObjectManager) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Repositions every frame so the popup follows the chip, since it is attached to
				// the Container and not to the chip.
				this.setPosition(Chips.this.getX(), Chips.this.getY()
						+ Chips.this.getHeight());
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		mPopUp.showMessage(mTextureManager.selectNumberFont, message, mRoulette);
		mContainer.attachChild(mPopUp);
	}

	public void setPosition(float pX, float pY) {
		// Once isTouchUp is set, every position change is ignored and the chip stays where
		// moveAnimation left it.
		if (isTouchUp) {

		} else
			super.setPosition(pX, pY);
	}

	public void moveAnimation(float toX, float toY, float toTime) {
		registerEntityModifier(new MoveModifier(toTime, getX(), getY(), toX,
				toY, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Set only when the move ends, because MoveModifier moves the chip through
						// setPosition, which this flag would block.
						isTouchUp = true;
						mContainer.setChipsAmountHeader();
					}
				}));
	}

	public void scaleDownAnimaton() {
		// Shrinks from full size to 0 over 0.25 s, then removes the chip.
		registerEntityModifier(new ScaleModifier(0.25f, 1, 0,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						removeChips();

					}
				}));
	}

	public ArrayList<BaseCell> getSelectedCellList() {
		return selectedCellList;
	}

	public void setSelectedCellList(ArrayList<BaseCell> mSelectedCellList) {
		// Copies the elements, so later changes to the caller's list do not affect this chip.
		selectedCellList.clear();
		for (BaseCell mBaseCell : mSelectedCellList) {
			selectedCellList.add(mBaseCell);
		}
	}

	public String getChipsPrice() {
		return chipsPrice;
	}

	public void setChipsPrice(String chipsPrice) {
		this.chipsPrice = chipsPrice;
		// Cached so that taps do not need to convert the price string again.
		basePrice = GameManager.getChipsBasePrice(chipsPrice);
	}

	public long getChipsAmount() {
		return chipsAmount;
	}

	public void setChipsAmount(long chipsAmount) {
		this.chipsAmount = chipsAmount;
	}

	public boolean isConsumeMoney() {
		return consumeMoney;
	}

	public void setConsumeMoney(boolean consumeMoney) {
		this.consumeMoney = consumeMoney;
	}

	public boolean isMoved() {
		return moved;
	}

	public void setMoved(boolean moved) {
		this.moved = moved;
	}

	public long getBasePrice() {
		return basePrice;
	}

	public boolean isTouchUp() {
		return isTouchUp;
	}

	public void setTouchUp(boolean isTouchUp) {
		this.isTouchUp = isTouchUp;
	}

	public boolean isTouchDown() {
		return touchDown;
	}

	public void setTouchDown(boolean touchDown) {
		this.touchDown = touchDown;
	}

	public boolean isEarnMoney() {
		return earnMoney;
	}

	public void setEarnMoney(boolean earnMoney) {
		this.earnMoney = earnMoney;
	}

	public boolean isAreaTouchDown() {
		return areaTouchDown;
	}

	public void setAreaTouchDown(boolean areaTouchDown) {
		this.areaTouchDown = areaTouchDown;
	}
}
