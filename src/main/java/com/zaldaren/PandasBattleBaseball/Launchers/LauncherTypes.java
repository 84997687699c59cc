/*
 * Lists the two launcher kinds, classic and modern, as constants.
 */
package com.zaldaren.PandasBattleBaseball.Launchers;

public enum LauncherTypes {
	CLASSIC, MODERN;
}
