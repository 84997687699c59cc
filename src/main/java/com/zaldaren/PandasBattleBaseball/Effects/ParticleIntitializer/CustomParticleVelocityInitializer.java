package com.zaldaren.PandasBattleBaseball.Effects.ParticleIntitializer;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.GameUtils;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;

public class CustomParticleVelocityInitializer extends VelocityInitializer {

    private Vector2 emmiterCenter;

    public CustomParticleVelocityInitializer(float pMinVelocityX, float pMaxVelocityX,
                                             float pMinVelocityY, float pMaxVelocityY) {
        super(pMinVelocityX, pMaxVelocityX, pMinVelocityY, pMaxVelocityY);
    }

    /**
     * The minimum and maximum speed are passed on as the fixed X and Y velocities, not as components.
     * onInitializeParticle receives them as pVelocityX and pVelocityY.
     */
    public CustomParticleVelocityInitializer(float pMinSpeed, float pMaxSpeed, Vector2 center) {
        super(pMinSpeed, pMaxSpeed);
        emmiterCenter = center;
    }

    public CustomParticleVelocityInitializer(float pVelocity, Vector2 center) {
        super(pVelocity);
        emmiterCenter = center;
    }

    @Override
    public void onInitializeParticle(Particle pParticle, float pVelocityX, float pVelocityY) {
        // Direction away from the emitter center, speed random between the X and Y values
        Vector2 direction = new Vector2(pParticle.getX(), pParticle.getY());
        direction = GameUtils.Normalize(direction, emmiterCenter, false);
        // Example: 80 and 100 give nextInt(20) + 80, which is 80 to 99. Equal values give that speed.
        float vel = pVelocityY - pVelocityX >= 1 ? GameUtils.RANDOM.nextInt((int) (pVelocityY - pVelocityX)) + pVelocityX : pVelocityX;

        super.onInitializeParticle(pParticle, direction.x * vel, direction.y * vel);
    }


}
