// Stand-in for AndEngine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount) {
		super(null);
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float secondsUsed = 0;
		// A count of -1 runs nothing here; AndEngine loops forever on it.
		while (mLoop < mLoopCount) {
			secondsUsed += mEntityModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (!mEntityModifier.isFinished())
				break;
			mLoop++;
			mEntityModifier.reset();
		}
		return secondsUsed;
	}

	@Override
	protected boolean isStepDone() {
		return mLoop == mLoopCount;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mEntityModifier.reset();
	}
}
