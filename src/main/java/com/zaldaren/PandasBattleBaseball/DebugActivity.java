/*
 * Builds an in-app tuning screen entirely in code, with no layout XML, for editing the values held
 * in PBBConstants. A scrolling menu of category buttons comes first, and releasing a button swaps
 * the content view for that category's table. In the table, each row pairs a constant's name with
 * a numeric field pre-filled from PBBConstants. Edits are written back through
 * PBBConstants.setConstant, keyed by the same name string. The isMenu flag records which screen is
 * showing, so Back returns from a category table to the menu and otherwise leaves the activity.
 */
package com.zaldaren.PandasBattleBaseball;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class DebugActivity extends Activity{

	/**
	 * Button fields are reassigned with fresh instances every time showMenuLayout runs. Earlier
	 * instances are dropped along with the view tree they belonged to.
	 */
	Button obstacleButton, ninjasButton, assistantButton, rangedNinjasButton, buffsButton, misslesButton, weaponsButton,effectsButton,
	shieldButton;
	/**
	 * Only the ninja screen stores its table in a field. Every other category screen keeps its
	 * table in a local variable that is discarded once it has been set as content.
	 */
	TableLayout tLayoutN;
	
	/**
	 * Set to true by showMenuLayout and to false by every create*Layout method; onKeyDown reads it
	 * to decide what Back does. Any new category screen must also clear it, or Back on that screen
	 * will close the activity instead of returning to the menu.
	 */
	public boolean isMenu; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		// The menu is the first screen shown, so isMenu starts true before any key event can
		// arrive.
		showMenuLayout();
	}
	
	public void showMenuLayout(){
		ScrollView sView = new ScrollView(this);
		TableLayout tLayout = new TableLayout(this);
		
		ninjasButton = new Button(this){
			// The screen switch runs on ACTION_UP, before the default Button handling, so the new
			// screen is built on release rather than on press. The event is still passed to super,
			// so the button keeps its normal pressed and click behaviour and the return value is
			// the framework's. The eight handlers that follow use the same pattern and differ only
			// in the layout method they call.
			public boolean onTouchEvent(MotionEvent event){
				if (event.getAction()== MotionEvent.ACTION_UP){
					createNinjasLayout();
				}
				return super.onTouchEvent(event);
			}
		};
		
		ninjasButton.setText("Ninjas options");
		
		obstacleButton = new Button(this){
			public boolean onTouchEvent(MotionEvent event){
				if (event.getAction()== MotionEvent.ACTION_UP){
					createObstacleLayout();
				}
				return super.onTouchEvent(event);
			}
		};
		
		obstacleButton.setText("Obstacle options");
		
		assistantButton = new Button(this){
			public boolean onTouchEvent(MotionEvent event){
				if (event.getAction()== MotionEvent.ACTION_UP){
					createAssistantsLayout();
				}
				return super.onTouchEvent(event);
			}
		};
		assistantButton.setText("Assistant options");
		
		rangedNinjasButton = new Button(this){
			public boolean onTouchEvent(MotionEvent event){
				if (event.getAction()== MotionEvent.ACTION_UP){
					createRangedLayout();
				}
				return super.onTouchEvent(event);
			}
		};
		rangedNinjasButton.setText("RangedNinjas options");
		
		misslesButton = new Button(this){
			public boolean onTouchEvent(MotionEvent event){
				if (event.getAction()== MotionEvent.ACTION_UP){
					createMissilseLayout();
				}
				return super.onTouchEvent(event);
			}
		};
		misslesButton.setText("Missles options");
		
		buffsButton = new Button(this){
			public boolean onTouchEvent(MotionEvent event){
				if (event.getAction()== MotionEvent.ACTION_UP){
					createBuffsLayout();
				}
				return super.onTouchEvent(event);
			}
		};
		buffsButton.setText("Buffs options");
		
		weaponsButton = new Button(this){
			public boolean onTouchEvent(MotionEvent event){
				if (event.getAction()== MotionEvent.ACTION_UP){
					createWeaponsLayout();
				}
				return super.onTouchEvent(event);
			}
		};
		weaponsButton.setText("Weapons options");
		
		effectsButton = new Button(this){
			public boolean onTouchEvent(MotionEvent event){
				if (event.getAction()== MotionEvent.ACTION_UP){
					createEffectsLayout();
				}
				return super.onTouchEvent(event);
			}
		};
		effectsButton.setText("Effects options");
		
		shieldButton = new Button(this){
			public boolean onTouchEvent(MotionEvent event){
				if (event.getAction()== MotionEvent.ACTION_UP){
					createShieldLayout();
				}
				return super.onTouchEvent(event);
			}
		};
		shieldButton.setText("Shield options");
		
		// The on-screen order comes from these addView calls, not from the order in which the
		// buttons were built. For example, the assistant button appears second even though it was
		// created third.
		tLayout.addView(ninjasButton);
		tLayout.addView(assistantButton);
		tLayout.addView(obstacleButton);
		tLayout.addView(rangedNinjasButton);
		tLayout.addView(misslesButton);
		tLayout.addView(buffsButton);
		tLayout.addView(weaponsButton);
		tLayout.addView(effectsButton);
		tLayout.addView(shieldButton);

		// A ScrollView holds a single direct child, so every button goes into one TableLayout, and
		// that table is what scrolls when the list is taller than the screen.
		sView.addView(tLayout);
		// The flag is set before the menu becomes visible, so a Back press on the menu falls
		// through to the default handling.
		isMenu = true;
		setContentView(sView);
	}
	
	/**
	 * Each category screen replaces the content view with a new table. Values are read from
	 * PBBConstants when the screen is built.
	 */
	public void createNinjasLayout(){
		// Clearing the flag first makes Back rebuild the menu instead of finishing the activity
		// while this table is shown.
		isMenu = false;
		ScrollView sView = new ScrollView(this);
		tLayoutN = new TableLayout(this);
		
		// The first argument is both the row's label and the key later passed to
		// PBBConstants.setConstant. Renaming the label therefore changes which constant the field
		// updates. The second argument is the current value, formatted by String.valueOf.
		fillLayout(tLayoutN, "NINJA_DESTROY_TIME", String.valueOf(PBBConstants.NINJA_DESTROY_TIME));
		fillLayout(tLayoutN, "NINJA_SPEED", String.valueOf(PBBConstants.NINJA_SPEED));
		fillLayout(tLayoutN, "NINJA_DENSITY", String.valueOf(PBBConstants.NINJA_DENSITY));
		fillLayout(tLayoutN, "NINJA_ELASTICITY", String.valueOf(PBBConstants.NINJA_ELASTICITY));
		fillLayout(tLayoutN, "NINJA_FRICTION", String.valueOf(PBBConstants.NINJA_FRICTION));
		fillLayout(tLayoutN, "NINJA_SPAWN_TIME", String.valueOf(PBBConstants.NINJA_SPAWN_TIME));
				
		sView.addView(tLayoutN);
		setContentView(sView);
	}
	
	public void createObstacleLayout(){
		isMenu = false;
		ScrollView sView = new ScrollView(this);
		TableLayout tLayout = new TableLayout(this);
		
		
		// The obstacle screen follows the same row-per-constant pattern as the other category
		// screens, with one fillLayout call per row. Rows appear in call order.
		fillLayout(tLayout, "FROZEN_OBSTACLE_SHUTTER_DAMAGE", String.valueOf(PBBConstants.FROZEN_OBSTACLE_SHUTTER_DAMAGE));
		fillLayout(tLayout, "OBSTACLE_HIT_SOUND_DAMAGE", String.valueOf(PBBConstants.OBSTACLE_HIT_SOUND_DAMAGE));
		fillLayout(tLayout, "GLASS_DURABILITY", String.valueOf(PBBConstants.GLASS_DURABILITY));
		fillLayout(tLayout, "BOMB_DURABILITY", String.valueOf(PBBConstants.BOMB_DURABILITY));
		fillLayout(tLayout, "BAMBOO_DURABILITY", String.valueOf(PBBConstants.BAMBOO_DURABILITY));
		fillLayout(tLayout, "BRICK_DURABILITY", String.valueOf(PBBConstants.BRICK_DURABILITY));
		fillLayout(tLayout, "STONE_DURABILITY", String.valueOf(PBBConstants.STONE_DURABILITY));
		fillLayout(tLayout, "GLASS_POINTS", String.valueOf(PBBConstants.GLASS_POINTS));
		fillLayout(tLayout, "BOMB_POINTS", String.valueOf(PBBConstants.BOMB_POINTS));
		fillLayout(tLayout, "BAMBOO_POINTS", String.valueOf(PBBConstants.BAMBOO_POINTS));
		fillLayout(tLayout, "BRICK_POINTS", String.valueOf(PBBConstants.BRICK_POINTS));
		fillLayout(tLayout, "STONE_POINTS", String.valueOf(PBBConstants.STONE_POINTS));
		fillLayout(tLayout, "STONE_DENSITY", String.valueOf(PBBConstants.STONE_DENSITY));
		fillLayout(tLayout, "STONE_ELASTICITY", String.valueOf(PBBConstants.STONE_ELASTICITY));
		fillLayout(tLayout, "STONE_FRICTION", String.valueOf(PBBConstants.STONE_FRICTION));
		fillLayout(tLayout, "STEEL_DENSITY", String.valueOf(PBBConstants.STEEL_DENSITY));
		fillLayout(tLayout, "STEEL_ELASTICITY", String.valueOf(PBBConstants.STEEL_ELASTICITY));
		fillLayout(tLayout, "STEEL_FRICTION", String.valueOf(PBBConstants.STEEL_FRICTION));
		fillLayout(tLayout, "BAMBOO_DENSITY", String.valueOf(PBBConstants.BAMBOO_DENSITY));
		fillLayout(tLayout, "BAMBOO_ELASTICITY", String.valueOf(PBBConstants.BAMBOO_ELASTICITY));
		fillLayout(tLayout, "BAMBOO_FRICTION", String.valueOf(PBBConstants.BAMBOO_FRICTION));
		fillLayout(tLayout, "RUBBER_DENSITY", String.valueOf(PBBConstants.RUBBER_DENSITY));
		fillLayout(tLayout, "RUBBER_ELASTICITY", String.valueOf(PBBConstants.RUBBER_ELASTICITY));
		fillLayout(tLayout, "RUBBER_FRICTION", String.valueOf(PBBConstants.RUBBER_FRICTION));
		fillLayout(tLayout, "BRICK_DENSITY", String.valueOf(PBBConstants.BRICK_DENSITY));
		fillLayout(tLayout, "BRICK_ELASTICITY", String.valueOf(PBBConstants.BRICK_ELASTICITY));
		fillLayout(tLayout, "BRICK_FRICTION", String.valueOf(PBBConstants.BRICK_FRICTION));
		fillLayout(tLayout, "GLASS_DENSITY", String.valueOf(PBBConstants.GLASS_DENSITY));
		fillLayout(tLayout, "GLASS_ELASTICITY", String.valueOf(PBBConstants.GLASS_ELASTICITY));
		fillLayout(tLayout, "GLASS_FRICTION", String.valueOf(PBBConstants.GLASS_FRICTION));
		fillLayout(tLayout, "BOMB_DENSITY", String.valueOf(PBBConstants.BOMB_DENSITY));
		fillLayout(tLayout, "BOMB_ELASTICITY", String.valueOf(PBBConstants.BOMB_ELASTICITY));
		fillLayout(tLayout, "BOMB_FRICTION", String.valueOf(PBBConstants.BOMB_FRICTION));
		
		// As on the menu, the single TableLayout is wrapped in the ScrollView so long lists such
		// as this one can scroll.
		sView.addView(tLayout);

		setContentView(sView);
		
	}
	
	public void createAssistantsLayout(){
		isMenu = false;
		ScrollView sView = new ScrollView(this);
		TableLayout tLayout = new TableLayout(this);
		
		// The assistant screen shows start position, movement borders and speed, each as an
		// editable row.
		fillLayout(tLayout, "ASSISTANT_START_POSITION_X", String.valueOf(PBBConstants.ASSISTANT_START_POSITION_X));
		fillLayout(tLayout, "ASSISTANT_START_POSITION_Y", String.valueOf(PBBConstants.ASSISTANT_START_POSITION_Y));
		fillLayout(tLayout, "ASSISTANT_LEFT_BORDER", String.valueOf(PBBConstants.ASSISTANT_LEFT_BORDER));
		fillLayout(tLayout, "ASSISTANT_RIGHT_BORDER", String.valueOf(PBBConstants.ASSISTANT_RIGHT_BORDER));
		fillLayout(tLayout, "ASSISTANT_SPEED", String.valueOf(PBBConstants.ASSISTANT_SPEED));
		
		sView.addView(tLayout);
		setContentView(sView);
		
	}
	
	public void createRangedLayout(){
		isMenu = false;
		ScrollView sView = new ScrollView(this);
		TableLayout tLayout = new TableLayout(this);
		
		// The ranged screen lists physics values first, followed by points, health and frequency
		// for each ranged type, in call order.
		fillLayout(tLayout, "RANGED_NINJA_DENSITY", String.valueOf(PBBConstants.RANGED_NINJA_DENSITY));
		fillLayout(tLayout, "RANGED_NINJA_ELASTICITY", String.valueOf(PBBConstants.RANGED_NINJA_ELASTICITY));
		fillLayout(tLayout, "RANGED_NINJA_FRICTION", String.valueOf(PBBConstants.RANGED_NINJA_FRICTION));
		fillLayout(tLayout, "BOWMAN_POINTS", String.valueOf(PBBConstants.BOWMAN_POINTS));
		fillLayout(tLayout, "SHURIKEN_POINTS", String.valueOf(PBBConstants.SHURIKEN_POINTS));
		fillLayout(tLayout, "SLOW_POINTS", String.valueOf(PBBConstants.SLOW_POINTS));
		fillLayout(tLayout, "WHITE_POINTS", String.valueOf(PBBConstants.WHITE_POINTS));
		fillLayout(tLayout, "CANNON_POINTS", String.valueOf(PBBConstants.CANNON_POINTS));
		fillLayout(tLayout, "BOWMAN_HEALTH", String.valueOf(PBBConstants.BOWMAN_HEALTH));
		fillLayout(tLayout, "SHURIKEN_HEALTH", String.valueOf(PBBConstants.SHURIKEN_HEALTH));
		fillLayout(tLayout, "SLOW_HEALTH", String.valueOf(PBBConstants.SLOW_HEALTH));
		fillLayout(tLayout, "WHITE_HEALTH", String.valueOf(PBBConstants.WHITE_HEALTH));
		fillLayout(tLayout, "SHURIKEN_HEALTH", String.valueOf(PBBConstants.SHURIKEN_HEALTH));
		fillLayout(tLayout, "CANNON_HEALTH", String.valueOf(PBBConstants.CANNON_HEALTH));
		fillLayout(tLayout, "BOWMAN_FREQUENCY", String.valueOf(PBBConstants.BOWMAN_FREQUENCY));
		fillLayout(tLayout, "SHURIKEN_FREQUENCY", String.valueOf(PBBConstants.SHURIKEN_FREQUENCY));
		fillLayout(tLayout, "SLOW_FREQUENCY", String.valueOf(PBBConstants.SLOW_FREQUENCY));
		fillLayout(tLayout, "WHITE_FREQUENCY", String.valueOf(PBBConstants.WHITE_FREQUENCY));
		fillLayout(tLayout, "CANNON_FREQUENCY", String.valueOf(PBBConstants.CANNON_FREQUENCY));
		fillLayout(tLayout, "ADDITIONAL_RELOAD_TIME", String.valueOf(PBBConstants.ADDITIONAL_RELOAD_TIME));
		
		sView.addView(tLayout);
		setContentView(sView);
		
	}
	
	public void createBuffsLayout(){
		isMenu = false;
		ScrollView sView = new ScrollView(this);
		TableLayout tLayout = new TableLayout(this);
		
		// Each buff row reads its constant at the moment this screen is built. Values changed
		// elsewhere while the screen is open are not refreshed.
		fillLayout(tLayout, "BUFF_TIME_LENGTH", String.valueOf(PBBConstants.BUFF_TIME_LENGTH));
		fillLayout(tLayout, "BASE_PHYS_EVASION", String.valueOf(PBBConstants.BASE_PHYS_EVASION));
		fillLayout(tLayout, "BASE_MAG_EVASION", String.valueOf(PBBConstants.BASE_MAG_EVASION));
		fillLayout(tLayout, "BASE_DODGE", String.valueOf(PBBConstants.BASE_DODGE));
		fillLayout(tLayout, "BUFFED_PHYS_EVASION", String.valueOf(PBBConstants.BUFFED_PHYS_EVASION));
		fillLayout(tLayout, "BUFFED_MAG_EVASION", String.valueOf(PBBConstants.BUFFED_MAG_EVASION));
		fillLayout(tLayout, "BUFFED_DODGE", String.valueOf(PBBConstants.BUFFED_DODGE));
		fillLayout(tLayout, "PRESENT_SPEED", String.valueOf(PBBConstants.PRESENT_SPEED));
		fillLayout(tLayout, "PRESENT_SPEED_ACCELERATION", String.valueOf(PBBConstants.PRESENT_SPEED_ACCELERATION));
		fillLayout(tLayout, "PRESENT_BUFF_POSITION_Y", String.valueOf(PBBConstants.PRESENT_BUFF_POSITION_Y));
		fillLayout(tLayout, "BUFFED_DODGE", String.valueOf(PBBConstants.BUFFED_DODGE));
		
		sView.addView(tLayout);
		setContentView(sView);
		
	}
	
	public void createMissilseLayout(){
		isMenu = false;
		ScrollView sView = new ScrollView(this);
		TableLayout tLayout = new TableLayout(this);
		
		// Zone and speed constants for projectiles are shown here; each row writes back to the
		// constant with the same name.
		fillLayout(tLayout, "HIT_ZONE_X", String.valueOf(PBBConstants.HIT_ZONE_X));
		fillLayout(tLayout, "SHIELD_ZONE_X", String.valueOf(PBBConstants.SHIELD_ZONE_X));
		fillLayout(tLayout, "HIT_ZONE_Y", String.valueOf(PBBConstants.HIT_ZONE_Y));
		fillLayout(tLayout, "ARROW_SPEED", String.valueOf(PBBConstants.ARROW_SPEED));
		fillLayout(tLayout, "SHURIKEN_SPEED", String.valueOf(PBBConstants.SHURIKEN_SPEED));
		fillLayout(tLayout, "CLEANSE_SPELL_SPEED", String.valueOf(PBBConstants.CLEANSE_SPELL_SPEED));
		fillLayout(tLayout, "ICE_SPELL_SPEED", String.valueOf(PBBConstants.ICE_SPELL_SPEED));
		fillLayout(tLayout, "CANNONBALL_SPEED", String.valueOf(PBBConstants.CANNONBALL_SPEED));
		fillLayout(tLayout, "FINISH_STRIKE_SPEED", String.valueOf(PBBConstants.FINISH_STRIKE_SPEED));
		fillLayout(tLayout, "MISSILE_ACCELERATION", String.valueOf(PBBConstants.MISSILE_ACCELERATION));
		fillLayout(tLayout, "MISSILE_LIFE_TIME", String.valueOf(PBBConstants.MISSILE_LIFE_TIME));
		
		sView.addView(tLayout);
		setContentView(sView);
		
	}
	
	public void createWeaponsLayout(){
		isMenu = false;
		ScrollView sView = new ScrollView(this);
		TableLayout tLayout = new TableLayout(this);
		
		// The weapon screen lists one radius followed by a force multiplier for each weapon.
		fillLayout(tLayout, "POISON_RADIUS", String.valueOf(PBBConstants.POISON_RADIUS));
		fillLayout(tLayout, "BAT_FORCE_MULTIPLIER", String.valueOf(PBBConstants.BAT_FORCE_MULTIPLIER));
		fillLayout(tLayout, "FISH_FORCE_MULTIPLIER", String.valueOf(PBBConstants.FISH_FORCE_MULTIPLIER));
		fillLayout(tLayout, "ICECLE_FORCE_MULTIPLIER", String.valueOf(PBBConstants.ICECLE_FORCE_MULTIPLIER));
		fillLayout(tLayout, "MACE_FORCE_MULTIPLIER", String.valueOf(PBBConstants.MACE_FORCE_MULTIPLIER));
		fillLayout(tLayout, "SKUNK_FORCE_MULTIPLIER", String.valueOf(PBBConstants.SKUNK_FORCE_MULTIPLIER));
		fillLayout(tLayout, "SPRING_FORCE_MULTIPLIER", String.valueOf(PBBConstants.SPRING_FORCE_MULTIPLIER));
		
		sView.addView(tLayout);
		setContentView(sView);
		
	}
	
	public void createShieldLayout(){
		isMenu = false;
		ScrollView sView = new ScrollView(this);
		TableLayout tLayout = new TableLayout(this);
		
		// The shield screen is the shortest category, with only its two timing rows.
		fillLayout(tLayout, "SHIELD_ACTIVATION_TIME", String.valueOf(PBBConstants.SHIELD_ACTIVATION_TIME));
		fillLayout(tLayout, "SHIELD_CHARGING_TIME", String.valueOf(PBBConstants.SHIELD_CHARGING_TIME));
		
		sView.addView(tLayout);
		setContentView(sView);
		
	}
	
	public void createEffectsLayout(){
		isMenu = false;
		ScrollView sView = new ScrollView(this);
		TableLayout tLayout = new TableLayout(this);
		
		// The effect screen shows particle and burn-timing constants as editable rows.
		fillLayout(tLayout, "FIRE_COUNT_MULTIPLIER", String.valueOf(PBBConstants.FIRE_COUNT_MULTIPLIER));
		fillLayout(tLayout, "FIRE_TIME_TO_BURN", String.valueOf(PBBConstants.FIRE_TIME_TO_BURN));
		fillLayout(tLayout, "ICE_SHUTTER_COUNT", String.valueOf(PBBConstants.ICE_SHUTTER_COUNT));
		fillLayout(tLayout, "OBSTACLE_DESTRUCTION_PARTICLE_COUNT", String.valueOf(PBBConstants.OBSTACLE_DESTRUCTION_PARTICLE_COUNT));
		
		sView.addView(tLayout);
		setContentView(sView);
		
	}
	
	/**
	 * Builds one table row holding a TextView label and an EditText, then appends that row to tl.
	 * Two listeners forward the field's text to PBBConstants.setConstant under name: one on every
	 * text change and one when the keyboard's Done action fires. Converting the text into a value
	 * is left entirely to setConstant.
	 */
	public void fillLayout(TableLayout tl, final String name, final String option){
		
		TableRow tRow = new TableRow(this);
		TextView tView = new TextView(this);
		tView.setText(name);
		
		final EditText eText = new EditText(this);
		// Asking the keyboard for a Done action is what gives the editor listener below an
		// IME_ACTION_DONE to react to.
		eText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Only digits and a decimal point are offered by the keyboard. Without
		// TYPE_NUMBER_FLAG_SIGNED there is no minus sign, so negative values cannot be typed.
		eText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done writes the final text a second time, after the TextWatcher has already sent
				// every keystroke. Returning false does not consume the action, so the framework's
				// default Done handling still runs.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
						PBBConstants.setConstant(name, v.getText().toString());
				}
				return false;
			}
		});
		eText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}
			
			@Override
			public void afterTextChanged(Editable options) {
				// Every change is sent immediately, including partial input in the middle of
				// typing. For example, entering 2.5 calls setConstant with 2, then 2., then 2.5.
				PBBConstants.setConstant(name, options.toString());
				
			}
		});
		// The text is set after both listeners are attached, so afterTextChanged fires once here.
		// That call writes the value just read from PBBConstants straight back through setConstant
		// as soon as the row is built.
		eText.setText(option);
		
		tRow.addView(tView);	
		tRow.addView(eText);	
		// Rows are appended in call order, which is the top-to-bottom order on screen.
		tl.addView(tRow);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back on a category screen rebuilds the menu and returns false without calling super, so
		// the Back press never reaches the default handling and the activity stays open. On the
		// menu, and for all other keys, super handles the event as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			if (!isMenu){
				showMenuLayout();
				return false;
			}else{
				return super.onKeyDown(keyCode, event);
			}			
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
