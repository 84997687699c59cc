/*
 * Base animated sprite for every thrown object. Subclasses fill initX through speedY, while the
 * shared update moves the sprite toward destX, checks the bat, shield and panda, and removes stuck
 * projectiles after their lifetime. Removal always goes through destroy, which sets both flags at
 * once and posts the detach to the scene.
 */
package com.zaldaren.PandasBattleBaseball.Projectiles;

import com.zaldaren.PandasBattleBaseball.Effects.GameEffects;
import com.zaldaren.PandasBattleBaseball.Effects.SpecialEffect;
import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Projectiles extends AnimatedSprite {

	protected boolean								isSticked		= false;
	protected boolean								isDestroyed		= false;
	protected float									timePassed		= 0;
	/**
	 * Seconds a stuck projectile stays before it is destroyed; timePassed counts up to it.
	 */
	protected int	timeToDestroy	= PBBConstants.MISSILE_LIFE_TIME;

	float											initX;
	float											initY;
	float											length;

	float											time;

	float											speedX;
	float											speedY;

	/**
	 * The hit zone that ends free flight; subclasses shift destY by spawn height before computing
	 * their speed.
	 */
	float											destX			= PBBConstants.HIT_ZONE_X;
	float											destY			= PBBConstants.HIT_ZONE_Y;

	public Projectiles(final float pX, final float pY,
			TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	/**
	 * Destroys the bullet in more safe way.
	 * 
	 * @param isNeedPlayAnimation
	 *            - should play explosion effect or not
	 */
	public void destroy(final boolean isNeedPlayAnimation) {
		// The isDestroyed guard makes repeated calls harmless. Setting isSticked stops movement at
		// once, even though the detach only runs later in the posted runnable.
		if (!isDestroyed) {
			isDestroyed = true;
			isSticked = true;
			PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {

				@Override
				public void run() {
					if (isNeedPlayAnimation) {
						explode();
					}
					detachSelf();
				}
			});

		}
	}

	// to override
	public void stick() {
		isSticked = true;
	}

	// to override
	public void explode() {
		// A half-scale explosion effect is played on this sprite before it is detached.
		SpecialEffect expl = new SpecialEffect(this,
				GameEffects.EXPLOSION);
		expl.setScale(0.5f);
		expl.playEffect();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// A stuck projectile counts down its lifetime and is also removed once the panda is dead.
		if (isSticked) {
			timePassed += pSecondsElapsed;
			if (timePassed > timeToDestroy || GameHUD.pandaDead) {
				destroy(false);
			}
		}
		if (!isSticked) {
			// Only projectiles still right of destX fly freely and can be batted away. The bat
			// only counts while the weapon's frame index is above 4.
			if (getX() > destX) {
				setPosition(getX() + (speedX * pSecondsElapsed), getY()
						+ (speedY * pSecondsElapsed));
				if (collidesWith(PandaLauncher.mWeapon.weaponAnimatedSprite)
						&& PandaLauncher.mWeapon.weaponAnimatedSprite.getCurrentTileIndex() > 4) {
					destroy(true);
				}
				// Left of SHIELD_ZONE_X, the shield is asked every frame to handle the collision.
				if (getX() < PBBConstants.SHIELD_ZONE_X) {
					PandaLauncher.pandaShield.onCollision(this);
				}
			} else if (!GameHUD.pandaDead && !GameHUD.gateClosed) {
				PandaLauncher.onCollision(this);
			} else {
				setPosition(getX() + (speedX * pSecondsElapsed), getY()
						+ (speedY * pSecondsElapsed));
			}
		}
		// Calling super last keeps the sprite animation running after the position update.
		super.onManagedUpdate(pSecondsElapsed);
	}
}
