/*
 * Timed power-ups kept in the shared PandaLauncher.mBuffs list. applyBuff is the entry point: it
 * either refreshes an existing buff of the same type or builds the matching subclass, whose
 * constructor applies its effect, and then adds that buff to the list and the scene. Each update
 * adds the elapsed time, and once the total passes timeToEnd the buff removes itself from both.
 */
package com.zaldaren.PandasBattleBaseball.Supporters.Buff;

import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Armor.ShieldBuff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Weapon.Bat;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Weapon.Icicle;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Weapon.Mace;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Weapon.Skunk;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.debuff.FreezeSpell;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;

public abstract class Buff extends Entity {

	public BuffTypes mType;
	protected float timePassed = 0;
	protected float timeToEnd = PBBConstants.BUFF_TIME_LENGTH;
	protected Sprite buffSprite;

	/**
	 * The list change and the attach are posted as a runnable, so they run on the scene's update
	 * thread and not in the caller's thread.
	 */
	public void addToScene() {
		PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
			@Override
			public void run() {
				PandaLauncher.mBuffs.add(Buff.this);
				PandasBattleBaseball.scenesManager.getGameScene()
						.attachToEffects(Buff.this);
			}
		});
	}

	public void resetTime() {
		timePassed = 0;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		timePassed += pSecondsElapsed;
		if (timePassed > timeToEnd)
			destroyBuff();
		super.onManagedUpdate(pSecondsElapsed);
	}

	public static Buff applyBuff(BuffTypes buffType) {
		// Keeps at most one buff per type: a repeat pickup restarts the existing timer and creates
		// nothing new.
		for (int i = 0; i < PandaLauncher.mBuffs.size(); i++) {
			if (PandaLauncher.mBuffs.get(i).mType == buffType) {
				PandaLauncher.mBuffs.get(i).resetTime();
				return PandaLauncher.mBuffs.get(i);
			}
		}
		Buff buff = null;
		switch (buffType) {
		case FREEZE:
			buff = new FreezeSpell();
			break;
		// CLEAN builds a Bat, the same as BAT.
		case CLEAN:
			buff = new Bat();
			break;
		case SHIELD:
			// Shield charging starts here, before the ShieldBuff object exists.
			PandaLauncher.pandaShield.setCharging();
			buff = new ShieldBuff();
			break;
		case BAT:
			buff = new Bat();
			break;
		case ICICLE:
			buff = new Icicle();
			break;
		case MACE:
			buff = new Mace();
			break;
		case SKUNK:
			buff = new Skunk();
			break;
		}
		buff.addToScene();
		return buff;
	}

	public void destroyBuff() {
		PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
			@Override
			public void run() {
				PandaLauncher.mBuffs.remove(Buff.this);
				detachSelf();
			}
		});
	}

	public BuffTypes getType() {
		return mType;
	}

}
