// Stand-in for AndEngine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {
	private final float mFromScale, mToScale;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
		pItem.setScale(mFromScale + (mToScale - mFromScale) * pPercentageDone);
	}
}
