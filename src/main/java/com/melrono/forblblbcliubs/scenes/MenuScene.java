/*
 * Builds the menu scene: a full-screen background, a text box with a play button overlapping it,
 * and a total-money row read from DataManager when the scene is built. The constructor runs
 * loadInitialData and then addButtons, so the sound setting is copied into GameManager and music
 * is started before any button exists. Pressing the play button tints it and plays a click, and
 * releasing it asks roulette to switch to scene 3.
 */
package com.melrono.forblblbcliubs.scenes;

import com.melrono.forblblbcliubs.common.Constants;
import com.melrono.forblblbcliubs.manager.AudioManager;
import com.melrono.forblblbcliubs.manager.DataManager;
import com.melrono.forblblbcliubs.manager.GameManager;
import com.melrono.forblblbcliubs.manager.TextureManager;
import com.melrono.forblblbcliubs.roulette.Roulette;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class MenuScene extends BaseScene {

	private DataManager mDataManager;
	private AudioManager mAudioManager;
	private VertexBufferObjectManager mVertexBufferObjectManager;

	public MenuScene(TextureManager mTextureManager, AudioManager mAudioManager, DataManager mDataManager,
			Roulette roulette) {
		super(mTextureManager, roulette);
		this.mAudioManager = mAudioManager;
		this.mDataManager = mDataManager;
		this.mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();

		loadInitialData();
		addButtons();
	}

	private void loadInitialData() {
		// Tags the scene with 1, the same number SplashScene passes to roulette.setScene when it
		// leaves the splash.
		setUserData(1);

		// Background Image
		Sprite bgSprite = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.menuBgRegion.deepCopy(),
				mVertexBufferObjectManager);

		// setting background in MenuScene
		setBackground(new SpriteBackground(bgSprite));

		// check for the sound enable or disable in dataManager
		GameManager.isSoundEnable = mDataManager.isSoundEnable();

		// check if music is already playing or not
		if (GameManager.isSoundEnable && !mAudioManager.gameBgMusic.isPlaying()) {
			// Music starts only when sound is enabled and the track is not already playing, so
			// coming back to the menu does not restart a running track.
			mAudioManager.gameBgMusic.play();
		}
	}

	private void addButtons() {

		// Setting Text-Box-Label Background
		float pX = (Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth() * 0.5f);
		// Coordinates are sprite centers: x puts the box's right edge on the screen's right edge
		// and y puts its bottom edge at zero. For example, a 300-wide region on a 1024-wide camera
		// gives pX 874, so the box spans 724 to 1024.
		float pY = mTextureManager.textBoxLblRegion.getHeight() * 0.5f;

		Sprite textBoxSprite = new Sprite(pX, pY, mTextureManager.textBoxLblRegion.deepCopy(),
				mVertexBufferObjectManager);

		attachChild(textBoxSprite);

		// Setting Play Game Button
		pY -= mTextureManager.playGameBtnRegion.getHeight() * 0.3f;

		// Shares pX with the text box and sits 0.3 of its own height lower, so it overlaps the
		// lower part of the box.
		Sprite playGameSprite = new Sprite(pX, pY, mTextureManager.playGameBtnRegion.deepCopy(),
				mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// sound effect
					if (GameManager.isSoundEnable)
						mAudioManager.buttonClickSound.play();

					// Dims the button while it is pressed by tinting it below full white.
					setColor(0.54509807f, 0.5372549f, 0.5372549f);
				}

				else if (pSceneTouchEvent.isActionMove()) {
					// Any move resets the tint, but a later up on the button still switches
					// scenes.
					setColor(Color.WHITE);
				}

				else if (pSceneTouchEvent.isActionUp()) {
					roulette.setScene(3);
					setColor(Color.WHITE);
				}
				// Returning true for every event consumes the touch, so nothing beneath the button
				// sees it.
				return true;
			}
		};

		// Without registering as a touch area, onAreaTouched above would never be called.
		registerTouchArea(playGameSprite);
		attachChild(playGameSprite);

		// Updating Toatal Amount Details
		pX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth() * 0.95f;
		pY = mTextureManager.textBoxLblRegion.getHeight() * 0.8f;

		Text lblTotalAmtTxt = new Text(pX, pY, mTextureManager.selectNumberFont, "TOTAL MONEY",
				mVertexBufferObjectManager);
		// With anchor x at 0, pX becomes the left edge of the text, so the label runs rightward
		// from 0.95 of the box width in from the screen edge.
		lblTotalAmtTxt.setAnchorCenterX(0);
		lblTotalAmtTxt.setColor(Color.BLACK);
		attachChild(lblTotalAmtTxt);

		// Updating Toatal Amount in text box
		pX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth() * 0.3f;

		// Uses the same pY as the label so both sit on one row. The amount is read from
		// DataManager only once, here, and the text reserves room for 10 characters.
		Text lblTotalAmt = new Text(pX, pY, mTextureManager.selectNumberFont, GameManager.getStringAmount(mDataManager
				.getTotalAmount()), 10, mVertexBufferObjectManager);
		lblTotalAmt.setAnchorCenterX(0);
		lblTotalAmt.setColor(Color.BLACK);
		attachChild(lblTotalAmt);
	}
}
