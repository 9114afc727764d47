// Stand-in for AndEngine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Builds the engine, resources and scene all in onCreate, whereas AndEngine waits for the
		// GL surface before creating resources and the scene.
		mEngine = onCreateEngine(onCreateEngineOptions());
		try {
			onCreateResources();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		mEngine.setScene(onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		mEngine.stop();
		super.onPause();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	/**
	 * The activity owns these managers here; AndEngine takes them from the engine.
	 */
	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
