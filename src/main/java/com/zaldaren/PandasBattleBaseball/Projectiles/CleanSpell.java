/*
 * Builds a spell projectile that cycles frames 0 and 1 while it flies at CLEANSE_SPELL_SPEED
 * toward the hit zone. The constructor posts a runnable that sets its velocity, attaches it and
 * switches the panda launcher to the bat. When it hits, it applies the CLEAN buff and removes
 * itself instead of staying stuck.
 */
package com.zaldaren.PandasBattleBaseball.Projectiles;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Buff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;

public class CleanSpell extends Projectiles {

	public CleanSpell(final float pX, final float pY) {
		super(pX, pY, PandasBattleBaseball.texturesManager.getSpellsRegion()
				.deepCopy());
		PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
			@Override
			public void run() {
				initX = pX;
				initY = pY;
				destY += (int) (60*initY / 480);
				length = new Vector2(initX, initY).dst(destX, destY);
				time = length / PBBConstants.CLEANSE_SPELL_SPEED;
				speedX = (destX - initX) / time;
				speedY = (destY - initY) / time;
				if (speedY > 20 || speedY < -20) {
					setRotation((float) (Math.atan(speedY / speedX) * 180 / Math.PI));
				}
				PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(
						CleanSpell.this);
				// The weapon switch runs in the same posted runnable, so it happens only once the
				// spell is already in the scene.
				PandaLauncher.mLauncher.weaponSwitch(BuffTypes.BAT);
			}
		});
		long[] durations = { 50, 50 };
		// Frames 0 and 1 alternate every 50 ms, repeating for 50 loops.
		animate(durations, new int[] { 0, 1 }, 50);
	}

	public void stick() {
		// The buff is applied at the moment of contact, and destroy(false) removes the spell
		// without the explosion effect.
		Buff.applyBuff(BuffTypes.CLEAN);
		destroy(false);
	}
}
