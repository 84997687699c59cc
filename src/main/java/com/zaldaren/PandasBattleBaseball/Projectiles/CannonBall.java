/*
 * Builds a cannonball projectile that uses the shuriken region directly, not a copy, and aims it
 * at the hit zone. A runnable posted to the scene computes its straight-line velocity and attaches
 * it to the game scene, and the shared Projectiles update moves it.
 */
package com.zaldaren.PandasBattleBaseball.Projectiles;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

public class CannonBall extends Projectiles{

	public CannonBall(final float pX, final float pY) {
		super(pX, pY, PandasBattleBaseball.texturesManager.getShurikenRegion());
		PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
			@Override
			public void run() {
				initX = pX;
				initY = pY;
				destY += (int) (60*initY/480);
				length = new Vector2(initX, initY).dst(destX, destY);
				// The travel time is distance over CANNONBALL_SPEED, and each axis speed is its
				// offset over that time, so x and y reach the target together.
				time = length / PBBConstants.CANNONBALL_SPEED;
				speedX = (destX - initX) / time;
				speedY = (destY - initY) / time;
				if (speedY > 20 || speedY < -20) {
					setRotation((float) (Math.atan(speedY / speedX) * 180 / Math.PI));
				}
				PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(
						CannonBall.this);
			}
		});
	}
}
