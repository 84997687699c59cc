/*
 * A weapon whose swing moves its body diagonally each frame until it passes the end height, then
 * calls reset.
 */
package com.zaldaren.PandasBattleBaseball.Launchers.Weapon;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.PBBConstants;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class WeaponBat extends PandaWeapon {

    public WeaponBat(PandaLauncher launcher){
        weaponAnimatedSprite = new AnimatedSprite(PBBConstants.WEAPON_POSITION_X, PBBConstants.WEAPON_POSITION_Y, WeaponTypes.BAT.getTextureRegion());
        currentWeapType = WeaponTypes.BAT;
        attachWeapon();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (isStriking) {
            // Moves speedMod*dt in both x and -y every frame; at speedMod 3 and dt 0.016 that is
            // 0.048 per axis, so the body steps down and right until y drops below endPositionY.
            mWeaponBody.setTransform(new Vector2(mWeaponBody.getPosition().x + (speedMod * pSecondsElapsed), mWeaponBody.getPosition().y - (speedMod * pSecondsElapsed)), mWeaponBody.getAngle());


            if (mWeaponBody.getPosition().y < endPositionY) {
                reset();
            }
        }

        super.onManagedUpdate(pSecondsElapsed);
    }
}
