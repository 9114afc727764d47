// Stand-in for AndEngine.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mCallbackTriggered;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mCallbackTriggered)
			return;
		mSecondsElapsed += pSecondsElapsed;
		if (mSecondsElapsed >= mTimerSeconds) {
			mCallbackTriggered = true;
			mTimerCallback.onTimePassed(this);
		}
	}
}
