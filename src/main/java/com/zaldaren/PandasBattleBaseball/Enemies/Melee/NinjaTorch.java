/*
 * Builds the torch ninja, set up like the sword ninja. It gets a deferred circle body from a 60 by
 * 60 rectangle, a connector offset by two pixels, and deferred attachment to the game scene
 * followed by the walk loop. It differs only in its texture and in a longer hit animation. All
 * movement, death and cleanup come from RunningEnemy.
 */
package com.zaldaren.PandasBattleBaseball.Enemies.Melee;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.andengine.CustomPhysicsConnector;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class NinjaTorch extends RunningEnemy {

    public NinjaTorch(float pX, float pY) {
        super(pX, pY, PandasBattleBaseball.texturesManager.getTorchNinjaRegion().deepCopy());
        rectangle = new Rectangle(pX, 420, 60, 60);
        setRotationCenter(getRotationCenterX() + 2, getRotationCenterY());
        rectangle.setAlpha(0.5f);
        PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {

            @Override
            public void run() {
            	body = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, rectangle, BodyDef.BodyType.DynamicBody, PBBConstants.ENEMY_FIXTURE_DEF);
				body.setFixedRotation(true);
                mConnector = new CustomPhysicsConnector(NinjaTorch.this, body, -2, 0);
				PandasBattleBaseball.physicsWorld.registerPhysicsConnector(mConnector);
                // Storing the enemy as user data lets code that holds only a Body, such as the
                // kamikaze blast, recognise it as a RunningEnemy.
                body.setUserData(NinjaTorch.this);
            }
        });
        PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {

            @Override
            public void run() {
                PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(NinjaTorch.this);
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
            // Five 100 ms frames, 16 to 20, run once for half a second, longer than the other
            // ninjas' two-frame hit.
            animate(new long[]{100, 100, 100, 100, 100}, 16, 20, false);
        }
        super.onHitAnimation();
    }
}
