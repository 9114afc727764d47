/*
 * Builds the game scene. It reads the saved timer switch into GameManager, creates the Container,
 * draws the Spin and Settings buttons over it and starts the round timer. Both buttons share
 * isButtonReleased(), which plays the click, swaps tiles and reports a finished tap. Spin then
 * calls the container's spin(), and Settings opens SettingDialog as a child scene.
 */
package com.melrono.forblblbcliubs.scenes;

import com.melrono.forblblbcliubs.game.Container;
import com.melrono.forblblbcliubs.manager.AudioManager;
import com.melrono.forblblbcliubs.manager.DataManager;
import com.melrono.forblblbcliubs.manager.GameManager;
import com.melrono.forblblbcliubs.manager.TextureManager;
import com.melrono.forblblbcliubs.roulette.Roulette;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Game scene, id 3: the table and wheel container with the Spin and Settings buttons over it.
 */
public class GameScene extends BaseScene {

	private AudioManager mAudioManager;
	private DataManager mDataManager;
	private Container mContainer;

	public GameScene(TextureManager mTextureManager, AudioManager mAudioManager, DataManager mDataManager,
			Roulette roulette) {
		super(mTextureManager, roulette);
		this.mAudioManager = mAudioManager;
		this.mDataManager = mDataManager;
		// Scene id 3, as in Roulette.setScene; the test reads it to tell scenes apart.
		setUserData(3);

		// check for the timer enable or disable in dataManager
		GameManager.isTimeEnable = mDataManager.isTimerEnable();

		// Attached first, as child 0, so the buttons attached after it are drawn on top.
		mContainer = new Container(mTextureManager, mAudioManager, mDataManager, this, roulette);
		attachChild(mContainer);
		addButtons();
		// Comes last, once GameManager.isTimeEnable holds the saved value that enableTimer()
		// reads.
		mContainer.enableTimer();
	}

	private void addButtons() {
		AnimatedSprite spinBtn = new AnimatedSprite(880, 64, mTextureManager.playBtnTileRegion.deepCopy(),
				roulette.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (isButtonReleased(this, pSceneTouchEvent))
					mContainer.spin();
				return true;
			}
		};
		registerTouchArea(spinBtn);
		attachChild(spinBtn);

		AnimatedSprite settingBtn = new AnimatedSprite(960, 64, mTextureManager.settingBtnTileRegion.deepCopy(),
				roulette.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (isButtonReleased(this, pSceneTouchEvent))
					setChildScene(new SettingDialog(mAudioManager, mTextureManager, roulette, mDataManager,
							GameScene.this, mContainer), false, true, true);
				return true;
			}
		};
		registerTouchArea(settingBtn);
		attachChild(settingBtn);
	}

	/**
	 * A down presses the tile and clicks when sound is on, a move restores tile 0, and only an up
	 * returns true, so a drag that ends on the button still counts.
	 */
	private boolean isButtonReleased(AnimatedSprite button, TouchEvent pSceneTouchEvent) {
		// Tile 1 shows while pressed, as MenuScene greys its button
		if (pSceneTouchEvent.isActionDown()) {
			if (GameManager.isSoundEnable)
				mAudioManager.buttonClickSound.play();
			button.setCurrentTileIndex(1);
		} else if (pSceneTouchEvent.isActionMove()) {
			button.setCurrentTileIndex(0);
		} else if (pSceneTouchEvent.isActionUp()) {
			button.setCurrentTileIndex(0);
			return true;
		}
		return false;
	}
}
