/*
 * Flies an animated helper pet back and forth across the scene and, after each turn at the left
 * border, drops one Present carrying a random buff. The sprite attaches itself to the effects
 * layer when constructed, and onManagedUpdate does all the steering. Past either border the pet
 * slows until its speed changes sign, and on that frame it switches to the other half of its frame
 * strip.
 */
package com.zaldaren.PandasBattleBaseball.Supporters;

import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.GameUtils;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class AssistantPet extends AnimatedSprite {

	private static final float ACCELERATION = 30;
	private float mSpeed = PBBConstants.ASSISTANT_SPEED;
	private long[] animationSpeedSeq;
	private boolean needPresent = false;
	private PetTypes currentPetType;
	private int presentXPos;

	public AssistantPet(PetTypes type) {
		super(PBBConstants.ASSISTANT_START_POSITION_X, PBBConstants.ASSISTANT_START_POSITION_Y, type.getPetTextureRegion());
		setScale(0.77f);
		currentPetType = type;
		init();
		PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(this);
		this.animate(animationSpeedSeq, currentPetType.getFrameCount() / 2,
				currentPetType.getFrameCount() - 1, true);
	}

	public void init() {
		// Holds one 50 ms duration per frame of half the strip, so PANDA's 48 frames give 24
		// entries, and both animate calls play exactly half the frames.
		animationSpeedSeq = new long[currentPetType.getFrameCount() / 2];
		for (int i = 0; i < currentPetType.getFrameCount() / 2; i++) {
			animationSpeedSeq[i] = 50;
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!GameHUD.gateClosed) {
			setPosition(this.getX() + mSpeed * pSecondsElapsed, (float) (80 + 10 * Math
					.sin(getX() / 30)));
			if (this.getX() > PBBConstants.ASSISTANT_RIGHT_BORDER) {
				mSpeed -= ACCELERATION * pSecondsElapsed;
				// True only on the frame the speed crosses from positive to zero or below, so the
				// leftward half, frames 0 to count/2-1, is started once.
				if (mSpeed <= 0 && mSpeed + ACCELERATION * pSecondsElapsed > 0) {
					this.animate(animationSpeedSeq, 0,
							currentPetType.getFrameCount() / 2 - 1, true);
				}
			}
			if (this.getX() < PBBConstants.ASSISTANT_LEFT_BORDER) {
				mSpeed += ACCELERATION * pSecondsElapsed;
				if (mSpeed >= 0 && mSpeed - ACCELERATION * pSecondsElapsed < 0) {
					this.animate(animationSpeedSeq,
							currentPetType.getFrameCount() / 2,
							currentPetType.getFrameCount() - 1, true);
					needPresent = true;
					// Sets the drop point somewhere from 264 to 463 while the pet is heading right
					// again.
					presentXPos = GameUtils.RANDOM.nextInt(200) + 264;
				}
			}
			// Between the borders the speed snaps back to its full size, so slowing happens only
			// beyond them.
			if (this.getX() < PBBConstants.ASSISTANT_RIGHT_BORDER && this.getX() > PBBConstants.ASSISTANT_LEFT_BORDER) {
				if (mSpeed > 0) {
					mSpeed = PBBConstants.ASSISTANT_SPEED;
				} else
					mSpeed = -PBBConstants.ASSISTANT_SPEED;
				if (needPresent && this.getX() > presentXPos) {
					// nextInt(5) limits the pick to BAT, ICICLE, SKUNK, MACE or SHIELD.
					new Present(this.getX(), this.getY(), BuffTypes.values()[GameUtils.RANDOM
							.nextInt(5)]);
					needPresent = false;
				}
			}
			setPosition(this.getX() + mSpeed * pSecondsElapsed, this.getY());
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
