// Stand-in for AndEngine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends DurationEntityModifier {
	private final float mFromAlpha, mToAlpha;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, null);
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
		pItem.setAlpha(mFromAlpha + (mToAlpha - mFromAlpha) * pPercentageDone);
	}
}
