/*
 * Flags a completed tap on the ad layout by setting the game's shared isTouchUp after a press and
 * then a release, then leaves interception to AdHandlerLayout.
 */
package com.zaldaren.PandasBattleBaseball.Adv;

import android.content.Context;
import android.view.MotionEvent;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;
import com.zaldaren.adhandler.AdHandlerLayout;

public class MyAdHandlerLayout extends AdHandlerLayout {

	public MyAdHandlerLayout(Context context, String name, int bannerBitmapResId) {
		super(context, name, bannerBitmapResId);
	}
	
	public boolean touch_down = false; // переменная используется в onInterceptTouchEvent (см. ниже)
	public boolean touch_up = false;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		
		case MotionEvent.ACTION_DOWN: {
			touch_down = true;
			break;
		}
		
		case MotionEvent.ACTION_UP: {
			// A release counts only after a press seen here, and clearing touch_down makes one
			// press give one flag.
			if (touch_down) {
				touch_down = false;
				PandasBattleBaseball.isTouchUp = true;
			}
			break;
		}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
