/*
 * Drives the debug tuning activity through its real views and checks that edits land in the static
 * PBBConstants fields. find searches the view tree for text, and edit opens an options page with a
 * synthetic touch before typing into the field beside a constant's name. The fields snapshot the
 * constants when the test instance is created, and the @After method writes them back so edits
 * never leak into other tests.
 */
package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug tuning screen, opened on its own as a tester would. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
	/**
	 * JUnit creates a fresh instance for each test, so these values are captured before that test
	 * makes any edit.
	 */
	private final float speed = PBBConstants.NINJA_SPEED;
	private final float density = PBBConstants.NINJA_DENSITY;
	private final float glassFriction = PBBConstants.GLASS_FRICTION;

	@After
	public void restoreTheConstants() {
		PBBConstants.NINJA_SPEED = speed;
		PBBConstants.NINJA_DENSITY = density;
		PBBConstants.GLASS_FRICTION = glassFriction;
	}

	/**
	 * Searches depth-first and returns the first TextView whose text matches, or null if there is
	 * none. Buttons are TextViews, so button labels are found the same way.
	 */
	private static View find(final View view, final String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Sends a full key press, down then up, as a hardware back key would.
	 */
	private static void back(final DebugActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Opens the options page of that button and types the value into that constant's row. */
	private static void edit(final DebugActivity activity, final String button, final String name, final String value) {
		final Button options = (Button) find(activity.getWindow().getDecorView(), button);
		final long now = SystemClock.uptimeMillis();
		// A down/up pair at (1,1) goes through the button's own touch handling, rather than
		// calling its click listener directly.
		options.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		options.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));

		// The constant's name label sits in a TableRow whose second child is the input. The
		// constant is asserted right after setText, so the text change itself must write the
		// field.
		final TableRow row = (TableRow) find(activity.getWindow().getDecorView(), name).getParent();
		((EditText) row.getChildAt(1)).setText(value);
	}

	@Test
	public void aNinjaOptionEditedReachesTheConstantAndBackLeaves() {
		final DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
		edit(activity, "Ninjas options", "NINJA_SPEED", "7.5");
		assertEquals(7.5f, PBBConstants.NINJA_SPEED, 0);

		back(activity);
		// The first back returns to the menu without finishing the activity; only a second back
		// finishes it.
		assertTrue(activity.isMenu);
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theGlassFrictionOptionReachesItsConstant() {
		edit(Robolectric.buildActivity(DebugActivity.class).setup().get(), "Obstacle options", "GLASS_FRICTION", "0.25");
		assertEquals(0.25f, PBBConstants.GLASS_FRICTION, 0);
	}

	@Test
	public void setConstantChangesOnlyNumberFieldsItCanWrite() {
		PBBConstants.setConstant("NINJA_DENSITY", "2");
		assertEquals(2f, PBBConstants.NINJA_DENSITY, 0);
		// An empty value leaves the field unchanged. NINJA_DESTROY_TIME stays 1 and the boolean
		// DEBUG_MODE stays false, so neither field is written.
		PBBConstants.setConstant("NINJA_DENSITY", "");
		assertEquals(2f, PBBConstants.NINJA_DENSITY, 0);
		PBBConstants.setConstant("NINJA_DESTROY_TIME", "9");
		assertEquals(1f, PBBConstants.NINJA_DESTROY_TIME, 0);
		PBBConstants.setConstant("DEBUG_MODE", "1");
		assertFalse(PBBConstants.DEBUG_MODE);
		// This passes as long as an unknown name throws nothing.
		PBBConstants.setConstant("NO_SUCH_CONSTANT", "1");
	}
}
