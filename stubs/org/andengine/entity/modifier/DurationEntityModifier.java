// Stand-in for AndEngine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends EntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	protected DurationEntityModifier(float pDuration, IEntityModifierListener pListener) {
		super(pListener);
		mDuration = pDuration;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float secondsUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		// The last step lands on the duration itself, whatever the float rounding
		mSecondsElapsed = secondsUsed < pSecondsElapsed ? mDuration : mSecondsElapsed + secondsUsed;
		onSetValue(pItem, mDuration <= 0 ? 1 : mSecondsElapsed / mDuration);
		return secondsUsed;
	}

	@Override
	protected boolean isStepDone() {
		return mSecondsElapsed >= mDuration;
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentageDone);

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
