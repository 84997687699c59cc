/*
 * Lists the weapon kinds, and getTextureRegion asks the shared textures manager for a new tiled
 * region on each call for BAT, ICECLE, MACE and SKUNK. FISH and SPRING have no case and return
 * null.
 */
package com.zaldaren.PandasBattleBaseball.Launchers.Weapon;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public enum WeaponTypes{
    FISH, BAT, ICECLE, SPRING, MACE, SKUNK;

    public TiledTextureRegion getTextureRegion() {
        TiledTextureRegion textureRegion;

        switch (this) {
            case BAT:
                textureRegion = PandasBattleBaseball.texturesManager.getNewPandaWeaponStickRegion();
                break;

            case ICECLE:
                textureRegion = PandasBattleBaseball.texturesManager.getNewPandaWeaponIceRegion();
                break;

            case MACE:
                textureRegion = PandasBattleBaseball.texturesManager.getNewPandaWeaponMaceRegion();
                break;

            case SKUNK:
                textureRegion = PandasBattleBaseball.texturesManager.getNewPandaWeaponSkunkRegion();
                break;

            // FISH and SPRING land here, so a sprite built from their region receives null.
            default:
                textureRegion = null;
                break;
        }

        return textureRegion;
    }
}
