/*
 * Lists seven buff kinds; getPresentIndex gives the present tile for each, and BAT, FREEZE and
 * CLEAN all use tile 0.
 */
package com.zaldaren.PandasBattleBaseball.Supporters.Buff;

public enum BuffTypes {
	BAT, ICICLE, SKUNK, MACE, SHIELD, FREEZE, CLEAN;

	public int getPresentIndex() {
		switch (this) {
		case ICICLE:
			return 1;
		case SKUNK:
			return 2;
		case MACE:
			return 3;
		case SHIELD:
			return 4;
		}
		return 0;
	}

}
