// Stand-in for AndEngine GLES1's Box2D extension PhysicsFactory: fixture definitions and gdx-box2d
// bodies (box, circle, polygon, edge) made from shapes measured in pixels.
package org.anddev.andengine.extension.physics.box2d;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class PhysicsFactory {

	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	/** With collision filtering: the fixture's category bits, the categories it collides with, its group. */
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor,
			final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	/** A box of the shape's scaled size, centred on the shape and turned by its rotation. */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = pPhysicsWorld.createBody(createBodyDef(pShape, pBodyType, true));
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidthScaled() * 0.5f / RATIO, pShape.getHeightScaled() * 0.5f / RATIO);
		createFixture(body, box, pFixtureDef);
		return body;
	}

	/** A circle whose diameter is the shape's scaled width, centred on the shape. */
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = pPhysicsWorld.createBody(createBodyDef(pShape, pBodyType, true));
		final CircleShape circle = new CircleShape();
		circle.setRadius(pShape.getWidthScaled() * 0.5f / RATIO);
		createFixture(body, circle, pFixtureDef);
		return body;
	}

	/**
	 * A convex polygon centred on the shape; pVertices are in metres relative to that centre (Box2D
	 * takes their convex hull, 3 to 8 vertices). The body is not turned: callers set its angle.
	 */
	public static Body createPolygonBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final Vector2[] pVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = pPhysicsWorld.createBody(createBodyDef(pShape, pBodyType, false));
		final PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		createFixture(body, polygon, pFixtureDef);
		return body;
	}

	/** A static edge from the line's first to its second point. */
	public static Body createLineBody(final PhysicsWorld pPhysicsWorld, final Line pLine, final FixtureDef pFixtureDef) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		final Body body = pPhysicsWorld.createBody(bodyDef);
		final EdgeShape edge = new EdgeShape();
		edge.set(pLine.getX1() / RATIO, pLine.getY1() / RATIO, pLine.getX2() / RATIO, pLine.getY2() / RATIO);
		createFixture(body, edge, pFixtureDef);
		return body;
	}

	/**
	 * Places the body at the shape's centre in scene pixels (the shape's own position plus its
	 * parents' positions; parents' rotation and scale are not applied), converted to metres.
	 */
	private static BodyDef createBodyDef(final IShape pShape, final BodyType pBodyType, final boolean pRotate) {
		float x = pShape.getX() + pShape.getWidth() * 0.5f;
		float y = pShape.getY() + pShape.getHeight() * 0.5f;
		for (IEntity parent = pShape.getParent(); parent != null; parent = parent.getParent()) {
			x += parent.getX();
			y += parent.getY();
		}
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(x / RATIO, y / RATIO);
		if (pRotate) {
			bodyDef.angle = pShape.getRotation() * MathUtils.degreesToRadians;
		}
		return bodyDef;
	}

	/** Box2D copies the shape into the fixture, so the native shape is freed right after. */
	private static void createFixture(final Body pBody, final Shape pShape, final FixtureDef pFixtureDef) {
		pFixtureDef.shape = pShape;
		pBody.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		pShape.dispose();
	}
}
