// Stand-in for AndEngine GLES1's ColorModifier, written from the game's callers; no renderer.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Moves the entity's red, green and blue linearly from one colour to another.
 */
public class ColorModifier extends EntityModifier {
	private final float mFromRed, mToRed, mFromGreen, mToGreen, mFromBlue, mToBlue;

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		this(pDuration, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue, null);
	}

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue, final IEntityModifierListener pListener) {
		super(pDuration, pListener);
		this.mFromRed = pFromRed;
		this.mToRed = pToRed;
		this.mFromGreen = pFromGreen;
		this.mToGreen = pToGreen;
		this.mFromBlue = pFromBlue;
		this.mToBlue = pToBlue;
	}

	@Override
	protected void onApply(final IEntity pEntity, final float pPercentageDone) {
		pEntity.setColor(this.mFromRed + (this.mToRed - this.mFromRed) * pPercentageDone,
				this.mFromGreen + (this.mToGreen - this.mFromGreen) * pPercentageDone,
				this.mFromBlue + (this.mToBlue - this.mFromBlue) * pPercentageDone);
	}
}
