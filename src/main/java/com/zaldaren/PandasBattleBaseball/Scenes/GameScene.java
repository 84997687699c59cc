/*
 * Builds and runs one level's play scene. The constructor resets the static physics lists, creates
 * four draw layers and registers this scene with the scenes manager before anything reads it back
 * through getGameScene(). It then creates the physics world, reads the level, spawns the ground,
 * pet, enemies, launcher, HUD and boss effects, and adds the score, ninja counter and pause button
 * to the top layer. Next it may show the one-time help overlay or a delayed rate prompt, starts
 * music and ads, and covers everything with a loading screen for half a second. The static body
 * and connector lists are filled from elsewhere via addPhysicalPart and emptied by clearPhysics.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.flurry.android.FlurryAgent;
import com.zaldaren.PandasBattleBaseball.Effects.HellGate;
import com.zaldaren.PandasBattleBaseball.Effects.NinjaBoss;
import com.zaldaren.PandasBattleBaseball.Enemies.EnemySpawnManager;
import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.GameState;
import com.zaldaren.PandasBattleBaseball.Launchers.LauncherTypes;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponTypes;
import com.zaldaren.PandasBattleBaseball.ObjectsManager;
import com.zaldaren.PandasBattleBaseball.Obstacles.LevelGround;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Supporters.AssistantPet;
import com.zaldaren.PandasBattleBaseball.Supporters.PetTypes;
import com.zaldaren.PandasBattleBaseball.andengine.CustomContactListener;
import com.zaldaren.PandasBattleBaseball.andengine.CustomEngine;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Play scene that draws in four stacked layers and owns the scoreboard, ninja counter and pause
 * button.
 */
public class GameScene extends Scene {

    /**
     * Every Box2D body created for the current level, kept so clearPhysics can destroy them all at
     * once; replaced by a new empty list in each constructor.
     */
    public static ArrayList<Body> mBodyList;
    /**
     * Physics connectors registered for the current level; clearPhysics unregisters them before
     * the bodies are destroyed.
     */
    public static ArrayList<PhysicsConnector> mConnectorList;

    private ChangeableText totalScore;
    private Text scoreText;
    private Text ninjasLeftText;
    private ChangeableText ninjaCount;
    private SequenceEntityModifier modifier;
    private SequenceEntityModifier countTextModifier;
    /**
     * Set once the score pulse modifier has been attached to totalScore, so the first
     * updateScoreboard attaches it and later calls only restart it.
     */
    private boolean isModifierRegistered = false;
    /**
     * Set once the ninja counter pulse has been attached, which happens on the first decrement
     * that brings the count to 5 or below.
     */
    private boolean isCountModifierRegistered = false;
    private Activity activity;

    /**
     * The four layers draw back to front in the order initGameScene attaches them, which replaces
     * these initial instances.
     */
    Entity backgroundLayer = new Entity();
    Entity objectsLayer = new Entity();
    Entity effectsLayer = new Entity();
    Entity topLayer = new Entity();
    /**
     * True when the help overlay is shown on this start; spikeLoader then leaves the HUD hidden,
     * because HelpScene shows it when the overlay is dismissed.
     */
    private boolean withHelpScene = false;

    public GameScene(Activity mActivity) {
        // adv
        PandasBattleBaseball.advManager.checkAdvState();

        activity = mActivity;

        // Some init
        mBodyList = new ArrayList<Body>();
        mConnectorList = new ArrayList<PhysicsConnector>();

        // create layers for game scene
        initGameScene();

        // Must come before any call to scenesManager.getGameScene() below, since the managers,
        // HUD, effects and UI all reach this scene that way.
        PandasBattleBaseball.scenesManager.setGameScene(this);

        PandasBattleBaseball.objectsManager = new ObjectsManager(PandasBattleBaseball.scenesManager.getGameScene());

        // Physics
        PandasBattleBaseball.physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 10), true, 3, 2);
        PandasBattleBaseball.physicsWorld.setContactListener(new CustomContactListener());
        PandasBattleBaseball.scenesManager.getGameScene().setTouchAreaBindingEnabled(true);

        // level init
        PandasBattleBaseball.levelReader.readLevel(mActivity, PandasBattleBaseball.levelManager.getLevelId(GameState.currentScenarioIndex, GameState.currentLevelIndex));

        // create ground
        new LevelGround(PandasBattleBaseball.physicsWorld);

        // Create first pet
        new AssistantPet(PetTypes.getPetById(GameState.currentScenarioIndex));
        // Runs after readLevel so the spawn manager and the later ninja counter see this level's
        // data.
        EnemySpawnManager.init(PBBConstants.NINJA_SPAWN_TIME);
        // create launchers
        PandaLauncher.createLauncher(LauncherTypes.MODERN, WeaponTypes.BAT, 5, mActivity);

        // add & hide hud
        PandasBattleBaseball.mCamera.setHUD(new GameHUD(PandasBattleBaseball.scenesManager.getGameScene()));
        // HUD stays hidden behind the loading screen until spikeLoader's timer or the help overlay
        // shows it.
        PandasBattleBaseball.mCamera.getHUD().setVisible(false);

        // init boss effects
        new NinjaBoss(mActivity);

        new HellGate(PandasBattleBaseball.scenesManager.getGameScene(), mActivity);

        // Init score board
        initScoreBoard();

        // Init ninja counter
        initNinjaCounter();

        // Init pause menu button
        initPauseMenuButton();

        CustomEngine.mWaitForLoad = true;
        CustomEngine.mWaitTicks = 5;


        // Updater
        PandasBattleBaseball.scenesManager.getGameScene().registerUpdateHandler(PandasBattleBaseball.physicsWorld);
        final SharedPreferences tPreferences = mActivity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);

        // Defaults to true, so the help overlay appears on the first game ever started; the flag
        // is committed as false right after, so it appears only once.
        if (tPreferences.getBoolean("isNeedToShowHelpScene",true)){
            withHelpScene=true;
            SharedPreferences.Editor editor = mActivity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE).edit();
            PandasBattleBaseball.mCamera.getHUD().setVisible(false);
            PandasBattleBaseball.scenesManager.setHelpScene(new CameraScene(PandasBattleBaseball.mCamera));
            new HelpScene(PandasBattleBaseball.scenesManager.getHelpScene());
            // Half-second delay before the help scene is set as a child scene of this scene.
            TimerHandler tTimerHandler = new TimerHandler(0.5f,new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    PandasBattleBaseball.scenesManager.getGameScene().setChildScene(PandasBattleBaseball.scenesManager.getHelpScene(), false, true, true);
                }
            });
            PandasBattleBaseball.scenesManager.getGameScene().registerUpdateHandler(tTimerHandler);
            editor.putBoolean("isNeedToShowHelpScene",false);
            editor.commit();

        }
        // Asks for a rating only while not yet rated and on level indexes divisible by 3 (0, 3, 6,
        // ...).
        if(!tPreferences.getBoolean("rated", false) && GameState.currentLevelIndex % 3 == 0) {
            if (PBBConstants.FOR_GOOGLE_PLAY || PBBConstants.FOR_AMAZON_APP_WORLD) {
                //check install market app
                PackageManager pm = activity.getPackageManager();
                // For these stores, a rating is asked for only if the store app's package is
                // installed; otherwise NameNotFoundException is caught and just logged.
                try {
                    pm.getPackageInfo(PBBConstants.CURRENT_MARKET_URL, 0);
                    askForRate();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if(PBBConstants.FOR_NOOK){
                askForRate();
            }
        }
        // start scenario music
        PandasBattleBaseball.musicManager.getScenarioMusic(GameState.currentScenarioIndex).play();
        PandasBattleBaseball.musicManager.resetFlagState();

        //flurry
        FlurryAgent.logEvent("scenario - " + GameState.currentScenarioIndex + " :: level - " + GameState.currentLevelIndex);

        if (PBBConstants.FOR_AMAZON_APP_WORLD) {
            // On the Amazon build the game-screen banner appears one second after start; other
            // builds hide any banner.
            TimerHandler advTimer = new TimerHandler(1, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    PandasBattleBaseball.advManager.showBannerOnGameScreen();
                }
            });
            registerUpdateHandler(advTimer);
        } else {
            PandasBattleBaseball.advManager.hideBanner();
        }
       // Runs last so the loading overlay is attached above everything created before it.
       spikeLoader();
    }


    /**
     * Attaches the layers in draw order: background, objects, effects, then top, which is drawn
     * over the rest.
     */
    public void initGameScene() {
        backgroundLayer = new Entity();
        objectsLayer = new Entity();
        effectsLayer = new Entity();
        topLayer = new Entity();

        attachChild(backgroundLayer);

        attachChild(objectsLayer);

        attachChild(effectsLayer);

        attachChild(topLayer);
    }

    public void attachToBackground(IEntity entity) {
        backgroundLayer.attachChild(entity);
    }

    public void attachToObjects(IEntity entity) {
        objectsLayer.attachChild(entity);
    }

    public void attachToEffects(IEntity entity) {
        effectsLayer.attachChild(entity);
    }

    public void attachToTop(IEntity entity) {
        topLayer.attachChild(entity);
    }

    public IEntity getBackgroundLayer() {
        return backgroundLayer;
    }

    public IEntity getObjectsLayer() {
        return objectsLayer;
    }

    public IEntity getEffectsLayer() {
        return effectsLayer;
    }

    public IEntity getTopLayer() {
        return topLayer;
    }

    /**
     * Adds count to the number shown in totalScore and restarts a 2 second pulse (scale 1 to 2,
     * then back to 1); e.g. "120" plus 30 becomes "150". The text itself is the score, so
     * getGameScore parses it back.
     */
    public void updateScoreboard(int count) {
        if (!isModifierRegistered) {
            totalScore.registerEntityModifier(modifier);
            isModifierRegistered = true;
        }
        totalScore.setText("" + (Integer.parseInt(totalScore.getText()) + count));
        modifier.reset();
    }

    /**
     * Lowers the ninja counter by one; the pulse starts only once the count reaches 5 or below
     * (e.g. 6 to 5) and restarts on every later decrement.
     */
    public void decNinjaCount() {
        int count = Integer.parseInt(ninjaCount.getText()) - 1;
        if (!isCountModifierRegistered && count <= 5) {
            ninjaCount.registerEntityModifier(countTextModifier);
            isCountModifierRegistered = true;
        }
        ninjaCount.setText("" + count);
        countTextModifier.reset();
    }

    public int getGameScore() {
        return Integer.parseInt(totalScore.getText());
    }

    /**
     * Unregisters every connector, then destroys every body, then empties both lists so a stale
     * entry is never destroyed twice.
     */
    public static void clearPhysics() {

        Iterator iterator = mConnectorList.iterator();
        while (iterator.hasNext()) {
            PhysicsConnector physicsConnector = (PhysicsConnector)iterator.next();
            PandasBattleBaseball.physicsWorld.unregisterPhysicsConnector(physicsConnector);
        }
        iterator = mBodyList.iterator();
        while (iterator.hasNext()) {
            Body body = (Body)iterator.next();
            PandasBattleBaseball.physicsWorld.destroyBody(body);
        }

        mBodyList.clear();
        mConnectorList .clear();
    }

    /**
     * Null arguments are ignored so callers can pass a connector or body without checking it
     * first.
     */
    public static void addPhysicalPart(PhysicsConnector cCon) {
        if (cCon != null) {
            mConnectorList.add(cCon);
        }
    }

    public static void addPhysicalPart(Body cBody) {
        if (cBody != null) {
            mBodyList.add(cBody);
        }
    }

    /**
     * Drops the entry from tracking only; the body or connector itself is not destroyed here.
     */
    public static void removePhysicalPart(PhysicsConnector cCon) {
        if (cCon != null) {
            mConnectorList.remove(cCon);
        }
    }

    public static void removePhysicalPart(Body cBody) {
        if (cBody != null) {
            mBodyList.remove(cBody);
        }
    }

    private void initScoreBoard(){
        scoreText = new Text(80f, 10f, PandasBattleBaseball.fontsManager.getMFont(), "Total score: ");
        PandasBattleBaseball.scenesManager.getGameScene().attachToTop(scoreText);

        // Placed 10 px right of the label; holds at most 10 characters.
        totalScore = new ChangeableText(scoreText.getX() + scoreText.getWidth() + 10f, 10f, PandasBattleBaseball.fontsManager.getMFont(), "0", 10);
        PandasBattleBaseball.scenesManager.getGameScene().attachToTop(totalScore);
        // scoreboard text modifier
        modifier = new SequenceEntityModifier(new ScaleModifier(1, 1, 2), new ScaleModifier(1, 2, 1));
        // Kept after finishing so updateScoreboard can replay it with reset().
        modifier.setRemoveWhenFinished(false);
        countTextModifier = new SequenceEntityModifier(new ScaleModifier(1, 1, 2), new ScaleModifier(1, 2, 1));
        countTextModifier.setRemoveWhenFinished(false);
    }

    private void initNinjaCounter(){
        // Counter starts from the ninja total read for this level, so readLevel must have run
        // first.
        ninjasLeftText = new Text(450f, 10f, PandasBattleBaseball.fontsManager.getMFont(), "Ninjas left: ");
        PandasBattleBaseball.scenesManager.getGameScene().attachToTop(ninjasLeftText);
        ninjaCount = new ChangeableText(ninjasLeftText.getX() + ninjasLeftText.getWidth() + 10f, 10f, PandasBattleBaseball.fontsManager.getMFont(), PandasBattleBaseball.levelReader.getNinjasCount()+"", 10);
        PandasBattleBaseball.scenesManager.getGameScene().attachToTop(ninjaCount);
    }

    private void initPauseMenuButton() {
        // Right-aligned on the 800 px wide screen, e.g. a 64 px tile sits at x 736.
        AnimatedSprite pauseMenu = new AnimatedSprite(800 - PandasBattleBaseball.texturesManager.getPauseMenuRegion().getTileWidth(), 0, PandasBattleBaseball.texturesManager.getPauseMenuRegion()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean isTouched = true;
                switch (pSceneTouchEvent.getAction()) {
                    // Tile 1 shows the pressed state while the finger is down; release or drag
                    // restores tile 0.
                    case TouchEvent.ACTION_DOWN:
                        setCurrentTileIndex(1);
                        break;
                    case TouchEvent.ACTION_UP:
                        setCurrentTileIndex(0);
                        // Ninja walk music is paused and flagged to resume later, so leaving the
                        // pause menu can restart it.
                        if (PandasBattleBaseball.musicManager.isWalkMusicPlaying()) {
                            PandasBattleBaseball.musicManager.setWalkMusicPlaying(false);
                            PandasBattleBaseball.musicManager.setNeedToPlayMusicAfter(true);
                            PandasBattleBaseball.musicManager.getNinjaWalkMusic().pause();
                        }
                        PandasBattleBaseball.advManager.hideBanner();

                        // Opens the pause scene as a modal child scene and hides the HUD under it.
                        PandasBattleBaseball.scenesManager.getGameScene().setChildScene(PandasBattleBaseball.scenesManager.getPauseScene(), false, true, true);
                        PandasBattleBaseball.mCamera.getHUD().setVisible(false);
                        break;
                    case TouchEvent.ACTION_MOVE:
                        setCurrentTileIndex(0);
                        break;
                    default:
                        isTouched = false;
                        break;
                }
                return isTouched;
            }
        };
        PandasBattleBaseball.scenesManager.getGameScene().attachToTop(pauseMenu);
        PandasBattleBaseball.scenesManager.getGameScene().registerTouchArea(pauseMenu);
    }


    /**
     * Shows the rate scene as a modal child five seconds after being called.
     */
    public void askForRate(){
        TimerHandler timerHandler = new TimerHandler(5, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                PandasBattleBaseball.scenesManager.getGameScene().setChildScene(PandasBattleBaseball.scenesManager.getRateScene(), false, true, true);
            }
        });
        registerUpdateHandler(timerHandler);
    }


    /**
     * Covers the scene's last child, which was topLayer when initGameScene ran, with a loading
     * background, text and scenario logo, and removes them after half a second.
     */
    public void spikeLoader(){
        final Sprite loadingBackground = new Sprite(0f,0f,PandasBattleBaseball.texturesManager.getLoadingLevelBackground());
        final Text loadingText = new Text(0f,0f,PandasBattleBaseball.fontsManager.getMFont(),"Loading...");
        // Centred on the 800 px width; y is 270.4 + 145.28 = 415.68.
        loadingText.setPosition(400 - loadingText.getWidth()/2 , 270.4f +   145.28f  );

        PandasBattleBaseball.scenesManager.getGameScene().getLastChild().attachChild(loadingBackground);
        PandasBattleBaseball.scenesManager.getGameScene().getLastChild().attachChild(loadingText);

        TextureRegion logo = null;
        // Picks the scenario logo for scenario indexes 1 through 6.
        switch (GameState.currentScenarioIndex){
            case 1: logo = PandasBattleBaseball.texturesManager.getScenarioOneRgn();break;
            case 2: logo = PandasBattleBaseball.texturesManager.getScenarioTwoRgn();break;
            case 3: logo = PandasBattleBaseball.texturesManager.getScenarioThreeRgn();break;
            case 4: logo = PandasBattleBaseball.texturesManager.getScenarioFourRgn();break;
            case 5: logo = PandasBattleBaseball.texturesManager.getScenarioFiveRgn();break;
            case 6: logo = PandasBattleBaseball.texturesManager.getScenarioSixRgn();break;

        }
        // Centred horizontally at y 85.92 + 73.92 = 159.84.
        final Sprite scenarioLogo = new Sprite(400-logo.getWidth()/2,85.92f+73.92f,logo);
        PandasBattleBaseball.scenesManager.getGameScene().getLastChild().attachChild(scenarioLogo);

        TimerHandler spikeHandler = new TimerHandler(.5f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // The timer is registered on the engine, not the scene, so it removes itself after
                // firing once.
                PandasBattleBaseball.pEngine.unregisterUpdateHandler(pTimerHandler);
                loadingBackground.detachSelf();
                loadingText.detachSelf();
                scenarioLogo.detachSelf();
                if(!withHelpScene)
                PandasBattleBaseball.mCamera.getHUD().setVisible(true);
            }
        });
        PandasBattleBaseball.pEngine.registerUpdateHandler(spikeHandler);
    }
}
