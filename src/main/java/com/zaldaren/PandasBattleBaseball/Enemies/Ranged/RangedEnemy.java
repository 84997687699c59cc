/*
 * Implements a shooting enemy whose physics body, scene attachment, firing timer, health and death
 * sequence are driven by the engine's per-frame update. The constructor queues body creation on
 * the physics world and scene attachment on the scene, then registers the enemy in the spawn
 * manager's ranged list. Each frame, onManagedUpdate checks health and the reload timer.
 * Collisions lower health, and when health reaches zero, destroy runs once. It awards points at
 * once, then queues physics teardown on the physics world and the explosion, detach and scoreboard
 * update on the scene.
 */
package com.zaldaren.PandasBattleBaseball.Enemies.Ranged;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.Effects.GameEffects;
import com.zaldaren.PandasBattleBaseball.Effects.HealthBar;
import com.zaldaren.PandasBattleBaseball.Effects.Points;
import com.zaldaren.PandasBattleBaseball.Effects.SpecialEffect;
import com.zaldaren.PandasBattleBaseball.Enemies.EnemySpawnManager;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.GameUtils;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Scenes.GameScene;
import com.zaldaren.PandasBattleBaseball.andengine.CustomPhysicsConnector;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class RangedEnemy extends AnimatedSprite{
    public Rectangle rectangle;
    public Body body;
    public RangedEnemyTypes ninjaType;
    public boolean isDead = false;
    protected int maxHealth;
    protected int currentHealth;
    protected boolean isDestroyed=false;
    protected boolean halfDead = false;
    protected CustomPhysicsConnector mConnector;
    protected PhysicsConnector mRectangleConnector;
    /**
     * Seconds to wait before the next shot, compared against timePassed.
     */
    float timeToThrow;
    float timePassed = 0;

    public RangedEnemy(final float pX, final float pY, RangedEnemyTypes type, int throwTime, Scene scene) {
        super(pX, pY, type.getTiledRegion());
        setScale(0.82f);
        ninjaType = type;
        // The hitbox is a 48 by 54 rectangle placed just left of the spawn point, and the physics
        // body is built from it rather than from the sprite.
        rectangle = new Rectangle(pX - 48, pY, 48, 54);
        rectangle.setColor(1, 1, 1, 0.5f);
        this.setRotationCenter(getRotationCenterX()+ninjaType.getOffsetX(), getRotationCenterY()+ninjaType.getOffsetY());

        PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
            @Override
            public void run() {
                body = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, rectangle, BodyDef.BodyType.DynamicBody, PBBConstants.RANGED_ENEMY_FIXTURE_DEF);
                body.setFixedRotation(true);

                // Negative type offsets shift the sprite relative to the body, matching the
                // rotation center set above.
                mConnector = new CustomPhysicsConnector(RangedEnemy.this, body, -ninjaType.getOffsetX(), -ninjaType.getOffsetY());
                PandasBattleBaseball.physicsWorld.registerPhysicsConnector(mConnector);
                body.setUserData(RangedEnemy.this);
                GameScene.addPhysicalPart(RangedEnemy.this.body);
                GameScene.addPhysicalPart(RangedEnemy.this.mConnector);
            }
        });

        scene.postRunnable(new Runnable() {
            @Override
            public void run() {
                PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(RangedEnemy.this);
                onStay();
            }
        });

        // Reload is the type's attack frequency plus a random whole number from 0 to
        // ADDITIONAL_RELOAD_TIME minus 1. For example, a frequency of 3 with an extra of 2 gives 3
        // or 4 seconds.
        timeToThrow = type.getAttackFrequency() + GameUtils.RANDOM.nextInt(PBBConstants.ADDITIONAL_RELOAD_TIME);
        currentHealth = type.getHealth();
        this.maxHealth = type.getHealth();

        EnemySpawnManager.rangedEnemysList.add(this);

        if(PBBConstants.SHOW_HEALTH_BARS){
            new HealthBar(this);
        }
    }

    public RangedEnemy(float pX, float pY, TiledTextureRegion pTiledTextureRegion){
        super(pX, pY, pTiledTextureRegion);
    }

    public void receiveDamage(){

    }

    public void destroy(){
        // The isDestroyed flag makes repeated calls do nothing, so points and teardown happen only
        // once.
        if(!this.isDestroyed) {
            this.isDestroyed = true;

            // Box2D positions are multiplied by 32 to place the points popup in scene pixels.
            new Points(body.getWorldCenter().x * 32, body.getWorldCenter().y * 32, ninjaType.getPoints());
            // Cannons have no hitbox rectangle.
            if (rectangle != null) {
                rectangle.detachChildren();
            }
            this.detachChildren();
            // Physics objects are removed inside the physics world's runnable so the body is not
            // destroyed while the world is stepping.
            PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
                @Override
                public void run() {
                    PandasBattleBaseball.physicsWorld.unregisterPhysicsConnector(mConnector);
                    PandasBattleBaseball.physicsWorld.unregisterPhysicsConnector(mRectangleConnector);
                    PandasBattleBaseball.physicsWorld.destroyBody(body);

                    GameScene.removePhysicalPart(body);
                    GameScene.removePhysicalPart(mConnector);
                    GameScene.removePhysicalPart(mRectangleConnector);

                    body = null;
                    mRectangleConnector = null;
                    mConnector = null;
                    rectangle = null;

                    ninjaType = null;
                }
            });

            PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
                @Override
                public void run() {
                    new SpecialEffect(RangedEnemy.this, GameEffects.EXPLOSION);
                    detachSelf();
                    PandasBattleBaseball.scenesManager.getCurrentGameScene().updateScoreboard(ninjaType.getPoints());
                }
            });
        }
    }

    public void onStay() {
        // The wait frames depend on current health, so calling this again after heavy damage
        // switches to the damaged loop. The animation loops from the first to the last index of
        // that sequence.
        this.animate(ninjaType.getWaitSpeedSequance(),
                ninjaType.getWaitSequance(currentHealth)[0],
                ninjaType.getWaitSequance(currentHealth)[ninjaType.getWaitSequance(currentHealth).length-1], true);
    }

    public void onShot(){
        this.animate(ninjaType.getAttackSpeedSequance(),
                ninjaType.getAttackSequance(currentHealth), 0, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                // The spell starts at the sprite's left side, one third down its height, and the
                // enemy then returns to waiting.
                ninjaType.throwSpell(getX() - getWidth()/2, getY()+getHeight()/3);
                onStay();
            }
        });
    }

    public void onDeath(){
        destroy();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Updates stop while the gate is closed or after death, but the sprite itself still
        // updates below.
        if(!GameHUD.gateClosed && !isDead) {
            // Setting isDead before onDeath ensures death is handled only once.
            if (currentHealth <= 0) {
                isDead = true;
                onDeath();
            }

            timePassed += pSecondsElapsed;
            if (timePassed > timeToThrow) {
                // The timer resets even when the shot is skipped because the panda is dead, so a
                // blocked shot does not fire on the very next frame.
                if (!GameHUD.gateClosed && !GameHUD.pandaDead) {
                    onShot();
                }
                timeToThrow = ninjaType.getAttackFrequency() + GameUtils.RANDOM.nextInt(PBBConstants.ADDITIONAL_RELOAD_TIME);
                timePassed = 0;
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    public void setHealth(int hp){
        this.currentHealth=hp;
    }

    public int getCurrentHealth(){
        return currentHealth;
    }

    public int getMaxHealth(){
        return maxHealth;
    }

    public void onCollision(final Object object, double force) {
        // A running enemy that hits this one has its velocity halved, and the change is applied
        // inside the physics world's runnable.
        if (object instanceof RunningEnemy){
            PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ((RunningEnemy)object).body.setLinearVelocity(((RunningEnemy)object).body.getLinearVelocity().scl(0.5f));
                }
            });
        }
        // The compound assignment casts the result back to int, dropping any fraction: health 10
        // hit with force 3.7 becomes 6.
        this.currentHealth -= force;
        // Switches to the damaged wait animation once, when health first drops below half the
        // type's health, for example below 5 out of 10.
        if (currentHealth < ninjaType.getHealth() / 2 && !halfDead) {
            onStay();
            halfDead = true;
        }
    }

}
