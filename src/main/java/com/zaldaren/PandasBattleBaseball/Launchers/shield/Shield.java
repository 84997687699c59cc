/*
 * Builds the shield sprite and its cycle: setCharging shows it at alpha 0.2, each frame charge
 * adds the elapsed time, and alpha rises linearly toward 1. When the charge passes
 * SHIELD_CHARGING_TIME, activate keeps it up for SHIELD_ACTIVATION_TIME through a DelayModifier,
 * then deactivate clears the charge and hides it. A projectile that collides while the shield is
 * active or charging is destroyed.
 */
package com.zaldaren.PandasBattleBaseball.Launchers.shield;

import javax.microedition.khronos.opengles.GL10;

import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Projectiles.Projectiles;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.util.modifier.IModifier;

public class Shield extends AnimatedSprite {
    public boolean isActive = false;
	public boolean isCharging;

	private float chargeLevel = 0f;

	public Shield() {
		super(200, 288, PandasBattleBaseball.texturesManager.getShield2Region());
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(this);
		setVisible(false);
		setCurrentTileIndex(0);
	}

	public void activate() {
		// Clearing isCharging here stops onManagedUpdate from calling charge again, so activate
		// runs once per charge.
		isCharging = false;
		isActive = true;
        
		// The modifier's start swaps the charging sound for the activation sound, and its end
		// calls deactivate, which hides the sprite again.
		registerEntityModifier(new DelayModifier(PBBConstants.SHIELD_ACTIVATION_TIME, new IEntityModifier.IEntityModifierListener() {

			public void onModifierStarted(
					IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				PandasBattleBaseball.soundsManager.getShieldActivationSound().play();
				PandasBattleBaseball.soundsManager.getShieldChargingSound().stop();
			}

			public void onModifierFinished(
					IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				deactivate();
			}
		}));
	}

	public void deactivate() {
        isActive = false;
		chargeReset();
	}

	public void setCharging() {
		isCharging = true;
		setVisible(true);
		setAlpha(0.2f);
	}

	public void charge(float time) {
		chargeLevel += time;
		// The ratio must be strictly above 1; for example, with a 2 s charge time and chargeLevel
		// 1, alpha is 0.2 + 0.5 * 0.8 = 0.6.
		if ((chargeLevel / PBBConstants.SHIELD_CHARGING_TIME) > 1f) {
			activate();
			setAlpha(1f);
		} else
			setAlpha(0.2f + (chargeLevel / PBBConstants.SHIELD_CHARGING_TIME) * 0.8f);
	}

	public void onCollision(Projectiles projectile) {
		// A charging shield blocks projectiles as well, not only an active one.
		if (isActive||isCharging) {
			PandasBattleBaseball.soundsManager.getShieldNotPierciedSound().play();
			projectile.destroy(true);
		}
	}

	public void chargeReset() {
		chargeLevel = 0f;
		isCharging = false;
		setVisible(false);
		PandasBattleBaseball.soundsManager.getShieldChargingSound().stop();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (isCharging)
			charge(pSecondsElapsed);
		super.onManagedUpdate(pSecondsElapsed);
	}
}
