// Stand-in for AndEngine GLES1's Box2D extension PhysicsConstants: the default pixels-per-metre ratio
// shared by the connector and the factory.
package org.anddev.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	/** Pixels per Box2D metre. */
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
