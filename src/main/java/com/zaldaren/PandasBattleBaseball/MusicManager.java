/*
 * Loads every music track the game uses once, at construction, and hands them out through getters,
 * choosing scenario tracks by a 1-based index. It also stores three flags about the ninja walking
 * sound and about music resuming afterwards. Nothing here acts on those flags; callers read and
 * set them to coordinate playback. resetFlagState restores the two walk flags to their starting
 * values but leaves isNeedToPlayMusicAfter unchanged.
 */
package com.zaldaren.PandasBattleBaseball;

import android.app.Activity;

import com.zaldaren.PandasBattleBaseball.andengine.CustomEngine;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.util.Debug;

public class MusicManager {

    // ===========================================================
    // Fields
    // ===========================================================

    private Music gameThemeMusic;
    private Music victoryMusic;
    private Music defeatMusic;

    private Music scenarioOneMusic;
    private Music scenarioTwoMusic;
    private Music scenarioThreeMusic;
    private Music scenarioFourMusic;
    private Music scenarioFiveMusic;
    private Music scenarioSixMusic;

    private Music ninjaWalkMusic;

    private boolean isNeedToPlayWalkSound;
    private boolean isWalkMusicPlaying;
    /**
     * Never set in the constructor, so it begins false.
     */
    private boolean isNeedToPlayMusicAfter;

    // ===========================================================
    // Constructors
    // ===========================================================
    public MusicManager(CustomEngine engine, Activity activity) {

        // Must come before the loads, since each asset name below is resolved under this folder.
        MusicFactory.setAssetBasePath("sounds/");
        // All tracks share one try: if one file fails, that track and every track after it stay
        // null, and their getters then return null.
        try {
            gameThemeMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "intro.ogg");
            // The theme, scenario and walk tracks loop; victory and defeat play once.
            gameThemeMusic.setLooping(true);

            victoryMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "victory.ogg");
            victoryMusic.setLooping(false);

            defeatMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "defeat.ogg");
            defeatMusic.setLooping(false);

            scenarioOneMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mix_italy.ogg");
            scenarioOneMusic.setLooping(true);

            scenarioTwoMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mix_china.ogg");
            scenarioTwoMusic.setLooping(true);

            scenarioThreeMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mix_russia.ogg");
            scenarioThreeMusic.setLooping(true);

            scenarioFourMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mix_usa.ogg");
            scenarioFourMusic.setLooping(true);

            scenarioFiveMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mix_french.ogg");
            scenarioFiveMusic.setLooping(true);

            scenarioSixMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mix_england.ogg");
            scenarioSixMusic.setLooping(true);

            ninjaWalkMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "ninja_steps.ogg");
            ninjaWalkMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }
        // Set after the try, so the flags get their starting values even when loading fails.
        isNeedToPlayWalkSound = true;
        isWalkMusicPlaying = false;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void resetFlagState() {
        // Same values as the constructor, so the walk sound is allowed again and marked as not
        // playing.
        isNeedToPlayWalkSound = true;
        isWalkMusicPlaying = false;
    }

    // ===========================================================
    // Getters and Setters
    // ===========================================================

    public Music getGameThemeMusic() {
        return gameThemeMusic;
    }

    public Music getVictoryMusic() {
        return victoryMusic;
    }

    public Music getDefeatMusic() {
        return defeatMusic;
    }

    public Music getNinjaWalkMusic() {
        return ninjaWalkMusic;
    }

    /**
     * Maps 1 to 6 onto the six scenario tracks, so 3 gives scenarioThreeMusic; any other value,
     * including 0, falls through the switch and returns null.
     */
    public Music getScenarioMusic(int scenarioIndex) {
        Music scenarioMusic = null;
        switch (scenarioIndex) {
            case 1: {
                scenarioMusic = scenarioOneMusic;
                break;
            }
            case 2: {
                scenarioMusic = scenarioTwoMusic;
                break;
            }
            case 3: {
                scenarioMusic = scenarioThreeMusic;
                break;
            }
            case 4: {
                scenarioMusic = scenarioFourMusic;
                break;
            }
            case 5: {
                scenarioMusic = scenarioFiveMusic;
                break;
            }
            case 6: {
                scenarioMusic = scenarioSixMusic;
                break;
            }
        }
        return scenarioMusic;
    }

    /**
     * Plain flag accessors; the manager itself never reads these flags.
     */
    public boolean isNeedToPlayWalkSound() {
        return isNeedToPlayWalkSound;
    }

    public void setNeedToPlayWalkSound(boolean isNeedToPlayWalkSound) {
        this.isNeedToPlayWalkSound = isNeedToPlayWalkSound;
    }

    public boolean isWalkMusicPlaying() {
        return isWalkMusicPlaying;
    }

    public void setWalkMusicPlaying(boolean isWalkMusicPlaying) {
        this.isWalkMusicPlaying = isWalkMusicPlaying;
    }

    public boolean isNeedToPlayMusicAfter() {
        return isNeedToPlayMusicAfter;
    }

    public void setNeedToPlayMusicAfter(boolean isNeedToPlayMusicAfter) {
        this.isNeedToPlayMusicAfter = isNeedToPlayMusicAfter;
    }

}
