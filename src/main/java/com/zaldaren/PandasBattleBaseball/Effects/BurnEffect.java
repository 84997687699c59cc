/*
 * Covers an obstacle in animated fire sprites and, when activated, lets them burn for a set time
 * before marking the obstacle burnt. The constructor scales the number of flames to the obstacle's
 * area, scatters them over its shape and attaches them hidden and frozen as the obstacle's
 * children. activate later shows them, starts a timer on this entity and, when it ends, removes
 * the flames, calls setBurnt and removes this entity from the scene.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import com.zaldaren.PandasBattleBaseball.GameUtils;
import com.zaldaren.PandasBattleBaseball.Obstacles.Obstacle;
import com.zaldaren.PandasBattleBaseball.Obstacles.ObstacleBodyTypes;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class BurnEffect extends Entity {

    private Obstacle pObstacle;
    /**
     * Unscaled area, from width only for circles: width 40 gives π·20·20 ≈ 1256.6.
     */
    private float objectArea;
    private int count;

    public BurnEffect(Obstacle obstacle)
    {
        if(obstacle.mBodyType == ObstacleBodyTypes.CIRCLE)
            objectArea = (float)(Math.PI * obstacle.getWidth()/2*obstacle.getWidth()/2);
        else
            objectArea = obstacle.getWidth()*obstacle.getHeight();

        count = (int)(objectArea/PBBConstants.FIRE_COUNT_MULTIPLIER);
        // Truncation gives 0 when the area is below FIRE_COUNT_MULTIPLIER, so every obstacle gets
        // at least one flame.
        if(count <= 0)
            count = 1;

        float fireX;
        float fireY;
        float fireXMax = obstacle.getWidthScaled() - PandasBattleBaseball.texturesManager.getFire2Region().getTileWidth();
        float fireYMax = obstacle.getHeightScaled() - PandasBattleBaseball.texturesManager.getFire2Region().getTileHeight();
        // Radius for circular placement; subtracting a tile size keeps the flames roughly inside
        // the circle.
        float radius = (obstacle.getWidthScaled() - PandasBattleBaseball.texturesManager.getFire2Region().getTileHeight()) / 2f;
        for(int i = 0; i < count; i++)
        {
            float r = GameUtils.RANDOM.nextFloat();
            float angle = GameUtils.RANDOM.nextFloat();
            if(obstacle.mBodyType == ObstacleBodyTypes.CIRCLE)
            {
                // Polar placement around the rotation centre: angle spans a full turn and r scales
                // the distance, so uniform r puts more flames near the centre than at the rim.
                fireX = obstacle.getRotationCenterX() + (float)(Math.cos(2f*angle*Math.PI)*radius*r);
                fireY = obstacle.getRotationCenterY() + (float)(Math.sin(2f*angle*Math.PI)*radius*r);
            }
            else
            {
                // For boxes, r and angle serve as plain 0–1 fractions across the free width and
                // height.
                fireX = r*fireXMax;
                fireY = angle*fireYMax;
            }

            AnimatedSprite fire = new AnimatedSprite(fireX, fireY, PandasBattleBaseball.texturesManager.getFire2Region().deepCopy());
            // Starts each flame on a random frame 0–3 and runs it at 50–74 ms per frame, so
            // neighbouring flames don't flicker in step.
            fire.setCurrentTileIndex(GameUtils.RANDOM.nextInt(4));
            fire.animate(50 + GameUtils.RANDOM.nextInt(25));

            if(obstacle.mBodyType == ObstacleBodyTypes.TRIANGLE)
            {
                // Keeps only flames on one side of the triangle's diagonal; the rest are never
                // attached, so a triangle can show fewer than count flames.
                if(obstacle.getHeight() - fireX < fireY + PandasBattleBaseball.texturesManager.getFire2Region().getTileHeight())
                    obstacle.attachChild(fire);
            }
            else
                obstacle.attachChild(fire);
        }

        this.pObstacle = obstacle;

        // Hides and freezes the flames until activate.
        this.pObstacle.setChildrenIgnoreUpdate(true);
        this.pObstacle.setChildrenVisible(false);
    }

    public void activate()
    {
        PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(this);
        pObstacle.setChildrenIgnoreUpdate(false);
        pObstacle.setChildrenVisible(true);
        this.registerEntityModifier(new DelayModifier(PBBConstants.FIRE_TIME_TO_BURN, new IEntityModifier.IEntityModifierListener() {
            public void onModifierStarted(org.anddev.andengine.util.modifier.IModifier<IEntity> pIModifier, IEntity pIEntity) {
            }

            public void onModifierFinished(org.anddev.andengine.util.modifier.IModifier<IEntity> pIModifier, IEntity pIEntity) {
                // Removes every child of the obstacle, not only the flames.
                pObstacle.detachChildren();
                pObstacle.setBurnt();
                // Detaching is posted to the scene instead of done inside this callback, which
                // runs while this entity's modifiers are being updated.
                PandasBattleBaseball.scenesManager.getGameScene().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        BurnEffect.this.detachSelf();
                    }
                });
            }

        }));
    }
}
