/*
 * Builds the sword ninja, a RunningEnemy whose own behaviour is only its sprite, its sizes and its
 * animation frames. The constructor queues two steps. On the physics world it makes a dynamic
 * circle body from a 60 by 60 rectangle, ties the body to the sprite through a connector and
 * stores the enemy as the body's user data. On the scene it attaches the sprite to the game
 * scene's objects and starts walking. Movement, hits and destruction come from RunningEnemy.
 */
package com.zaldaren.PandasBattleBaseball.Enemies.Melee;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.andengine.CustomPhysicsConnector;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class NinjaSwordsman extends RunningEnemy {

    public NinjaSwordsman(float pX, float pY) {
        super(pX, pY, PandasBattleBaseball.texturesManager.getSwordNinjaRegion().deepCopy());
        rectangle = new Rectangle(pX, 420, 60, 60);
        // Moves the pivot 2 pixels right, matching the connector's -2 horizontal offset.
        setRotationCenter(getRotationCenterX() + 2, getRotationCenterY());
        rectangle.setAlpha(0.5f);
        PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {

            @Override
            public void run() {
            	body = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, rectangle, BodyDef.BodyType.DynamicBody, PBBConstants.ENEMY_FIXTURE_DEF);
                body.setFixedRotation(true);
                mConnector = new CustomPhysicsConnector(NinjaSwordsman.this, body, -2, 0);
                PandasBattleBaseball.physicsWorld.registerPhysicsConnector(mConnector);
                body.setUserData(NinjaSwordsman.this);
            }
        });
        PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {

            @Override
            public void run() {
                PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(NinjaSwordsman.this);
                onWalkAnimation();
            }
        });
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void onWalkAnimation() {
        animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}, 0, 15, true);
    }

    @Override
    public void onHitAnimation() {
        if (!isDead) {
            // Plays once, and only on the first hit, because super sets isDead after this check.
            animate(new long[]{50, 50}, 15, 16, false);
        }
        super.onHitAnimation();
    }
}
