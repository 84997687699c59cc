/*
 * Holds game progress as static fields: the current scenario and level indices, and which of
 * scenarios two to six are open. The constructor is empty, so all access goes through the class.
 */
package com.zaldaren.PandasBattleBaseball;

public class GameState {

    // ===========================================================
    // Fields
    // ===========================================================

    public static int currentScenarioIndex = 0;
    public static int currentLevelIndex = 0;

    /**
     * All five flags start false until other code sets them.
     */
    public static boolean isScenarioTwoOpened = false;
    public static boolean isScenarioThreeOpened = false;
    public static boolean isScenarioFourOpened = false;
    public static boolean isScenarioFiveOpened = false;
    public static boolean isScenarioSixOpened = false;

    // ===========================================================
    // Constructors
    // ===========================================================

    public GameState() {}
}
