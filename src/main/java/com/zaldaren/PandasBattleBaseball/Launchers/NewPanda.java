/*
 * Builds the playable launcher: a static eight-sided physics body, layered sprites for legs, body,
 * head, aiming arrows, defeat and win, and a 140-pixel touch square that drives aiming and
 * striking. A press starts a launch and shows the arrows, a drag re-aims them through getAngle,
 * and the release turns the aim into weapon force and a strike. With forward control on, touch
 * events go instead to a GestureDetector whose fling callback sets the force. getAngle is static
 * and reads launchX/launchY, set in the constructor, and writes the shared forceAngle and
 * forceVectorX/Y that the release handler then uses.
 */
package com.zaldaren.PandasBattleBaseball.Launchers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.zaldaren.PandasBattleBaseball.GameHUD;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.PandaWeapon;
import com.zaldaren.PandasBattleBaseball.Launchers.Weapon.WeaponTypes;
import com.zaldaren.PandasBattleBaseball.Launchers.shield.Shield;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.PandasBattleBaseball.andengine.CustomPhysicsConnector;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.input.touch.TouchEvent;

public class NewPanda extends PandaLauncher {

	/**
	 * Static, so every instance shares it; only the release branch clears it, and only when the
	 * weapon actually strikes.
	 */
	public static boolean isLaunching = false;
	/**
	 * Android reports fling velocity in pixels per second; only a rightward fling faster than 5 is
	 * used, and only then is the event reported as consumed.
	 */
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean res = false;
			if (velocityX > 5) {
				flickForce(velocityX, velocityY);
				res = true;
			}
			return res;
		}
	};
	private AnimatedSprite winSprite;

	public NewPanda(WeaponTypes mWepType) {
		mLauncher = this;
		this.setPosition(PBBConstants.LAUNCHER_POSITION_X, 246);
		final int width = 97, height = 109;

		// The same rectangle serves as the registered touch area and as the position source for
		// the polygon body, but it is never attached as a child.
		Rectangle areaTouchRectangle = new Rectangle(this.getX(), this.getY(), 140, 140) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN && !GameHUD.gateClosed && !GameHUD.pandaDead && !isFrozen) {
					isLaunching = true;
					forceArrowsAnimatedSprite.setVisible(true);
					// Inside this anonymous class this is the rectangle, so with its y of 246
					// getAngle receives touchX - 110 and touchY + 99.
					getAngle(pSceneTouchEvent.getX() + (136 - this.getY()), pSceneTouchEvent.getY() - (this.getY() - 345));
					forceArrowsAnimatedSprite.setRotation(forceAngle);
				}

				// Dragging re-aims only in drag mode; forward mode leaves aiming to the gesture
				// detector.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE && !PBBConstants.OPTIOIN_CONTROL_FORWARD && isLaunching && !isFrozen) {
					getAngle(pSceneTouchEvent.getX() + (136 - this.getY()), pSceneTouchEvent.getY() - (this.getY() - 345));
					forceArrowsAnimatedSprite.setRotation(forceAngle);
				}

				// Every action, including press and release, goes to the detector; mGD exists only
				// if the flag was already true during construction.
				if (PBBConstants.OPTIOIN_CONTROL_FORWARD && isLaunching) {
					mGD.onTouchEvent(pSceneTouchEvent.getMotionEvent());
				}

				// The arrows are hidden on any release; the force is taken from the unit vector
				// recomputed at the release point.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP && !isFrozen) {
					if (!PBBConstants.OPTIOIN_CONTROL_FORWARD && isLaunching) {
						getAngle(pSceneTouchEvent.getX() + (136 - this.getY()), pSceneTouchEvent.getY() - (this.getY() - 345));
						flickForce(NewPanda.forceVectorX, NewPanda.forceVectorY);

					}
					forceArrowsAnimatedSprite.setVisible(false);

					if (mWeapon != null && !GameHUD.pandaDead && isLaunching && !GameHUD.gateClosed) {
						mWeapon.strike();
						PandasBattleBaseball.soundsManager.getWeaponSwish().play();
						isLaunching = false;
					}

				}
				return true;
			}

		};

		pandaBodyAnimatedSprite = new AnimatedSprite(14, 44, PandasBattleBaseball.texturesManager.getNewPandaBodyRegion());

		pandaHeadAnimatedSprite = new AnimatedSprite(1, -20, PandasBattleBaseball.texturesManager.getNewPandaHeadRegion());
		pandaLegsAnimatedSprite = new Sprite(10, 100, PandasBattleBaseball.texturesManager.getNewPandaFootRegion());

		forceArrowsAnimatedSprite = new AnimatedSprite(102, 60, PandasBattleBaseball.texturesManager.getPandaForceArrowsRegion());
		pandaDefeatedSprite = new Sprite(0, 0, PandasBattleBaseball.texturesManager.getPanda_DefeatRegion());
		currentBodyAnimation = PBBConstants.MODERN_BASE_ANIMATION_SEQUANCE;
		currentHeadAnimation = PBBConstants.MODERN_BASE_ANIMATION_SEQUANCE;
		currentWeaponAnimation = PBBConstants.MODERN_BASE_ANIMATION_SEQUANCE;
		forceArrowsAnimatedSprite.setVisible(false);
		forceArrowsAnimatedSprite.setRotationCenter(0, 5);

		float 	// Calculate the half-width and half-height of the panda body in physics units
		HW = width * 0.5f / 32f * 0.8f,
				HH = height * 0.5f / 32f * 0.8f,
		// Eight vertices outlining the panda body
		leftUpperX = -HW / 2, leftUpperY = +HH, LeftMiddleX = -HW, LeftMiddleY = +HH / 2, leftLowerX = -HW, leftLowerY = -HH / 2, leftLowestX = -HW / 2, leftLowestY = -HH, rightUpperX = HW / 2, rightUpperY = -HH, rightMiddleX = HW, rightMiddleY = -HH / 2,rightLowerX = HW, rightLowerY = +HH / 2, rightLowestX = HW / 2, rightLowestY = +HH;

		// Listed in counterclockwise order: down the left side, then up the right, giving a convex
		// octagon within Box2D's usual eight-vertex limit; with HW = 1.2125 and HH = 1.3625 the
		// outline spans about 2.4 by 2.7 units.
		final Vector2[] pandaShape = { 
				new Vector2(leftUpperX, leftUpperY), 
				new Vector2(LeftMiddleX, LeftMiddleY), 
				new Vector2(leftLowerX, leftLowerY), 
				new Vector2(leftLowestX, leftLowestY),
				new Vector2(rightUpperX, rightUpperY), 
				new Vector2(rightMiddleX, rightMiddleY), 
				new Vector2(rightLowerX, rightLowerY), 
				new Vector2(rightLowestX, rightLowestY) };
		// The user data lets contact handling map this body back to the launcher.
		mPandaBody = PhysicsFactory.createPolygonBody(PandasBattleBaseball.physicsWorld, areaTouchRectangle, pandaShape, BodyDef.BodyType.StaticBody, PBBConstants.LAUNCHER_FIXTURE_DEF);
		mPandaBody.setUserData(this);
		PandaWeapon
				.createWeapon(mWepType, this);

		// Scene position of the arrow sprite, for example LAUNCHER_POSITION_X + 102 and 246 + 60 =
		// 306; getAngle measures every aim from here.
		launchX = forceArrowsAnimatedSprite.getX() + this.getX();
		launchY = forceArrowsAnimatedSprite.getY() + this.getY();
		if (PBBConstants.OPTIOIN_CONTROL_FORWARD) {
			mGD = new GestureDetector(gestureListener);
		}
		forceArrowsAnimatedSprite.setCurrentTileIndex(2);

		// Attach order sets draw order, so legs sit beneath the body and head, and the defeat and
		// win sprites cover everything.
		attachChild(pandaLegsAnimatedSprite);
		attachChild(pandaBodyAnimatedSprite);
		attachChild(pandaHeadAnimatedSprite);
		attachChild(forceArrowsAnimatedSprite);
		attachChild(pandaDefeatedSprite);

		PandasBattleBaseball.scenesManager.getGameScene().registerTouchArea(areaTouchRectangle);
		pandaDefeatedSprite.setVisible(false);
		PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(this);
		pandaShield = new Shield();
		winSprite = new AnimatedSprite(-25, 0 , PandasBattleBaseball.texturesManager.getNewPandaWinRegion());
		attachChild(winSprite);
		winSprite.setVisible(false);
	}

	@Override
	public  void disperse() {
		GameHUD.mHud.setVisible(false);
		final Rectangle colorBackground = new Rectangle(0, 0, 800, 480);
		PandasBattleBaseball.scenesManager.getGameScene().attachToTop(colorBackground);
		// Both modifiers run for five seconds, fading the overlay from transparent to 0.6 alpha
		// while shifting its colour.
		colorBackground.registerEntityModifier(new AlphaModifier(5, 0, 0.6f));
		colorBackground.registerEntityModifier(new ColorModifier(5, 255, 155, 0, 0, 0, 0));
		colorBackground.setZIndex(50);

		// Box2D rejects body creation during a world step, so the new bodies are built from a
		// runnable the physics world runs later.
		PandasBattleBaseball.physicsWorld.postRunnable(new Runnable() {
			@Override
			public void run() {

				final Rectangle mPandaHead = new Rectangle(NewPanda.this.getX() + 25, NewPanda.this.getY() + 20, 60, 60);
				final Body mPandaHeadBody = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, mPandaHead, BodyDef.BodyType.DynamicBody, PBBConstants.PANDA_FIXTURE_DEF);
				// The negated panda position is passed because the sprites are children of the
				// panda while the bodies live in scene coordinates.
				PandasBattleBaseball.physicsWorld.registerPhysicsConnector(new CustomPhysicsConnector(pandaHeadAnimatedSprite, mPandaHeadBody, -NewPanda.this.getX(),
						-NewPanda.this.getY()));
				mPandaHeadBody.setUserData(NewPanda.this);
				
	
				mWeapon.weaponAnimatedSprite.setVisible(false);
				// The circle body takes its size and place from the body sprite itself.
				final Body mDownBody = PhysicsFactory.createCircleBody(PandasBattleBaseball.physicsWorld, pandaBodyAnimatedSprite, BodyDef.BodyType.DynamicBody,
						PBBConstants.PANDA_FIXTURE_DEF);
				PandasBattleBaseball.physicsWorld.registerPhysicsConnector(new CustomPhysicsConnector(pandaBodyAnimatedSprite, mDownBody, -NewPanda.this.getX(),
						-NewPanda.this.getY()));
				mDownBody.setUserData(NewPanda.this);
				
				
				
			}
		});
	}
	
	@Override
	public void onPandaWin() {
		super.onPandaWin();
		// Plays the win frames at 100 ms each and hides the other parts; the weapon sprite is left
		// untouched.
		winSprite.animate(100);
		winSprite.setVisible(true);
		pandaBodyAnimatedSprite.setVisible(false);
		pandaHeadAnimatedSprite.setVisible(false);
		pandaLegsAnimatedSprite.setVisible(false);
		forceArrowsAnimatedSprite.setVisible(false);
	}

	@Override
	public void onPandaBlown() {
		// Swaps the parts for the defeat sprite; unlike disperse, no bodies are created.
		pandaBodyAnimatedSprite.setVisible(false);
		pandaHeadAnimatedSprite.setVisible(false);
		pandaLegsAnimatedSprite.setVisible(false);
		forceArrowsAnimatedSprite.setVisible(false);
		pandaDefeatedSprite.setVisible(true);
	}

	// Computes the launch angle and the normalized force direction from the launch point to the given point
	public static void getAngle(final float x, final float y) {
		float _x = x - launchX;
		// Screen y grows downward, so a touch above the launch point gives a positive _y.
		float _y = launchY - y;

		// Prevents division by zero in atan and in the normalisation below.
		if (_x == 0) {
			_x = 0.1f;
		}
		if (isLaunching) {

			// Touch 100 right and 100 above: atan gives 45 degrees, forceAngle = 90 - 45 = 45,
			// then the final step makes it 135.
			if (_x >= 0 && _y > 0) {
				forceAngle = 90 - (int) (Math.atan(_y / _x) * 180 / Math.PI);
			}

			if (_x > 0 && _y <= 0) {
				forceAngle = 90 - (int) (Math.atan(_y / _x) * 180 / Math.PI);
			}
			if (_x <= 0 && _y < 0) {
				forceAngle = 90 - (int) (Math.atan(_y / _x) * 180 / Math.PI) + 180;
			}

			if (_x < 0 && _y >= 0) {
				forceAngle = 270 - (int) (Math.atan(_y / _x) * 180 / Math.PI);
			}
			// When no launch is active forceAngle keeps its old value, but the force vector is
			// still updated.
			forceAngle = forceAngle + 90;
		}
		// Normalised to length one, for example (100, 100) becomes about (0.707, 0.707).
		forceVectorX = (float) (_x / Math.sqrt((_x * _x + _y * _y)));
		forceVectorY = (float) (_y / Math.sqrt((_x * _x + _y * _y)));
	}

	private void flickForce(float forceX, float forceY) {
		if (isLaunching && !PBBConstants.OPTIOIN_CONTROL_FORWARD) {
			// Drag mode negates the x of the unit vector and scales both parts by
			// FORCE_MULTIPLIER; fling mode divides raw velocities by 25, so 500 px/s becomes 20.
			mWeapon.setForce(-forceX * PBBConstants.FORCE_MULTIPLIER, forceY * PBBConstants.FORCE_MULTIPLIER);
		} else if (isLaunching && PBBConstants.OPTIOIN_CONTROL_FORWARD) {
			mWeapon.setForce(forceX / 25, forceY / 25);
		}
	}

	@Override
	protected void onManagedUpdate( final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

	}

	@Override
	public void strike() {
		// Head, body and weapon each play their sequence once; only the weapon's end triggers its
		// reset and strike-end callback.
		if (!isFrozen) {
			mLauncher.pandaHeadAnimatedSprite.animate(PBBConstants.MODERN_DEFAULT_ANIMATION_SPEED, mLauncher.currentHeadAnimation, 0);
			mLauncher.pandaBodyAnimatedSprite.animate(PBBConstants.MODERN_DEFAULT_ANIMATION_SPEED, mLauncher.currentBodyAnimation, 0);

			mWeapon.weaponAnimatedSprite.animate(PBBConstants.MODERN_DEFAULT_ANIMATION_SPEED, mLauncher.currentWeaponAnimation, 0, new AnimatedSprite.IAnimationListener() {
				@Override
				public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
					mWeapon.reset();
					mWeapon.onWeaponStrikeAnimationEnd();
				}
			});

		}

	}

	@Override
	public void reset() {
		// Returns each sprite to the first frame of its current sequence.
		mLauncher.pandaBodyAnimatedSprite.setCurrentTileIndex(mLauncher.currentBodyAnimation[0]);
		mLauncher.pandaHeadAnimatedSprite.setCurrentTileIndex(mLauncher.currentHeadAnimation[0]);
		mWeapon.weaponAnimatedSprite.setCurrentTileIndex(mLauncher.currentWeaponAnimation[0]);

	}

}
