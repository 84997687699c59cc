/*
 * Describes each obstacle material: whether it can be destroyed, frozen or ignited, its durability
 * and score, its hit and break sounds, its tile and debris art, and its Box2D fixture. Every
 * method switches on the constant, mostly reading values from PBBConstants or the static
 * soundsManager and texturesManager in PandasBattleBaseball. getTileIndex pairs a material with an
 * ObstacleBodyTypes shape to pick a frame, and getCrushTextureRegion also reads the Obstacle's
 * isFrozen field. The sound and texture getters dereference those static managers, so the managers
 * must be non-null when called.
 */
package com.zaldaren.PandasBattleBaseball.Obstacles;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public enum ObstacleTypes {

	GLASS {
		@Override
		public boolean isDestructable(){
			return true;
		}
	},
	BRICK {
		@Override
		public boolean isDestructable(){
			return true;
		}
	},
	STEEL {
		@Override
		public boolean isDestructable(){
			return false;
		}
	},
	BAMBOO {
		@Override
		public boolean isDestructable(){
			return true;
		}
	},
	BOMB {
		@Override
		public boolean isDestructable(){
			return true;
		}
	},
	RUBBER {
		@Override
		public boolean isDestructable(){
			return false;
		}
	},
	STONE {
		@Override
		public boolean isDestructable(){
			return true;
		}
	};
	
	/**
	 * Each constant overrides this in its own body: GLASS, BRICK, BAMBOO, BOMB and STONE return
	 * true, and STEEL and RUBBER return false.
	 */
	public abstract boolean isDestructable();
	
	/**
	 * Only STEEL, STONE and BOMB report false, while GLASS, BRICK, BAMBOO and RUBBER fall to the
	 * default true.
	 */
	public boolean isFrozenable(){
		switch (this) {
			case STEEL:
			case STONE:
			case BOMB: return false;
			default: return true;
		}
	}
	
	/**
	 * The default false covers GLASS, BRICK, STEEL and STONE.
	 */
	public boolean isIgnitable(){
		switch (this) {
		case BOMB:
		case BAMBOO:
		case RUBBER: return true;
		default: return false;
		}
	}

	/**
	 * All seven constants have a case, so the default 0, like the one in getPoints, is never
	 * reached for any value of this enum.
	 */
	public int getDurability() {
		
		switch (this) {
			case GLASS:	return PBBConstants.GLASS_DURABILITY;
			case BOMB: 	return PBBConstants.BOMB_DURABILITY;
			case BRICK:	return PBBConstants.BRICK_DURABILITY;
			case BAMBOO:return PBBConstants.BAMBOO_DURABILITY;
			case STEEL: return PBBConstants.STEEL_DURABILITY;
			case RUBBER: return PBBConstants.RUBBER_DURABILITY;
			case STONE: return PBBConstants.STONE_DURABILITY;
			default: return 0;
		}
	}
	
	public int getPoints() {
		
		switch (this) {
			case GLASS:	return PBBConstants.GLASS_POINTS;
			case BOMB: 	return PBBConstants.BOMB_POINTS;
			case BRICK:	return PBBConstants.BRICK_POINTS;
			case BAMBOO:return PBBConstants.BAMBOO_POINTS;
			case STEEL: return PBBConstants.STEEL_POINTS;
			case RUBBER: return PBBConstants.RUBBER_POINTS;
			case STONE: return PBBConstants.STONE_POINTS;
			default: return 0;
		}
	}

	/**
	 * BOMB and STONE share the stone hit sound, and the default null is never reached because
	 * every constant has a case.
	 */
	public Sound getHitSound() {
		
		switch (this) {
			case GLASS:return PandasBattleBaseball.soundsManager.getGlassHit();
			case BOMB: 	return PandasBattleBaseball.soundsManager.getStoneHit();
			case BRICK:	return PandasBattleBaseball.soundsManager.getBrickHit();
			case BAMBOO:return PandasBattleBaseball.soundsManager.getWoodHit();
			case STEEL: return PandasBattleBaseball.soundsManager.getSteelHit();
			case RUBBER: return PandasBattleBaseball.soundsManager.getRubberHit();
			case STONE: return PandasBattleBaseball.soundsManager.getStoneHit();
			default: return null;
		}
	}

	/**
	 * STEEL and RUBBER, which isDestructable reports as not destructable, return their hit sounds
	 * here instead of an explosion sound, and BOMB uses the brick explosion.
	 */
	public Sound getExplosionSound() {
		
		switch (this) {
			case GLASS:	return PandasBattleBaseball.soundsManager.getGlassExplosion();
			case BOMB: 	return PandasBattleBaseball.soundsManager.getBrickExplosion();
			case BRICK:	return PandasBattleBaseball.soundsManager.getBrickExplosion();
			case BAMBOO:return PandasBattleBaseball.soundsManager.getWoodExplosion();
			case STEEL: return PandasBattleBaseball.soundsManager.getSteelHit();
			case RUBBER: return PandasBattleBaseball.soundsManager.getRubberHit();
			case STONE: return PandasBattleBaseball.soundsManager.getStoneExplosion();
			default: return null;
		}
	}

	/**
	 * Returns a frame index for this material drawn in the given shape, and each material with its
	 * own table switches on bodyType inside its case. The body type BOMB has no inner case
	 * anywhere, so it yields 0, and a null bodyType throws NullPointerException for every material
	 * except BOMB.
	 */
	public int getTileIndex(ObstacleBodyTypes bodyType) {
		
		switch (this) {
		case GLASS:
			switch (bodyType){
				case WINDOW: return 10;
				case LONG: return 2;
				case MIDDLE: return 2;
				case SHORT: return 2;
				case CIRCLE: return 6;
				case RECTANGLE: return 2;
				case SMALL_BLOCK: return 2;
				case TRIANGLE: return 8;
				default: return 0;
			}
		// Returns before bodyType is read, so a BOMB material gets frame 0 whatever its shape.
		case BOMB: return 0;
		case BRICK:
			switch (bodyType){
				case WINDOW: return 4;
				case LONG: return 0;
				case MIDDLE: return 0;
				case SHORT: return 0;
				case CIRCLE: return 0;
				case RECTANGLE: return 0;
				case SMALL_BLOCK: return 0;
				case TRIANGLE: return 2;
				default: return 0;
			}
		case BAMBOO:
			switch (bodyType){
				case WINDOW: return 32;
				case LONG: return 10;
				case MIDDLE: return 10;
				case SHORT: return 10;
				case CIRCLE: return 26;
				case RECTANGLE: return 10;
				case SMALL_BLOCK: return 10;
				case TRIANGLE: return 30;
				default: return 0;
			}
		case STEEL:
			switch (bodyType){
			case WINDOW: return 14;
			case LONG: return 4;
			case MIDDLE: return 4;
			case SHORT: return 4;
			case CIRCLE: return 12;
			case RECTANGLE: return 4;
			case SMALL_BLOCK: return 4;
			case TRIANGLE: return 13;
			default: return 0;
			}
		case RUBBER:
			switch (bodyType){
			case WINDOW: return 17;
			case LONG: return 5;
			case MIDDLE: return 5;
			case SHORT: return 5;
			case CIRCLE: return 15;
			case RECTANGLE: return 5;
			case SMALL_BLOCK: return 5;
			case TRIANGLE: return 16;
			default: return 0;
			}
		// STONE breaks instead of returning, so control reaches the table below, e.g. STONE with
		// TRIANGLE returns 22 and with WINDOW returns 24.
		case STONE: break;
		default: return 0;
		}
		
		switch (bodyType){
		case WINDOW: return 24;
		case LONG: return 8;
		case MIDDLE: return 8;
		case SHORT: return 8;
		case CIRCLE: return 20;
		case RECTANGLE: return 8;
		case SMALL_BLOCK: return 8;
		case TRIANGLE: return 22;
		default: break;
		}
		// Reached only by STONE with the BOMB body type, which the table above leaves to its
		// default break.
		return 0;
	}

	/**
	 * The frozen check comes first, so a frozen obstacle of any material gets the ice debris
	 * region. Otherwise only GLASS, BAMBOO, BRICK and STONE have debris regions, and STEEL, RUBBER
	 * and BOMB return null. A null obstacle throws NullPointerException when isFrozen is read.
	 */
	public TextureRegion getCrushTextureRegion(Obstacle obstacle) {
		if (obstacle.isFrozen) {
			return PandasBattleBaseball.texturesManager.getIce_crashRegion();
		}
		
		switch (this) {
			case GLASS: 	return PandasBattleBaseball.texturesManager.getGlassPieceRegion();
			case BAMBOO:	return PandasBattleBaseball.texturesManager.getBambooPieceRegion();
			case BRICK:		return PandasBattleBaseball.texturesManager.getBrickPieceRegion();
			case STONE:		return PandasBattleBaseball.texturesManager.getStonePieceRegion();
			default: break;
		}
		
		return null;
	}

	/**
	 * Every fixture is a non-sensor with category OBSTACLE (2), mask MASKBITS_OBSTACLE (883) and
	 * group 0. Only density, elasticity and friction differ. 883 is 0b1101110011, and it includes
	 * bit 2, so obstacles collide with one another.
	 */
	public FixtureDef createFixtureDef() {
		switch (this) {
			case GLASS: 	return PhysicsFactory.createFixtureDef(PBBConstants.GLASS_DENSITY, 
					PBBConstants.GLASS_ELASTICITY, PBBConstants.GLASS_FRICTION, false, PBBConstants.OBSTACLE, PBBConstants.MASKBITS_OBSTACLE, (short)0);
			case BAMBOO:	return PhysicsFactory.createFixtureDef(PBBConstants.BAMBOO_DENSITY, 
					PBBConstants.BAMBOO_ELASTICITY, PBBConstants.BAMBOO_FRICTION, false, PBBConstants.OBSTACLE, PBBConstants.MASKBITS_OBSTACLE, (short)0);
			case BRICK:		return PhysicsFactory.createFixtureDef(PBBConstants.BRICK_DENSITY, 
					PBBConstants.BRICK_ELASTICITY, PBBConstants.BRICK_FRICTION, false, PBBConstants.OBSTACLE, PBBConstants.MASKBITS_OBSTACLE, (short)0);
			case STONE:		return PhysicsFactory.createFixtureDef(PBBConstants.STEEL_DENSITY, 
					PBBConstants.STEEL_ELASTICITY, PBBConstants.STEEL_FRICTION, false, PBBConstants.OBSTACLE, PBBConstants.MASKBITS_OBSTACLE, (short)0);
			case BOMB:		return PhysicsFactory.createFixtureDef(PBBConstants.BOMB_DENSITY, 
					PBBConstants.BOMB_ELASTICITY, PBBConstants.BOMB_FRICTION, false, PBBConstants.OBSTACLE, PBBConstants.MASKBITS_OBSTACLE, (short)0);
			case RUBBER:	return PhysicsFactory.createFixtureDef(PBBConstants.RUBBER_DENSITY, 
					PBBConstants.RUBBER_ELASTICITY, PBBConstants.RUBBER_FRICTION, false, PBBConstants.OBSTACLE, PBBConstants.MASKBITS_OBSTACLE, (short)0);
			case STEEL:		return PhysicsFactory.createFixtureDef(PBBConstants.STEEL_DENSITY, 
					PBBConstants.STEEL_ELASTICITY, PBBConstants.STEEL_FRICTION, false, PBBConstants.OBSTACLE, PBBConstants.MASKBITS_OBSTACLE, (short)0);
			default: return null;
		}
	}
	
}
