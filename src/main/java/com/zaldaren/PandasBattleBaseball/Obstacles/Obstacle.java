/*
 * Base class for physical scenery pieces. Each pairs a sprite with a Box2D body made by the
 * objects manager and linked by a PhysicsConnector, so the sprite follows the body. Durability
 * comes from the ObstacleTypes value. Collisions lower it, a damaged tile appears below half, and
 * destroy runs at zero or below. An ignitable piece burns when a torch ninja touches it; a
 * freezable one freezes when a frozen enemy does, and then ignores damage unless a hit exceeds the
 * shatter threshold. destroy splits teardown between the physics and scene threads.
 */
package com.zaldaren.PandasBattleBaseball.Obstacles;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.Effects.BurnEffect;
import com.zaldaren.PandasBattleBaseball.Effects.ObstacleDestruction;
import com.zaldaren.PandasBattleBaseball.Effects.Points;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.NinjaTorch;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Scenes.GameScene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.SmartList;

public class Obstacle extends AnimatedSprite {
	public ObstacleTypes mType;
	public ObstacleBodyTypes mBodyType;
	protected PhysicsConnector mConnector;
	/**
	 * isDestroyed guards destroy and setBurnt, isBurning keeps the burn effect from starting
	 * twice, and isFrozen switches receiveDamage into its frozen mode.
	 */
	protected boolean isDestroyed = false, isBurning = false, isBurnt = false, isFrozen = false;
	
	protected int damageStates = 2;
	public Body body;
	
	/**
	 * The texture-region constructor never sets maxDurability, so getMaxDurability returns 0 for
	 * those obstacles.
	 */
	protected int currentDurability, maxDurability; 
	protected boolean canBeFrozen, canBeIgnited, canBeDeastroyed;
	protected int points;
	/**
	 * 
	 * @param spriteRotation rotation in radians
	 */
	public Obstacle(int xPos, int yPos, ObstacleBodyTypes obstacleBodyTypes, ObstacleTypes obstacleType, Scene scene, float spriteRotation, int points, BodyDef.BodyType bodyType) {
		super(xPos, yPos, obstacleBodyTypes.getTextureRegion());
		// The rotation arrives in radians but AndEngine sprites take degrees, so it is converted
		// first.
		setRotation(MathUtils.radToDeg(spriteRotation));
		mType = obstacleType;
		mBodyType = obstacleBodyTypes;
		
		// CIRCLE gets a circle body, TRIANGLE a triangle body, and every other listed shape a box
		// body with the requested body type.
		switch (obstacleBodyTypes) {
		case WINDOW:
			body = PandasBattleBaseball.objectsManager.createBoxBody(this, bodyType, obstacleType);
			break;
		case CIRCLE:
			body = PandasBattleBaseball.objectsManager.createCircleBody(this, bodyType, obstacleType);
			break;
		case SHORT:
			body = PandasBattleBaseball.objectsManager.createBoxBody(this, bodyType, obstacleType);
			break;
		case MIDDLE:
			body = PandasBattleBaseball.objectsManager.createBoxBody(this, bodyType, obstacleType);
			break;
		case LONG:
			body = PandasBattleBaseball.objectsManager.createBoxBody(this, bodyType, obstacleType);
			break;
		case TRIANGLE:
			body = PandasBattleBaseball.objectsManager.createTriangleBody(this, bodyType, obstacleType);
			break;
		case SMALL_BLOCK:
			body = PandasBattleBaseball.objectsManager.createBoxBody(this, bodyType, obstacleType);
			break;
        case RECTANGLE:
            body = PandasBattleBaseball.objectsManager.createBoxBody(this, bodyType, obstacleType);
            break;
        case BOMB:
            body = PandasBattleBaseball.objectsManager.createBoxBody(this, bodyType, obstacleType);
            break;
		}
		
		// The connector copies body position and angle onto the sprite on each physics update;
		// destroy unregisters it.
		mConnector= new PhysicsConnector(this, body);
		PandasBattleBaseball.physicsWorld.registerPhysicsConnector(mConnector);
		
		currentDurability = mType.getDurability();
		maxDurability = mType.getDurability();
	
		canBeFrozen = mType.isFrozenable();
		canBeIgnited = mType.isIgnitable();
		canBeDeastroyed = mType.isDestructable();
		
		setCurrentTileIndex(mType.getTileIndex(obstacleBodyTypes));
		
		this.points = points;
		
		PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(this);
		
		// mBurnEffect exists only for ignitable types, and onCollision checks canBeIgnited before
		// touching it. The destruction animation exists only for destructible types.
		if (canBeIgnited)
			mBurnEffect = new BurnEffect(this);
		
		if (canBeDeastroyed)
			obstacleDestructionAnimation = new ObstacleDestruction(PandasBattleBaseball.scenesManager.getGameScene(), this);

        // Both the body and the connector are recorded with GameScene, and destroy removes both.
        GameScene.addPhysicalPart(body);
        GameScene.addPhysicalPart(mConnector);
	}

	/**
	 * Always builds a dynamic STONE circle that is destructible but cannot burn or freeze, and it
	 * skips rotation, points and the scene argument.
	 */
	public Obstacle(int xPos, int yPos, TiledTextureRegion textureRegion) {
		super(xPos, yPos, textureRegion);
		mType = ObstacleTypes.STONE;
		mBodyType = ObstacleBodyTypes.CIRCLE;
		
		body = PandasBattleBaseball.objectsManager.createCircleBody(this, BodyDef.BodyType.DynamicBody, mType);
		mConnector= new PhysicsConnector(this, body);
		PandasBattleBaseball.physicsWorld.registerPhysicsConnector(mConnector);
		currentDurability = mType.getDurability();
		
		setCurrentTileIndex(mType.getTileIndex(ObstacleBodyTypes.CIRCLE));
		PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(this);
		
		canBeIgnited = false;
		canBeFrozen = false;
		canBeDeastroyed = true;
		obstacleDestructionAnimation = new ObstacleDestruction(PandasBattleBaseball.scenesManager.getGameScene(), this);
	}

    public BurnEffect mBurnEffect;
	
	/**
	 * A burn takes effect once; it destroys the obstacle only when its type is destructible, and
	 * otherwise just marks it burnt.
	 */
	public void setBurnt() {
		if (!isBurnt && !isDestroyed) {
			isBurnt = true;
			if (mType.isDestructable())
				destroy();
		}
	}

    protected ObstacleDestruction obstacleDestructionAnimation;

	/**
	 * The collision force is the damage. Non-enemy objects damage a destructible obstacle
	 * directly, but enemies do so only when isNeedToDamage is true.
	 */
	public void onCollision(final Object object, double force) {
        if (mType.isDestructable()) {
            if (!(object instanceof RunningEnemy))
                receiveDamage(force);
        }
        if (object instanceof RunningEnemy) {
            if (mType.isDestructable()){
                if (((RunningEnemy)object).isNeedToDamage()) {
                    receiveDamage(force);
                }
            }
            // The enemy's velocity is cut to a tenth on the physics thread, so (5, -2) becomes
            // (0.5, -0.2).
            PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ((RunningEnemy)object).body.setLinearVelocity(((RunningEnemy)object).body.getLinearVelocity().scl(0.1f));
                }
            });
            // A frozen enemy shatters on contact and freezes the obstacle, which takes effect only
            // if canBeFrozen.
            if (((RunningEnemy)object).isFrozen) {
                ((RunningEnemy)object).shutterNinja();
                freezeObstacle();
            }
            if (canBeIgnited)
                if (!isBurning)
                    if (object instanceof NinjaTorch) {
                        isBurning = true;
                        mBurnEffect.activate();
                    }
        }
        
    }

	/**
	 * The frozen tile comes from the body shape, not from the obstacle type.
	 */
	public void freezeObstacle() {
		if (canBeFrozen) {
			isFrozen = true;
			setCurrentTileIndex(mBodyType.getFrozenIndex());
		}
	}

    public void destroy() {
		if (!isDestroyed) {
			detachChildren();
			isDestroyed = true;
			mType.getExplosionSound().play();        
			
			obstacleDestructionAnimation.activate();
			// This reads body before the posted runnable nulls it, because the runnable runs later
			// on the physics thread.
			new Points(body.getWorldCenter().x*32, body.getWorldCenter().y*32, mType.getPoints());
			
			PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
				@Override
				public void run() {
					PandasBattleBaseball.physicsWorld.unregisterPhysicsConnector(mConnector);
					PandasBattleBaseball.physicsWorld.destroyBody(body);
                    GameScene.removePhysicalPart(mConnector);
                    GameScene.removePhysicalPart(body);
                    body = null;
					mConnector = null;

				}});
			
			// The detach and scoreboard update wait for the scene's own runnable queue rather than
			// running inside the caller.
			PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
				@Override
				public void run() {
					detachChildren();
					detachSelf();
					PandasBattleBaseball.scenesManager.getCurrentGameScene().updateScoreboard(mType.getPoints());
                }
			});
		}
	}
	
	public int getCurrentDurability() {
		return currentDurability;
	}
			
	public int getMaxDurability(){
		return maxDurability;
	}
	
	/**
	 * Each child's rotation is relative to this sprite, so setting it to -pRotation around its own
	 * centre keeps it level on screen. Every child must be an AnimatedSprite or the cast throws.
	 */
	@Override
	public void setRotation(float pRotation) {		
		super.setRotation(pRotation);
		SmartList<IEntity> children = mChildren;
		if (children != null)
			for (IEntity iEntity : children) {
				iEntity.setRotationCenter(((AnimatedSprite)iEntity).getWidthScaled()/2f, ((AnimatedSprite)iEntity).getHeightScaled()/2f);
				iEntity.setRotation(-pRotation);
			}
	}

	public Body getBody() {
		return body;
	}

	/**
	 * The compound assignment truncates to int: 50 - 12.7 = 37.3 becomes 37. The hit sound plays
	 * only if the obstacle survives and the damage exceeds the hit threshold.
	 */
	public void receiveDamage(double damage) {
		if (!isFrozen) {
			currentDurability -= damage;
			if (currentDurability > 0 && damage > PBBConstants.OBSTACLE_HIT_SOUND_DAMAGE)
                mType.getHitSound().play();
		} else if (damage > PBBConstants.FROZEN_OBSTACLE_SHUTTER_DAMAGE)
			currentDurability = 0;
		
		// Below half durability the next tile is shown: with 100 maximum, 49 switches to tile+1,
		// while frozen obstacles keep their frozen tile.
		if (currentDurability < mType.getDurability()/2 && !isFrozen)
			setCurrentTileIndex(mType.getTileIndex(mBodyType) + 1);
		
		if (currentDurability <= 0)
			destroy();
	}
}
