/*
 * Starts the game in two stages. onCreate sets up the engine, the view hierarchy with its banner,
 * the saved volumes and the first managers, then shows the loading screen. Half a second later a
 * timer on that scene calls loadGame, which loads the remaining textures, sound and music, builds
 * each menu scene and switches to the main menu. The lifecycle callbacks after that start and stop
 * the engine, the analytics session and billing. The statics are shared state for other classes,
 * so each is usable only once the stage that sets it has run: soundsManager, musicManager and
 * advManager stay null until loadGame.
 */
package com.zaldaren.PandasBattleBaseball;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintSettings;
import com.zaldaren.PandasBattleBaseball.Adv.AdBanner;
import com.zaldaren.PandasBattleBaseball.Adv.MyAdHandlerLayout;
import com.zaldaren.PandasBattleBaseball.Billing.Billing;
import com.zaldaren.PandasBattleBaseball.Scenes.AboutScene;
import com.zaldaren.PandasBattleBaseball.Scenes.AdvManager;
import com.zaldaren.PandasBattleBaseball.Scenes.CreditsScene;
import com.zaldaren.PandasBattleBaseball.Scenes.GameCompleteScene;
import com.zaldaren.PandasBattleBaseball.Scenes.GameLoadingScreen;
import com.zaldaren.PandasBattleBaseball.Scenes.LevelLoadingScreen;
import com.zaldaren.PandasBattleBaseball.Scenes.MainMenuScene;
import com.zaldaren.PandasBattleBaseball.Scenes.OptionsScene;
import com.zaldaren.PandasBattleBaseball.Scenes.PauseScene;
import com.zaldaren.PandasBattleBaseball.Scenes.RateScene;
import com.zaldaren.PandasBattleBaseball.Scenes.SelectScenarioScene;
import com.zaldaren.PandasBattleBaseball.andengine.CustomEngine;
import com.zaldaren.PandasBattleBaseball.andengine.CustomRelaitiveResolutionPolicy;
import com.zaldaren.PandasBattleBaseball.andengine.CustomRenderSurfaceView;
import com.zaldaren.cr.ZaldarenCRBanner;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * The game's activity. It creates the engine, the managers and every scene, and holds them in
 * statics that the rest of the game reads.
 */
public class PandasBattleBaseball extends Activity {

	/**
	 * Created in onCreate with mCamera, started in onResume and stopped in onPause.
	 */
	public static CustomEngine pEngine;
	public static Camera mCamera;
	public static ScenesManager scenesManager;
	public static TexturesManager texturesManager;
	public static FontsManager fontsManager;
	public static SoundsManager soundsManager;
	public static MusicManager musicManager;
	public static PhysicsWorld physicsWorld;
	public static ObjectsManager objectsManager;
	public static XMLLevelReader levelReader;
	public static LevelManager levelManager;
	public static AdvManager advManager;
	public static Billing billing;
	public static TiledSprite advRemBtn;
	public static ScrollView scrollArea;
	public static TextView aboutGameText;
	/** Set by the banner layout when a tap on it ends. */
	public static boolean isTouchUp = false;

	/**
	 * Created once in onCreate; loadGame hides it when ads are off.
	 */
	private static MyAdHandlerLayout advLayout;
	/** Each level's last score, by scenario and level; FinalScene sums them for the leaderboard. */
	private static int[][] ofScore = new int[PBBConstants.SCENARIOS_COUNT][PBBConstants.LEVELS_COUNT];

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The store URL is chosen once from the build flag, so later code reads a single value.
		PBBConstants.CURRENT_MARKET_URL = PBBConstants.FOR_AMAZON_APP_WORLD ? PBBConstants.AMAZON_MARKET_URL : PBBConstants.GOOGLE_PLAY_URL;

		// The camera covers CAMERA_WIDTH x CAMERA_HEIGHT from the origin, and the engine renders
		// through it.
		mCamera = new Camera(0, 0, PBBConstants.CAMERA_WIDTH, PBBConstants.CAMERA_HEIGHT);
		pEngine = new CustomEngine(mCamera);

		// The layout must be set before findViewById can return the render view, scroll area,
		// about text and banner container used below.
		setContentView(R.layout.main);
		((CustomRenderSurfaceView) findViewById(R.id.andengine_render)).setRenderer(pEngine, new CustomRelaitiveResolutionPolicy(1));
		scrollArea = (ScrollView) findViewById(R.id.scrollArea);
		aboutGameText = (TextView) findViewById(R.id.aboutGame);
		advLayout = new MyAdHandlerLayout(this, AdBanner.SHORT_NAME, R.raw.default_banner);
		((RelativeLayout) findViewById(R.id.advLayout)).addView(advLayout, getAdLayoutParamsBottom());

		// The switches OptionsScene stored at an earlier start are in force again.
		final SharedPreferences preferences = getSharedPreferences("Pbb_prefs", MODE_PRIVATE);
		// A missing key falls back to 1, so a first start plays at full volume.
		pEngine.getSoundManager().setMasterVolume(preferences.getFloat("soundLevel", 1));
		pEngine.getMusicManager().setMasterVolume(preferences.getFloat("musicLevel", 1));

		// texturesManager must exist before initGameLoadingTextures runs, and scenesManager must
		// exist before its loading scene is fetched below.
		texturesManager = new TexturesManager(this, pEngine);
		fontsManager = new FontsManager(this);
		scenesManager = new ScenesManager();
		levelReader = new XMLLevelReader();
		levelManager = new LevelManager(this);

		// Only the loading screen's textures load here, so that screen can appear quickly;
		// everything else waits for loadGame.
		texturesManager.initGameLoadingTextures();
		new GameLoadingScreen(scenesManager.getLoadingGameScene());
		pEngine.setScene(scenesManager.getLoadingGameScene());
		// The rest loads once the loading screen is up.
		scenesManager.getLoadingGameScene().registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// The timer fires once, during the engine's update, 0.5 s after it is registered
				// on the loading scene.
				loadGame();
			}
		}));

		OpenFeint.initialize(this, new OpenFeintSettings(getString(R.string.app_name), PBBConstants.OF_APP_KEY, PBBConstants.OF_APP_SECRET, PBBConstants.OF_APP_ID));
		// The Handler created here in onCreate is bound to the main thread's looper.
		billing = new Billing();
		billing.onCreate(this, new Handler());

		// The cross-promotion banner fetches its delay and period for this app; the banner on
		// start follows them.
		PBBConstants.APP_ID = getPackageName();
		ZaldarenCRBanner.getInstance().init(this, PBBConstants.APP_ID);
		if (AdBanner.showInterstitialOnStartup) {
			ZaldarenCRBanner.getInstance().showBanner();
		}
	}

	/**
	 * Every texture group loads before any scene is built, because scene constructors such as
	 * SelectScenarioScene's read their regions from texturesManager.
	 */
	private void loadGame() {
		texturesManager.initLevelLoadingTextures();
		texturesManager.initGameTextures();
		texturesManager.initAssistantsTexture();
		texturesManager.initObstacleTextures();
		texturesManager.initMainMenuSceneTextures();
		texturesManager.initNewPandaTexture();
		texturesManager.initFinalSceneTextures();
		texturesManager.initCompleteGameScene();
		texturesManager.initHelpScreenTextures();
		texturesManager.initAboutSceneTextures();
		texturesManager.initOptionsSceneTextures();
		texturesManager.initSelectScenarioSceneTextures();
		texturesManager.initSelectLevelSceneTextures();
		texturesManager.initPauseGameSceneTextures();
		texturesManager.initNinjas();
		texturesManager.initAdditionalRes();
		// Sound and music managers are created only here, so they are null until the loading timer
		// fires.
		soundsManager = new SoundsManager(this, pEngine);
		musicManager = new MusicManager(pEngine, this);

		// The wrappers are not kept. Each constructor attaches its sprites and touch areas to the
		// ScenesManager scene it is given.
		new MainMenuScene(scenesManager.getMainMenuScene(), this);
		new AboutScene(scenesManager.getAboutScene());
		new OptionsScene(scenesManager.getOptionScene(), this);
		new CreditsScene(scenesManager.getCreditsScene());
		new SelectScenarioScene(scenesManager.getSelectScenarioScene(), this);
		new LevelLoadingScreen(scenesManager.getLoadingLevelScene());
		new PauseScene(scenesManager.getPauseScene(), this);
		new GameCompleteScene(scenesManager.getGameCompleteScene());
		new RateScene(scenesManager.getRateScene(), this);
		// Only the ad manager is kept in a static.
		advManager = new AdvManager(scenesManager.getAdvPopupScene(), this);
		// The banner stays hidden once the ads have been removed.
		if (!AdvManager.getAdvState()) {
			advLayout.setVisibility(View.GONE);
		}

		// The main menu replaces the loading screen only after everything is built, and the theme
		// music starts with it.
		pEngine.setScene(scenesManager.getMainMenuScene());
		musicManager.getGameThemeMusic().play();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session and billing follow the activity's visible lifetime, and onStop
		// ends them in the reverse order.
		FlurryAgent.onStartSession(this, PBBConstants.FLURRY_API_KEY);
		billing.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The engine runs only between onResume and onPause, so the game freezes while the
		// activity is paused.
		pEngine.start();
	}

	@Override
	protected void onPause() {
		// The engine is stopped before super.onPause, mirroring the start in onResume.
		pEngine.stop();
		super.onPause();
	}

	@Override
	protected void onStop() {
		billing.onStop();
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		billing.onDestroy();
		super.onDestroy();
	}

	public static MyAdHandlerLayout getAdvLayout() {
		return advLayout;
	}

	/**
	 * Returns the array itself, so callers write scores straight into it; being static, it
	 * outlives any one activity instance.
	 */
	public static int[][] getOfScore() {
		return ofScore;
	}

	/**
	 * Each call builds new params at banner size, so rules added for one placement never leak into
	 * another.
	 */
	public static RelativeLayout.LayoutParams getAdLayoutParamsBottom() {
		final RelativeLayout.LayoutParams params = getAdLayoutParams();
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		return params;
	}

	/**
	 * Pins the banner to the bottom-left corner instead of the bottom centre.
	 */
	public static RelativeLayout.LayoutParams getAdLayoutParamsLeft() {
		final RelativeLayout.LayoutParams params = getAdLayoutParams();
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		return params;
	}

	public static RelativeLayout.LayoutParams getAdLayoutParamsCenter() {
		final RelativeLayout.LayoutParams params = getAdLayoutParams();
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		return params;
	}

	/**
	 * The banner width and height are cast to whole pixels, which drops any fraction.
	 */
	private static RelativeLayout.LayoutParams getAdLayoutParams() {
		return new RelativeLayout.LayoutParams((int) PBBConstants.BANNER_WIDTH, (int) PBBConstants.BANNER_HEIGHT);
	}
}
