// Stand-in for AndEngine.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private float mX, mY;
	private int mAction;

	/**
	 * Allocates a new event on each call, whereas AndEngine recycles events from a pool.
	 */
	public static TouchEvent obtain(float pX, float pY, int pAction) {
		TouchEvent touchEvent = new TouchEvent();
		touchEvent.mX = pX;
		touchEvent.mY = pY;
		touchEvent.mAction = pAction;
		return touchEvent;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == ACTION_UP;
	}

	public boolean isActionMove() {
		return mAction == ACTION_MOVE;
	}
}
