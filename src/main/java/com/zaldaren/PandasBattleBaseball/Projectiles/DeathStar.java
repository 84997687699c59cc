/*
 * Builds a finishing projectile that ends the level when it passes the panda. It overrides the
 * whole Projectiles update without calling super, so it moves every frame and skips the weapon,
 * shield and lifetime checks. Once its x drops below the border at the panda's middle, stick()
 * fires the loss and then drags the launcher along with the star. Once it leaves the screen past
 * x=-100, a five-second timer is registered that shows the final scene.
 */
package com.zaldaren.PandasBattleBaseball.Projectiles;

import android.app.Activity;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Scenes.FinalScene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.CameraScene;

public class DeathStar extends Projectiles {

	private TimerHandler						timerHandler;
	/**
	 * Collision flag; it is reset to false in the constructor and is not read here.
	 */
	public boolean									onCollision	= false;
	/**
	 * Ensures the fail timer is registered with the game scene only once.
	 */
	private boolean									isNeedToRegister = true;
	/**
	 * The x coordinate of the launcher's centre; the star sticks once it crosses this.
	 */
	public int									border;
	/**
	 * The star and panda y at the moment of sticking, used later to move the panda by the same
	 * vertical offset.
	 */
	private int stuckStarY, stuckPandaY;
	private Activity mActivity;

	public DeathStar(float xPos, float yPos, Activity mAct) {
		// The sprite is drawn offset by (6, 47), but the flight is computed from the raw xPos and
		// yPos.
		super(xPos + 6, yPos + 47, PandasBattleBaseball.texturesManager
				.getFireballRegion().deepCopy());
		final float pX = xPos;
		final float pY = yPos;
		PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
			@Override
			public void run() {
				initX = pX;
				initY = pY;
				destY += (int) (initY / 480);
				length = new Vector2(initX, initY).dst(destX, destY);
				time = length / PBBConstants.FINISH_STRIKE_SPEED;
				speedX = (destX - initX) / time;
				speedY = (destY - initY) / time;
				if (speedY > 20 || speedY < -20) {
					setRotation((float) (Math.atan(speedY / speedX) * 180 / Math.PI));
				}
				PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(
						DeathStar.this);
			}
		});
		// The border is the launcher x plus half the panda body width.
		border = (int) (PandaLauncher.mLauncher.getX() + PandaLauncher.pandaBodyAnimatedSprite
				.getWidth() / 2);
		onCollision = false;
		setCurrentTileIndex(0);
		mActivity = mAct;
		initFailTimer();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// This runs every frame past the border, so stick() is called repeatedly. That is how the
		// panda keeps following the star.
		if (getX() < border) {
			stick();
		}
		if (getX() < -100 && isNeedToRegister) {
			PandasBattleBaseball.scenesManager.getGameScene().registerUpdateHandler(timerHandler);
			isNeedToRegister = false;
		}
		// The star keeps moving after sticking, because this override never checks isSticked.
		setPosition(getX() + (speedX * pSecondsElapsed), getY() + (
				speedY * pSecondsElapsed));
	}
	
	public void levelFail(){
		GameHUD.mHud.onLost();
	}

	@Override
	public void stick() {
		if (!isSticked && !GameHUD.pandaDead && !GameHUD.gateClosed) {
			isSticked = true;
			levelFail();
			PandaLauncher.mLauncher.onPandaBlown();
			stuckStarY = (int) getY();
			stuckPandaY = (int) PandaLauncher.mLauncher.getY();
		}
		if (!GameHUD.gateClosed) {
			if (GameHUD.pandaDead) {
				if (isSticked){
					// The panda moves by the star's offset past the border. For example, with the
					// star 30 px left of the border and 10 px below its stuck y, the panda sits at
					// LAUNCHER_POSITION_X − 30 and stuckPandaY + 10.
					PandaLauncher.mLauncher.setPosition(PBBConstants.LAUNCHER_POSITION_X + (getX() - border), stuckPandaY + (getY() - stuckStarY));
				}
			}
		}
	}
	
	/**
	 * After five seconds the callback builds a new FinalScene with the current score, shows the
	 * banner, opens it as a child scene over the game scene and hides the camera HUD.
	 */
	private void initFailTimer(){
		timerHandler = new TimerHandler(5, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				PandasBattleBaseball.scenesManager.setFinalScene(new CameraScene(
						PandasBattleBaseball.mCamera));
				new FinalScene(PandasBattleBaseball.scenesManager.getFinalScene(), mActivity,
						PandasBattleBaseball.scenesManager.getCurrentGameScene().getGameScore(), false);
				PandasBattleBaseball.advManager.showBannerAfterLevelEnd();
				PandasBattleBaseball.scenesManager.getGameScene().setChildScene(
						PandasBattleBaseball.scenesManager.getFinalScene(), false, true, true);
				PandasBattleBaseball.mCamera.getHUD().setVisible(false);
			}
		});
	}
}
