/*
 * Lists the helper pet kinds and, for AssistantPet, gives each one's texture region and frame
 * count, and maps scenario ids to pets.
 */
package com.zaldaren.PandasBattleBaseball.Supporters;

import com.zaldaren.PandasBattleBaseball.GameUtils;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public enum PetTypes {
	PANDA, DOG, BEAR, EAGLE, GOOSE, CHIKEN;

	public TiledTextureRegion getPetTextureRegion() {
		switch (this) {
		case PANDA:
			return PandasBattleBaseball.texturesManager
					.getAssistantpandaRegion();
		case DOG:
			return PandasBattleBaseball.texturesManager
					.getAssistantdogRegion();
		case BEAR:
			return PandasBattleBaseball.texturesManager
					.getAssistantbearRegion();
		case EAGLE:
			return PandasBattleBaseball.texturesManager
					.getAssistanteagleRegion();
		case GOOSE:
			return PandasBattleBaseball.texturesManager
					.getAssistantgooseRegion();
		case CHIKEN:
			return PandasBattleBaseball.texturesManager
					.getAssistantchikenRegion();
		}
		return null;
	}

	public static PetTypes getPetById(int scenarioId) {
		// Ids start at 1: 1 PANDA, 2 EAGLE, 3 DOG, 4 CHIKEN, 5 GOOSE, 6 BEAR. Any other id, 0
		// included, falls back to PANDA.
		switch (scenarioId - 1) {
		case 0:
			return PANDA;
		case 1:
			return EAGLE;
		case 2:
			return DOG;
		case 3:
			return CHIKEN;
		case 4:
			return GOOSE;
		case 5:
			return BEAR;
		}
		return PANDA;
	}

	public int getFrameCount() {
		// AssistantPet plays the first half of the strip when flying left and the second half when
		// flying right, so DOG's 14 frames split into 0-6 and 7-13.
		switch (this) {
		case PANDA:
			return 48;
		case DOG:
			return 14;
		case BEAR:
			return 8;
		case EAGLE:
			return 40;
		case GOOSE:
			return 8;
		case CHIKEN:
			return 10;
		}
		return 0;
	}

	public static PetTypes getRandomPet() {
		// nextInt(7) yields 0 to 6, and 0 maps to PANDA through the fallback, so PANDA comes up
		// twice as often as each other pet.
		return PetTypes.getPetById(GameUtils.RANDOM.nextInt(PetTypes.values().length + 1));
	}

}
