/*
 * Shows a result overlay over the game scene: a dimmed screen, a panel, an amount box and an OK
 * button, all built by the constructor, with a one-second fade on top. The win and lose labels are
 * created but not attached. The caller chooses one by calling setWinText or setLossText, which
 * attaches that label and an amount text. Pressing OK enlarges it slightly, and releasing it
 * closes the overlay by clearing the game scene's child scene.
 */
package com.melrono.forblblbcliubs.scenes;

import android.opengl.GLES20;

import com.melrono.forblblbcliubs.common.Constants;
import com.melrono.forblblbcliubs.game.Container;
import com.melrono.forblblbcliubs.manager.GameManager;
import com.melrono.forblblbcliubs.manager.TextureManager;
import com.melrono.forblblbcliubs.roulette.Roulette;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class WinLoseDialogBox extends BaseScene implements IOnAreaTouchListener {

	private String OK = "OK";
	private GameScene mGameScene;
	private Container mContainer;
	private Sprite touchSprite, youWinLabel, youLoseLabel;

	public WinLoseDialogBox(TextureManager mTextureManager, Container mContainer, GameScene mGameScene,
			Roulette roulette) {
		super(mTextureManager, roulette);
		this.mGameScene = mGameScene;
		this.mContainer = mContainer;
		loadInitialData();
		displayWinLoseDialogBox();
		performFadeInTransition();
	}

	private void loadInitialData() {
		// With the background disabled, the game scene shows through the 75% black rectangle.
		setBackgroundEnabled(false);
		Rectangle semiTransparentRect = new Rectangle(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, roulette.getVertexBufferObjectManager());
		semiTransparentRect.setColor(0, 0, 0, 0.75f);
		semiTransparentRect.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(semiTransparentRect);
	}

	private void displayWinLoseDialogBox() {
		Sprite bgSprite = new Sprite(512f, 300f, mTextureManager.dialogBg.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(bgSprite);

		// Both labels share the same spot at (512, 330) and stay detached until setWinText or
		// setLossText adds one.
		youWinLabel = new Sprite(512f, 330f, mTextureManager.winLblRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());

		youLoseLabel = new Sprite(512f, 330f, mTextureManager.lossLblRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());

		Sprite winLoseSprite = new Sprite(512f, 240f, mTextureManager.digitDisplayBoxRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(winLoseSprite);

		Sprite okSprite = new Sprite(512f, 150f, mTextureManager.okBtnRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(okSprite);

		okSprite.setUserData(OK);

		registerTouchArea(okSprite);
		// Registers this class as the listener, so the OK touch area is routed to onAreaTouched.
		setOnAreaTouchListener(this);

	}

	/**
	 * These are attached after the constructor has run, so the label and amount draw above the
	 * fade sprite and appear without fading. The text reserves room for 10 characters and sits at
	 * 40% of the camera height.
	 */
	public void setWinText(double winVal) {
		attachChild(youWinLabel);
		Text winText = new Text(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.4f,
				mTextureManager.selectNumberFont, GameManager.getStringAmount(winVal), 10,
				roulette.getVertexBufferObjectManager());
		// When the container has no chips, the amount shown is forced to "$ 0" whatever winVal is.
		if (mContainer.getChipsList().size() == 0) {
			winText.setText("$ 0");
		}
		attachChild(winText);
	}

	/**
	 * Works the same as setWinText but uses the lose label; each call attaches a new label and a
	 * new text.
	 */
	public void setLossText(double lossVal) {

		attachChild(youLoseLabel);
		Text lossText = new Text(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.4f,
				mTextureManager.selectNumberFont, GameManager.getStringAmount(lossVal), 10,
				roulette.getVertexBufferObjectManager());

		if (mContainer.getChipsList().size() == 0) {
			lossText.setText("$ 0");
		}
		attachChild(lossText);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			// Resets the sprite from the previous event first, so a press that ends elsewhere does
			// not leave it enlarged.
			if (touchSprite != null) {
				touchSprite.setScale(1f);
			}
			touchSprite = (Sprite) pTouchArea;
			if (pSceneTouchEvent.isActionDown()) {
				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					// Scales OK up by 10% as press feedback.
					touchSprite.setScale(1.1f);
					return true;
				}
			}

			else if (pSceneTouchEvent.isActionUp()) {
				touchSprite.setScale(1f);

				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					// Closes this overlay; any other sprite or event falls through to false and is
					// not consumed.
					mGameScene.clearChildScene();
					return true;
				}
			}
			return false;
		}
		return false;
	}

	private void performFadeInTransition() {
		Sprite transperent = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.semiTransparentBgRegion.deepCopy(),
				roulette.getVertexBufferObjectManager());
		attachChild(transperent);
		transperent.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Fades a full-screen sprite from alpha 1 to 0 over one second to reveal the panel. It is
		// not a touch area, so the OK button still gets taps.
		transperent.registerEntityModifier(new AlphaModifier(1, 1, 0));
	}
}
