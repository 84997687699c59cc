/*
 * Builds a shuriken aimed at the hit zone at SHURIKEN_SPEED, attached to the game scene from a
 * posted runnable. It spins instead of taking a flight angle. Movement and collisions come from
 * the Projectiles update, and the override only adds rotation while the shuriken is in flight.
 */
package com.zaldaren.PandasBattleBaseball.Projectiles;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

public class Shuriken extends Projectiles{

	/**
	 * Spin rate in degrees per second; at 60 frames a second this turns about 16.7 degrees per
	 * frame.
	 */
	float	rotationSpeed	= 1000f;

	public Shuriken(final float pX, final float pY) {
		super(pX, pY, PandasBattleBaseball.texturesManager.getShurikenRegion());
		PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
			@Override
			public void run() {
				initX = pX;
				initY = pY;
				destY += (int) (60*initY / 480);
				length = new Vector2(initX, initY).dst(destX, destY);
				time = length / PBBConstants.SHURIKEN_SPEED;
				speedX = (destX - initX) / time;
				speedY = (destY - initY) / time;
				PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(
						Shuriken.this);
			}
		});
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The spin stops once the shuriken is stuck, so it stays at its last angle.
		if (!isSticked) {
			setRotation(getRotation() - rotationSpeed * pSecondsElapsed);
		}
	}
}
