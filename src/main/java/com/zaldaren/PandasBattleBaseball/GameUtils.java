package com.zaldaren.PandasBattleBaseball;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

/**
 * Static helpers shared by the game: one random generator and two vector helpers. Instances carry
 * no state.
 */
public class GameUtils {

    // ===========================================================
    // Fields
    // ===========================================================

    // The one generator for spawns, pets, presents, evasion rolls, reloads and effects
    public static final Random RANDOM = new Random();

    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * Unit vector along the line through two points, as a new vector, so the arguments (often a
     * body's own getWorldCenter() vector) are left unchanged. With invert false it points from
     * pSecond to pFirst, e.g. away from an emitter centre given as pSecond; with invert true it
     * points from pFirst to pSecond, e.g. from a blast centre given as pFirst toward its target.
     * Two equal points give the zero vector.
     */
    public static Vector2 Normalize(Vector2 pFirst, Vector2 pSecond, boolean invert) {
        Vector2 direction = new Vector2(pFirst.x - pSecond.x, pFirst.y - pSecond.y);
        if (invert) {
            direction.set(-direction.x, -direction.y);
        }
        return direction.nor();
    }

    /**
     * Straight-line distance between two points, in the points' own units (metres for body
     * centres, pixels for scene positions).
     */
    public static float distance(Vector2 pFirst, Vector2 pSecond) {
        return pFirst.dst(pSecond);
    }
}
