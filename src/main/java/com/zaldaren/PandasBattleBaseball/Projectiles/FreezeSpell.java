/*
 * Builds a spell projectile that cycles frames 2 and 3 while it flies at ICE_SPELL_SPEED toward
 * the hit zone. Its velocity and attachment to the game scene happen in a runnable posted to the
 * scene. On contact it applies the FREEZE buff and removes itself instead of staying stuck.
 */
package com.zaldaren.PandasBattleBaseball.Projectiles;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Buff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;

public class FreezeSpell extends Projectiles {

	public FreezeSpell(final float pX, final float pY) {
		super(pX, pY, PandasBattleBaseball.texturesManager.getSpellsRegion()
				.deepCopy());
		PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
			@Override
			public void run() {
				initX = pX;
				initY = pY;
				// Lowers the target by 60·y/480, so a spawn at y=480 aims 60 units lower.
				destY += (int) (60*initY/480);
				length = new Vector2(initX, initY).dst(destX, destY);
				time = length / PBBConstants.ICE_SPELL_SPEED;
				speedX = (destX - initX) / time;
				speedY = (destY - initY) / time;
				if (speedY > 20 || speedY < -20) {
					setRotation((float) (Math.atan(speedY / speedX) * 180 / Math.PI));
				}
				PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(
						FreezeSpell.this);
			}
		});
		long[] durations = { 50, 50 };
		// Frames 2 and 3 share the spells texture with the other spell, which uses frames 0 and 1.
		animate(durations, new int[] { 2, 3 }, 50);
	}

	@Override
	public void stick() {
		// The freeze is applied at contact, and the projectile leaves without an explosion.
		Buff.applyBuff(BuffTypes.FREEZE);
		destroy(false);
	}
}
