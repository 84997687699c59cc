/*
 * Builds a touch-driven launcher: a 120x120 touch rectangle drives an aiming arrow sprite and, on
 * release, sets the weapon's force and calls its strike. PBBConstants.OPTIOIN_CONTROL_FORWARD
 * picks the control mode: drag-and-release reads angle and distance from launchX/launchY, while
 * the other mode feeds motion events to a GestureDetector whose fling sets the force. The static
 * isLaunching, launchX/launchY, forceAngle and forceVectorX/Y are shared through getAngle and
 * flickForce. The constructor must create the arrow sprite before deriving the launch point from
 * it.
 */
package com.zaldaren.PandasBattleBaseball.Launchers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.GameUtils;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponBat;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponFish;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponIcecle;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponMace;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponTypes;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class AngryPandaBasic extends PandaLauncher {

	/**
	 * True from ACTION_DOWN until ACTION_UP; getAngle updates forceAngle and flickForce sets a
	 * force only while it is true. Being static, it is shared by every instance.
	 */
	public static boolean isLaunching = false;

	public AngryPandaBasic(WeaponTypes mWepType) {
		mLauncher = this;


		// The rectangle's position is read from getX/getY once, at construction, and it is only
		// registered as a touch area, not attached as a child.
		Rectangle areaTouchRectangle = new Rectangle(this.getX(), this.getY(), 120, 120) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					isLaunching = true;
					forceArrowsAnimatedSprite.setVisible(true);
				
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {

					if (!PBBConstants.OPTIOIN_CONTROL_FORWARD) {
						getAngle(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
						getDistanceMultiplier(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
						forceArrowsAnimatedSprite.setRotation(forceAngle);
					}

				}

				// Every action, DOWN and UP included, goes to the detector, which needs the whole
				// gesture to report a fling.
				if (PBBConstants.OPTIOIN_CONTROL_FORWARD) {
					mGD.onTouchEvent(pSceneTouchEvent.getMotionEvent());
				}

				// The drag-mode force is applied before isLaunching is cleared, because flickForce
				// ignores input once it is false; in forward mode the fling has already fired in
				// the detector call above.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					if (!PBBConstants.OPTIOIN_CONTROL_FORWARD) {
						getAngle(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
						getDistanceMultiplier(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
						flickForce(forceVectorX, forceVectorY);
					}
					isLaunching = false;
					forceArrowsAnimatedSprite.setVisible(false);

				// A strike happens on each release, whether or not a force was set, as long as a
				// weapon exists and the panda is alive.
				if (mWeapon != null && !GameHUD.pandaDead) {
					mWeapon.strike();
				}
				}

				return true;
			}
		};

		forceArrowsAnimatedSprite = new AnimatedSprite(102, 65, PandasBattleBaseball.texturesManager.getPandaForceArrowsRegion());
		forceArrowsAnimatedSprite.setVisible(false);
		// Rotation pivots near the arrow's left end, so setRotation swings it around the launch
		// point.
		forceArrowsAnimatedSprite.setRotationCenter(0, 5);

		// Присоединяем к телу Панды данную панду,
		// чтобы можно было воспользоваться этими данными в контакт слушателе.

		mPandaBody.setUserData(this);

		// A null mWepType throws NullPointerException; a value with no case leaves mWeapon as it
		// was.
		switch (mWepType) {

		case FISH:

			mWeapon = new WeaponFish(this);
			break;

		case ICECLE:
			mWeapon = new WeaponIcecle(this);
			break;

		case BAT:
			mWeapon = new WeaponBat(this);
			break;
			
		case MACE:
			mWeapon = new WeaponMace(this);
			break;
		}

		// The launch point is in scene coordinates, as the arrow offset plus the panda position; a
		// panda at (200,300) gives (302,365).
		launchX = forceArrowsAnimatedSprite.getX() + getX();
		launchY = forceArrowsAnimatedSprite.getY() + getY();

		// mGD exists only in forward mode, and the touch handler uses it only under the same flag.
		if (PBBConstants.OPTIOIN_CONTROL_FORWARD) {
			this.mGD = new GestureDetector(gestureListener);
		}

		this.attachChild(pandaLegsAnimatedSprite);
		this.attachChild(pandaBodyAnimatedSprite);
		this.attachChild(pandaHeadAnimatedSprite);
		this.attachChild(pandaRightHandAnimatedSprite);
		this.attachChild(pandaLeftHandAnimatedSprite);
		this.attachChild(forceArrowsAnimatedSprite);

		PandasBattleBaseball.scenesManager.getGameScene().registerTouchArea(areaTouchRectangle);
		PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(this);
	}
	
	public void weaponSwitch() {
		
		Scene scene = PandasBattleBaseball.scenesManager.getGameScene();
		
	    // The swap runs on the scene's update thread, so the weapon is destroyed and rebuilt
	    // between frames.
	    scene.postRunnable(new Runnable() {
	           

			@Override
	        public void run() {
	        	// The old weapon is destroyed first, and the draw may pick the same kind again.
	        	mWeapon.destroy();
	        	
	        	// This yields 1 to 4, one case each.
	        	switch (GameUtils.RANDOM.nextInt(4) + 1) {

	    		case 1:
	    			mWeapon = new WeaponFish(AngryPandaBasic.this);
	    			break;

	    		case 2:
	    			mWeapon = new WeaponIcecle(AngryPandaBasic.this);
	    			break;

	    		case 3:
	    			mWeapon = new WeaponBat(AngryPandaBasic.this);
	    			break;
	    		
	    		case 4:
	    			mWeapon = new WeaponMace(AngryPandaBasic.this);
	    			break;
	    		}
	        	

	        }
	    });
	}

	/**
	 * Touch offset from the launch point with y flipped; tempX 0 becomes 0.1 to keep atan's
	 * division defined. Touch at (launchX+30, launchY-40): tempX=30, tempY=40, atan gives 53, so
	 * 90-53=37, plus 90 gives forceAngle 127, and the vector is (0.6, 0.8).
	 */
	public static void getAngle(final float pSceneX, final float pSceneY) {
		float tempX = pSceneX - launchX;
		float tempY = launchY - pSceneY;

		if (tempX == 0) {
			tempX = 0.1f;
		}

		if (isLaunching) {

			if (tempX >= 0 && (tempY > 0)) {
				forceAngle = 90 - (int) ((Math.atan(tempY / tempX)) * 180 / Math.PI); // Угол
																						// отклонения
																						// вектора
			}
			if (tempX > 0 && (tempY <= 0)) {
				forceAngle = 90 - (int) ((Math.atan(tempY / tempX)) * 180 / Math.PI); // Угол
																						// отклонения
																						// вектора
			}
			if ((tempX <= 0) && (tempY < 0)) {
				forceAngle = 90 - (int) ((Math.atan(tempY / tempX)) * 180 / Math.PI) + 180; // Угол
																							// отклонения
																							// вектора
			}
			if ((tempX < 0) && (tempY >= 0)) {
				forceAngle = 270 - (int) ((Math.atan(tempY / tempX)) * 180 / Math.PI); // Угол
																						// отклонения
																						// вектора
			}

			forceAngle += 90;
		}
		// The vector is normalized even when not launching; its length is never zero because tempX
		// is nonzero.
		AngryPandaBasic.forceVectorX = (float) (tempX / Math.sqrt(tempX * tempX + tempY * tempY));
		AngryPandaBasic.forceVectorY = (float) (tempY / Math.sqrt(tempX * tempX + tempY * tempY));
	}

	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Only flings with x velocity above 5 trigger; leftward flings return false.
			if (velocityX > 5f) {
				flickForce(velocityX, velocityY);
				return true;
			}
			return false;
		}
	};

	private void flickForce(float velocityX, float velocityY) {

		if (isLaunching && !PBBConstants.OPTIOIN_CONTROL_FORWARD) {
			// Drag mode negates x to push against the drag direction, scaled by forceMul; forward
			// mode divides velocity by 25, so 1000 becomes 40.
			mWeapon.setForce(-velocityX * forceMul, velocityY * forceMul);
		}

		else if (isLaunching && PBBConstants.OPTIOIN_CONTROL_FORWARD) {
			mWeapon.setForce((velocityX / 25.0f), (velocityY / 25.0f));
		}
	}

	private void getDistanceMultiplier(final float pSceneX, final float pSceneY) {

		Vector2 touch = new Vector2(pSceneX, pSceneY);
		// Beyond 120 gives forceMul 100 (tile 2), beyond 80 gives 70 (tile 1), otherwise 50 (tile
		// 0); a distance of 100 gives 70.
		if (touch.dst(new Vector2(launchX, launchY)) > 120.00001f) {
			forceMul = 100;
			forceArrowsAnimatedSprite.setCurrentTileIndex(2);
		}
		else if (touch.dst(new Vector2(launchX, launchY)) > 80) {
			forceMul = 70;
			forceArrowsAnimatedSprite.setCurrentTileIndex(1);
		}
		else {
			forceMul = 50;
			forceArrowsAnimatedSprite.setCurrentTileIndex(0);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void strike() {
		
		// Each part plays its current animation once with loop count 0, and mWeapon.reset is
		// called when the weapon animation ends.
		mLauncher.pandaHeadAnimatedSprite.animate(PBBConstants.DEFAULT_ANIMATION_SPEED, mLauncher.currentHeadAnimation, 0);
		pandaBodyAnimatedSprite.animate(PBBConstants.DEFAULT_ANIMATION_SPEED, mLauncher.currentBodyAnimation, 0);
		mLauncher.pandaLeftHandAnimatedSprite.animate(PBBConstants.DEFAULT_ANIMATION_SPEED, mLauncher.currentLeftArmAnimation, 0);
		mLauncher.pandaRightHandAnimatedSprite.animate(PBBConstants.DEFAULT_ANIMATION_SPEED, mLauncher.currentRightArmAnimation, 0);
		mWeapon.weaponAnimatedSprite.animate(PBBConstants.DEFAULT_ANIMATION_SPEED, mLauncher.currentWeaponAnimation, 0,
				new AnimatedSprite.IAnimationListener() {

					@Override
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {

						
						mWeapon.reset();
					}
				});
	}

	@Override
	public void reset() {
		// Each sprite returns to the first frame of its current animation, so every array needs at
		// least one element.
		pandaBodyAnimatedSprite.setCurrentTileIndex(mLauncher.currentBodyAnimation[0]);
		mLauncher.pandaLeftHandAnimatedSprite.setCurrentTileIndex(mLauncher.currentLeftArmAnimation[0]);
		mLauncher.pandaRightHandAnimatedSprite.setCurrentTileIndex(mLauncher.currentRightArmAnimation[0]);
		mLauncher.pandaHeadAnimatedSprite.setCurrentTileIndex(mLauncher.currentHeadAnimation[0]);
		mWeapon.weaponAnimatedSprite.setCurrentTileIndex(mLauncher.currentWeaponAnimation[0]);
	}
}
