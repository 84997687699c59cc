/*
 * Builds Box2D bodies for sprites in the shared physics world and stores each body's sprite as its
 * user data. The three overloads that take ObstacleTypes build box, circle or right-triangle
 * bodies from the obstacle's fixture definition, and they leave connecting and attaching to the
 * caller. The other overloads take a FixtureDef directly. They can also register a
 * PhysicsConnector, attach the sprite to the game scene's objects and give the body a starting
 * velocity.
 */
package com.zaldaren.PandasBattleBaseball;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.zaldaren.PandasBattleBaseball.Obstacles.ObstacleTypes;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.util.MathUtils;

public class ObjectsManager {

    // ===========================================================
    // Fields
    // ===========================================================

    private Scene mScene;

    // ===========================================================
    // Constructors
    // ===========================================================

    public ObjectsManager(final Scene pScene) {
        mScene = pScene;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public Body createBoxBody(BaseSprite objectSprite,
                              BodyDef.BodyType bodyType,
                              ObstacleTypes obstacleType) {

        // A throwaway rectangle, 2 px smaller than the sprite on each axis, serves only as the
        // shape, so a 64 x 32 sprite yields a 62 x 30 box. It uses the unscaled width and height.
        Rectangle tmpRectangle = new Rectangle(objectSprite.getX(), objectSprite.getY(),
                objectSprite.getWidth() - 2, objectSprite.getHeight() - 2);
        // Copies the sprite's rotation, so the box is created at the same angle.
        tmpRectangle.setRotation(objectSprite.getRotation());

        Body objectBody = PhysicsFactory.createBoxBody(PandasBattleBaseball.physicsWorld, tmpRectangle,
                bodyType, obstacleType.createFixtureDef());
                // The user data lets code that holds the body get back to its sprite.
                objectBody.setUserData(objectSprite);
        return objectBody;
    }

    public Body createCircleBody(BaseSprite objectSprite,
                                 BodyDef.BodyType bodyType,
                                 ObstacleTypes obstacleType) {

        // The circle is built from the sprite itself, with none of the 2 px shrink used by the box
        // overload.
        Body objectBody = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, objectSprite,
                bodyType, obstacleType.createFixtureDef());
        objectBody.setUserData(objectSprite);
        return objectBody;
    }

    public Body createTriangleBody(BaseSprite objectSprite,
                                   BodyDef.BodyType bodyType,
                                   ObstacleTypes obstacleType) {

        // Half the scaled size, divided by 32: a sprite scaled to 64 x 32 gives 1.0 and 0.5.
        float objectWidthHalfScaled = (objectSprite.getWidthScaled() * 0.5f) / 32;
        float objectHeightHalfScaled = (objectSprite.getHeightScaled() * 0.5f) / 32;

        // Three corners of the sprite's bounding box: the right angle sits at (+w, +h), and the
        // hypotenuse runs from (+w, -h) to (-w, +h).
        Vector2[] VECTORS = new Vector2[] {
                new Vector2(objectWidthHalfScaled, -objectHeightHalfScaled),
                new Vector2(objectWidthHalfScaled, objectHeightHalfScaled),
                new Vector2(-objectWidthHalfScaled, objectHeightHalfScaled)
        };

        Body objectBody = PhysicsFactory.createPolygonBody(PandasBattleBaseball.physicsWorld, objectSprite,
                VECTORS, bodyType, obstacleType.createFixtureDef());
        objectBody.setUserData(objectSprite);
        // Sets the body angle from the sprite's rotation, converted from degrees to radians,
        // keeping the body where it is.
        objectBody.setTransform(objectBody.getPosition(), MathUtils.degToRad(objectSprite.getRotation()));

        return objectBody;
    }

    public Body createBoxBody(BaseSprite objectSprite,
                              BodyDef.BodyType bodyType,
                              FixtureDef fixtureDef,
                              boolean pIsConnected,
                              boolean pIsAttachToObjects) {

        Body objectBody = PhysicsFactory.createBoxBody(PandasBattleBaseball.physicsWorld, objectSprite,
                bodyType, fixtureDef);
        // With a connector, the physics world moves the sprite to follow the body on each step.
        if (pIsConnected) {
            PandasBattleBaseball.physicsWorld.registerPhysicsConnector(
                    new PhysicsConnector(objectSprite, objectBody));
        }
        // Adds the sprite to the objects of the scenes manager's game scene.
        if (pIsAttachToObjects) {
            PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(objectSprite);
        }
        objectBody.setUserData(objectSprite);
        return objectBody;
    }

    public Body createBoxBody(BaseSprite objectSprite,
                              BodyDef.BodyType bodyType,
                              FixtureDef fixtureDef,
                              boolean pIsConnected,
                              boolean pIsAttachToObjects,
                              float xVelocity,
                              float yVelocity) {

        Body objectBody = PhysicsFactory.createBoxBody(PandasBattleBaseball.physicsWorld, objectSprite,
                bodyType, fixtureDef);
        if (pIsConnected) {
            PandasBattleBaseball.physicsWorld.registerPhysicsConnector(
                    new PhysicsConnector(objectSprite, objectBody));
        }
        if (pIsAttachToObjects) {
            PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(objectSprite);
        }
        objectBody.setUserData(objectSprite);
        // Sets the velocity after creation, so the body is already moving on its first step.
        objectBody.setLinearVelocity(new Vector2(xVelocity, yVelocity));

        return objectBody;
    }

    public Body createCircleBody(BaseSprite objectSprite,
                                 BodyDef.BodyType bodyType,
                                 FixtureDef fixtureDef,
                                 boolean pIsConnected,
                                 boolean pIsAttachToObjects,
                                 float xVelocity,
                                 float yVelocity) {

        // Same steps as the box overload with velocity, but with a circle shape.
        Body objectBody = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, objectSprite,
                bodyType, fixtureDef);
        if (pIsConnected) {
            PandasBattleBaseball.physicsWorld.registerPhysicsConnector(
                    new PhysicsConnector(objectSprite, objectBody));
        }
        if (pIsAttachToObjects) {
            PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(objectSprite);
        }
        objectBody.setUserData(objectSprite);
        objectBody.setLinearVelocity(new Vector2(xVelocity, yVelocity));

        return objectBody;
    }
}
