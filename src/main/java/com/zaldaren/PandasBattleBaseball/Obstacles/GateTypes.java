/*
 * Names the gate countries, and the static getTextureRegion maps a scenario number to a country
 * region from the textures manager. Numbering follows scenarios, not declaration order: 1 China, 2
 * USA, 3 Britain, 4 France, 5 Italy, 6 Russia.
 */
package com.zaldaren.PandasBattleBaseball.Obstacles;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public enum GateTypes{
    CHINA, RUSSIA, USA, FRANCE, ITALY, BRITAIN;

    public static TiledTextureRegion getTextureRegion(int scenario) {
        TiledTextureRegion region;

        switch (scenario) {
            case 1:
                region = PandasBattleBaseball.texturesManager.getChinaRegion();
                break;
            case 2:
                region = PandasBattleBaseball.texturesManager.getUSARegion();
                break;
            case 3:
                region = PandasBattleBaseball.texturesManager.getGreatBritainRegion();
                break;
            case 4:
                region = PandasBattleBaseball.texturesManager.getFranceRegion();
                break;
            case 5:
                region = PandasBattleBaseball.texturesManager.getItalyRegion();
                break;
            case 6:
                region = PandasBattleBaseball.texturesManager.getRussiaRegion();
                break;
            // Any scenario outside 1 to 6, including 0 or a negative value, yields null.
            default:
                region = null;
                break;
        }

        return region;

    }
}
