/*
 * Loads the game's bitmaps onto OpenGL texture atlases and hands out the resulting regions through
 * getters. Each init method builds the atlases for one screen or one group of game objects. It
 * cuts regions out of PNG assets at fixed pixel offsets, then passes the atlases to the engine's
 * texture manager. The constructor must run first, because it sets the asset folder that every
 * later lookup resolves against. A region stays null until the init method that builds it has run,
 * so a caller must run that method before using the getter. setBackGround also needs the atlas
 * that initGameTextures creates.
 */
package com.zaldaren.PandasBattleBaseball;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zaldaren.PandasBattleBaseball.andengine.CustomBitmapTextureAtlas;
import com.zaldaren.PandasBattleBaseball.andengine.CustomEngine;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Region fields are the only state that outlives an init call. Atlases are held only in local
 * variables. The one exception is backgroundTexture, which is kept because setBackGround draws
 * onto it later.
 */
public class TexturesManager {
	
	//=======================================================================
	// variables
	//=======================================================================

	
	private ArrayList<TextureRegion> textureRegions;
	private ArrayList<CustomBitmapTextureAtlas> bitmapTextureAtlases;
	
	/**
	 * The init methods hand their atlases to this engine's texture manager.
	 * initFinalSceneTextures, initCompleteGameScene and initHelpScreenTextures are the exceptions:
	 * they load through PandasBattleBaseball.pEngine instead.
	 */
	private CustomEngine mEngine;
	/**
	 * Holds the same Activity as mActivity. The init methods use the two interchangeably as the asset
	 * context.
	 */
	private Context mContext;
	/**
	 * Used as the asset context in the calls that name mActivity. initHelpScreenTextures also
	 * reads its shared preferences from it.
	 */
	private Activity mActivity;
	
	
	//=======================================================================
	// textures and regions
	//=======================================================================
	
	public static Sprite backgroundSprite;
	/**
	 * A 1024x512 atlas. initGameTextures creates it and hands it to the engine with no source on
	 * it, and each setBackGround call places a scenario layer on it. initMainMenuSceneTextures
	 * declares a local variable with the same name, and that local never touches this field.
	 * backgroundSprite above is static, so every instance shares the sprite built by the latest
	 * setBackGround call.
	 */
	private CustomBitmapTextureAtlas backgroundTexture;
	
	
	// level loading
	private TextureRegion loadingLevelBackground;
	
	// game loading 
	private TextureRegion loadingGameBackground;
	
	// Destroyable buildings
	private TiledTextureRegion mainRegion;
	private TiledTextureRegion shortRegion;
	private TiledTextureRegion middleRegion;
	private TiledTextureRegion longRegion;
	private TiledTextureRegion rectRegion;
	private TiledTextureRegion smallBlockRegion;
	
	// Pieces of buildings
	private TextureRegion brickPieceRegion;
	/**
	 * Like brickPieceRegion above, this region and the next two are hand-picked rectangles on one
	 * shared 32x32 atlas, not tiles. initObstacleTextures cuts them.
	 */
	private TextureRegion glassPieceRegion;
	private TextureRegion stonePieceRegion;
	private TextureRegion bambooPieceRegion;
	
	// New Panda
	private TiledTextureRegion newPandaBodyRegion;
	private TextureRegion newPandaFootRegion;
	private TiledTextureRegion newPandaHeadRegion;
	private TiledTextureRegion newPandaWinRegion;
	private TiledTextureRegion newPandaWeaponMaceRegion;
	private TiledTextureRegion newPandaWeaponStickRegion;
	private TiledTextureRegion newPandaWeaponIceRegion;
	private TiledTextureRegion newPandaWeaponSkunkRegion;
	/**
	 * Built by initGameLoadingTextures rather than initNewPandaTexture, so it exists once the
	 * loading assets are in place, whether or not the panda group has been built.
	 */
	private TextureRegion pandaFreezeRegion;
	
	// panda force arrows
	private TiledTextureRegion pandaForceArrowsRegion;
	
	/**
	 * A single-frame region on its own 128x128 atlas, built in initNewPandaTexture.
	 */
	private TextureRegion pandaDefeatRegion;
	
	// assistants
	private TiledTextureRegion assistantpandaRegion;
	private TiledTextureRegion assistanteagleRegion;
	/**
	 * initAssistantsTexture starts its counter at 2, so only assistantpandaRegion and
	 * assistanteagleRegion above get set. This field and the three below keep their null default.
	 */
	private TiledTextureRegion assistantdogRegion;
	private TiledTextureRegion assistantchikenRegion;
	private TiledTextureRegion assistantgooseRegion;	
	private TiledTextureRegion assistantbearRegion;
	
	// central ninjas
	private TiledTextureRegion scoreRegion;
	/**
	 * Along with the other fields in this group, set by initGameTextures. fireballRegion is tiled
	 * as 1 column by 1 row, so it has exactly one frame.
	 */
	private TiledTextureRegion fireballRegion;
	private TiledTextureRegion fire2Region;
	private TiledTextureRegion ninja_BossRegion;
	private TiledTextureRegion spellsRegion;
	private TiledTextureRegion explosionRegion;
	
	// minibuffs
	private TiledTextureRegion minibuffsRegion;
	
	// supporting things
	private TiledTextureRegion heartRegion;
	/**
	 * Two frames side by side, placed on the gameUI atlas at (78,52), below the heart.
	 */
	private TiledTextureRegion pauseMenuRegion;
	/**
	 * Sits at (0,0) of the gameUI atlas. The heart and the pause menu start at x=78, to its right.
	 */
	private TextureRegion heartTableRegion;
	
	// weapons
	private TiledTextureRegion weapon_skunk_gasRegion;
	private TiledTextureRegion tntRegion;
	private TextureRegion ice_crashRegion;
	private TiledTextureRegion shurikenRegion;
	private TiledTextureRegion arrowRegion;
	
	// shield
	private TiledTextureRegion shield2Region;
	
	// ninjas
	private TiledTextureRegion swordNinjaRegion;
	private TiledTextureRegion torchNinjaRegion;
	private TiledTextureRegion tntNinjaRegion;
	private TiledTextureRegion fatNinjaRegion;
	private TiledTextureRegion ninjaBowmenRegion;
	private TiledTextureRegion ninjaSlowdownRegion;
	private TiledTextureRegion ninjaWhiteRegion;
	private TiledTextureRegion ninjaSurikenRegion;

	// countries
	private TiledTextureRegion ChinaRegion;
	/**
	 * The same counter limit applies in initGameTextures: only ChinaRegion and this field get
	 * filled in. The four country fields after this one stay null.
	 */
	private TiledTextureRegion USARegion;
	private TiledTextureRegion GreatBritainRegion;
	private TiledTextureRegion RussiaRegion;
	private TiledTextureRegion ItalyRegion;
	private TiledTextureRegion FranceRegion;
	
	
	// menu
	private TiledTextureRegion playButton;
	private TiledTextureRegion aboutButton;
	private TiledTextureRegion optionsButton;
	private TiledTextureRegion exitButton;
	private TextureRegion mainMenuBackground;
	
	// about scene
	private TiledTextureRegion backButton;
	private TextureRegion paperRegion;
	private TextureRegion aboutTextRegion;
	
	// select scenario
	private TiledTextureRegion scenarioOne;
	/**
	 * All six scenario pictos share one 1024x512 atlas, 119 pixels apart. Each has three frames
	 * stacked vertically.
	 */
	private TiledTextureRegion scenarioTwo;
	private TiledTextureRegion scenarioThree;
	private TiledTextureRegion scenarioFour;
	private TiledTextureRegion scenarioFive;
	private TiledTextureRegion scenarioSix;
	private TextureRegion selectScenarioTextRegion;
	/**
	 * Placed at x=894 on the scenario picto atlas, to the right of the last picto.
	 */
	private TextureRegion lockTexture;
	
	// select level
	private TextureRegion selectLevel1Background;
	/**
	 * initSelectLevelSceneTextures gates its background blocks with a counter starting at 2. Only
	 * selectLevel1Background and this field get set, and levels 3 to 6 keep null.
	 */
	private TextureRegion selectLevel2Background;
	private TextureRegion selectLevel3Background;
	private TextureRegion selectLevel4Background;
	private TextureRegion selectLevel5Background;
	private TextureRegion selectLevel6Background;
	private TiledTextureRegion levelButton;
	
	// options scene
	private TextureRegion optionTextRegion;
	private TextureRegion soundTextRegion;
	private TextureRegion musicTextRegion;
	private TiledTextureRegion onSwitcherRegion;
	private TiledTextureRegion offSwitcherRegion;
	
	// pause game scene
	private TiledTextureRegion backToGameButton;
	private TiledTextureRegion backToSelectLevelButton;
	private TiledTextureRegion restartGameButton;
	private TiledTextureRegion backToMainMenuButton;
	
	// final scene
	private TiledTextureRegion nextLevelButtonRegion;
	private TiledTextureRegion exitButtonTextureRegion;
	private TiledTextureRegion restartButtonRegion;
	private TextureRegion finalSceneBack;
	private TextureRegion finalSceneBack2;
	private TextureRegion winTextRegion;
	private TextureRegion loseTextRegion;
	private TextureRegion highScoreTextSpriteRegion;
	private TextureRegion levelTextSpriteRegion;
	private TextureRegion scoreTextSpriteRegion;
	
	// help screen
	private TextureRegion helpOne;
	private TextureRegion helpTwo;
	
	/**
	 * Created with length PBBConstants.SCENARIOS_COUNT when initLevelLoadingTextures runs, and
	 * null before that. The getScenarioXRgn accessors read slots 0 to 5 directly.
	 */
	private TextureRegion[] scenariosLogo;
	
	/**
	 * Single region on a 64x64 atlas of its own, built in initAdditionalRes.
	 */
	private TextureRegion  openFeintBtn;
	
	/**
	 * The rate dialog's panel and its two buttons share one 512x512 atlas, stacked from the top.
	 */
	private TextureRegion rateBackRgn;
	private TiledTextureRegion rateSubmitBtn;
	private TiledTextureRegion rateCancelBtn;
	
	/**
	 * The panel and the OK button share a 512x512 atlas built in initCompleteGameScene.
	 */
	private TextureRegion gameCompleteBack;
	private TiledTextureRegion gameCompleteOkBtn;
	
	/**
	 * Two stacked frames on a 256x128 atlas, built together with the final scene.
	 */
	private TiledTextureRegion advRemoveRegion;
	

	//=======================================================================
	// constructor functions
	//=======================================================================
	
	public TexturesManager (Activity pContext,CustomEngine pEngine){
		// mActivity and mContext receive the same object. The engine is kept for the loadTextures
		// calls in the init methods.
		mActivity = pContext;
		mEngine = pEngine;
		mContext = pContext;
		
		// The factory keeps this base path as static state, so it applies to every createFromAsset
		// and createTiledFromAsset call made afterwards anywhere in the program. Asset names such
		// as loading_screen.png resolve inside this folder, so the constructor has to run before
		// any init method.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("img_840x480/");
		
		textureRegions = new ArrayList<TextureRegion>();
		bitmapTextureAtlases = new ArrayList<CustomBitmapTextureAtlas>();
	}
	
	/**
	 * Builds two regions on separate atlases: the full loading screen on 1024x512 and the ice
	 * overlay on 128x256. Each atlas goes to the engine right after its region is placed, so both
	 * are handed over before the method returns.
	 */
	public void initGameLoadingTextures(){
		CustomBitmapTextureAtlas loadingScreenBitmapTextureAtlas = new CustomBitmapTextureAtlas(1024,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// createFromAsset places the PNG's pixels at (0,0) of the atlas and returns a region the
		// exact size of the image. The image therefore has to fit within 1024x512.
		loadingGameBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingScreenBitmapTextureAtlas,mActivity,"loading_screen.png",0,0);
		mEngine.getTextureManager().loadTextures(loadingScreenBitmapTextureAtlas);
		
		CustomBitmapTextureAtlas pandaFreezeTxr = new CustomBitmapTextureAtlas(128,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pandaFreezeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pandaFreezeTxr, mActivity, "ice.png", 0, 0);
		// loadTexture takes a single atlas and loadTextures takes a list; either form hands the
		// atlas to the engine's texture manager.
		mEngine.getTextureManager().loadTexture(pandaFreezeTxr);
		
	}
	 	
	/**
	 * Loads the level loading splash and one logo per scenario, each set on its own 1024x1024
	 * atlas. The logos are laid out in a grid on the second atlas and kept in scenariosLogo, where
	 * the getScenarioXRgn accessors read them.
	 */
	public void initLevelLoadingTextures(){
		CustomBitmapTextureAtlas levelSplash = new CustomBitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Passes mContext as the asset context, which is the same Activity as mActivity.
		loadingLevelBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSplash, mContext, "loading_level_screen.png", 0,0);
		
		CustomBitmapTextureAtlas scenarioIcons = new CustomBitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// The pixel position on the scenarioIcons atlas where the next logo goes.
		int iconX = 0;
		int iconY = 0;
		// The array length comes from PBBConstants.SCENARIOS_COUNT, and the loop fills every slot.
		// Once this line runs, a previously built array is replaced.
		scenariosLogo = new TextureRegion[PBBConstants.SCENARIOS_COUNT];
		for (int i=0; i<scenariosLogo.length; i++)
		{	
			// The file number is the index plus one: i=0 reads scenario1.png and i=5 reads
			// scenario6.png. If SCENARIOS_COUNT is larger, the loop asks for a file with a higher
			// number.
			scenariosLogo[i] =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(scenarioIcons, mContext, "scenario"+(i+1)+".png", iconX,iconY);
			// Once the logo at i=3 has been placed, every later logo goes to the row at y=279.
			if(i==3){
				iconY= 279;
			}
			// Columns step by 293 pixels: i=0 lands at x=0, i=1 at 293 and i=2 at 586. After i=2,
			// iconX becomes 879, which is over 586, so the check below wraps it back to 0.
			iconX+=293;
			
			if(iconX>586)
				iconX=0;
		}
		
		// Both atlases are handed over in a single call, and only after every region on them has
		// been created.
		mEngine.getTextureManager().loadTextures(levelSplash,scenarioIcons);
	}
	
	/**
	 * Builds the in-game effect, projectile, UI, score, spell, boss and minibuff regions. It also
	 * builds the country sheets and the empty background atlas that setBackGround uses later. The
	 * shared atlases are created up front, filled, and then passed to the engine together at the
	 * end. Each country atlas is passed on its own inside its block.
	 */
	public void initGameTextures(){
		CustomBitmapTextureAtlas baseTexture = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas projectiles = new CustomBitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas explosion = new CustomBitmapTextureAtlas(256, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas gameUI = new CustomBitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas scoreTexture = new CustomBitmapTextureAtlas(64, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas spellsTexture = new CustomBitmapTextureAtlas(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas Ninja_BossTexture = new CustomBitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas fireTexture = new CustomBitmapTextureAtlas(32, 16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas fireballTexture = new CustomBitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas minibuffsTexture = new CustomBitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// createTiledFromAsset takes the column count before the row count, so explosion.png is
		// split into 2 columns by 3 rows, giving 6 frames. Each frame is half the image's width
		// and a third of its height.
		explosionRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(explosion, mActivity,"explosion.png", 0, 0, 2, 3);
		heartTableRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameUI, mActivity, "table_heart.png", 0, 0);
		// heart.png starts at x=78, so table_heart.png must be at most 78 pixels wide to stay
		// clear of it. pause_menu.png sits at (78,52), so heart.png must be at most 52 pixels
		// tall.
		heartRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameUI, mActivity, "heart.png", 78, 0,1,1);
		pauseMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameUI, mActivity, "pause_menu.png", 78, 52,2,1);
		// The projectiles atlas is 128x64. shuriken2.png sits at the top and arrow.png starts at
		// y=32, so each of the two images must be at most 32 pixels tall. The arrow's 1-by-2 grid
		// gives two stacked frames.
		shurikenRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(projectiles, mContext, "shuriken2.png", 0, 0, 1, 1);
		arrowRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(projectiles, mContext, "arrow.png", 0, 32, 1, 2);
		// score.png is one column of 9 rows on a 64x512 atlas, so each of its 9 frames is a ninth
		// of the image's height. For an image 512 pixels tall, that is about 56 pixels per frame.
		scoreRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(scoreTexture, mActivity, "score.png", 0, 0, 1, 9);

		spellsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(spellsTexture, mActivity, "spells.png", 0, 0, 4, 1);
		// The boss sheet is 3 columns by 5 rows, 15 frames, and fills its own 1024x1024 atlas.
		ninja_BossRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Ninja_BossTexture, mActivity, "Ninja_Boss.png", 0, 0,3,5);
		fireballRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fireballTexture, mActivity, "fireball.png", 0, 0,1,1);
		// Four frames in one row on a 32x16 atlas, so each frame is at most 8 pixels wide and 16
		// tall.
		fire2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fireTexture, mActivity, "fire2.png", 0, 0,4,1);
		
		// count caps how many of the country blocks below run. Each block runs only while count is
		// positive and lowers it by one. Starting from 2, China and USA are built and loaded, and
		// the remaining country regions keep null.
		int count = 2;
		// countries
		if(count>0)
		{
			// Each country gets its own 512x512 atlas, created, filled and handed over inside its
			// block, so a block that is skipped allocates nothing. Each sheet is 3 by 3, giving 9
			// frames.
			CustomBitmapTextureAtlas ChinaTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			ChinaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ChinaTexture, mActivity, "China.png", 0, 0, 3,3);
			mEngine.getTextureManager().loadTextures(ChinaTexture);
		 count--;
		}
		
		if(count>0)
		{
			CustomBitmapTextureAtlas USATexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			USARegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(USATexture, mActivity, "USA.png", 0, 0, 3,3);
			mEngine.getTextureManager().loadTextures(USATexture);
			count--;
		}
		
		if(count>0)
		{
			CustomBitmapTextureAtlas GreatBritainTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			GreatBritainRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GreatBritainTexture, mActivity, "GreatBritain.png", 0, 0, 3,3);
			mEngine.getTextureManager().loadTextures(GreatBritainTexture);
			count--;
		}
		
		if(count>0)
		{
			CustomBitmapTextureAtlas FranceTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			FranceRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(FranceTexture, mActivity, "France.png", 0, 0, 3,3);
			mEngine.getTextureManager().loadTextures(FranceTexture);
			count--;
		}
		
		if(count>0)
		{
			CustomBitmapTextureAtlas ItalyTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			ItalyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ItalyTexture, mActivity, "Italy.png", 0, 0, 3,3);
			mEngine.getTextureManager().loadTextures(ItalyTexture);
			count--;		
		}
		
		if(count>0)
		{
			CustomBitmapTextureAtlas RussiaTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			RussiaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(RussiaTexture, mActivity, "Russia.png", 0, 0, 3,3);
			mEngine.getTextureManager().loadTextures(RussiaTexture);
			count--;
		}
		
		// minibuffs.png holds 5 frames in one row on a 256x128 atlas, so each frame is at most 51
		// pixels wide.
		minibuffsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(minibuffsTexture, mActivity, "minibuffs.png", 0, 0, 5,1);
		// Assigned to the field rather than a local, and given no source here. setBackGround
		// places the scenario layer on it later, which is why it must exist before that method
		// runs.
		backgroundTexture = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// One call hands over every atlas created at the top of the method, plus
		// backgroundTexture. The country atlases were already handed over inside their own blocks.
		mEngine.getTextureManager().loadTextures(baseTexture,projectiles,Ninja_BossTexture,fireTexture,explosion,gameUI,scoreTexture,spellsTexture,fireballTexture,minibuffsTexture,backgroundTexture);
	}
	
	/**
	 * Builds each assistant character's animated sheet on its own atlas, using the same counter
	 * gate as the country sheets. With count at 2, only the panda sheet (9 columns by 6 rows, 54
	 * frames on 2048x1024) and the eagle sheet (5 by 8, 40 frames on 512x1024) are built. The
	 * blocks after them are skipped and allocate nothing.
	 */
	public void initAssistantsTexture(){
		
		int count = 2;
		//assistants
		if(count>0)
		{
			CustomBitmapTextureAtlas assistantpandaTexture = new CustomBitmapTextureAtlas(2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			assistantpandaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(assistantpandaTexture, mActivity, "assistantpanda.png", 0, 0, 9, 6);
			mEngine.getTextureManager().loadTextures(assistantpandaTexture);
			// Lowering count here lets exactly one more block run, the eagle's. After that block,
			// count reaches 0.
			count--;
		}
		
		if(count>0)
		{
			CustomBitmapTextureAtlas assistanteagleTexture = new CustomBitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			assistanteagleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(assistanteagleTexture, mActivity, "assistanteagle.png", 0, 0, 5,8);
			mEngine.getTextureManager().loadTextures(assistanteagleTexture);
			count--;
		}
		
		if(count>0)
		{
			CustomBitmapTextureAtlas assistantdogTexture = new CustomBitmapTextureAtlas(2048, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			assistantdogRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(assistantdogTexture, mActivity, "assistantdog.png", 0, 0, 14,1);
			mEngine.getTextureManager().loadTextures(assistantdogTexture);
			count--;
		}
		
		if(count>0)
		{
			CustomBitmapTextureAtlas assistantchikenTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			assistantchikenRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(assistantchikenTexture, mActivity, "assistantchiken.png", 0, 0, 4,3);
			mEngine.getTextureManager().loadTextures(assistantchikenTexture);
			count--;
		}
		
		if(count>0)
		{
			CustomBitmapTextureAtlas assistantgooseTexture = new CustomBitmapTextureAtlas(128, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			assistantgooseRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(assistantgooseTexture, mActivity, "assistantgoose.png", 0, 0, 1,8);
			mEngine.getTextureManager().loadTextures(assistantgooseTexture);
			count--;
		}
		
		if(count>0)
		{	
			CustomBitmapTextureAtlas assistantbearTexture = new CustomBitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			assistantbearRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(assistantbearTexture, mActivity, "assistantbear.png", 0, 0, 8,1);
			mEngine.getTextureManager().loadTextures(assistantbearTexture);
		
		}
	}
	
	/**
	 * Builds the destructible building sheets, the debris pieces, the ice shard and the TNT strip.
	 * Each building sheet is cut into a fixed tile grid. The debris pieces are hand-picked
	 * rectangles on one small atlas. Every atlas is handed over in one call at the end.
	 */
	public void initObstacleTextures(){
		CustomBitmapTextureAtlas obstaclePartsTexture = new CustomBitmapTextureAtlas(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas mainObstacleTexture = new CustomBitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas shortObstacleTexture = new CustomBitmapTextureAtlas(32, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas middleObstacleTexture = new CustomBitmapTextureAtlas(64, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas longObstacleTexture = new CustomBitmapTextureAtlas(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas rectObstacleTexture = new CustomBitmapTextureAtlas(1024, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas smallBlockObstacleTexture = new CustomBitmapTextureAtlas(512, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas ice_crashTexture = new CustomBitmapTextureAtlas(8, 16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas tntTexture = new CustomBitmapTextureAtlas(2048, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// main.png is cut into 19 columns by 2 rows, 38 frames, on a 1024x128 atlas. Each frame is
		// therefore at most 53 pixels wide and 64 tall.
		mainRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mainObstacleTexture, mActivity, "main.png", 0, 0, 19, 2);
		// The short, middle and long sheets are each one column of 15 rows on atlases 32, 64 and
		// 128 pixels wide. Every frame is at most 17 pixels tall on the 256-pixel-tall atlases.
		shortRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(shortObstacleTexture, mActivity, "short.png", 0, 0, 1, 15);
		middleRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(middleObstacleTexture, mActivity, "middle.png", 0, 0, 1, 15);
		longRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(longObstacleTexture, mActivity, "long.png", 0, 0, 1, 15);
		// The rect and small_block sheets are each 15 frames in a single row, on a 1024x32 atlas
		// and a 512x32 atlas respectively.
		rectRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rectObstacleTexture, mActivity, "rect.png", 0, 0, 15, 1);
		smallBlockRegion =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(smallBlockObstacleTexture, mActivity, "small_block.png", 0, 0, 15, 1);
		
		// The returned region is not kept. This call only places crushes.png at (0,0), so the
		// extractFromTexture calls below can address its pixels. It must come before them, because
		// they describe rectangles on the atlas and load no image themselves.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(obstaclePartsTexture, mActivity, "crushes.png", 0, 0);
		// extractFromTexture takes x, y, width and height in atlas pixels. The brick piece covers
		// x 13 to 20 and y 10 to 16 (8 by 7). The glass piece covers x 1 to 9 and y 1 to 18. These
		// rectangles must match the layout inside crushes.png.
		brickPieceRegion = TextureRegionFactory.extractFromTexture(obstaclePartsTexture, 13, 10, 8, 7, false);
		glassPieceRegion = TextureRegionFactory.extractFromTexture(obstaclePartsTexture, 1, 1, 9, 18, false);
		// Stone covers x 23 to 29 and y 10 to 15. Bamboo covers x 14 to 22 and y 1 to 7, which
		// sits above the brick piece without overlapping it.
		stonePieceRegion = TextureRegionFactory.extractFromTexture(obstaclePartsTexture, 23, 10, 7, 6, false);
		bambooPieceRegion = TextureRegionFactory.extractFromTexture(obstaclePartsTexture, 14, 1, 9, 7, false);
		// The atlas is only 8x16, so ice_crash.png must fit within that size. The result is a
		// plain single region, not a tiled one.
		ice_crashRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ice_crashTexture, mActivity, "ice_crash.png", 0, 0);
		// tnt.png is 18 frames in one row on a 2048x64 atlas, so each frame is at most 113 pixels
		// wide.
		tntRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tntTexture, mActivity, "tnt.png", 0, 0, 18, 1);
				
		// The list includes obstaclePartsTexture. The four extracted piece regions refer to that
		// atlas, so it has to be handed over here even though no kept region came from
		// createFromAsset on it.
		mEngine.getTextureManager().loadTextures(longObstacleTexture,mainObstacleTexture,middleObstacleTexture,tntTexture,rectObstacleTexture,shortObstacleTexture,smallBlockObstacleTexture,obstaclePartsTexture,ice_crashTexture);	
	}
	
	/**
	 * Loads the main menu background and four buttons. Each button has two frames stacked
	 * vertically.
	 */
	public void initMainMenuSceneTextures(){
		// This local variable shadows the backgroundTexture field, so calling this method does not
		// replace the atlas that setBackGround draws on.
		CustomBitmapTextureAtlas backgroundTexture = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas mainMenuTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mainMenuBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, mContext, "main_menu_bg.png", 0, 0);
		// The buttons start at x 0, 270, 350 and 430 on a 512-wide atlas. So the play image must
		// be at most 270 wide, the about and options images at most 80, and the quit image at most
		// 82 to stay inside 512.
		playButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mainMenuTexture, mContext, "main_menu_play.png", 0, 0, 1, 2);
		aboutButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mainMenuTexture, mContext, "main_menu_about_off.png", 270, 0, 1, 2);
		optionsButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mainMenuTexture, mContext, "main_menu_options_off.png", 350, 0, 1, 2);
		exitButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mainMenuTexture, mContext, "main_menu_quit_off.png", 430, 0, 1, 2);

		mEngine.getTextureManager().loadTextures(backgroundTexture, mainMenuTexture);
	}
	
	/**
	 * Builds every part of the player panda, each on its own atlas: body, foot, head, four weapon
	 * sheets, force arrows, shield, defeat pose, win pose and the skunk gas cloud. All twelve
	 * atlases are handed over together at the end.
	 */
	public void initNewPandaTexture(){
		CustomBitmapTextureAtlas newPandaBody = new CustomBitmapTextureAtlas(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas newPandaFoot = new CustomBitmapTextureAtlas(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas newPandaHead = new CustomBitmapTextureAtlas(128, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas pandaForceArrows = new CustomBitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas newPandaWeaponMace = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas newPandaWeaponStick = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas newPandaWeaponIce = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas newPandaWeaponSkunk = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas shield2Texture = new CustomBitmapTextureAtlas(64, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas Panda_DefeatTexture = new CustomBitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas new_panda_winTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas weapon_skunk_gasTexture = new CustomBitmapTextureAtlas(256,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// The body is 6 columns by 2 rows, 12 frames. The foot is a plain single region.
		newPandaBodyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(newPandaBody, mActivity, "new_panda_body.png", 0, 0, 6, 2);
		newPandaFootRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(newPandaFoot, mActivity, "new_panda_foot.png", 0, 0);
		// The head is one column of 10 frames on a 128x1024 atlas, so each frame is at most 102
		// pixels tall.
		newPandaHeadRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(newPandaHead, mActivity, "new_panda_head.png", 0, 0, 1, 10);
		// Each of the four weapon sheets is 3 by 3, giving 9 frames on its own 1024x512 atlas.
		// Each frame is at most 341 by 170 pixels.
		newPandaWeaponMaceRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(newPandaWeaponMace, mActivity, "new_panda_weapon_mace.png", 0, 0, 3, 3);
		newPandaWeaponStickRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(newPandaWeaponStick, mActivity, "new_panda_weapon_stick.png", 0, 0, 3, 3);
		newPandaWeaponIceRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(newPandaWeaponIce, mActivity, "new_panda_weapon_ice.png", 0, 0, 3, 3);
		newPandaWeaponSkunkRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(newPandaWeaponSkunk, mActivity, "new_panda_weapon_skunk.png", 0, 0, 3, 3);
		// The force arrows are one column of 3 frames. The shield below is a tiled region with a
		// single frame.
		pandaForceArrowsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pandaForceArrows, mActivity, "arrows.png", 0, 0, 1, 3);
		shield2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(shield2Texture, mActivity, "shield.png", 0, 0,1,1);
		pandaDefeatRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Panda_DefeatTexture, mActivity, "Panda_Defeat.png", 0, 0);	
		newPandaWinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(new_panda_winTexture, mActivity, "new_panda_win.png", 0, 0, 3, 3);
		// The gas cloud is 3 frames side by side on a 256x64 atlas, each at most 85 pixels wide.
		weapon_skunk_gasRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(weapon_skunk_gasTexture, mActivity, "weapon_skunk_gas.png", 0, 0, 3,1);
		
		mEngine.getTextureManager().loadTextures(newPandaBody,newPandaFoot,newPandaHead,newPandaWeaponMace,newPandaWeaponIce,pandaForceArrows,newPandaWeaponStick,shield2Texture,newPandaWeaponSkunk,Panda_DefeatTexture,new_panda_winTexture,weapon_skunk_gasTexture);
	}
	
	/**
	 * Loads the end-of-level screen: two backgrounds, three buttons, the win and lose banners,
	 * three labels and the remove-ads button. Its atlases go to PandasBattleBaseball.pEngine
	 * rather than mEngine.
	 */
	public void initFinalSceneTextures(){
		CustomBitmapTextureAtlas finalSceneTexture = new CustomBitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas finalSceneButtonsTexture = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas removeAdvTexture = new CustomBitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The back image at (0,0) and the scoreboard at (0,390) share a 512x1024 atlas. So the
		// back image must be at most 390 tall and the scoreboard at most 634.
		finalSceneBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(finalSceneTexture, mContext, "final_scene_back2.png", 0, 0);
		finalSceneBack2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(finalSceneTexture, mContext, "final_scene_scoreboard.png", 0, 390);
		// The next button has three stacked frames, while exit and restart have two each. Their x
		// offsets 0, 213 and 427 limit their widths to 213, 214 and 597 pixels.
		nextLevelButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(finalSceneButtonsTexture, mContext, "final_scene_nextbtn.png", 0, 0, 1, 3);
		exitButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(finalSceneButtonsTexture, mContext, "final_scene_exitbtn.png", 213, 0, 1, 2);
		restartButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(finalSceneButtonsTexture, mContext, "final_scene_restartbtn.png", 427, 0, 1, 2);
		// The banners stack in the column at x=0: Level-Failed at y=229 and Level-Complete at
		// y=265. So the failed banner must be at most 36 tall, and the next button above both must
		// be at most 229 tall.
		winTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(finalSceneButtonsTexture, mContext, "Level-Complete!.png", 0,265);
		loseTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(finalSceneButtonsTexture, mContext, "Level-Failed!.png", 0,229);
		// The three labels share the row at y=168, at x 213, 405 and 505. So High_score.png must
		// be at most 192 wide, Level.png at most 100 wide, and the exit and restart buttons above
		// them at most 168 tall.
		highScoreTextSpriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(finalSceneButtonsTexture, mContext, "High_score.png", 213,168);
		levelTextSpriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(finalSceneButtonsTexture, mContext, "Level.png", 405,168);
		scoreTextSpriteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(finalSceneButtonsTexture, mContext, "Score_text.png", 505,168);
		advRemoveRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(removeAdvTexture, mContext, "remove_ads_btn.png", 0, 0,1,2);
		PandasBattleBaseball.pEngine.getTextureManager().loadTextures(finalSceneTexture,finalSceneButtonsTexture,removeAdvTexture);
	}
	
	/**
	 * Places the panel at (0,0) and a two-frame OK button at (0,275) on one 512x512 atlas, so the
	 * panel must be at most 275 pixels tall.
	 */
	public void initCompleteGameScene(){
		CustomBitmapTextureAtlas gameCompleteTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameCompleteBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameCompleteTexture, mContext, "gc_back.png", 0, 0);
		gameCompleteOkBtn = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameCompleteTexture, mContext, "gc_ok.png",0, 275, 1, 2);
		PandasBattleBaseball.pEngine.getTextureManager().loadTextures(gameCompleteTexture);
	}
	
	/**
	 * Loads the two help pages only while the preference isNeedToShowHelpScene in Pbb_prefs is
	 * true. A missing key counts as true, so the pages load when the preference has never been
	 * written. When it is false, nothing is created and helpOne and helpTwo keep their earlier
	 * values, which is null if they were never loaded.
	 */
	public void initHelpScreenTextures(){
		SharedPreferences settings = mActivity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
		boolean isNeedToShowScene = settings.getBoolean("isNeedToShowHelpScene", true);
		
		if(isNeedToShowScene){
			// Each page gets a full 1024x512 atlas of its own. Both atlases are handed over in one
			// call through PandasBattleBaseball.pEngine.
			CustomBitmapTextureAtlas helpScreenOneTextures = new CustomBitmapTextureAtlas(1024,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			CustomBitmapTextureAtlas helpScreenTwoTextures = new CustomBitmapTextureAtlas(1024,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
					
			helpOne = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpScreenOneTextures, mContext, "Help_menu.png", 0,0);
			helpTwo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpScreenTwoTextures, mContext, "Help_menu_2.png",0,0);
				
			PandasBattleBaseball.pEngine.getTextureManager().loadTextures(helpScreenOneTextures,helpScreenTwoTextures);
		}
	}
	
	/**
	 * Loads the about screen: the paper backdrop on 1024x512, a back button with two stacked
	 * frames on 512x256, and the title text on 256x64.
	 */
	public void initAboutSceneTextures(){
		CustomBitmapTextureAtlas papirusTexture = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas aboutTexture = new CustomBitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas aboutTextTexture = new CustomBitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		paperRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(papirusTexture, mContext, "paper.png", 0, 0);
		backButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(aboutTexture, mContext, "back_on.png", 0, 0, 1, 2);
		aboutTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(aboutTextTexture, mContext, "About_text.png", 0, 0);
		mEngine.getTextureManager().loadTextures(aboutTexture, papirusTexture, aboutTextTexture);
	}
	
	public void initOptionsSceneTextures(){
		CustomBitmapTextureAtlas optionTextTexture = new CustomBitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas prefTextTexture = new CustomBitmapTextureAtlas(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas onOffTexture = new CustomBitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		optionTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionTextTexture, mContext, "Options_text.png", 0, 0);
		// The sound label at y=0 and the music label at y=68 share a 512x128 atlas. So the sound
		// label must be at most 68 tall and the music label at most 60.
		soundTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(prefTextTexture, mContext, "Options_sound_volume.png", 0, 0);
		musicTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(prefTextTexture, mContext, "Options_music_volume.png", 0, 68);
		// ON and OFF are each 2 columns by 1 row, two frames side by side, at y 0 and 58 on a
		// 256x128 atlas. So the ON image must be at most 58 pixels tall.
		onSwitcherRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(onOffTexture, mContext, "Options_ON.png", 0, 0, 2, 1);
		offSwitcherRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(onOffTexture, mContext, "Options_OFF.png", 0, 58, 2, 1);
		mEngine.getTextureManager().loadTextures(optionTextTexture, prefTextTexture,onOffTexture);
	}
	
	/**
	 * Loads the chapter title plus six scenario pictos and a lock icon on one 1024x512 atlas. Each
	 * picto is 1 column by 3 rows, three stacked frames.
	 */
	public void initSelectScenarioSceneTextures(){
		CustomBitmapTextureAtlas selectScenarioTextures = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		CustomBitmapTextureAtlas selectScenarioTextTexture = new CustomBitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		selectScenarioTextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectScenarioTextTexture, mContext, "SELECT_CHAPTER_text.png", 0, 0);
		// picto_2 to picto_6 take x 0, 119, 238, 357 and 476, and picto_1 comes last at x 595. So
		// each of the first five must be at most 119 wide, picto_1 at most 299 before the lock at
		// 894, and the lock at most 130.
		scenarioTwo = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(selectScenarioTextures, mContext, "select_scenario_picto_2.png", 0, 0, 1, 3);
		scenarioThree = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(selectScenarioTextures, mContext, "select_scenario_picto_3.png", 119, 0, 1, 3);
		scenarioFour = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(selectScenarioTextures, mContext, "select_scenario_picto_4.png", 238, 0, 1, 3);
		scenarioFive = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(selectScenarioTextures, mContext, "select_scenario_picto_5.png", 357, 0, 1, 3);
		scenarioSix  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(selectScenarioTextures, mContext, "select_scenario_picto_6.png", 476, 0, 1, 3);
		scenarioOne  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(selectScenarioTextures, mContext, "select_scenario_picto_1.png", 595, 0, 1, 3);
		lockTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectScenarioTextures, mContext, "lock.png", 894, 0);
		mEngine.getTextureManager().loadTextures(selectScenarioTextures, selectScenarioTextTexture);
	}
	
	/**
	 * count gates the six background blocks the same way as in initGameTextures. Starting from 2,
	 * only select_level_bg1 and select_level_bg2 are built, each on its own 1024x512 atlas, and
	 * the other four fields keep their values. The lantern button after the blocks is built on
	 * every call.
	 */
	public void initSelectLevelSceneTextures(){
		int count = 2;
		
		if( count > 0)
		{
			CustomBitmapTextureAtlas selectLevel1Textures = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			selectLevel1Background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectLevel1Textures, mContext, "select_level_bg1.png", 0, 0);
			mEngine.getTextureManager().loadTextures(selectLevel1Textures);
			count--;
		}
		
		if( count > 0)
		{
			CustomBitmapTextureAtlas selectLevel2Textures = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			selectLevel2Background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectLevel2Textures, mContext, "select_level_bg2.png", 0, 0);
			mEngine.getTextureManager().loadTextures(selectLevel2Textures);
			count--;	
		}

		if( count > 0)
		{	
			CustomBitmapTextureAtlas selectLevel3Textures = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			selectLevel3Background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectLevel3Textures, mContext, "select_level_bg3.png", 0, 0);
			mEngine.getTextureManager().loadTextures(selectLevel3Textures);
			count--;	
		}

		if( count > 0 )
		{
			CustomBitmapTextureAtlas selectLevel4Textures = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			selectLevel4Background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectLevel4Textures, mContext, "select_level_bg4.png", 0, 0);
			mEngine.getTextureManager().loadTextures(selectLevel4Textures);
			count--;	
		}

		if( count > 0 )
		{	
			CustomBitmapTextureAtlas selectLevel5Textures = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			selectLevel5Background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectLevel5Textures, mContext, "select_level_bg5.png", 0, 0);
			mEngine.getTextureManager().loadTextures(selectLevel5Textures);
			count--;	
		}
		
		if( count > 0 )
		{	
			CustomBitmapTextureAtlas selectLevel6Textures = new CustomBitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			selectLevel6Background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectLevel6Textures, mContext, "select_level_bg6.png", 0, 0);
			mEngine.getTextureManager().loadTextures(selectLevel6Textures);
		}
		
		// lantern_on.png is one column of two rows, giving two stacked frames, on a 128x256 atlas.
		CustomBitmapTextureAtlas levelTextures = new CustomBitmapTextureAtlas(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		levelButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelTextures, mContext, "lantern_on.png", 0, 0, 1, 2);
		mEngine.getTextureManager().loadTextures(levelTextures);
	}

	/**
	 * Builds four pause buttons, each on its own atlas and each split into 2 columns by 1 row, two
	 * frames side by side. All four atlases are handed over in one call.
	 */
	public void initPauseGameSceneTextures(){
		CustomBitmapTextureAtlas backToGameTexture = new CustomBitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas backToMainMenuTexture = new CustomBitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas backToSelectLevelTexture = new CustomBitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas restartGameTexture = new CustomBitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		

		backToGameButton        = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(backToGameTexture, mActivity, "pause_back.png", 0, 0, 2, 1);
		backToMainMenuButton    = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(backToMainMenuTexture, mActivity, "pause_main_menu.png", 0, 0, 2, 1);
		backToSelectLevelButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(backToSelectLevelTexture, mActivity, "pause_select_level.png", 0, 0, 2, 1);
		restartGameButton       = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(restartGameTexture, mActivity, "pause_restart.png", 0, 0, 2, 1);
	
		mEngine.getTextureManager().loadTextures(restartGameTexture, backToGameTexture,backToMainMenuTexture,backToSelectLevelTexture);
	}
	
	/**
	 * Loads the eight enemy sheets, one atlas each, and hands them all over in one call.
	 */
	public void initNinjas(){
		
		CustomBitmapTextureAtlas swordNinjaTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas tntNinjaTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas fatNinjaTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas torchNinjaTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas Ninja_BowmenTexture = new CustomBitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas Ninja_magic_slowdownTexture = new CustomBitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas Ninja_magic_whiteTexture = new CustomBitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas Ninja_surikenTexture = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// Grids are given as columns by rows. The bowmen, slowdown and white sheets are 5 by 8, 40
		// frames on 1024x1024, each frame at most 204 by 128 pixels. The suriken sheet is 4 by 7,
		// 28 frames on 512x512.
		ninjaBowmenRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Ninja_BowmenTexture, mActivity, "Ninja_Bowmen.png", 0,0,5,8);
		ninjaSlowdownRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Ninja_magic_slowdownTexture, mActivity, "Ninja_magic_slowdown.png", 0,0,5,8);
		ninjaWhiteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Ninja_magic_whiteTexture, mActivity, "Ninja_magic_white.png",0,0,5,8);
		ninjaSurikenRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(Ninja_surikenTexture, mActivity, "Ninja_suriken.png",0,0,4,7);
		
		// The sword and sumo sheets are 5 by 4 (20 frames), the TNT sheet 5 by 5 (25) and the fire
		// sheet 4 by 6 (24), each on its own 512x512 atlas.
		swordNinjaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(swordNinjaTexture, mActivity, "Ninja_dual_attack.png", 0,0,5,4);
		tntNinjaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tntNinjaTexture, mActivity, "Ninja_TNT_attack.png", 0,0,5,5);
		torchNinjaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(torchNinjaTexture, mActivity, "Ninja_fire_attack.png", 0,0,4,6);
		fatNinjaRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fatNinjaTexture, mActivity, "Sumo_attack.png", 0,0,5,4);
		
		mEngine.getTextureManager().loadTextures(swordNinjaTexture,tntNinjaTexture,fatNinjaTexture,torchNinjaTexture,Ninja_BowmenTexture,Ninja_magic_slowdownTexture,Ninja_magic_whiteTexture,Ninja_surikenTexture);
	}
	
	/**
	 * Loads a small button on its own 64x64 atlas and the rate dialog on a 512x512 atlas. The
	 * dialog's back panel sits at (0,0), the rate button at y=275 and the cancel button at y=329,
	 * each button with two stacked frames. The panel must be at most 275 tall and the rate button
	 * image at most 54, or the parts overlap.
	 */
	public void initAdditionalRes(){
		CustomBitmapTextureAtlas textureAtlas = new CustomBitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CustomBitmapTextureAtlas rateTextureAtlas = new CustomBitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		openFeintBtn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,mActivity,"of.png",0,0);
		rateBackRgn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rateTextureAtlas,mActivity,"rate_back.png",0,0);
		rateSubmitBtn = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rateTextureAtlas, mActivity, "rate_button_rate.png", 0,275, 1, 2);
		rateCancelBtn = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rateTextureAtlas, mActivity, "rate_button_cancel.png", 0,329, 1, 2);
		mEngine.getTextureManager().loadTextures(textureAtlas,rateTextureAtlas);
	}
	
	/**
	 * Picks the front layer image for GameState.currentScenarioIndex and places it on the
	 * backgroundTexture atlas. It wraps the image in a sprite aligned to y=480 and attaches that
	 * sprite to the game scene's background. initGameTextures must run first, because
	 * backgroundTexture is created there and is null before.
	 */
	public void setBackGround(){
		String backgroundNameString ;
		// Indexes 1 to 6 map to layerfront1.png through layerfront6.png. Any other value,
		// including 0 and negative numbers, falls back to layerfront1.png.
		switch (GameState.currentScenarioIndex) {
		case 1:
			backgroundNameString = "layerfront1.png"; 
			break;
		case 2:
			backgroundNameString = "layerfront2.png"; 
			break;
		case 3:
			backgroundNameString = "layerfront3.png"; 
			break;
		case 4:
			backgroundNameString = "layerfront4.png"; 
			break;
		case 5:
			backgroundNameString = "layerfront5.png"; 
			break;
		case 6:
			backgroundNameString = "layerfront6.png"; 
			break;
		default:
			backgroundNameString = "layerfront1.png"; 
			break;
		}
		
		// Each call places the chosen image at (0,0) of the shared 1024x512 atlas, so the image
		// must fit within that size.
		TextureRegion backgroundRgn = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, mActivity, backgroundNameString, 0, 0);
		
		// y = 480 minus the region height puts the sprite's bottom edge at 480. A layer 300 pixels
		// tall starts at y=180, one 480 tall starts at 0, and a taller image gives a negative y.
		backgroundSprite = new Sprite(0, 480 - backgroundRgn.getHeight(), backgroundRgn)
		{
			@Override
			protected void onInitDraw(final GL10 pGL) {
				// Runs the base setup first, then turns on texturing, the texture coordinate array
				// and dithering through GLHelper for this sprite.
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
		};
		
		backgroundTexture.setUpdateOnHardwareNeeded(true);
		// The game scene is reached through PandasBattleBaseball.scenesManager, so that scene must
		// exist when this runs. backgroundSprite still holds the same sprite, for code outside
		// this class.
		PandasBattleBaseball.scenesManager.getGameScene().attachToBackground(backgroundSprite);
	}

	
	//=======================================================================
	// accessor functions
	//=======================================================================
	
	
	public  TextureRegion getPandaFreeze(){
		// Set by initGameLoadingTextures and null before it runs.
		return pandaFreezeRegion;
	}

	
	// weapons regions
	public TiledTextureRegion getArrowRegion(){
		// The arrow and shuriken regions come from the projectiles atlas in initGameTextures. The
		// arrow has two frames and the shuriken has one.
		return arrowRegion;
	}
	
	public TiledTextureRegion getShurikenRegion(){
		return shurikenRegion;
	}
	
	
	// ninjas central throwers
	public TiledTextureRegion getFire2Region(){
		// Four frames in one row, from initGameTextures.
		return fire2Region;
	}
	
	
	//Countries
	public TiledTextureRegion getChinaRegion(){
		// Built by the first country block in initGameTextures.
		return ChinaRegion;
	}
	
	public TiledTextureRegion getGreatBritainRegion(){
		// The Great Britain, Italy, Russia and France regions are set only when the counter in
		// initGameTextures lets their blocks run. With it starting at 2, these getters return
		// null.
		return GreatBritainRegion;
	}
	
	public TiledTextureRegion getItalyRegion(){
		return ItalyRegion;
	}
	
	public TiledTextureRegion getRussiaRegion(){
		return RussiaRegion;
	}
	public TiledTextureRegion getUSARegion(){
		// Built by the second country block, the last one the starting count of 2 allows.
		return USARegion;
	}
	
	
	// characters texture regions
	public TiledTextureRegion getAssistantbearRegion(){
		// Returns whatever initAssistantsTexture set for the bear, which stays null under its
		// count of 2. The chicken, dog and goose getters below behave the same way.
		return assistantbearRegion;
	}
	
	public TiledTextureRegion getAssistantchikenRegion(){
		return assistantchikenRegion;
	}
	
	public TiledTextureRegion getAssistantdogRegion(){
		return assistantdogRegion;
	}
	
	public TiledTextureRegion getAssistanteagleRegion(){
		// The eagle sheet, 40 frames, built by the second assistant block.
		return assistanteagleRegion;
	}
	
	
	public TiledTextureRegion getAssistantgooseRegion(){
		return assistantgooseRegion;
	}
	
	public TiledTextureRegion getAssistantpandaRegion(){
		// The panda sheet, 54 frames, built by the first assistant block.
		return assistantpandaRegion;
	}
	
	//new Panda weapons regions
	public TiledTextureRegion getNewPandaWeaponStickRegion(){
		// The weapon regions come from initNewPandaTexture, 9 frames each.
		return newPandaWeaponStickRegion;
	}
	public TiledTextureRegion getNewPandaWeaponIceRegion(){
		return newPandaWeaponIceRegion;
	}
	
	//Menu
	public TiledTextureRegion getPlayButton()
	{
		// The main menu regions are set by initMainMenuSceneTextures. Each button region has two
		// frames stacked vertically.
		return playButton;
	}
	
	public TiledTextureRegion getAboutButton()
	{
		return aboutButton;
	}
	
	public TiledTextureRegion getOptionsButton()
	{
		return optionsButton;
	}
	
	public TiledTextureRegion getExitButton()
	{
		return exitButton;
	}
	
	public TiledTextureRegion getBackButton()
	{
		// Set by initAboutSceneTextures, as is the paper region below.
		return backButton;
	}
	public TextureRegion getMainMenuBackground(){
		return mainMenuBackground;
	}
	
	public TextureRegion getPaperRegion()
	{
		return paperRegion;
	}
	
	public TiledTextureRegion getScenarioOne()
	{
		// Cut from select_scenario_picto_1.png, which initSelectScenarioSceneTextures places last,
		// at x=595.
		return scenarioOne;
	}
	public TiledTextureRegion getScenarioTwo()
	{
		return scenarioTwo;
	}
	
	
	public TiledTextureRegion getNinja_BossRegion(){
		// The boss sheet, 15 frames, from initGameTextures.
		return ninja_BossRegion;
	}
	
	public TiledTextureRegion getLevelButton(){
		// The lantern button, two stacked frames, from initSelectLevelSceneTextures.
		return levelButton;
	}
	
	public TiledTextureRegion getBackToGameButton(){
		// The pause button regions below come from initPauseGameSceneTextures.
		return backToGameButton;
	}
	
	public TiledTextureRegion getBackToSelectLevelButton(){
		return backToSelectLevelButton;
	}
	public TiledTextureRegion getRestartGameButton(){
		return restartGameButton;
	}
	
	public TiledTextureRegion getBackToMainMenuButton(){
		return backToMainMenuButton;
	}
	
	public TiledTextureRegion getSpellsRegion(){
		return spellsRegion;
	}
	
	public TiledTextureRegion getExplosionRegion(){
		// Six frames in a 2 by 3 grid.
		return explosionRegion;
	}
	
	public TiledTextureRegion getHeartRegion(){
		// The heart is a tiled region with a single frame.
		return heartRegion;
	}
	
	public TextureRegion getPanda_DefeatRegion(){
		return pandaDefeatRegion;
	}
	
	public TiledTextureRegion getPandaForceArrowsRegion(){
		return pandaForceArrowsRegion;
	}
	
	public TiledTextureRegion getFireballRegion(){
		return fireballRegion;
	}
	public TiledTextureRegion getNewPandaWeaponSkunkRegion(){
		return newPandaWeaponSkunkRegion;
	}
	
	public TextureRegion getLoadingGameBackground(){
		// Set by initGameLoadingTextures, which builds its regions without depending on
		// initGameTextures.
		return loadingGameBackground;
	}
	
	public TiledTextureRegion getNewPandaBodyRegion(){
		return newPandaBodyRegion;
	}
	
	public TextureRegion getNewPandaFootRegion(){
		return newPandaFootRegion;
	}
	public TiledTextureRegion getNewPandaHeadRegion(){
		return newPandaHeadRegion;
	}
	
	public TiledTextureRegion getNewPandaWinRegion(){
		return newPandaWinRegion;
	}
	public TiledTextureRegion getNewPandaWeaponMaceRegion(){
		return newPandaWeaponMaceRegion;
	}
	public TiledTextureRegion getShield2Region(){
		return shield2Region;
	}
	
	public TiledTextureRegion getMainRegion(){
		// The building sheets below all come from initObstacleTextures and are null before it
		// runs.
		return mainRegion;
	}
	
	public TiledTextureRegion getShortRegion(){
		return shortRegion;
	}
	
	public TiledTextureRegion getMiddleRegion(){
		return middleRegion;
	}
	
	public TiledTextureRegion getLongRegion(){
		return longRegion;
	}
	
	public TiledTextureRegion getRectRegion(){
		return rectRegion;
	}
	
	public  TextureRegion getIce_crashRegion(){
		// A plain single region, not tiled, so callers get no frame index.
		return ice_crashRegion;
	}
	
	public TiledTextureRegion getSmallBlockRegion(){
		return smallBlockRegion;
	}
	
	public TiledTextureRegion getSwordNinjaRegion(){
		return swordNinjaRegion;
	}
	
	public TiledTextureRegion getFatNinjaRegion(){
		return fatNinjaRegion;
	}
	
	public TiledTextureRegion getTorchNinjaRegion(){
		return torchNinjaRegion;
	}
	
	public TiledTextureRegion getTntNinjaRegion(){
		return tntNinjaRegion;
	}
	
	public TiledTextureRegion getWeapon_skunk_gasRegion(){
		return weapon_skunk_gasRegion;
	}
	
	public TiledTextureRegion getTntRegion(){
		// Eighteen frames in one row.
		return tntRegion;
	}
	
	public TextureRegion getHeartTableRegion(){
		return heartTableRegion;
	}
	
	public TiledTextureRegion getScoreRegion(){
		// Nine frames stacked in one column.
		return scoreRegion;
	}
	public TiledTextureRegion getPauseMenuRegion(){
		return pauseMenuRegion;
	}
	public TextureRegion getAboutTextRegion(){
		return aboutTextRegion;
	}
	
	public TextureRegion getSelectScenarioTextRegion(){
		return selectScenarioTextRegion;
	}
	
	public TiledTextureRegion getOnSwitcherRegion(){
		// The ON and OFF switches come from initOptionsSceneTextures, two frames side by side
		// each.
		return onSwitcherRegion;
	}
	
	public TiledTextureRegion getOffSwitcherRegion(){
		return offSwitcherRegion;
	}
	
	public TextureRegion getSoundTextRegion(){
		return soundTextRegion;
	}
	
	// Countries
	public TiledTextureRegion getFranceRegion(){
		// Null while the counter in initGameTextures stops before the France block.
		return FranceRegion;
	}
	
	//Minibuffs
	public TiledTextureRegion getMinibuffsRegion(){
		// Five frames in one row.
		return minibuffsRegion;
	}
	
	
	public TextureRegion getMusicTextRegion(){
		return musicTextRegion;
	}
	
	public TextureRegion getOptionTextRegion(){
		return optionTextRegion;
	}

	
	// ninjas
	public TiledTextureRegion getNinjaBowmenRegion(){
		// The enemy sheets below come from initNinjas and are null before it runs.
		return ninjaBowmenRegion;
	}
	
	public TiledTextureRegion getNinjaSlowdownRegion(){
		return ninjaSlowdownRegion;
	}
	
	public TiledTextureRegion getNinjaWhiteRegion(){
		return ninjaWhiteRegion;
	}
	
	public TiledTextureRegion getNinjaSurikenRegion(){
		return ninjaSurikenRegion;
	}
	
	public TiledTextureRegion getScenarioThree()
	{
		return scenarioThree;
	}

	public TiledTextureRegion getScenarioFour()
	{
		return scenarioFour;
	}
	
	public TiledTextureRegion getScenarioFive()
	{
		return scenarioFive;
	}
	
	public TiledTextureRegion getScenarioSix()
	{
		return scenarioSix;
	}
	
	public TextureRegion getSelectLevel1Background(){
		return selectLevel1Background;
	}
	
	public TextureRegion getSelectLevel2Background(){
		return selectLevel2Background;
	}
	
	public TextureRegion getSelectLevel3Background(){
		// Levels 3 to 6 stay null with initSelectLevelSceneTextures starting its count at 2.
		// Levels 1 and 2 are set by it.
		return selectLevel3Background;
	}
	
	public TextureRegion getSelectLevel4Background(){
		return selectLevel4Background;
	}
	public TextureRegion getSelectLevel5Background(){
		return selectLevel5Background;
	}
	
	public TextureRegion getSelectLevel6Background(){
		return selectLevel6Background;
	}
	
	public TextureRegion getFinalSceneBack(){
		// The final scene regions below are set by initFinalSceneTextures.
		return finalSceneBack;
	}
	public TextureRegion getFinalSceneBack2(){
		return finalSceneBack2;
	}
	public TiledTextureRegion getRestartButtonRegion(){
		return restartButtonRegion;
	}
	public TiledTextureRegion getNextLevelButtonRegion(){
		return nextLevelButtonRegion;
	}
	public TiledTextureRegion getExitButtonTextureRegion(){
		return exitButtonTextureRegion;
	}
	public TextureRegion getLoseTextRegion(){
		return loseTextRegion;
	}
	public TextureRegion getWinTextRegion(){
		return winTextRegion;
	}
	public TextureRegion getLevelTextSpriteRegion(){
		return levelTextSpriteRegion;
	}
	public TextureRegion getScoreTextSpriteRegion(){
		return scoreTextSpriteRegion;
	}
	public TextureRegion getHighScoreTextSpriteRegion(){
		return highScoreTextSpriteRegion;
	}
	public TextureRegion getLoadingLevelBackground(){
		// Set by initLevelLoadingTextures together with the scenario logos.
		return loadingLevelBackground;
	}
	public TextureRegion getHelpOne(){
		// Null when the help preference was false and the pages were never loaded before.
		return helpOne;
	}
	
	public TextureRegion getHelpTwo(){
		return helpTwo;
	}
	public TextureRegion getScenarioOneRgn(){
		// The six getters below read fixed slots of scenariosLogo. They need
		// initLevelLoadingTextures to have run, because the array is null before it.
		// PBBConstants.SCENARIOS_COUNT must also be greater than the slot index, or the array
		// access throws.
		return scenariosLogo[0];
	}
	public TextureRegion getScenarioTwoRgn(){
		return scenariosLogo[1];
	}
	public TextureRegion getScenarioThreeRgn(){
		return scenariosLogo[2];
	}
	public TextureRegion getScenarioFourRgn(){
		return scenariosLogo[3];
	}
	public TextureRegion getScenarioFiveRgn(){
		return scenariosLogo[4];
	}
	public TextureRegion getScenarioSixRgn(){
		return scenariosLogo[5];
	}
	public TextureRegion getOpenFeintBtn(){
		// Set by initAdditionalRes on its own 64x64 atlas.
		return openFeintBtn;
	}
	public TextureRegion getRateBackRgn(){
		// The rate dialog regions below all come from initAdditionalRes.
		return rateBackRgn;
	}
	public TiledTextureRegion getRateSubmitBtn(){
		return rateSubmitBtn;
	}
	public TiledTextureRegion getRateCancelBtn(){
		return rateCancelBtn;
	}
	
	public TiledTextureRegion getAdvRemoveRegion(){
		// Two stacked frames, set by initFinalSceneTextures.
		return advRemoveRegion;
	}
	
	public TextureRegion getGameCompleteBack(){
		// Set by initCompleteGameScene, as is the OK button below.
		return gameCompleteBack;
	}
	
	public TiledTextureRegion getGameCompleteOkBtn(){
		return gameCompleteOkBtn;
	}
	
	public TextureRegion getLockTexture(){
		// The lock icon from initSelectScenarioSceneTextures, at x=894.
		return lockTexture;
	}
	public TextureRegion getGlassPieceRegion(){
		// The four piece getters return rectangles on the 32x32 pieces atlas from
		// initObstacleTextures. For example, glass covers x 1 to 9 and y 1 to 18.
		return glassPieceRegion;
	}
	public TextureRegion getBrickPieceRegion(){
		return brickPieceRegion;
	}
	public TextureRegion getBambooPieceRegion(){
		return bambooPieceRegion;
	}
	public TextureRegion getStonePieceRegion(){
		// Stone covers x 23 to 29 and y 10 to 15 on the pieces atlas.
		return stonePieceRegion;
	}
}
