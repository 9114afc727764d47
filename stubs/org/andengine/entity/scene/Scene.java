// Stand-in for AndEngine.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of what is shown; while a child scene is set, only the child is updated and touched.
 */
public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private SpriteBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;

	public void setBackground(SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	/**
	 * Modal flags are ignored; AndEngine still updates or touches this scene when the matching
	 * flag is false.
	 */
	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		mChildScene = pChildScene;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mChildScene != null)
			mChildScene.onUpdate(pSecondsElapsed);
		else
			super.onUpdate(pSecondsElapsed);
	}

	/**
	 * Tries the touch areas under the point from the last registered to the first until one
	 * takes the event.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null)
			return mChildScene.onSceneTouchEvent(pSceneTouchEvent);
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			ITouchArea touchArea = touchAreas.get(i);
			if (!touchArea.contains(x, y))
				continue;
			// Subtracts the lower left only, without AndEngine's rotation and scale.
			float[] local = ((Entity) touchArea).convertLocalCoordinatesToSceneCoordinates(0, 0);
			boolean handled = mOnAreaTouchListener != null
					? mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, touchArea, x - local[0], y - local[1])
					: touchArea.onAreaTouched(pSceneTouchEvent, x - local[0], y - local[1]);
			if (handled)
				return true;
		}
		return false;
	}
}
