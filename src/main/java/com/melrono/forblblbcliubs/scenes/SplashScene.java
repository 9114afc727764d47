/*
 * Shows the menu background as a splash for two seconds, then loads the game, menu and dialog
 * textures and asks roulette to switch to scene 1. The constructor sets up the background first
 * and then registers the one-shot timer that does the loading and the switch.
 */
package com.melrono.forblblbcliubs.scenes;

import com.melrono.forblblbcliubs.common.Constants;
import com.melrono.forblblbcliubs.manager.TextureManager;
import com.melrono.forblblbcliubs.roulette.Roulette;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SplashScene extends BaseScene{

	private VertexBufferObjectManager mVertexBufferObjectManager;

	public SplashScene(TextureManager mTextureManager, Roulette roulette) {
		super(mTextureManager, roulette);
		this.mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();
		loadInitialData();
		loadTexture();
	}

	private void loadInitialData() {
		// Tags this scene with 0; MenuScene uses 1.
		setUserData(0);
		
		//Turn off the split screen second camera
		((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);

		//Background Image
		Sprite bgSprite = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f,
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.menuBgRegion.deepCopy(),
				mVertexBufferObjectManager);
		
		//setting background in SplashScene
		setBackground(new SpriteBackground(bgSprite));
	}
	
	private void loadTexture() {
		//Limiting Splash Scene Time
		registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Removes the handler so it does not stay on the scene after it has fired.
				unregisterUpdateHandler(pTimerHandler);
				
				//Loading GameTextures so that can be used afterwards
				mTextureManager.loadGameTexture();
				mTextureManager.loadMenuTexture();
				mTextureManager.loadDialogTextures();
							
				//Now switch to the Menu Scene
				roulette.setScene(1);
			}
		}));
	}

}
