/*
 * Weapon buff: building it switches the launcher's weapon to ICICLE, and the base Buff timer
 * bounds how long it lasts.
 */
package com.zaldaren.PandasBattleBaseball.Supporters.Buff.Weapon;

import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Buff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;

public class Icicle extends Buff {

	public Icicle() {
		PandaLauncher.mLauncher.weaponSwitch(BuffTypes.ICICLE);
	}

}
