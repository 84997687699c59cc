// Stand-in for AndEngine GLES1's Box2D extension FixedStepPhysicsWorld: a PhysicsWorld that steps its
// gdx-box2d World at a fixed step, catching up at most a few steps per update.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {

	/** Steps run at most per update; time beyond that is dropped, so a long stall does not replay. */
	public static final int STEPS_PER_UPDATE_MAXIMUM = 4;

	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.mTimeStep = 1.0f / pStepsPerSecond;
	}

	/** Accumulates the elapsed time and runs one fixed step per whole step length. */
	@Override
	protected void onStep(final float pSecondsElapsed) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		while (this.mSecondsElapsedAccumulator >= this.mTimeStep && steps < STEPS_PER_UPDATE_MAXIMUM) {
			this.mWorld.step(this.mTimeStep, this.mVelocityIterations, this.mPositionIterations);
			this.mSecondsElapsedAccumulator -= this.mTimeStep;
			steps++;
		}
		if (this.mSecondsElapsedAccumulator > this.mTimeStep) {
			this.mSecondsElapsedAccumulator = this.mTimeStep;
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsedAccumulator = 0;
	}
}
