/*
 * Pops up a score sprite at a point and removes it when its scale animation ends. The tile is
 * chosen from the point value. The sprite is attached through postRunnable to the given entity, or
 * by default to the game scene's effects layer. It grows, then shrinks, and is finally detached
 * from that same entity.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.util.modifier.IModifier;

public class Points extends AnimatedSprite {

	public Points(float pX, float pY, int pPoints) {
		this(pX, pY, pPoints, PandasBattleBaseball.scenesManager.getGameScene().getEffectsLayer());
	}
	public Points(float pX, float pY, final int pPoints, final IEntity entity) {
		// Offsets by half a tile so the sprite is centred on (pX, pY).
		super(pX-PandasBattleBaseball.texturesManager.getScoreRegion().getTileWidth()/2, pY-PandasBattleBaseball.texturesManager.getScoreRegion().getTileHeight()/2,
				PandasBattleBaseball.texturesManager.getScoreRegion());
		// Values 50, 100, 200, 300, 400, 1000, 2000, 3000 and 5000 select tiles 0 to 8 in that
		// order; any other value leaves the tile index unchanged.
		if (pPoints == 50)
			this.setCurrentTileIndex(0);
		
		if (pPoints == 100)
			this.setCurrentTileIndex(1);
		
		if (pPoints == 200)
			this.setCurrentTileIndex(2);
		
		if (pPoints == 300)
			this.setCurrentTileIndex(3);
		
		if (pPoints == 400)
			this.setCurrentTileIndex(4);
		
		if (pPoints == 1000)
			this.setCurrentTileIndex(5);
		
		if (pPoints == 2000)
			this.setCurrentTileIndex(6);
		
		if (pPoints == 3000)
			this.setCurrentTileIndex(7);
		
		if (pPoints == 5000)
			this.setCurrentTileIndex(8);
		
		// Attaching and detaching are both posted to the engine's current scene to run later,
		// instead of running in the caller or in a modifier callback.
		PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
			
			@Override
			public void run() {
				entity.attachChild(Points.this);
				
			}
		});
		
		// Grows from 0.5 to 2 over one second; the second stage is chained from its finish
		// callback.
		this.registerEntityModifier(
				new ScaleModifier(1, 0.5f, 2, new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						 // Shrinks from 2 to 0.3 over half a second, so the popup lives for 1.5 s
						 // in total.
						 Points.this.registerEntityModifier(new ScaleModifier(0.5f, 2f, 0.3f, new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
									
									@Override
									public void run() {
										entity.detachChild(Points.this);	
									}
								});								
							}
						}));
						
					}
				}));
	}	
}
