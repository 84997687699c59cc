package com.zaldaren.PandasBattleBaseball;

import android.app.Activity;

public class LevelManager {

    // ===========================================================
    // Fields
    // ===========================================================

    // Resource ids of the level files: 2 scenarios with 25 levels each
    private int[][] levels = new int[PBBConstants.SCENARIOS_COUNT][PBBConstants.LEVELS_COUNT];

    // ===========================================================
    // Constructors
    // ===========================================================

    public LevelManager(Activity activity) {
        // Resolves "scenario1_level1" through "scenario2_level25" as xml resource ids.
        // getIdentifier gives 0 for a missing name.
        for (int i = 0; i < PBBConstants.SCENARIOS_COUNT; i++) {
            for (int j = 0; j < PBBConstants.LEVELS_COUNT; j++) {
                levels[i][j] = activity.getResources().getIdentifier(
                        "scenario" + (i + 1) + "_level" + (j + 1),
                        "xml",
                        activity.getPackageName());
            }
        }
    }

    // ===========================================================
    // Getters and Setters
    // ===========================================================

    public int getLevelId(int scenarioIndex, int levelIndex) {
        // Indices are 1-based: getLevelId(1, 1) reads levels[0][0]. Scenario 3 or higher, or level
        // 26 or higher, throws.
        return levels[scenarioIndex - 1][levelIndex - 1];
    }
}
