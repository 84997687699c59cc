/*
 * Builds an AdManager from the captured ad settings and hands it to the layout through
 * setAdManager. If the layout has already been collected, run does nothing.
 */
package com.zaldaren.ad;

import java.lang.ref.WeakReference;

/**
 * Creates the AdManager for a layout off the UI thread and hands it to the layout.
 */
class ManagerInitRunnable implements Runnable {
	/**
	 * Held weakly so that a queued init does not keep a discarded layout alive.
	 */
	private final WeakReference<AdLayout> layoutReference;
	private final String mUserID;
	private final String mAppID;
	private final String mVersion;
	private final int mTextColor;
	private final int mOrder;
	private final boolean mTestMode;

	ManagerInitRunnable(AdLayout layout, String userID, String appID, String version, int textColor,
			int order, boolean testMode) {
		layoutReference = new WeakReference<AdLayout>(layout);
		mUserID = userID;
		mAppID = appID;
		mVersion = version;
		mTextColor = textColor;
		mOrder = order;
		mTestMode = testMode;
	}

	@Override
	public void run() {
		AdLayout layout = layoutReference.get();
		// The AdManager constructor reads the layout's user agent, so the manager can only be
		// built while the layout still exists.
		if (layout != null) {
			layout.setAdManager(new AdManager(layout, mUserID, mAppID, mVersion, mTextColor, mOrder, mTestMode));
		}
	}
}
