package com.zaldaren.PandasBattleBaseball.Effects;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A one-shot particle burst: initParticles spawns every particle at once and nothing spawns
 * after. It can be built ahead and moved with changePosition before it is attached; particles age
 * only while it is attached. Once all have expired it detaches itself, so callers keep no
 * reference.
 */
public class CustomParticleSystem extends ParticleSystem {

    private boolean isInitialized;
    private boolean isDetaching;

    public CustomParticleSystem(BaseParticleEmitter pEmitter, int pMaxParticles, TextureRegion pTextureRegion) {
        super(pEmitter, pMaxParticles, pMaxParticles, pMaxParticles, pTextureRegion);
        setParticlesSpawnEnabled(false);
    }

    /**
     * Spawns the whole burst, pMaxParticles particles, through the initializers and modifiers added
     * so far, so it is called after them.
     */
    public void initParticles() {
        while (spawnParticle()) {
            // spawnParticle is false once the maximum is alive
        }
        isInitialized = true;
    }

    /**
     * Centres the emitter on (pX, pY) and moves the particles already spawned by the same amount,
     * so their directions away from the centre stay as they were.
     */
    public void changePosition(float pX, float pY) {
        float dX = pX - mParticleEmitter.getCenterX();
        float dY = pY - mParticleEmitter.getCenterY();
        mParticleEmitter.setCenter(pX, pY);
        for (Particle particle : mParticles) {
            particle.setPosition(particle.getX() + dX, particle.getY() + dY);
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // The burst is spent. Detaching is posted on the scene rather than done inside this update,
        // which runs while the effects layer walks its children.
        if (isInitialized && mParticles.isEmpty() && !isDetaching) {
            isDetaching = true;
            PandasBattleBaseball.scenesManager.getGameScene().postRunnable(new Runnable() {
                @Override
                public void run() {
                    detachSelf();
                }
            });
        }
    }
}
