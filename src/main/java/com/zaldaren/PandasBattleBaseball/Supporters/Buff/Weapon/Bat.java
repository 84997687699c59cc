/*
 * Weapon buff: building it switches the launcher's weapon to BAT, for both BAT and CLEAN pickups,
 * and the base Buff timer bounds its life.
 */
package com.zaldaren.PandasBattleBaseball.Supporters.Buff.Weapon;

import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Buff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;

public class Bat extends Buff {

	public Bat() {
		PandaLauncher.mLauncher.weaponSwitch(BuffTypes.BAT);
	}

}
