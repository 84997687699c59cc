/*
 * Defines a stationary cannon enemy that reuses the ranged-enemy firing timer but supplies its own
 * static circular body, its own firing animation and a single resting frame. Each constructor
 * queues body and connector creation on the physics world and hands them to GameScene for
 * tracking. The scene attachment is queued in the first constructor and done at once in the
 * second. Each shot plays a wind-up-and-back animation, then fires the type's spell from the
 * cannon's left side.
 */
package com.zaldaren.PandasBattleBaseball.Enemies.Ranged;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Scenes.GameScene;
import com.zaldaren.PandasBattleBaseball.andengine.CustomPhysicsConnector;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class Cannon extends RangedEnemy{

    /**
     * The physics body and the scene attachment are created later, inside posted runnables, so
     * body and mConnector stay null until the physics runnable has run. shotTime only sets the
     * delay before the first shot, because the inherited update loop replaces timeToThrow with the
     * type's own reload time after every shot.
     */
    public Cannon(int pX, int pY, int shotTime){
        super(pX, pY, RangedEnemyTypes.CANNON.getTiledRegion());
        // The body is static, so the cannon is never moved by collisions.
        PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
            @Override
            public void run() {
                body = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, Cannon.this, BodyDef.BodyType.StaticBody, PBBConstants.ENEMY_FIXTURE_DEF);
                body.setFixedRotation(true);

                mConnector = new CustomPhysicsConnector(Cannon.this, body);

                PandasBattleBaseball.physicsWorld.registerPhysicsConnector(mConnector);
                body.setUserData(Cannon.this);
                onStay();
                GameScene.addPhysicalPart(Cannon.this.body);
                GameScene.addPhysicalPart(Cannon.this.mConnector);
            }
        });

        PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
            @Override
            public void run() {
                PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(Cannon.this);
                onStay();
            }
        });

        ninjaType = RangedEnemyTypes.CANNON;
        currentHealth=ninjaType.getHealth();
        timeToThrow = shotTime;

    }

    public Cannon(Scene scene, int shotTime){
        // Fixed spot: x 520, and y chosen so the sprite's bottom edge rests on y 360. For example,
        // a 64-pixel tile gives y 296. The scene argument is not used.
        super(520, 360-RangedEnemyTypes.CANNON.getTiledRegion().getTileHeight(), RangedEnemyTypes.CANNON.getTiledRegion());
        PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
            @Override
            public void run() {
                body = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, Cannon.this, BodyDef.BodyType.StaticBody, PBBConstants.ENEMY_FIXTURE_DEF);
                body.setFixedRotation(true);

                mConnector = new CustomPhysicsConnector(Cannon.this, body);

                PandasBattleBaseball.physicsWorld.registerPhysicsConnector(mConnector);
                body.setUserData(Cannon.this);
                GameScene.addPhysicalPart(Cannon.this.body);
                GameScene.addPhysicalPart(Cannon.this.mConnector);
            }
        });

        // Attached right away rather than through a posted runnable, so the cannon appears on the
        // same call.
        PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(Cannon.this);
        onStay();
        ninjaType = RangedEnemyTypes.CANNON;
        currentHealth=ninjaType.getHealth();
        timeToThrow = shotTime;
    }

    @Override
    public void onDeath(){
        destroy();
    }

    @Override
    public void onShot() {
        // Frames 0 to 6 play at 100 ms each, then 5 back to 1 speed up from 30 to 10 ms, giving a
        // slow load and a quick recoil. When the animation ends, the cannon returns to frame 0 and
        // launches the spell.
        this.animate(new long[]{100, 100, 100, 100, 100, 100, 100, 30, 25, 20, 15, 10}, new int[]{0, 1, 2, 3, 4, 5, 6, 5, 4, 3, 2, 1}, 0, new AnimatedSprite.IAnimationListener(){
            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                onStay();
                ninjaType.throwSpell(getX() - getWidth() / 2, getY());
            }
        });
    }

    @Override
    public void onStay() {
        // Shows frame 0 in place of the base class's health-dependent looping wait animation.
        setCurrentTileIndex(0);
    }
}
