/*
 * Defines the five ranged enemy kinds and, for each one, how it launches its projectile and which
 * animation, health, score, attack frequency, sprite offset and texture data it uses. Each kind's
 * throwSpell creates its own projectile near the given point, and every lookup method chooses its
 * value with a switch on the constant. The two frame-sequence getters take the enemy's current hp
 * and return the normal frames while hp is above half of the kind's maximum health, and the
 * crashed frames otherwise. The arrays are static and are returned as they are, not copied, so any
 * change to one affects every enemy of that kind.
 */
package com.zaldaren.PandasBattleBaseball.Enemies.Ranged;

import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.Projectiles.Arrow;
import com.zaldaren.PandasBattleBaseball.Projectiles.CannonBall;
import com.zaldaren.PandasBattleBaseball.Projectiles.CleanSpell;
import com.zaldaren.PandasBattleBaseball.Projectiles.FreezeSpell;
import com.zaldaren.PandasBattleBaseball.Projectiles.Shuriken;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Дальнобойные враги, с различными параметрами и возможностями
 *
 */
public enum RangedEnemyTypes {
	//Виды ниндзя
	SHURIKENNINJA{
		// Spawns the projectile exactly at the given point, with no offset.
		@Override
		public void throwSpell(float x, float y) {
			// запускаем сюрокен
			new Shuriken(x, y);
		}
	},
	BOWNINJA{
		// The arrow starts shifted by +90 on x and +20 on y from the given point.
		@Override
		public void throwSpell(float x, float y) {
			// запускаем стрелу
			new Arrow(x + 90, y + 20);
		}
	},
	/**
	 * Shifted by +20 on x only; y is unchanged.
	 */
	ICENINJA{
		@Override
		public void throwSpell(float x, float y) {
			//запускаем спелл замедления
			new FreezeSpell(x + 20, y);
		}
	},
	/**
	 * Uses the same +20 x shift as the ice ninja.
	 */
	MAGENINJA{
		@Override
		public void throwSpell(float x, float y) {
			//запускаем спелл очистки
			new CleanSpell(x + 20, y);
		}
	},
	/**
	 * Like the shuriken, the cannon ball spawns at the unshifted point.
	 */
	CANNON{
		@Override
		public void throwSpell(float x, float y) {
			//запускаем ядро
			new CannonBall(x, y);
		}
	};
	
	/**
	 * Per-frame durations in milliseconds for the attack animation. Each array has the same length
	 * as the matching attack sequence (10, 15, 17, 17 and 7 entries), so the frame and duration
	 * arrays can be passed together to the animation.
	 */
	public static long[] SHURIKEN_ATTACK_ANIMATION_SPEED = new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
	public static long[] BOWMAN_ATTACK_ANIMATION_SPEED = new long[]{75, 75, 75, 75, 75, 75, 75, 75, 75,
		75, 75, 75, 75, 75, 75};
	
	public static long[] SLOW_ATTACK_ANIMATION_SPEED = new long[]{100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100};
	public static long[] WHITE_ATTACK_ANIMATION_SPEED = new long[]{50, 50, 50, 50, 50, 50, 50, 50, 50,
		50, 50, 50, 50, 50, 50, 50, 50};
	public static long[] CANNON_ATTACK_ANIMATION_SPEED = new long[]{75, 75, 75, 75, 75, 75, 75};
	
	/**
	 * The first wait frame is held much longer (2500 to 5000 ms) than the two short frames after
	 * it.
	 */
	public static long[] SHURIKEN_WAIT_ANIMATION_SPEED = new long[]{2500, 50, 50};
	public static long[] BOWMAN_WAIT_ANIMATION_SPEED = new long[]{3000, 100, 100};
	public static long[] SLOW_WAIT_ANIMATION_SPEED = new long[]{2200, 100, 100};
	public static long[] WHITE_WAIT_ANIMATION_SPEED = new long[]{2000, 100, 100};
	public static long[] CANNON_WAIT_ANIMATION_SPEED = new long[]{5000, 100, 100};
	
	
	/**
	 * Tile indices into the enemy's tiled texture. The ice and mage kinds use swapped index
	 * ranges: the ice normal attack is 17–33 with crashed 0–16, and the mage normal attack is also
	 * 17–33 with crashed 0–16.
	 */
	public static int[] SHURIKEN_ATTACK_SEQUANCE = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
	public static int[] BOWMAN_ATTACK_SEQUANCE = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8,
		9, 10, 11, 12, 13, 14};
	public static int[] SLOW_ATTACK_SEQUANCE = new int[]{17, 18, 19, 20, 21, 22, 23, 24, 25,
		26, 27, 28, 29, 30, 31, 32, 33};
	public static int[] WHITE_ATTACK_CRASHED_SEQUANCE = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8,
		9, 10, 11, 12, 13, 14, 15, 16};
	public static int[] SHURIKEN_ATTACK_CRASHED_SEQUANCE = new int[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
	public static int[] CANNON_ATTACK_SEQUANCE = new int[]{0, 1, 2, 3, 4, 5, 6};
	public static int[] BOWMAN_ATTACK_CRASHED_SEQUANCE = new int[]{21, 22, 23, 24, 25, 26, 27, 28,
		29, 30, 31, 32, 33, 34, 35};
	public static int[] SLOW_ATTACK_CRASHED_SEQUANCE = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
		10, 11, 12, 13, 14, 15, 16};
	public static int[] WHITE_ATTACK_SEQUANCE = new int[]{17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
		27, 28, 29, 30, 31, 32, 33};
	public static int[] CANNON_ATTACK_CRASHED_SEQUANCE = new int[]{0, 1, 2, 3, 4, 5, 6};
	
	/**
	 * Wait frames; the cannon uses only tile 0, whether crashed or not.
	 */
	public static int[] SHURIKEN_WAIT_SEQUANCE = new int[]{20, 21, 22};
	public static int[] SHURIKEN_WAIT_CRASHED_SEQUANCE = new int[]{23, 24, 25};
	public static int[] BOWMAN_WAIT_SEQUANCE = new int[]{15, 16, 17};
	public static int[] BOWMAN_WAIT_CRASHED_SEQUANCE = new int[]{18, 19, 20};
	public static int[] SLOW_WAIT_SEQUANCE = new int[]{37, 38, 39};
	public static int[] SLOW_WAIT_CRASHED_SEQUANCE = new int[]{34, 35, 36};
	public static int[] WHITE_WAIT_SEQUANCE = new int[]{34, 35, 36};
	public static int[] WHITE_WAIT_CRASHED_SEQUANCE = new int[]{37, 38, 39};
	public static int[] CANNON_WAIT_SEQUANCE = new int[]{0};
	public static int[] CANNON_WAIT_CRASHED_SEQUANCE = new int[]{0};
	
	
	/**
	 * Per-kind tile index returned by getInjuredIndex.
	 */
	private static int BOWMAN_INJURED_FRAME = 18;
	private static int SHURIKEN_INJURED_FRAME = 8;
	private static int SLOW_INJURED_FRAME = 6;
	private static int WHITE_INJURED_FRAME = 6;
	private static int CANNON_INJURED_FRAME = 0;
	
	/**
	 * Sprite offsets returned by getOffsetX and getOffsetY; the cannon has none and gets 0 from
	 * the default branch.
	 */
	private static int BOWNMAN_OFFSET_X = 45;
	private static int BOWNMAN_OFFSET_Y = 10;
	
	private static int SHURIKEN_OFFSET_X = -7;
	private static int SHURIKEN_OFFSET_Y = 3;
	
	private static int SLOW_OFFSET_X = 0;
	private static int SLOW_OFFSET_Y = 7;
	
	private static int WHITE_OFFSET_X = 0;
	private static int WHITE_OFFSET_Y = 7;
	
	//Функция атаки
	public abstract void throwSpell(float x, float y);
	
	//Возвращает последоввательность кадров анимации для атаки
	public int[] getAttackSequance(float hp){
		// hp is a float, so the division by the integer health constant is float division and does
		// not truncate. For example, with a maximum of 100, hp 60 gives 0.6 and the normal frames,
		// while hp 50 gives exactly 0.5 and the crashed frames, because the test is strictly
		// greater than.
		switch(this){
		case SHURIKENNINJA:
			return (hp / PBBConstants.SHURIKEN_HEALTH > 0.5f) ? SHURIKEN_ATTACK_SEQUANCE : SHURIKEN_ATTACK_CRASHED_SEQUANCE;
		case BOWNINJA:
			return (hp / PBBConstants.BOWMAN_HEALTH > 0.5f) ? BOWMAN_ATTACK_SEQUANCE : BOWMAN_ATTACK_CRASHED_SEQUANCE;
		case ICENINJA:
			return (hp / PBBConstants.SLOW_HEALTH > 0.5f) ? SLOW_ATTACK_SEQUANCE : SLOW_ATTACK_CRASHED_SEQUANCE;
		case MAGENINJA:
			return (hp / PBBConstants.WHITE_HEALTH > 0.5f) ? WHITE_ATTACK_SEQUANCE : WHITE_ATTACK_CRASHED_SEQUANCE;
		case CANNON:
			return (hp / PBBConstants.CANNON_HEALTH > 0.5f) ? CANNON_ATTACK_SEQUANCE : CANNON_ATTACK_CRASHED_SEQUANCE;
		// All five constants have a case, so this branch is never reached; it only gives the
		// method a return on every path.
		default:
			return null;
		}
	}
	
	//Возвращает кол-во очков, которое ты получаешь за убийство
	public int getPoints(){
		switch(this){
		case SHURIKENNINJA:
			return PBBConstants.SHURIKEN_POINTS;
		case BOWNINJA:
			return PBBConstants.BOWMAN_POINTS;
		case ICENINJA:
			return PBBConstants.SLOW_POINTS;
		case MAGENINJA:
			return PBBConstants.WHITE_POINTS;
		case CANNON:
			return PBBConstants.CANNON_POINTS;
		default:
			return 0;
		}
	}
	
	public int getOffsetX(){
		// The cannon has no case here and falls through to the default offset of 0.
		switch(this){
		case SHURIKENNINJA:
			return SHURIKEN_OFFSET_X;
		case BOWNINJA:
			return BOWNMAN_OFFSET_X;
		case ICENINJA:
			return SLOW_OFFSET_X;
		case MAGENINJA:
			return WHITE_OFFSET_X;
		default:
			return 0;
		}
	}
	
	public int getOffsetY(){
		// As with the x offset, the cannon gets 0.
		switch(this){
		case SHURIKENNINJA:
			return SHURIKEN_OFFSET_Y;
		case BOWNINJA:
			return BOWNMAN_OFFSET_Y;
		case ICENINJA:
			return SLOW_OFFSET_Y;
		case MAGENINJA:
			return WHITE_OFFSET_Y;
		default:
			return 0;
		}
	}
	
	//Возвращает частоту атаки
	public float getAttackFrequency(){
		// Returns the attack frequency constant for each kind unchanged.
		switch(this){
		case SHURIKENNINJA:
			return PBBConstants.SHURIKEN_FREQUENCY;
		case BOWNINJA:
			return PBBConstants.BOWMAN_FREQUENCY;
		case ICENINJA:
			return PBBConstants.SLOW_FREQUENCY;
		case MAGENINJA:
			return PBBConstants.WHITE_FREQUENCY;
		case CANNON:
			return PBBConstants.CANNON_FREQUENCY;
		default:
			return 0;
		}
	}
	
	//Возвращает последоввательность кадров анимации для ожидания
	public int[] getWaitSequance(float hp){
		// Uses the same above-half health test as getAttackSequance, so attack and wait animations
		// switch to their crashed frames at the same hp.
		switch(this){
		case SHURIKENNINJA:
			return (hp / PBBConstants.SHURIKEN_HEALTH > 0.5f) ? SHURIKEN_WAIT_SEQUANCE : SHURIKEN_WAIT_CRASHED_SEQUANCE;
		case BOWNINJA:
			return (hp / PBBConstants.BOWMAN_HEALTH > 0.5f) ? BOWMAN_WAIT_SEQUANCE : BOWMAN_WAIT_CRASHED_SEQUANCE;
		case ICENINJA:
			return (hp / PBBConstants.SLOW_HEALTH > 0.5f) ? SLOW_WAIT_SEQUANCE : SLOW_WAIT_CRASHED_SEQUANCE;
		case MAGENINJA:
			return (hp / PBBConstants.WHITE_HEALTH > 0.5f) ? WHITE_WAIT_SEQUANCE : WHITE_WAIT_CRASHED_SEQUANCE;
		case CANNON:
			return (hp / PBBConstants.CANNON_HEALTH > 0.5f) ? CANNON_WAIT_SEQUANCE : CANNON_WAIT_CRASHED_SEQUANCE;
		default:
			return null;
		}
	}
	
	//Возвращает последоввательность скоростей анимации для атаки
	public long[] getAttackSpeedSequance(){
		// The returned array is meant to go with the frames from getAttackSequance, and both the
		// normal and crashed variants of a kind have the same length as this array.
		switch(this){
		case SHURIKENNINJA:
			return SHURIKEN_ATTACK_ANIMATION_SPEED;
		case BOWNINJA:
			return BOWMAN_ATTACK_ANIMATION_SPEED;
		case ICENINJA:
			return SLOW_ATTACK_ANIMATION_SPEED;
		case MAGENINJA:
			return WHITE_ATTACK_ANIMATION_SPEED;
		case CANNON:
			return CANNON_ATTACK_ANIMATION_SPEED;
		default:
			return null;
		}
	}
	
	//Возвращает последоввательность скоростей анимации для ожидания
	public long[] getWaitSpeedSequance(){
		// Returns the wait durations shared by the normal and crashed wait frames.
		switch(this){
		case SHURIKENNINJA:
			return SHURIKEN_WAIT_ANIMATION_SPEED;
		case BOWNINJA:
			return BOWMAN_WAIT_ANIMATION_SPEED;
		case ICENINJA:
			return SLOW_WAIT_ANIMATION_SPEED;
		case MAGENINJA:
			return WHITE_WAIT_ANIMATION_SPEED;
		case CANNON:
			return CANNON_WAIT_ANIMATION_SPEED;
		default:
			return null;
		}
	}
	
	//Возвращает текстуру противника
	public TiledTextureRegion getTiledRegion(){
		// Each call returns a deep copy of the shared region held by the textures manager, so
		// every enemy gets its own region object. The cannon has no case and receives null.
		switch(this){
		case SHURIKENNINJA:
			return PandasBattleBaseball.texturesManager.getNinjaSurikenRegion().deepCopy();
		case BOWNINJA:
			return PandasBattleBaseball.texturesManager.getNinjaBowmenRegion().deepCopy();
		case ICENINJA:
			return PandasBattleBaseball.texturesManager.getNinjaSlowdownRegion().deepCopy();
		case MAGENINJA:
			return PandasBattleBaseball.texturesManager.getNinjaWhiteRegion().deepCopy();
		default:
			return null;
		}
	}
	
	//Возвращает здоровье
	public int getHealth(){
		// The same constants serve as the denominators in the half-health tests of the sequence
		// getters.
		switch(this){
		case SHURIKENNINJA:
			return PBBConstants.SHURIKEN_HEALTH;
		case BOWNINJA:
			return PBBConstants.BOWMAN_HEALTH;
		case ICENINJA:
			return PBBConstants.SLOW_HEALTH;
		case MAGENINJA:
			return PBBConstants.WHITE_HEALTH;
		case CANNON:
			return PBBConstants.CANNON_HEALTH;
		default:
			return 0;
		}
	}
	
	/**
	 * Returns the per-kind injured tile index; the cannon's is 0.
	 */
	public int getInjuredIndex(){
		switch(this){
		case SHURIKENNINJA:
			return SHURIKEN_INJURED_FRAME;
		case BOWNINJA:
			return BOWMAN_INJURED_FRAME;
		case ICENINJA:
			return SLOW_INJURED_FRAME;
		case MAGENINJA:
			return WHITE_INJURED_FRAME;
		case CANNON:
			return CANNON_INJURED_FRAME;
		default:
			return 0;
		}
	}
	
}
