/*
 * Shows a settings overlay on top of the game scene: a 75% black screen, a dialog panel, a back
 * button, and two on/off toggles for sound and timer. Each touchable sprite carries a string tag
 * in its user data, and onAreaTouched routes a finger-up to the matching action by comparing that
 * tag. Toggling writes the new value to GameManager's static flag and to DataManager, then
 * switches the toggle's tile, with tile 0 for on and tile 1 for off. Back closes the overlay by
 * clearing the GameScene's child scene and re-enables the container's timer.
 */
package com.melrono.forblblbcliubs.scenes;

import android.opengl.GLES20;

import com.melrono.forblblbcliubs.common.Constants;
import com.melrono.forblblbcliubs.game.Container;
import com.melrono.forblblbcliubs.manager.AudioManager;
import com.melrono.forblblbcliubs.manager.DataManager;
import com.melrono.forblblbcliubs.manager.GameManager;
import com.melrono.forblblbcliubs.manager.TextureManager;
import com.melrono.forblblbcliubs.roulette.Roulette;

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class SettingDialog extends BaseScene implements IOnAreaTouchListener {

	private String BACK = "Back";
	private String TIMER = "Timer";
	private String SOUND = "Sound";
	private AudioManager mAudioManager;
	private DataManager mDataManager;
	private Container mContainer;
	private Sprite touchSprite;
	private AnimatedSprite soundObject, timerObject;
	private TextureManager mTextureManager;
	private GameScene mGameScene;

	public SettingDialog(AudioManager mAudioManager, TextureManager mTextureManager, Roulette roulette,
			DataManager mDataManager, GameScene mGameScene, Container mContainer) {
		super(mTextureManager, roulette);

		this.mAudioManager = mAudioManager;
		this.mContainer = mContainer;
		this.mTextureManager = mTextureManager;
		this.mDataManager = mDataManager;
		this.mGameScene = mGameScene;
		performInitialAction();
	}

	private void performInitialAction() {
		// Turn off the split screen second camera
		((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);

		// With the background disabled, the game scene drawn beneath shows through the dimming
		// rectangle.
		setBackgroundEnabled(false);
		// create rectangle for darking of screen (i.e. transparent effect)
		Rectangle semiTransparentRect = new Rectangle(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, roulette.getVertexBufferObjectManager());
		// Black at alpha 0.75 with standard alpha blending lets the scene behind stay visible at
		// about a quarter of its brightness.
		semiTransparentRect.setColor(0, 0, 0, 0.75f);
		semiTransparentRect.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		attachChild(semiTransparentRect);

		// display setting dialog box
		displaySettingDialogBox();

		// perform fade in transition
		performFadeInTransition();

		// Registers this class as the listener, so every tagged touch area is routed to
		// onAreaTouched.
		setOnAreaTouchListener(this);
	}

	private void displaySettingDialogBox() {
		// These are offsets from the panel center. With the panel at (512, 300), the sound label
		// lands at (412, 350) and the timer label at (412, 250).
		int spaceX = 100;
		int spaceY = 50;

		// Display dialog background
		Sprite bgSprite = new Sprite(512f, 300f, mTextureManager.dialogBg.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(bgSprite);

		// Back Button
		Sprite backBtn = new Sprite(bgSprite.getX() - 450f, 300f, mTextureManager.backBtnRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(backBtn);

		// onAreaTouched compares this tag string, ignoring case, to pick the action.
		backBtn.setUserData(BACK);
		registerTouchArea(backBtn);

		// Sound Label
		Sprite soundLbl = new Sprite(bgSprite.getX() - spaceX, bgSprite.getY() + spaceY,
				mTextureManager.soundLabelRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(soundLbl);

		// The toggles sit 82 to the right of the panel center, at y 352 and 252, in line with
		// their labels.
		soundObject = new AnimatedSprite(bgSprite.getX() + 82, bgSprite.getY() + 52,
				mTextureManager.soundBtnTileRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		// Starts as off (tile 1) and is switched to tile 0 below when the stored setting is on.
		soundObject.setCurrentTileIndex(1);
		soundObject.setUserData(SOUND);
		registerTouchArea(soundObject);
		attachChild(soundObject);

		// Timer Label
		Sprite timerLbl = new Sprite(bgSprite.getX() - spaceX, bgSprite.getY() - spaceY,
				mTextureManager.timerLabelRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(timerLbl);

		timerObject = new AnimatedSprite(bgSprite.getX() + 82, bgSprite.getY() - 48,
				mTextureManager.soundBtnTileRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		timerObject.setCurrentTileIndex(1);
		timerObject.setUserData(TIMER);
		registerTouchArea(timerObject);
		attachChild(timerObject);

		// check Sound and Timer sprite value
		if (mDataManager.isSoundEnable()) {
			soundObject.setCurrentTileIndex(0);
		}

		if (mDataManager.isTimerEnable()) {
			timerObject.setCurrentTileIndex(0);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only a finger-up on a registered Sprite acts; other events return false and are not
		// consumed. Every registered sprite here has a tag, so getUserData is non-null.
		if (pTouchArea instanceof Sprite) {
			touchSprite = (Sprite) pTouchArea;
			if (pSceneTouchEvent.isActionUp()) {
				// For Back button click action
				if (touchSprite.getUserData().toString().equalsIgnoreCase(BACK)) {
					// pop this scene
					mGameScene.clearChildScene();
					mContainer.enableTimer();
					return true;
				}

				else if (touchSprite.getUserData().toString().equalsIgnoreCase(SOUND)) {
					changeSoundValue();
					return true;
				}

				else if (touchSprite.getUserData().toString().equalsIgnoreCase(TIMER)) {
					changeTimerValue();
					return true;
				}

				return false;
			}
		}
		return false;
	}

	private void changeSoundValue() {
		// For Sound button click action
		if (mDataManager.isSoundEnable()) {
			// The branch reads the persisted value from DataManager rather than GameManager, so
			// the toggle follows the stored setting.
			GameManager.isSoundEnable = false;
			mDataManager.setSoundEnable(false);
			// Pausing keeps the track position, but turning sound back on seeks to 0, so the music
			// restarts from the beginning.
			mAudioManager.gameBgMusic.pause();
			soundObject.setCurrentTileIndex(1);
		} else {
			GameManager.isSoundEnable = true;
			mDataManager.setSoundEnable(true);
			mAudioManager.gameBgMusic.seekTo(0);
			mAudioManager.gameBgMusic.play();
			soundObject.setCurrentTileIndex(0);
		}
	}

	private void changeTimerValue() {
		// For Timer button click action
		if (mDataManager.isTimerEnable()) {
			// Mirrors the sound toggle but touches no audio; only GameManager.isTimeEnable, the
			// stored value and the tile change.
			GameManager.isTimeEnable = false;
			mDataManager.setTimerEnable(false);
			timerObject.setCurrentTileIndex(1);
		} else {
			GameManager.isTimeEnable = true;
			mDataManager.setTimerEnable(true);
			timerObject.setCurrentTileIndex(0);
		}
	}

	private void performFadeInTransition() {
		Sprite transperent = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.semiTransparentBgRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(transperent);
		transperent.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// This full-screen sprite is attached after the dialog, so it covers everything and fades
		// from alpha 1 to 0 over one second, revealing the dialog. It is not a touch area, so taps
		// still reach the buttons.
		transperent.registerEntityModifier(new AlphaModifier(1, 1, 0));
	}
}
