/*
 * Loads each game sound effect once from the sounds/ asset folder into the engine's sound manager,
 * then hands out the loaded Sound objects through getters. All loading happens in the constructor,
 * so the engine and its sound manager must already exist when a SoundsManager is built. The
 * getters only return fields and never reload, so any of them returns null if its file failed to
 * load.
 */
package com.zaldaren.PandasBattleBaseball;

import android.app.Activity;

import com.zaldaren.PandasBattleBaseball.andengine.CustomEngine;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.util.Debug;

public class SoundsManager {
	
	private Activity pThis;
	private CustomEngine mEngine;	
	
	private Sound mPandaDamage;
	
	private Sound glassHit;
	private Sound brickHit;
	private Sound steelHit;
	private Sound woodHit;
	private Sound rubberHit;
	private Sound stoneHit;
	
	private Sound glassExplosion;
	private Sound brickExplosion;
	private Sound woodExplosion;
	private Sound stoneExplosion; 
	
	private Sound bossDefeatSound;
	
	private Sound shieldActivationSound;
	private Sound shieldChargingSound;
	private Sound shieldNotPierciedSound;
	
	private Sound weaponPunch;
	private Sound weaponSwish;
	
	private Sound ninjaFlight;

	/**
	 * setAssetBasePath is static, so it also changes the folder used by every later SoundFactory
	 * call anywhere in the app.
	 */
	public SoundsManager(Activity pThis, CustomEngine mEngine){		
		this.pThis = pThis;
		this.mEngine = mEngine;
		SoundFactory.setAssetBasePath("sounds/");
		
		// All the loads share one try block and run in order. If a file throws IOException, the
		// sounds loaded before it are kept, while it and every later field stay null. The error is
		// only logged, so callers of the getters must allow for null.
		try {
			mPandaDamage = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "pandadamage.ogg");
			
			glassHit = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "glass_hit.ogg");
			brickHit = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "brick_hit.ogg");
			// Asset names do not always match field names: steelHit comes from metal_hit, woodHit
			// and woodExplosion come from the bamboo files, and bossDefeatSound comes from
			// boss_strike.
			steelHit = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "metal_hit.ogg");
			woodHit = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "bamboo_hit.ogg");
			rubberHit = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "rubber_hit.ogg");
			stoneHit = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "stone_hit.ogg");
			
			glassExplosion = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "glass_explosion.ogg");
			brickExplosion = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "brick_explosion.ogg");
			woodExplosion = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "bamboo_explosion.ogg");
			stoneExplosion = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "stone_explosion.ogg");
			
			bossDefeatSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "boss_strike.ogg");
			
			shieldActivationSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "shield_activation.ogg");
			shieldChargingSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "shield_charge.ogg");
			shieldNotPierciedSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "shield_ne_probit.ogg");
			
			weaponPunch = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "punch.ogg");
			weaponSwish = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "swish.ogg");
			
			// Loaded last, so it is null if any earlier file in the list failed.
			ninjaFlight = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), pThis, "ninja_flight.ogg");


		} catch (final IOException e) {
			Debug.e("Error", e);
		}
	}
	
	/**
	 * Loaded first, so it is still available even when a later file fails.
	 */
	public Sound getmPandaDamage() {
		return mPandaDamage;
	}


	public Sound getGlassHit() {
		return glassHit;
	}

	public Sound getBrickHit() {
		return brickHit;
	}

	public Sound getSteelHit() {
		return steelHit;
	}

	public Sound getWoodHit() {
		return woodHit;
	}
	

	public Sound getRubberHit() {
		return rubberHit;
	}

	public Sound getStoneHit() {
		return stoneHit;
	}

	public Sound getGlassExplosion() {
		return glassExplosion;
	}

	public Sound getBrickExplosion() {
		return brickExplosion;
	}

	public Sound getWoodExplosion() {
		return woodExplosion;
	}

	public Sound getStoneExplosion() {
		return stoneExplosion;
	}

	public Sound getShieldNotPierciedSound() {
		return shieldNotPierciedSound;
	}

	public Sound getShieldChargingSound() {
		return shieldChargingSound;
	}

	public Sound getShieldActivationSound() {
		return shieldActivationSound;
	}

	public Sound getBossDefeatSound() {
		return bossDefeatSound;
	}

	public Sound getWeaponPunch() {
		return weaponPunch;
	}

	public Sound getWeaponSwish() {
		return weaponSwish;
	}

	public Sound getNinjaFlight() {
		return ninjaFlight;
	}	
}
