/*
 * A weapon that swings like the bat and sets each punched enemy on fire, unless that enemy is
 * already burning. It uses the shared weapon sprite position.
 */
package com.zaldaren.PandasBattleBaseball.Launchers.Weapon;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.Effects.Burning;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class WeaponMace extends PandaWeapon {

    public WeaponMace(PandaLauncher launcher) {
        weaponAnimatedSprite = new AnimatedSprite(PBBConstants.WEAPON_POSITION_X, PBBConstants.WEAPON_POSITION_Y, WeaponTypes.MACE.getTextureRegion());
        currentWeapType = WeaponTypes.MACE;
        attachWeapon();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (isStriking) {

            // Diagonal step of speedMod*dt per axis per frame, down and right; reset is called
            // once y passes endPositionY, and may repeat until the posted reset lands.
            mWeaponBody.setTransform(new Vector2(mWeaponBody.getPosition().x + (speedMod * pSecondsElapsed), mWeaponBody.getPosition().y - (speedMod * pSecondsElapsed)), mWeaponBody.getAngle());


            if (mWeaponBody.getPosition().y < endPositionY) {
                reset();
            }
        }

        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void weaponAbility(RunningEnemy pNinja) {
        if (!pNinja.isBurning) {
            Burning.burnNinja(PandasBattleBaseball.scenesManager.getGameScene(), pNinja);
            pNinja.setNeedToDamage(false);
        }
    }
}
