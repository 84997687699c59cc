/*
 * Weapon buff: building it switches the launcher's weapon to MACE, and the base Buff timer bounds
 * how long it lasts.
 */
package com.zaldaren.PandasBattleBaseball.Supporters.Buff.Weapon;

import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Buff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;

public class Mace extends Buff {

	public Mace() {
		PandaLauncher.mLauncher.weaponSwitch(BuffTypes.MACE);
	}

}
