/*
 * Builds an arrow projectile on its own copy of the arrow texture and aims it at the hit zone. The
 * flight vector is worked out in a runnable posted to the scene, which then attaches the arrow to
 * the game scene. The shared Projectiles update moves it, and sticking switches the frame from
 * tile 0 to tile 1.
 */
package com.zaldaren.PandasBattleBaseball.Projectiles;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

public class Arrow extends Projectiles {

	public Arrow(final float pX, final float pY) {
		super(pX, pY, PandasBattleBaseball.texturesManager.getArrowRegion()
				.deepCopy());
		PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
			@Override
			public void run() {
				initX = pX;
				initY = pY;
				// The target is lowered in proportion to the spawn height, so a spawn at y=240
				// moves destY by 30.
				destY += (int) (60 * initY / 480);
				length = new Vector2(initX, initY).dst(destX, destY);
				time = length / PBBConstants.ARROW_SPEED;
				speedX = (destX - initX) / time;
				speedY = (destY - initY) / time;
				// Only steep flights are tilted, using atan of the velocity ratio converted from
				// radians to degrees.
				if (speedY > 20 || speedY < -20) {
					setRotation((float) (Math.atan(speedY / speedX) * 180 / Math.PI));
				}
				PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(
						Arrow.this);
			}
		});
		setCurrentTileIndex(0);
	}

	public void stick() {
		super.stick();
		// Tile 1 is the stuck frame, replacing the in-flight tile 0 that the constructor sets.
		setCurrentTileIndex(1);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}
}
