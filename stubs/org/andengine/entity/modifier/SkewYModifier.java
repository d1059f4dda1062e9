/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class SkewYModifier extends DurationEntityModifier {
	private final float mFromSkewY;
	private final float mToSkewY;

	public SkewYModifier(final float pDuration, final float pFromSkewY, final float pToSkewY, final IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
		mFromSkewY = pFromSkewY;
		mToSkewY = pToSkewY;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setSkewY(mFromSkewY + (mToSkewY - mFromSkewY) * pPercentage);
	}
}
