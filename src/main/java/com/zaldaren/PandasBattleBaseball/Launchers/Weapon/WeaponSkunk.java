/*
 * Drives the skunk weapon: it builds the weapon sprite 5 units below the standard weapon position
 * and owns a gas effect that starts when the strike animation ends and is destroyed with the
 * weapon. While striking, each frame moves the body diagonally until its y falls below
 * endPositionY, and then the weapon resets. An enemy it hits is poisoned unless already poisoned.
 */
package com.zaldaren.PandasBattleBaseball.Launchers.Weapon;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.Effects.Poison;
import com.zaldaren.PandasBattleBaseball.Effects.SkunkAttackGas;
import com.zaldaren.PandasBattleBaseball.Enemies.Melee.RunningEnemy;
import com.zaldaren.PandasBattleBaseball.PBBConstants;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class WeaponSkunk extends PandaWeapon {
    private SkunkAttackGas gas;

    public WeaponSkunk() {
        weaponAnimatedSprite = new AnimatedSprite(PBBConstants.WEAPON_POSITION_X, PBBConstants.WEAPON_POSITION_Y+5,
                WeaponTypes.SKUNK.getTextureRegion());
        currentWeapType = WeaponTypes.SKUNK;
        attachWeapon();
        gas = new SkunkAttackGas();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (isStriking) {
            // x grows and y shrinks by speedMod * pSecondsElapsed while the angle is kept; with
            // speedMod 4 and a 0.25 s frame the body moves 1 unit on each axis.
            mWeaponBody.setTransform(new Vector2(mWeaponBody.getPosition().x + speedMod * pSecondsElapsed,
                    mWeaponBody.getPosition().y - speedMod * pSecondsElapsed), mWeaponBody.getAngle());
            if (mWeaponBody.getPosition().y < endPositionY) {
                reset();
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void weaponAbility(RunningEnemy ninja) {
        // The isPoisoned check keeps a second hit from poisoning the same enemy again.
        if (!ninja.isPoisoned)
           Poison.poisonNinja(ninja);
    }

    @Override
    public void destroy() {
        gas.destroy();
        super.destroy();
    }

    @Override
    public void onWeaponStrikeAnimationEnd() {
        gas.activate();
    }
}
