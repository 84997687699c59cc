// Stand-in for AndEngine GLES1's DelayModifier, written from the game's callers; no renderer.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Changes nothing; only waits its duration, so its listener can act at the start and the end.
 */
public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}

	public DelayModifier(final float pDuration, final IEntityModifierListener pListener) {
		super(pDuration, pListener);
	}

	@Override
	protected void onApply(final IEntity pEntity, final float pPercentageDone) {
	}
}
