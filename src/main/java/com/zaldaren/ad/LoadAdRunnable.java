package com.zaldaren.ad;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * One ad load with the values the layout captured: requests the page through the layout's
 * AdManager, shows it on the UI thread and then asks the layout for the next load.
 */
class LoadAdRunnable implements Runnable {
	private final WeakReference<AdLayout> layoutReference;
	private final int mTextColor;
	private final int mBgColor;
	private final int mAge;
	private final String mGender;
	private final String mLatitude;
	private final String mLongtitude;

	LoadAdRunnable(AdLayout layout, int textColor, int bgColor, int age, String gender, String latitude,
			String longtitude) {
		layoutReference = new WeakReference<AdLayout>(layout);
		mTextColor = textColor;
		mBgColor = bgColor;
		mAge = age;
		mGender = gender;
		mLatitude = latitude;
		mLongtitude = longtitude;
	}

	@Override
	public void run() {
		final AdLayout layout = layoutReference.get();
		if (layout == null) {
			return;
		}
		AdManager adManager = layout.getAdManager();
		if (adManager == null) {
			return;
		}
		String page = adManager.requestAd(mTextColor, mBgColor, mAge, mGender, mLatitude, mLongtitude);
		final String ad = page != null ? page : "";
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				layout.showReceivedAd(ad);
				layout.loadAdDelayed();
			}
		});
	}
}
