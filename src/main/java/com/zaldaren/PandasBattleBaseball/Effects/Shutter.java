/*
 * Plays a one-shot shatter burst at a running enemy. A particle system with
 * PBBConstants.ICE_SHUTTER_COUNT glass pieces is centered on the enemy, configured and attached to
 * the game scene's effects layer. The constructor keeps no reference to it afterwards.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.Effects.ParticleIntitializer.CustomParticleVelocityInitializer;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;

public class Shutter {

    public Shutter(RunningEnemy ninja) {
        CustomParticleSystem particleSystem = new CustomParticleSystem(new CircleParticleEmitter(
                ninja.getX() + ninja.getRotationCenterX(),
                ninja.getY() + ninja.getRotationCenterY(), ninja.getWidth() / 2.0f), PBBConstants.ICE_SHUTTER_COUNT,
                PandasBattleBaseball.texturesManager.getGlassPieceRegion());
        particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Each piece is pushed outward from the enemy's center at a random speed of 80 to 99, as
        // computed by CustomParticleVelocityInitializer.
        particleSystem.addParticleInitializer(
                new CustomParticleVelocityInitializer(80.0f, 100.0f,
                        new Vector2(ninja.getX() + ninja.getWidth() / 2, ninja.getY() + ninja.getHeight() / 2)));
        // A constant acceleration of 50 along positive Y, which points down on screen in
        // AndEngine, bends the outward paths.
        particleSystem.addParticleInitializer(new AccelerationInitializer(0.0f, 50.0f));
        particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        // Pieces shrink from full size to 0.2 over their one second of life. They stay opaque
        // until 0.4 seconds, then fade to zero at 1 second, when ExpireModifier removes them.
        particleSystem.addParticleModifier(new ScaleModifier(1.0f, 0.2f, 0.0f, 1.0f));
        particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.4f, 1.0f));
        particleSystem.addParticleModifier(new ExpireModifier(1));
        particleSystem.initParticles();
        PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(particleSystem);
    }

}
