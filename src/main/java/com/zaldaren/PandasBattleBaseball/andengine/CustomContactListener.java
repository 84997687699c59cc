package com.zaldaren.PandasBattleBaseball.andengine;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.Enemies.Ranged.RangedEnemy;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.PandaWeapon;
import com.zaldaren.PandasBattleBaseball.Obstacles.Obstacle;
import com.zaldaren.PandasBattleBaseball.PBBConstants;

/**
 * Hands the game's Box2D contacts to the game objects. Every body carries its object as user data
 * (obstacle, running or ranged ninja, panda, weapon, level ground), and each contact is routed on
 * those types once, when it begins.
 *
 * This runs inside the world step, where Box2D allows no body to be created, destroyed or moved.
 * The handlers are called straight from here because each already queues such changes on
 * PandasBattleBaseball.physicsWorld.postRunnable (punch impulses, the velocity cuts of obstacles
 * and ranged ninjas, every destroy()). A ninja whose destroy() has run is skipped, because work
 * queued after its body's removal would reach a destroyed body.
 */
public class CustomContactListener implements ContactListener {

  /**
   * Impacts below this count as no force. Resting and settling touches then cost nothing, as the
   * handlers subtract force from int durability and health, where even 0.3 would take 1 off.
   */
  private static final double MIN_FORCE = 1;

  @Override
  public void beginContact(final Contact contact) {
    final Fixture fixtureA = contact.getFixtureA();
    final Fixture fixtureB = contact.getFixtureB();
    final Object objectA = fixtureA.getBody().getUserData();
    final Object objectB = fixtureB.getBody().getUserData();
    if (objectA == null || objectB == null) {
      return;
    }

    // The weapon is the only sensor: it meets ninjas and obstacles but pushes nothing itself.
    if (fixtureA.isSensor() || fixtureB.isSensor()) {
      onWeaponContact(objectA, objectB);
      onWeaponContact(objectB, objectA);
      return;
    }

    final double force = getImpactForce(contact);
    onBodyContact(fixtureA, objectA, objectB, force);
    onBodyContact(fixtureB, objectB, objectA, force);
  }

  @Override
  public void endContact(final Contact contact) {
  }

  @Override
  public void preSolve(final Contact contact, final Manifold oldManifold) {
  }

  @Override
  public void postSolve(final Contact contact, final ContactImpulse impulse) {
  }

  /**
   * A swing of the weapon punches the ninjas it sweeps, dead ones too, and pushes obstacles.
   * Ranged ninjas also meet the weapon but have no punch.
   */
  private void onWeaponContact(final Object weapon, final Object other) {
    if (!(weapon instanceof PandaWeapon)) {
      return;
    }
    if (other instanceof RunningEnemy) {
      if (!((RunningEnemy) other).isDestroyed) {
        ((PandaWeapon) weapon).punch((RunningEnemy) other);
      }
    } else if (other instanceof Obstacle) {
      ((PandaWeapon) weapon).punch((Obstacle) other);
    }
  }

  /**
   * Called once for each side of a contact between two solid bodies.
   *
   * @param ownFixture the fixture of self's body that touched
   * @param force the impact force of the contact, the same for both sides
   */
  private void onBodyContact(final Fixture ownFixture, final Object self, final Object other, final double force) {
    if (other instanceof RunningEnemy && ((RunningEnemy) other).isDestroyed) {
      return;
    }
    if (self instanceof Obstacle) {
      // Everything an obstacle meets (ground, obstacles, ninjas of both kinds, the panda) hits it.
      if (other instanceof RunningEnemy) {
        ((RunningEnemy) other).contactWithObstacle();
      }
      ((Obstacle) self).onCollision(other, force);
    } else if (self instanceof RangedEnemy) {
      // Falls, obstacles and flying ninjas all wear a ranged ninja's health down.
      ((RangedEnemy) self).onCollision(other, force);
    } else if (self instanceof PandaLauncher && other instanceof RunningEnemy) {
      // Only the standing panda's launcher body is hit; the parts that fly after its defeat carry
      // the PANDA category. A ninja already knocked away (isDead) hurts no more.
      final RunningEnemy ninja = (RunningEnemy) other;
      if (ownFixture.getFilterData().categoryBits == PBBConstants.LAUNCHER && !ninja.isDead) {
        PandaLauncher.onCollision(ninja);
      }
    }
  }

  /**
   * The momentum the two bodies close with along the contact normal: the closing speed at the
   * contact point, in metres per second, times the reduced mass m1 * m2 / (m1 + m2), or the moving
   * body's mass when the other is static. A 2.76 kg ninja flying at 20 m/s into a static wall gives
   * 55. Bodies that are not closing give 0.
   */
  private double getImpactForce(final Contact contact) {
    final Body bodyA = contact.getFixtureA().getBody();
    final Body bodyB = contact.getFixtureB().getBody();
    // Static bodies have no mass.
    final float massA = bodyA.getMass();
    final float massB = bodyB.getMass();
    final float mass;
    if (massA == 0) {
      mass = massB;
    } else if (massB == 0) {
      mass = massA;
    } else {
      mass = massA * massB / (massA + massB);
    }

    // The manifold and the velocity vectors are reused by Box2D, so their values are copied out.
    final WorldManifold manifold = contact.getWorldManifold();
    final float normalX = manifold.getNormal().x;
    final float normalY = manifold.getNormal().y;
    final int count = manifold.getNumberOfContactPoints();
    final Vector2 point = new Vector2();
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        point.add(manifold.getPoints()[i]);
      }
      point.scl(1f / count);
    } else {
      point.set(bodyB.getWorldCenter());
    }

    final Vector2 velocityA = bodyA.getLinearVelocityFromWorldPoint(point);
    final float velocityAX = velocityA.x;
    final float velocityAY = velocityA.y;
    final Vector2 velocityB = bodyB.getLinearVelocityFromWorldPoint(point);
    // The normal points from A to B, so A closing on B gives a positive speed.
    final float closingSpeed = (velocityAX - velocityB.x) * normalX + (velocityAY - velocityB.y) * normalY;
    if (closingSpeed <= 0) {
      return 0;
    }
    final double force = closingSpeed * mass;
    return force < MIN_FORCE ? 0 : force;
  }
}
