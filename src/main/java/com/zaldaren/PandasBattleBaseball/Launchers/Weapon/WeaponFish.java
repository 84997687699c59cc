/*
 * A weapon like the bat, with a fixed sprite offset of -71, -29. Neither createWeapon nor
 * weaponSwitch has a case that builds it.
 */
package com.zaldaren.PandasBattleBaseball.Launchers.Weapon;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class WeaponFish extends PandaWeapon {

    public WeaponFish(PandaLauncher launcher) {
        weaponAnimatedSprite = new AnimatedSprite(-71, -29, WeaponTypes.FISH.getTextureRegion());
        currentWeapType = WeaponTypes.FISH;
        attachWeapon();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (isStriking) {
            // Same diagonal step as the other weapons: speedMod*dt right and down each frame,
            // until y falls below endPositionY and reset is posted.
            mWeaponBody.setTransform(new Vector2(mWeaponBody.getPosition().x + (speedMod * pSecondsElapsed), mWeaponBody.getPosition().y - (speedMod * pSecondsElapsed)), mWeaponBody.getAngle());


            if (mWeaponBody.getPosition().y < endPositionY) {
                reset();
            }
        }

        super.onManagedUpdate(pSecondsElapsed);
    }
}
