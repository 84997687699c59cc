/*
 * Spawns the level's running enemies one at a time at the spawn gate, and keeps them and ranged
 * enemies in static lists that other code, such as Poison's range check, reads. init creates the
 * spawner, attaches it to the objects layer and loads the level's enemy count. onManagedUpdate
 * adds one enemy each time the accumulated time exceeds spawnTime, while the HUD gate is open and
 * not every enemy has spawned. Each spawn also raises the boss's rage.
 */
package com.zaldaren.PandasBattleBaseball.Enemies;

import com.zaldaren.PandasBattleBaseball.Effects.NinjaBoss;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.NinjaHeavy;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.NinjaKamikaze;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.NinjaSwordsman;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.NinjaTorch;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.Enemies.Ranged.RangedEnemy;
import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.GameUtils;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;

/**
 * Enemy Spawner in Game. Spawns enemy in a given spawn time
 */
public class EnemySpawnManager extends Entity {


    /**
     * Static, so the lists outlive any one spawner. killAllEnemys destroys their members without
     * removing them.
     */
    public static ArrayList<RunningEnemy> enemysList = new ArrayList<RunningEnemy>();
    public static ArrayList<RangedEnemy> rangedEnemysList = new ArrayList<RangedEnemy>();
    private static int spawnNinjaCount;
    private static int currentNinjaCount = 0;
    /**
     * Nothing in this class changes it, so onManagedUpdate picks types at random rather than from
     * the level's name list.
     */
    private static boolean SPAWN_RANDOM = true;
    private int currentlySpawnedNinjas = 0;
    private float time;
    private float spawnTime;
    private float timeElapsed = 0.0f;

    /**
     * Entity added to scene
     *
     * @param spTime spawn time
     */
    public static void init(float spTime) {
        final EnemySpawnManager enemySpawner = new EnemySpawnManager();
        enemySpawner.spawnTime = spTime;
        PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(enemySpawner);
        // Both counters start at the level's count, and only decCurrentNinjaCount changes one of
        // them afterwards.
        spawnNinjaCount = PandasBattleBaseball.levelReader.getNinjasCount();
        currentNinjaCount = PandasBattleBaseball.levelReader.getNinjasCount();
    }

    /**
     * additional function. spawns a random enemy
     *
     * @return the spawned enemy
     */
    private RunningEnemy spawnRandomNinja() {
        RunningEnemy enemy = null;
        // nextInt(4) returns 0 to 3 and every value has a case, so enemy is never null; each type
        // has a one in four chance.
        switch (GameUtils.RANDOM.nextInt(4)) {
            case 0: {
                enemy = new NinjaSwordsman(PBBConstants.spawnGatePosition.x, PBBConstants.spawnGatePosition.y);
                break;
            }
            case 1: {
                enemy = new NinjaTorch(PBBConstants.spawnGatePosition.x, PBBConstants.spawnGatePosition.y);
                break;
            }
            case 2: {
                enemy = new NinjaHeavy(PBBConstants.spawnGatePosition.x, PBBConstants.spawnGatePosition.y);
                break;
            }
            case 3: {
                enemy = new NinjaKamikaze(PBBConstants.spawnGatePosition.x, PBBConstants.spawnGatePosition.y);
                break;
            }
        }
        return enemy;
    }

    /**
     * spawns concrete enemy from given level
     *
     * @return the spawned enemy
     */
    public RunningEnemy spawnNinja() {
        // Names are uppercased before matching. NINJA_DUAL, NINJA_TNT and SUMO map to swordsman,
        // kamikaze and heavy, and any other name spawns a NinjaTorch.
        return PandasBattleBaseball.levelReader.getRunningNinjas()[currentlySpawnedNinjas].toUpperCase().equals("NINJA_DUAL") ? new NinjaSwordsman(PBBConstants.spawnGatePosition.x, PBBConstants.spawnGatePosition.y) :
                PandasBattleBaseball.levelReader.getRunningNinjas()[currentlySpawnedNinjas].toUpperCase().equals("NINJA_TNT") ? new NinjaKamikaze(PBBConstants.spawnGatePosition.x, PBBConstants.spawnGatePosition.y) :
                        PandasBattleBaseball.levelReader.getRunningNinjas()[currentlySpawnedNinjas].toUpperCase().equals("SUMO") ? new NinjaHeavy(PBBConstants.spawnGatePosition.x, PBBConstants.spawnGatePosition.y) :
                                new NinjaTorch(PBBConstants.spawnGatePosition.x, PBBConstants.spawnGatePosition.y);
    }

    /**
     * onUpdate method. Spawn enemys in given time
     * @param pSecondsElapsed time since the last update
     */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // While the gate is closed, no time accumulates, so spawning pauses rather than catching
        // up.
        if (!GameHUD.gateClosed) {
            timeElapsed += pSecondsElapsed;

            if (currentlySpawnedNinjas != PandasBattleBaseball.levelReader.getNinjasCount()) {
                time += pSecondsElapsed;
                // time resets to zero after a spawn, so any overshoot is dropped. With spawnTime 2
                // and 0.5 second frames, 2.0 is not greater than 2, so the spawn comes at 2.5.
                if (time > spawnTime) {
                    if (SPAWN_RANDOM) {
                        enemysList.add(spawnRandomNinja());
                        currentlySpawnedNinjas++;
                        // The float cast avoids integer division: the 3rd of 10 enemies gives a
                        // rage of 0.3.
                        NinjaBoss.mBoss.setRage((float) currentlySpawnedNinjas / PandasBattleBaseball.levelReader.getNinjasCount(), enemysList.get(enemysList.size() - 1));
                    } else {
                        enemysList.add(spawnNinja());
                        currentlySpawnedNinjas++;
                        // Here the fraction divides by the length of the level's name list instead
                        // of getNinjasCount.
                        NinjaBoss.mBoss.setRage((float) currentlySpawnedNinjas / PandasBattleBaseball.levelReader.getRunningNinjas().length, enemysList.get(enemysList.size() - 1));
                    }
                    time = 0.0f;
                }
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * removes all enemys from the level
     */
    public static void killAllEnemys() {
        for (RunningEnemy enemy : enemysList) {
            enemy.destroy();
        }
        for (RangedEnemy rangedEnemy : rangedEnemysList) {
            rangedEnemy.destroy();
        }
    }

    public static int getSpawnNinjaCount() {
        return spawnNinjaCount;
    }

    public static int getCurrentNinjaCount() {
        return currentNinjaCount;
    }

    public static void decCurrentNinjaCount() {
        EnemySpawnManager.currentNinjaCount--;
    }
}
