// Stand-in for AndEngine.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the current scene and updates it about 60 times a second from the main looper.
 */
public class Engine {
	private static final long TICK_MILLIS = 16;
	/**
	 * Updates run on the main looper here, not on AndEngine's separate update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastTick) / 1000f;
			mLastTick = now;
			onUpdate(seconds);
			if (mRunning)
				mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	/**
	 * The options are discarded; AndEngine reads its camera and settings from them.
	 */
	public Engine(EngineOptions pEngineOptions) {
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(float pSecondsElapsed) {
		// Runnables posted while these run wait for the next update
		ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables)
			runnable.run();
		if (mScene != null)
			mScene.onUpdate(pSecondsElapsed);
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
