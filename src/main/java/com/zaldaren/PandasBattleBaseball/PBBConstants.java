/*
 * Holds the game's tuning values as static fields. These cover physics material values, points and
 * durability per material, camera size, projectile speeds, layout positions, collision category
 * and mask bits, and animation frame sequences. The fixture definitions at the end are built once,
 * when the class is initialized, from the category and mask constants, so each body type's
 * collision filter is fixed from then on. Non-final int and float fields can be overwritten at
 * runtime by name through setConstant. Values already copied elsewhere, such as into the fixture
 * definitions or NINJA_SPEED_VECTOR, keep what they held before.
 */
package com.zaldaren.PandasBattleBaseball;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class PBBConstants {
	
	public static boolean DEBUG_MODE = false;

	public static final String MARKET_RATE_URL = "market://details?id=com.zaldaren.PandaBattleBaseball";
	
	public static final String OF_APP_ID = "YOUR_OF_APP_ID";
	public static String APP_ID;
	public static final String OF_APP_SECRET = "YOUR_OF_APP_SECRET";
	public static final String OF_APP_KEY = "YOUR_OF_APP_KEY";
	public static final String OF_LEADERBOARD_ID = "YOUR_OF_LEADERBOARD_ID"; 
	public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
	public static float BANNER_WIDTH = 320;
	public static float BANNER_HEIGHT = 52;
	public static String NOOK_APP_EAN = "YOUR_NOOK_APP_EAN";
	public static String CURRENT_MARKET_URL;
	public static String AMAZON_MARKET_URL = "com.amazon.venezia";
	public static String GOOGLE_PLAY_URL = "com.android.vending";
	public static final String NOOK_RATE_URL = "com.bn.sdk.shop.details";
	/**
	 * These store flags are booleans, so setConstant cannot change them; it only handles int and
	 * float fields.
	 */
	public static boolean FOR_GOOGLE_PLAY = true;
	public static boolean FOR_NOOK = false;
	public static boolean FOR_AMAZON_APP_WORLD = false;
	public static boolean WITH_ADV = false; 
	public static String AMAZON_INAPP_ID = "remove_ads";
	
	
	public static final float NINJA_DESTROY_TIME = 1;
	public static final float FIRE_TIME_TO_BURN = 5;
	public static final int BAT_BODY_SPEED = 3;
	public static final int BAT_SPRITE_SPEED = 80; 
	public static final int POISON_RADIUS = 55;
	
	/**
	 * The material fields are non-final floats, so setConstant can override them, but the fixture
	 * definitions below pass literal 1, 0.3f and 0.5f rather than reading these fields.
	 */
	public static float STONE_DENSITY = 1;
	public static float STONE_ELASTICITY = 0.3f;
	public static float STONE_FRICTION = 0.5f;
	
	public static float STEEL_DENSITY = 1;
	public static float STEEL_ELASTICITY = 0.3f;
	public static float STEEL_FRICTION = 0.5f;
	
	public static float BAMBOO_DENSITY = 1;
	public static float BAMBOO_ELASTICITY = 0.3f;
	public static float BAMBOO_FRICTION = 0.5f;
	
	public static float RUBBER_DENSITY = 1;
	public static float RUBBER_ELASTICITY = 0.3f;
	public static float RUBBER_FRICTION = 0.5f;
	
	public static float BRICK_DENSITY = 1;
	public static float BRICK_ELASTICITY = 0.3f;
	public static float BRICK_FRICTION = 0.5f;
	
	public static float GLASS_DENSITY = 1;
	public static float GLASS_ELASTICITY = 0.3f;
	public static float GLASS_FRICTION = 0.5f;
	
	public static float BOMB_DENSITY = 1;
	public static float BOMB_ELASTICITY = 0.3f;
	public static float BOMB_FRICTION = 0.5f;
	
	public static int FORCE_MULTIPLIER = 70;
	public static final int FIRE_COUNT_MULTIPLIER = 250;
	
	/**
	 * Points and durability are final, so a setConstant call naming one of them fails with
	 * IllegalAccessException, which is printed, and the value stays as written.
	 */
	public static final int STONE_POINTS = 400;
	public static final int STEEL_POINTS = 1000;
	public static final int BAMBOO_POINTS = 200;
	public static final int RUBBER_POINTS = 1000;
	public static final int BRICK_POINTS = 300;
	public static final int GLASS_POINTS = 100;
	public static final int BOMB_POINTS = 5000;
	
	public static final int STONE_DURABILITY = 450;
	public static final int STEEL_DURABILITY = 1000;
	public static final int BAMBOO_DURABILITY = 200;
	public static final int RUBBER_DURABILITY = 1000;
	public static final int BRICK_DURABILITY = 400;
	public static final int GLASS_DURABILITY = 100;
	public static final int BOMB_DURABILITY = 400;
	
	public static final int OBSTACLE_DESTRUCTION_PARTICLE_COUNT = 100;
	public static final int OBSTACLE_HIT_SOUND_DAMAGE = 10;
	
	
	/**
	 * Integer division scales the 800x480 base: ratio 1 gives 800x480, ratio 2 gives 400x240, and
	 * ratio 3 truncates to 266x160.
	 */
	public static final int CAMERA_RATIO = 1;
	public static final int CAMERA_WIDTH = 800 / CAMERA_RATIO;
	public static final int CAMERA_HEIGHT = 480 / CAMERA_RATIO;
	
	//scenarios
	public static final int LEVELS_COUNT = 25;
	public static final int SCENARIOS_COUNT = 2;
	
	//scene settings
	//ninja
	public static float NINJA_SPEED = 5f; //move to x pixels by second
	/**
	 * Built once at class initialization as (-5, 0), a leftward velocity; a later change to
	 * NINJA_SPEED through setConstant does not update this vector.
	 */
	public static final Vector2 NINJA_SPEED_VECTOR = new Vector2(-NINJA_SPEED, 0);
	public static final PointF spawnGatePosition = 
			new PointF(640, 430);
	public static float NINJA_DENSITY = 1;
	public static float NINJA_ELASTICITY = 0.3f;
	public static float NINJA_FRICTION = 0.5f;
	
	//ranged tower
	public static float RANGED_NINJA_DENSITY = 1;
	public static float RANGED_NINJA_ELASTICITY = 0.3f;
	public static float RANGED_NINJA_FRICTION = 0.5f;
	
	public static int BOWMAN_POINTS = 2000;
	public static int SHURIKEN_POINTS = 2000;
	public static int SLOW_POINTS = 1000;
	public static int WHITE_POINTS = 1000;
	public static int CANNON_POINTS = 5000; 
	
	public static int BOWMAN_HEALTH = 500;
	public static int SHURIKEN_HEALTH = 400;
	public static int SLOW_HEALTH = 300;
	public static int WHITE_HEALTH = 300;
	public static int CANNON_HEALTH = 800;
	
	public static float BOWMAN_FREQUENCY = 6;
	public static float SHURIKEN_FREQUENCY = 4; 
	public static float SLOW_FREQUENCY = 10;
	public static float WHITE_FREQUENCY = 12;
	public static float CANNON_FREQUENCY = 10;
	public static int  ADDITIONAL_RELOAD_TIME = 25;
	
	public static float HIT_ZONE_X = 152; // limit where the player dodges the arrows
	public static float SHIELD_ZONE_X =  240; // how far the arrows will travel
	public static float HIT_ZONE_Y = 272.15997f; // height of the arrow fire
	
	/**
	 * Each 5 * 80f is the constant 400; MISSILE_ACCELERATION below works out to 40.
	 */
	public static float ARROW_SPEED = 5 * 80f; //arrow spd
	public static float SHURIKEN_SPEED = 5 * 80f; //shuriken spd
	public static float CLEANSE_SPELL_SPEED = 450f;
	public static float ICE_SPELL_SPEED = 5*80f; //slow spell spd
	public static float CANNONBALL_SPEED = 5*80f; //cannon ball spd
	public static float FINISH_STRIKE_SPEED = 500;
	public static float MISSILE_ACCELERATION = 5 * 8f;
	public static int MISSILE_LIFE_TIME = 1;
	
	/**
	 * Non-final floats, so each multiplier can be retuned through setConstant by its exact field
	 * name.
	 */
	public static float BAT_FORCE_MULTIPLIER = 0.8f;
	public static float ICECLE_FORCE_MULTIPLIER = 0.7f;
	public static float SKUNK_FORCE_MULTIPLIER = 0.6f;
	public static float MACE_FORCE_MULTIPLIER = 1.5f;
	public static float FISH_FORCE_MULTIPLIER = 0.8f;
	public static float SPRING_FORCE_MULTIPLIER = 1.2f;
	
	public static int WEAPON_POSITION_X = -65;
	public static int WEAPON_POSITION_Y = 0;
	/**
	 * getField is case-sensitive, so setConstant must be given "heartPoints" exactly, in this
	 * lower-case form.
	 */
	public static int heartPoints = 5000;
	
	public static final float NINJA_SPAWN_TIME = 5;
	
	public static final float FREEZE_SPELL_ACTIVE_TIME = 2f;
	public static final float SHIELD_CHARGING_TIME = 1f;
	public static final float SHIELD_ACTIVATION_TIME = 5f;
	
	public final static int FROZEN_OBSTACLE_SHUTTER_DAMAGE = 20;
	public final static int ICE_SHUTTER_COUNT = 50;
	
	public static final int LAUNCHER_POSITION_X = 120;
	
	public static final int LAUNCHER_GROUND_POSITION_Y = 360;
	public static final int LAUNCHER_GROUND_WIDTH = 264;
	public static final int LAUNCHER_GROUND_DOWN_WIDTH = 456;
	
	public static final int BAT_LEFT_BORDER = 160;
	public static final int BAT_RIGHT_BORDER = 720;
	public static final int BAT_END_POSITION_Y = 144; 
	public static final int BAT_START_POSITION_X = 80;
	public static final int BAT_START_POSITION_Y = 0;
	public static final int ASSISTANT_LEFT_BORDER = 136;
	public static final int ASSISTANT_RIGHT_BORDER = 480;
	public static final int ASSISTANT_START_POSITION_X = 160;
	public static final int ASSISTANT_START_POSITION_Y = 0;
	public static final int ASSISTANT_SPEED = 80;
	public static final int ASSISTANT_PRESENT_LEFT_BORDER = 0;
	public static final int ASSISTANT_PRESENT_RIGHT_BORDER = 0;
	
	/**
	 * Collision category bits, each a distinct power of two (1 to 512, with 128 not assigned), so
	 * they can be ORed into masks. Box2D lets two fixtures collide only when each one's category
	 * bit is set in the other's mask. For example, LAUNCHER's mask includes PROJECTILE and
	 * PROJECTILE's mask includes LAUNCHER, so they collide.
	 */
	public static final short GROUND = 64;
	public static final short ENEMYS = 32;
	public static final short HIGH_LAND = 256;
	public static final short DEAD_ENEMYS = 512;
	public static final short PANDA = 16;
	public static final short BAT = 4;
	public static final short LAUNCHER = 1;
	public static final short OBSTACLE = 2;
	public static final short PROJECTILE = 8;
	
	/**
	 * Evaluates to 512 + 32 + 8 + 2 + 1 = 555. BAT (4) is absent from it, and LAUNCHER is absent
	 * from MASKBITS_BAT, so bats and launchers never collide.
	 */
	public static final short MASKBITS_LAUNCHER = DEAD_ENEMYS | ENEMYS | PROJECTILE | OBSTACLE | LAUNCHER;
	public static final short MASKBITS_BAT = DEAD_ENEMYS | ENEMYS;
	public static final short MASKBITS_OBSTACLE = DEAD_ENEMYS | HIGH_LAND | GROUND | ENEMYS | PANDA | OBSTACLE | LAUNCHER;
	/**
	 * Projectiles list neither PANDA nor ENEMYS, so the category check never lets them physically
	 * collide with those bodies.
	 */
	public static final short MASKBITS_PROJECTILES = HIGH_LAND | GROUND | LAUNCHER;
	public static final short MASKBITS_GROUND = DEAD_ENEMYS | GROUND | ENEMYS | PANDA | PROJECTILE | OBSTACLE;
	public static final short MASKBITS_HIGH_LAND = DEAD_ENEMYS | PANDA | PROJECTILE | OBSTACLE;
	public static final short MASKBITS_ENEMYS = DEAD_ENEMYS | GROUND | ENEMYS | PANDA | BAT | OBSTACLE | LAUNCHER; 
	public static final short MASKBITS_DEAD_ENEMYS = DEAD_ENEMYS | HIGH_LAND | GROUND | ENEMYS | PANDA | BAT | OBSTACLE | LAUNCHER;
	public static final short MASKBITS_PANDA = DEAD_ENEMYS | HIGH_LAND | GROUND | ENEMYS | PANDA | OBSTACLE;
	public static final short MASKBITS_PRESENTS = LAUNCHER;
	
	/**
	 * Evasion and dodge are fractions: the base is 0 and a buff raises each to 0.75 for
	 * BUFF_TIME_LENGTH.
	 */
	public static final float BUFF_TIME_LENGTH = 20.f;
	public static final float BASE_PHYS_EVASION = 0.f;
	public static final float BASE_MAG_EVASION = 0.f;
	public static final float BASE_DODGE = 0.f;
	public static final float BUFFED_PHYS_EVASION = 0.75f;
	public static final float BUFFED_MAG_EVASION = 0.75f;
	public static final float BUFFED_DODGE = 0.75f;
	
	public static final int PRESENT_SPEED = 75; //pixels by second;
	/**
	 * Integer division gives 25.
	 */
	public static final int PRESENT_SPEED_ACCELERATION = 1500 / 60;
	
	public static final int PRESENT_BUFF_POSITION_Y = 320;
	
	/**
	 * Frame indices into a single tiled texture: the four 13-frame sequences cover consecutive
	 * blocks 0-12, 13-25, 26-38 and 39-51. LOW_KICK reuses the first three kimono frames.
	 */
	public final static int[] BASE_ANIMATION_SEQUANCE = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
	public final static int[] ADVANCED_ANIMATION_SEQUANCE = { 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25 };
	public final static int[] KIMONO_ANIMATION_SEQUANCE = { 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38 };
	public final static int[] LOW_KICK_ANIMATION_SEQUANCE = {26,27,28};
	public final static int[] KIMONO_GLOVES_ANIMATION_SEQUANCE = { 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51 };
	/**
	 * Thirteen durations of 50 ms, one for each frame of the 13-frame sequences above; the MODERN
	 * arrays pair 8 frames with 8 durations the same way.
	 */
	public final static long[] DEFAULT_ANIMATION_SPEED = {50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
	
	
	public final static int[] MODERN_BASE_ANIMATION_SEQUANCE = { 0, 1, 2,3, 4, 5, 6, 7};
	public final static long[] MODERN_DEFAULT_ANIMATION_SPEED =  {50, 50, 50, 50, 50, 50, 50, 50};
	public final static int[] MODERN_ADVANCED_ANIMATION_SEQUANCE = { 8, 9, 10, 11, 12, 13, 14, 15 };
	/**
	 * Same length as MODERN_ADVANCED but shifted one frame later, covering 9-16 instead of 8-15.
	 */
	public final static int[] MODERN_WEAPON_ADVANCED_ANIMATION_SEQUANCE = { 9, 10, 11, 12, 13, 14, 15, 16 };
	
	public static boolean OPTIOIN_CONTROL_FORWARD = false;
	public static boolean SHOW_HEALTH_BARS = false;
	
	/**
	 * The arguments are density, elasticity, friction, isSensor, category, mask and group index. A
	 * group index of 0 leaves collision to the category and mask test alone.
	 */
	public final static FixtureDef LAUNCHER_FIXTURE_DEF = 
				PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f, false, LAUNCHER, MASKBITS_LAUNCHER, (short)0);
	/**
	 * No filter is passed to the four-argument overload, so weapon and bat fixtures keep the
	 * library's default filter. As sensors they report contacts without a physical collision
	 * response.
	 */
	public final static FixtureDef WEAPON_FIXTURE_DEF = 
			PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f, true);
	public final static FixtureDef OBSTACLE_FIXTURE_DEF = 
			PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f, false, OBSTACLE, MASKBITS_OBSTACLE, (short)0);
	public final static FixtureDef BAT_FIXTURE_DEF = 
			PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f, true);
	public final static FixtureDef PROJECTILE_FIXTURE_DEF = 
			PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f, true, PROJECTILE,MASKBITS_PROJECTILES, (short)0);
	/**
	 * Static initializers run in textual order, so the NINJA_* material values above are already
	 * set when this is evaluated. They are read only once, here.
	 */
	public final static FixtureDef ENEMY_FIXTURE_DEF = 
			PhysicsFactory.createFixtureDef(NINJA_DENSITY, NINJA_ELASTICITY, NINJA_FRICTION, false, ENEMYS, MASKBITS_ENEMYS, (short)0);
	public final static FixtureDef GROUND_FIXTURE_DEF = 
			PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f, false, GROUND, MASKBITS_GROUND, (short)0);
	public final static FixtureDef HIGH_LAND_FIXTURE_DEF = 
			PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f, false, HIGH_LAND, MASKBITS_HIGH_LAND, (short)0);
	/**
	 * Ranged enemies are given the DEAD_ENEMYS category, so they collide according to
	 * MASKBITS_DEAD_ENEMYS rather than MASKBITS_ENEMYS.
	 */
	public final static FixtureDef RANGED_ENEMY_FIXTURE_DEF = 
			PhysicsFactory.createFixtureDef(RANGED_NINJA_DENSITY, RANGED_NINJA_ELASTICITY, RANGED_NINJA_FRICTION, false, DEAD_ENEMYS, MASKBITS_DEAD_ENEMYS, (short)0);
	/**
	 * The panda reuses the ranged-enemy material values but has its own PANDA category and mask.
	 */
	public final static FixtureDef PANDA_FIXTURE_DEF = 
			PhysicsFactory.createFixtureDef(RANGED_NINJA_DENSITY, RANGED_NINJA_ELASTICITY, RANGED_NINJA_FRICTION, false, PANDA, MASKBITS_PANDA, (short)0);
	
	//set constants values from string
	public static void setConstant(String constantName, String valueString){
		// The outer try handles field lookup failures and the inner try handles parse and set
		// failures. Every failure only prints a stack trace and returns, leaving the field
		// unchanged.
		try {
			try {
				// getField finds only public fields and matches the name exactly; an unknown name
				// throws NoSuchFieldException. The type name is "int" or "float" only for
				// primitive fields, so fields of any other type are skipped without error. For
				// example, setConstant("FORCE_MULTIPLIER", "90") sets 90.
				if (PBBConstants.class.getField(constantName).getType().getName().equals("int")){
					// The receiver is null because the field is static. Text that is not an
					// integer, such as "1.5", throws NumberFormatException, which is a subclass of
					// IllegalArgumentException and so is caught below.
					PBBConstants.class.getField(constantName).setInt(null, Integer.valueOf(valueString));
				}
				// This is a separate if rather than an else-if, and the field is looked up again.
				// A field has one type, though, so at most one branch assigns. Example:
				// setConstant("ARROW_SPEED", "450.5") stores 450.5f.
				if (PBBConstants.class.getField(constantName).getType().getName().equals("float")){
					PBBConstants.class.getField(constantName).setFloat(null, Float.valueOf(valueString));
				}
			} catch (IllegalArgumentException e) {
				// Unparseable numbers from Integer.valueOf or Float.valueOf end up here.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				// Writing a static final field, such as STONE_POINTS, throws this exception.
				e.printStackTrace();
			}
			
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
}
