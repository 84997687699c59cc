/*
 * Plays a single effect animation centered on a given sprite and removes itself when done. The
 * constructor both attaches it to the effects layer and starts playback, so callers only construct
 * it.
 */
package com.zaldaren.PandasBattleBaseball.Effects;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.BaseSprite;

/**
 * Animated special effect class. Plays animation then destroys itself
 */
public class SpecialEffect extends AnimatedSprite {
    public SpecialEffect(BaseSprite sprite, GameEffects effectType) {
        // For example, a sprite at x 100 with width 64 and a tile 32 wide gives 100 + 32 - 16 =
        // 116.
        super(sprite.getX() + sprite.getWidth() / 2 - effectType.getTextureRegion().getTileWidth() / 2,
                sprite.getY() + sprite.getHeight() / 2 - effectType.getTextureRegion().getTileHeight() / 2,
                effectType.getTextureRegion());
        PandasBattleBaseball.scenesManager.getGameScene().attachToEffects(this);
        playEffect();

    }

    /**
     * playing animation of the effect
     */
    public void playEffect() {

        // Each frame shows for 50 ms and a loop count of 0 plays the animation once. The detach is
        // then posted to the engine's current scene.
        this.animate(50, 0, new IAnimationListener() {
            @Override
            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                PandasBattleBaseball.pEngine.getScene().postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        detachSelf();
                    }
                });

            }
        });
    }
}
