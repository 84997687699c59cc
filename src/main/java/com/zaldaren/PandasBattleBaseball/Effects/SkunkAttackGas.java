/*
 * Shows a three-frame skunk gas animation next to the panda launcher on demand. One static
 * AnimatedSprite, created when the class is first used, is shared by every instance. Each
 * constructor moves that sprite, hidden, under the new entity; activate plays it once and hides it
 * again, and destroy removes the entity from the scene.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * Skunk gas attack sprite class
 */
public class SkunkAttackGas extends Entity {

    /**
     * Built when the class loads, so PandaLauncher.mLauncher and the textures manager must already
     * exist by then. Its position stays fixed at 90, 50 from where the launcher was at that
     * moment.
     */
    private static AnimatedSprite skunkGasSprite = new AnimatedSprite(PandaLauncher.mLauncher.getX() + 90, PandaLauncher.mLauncher.getY() + 50, PandasBattleBaseball.texturesManager.getWeapon_skunk_gasRegion().deepCopy());

    /**
     * entity added to effects layer
     */
    public SkunkAttackGas() {
        PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(this);
        // Detached first so the shared sprite is not left under a previous instance.
        skunkGasSprite.detachSelf();
        this.attachChild(skunkGasSprite);
        skunkGasSprite.setVisible(false);
    }

    /**
     * Detaches the entity through a posted runnable.
     */
    public void destroy() {
        PandasBattleBaseball.scenesManager.getGameScene().postRunnable(new Runnable() {
            @Override
            public void run() {
                SkunkAttackGas.this.detachSelf();
            }
        });

    }

    /**
     * Activates gas attack. Shows and animates it, then hides it again
     */
    public void activate() {
        // Resetting to frame 0 makes a repeated activation start from the first frame.
        skunkGasSprite.setCurrentTileIndex(0);
        skunkGasSprite.setVisible(true);
        // Three frames of 50 ms with a loop count of 0 play the animation once. The end listener
        // posts deactivate instead of hiding the sprite inside the callback.
        skunkGasSprite.animate(new long[]{50, 50, 50}, new int[]{0, 1, 2}, 0, new AnimatedSprite.IAnimationListener() {
            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                PandasBattleBaseball.scenesManager.getGameScene().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        deactivate();
                    }
                });
            }
        });

    }

    /**
     * deactivates gas attack
     */
    public void deactivate() {
        skunkGasSprite.setVisible(false);
    }


}
