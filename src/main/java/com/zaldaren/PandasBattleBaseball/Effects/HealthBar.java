/*
 * Draws a thin bar over a ranged enemy or an obstacle to show its remaining health. Each
 * constructor builds a red full-width rectangle with a green one on top and attaches the bar to
 * its owner. On each frame the green rectangle is resized to the owner's current-to-maximum ratio.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import com.zaldaren.PandasBattleBaseball.Enemies.Ranged.RangedEnemy;
import com.zaldaren.PandasBattleBaseball.Obstacles.Obstacle;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;

public class HealthBar extends Entity {

	Rectangle maxHp, currentHp;
	protected boolean obstacleBar = false, rangedEnemyBar = false;
	protected RangedEnemy mCurrentREnemy;
	protected Obstacle mCurrentObstacle;

		public HealthBar(RangedEnemy mRanged) {
			InitHealthBar(mRanged.rectangle.getWidthScaled());
			rangedEnemyBar = true;
			mCurrentREnemy = mRanged;
			mRanged.rectangle.attachChild(this);			
		}
		public HealthBar(Obstacle mObstacle) {
			InitHealthBar(mObstacle.getWidthScaled());
			obstacleBar = true;
			mCurrentObstacle = mObstacle;
			mObstacle.attachChild(this);
		}

		public void InitHealthBar(float width) {
			// Both rectangles are 4 px tall and sit at the owner's local origin; the red one keeps
			// its full width as the background.
			maxHp = new Rectangle(0, 0, width, 4);
			currentHp = new Rectangle(0, 0, width, 4);
			
			maxHp.setColor(1, 0, 0);
			currentHp.setColor(0, 1, 0);
			
			this.setZIndex(100);
			this.attachChild(maxHp);
			this.attachChild(currentHp);
		}
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			
			if (obstacleBar){
				// The float cast keeps the division fractional: durability 30 of 120 on an 80 px
				// bar gives 0.25 × 80 = 20 px of green.
				currentHp.setWidth(maxHp.getWidth() * ((float)mCurrentObstacle.getCurrentDurability()/mCurrentObstacle.getMaxDurability()));
			}
			if (rangedEnemyBar)
				currentHp.setWidth(maxHp.getWidth() * ((float)mCurrentREnemy.getCurrentHealth()/mCurrentREnemy.getMaxHealth()));
			
				super.onManagedUpdate(pSecondsElapsed);
		}
	}
