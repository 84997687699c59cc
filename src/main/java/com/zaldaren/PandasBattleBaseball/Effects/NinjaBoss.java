/*
 * Boss sprite whose tile shows its rage level; it attacks when a raging enemy is destroyed before
 * the gate closes. setRage stores the enemy and arms the attack at full rage. onManagedUpdate
 * checks for that case on each frame and calls onLost, which plays the attack frames, spawns a
 * DeathStar and plays the defeat sound. onWin fades the boss out instead.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import android.app.Activity;
import android.opengl.GLES10;

import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Projectiles.DeathStar;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class NinjaBoss extends AnimatedSprite {
	public NinjaBoss(
			Activity pActivity) {

		// Anchored to the bottom-right of an 800 × 480 area, using the size of one tile.
		super(800 - PandasBattleBaseball.texturesManager.getNinja_BossRegion().getTileWidth(),
				480-PandasBattleBaseball.texturesManager.getNinja_BossRegion().getTileHeight(),
				PandasBattleBaseball.texturesManager.getNinja_BossRegion());
		mActivity = pActivity;
		
		PandasBattleBaseball.scenesManager.getGameScene().postRunnable(new Runnable() {
			
			@Override
			public void run() {
				PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(NinjaBoss.this);
				onWaitAnimation();
			}
		});
		this.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		mBoss = this;
		readyToAttack = false;
		enemy = null;
		
	}

	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// readyToAttack is tested before enemy, so enemy is read only once setRage has set the
		// flag; clearing the flag makes onLost run just once.
		if (!GameHUD.gateClosed && readyToAttack && enemy.isDestroyed){
			readyToAttack = false;
			onLost();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}


	private boolean readyToAttack = false;
	public static NinjaBoss mBoss;
	
	/*Wait*/
	public void onWaitAnimation(){
		this.setCurrentTileIndex(0);
	}
	/*Walk*/
	public void onWalkAnimation(){
	}
	public void onAngry(){
	}
	
	public RunningEnemy enemy;
	
	public void setRage(float value, RunningEnemy mEnemy){
		if (value > 1){
			return;
		}
		// Rage from 0 to 1 maps onto tiles 0 to 6 by truncation, e.g. 0.5 gives tile 3; values
		// above 1 are ignored, and only exactly 1 arms the attack.
		this.setCurrentTileIndex((int) (6*value));
		enemy = mEnemy;
		if (value == 1)
			readyToAttack = true;
	}
	
	public void destroy(){
		
	}
	

	public void onWin() {
		this.registerEntityModifier(new AlphaModifier(3, 1, 0));
	}
	private Activity mActivity;
	public void onLost() {
		// Tiles 7 to 13 at 75 ms each, played once before the star appears.
		this.animate(new long[]{75,75,75,75,75,75,75}, new int[]{7,8,9,10,11,12,13}, 0, new IAnimationListener() {

			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				new DeathStar(NinjaBoss.this.getX(), NinjaBoss.this.getY(), mActivity);
				PandasBattleBaseball.soundsManager.getBossDefeatSound().play();
			}
		});
	}
}
