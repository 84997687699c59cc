/*
 * Falling, tappable gift that carries one buff. It attaches itself to the effects layer and
 * registers as a touch area, then falls faster and faster until it reaches the bottom limit and
 * removes itself. A touch down before that applies its buff through Buff.applyBuff and removes it
 * at once.
 */
package com.zaldaren.PandasBattleBaseball.Supporters;

import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.Buff;
import com.zaldaren.PandasBattleBaseball.Supporters.Buff.BuffTypes;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Present extends AnimatedSprite {

	private float currentSpeed;
	private BuffTypes presentBuff;
	private boolean isBuffed;

	public Present(float pX, float pY, BuffTypes buff) {
		// The deep copy gives this present its own tile state, so setting the tile index below
		// leaves other presents unchanged.
		super(pX, pY, PandasBattleBaseball.texturesManager.getMinibuffsRegion()
				.deepCopy());
		PandasBattleBaseball.scenesManager.getGameScene().postRunnable(
				new Runnable() {
					@Override
					public void run() {
						PandasBattleBaseball.scenesManager.getGameScene()
								.attachToEffects(Present.this);
					}
				});
		presentBuff = buff;
		currentSpeed = PBBConstants.PRESENT_SPEED;
		this.setCurrentTileIndex(buff.getPresentIndex());
		PandasBattleBaseball.pEngine.getScene().registerTouchArea(this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Once the buff is applied the present stops moving while its deferred removal is pending.
		if (!isBuffed) {
			if (this.getY() > 360 - this.getHeight())
				this.destroy();
			else {
				currentSpeed += PBBConstants.PRESENT_SPEED_ACCELERATION * pSecondsElapsed;
				setPosition(this.getX(), this.getY() + currentSpeed
						* pSecondsElapsed);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public void destroy() {
		PandasBattleBaseball.scenesManager.getGameScene().postRunnable(
				new Runnable() {
					@Override
					public void run() {
						PandasBattleBaseball.pEngine.getScene()
								.unregisterTouchArea(Present.this);
						Present.this.detachSelf();
					}
				});
	}

	public void applyBuff() {
		// isBuffed makes pickup one-shot even when another touch arrives before the deferred
		// removal runs.
		if (!isBuffed) {
			Buff.applyBuff(presentBuff);
			destroy();
			isBuffed = true;
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			// There is no break, so a touch down falls through: down, up and move are all
			// consumed, and other actions return false.
			if (!isBuffed)
				applyBuff();
		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_MOVE:
			return true;
		}
		return false;
	}

}
