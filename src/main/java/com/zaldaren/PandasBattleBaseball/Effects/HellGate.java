/*
 * Plays the level gate's closing animation and runs the win sequence. onGateClose plays frames 0
 * to 6. If the panda is not dead at that point, it flags the gate as closed, tells the boss, the
 * launcher and the HUD about the win, and starts a five-second timer. When the timer fires, it
 * builds the final scene with the current score and shows it over the game scene.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import android.app.Activity;

import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.GameState;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.Obstacles.GateTypes;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Scenes.FinalScene;
import com.zaldaren.PandasBattleBaseball.TexturesManager;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class HellGate extends AnimatedSprite {
	public static HellGate mGate;
	private TimerHandler timerHandler;
	boolean closed = false;
	public HellGate(Scene scene, Activity pActivity) {
		// The gate art comes from the current scenario index and is placed at a fixed position on
		// the background sprite.
		super(605.6f, 368.16f, GateTypes.getTextureRegion(GameState.currentScenarioIndex));
		TexturesManager.backgroundSprite.attachChild(this);
		mGate = this;
		this.setCurrentTileIndex(0);
		mActivity = pActivity;
		// The timer is only created here; it starts counting once onGateClose registers it.
		initWinTimer();
	}
	private Activity mActivity;
	public void onGateClose() {
		
		// Seven frames of 100 ms each, played once.
		animate(new long[]{100,100,100,100,100,100,100}, new int[]{0,1,2,3,4,5,6}, 0, new IAnimationListener() {
			
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				if (!GameHUD.pandaDead){
					GameHUD.gateClosed = true;
					NinjaBoss.mBoss.onWin();
					PandaLauncher.mLauncher.onPandaWin();
					GameHUD.mHud.onWin();
					PandasBattleBaseball.scenesManager.getGameScene().registerUpdateHandler(timerHandler);
				}					
			}
		});
	}
	
	private void initWinTimer(){
		timerHandler = new TimerHandler(5, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
					PandasBattleBaseball.scenesManager.setFinalScene(new CameraScene(PandasBattleBaseball.mCamera));
					
						new FinalScene(PandasBattleBaseball.scenesManager.getFinalScene(), 
								mActivity, 
								PandasBattleBaseball.scenesManager.getCurrentGameScene().getGameScore(),
								true);
						PandasBattleBaseball.advManager.showBannerAfterLevelEnd();
						// With these setChildScene flags, the game scene is still drawn behind the
						// final scene but stops updating and receiving touches.
						PandasBattleBaseball.scenesManager.getGameScene().setChildScene(PandasBattleBaseball.scenesManager.getFinalScene(), false, true, true);
						PandasBattleBaseball.mCamera.getHUD().setVisible(false);
				
				
			}
		});
	}
}
