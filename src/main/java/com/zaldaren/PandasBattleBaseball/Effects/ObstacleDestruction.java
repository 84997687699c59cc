/*
 * Builds a debris burst for an obstacle in two steps. The constructor acts only when the obstacle
 * type has a crush texture region. It sizes a particle system from the obstacle's area and shape,
 * sets how the pieces move, shrink and fade, and matches the obstacle's rotation. activate later
 * moves the emitter to the obstacle's current position and attaches it to the effects layer.
 * activate reads the system and obstacle that the constructor stored, so it depends on that first
 * step having built them.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import android.opengl.GLES10;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.Effects.ParticleIntitializer.CustomParticleVelocityInitializer;
import com.zaldaren.PandasBattleBaseball.Obstacles.Obstacle;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;

public class ObstacleDestruction {
	CustomParticleSystem particleSystem;
	Obstacle mObstacle;
	int maxParticles;
	public ObstacleDestruction (Scene scene, Obstacle pObstacle){
		if (pObstacle.mType.getCrushTextureRegion(pObstacle) != null){
				
			switch (pObstacle.mBodyType) {
			case CIRCLE:
				// The particle count is the shape's area divided by
				// OBSTACLE_DESTRUCTION_PARTICLE_COUNT, truncated to int; a circle of width 40
				// gives π × 20 × 20 ≈ 1256.6 over that constant.
				maxParticles = (int) (Math.PI*(pObstacle.getWidth()/2) * (pObstacle.getWidth()/2)/PBBConstants.OBSTACLE_DESTRUCTION_PARTICLE_COUNT);
				// The circle emitter is centred on the obstacle's rotation centre, with a radius
				// of half the width.
				particleSystem = new CustomParticleSystem(new CircleParticleEmitter(
						pObstacle.getX()+pObstacle.getRotationCenterX(), 
						pObstacle.getY()+pObstacle.getRotationCenterY(), 
						pObstacle.getWidth()/2), 
						maxParticles, 
						pObstacle.mType.getCrushTextureRegion(pObstacle));
				break;
			case TRIANGLE:
				// A triangle counts half its bounding-box area, so a 40 × 30 triangle gives 600
				// over the constant instead of 1200.
				maxParticles = (int) (pObstacle.getWidth() * pObstacle.getHeight() /PBBConstants.OBSTACLE_DESTRUCTION_PARTICLE_COUNT/2);
			// Triangles and other shapes use a rectangle emitter centred on the box, with the
			// obstacle's full width and height.
			particleSystem = new CustomParticleSystem(new RectangleParticleEmitter(
						pObstacle.getX()+pObstacle.getWidth()/2, 
						pObstacle.getY()+pObstacle.getHeight()/2, 
						pObstacle.getWidth(), pObstacle.getHeight()), 
						maxParticles, 
						pObstacle.mType.getCrushTextureRegion(pObstacle));
				break;
			default:
				maxParticles = (int) (pObstacle.getWidth() * pObstacle.getHeight() /PBBConstants.OBSTACLE_DESTRUCTION_PARTICLE_COUNT);
				particleSystem = new CustomParticleSystem(new RectangleParticleEmitter(
						pObstacle.getX()+pObstacle.getWidth()/2, 
						pObstacle.getY()+pObstacle.getHeight()/2, 
						pObstacle.getWidth(), pObstacle.getHeight()), 
						maxParticles, 
						pObstacle.mType.getCrushTextureRegion(pObstacle));				
				break;
			}
					
		
		
		particleSystem.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);          
		
		particleSystem.addParticleInitializer(new CustomParticleVelocityInitializer(20, 40, 
				new Vector2(pObstacle.getX()+pObstacle.getWidth()/2, pObstacle.getY()+pObstacle.getHeight()/2)));
		// A constant acceleration of 50 toward positive y, which is downward on screen.
		particleSystem.addParticleInitializer(new AccelerationInitializer(0, 50));
		particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		
		particleSystem.addParticleModifier(new ScaleModifier(1.0f, 0.2f, 0, 1f));
		// Pieces stay fully opaque until 0.4 s, then fade to zero by their one-second expiry,
		// while shrinking from 1.0 to 0.2 over that second.
		particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0, 0.4f, 1f));
		particleSystem.addParticleModifier(new ExpireModifier(1.0f));
		particleSystem.initParticles();
		
		particleSystem.setRotation(pObstacle.getRotation());
		
		mObstacle = pObstacle;
	}
		
}
	/**
	 * The position is recomputed here rather than reusing the constructor's centre, so the burst
	 * appears where the obstacle is when activated.
	 */
	public void activate (){
		switch (mObstacle.mBodyType) {
		case CIRCLE:
			particleSystem.changePosition(mObstacle.getX()+mObstacle.getRotationCenterX(), mObstacle.getY()+mObstacle.getRotationCenterY());
			break;
		default:
			particleSystem.changePosition(mObstacle.getX()+mObstacle.getWidth()/2, mObstacle.getY()+mObstacle.getHeight()/2);
			break;
		}
		
		PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(particleSystem);
		
	}
}
