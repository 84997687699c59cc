/*
 * Builds the heavy ninja, a slower RunningEnemy drawn from its own copy of the fat-ninja texture
 * region. The constructor queues two steps instead of doing them inline. On the physics world it
 * creates the body. On the scene it attaches the sprite to the game scene and starts the walk
 * loop. Both therefore happen later, on the engine's update cycle. Walking, dying and teardown are
 * inherited, and only the frame ranges and speed differ.
 */
package com.zaldaren.PandasBattleBaseball.Enemies.Melee;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.andengine.CustomPhysicsConnector;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class NinjaHeavy extends RunningEnemy {

    public NinjaHeavy(float pX, float pY) {
        super(pX, pY, PandasBattleBaseball.texturesManager.getFatNinjaRegion().deepCopy());
        // Moves the pivot by 5 pixels on each axis, matching the -5 offsets given to the physics
        // connector below.
        setRotationCenter(getRotationCenterX() + 5, getRotationCenterY() + 5);
        rectangle = new Rectangle(pX, 420, 55, 55);
        rectangle.setAlpha(0.5f);
        PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {

            @Override
            public void run() {
            	body = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, NinjaHeavy.this, BodyDef.BodyType.DynamicBody, PBBConstants.ENEMY_FIXTURE_DEF);
                body.setFixedRotation(true);
                mConnector = new CustomPhysicsConnector(NinjaHeavy.this, body, -5, -5);
                PandasBattleBaseball.physicsWorld.registerPhysicsConnector(mConnector);
                body.setUserData(NinjaHeavy.this);
            }
        });
        PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {

            @Override
            public void run() {
                PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(NinjaHeavy.this);
                onWalkAnimation();
            }
        });
        // Returned by getSpeedMultiplier: 0.4 here against the base value of 1.
        speedMultiplier = 0.4f;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void onWalkAnimation() {
        // Seventeen 50 ms durations cover frames 0 to 16, so one looping stride lasts 850 ms.
        animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}, 0, 16, true);
    }

    @Override
    public void onHitAnimation() {
        if (!isDead) {
            animate(new long[]{50, 50}, 16, 17, false);
        }
        super.onHitAnimation();
    }
}
