/*
 * The game's single activity. It sets up a fixed-landscape engine with a 1024 by 600 camera and
 * creates the texture, audio and data managers before the first scene. It then opens the splash
 * scene. setScene() builds each later scene fresh with the shared managers. self gives other code
 * the running activity, which Container uses to reach the isPaid flag.
 */
package com.melrono.forblblbcliubs.roulette;

import com.melrono.forblblbcliubs.common.Constants;
import com.melrono.forblblbcliubs.manager.AudioManager;
import com.melrono.forblblbcliubs.manager.DataManager;
import com.melrono.forblblbcliubs.manager.TextureManager;
import com.melrono.forblblbcliubs.scenes.GameScene;
import com.melrono.forblblbcliubs.scenes.MenuScene;
import com.melrono.forblblbcliubs.scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Launcher activity: it owns the managers and switches scenes by id (0 splash, 1 menu, 3 game).
 */
public class Roulette extends SimpleBaseGameActivity {
	public static Roulette self;
	// Set once a spin's bets are settled, cleared by the ball when the next spin starts
	public boolean isPaid;
	/**
	 * Package-private, so the test in this package reads these fields directly.
	 */
	TextureManager mTextureManager;
	AudioManager mAudioManager;
	DataManager mDataManager;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Set in the first engine callback, before any manager or scene exists that reads it.
		self = this;
		Camera mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT), mCamera);
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new SingleSceneSplitScreenEngine(pEngineOptions,
				new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT));
	}

	@Override
	protected void onCreateResources() {
		mTextureManager = new TextureManager(this);
		mAudioManager = new AudioManager(this);
		mDataManager = new DataManager(this);
		// At this point only the splash texture is loaded, for the first scene shown.
		mTextureManager.loadSplashTexture();
	}

	@Override
	protected Scene onCreateScene() {
		return new SplashScene(mTextureManager, this);
	}

	public void setScene(int sceneId) {
		// Any other id, such as 2, leaves the current scene in place.
		switch (sceneId) {
		case 0:
			getEngine().setScene(new SplashScene(mTextureManager, this));
			break;
		case 1:
			getEngine().setScene(new MenuScene(mTextureManager, mAudioManager, mDataManager, this));
			break;
		case 3:
			getEngine().setScene(new GameScene(mTextureManager, mAudioManager, mDataManager, this));
			break;
		}
	}
}
