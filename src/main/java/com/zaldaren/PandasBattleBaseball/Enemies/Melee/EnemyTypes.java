/*
 * Lists the six ninja enemy kinds as plain constants with no data.
 */
package com.zaldaren.PandasBattleBaseball.Enemies.Melee;

public enum EnemyTypes {
    NINJA_SWORDSMAN,
    NINJA_KAMIKAZE,
    NINJA_HEAVY,
    NINJA_TORCH,
    NINJA_OBSTACLE,
    NINJA_BALL
}
