/*
 * Buff subclass that only tags itself as SHIELD; Buff.applyBuff starts the shield charging before
 * building it.
 */
package com.zaldaren.PandasBattleBaseball.Supporters.Buff.Armor;

import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Buff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;

public class ShieldBuff extends Buff {

	public ShieldBuff() {
		mType = BuffTypes.SHIELD;
	}
}
