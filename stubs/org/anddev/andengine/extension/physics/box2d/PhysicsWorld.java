// Stand-in for AndEngine GLES1's Box2D extension PhysicsWorld: drives a real gdx-box2d World as an
// update handler (queued runnables, then the step, then the registered connectors). No debug drawing.
package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.engine.handler.IUpdateHandler;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class PhysicsWorld implements IUpdateHandler {

	static {
		Box2D.init();
	}

	protected final World mWorld;
	protected final int mVelocityIterations;
	protected final int mPositionIterations;

	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		this.mWorld = new World(pGravity, pAllowSleep);
		this.mVelocityIterations = pVelocityIterations;
		this.mPositionIterations = pPositionIterations;
	}

	/**
	 * Runs the runnables queued since the last update, then steps the world, then moves the
	 * connected shapes. Changes queued during a step (contact callbacks) so wait for the next
	 * update, after the entities have been updated once more.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.runQueuedRunnables();
		this.onStep(pSecondsElapsed);
		this.updatePhysicsConnectors(pSecondsElapsed);
	}

	/** Advances the world by the elapsed time. */
	protected void onStep(final float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, this.mVelocityIterations, this.mPositionIterations);
	}

	@Override
	public void reset() {
	}

	/** Queues pRunnable to run at the next update, before its step, where bodies may be changed. */
	public void postRunnable(final Runnable pRunnable) {
		synchronized (this.mRunnables) {
			this.mRunnables.add(pRunnable);
		}
	}

	/** Runs the runnables queued so far; runnables they post wait for the next update. */
	private void runQueuedRunnables() {
		final Runnable[] runnables;
		synchronized (this.mRunnables) {
			if (this.mRunnables.isEmpty()) {
				return;
			}
			runnables = this.mRunnables.toArray(new Runnable[this.mRunnables.size()]);
			this.mRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
	}

	private void updatePhysicsConnectors(final float pSecondsElapsed) {
		final PhysicsConnector[] connectors = this.mPhysicsConnectors.toArray(new PhysicsConnector[this.mPhysicsConnectors.size()]);
		for (final PhysicsConnector connector : connectors) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	public boolean unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		return this.mPhysicsConnectors.remove(pPhysicsConnector);
	}

	public void setContactListener(final ContactListener pListener) {
		this.mWorld.setContactListener(pListener);
	}

	/** Box2D forbids this during a step (contact callbacks): such changes go through postRunnable. */
	public Body createBody(final BodyDef pDef) {
		this.checkUnlocked("createBody");
		return this.mWorld.createBody(pDef);
	}

	public void destroyBody(final Body pBody) {
		this.checkUnlocked("destroyBody");
		this.mWorld.destroyBody(pBody);
	}

	/**
	 * A snapshot of the world's bodies that can be walked once: iterator() hands out the same
	 * iterator on every call, so a loop asking bodies.iterator() on each turn visits each body once.
	 */
	public Iterable<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>(this.mWorld.getBodyCount());
		this.mWorld.getBodies(bodies);
		final ArrayList<Body> snapshot = new ArrayList<Body>(bodies.size);
		for (int i = 0; i < bodies.size; i++) {
			snapshot.add(bodies.get(i));
		}
		final Iterator<Body> iterator = snapshot.iterator();
		return new Iterable<Body>() {
			@Override
			public Iterator<Body> iterator() {
				return iterator;
			}
		};
	}

	/** Fails in Java rather than in the native library when the world is stepping. */
	private void checkUnlocked(final String pWhat) {
		if (this.mWorld.isLocked()) {
			throw new IllegalStateException(pWhat + " during a physics step: queue it with postRunnable");
		}
	}
}
