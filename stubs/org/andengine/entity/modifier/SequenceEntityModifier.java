// Stand-in for AndEngine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pEntityModifiers) {
		super(pListener);
		// Accepts an empty list, unlike AndEngine, which throws IllegalArgumentException.
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float secondsUsed = 0;
		while (mCurrentIndex < mEntityModifiers.length) {
			IEntityModifier current = mEntityModifiers[mCurrentIndex];
			secondsUsed += current.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (!current.isFinished())
				break;
			mCurrentIndex++;
		}
		return secondsUsed;
	}

	@Override
	protected boolean isStepDone() {
		return mCurrentIndex == mEntityModifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrentIndex = 0;
		for (IEntityModifier entityModifier : mEntityModifiers)
			entityModifier.reset();
	}
}
