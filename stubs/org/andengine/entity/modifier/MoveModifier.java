// Stand-in for AndEngine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends DurationEntityModifier {
	private final float mFromX, mFromY, mToX, mToY;

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY,
			IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFromX = pFromX;
		mFromY = pFromY;
		mToX = pToX;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
		pItem.setPosition(mFromX + (mToX - mFromX) * pPercentageDone, mFromY + (mToY - mFromY) * pPercentageDone);
	}
}
