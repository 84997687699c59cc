/*
 * Defines a bomb obstacle: a dynamic BOMB box whose static field bomb holds the most recently
 * created instance. Each scenario owns three consecutive tiles, so damage swaps to darker tiles at
 * two thirds and one third of durability and destroys the bomb at zero. destroy closes the hell
 * gate, shows points, removes the body on the physics thread, then explodes and detaches on the
 * scene thread. In debug mode, releasing a touch on the bomb destroys it.
 */
package com.zaldaren.PandasBattleBaseball.Obstacles;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.Effects.GameEffects;
import com.zaldaren.PandasBattleBaseball.Effects.HellGate;
import com.zaldaren.PandasBattleBaseball.Effects.Points;
import com.zaldaren.PandasBattleBaseball.Effects.SpecialEffect;
import com.zaldaren.PandasBattleBaseball.GameState;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.input.touch.TouchEvent;

public class NuclearBomb extends Obstacle {
	
	public static NuclearBomb bomb;
	public int tileIndex;

	public NuclearBomb(int xPos, int yPos) {
		super(xPos, yPos, ObstacleBodyTypes.BOMB, ObstacleTypes.BOMB, PandasBattleBaseball.scenesManager.getGameScene(), 0, 100, BodyDef.BodyType.DynamicBody);
		NuclearBomb.bomb = this;
		damageStates = 3;
		// The tile base is three per scenario; scenario 2 gives tile 3, with damaged tiles 4 and
		// 5.
		tileIndex = (GameState.currentScenarioIndex - 1)*3;
		setCurrentTileIndex(tileIndex);
		if (PBBConstants.DEBUG_MODE) PandasBattleBaseball.scenesManager.getGameScene().registerTouchArea(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Down and up events are consumed by returning true, while move and any other action
        // return false.
        boolean result = true;
		switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				break;
			case TouchEvent.ACTION_MOVE:
                result = false;
				break;
			case TouchEvent.ACTION_UP:
				destroy();
			break;
            default:
                result = false;
		}
        return result;
	}

	@Override
	public void destroy() {
		// The isDestroyed guard makes repeated damage or touches run destruction once.
		if (!isDestroyed) {	
			isDestroyed = true;
            HellGate.mGate.onGateClose();
			// The body's world centre is multiplied by 32 to get scene coordinates for the points
			// label.
			new Points(body.getWorldCenter().x*32, body.getWorldCenter().y*32, mType.getPoints());
			PandasBattleBaseball.physicsWorld.postRunnable(new Runnable(){
				@Override
				public void run () {
					PandasBattleBaseball.physicsWorld.unregisterPhysicsConnector(mConnector);
					PandasBattleBaseball.physicsWorld.destroyBody(body);
				}});
			
			PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable(){
				@Override
				public void run () {
                    new SpecialEffect(NuclearBomb.this, GameEffects.EXPLOSION);
					detachSelf();
                    PandasBattleBaseball.scenesManager.getCurrentGameScene().updateScoreboard(mType.getPoints());
				}
			});
		}
	}

	@Override
	public void receiveDamage(double damage) {
		// The cast truncates the result: 100 - 10.7 = 89.3 becomes 89. Unlike the base class, a
		// frozen state is not checked here.
		currentDurability = (int) (currentDurability - damage);
		if (damage > PBBConstants.OBSTACLE_HIT_SOUND_DAMAGE)
            mType.getHitSound().play();
        
		// Integer division sets the thresholds; durability 100 gives 33 and 66, so 50 shows tile+1
		// and 20 shows tile+2.
		if (currentDurability < mType.getDurability()/3)
			setCurrentTileIndex(tileIndex+2);
		else
			if (currentDurability < mType.getDurability()/3*2)
				setCurrentTileIndex(tileIndex+1);
		
		if (currentDurability <= 0)
			destroy();
	}

}
