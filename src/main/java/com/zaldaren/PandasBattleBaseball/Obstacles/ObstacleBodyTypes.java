/*
 * Maps each obstacle body shape to the tiled texture region it is drawn from and to the tile index
 * it uses when frozen. Both methods switch on the constant itself, and getTextureRegion reads from
 * the static PandasBattleBaseball.texturesManager, which must be non-null when it is called.
 */
package com.zaldaren.PandasBattleBaseball.Obstacles;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public enum ObstacleBodyTypes { 
	WINDOW, SMALL_BLOCK, CIRCLE, TRIANGLE, SHORT, MIDDLE, LONG, RECTANGLE, BOMB;
	
	/**
	 * WINDOW, CIRCLE and TRIANGLE all copy the main region, and ObstacleTypes.getTileIndex gives
	 * them different frames in it, e.g. GLASS gives WINDOW 10, CIRCLE 6 and TRIANGLE 8.
	 */
	public TiledTextureRegion getTextureRegion() {
		
		TiledTextureRegion textureRegion;
		
		switch (this) {
		case WINDOW:
				textureRegion = PandasBattleBaseball.texturesManager.getMainRegion().deepCopy();
			break;
		case BOMB:
				textureRegion = PandasBattleBaseball.texturesManager.getTntRegion().deepCopy();
			break;
		case CIRCLE:
				textureRegion = PandasBattleBaseball.texturesManager.getMainRegion().deepCopy();
			break;
		case LONG:
				textureRegion = PandasBattleBaseball.texturesManager.getLongRegion().deepCopy();
			break;
		case MIDDLE:
				textureRegion = PandasBattleBaseball.texturesManager.getMiddleRegion().deepCopy();
			break;
		case RECTANGLE:
				textureRegion = PandasBattleBaseball.texturesManager.getRectRegion().deepCopy();
			break;
		case SHORT:
				textureRegion = PandasBattleBaseball.texturesManager.getShortRegion().deepCopy();
			break;
		case SMALL_BLOCK:
				textureRegion = PandasBattleBaseball.texturesManager.getSmallBlockRegion().deepCopy();
			break;
		case TRIANGLE:
				textureRegion = PandasBattleBaseball.texturesManager.getMainRegion().deepCopy();
			break;
		default:
			textureRegion = null;
			break;
		}
		
		return textureRegion;
	}

	/**
	 * The five plank and block shapes share frozen tile 14, and BOMB has no case, so it falls to
	 * the default 0.
	 */
	public int getFrozenIndex() {
		
		switch (this) {
		
		case SMALL_BLOCK:
			return 14;
		case CIRCLE:
			return 34;
		case RECTANGLE:
			return 14;
		case TRIANGLE:
			return 35;
		case WINDOW:
			return 36;
		case LONG:
			return 14;
		case MIDDLE:
			return 14;
		case SHORT:
			return 14;
		default:
			return 0;
		}
		
	}
	
}
