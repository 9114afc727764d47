// Stand-in for AndEngine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {
	private final float mFromRotation, mToRotation;

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, null);
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
		pItem.setRotation(mFromRotation + (mToRotation - mFromRotation) * pPercentageDone);
	}
}
