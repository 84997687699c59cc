/*
 * Maps an effect kind to its animation region; only EXPLOSION has one, returned as a deep copy,
 * and every other value gives null.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public enum GameEffects {
	EXPLOSION,
	SMOKE_A,
	SMOKE_B;
	public TiledTextureRegion getTextureRegion(){
		switch (this) {
		case EXPLOSION:
			return PandasBattleBaseball.texturesManager.getExplosionRegion().deepCopy();		
		default:
			break;
		}
		return null;
	}
}
