package com.zaldaren.PandasBattleBaseball.Supporters.Buff.debuff;

import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Buff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;

/**
 * The ice spell's debuff: the panda cannot aim or strike and the ice sprite covers it for
 * FREEZE_SPELL_ACTIVE_TIME seconds. A second spell while it lasts only restarts the count,
 * through applyBuff and resetTime.
 */
public class FreezeSpell extends Buff {

	/**
	 * Freezes at once. applyBuff then adds the buff to the scene, where onManagedUpdate counts the
	 * time down.
	 */
	public FreezeSpell() {
		mType = BuffTypes.FREEZE;
		timeToEnd = PBBConstants.FREEZE_SPELL_ACTIVE_TIME;
		PandaLauncher.isFrozen = true;
		PandaLauncher.pandaFreeze.setVisible(true);
	}

	/**
	 * Thaws the panda and hides the ice. onManagedUpdate may call this again before the removal
	 * runs, which changes nothing.
	 */
	@Override
	public void destroyBuff() {
		PandaLauncher.isFrozen = false;
		PandaLauncher.pandaFreeze.setVisible(false);
		super.destroyBuff();
	}
}
