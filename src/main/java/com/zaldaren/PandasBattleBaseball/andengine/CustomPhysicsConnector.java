/*
 * Keeps an AndEngine shape in step with a Box2D body on every update, like the base connector but
 * shifting the shape by a fixed pixel offset. onUpdate turns the body's metre position into
 * pixels, adds the offset and subtracts the shape's half base size, so the offset moves the
 * shape's centre away from the body. Rotation is copied from the body, converted from radians to
 * degrees.
 */
package com.zaldaren.PandasBattleBaseball.andengine;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.util.MathUtils;

public class CustomPhysicsConnector extends PhysicsConnector {
  private float offsetX;
  private float offsetY;

  public CustomPhysicsConnector(IShape pShape, Body pBody,
      float pOffsetX, float pOffsetY) {
    super(pShape, pBody);
    setOffset(pOffsetX, pOffsetY);
  }

  /**
   * Offsets stay at their default 0, so this behaves like the plain connector until setOffset is
   * called.
   */
  public CustomPhysicsConnector(final IShape pShape, final Body pBody) {
    super(pShape, pBody);
  }

  public CustomPhysicsConnector(final IShape pShape, final Body pBody, final boolean pUdatePosition, final boolean pUpdateRotation, final float pPixelToMeterRatio) {
    super(pShape, pBody, pUdatePosition, pUpdateRotation, pPixelToMeterRatio);
  }

  @Override
  public void onUpdate(final float pSecondsElapsed) {
    final IShape shape = this.mShape;
    final Body body = this.mBody;

    /* Update position/rotation of IShape. */
    /* Follow the Body the IShape. */
    if(this.mUpdatePosition) {
      final Vector2 position = body.getPosition();
      final float pixelToMeterRatio = this.mPixelToMeterRatio;
      // Example: body at (2, 3) m, ratio 32, offset (10, 0), half base size 16 x 8 gives x = 64 +
      // 10 - 16 = 58 and y = 96 + 0 - 8 = 88.
      shape.setPosition(position.x * pixelToMeterRatio + offsetX - this.mShapeHalfBaseWidth, position.y * pixelToMeterRatio + offsetY - this.mShapeHalfBaseHeight);
    }

    if(this.mUpdateRotation) {
      final float angle = body.getAngle();
      shape.setRotation(MathUtils.radToDeg(angle));
    }
  }

  public float getOffsetX() {
    return offsetX;
  }

  public float getOffsetY() {
    return offsetY;
  }

  /**
   * Sets both offsets.
   */
  public void setOffset(float offsetX, float offsetY) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
}
