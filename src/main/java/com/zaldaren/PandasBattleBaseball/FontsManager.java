/*
 * Creates every font the game uses, once, in the constructor, and hands them out through plain
 * getters. Each font gets its own 256x256 bitmap atlas, which is loaded into the texture manager
 * and then the font manager of the static PandasBattleBaseball.pEngine. That engine must therefore
 * exist before this class is constructed. Most fonts are drawn from the china2.ttf asset, while
 * the three ad fonts use the system default bold typeface.
 */
package com.zaldaren.PandasBattleBaseball;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontsManager {
	private Font finalFont, mFont, selectLevelFont,
				 creditsTextFont, creditsGameNameFont, creditsPositionFont, creditsNameFont, creditsCompanyFont;
	private Font adFont1, adFont2, adFont3;

	public FontsManager(Activity mActivity){
		// This sets the base path for FontFactory as a whole, so every asset name below resolves
		// under fonts/, for example china2.ttf becomes fonts/china2.ttf. Any later FontFactory use
		// elsewhere also inherits this path.
		FontFactory.setAssetBasePath("fonts/");

		//Main Font
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The true argument enables antialiasing. A font only renders once both its atlas is
		// loaded into the texture manager and the font itself is loaded into the font manager, as
		// the next two lines do.
		mFont = FontFactory.createFromAsset(mFontTexture, mActivity, "china2.ttf", 24, true, Color.BLACK);
		PandasBattleBaseball.pEngine.getTextureManager().loadTexture(mFontTexture);
		PandasBattleBaseball.pEngine.getFontManager().loadFont(mFont);

		BitmapTextureAtlas finalSceneFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// 28.8 is 1.2 times the main font's 24. This font and selectLevelFont share that size and
		// differ only in colour.
		finalFont = FontFactory.createFromAsset(finalSceneFontTexture, mActivity, "china2.ttf", 28.8f, true, Color.BLACK);
		PandasBattleBaseball.pEngine.getTextureManager().loadTexture(finalSceneFontTexture);
		PandasBattleBaseball.pEngine.getFontManager().loadFont(finalFont);

		BitmapTextureAtlas selectLevelTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		selectLevelFont = FontFactory.createFromAsset(selectLevelTexture, mActivity, "china2.ttf", 28.8f, true, Color.RED);
		PandasBattleBaseball.pEngine.getTextureManager().loadTexture(selectLevelTexture);
		PandasBattleBaseball.pEngine.getFontManager().loadFont(selectLevelFont);
	
		//Font for advertisement
		BitmapTextureAtlas adFontTexture1 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The three ad fonts use the same bold system face at 25.44, which is 1.06 times 24, and
		// differ only in colour: black, gray and white.
		adFont1 = new Font(adFontTexture1, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 25.44f, true, Color.BLACK);
		PandasBattleBaseball.pEngine.getTextureManager().loadTexture(adFontTexture1);
		PandasBattleBaseball.pEngine.getFontManager().loadFont(adFont1);
		
		BitmapTextureAtlas adFontTexture2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		adFont2 = new Font(adFontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 25.44f, true, Color.GRAY);
		PandasBattleBaseball.pEngine.getTextureManager().loadTexture(adFontTexture2);
		PandasBattleBaseball.pEngine.getFontManager().loadFont(adFont2);
	
		BitmapTextureAtlas adFontTexture3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		adFont3 = new Font(adFontTexture3, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 25.44f, true, Color.WHITE);
		PandasBattleBaseball.pEngine.getTextureManager().loadTexture(adFontTexture3);
		PandasBattleBaseball.pEngine.getFontManager().loadFont(adFont3);

		//Fonts for the credits, dark on the paper
		creditsTextFont = createCreditsFont(mActivity, 28.8f, Color.RED);
		creditsGameNameFont = createCreditsFont(mActivity, 26, Color.BLACK);
		creditsPositionFont = createCreditsFont(mActivity, 20, Color.rgb(128, 0, 0));
		creditsNameFont = createCreditsFont(mActivity, 18, Color.BLACK);
		creditsCompanyFont = createCreditsFont(mActivity, 16, Color.DKGRAY);
	}

	/**
	 * Packs the create-atlas, load-texture, load-font sequence used above into one call. Each call
	 * allocates a new 256x256 atlas whatever the requested size.
	 */
	private Font createCreditsFont(Activity mActivity, float size, int color){
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font font = FontFactory.createFromAsset(fontTexture, mActivity, "china2.ttf", size, true, color);
		PandasBattleBaseball.pEngine.getTextureManager().loadTexture(fontTexture);
		PandasBattleBaseball.pEngine.getFontManager().loadFont(font);
		return font;
	}
	
	/**
	 * Every getter returns a font built in the constructor. Nothing is created lazily, so repeated
	 * calls return the same instance.
	 */
	public Font getFinalFont(){
		return finalFont;
	}
	
	public Font getMFont(){
		return mFont;
	}
	
	public Font getSelectLevelFont(){
		return selectLevelFont;
	}
	
	public Font getCreditsTextFont(){
		return creditsTextFont;
	}
	
	public Font getCreditsGameNameFont(){
		return creditsGameNameFont;
	}
	
	public Font getCreditsPositionFont(){
		return creditsPositionFont;
	}
	
	public Font getCreditsNameFont(){
		return creditsNameFont;
	}
	
	public Font getCreditsCompanyFont(){
		return creditsCompanyFont;
	}
	
	public Font getAdFont1(){
		return adFont1;
	}
	
	public Font getAdFont2(){
		return adFont2;
	}
	
	public Font getAdFont3(){
		return adFont3;
		}
}
