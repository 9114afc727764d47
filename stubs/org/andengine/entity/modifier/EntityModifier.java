// Stand-in for AndEngine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private boolean mStarted, mFinished;

	protected EntityModifier(IEntityModifierListener pListener) {
		mListener = pListener;
	}

	@Override
	public final float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished)
			return 0;
		if (!mStarted) {
			mStarted = true;
			if (mListener != null)
				mListener.onModifierStarted(this, pItem);
		}
		float secondsUsed = onStep(pSecondsElapsed, pItem);
		if (isStepDone()) {
			mFinished = true;
			if (mListener != null)
				mListener.onModifierFinished(this, pItem);
		}
		return secondsUsed;
	}

	protected abstract float onStep(float pSecondsElapsed, IEntity pItem);

	protected abstract boolean isStepDone();

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}
}
