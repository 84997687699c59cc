/*
 * Builds the TNT ninja, a RunningEnemy that can blow up when it is removed. A punch only arms it,
 * through applyAbilityAfterPunch. The blast happens the first time destroy runs: it walks the
 * physics world's bodies, pushes nearby obstacles and enemies away and damages obstacles according
 * to distance. The usual teardown in RunningEnemy.destroy follows. Body creation and scene
 * attachment are queued from the constructor as in the other ninjas.
 */
package com.zaldaren.PandasBattleBaseball.Enemies.Melee;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.GameUtils;
import com.zaldaren.PandasBattleBaseball.Obstacles.Obstacle;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.andengine.CustomPhysicsConnector;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class NinjaKamikaze extends RunningEnemy {
    /**
     * Set only by a punch, so an enemy destroyed any other way, such as by leaving the screen,
     * skips the blast.
     */
    private boolean needToExplode = false;

    public NinjaKamikaze(float pX, float pY) {
        super(pX, pY, PandasBattleBaseball.texturesManager.getTntNinjaRegion().deepCopy());
        rectangle = new Rectangle(pX, 420, 60, 54);
        setRotationCenter(getRotationCenterX() + 2f, getRotationCenterY() + 2f);
        rectangle.setAlpha(0.5f);
        PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {

            @Override
            public void run() {
            	body = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, rectangle, BodyDef.BodyType.DynamicBody, PBBConstants.ENEMY_FIXTURE_DEF);
                body.setFixedRotation(true);
                mConnector = new CustomPhysicsConnector(NinjaKamikaze.this, body, -2, -2);
                PandasBattleBaseball.physicsWorld.registerPhysicsConnector(mConnector);
                body.setUserData(NinjaKamikaze.this);
            }
        });
        PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {

            @Override
            public void run() {
                PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(NinjaKamikaze.this);
                onWalkAnimation();
            }
        });
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void onHitAnimation() {
        if (!isDead) {
            // Frames 15 to 16 follow the walk cycle's 0 to 15. The isDead check lets them play
            // only on the first hit, because super then marks the enemy dead.
            animate(new long[]{50, 50}, 15, 16, false);
        }
        super.onHitAnimation();
    }

    @Override
    public void onWalkAnimation() {
        animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}, 0, 15, true);
    }

    @Override
    public void applyAbilityAfterPunch() {
        needToExplode = true;
    }

    @Override
    public void destroy() {
        if (!isDestroyed) {
            int distance;
            int obstacleDamage = 0;
            float forceMultiplier = 0;
            if (needToExplode) {
                Iterable<Body> bodies = PandasBattleBaseball.physicsWorld.getBodies();
                Body tmpBody;
                while (bodies.iterator().hasNext()) {
                    tmpBody = bodies.iterator().next();
                    // Only obstacles and enemies are affected, and they are recognised by the user
                    // data each constructor stores on its body.
                    if (tmpBody.getUserData() instanceof Obstacle || tmpBody.getUserData() instanceof RunningEnemy) {
                        // distance in pixels; the closer the body, the stronger the push and damage
                        distance = (int) Math.sqrt(Math.pow((body.getWorldCenter().x - tmpBody.getWorldCenter().x) * 32, 2) + Math.pow((body.getWorldCenter().y - tmpBody.getWorldCenter().y) * 32, 2));
                        // Bands use the distance after truncation to int. Up to 50 gives impulse
                        // 50 and damage 75, up to 100 gives 25 and 50, up to 150 gives 10 and 25,
                        // and anything farther gives nothing. For example, centers 2 m apart
                        // horizontally are 64 px apart, which gives impulse 25 and damage 50.
                        if (distance <= 50) {
                            forceMultiplier = 50;
                            obstacleDamage = 75;
                        } else if (distance <= 100) {
                            forceMultiplier = 25;
                            obstacleDamage = 50;
                        } else if (distance <= 150) {
                            forceMultiplier = 10;
                            obstacleDamage = 25;
                        }
                        // Zero here means the body was out of range, so obstacleDamage is read
                        // only right after a band has set it.
                        if (forceMultiplier != 0) {
                            // Pushes the target along the vector GameUtils.Normalize builds from
                            // the two world centers, scaled by the band's multiplier and applied
                            // at the target's center.
                            tmpBody.applyLinearImpulse(GameUtils.Normalize(body.getWorldCenter(), tmpBody.getWorldCenter(), true).scl(forceMultiplier), tmpBody.getWorldCenter(), true);
                            if (tmpBody.getUserData() instanceof Obstacle) {
                                ((Obstacle) tmpBody.getUserData()).receiveDamage(obstacleDamage);
                            }
                            // Reset so that the next body, if it lies beyond 150 px, does not
                            // inherit this band.
                            forceMultiplier = 0;
                        }
                    }

                }
            }
            super.destroy();
        }
    }
}
