package com.zaldaren.adhandler;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The banner layout: a frame, tagged with the ad handler's short name, that shows the bundled
 * banner image scaled to fit.
 */
public class AdHandlerLayout extends FrameLayout {

	public AdHandlerLayout(Context context, String name, int bannerBitmapResId) {
		super(context);
		setTag(name);

		ImageView banner = new ImageView(context);
		banner.setImageResource(bannerBitmapResId);
		banner.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// A banner takes taps, so the whole tap passes the layout's onInterceptTouchEvent.
		banner.setClickable(true);
		addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
