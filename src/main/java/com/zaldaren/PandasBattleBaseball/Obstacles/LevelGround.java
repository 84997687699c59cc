/*
 * Creates the level's static collision bounds in the given physics world. There is a floor box at
 * y 480 across the 800-wide area, a wall at x 800, an 800 by 50 box at y 360 with the high-land
 * fixture, a line for the launcher platform, and a sloped line from the platform edge down to y
 * 480. Every body carries this object as user data and is recorded with GameScene. destroy defers
 * removal to the physics world.
 */
package com.zaldaren.PandasBattleBaseball.Obstacles;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Scenes.GameScene;

import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class LevelGround {
	private Body groundBody;
	private Body rightBody;
	private Body roofBody;
    private Body heroplaceBody;
    private Body lineBody;

	public LevelGround(PhysicsWorld physicsWorld) {
		// These shapes only supply geometry to PhysicsFactory; they are never attached to a scene
		// here.
		Shape ground = new Rectangle(0, 480, 800, 1);
		Shape right = new Rectangle(800, 0, 1, 480);
		Shape roof = new Rectangle(0, 360, 800, 50);
		Line heroPlace = new Line(0, PBBConstants.LAUNCHER_GROUND_POSITION_Y, PBBConstants.LAUNCHER_GROUND_WIDTH, PBBConstants.LAUNCHER_GROUND_POSITION_Y);
        // Runs from the platform's right end at (LAUNCHER_GROUND_WIDTH, platform y) to
        // (LAUNCHER_GROUND_DOWN_WIDTH, 480), which joins the platform to the floor height.
        Line line = new Line(PBBConstants.LAUNCHER_GROUND_WIDTH, PBBConstants.LAUNCHER_GROUND_POSITION_Y, PBBConstants.LAUNCHER_GROUND_DOWN_WIDTH, 480);


		groundBody = PhysicsFactory.createBoxBody(physicsWorld, ground,
				BodyDef.BodyType.StaticBody, PBBConstants.GROUND_FIXTURE_DEF);
		rightBody = PhysicsFactory.createBoxBody(physicsWorld, right,
				BodyDef.BodyType.StaticBody, PBBConstants.GROUND_FIXTURE_DEF);
		roofBody = PhysicsFactory.createBoxBody(physicsWorld, roof,
				BodyDef.BodyType.StaticBody, PBBConstants.HIGH_LAND_FIXTURE_DEF);
        heroplaceBody = PhysicsFactory.createLineBody(physicsWorld, heroPlace, PBBConstants.GROUND_FIXTURE_DEF);
        lineBody = PhysicsFactory.createLineBody(physicsWorld, line, PBBConstants.GROUND_FIXTURE_DEF);

		// With this as user data, code that reads a body's user data can map any of the five
		// bodies back to this LevelGround.
		groundBody.setUserData(this);
		rightBody.setUserData(this);
		roofBody.setUserData(this);
        heroplaceBody.setUserData(this);
        lineBody.setUserData(this);
        // Each body added to GameScene's physical parts here is removed again in destroy.
        GameScene.addPhysicalPart(groundBody);
        GameScene.addPhysicalPart(rightBody);
        GameScene.addPhysicalPart(roofBody);
        GameScene.addPhysicalPart(heroplaceBody);
        GameScene.addPhysicalPart(lineBody);
	}
	
	public void destroy() {

		// Box2D forbids destroying bodies while the world is stepping, so removal runs through
		// postRunnable on the physics world. The fields are nulled only after the bodies are gone.
		PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
			public void run () {
				PandasBattleBaseball.physicsWorld.destroyBody(groundBody);
				PandasBattleBaseball.physicsWorld.destroyBody(rightBody);
				PandasBattleBaseball.physicsWorld.destroyBody(roofBody);
                PandasBattleBaseball.physicsWorld.destroyBody(heroplaceBody);
                PandasBattleBaseball.physicsWorld.destroyBody(lineBody);
                GameScene.removePhysicalPart(groundBody);
                GameScene.removePhysicalPart(rightBody);
                GameScene.removePhysicalPart(roofBody);
                GameScene.removePhysicalPart(heroplaceBody);
                GameScene.removePhysicalPart(lineBody);
				groundBody = null;
				rightBody = null;
				roofBody = null;
                heroplaceBody = null;
                lineBody = null;
			}
		});
	}
}
