/*
 * Hosts a JavaScript-enabled WebView that shows HTML ads and schedules their loading on one
 * background thread. The constructor builds the WebView, applies the location setting and requests
 * a first ad. checkAndLoadAd acts only while the view has a window and is visible: it queues a
 * ManagerInitRunnable when no AdManager is set, then a LoadAdRunnable after a delay taken from the
 * manager's refresh cycle. Received HTML comes back through showReceivedAd, which loads it and
 * tells the listener. Window focus changes pause and resume loading through hasWindow and
 * isDisplayed.
 */
package com.zaldaren.ad;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zaldaren.cr.utils.Utils;
import com.zaldaren.ad.utils.LocationUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AdLayout extends RelativeLayout {
	/**
	 * One worker thread, so manager setup and ad loads run one at a time in the order they fall
	 * due.
	 */
	private final ScheduledExecutorService scheduler;

    private WeakReference<Activity> activityReference;
    private WeakReference<RelativeLayout> superViewReference;
	private WebView mWebView;
	private String mVersion;
	private String mUserID;
	private String mAppID;
	private String mLongtitude;
	private String mLatitude;
    private String mGender;
    private int mAge;
	/**
	 * Goes false when a load was skipped because the view was hidden or had no window; the next
	 * focus gain uses it to retry.
	 */
	private boolean isDisplayed;
	private boolean autoRefresh;
	private int mTextColor;
	private int mBgColor;
	private boolean mAllowLocation;
    /**
     * Every load checks this; it is set by init, by focus changes, and cleared on detach and by
     * stopAds.
     */
    private boolean hasWindow;
    private AdListener listener;
    private AdManager adManager;
	private int mOrder;
	private boolean mTestMode;
	private String userAgent;
    private int mWidth;
    private int mHeight;

    /**
     * Creates a new AdLayout.
     *
     * @param context An Activity context.
     */
    public AdLayout(Activity context, String appID, String userID, int width, int height, int bgColor, int fontColor,
            int order, int age, String gender, boolean allowLocation, boolean testMode) {
        super(context);

        scheduler = Executors.newScheduledThreadPool(1);

        autoRefresh = true;
		mLongtitude = "";
		mLatitude = "";

		this.mAge = age;
		this.mGender = gender;
		this.mOrder = order;
		this.mAppID = appID;
		this.mUserID = userID;
		this.mTestMode = testMode;
        this.mWidth = width;
        this.mHeight = height;

		// init must come first: it sets activityReference, which setAllowLocation passes to
		// LocationUtil, and it sets hasWindow, without which loadAd would skip the first ad.
		init(context, bgColor, fontColor);
        setAllowLocation(allowLocation);
        loadAd();
    }

    private void init(Context context, int bgColor, int fontColor) {
        superViewReference = new WeakReference<RelativeLayout>(this);
        // The context is cast to Activity, so any other Context type throws ClassCastException
        // here.
        activityReference = new WeakReference<Activity>((Activity) context);

		this.mTextColor = fontColor;
		this.mBgColor = bgColor;

        Activity activity = activityReference.get();
        AdLayout superView  = (AdLayout) superViewReference.get();

        if (activity != null && superView != null) {
    		this.mVersion = Utils.getAppVersion(activity);
            mWebView = new WebView(activity);
            mWebView.getSettings().setJavaScriptEnabled(true);

    		mWebView.setSaveEnabled(true);
    		LayoutParams webViewLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT);
            mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    		mWebView.setVerticalScrollBarEnabled(false);
    		mWebView.setHorizontalScrollBarEnabled(false);
    		// Colour 0 is fully transparent, so the layout's own background shows behind the ad.
    		mWebView.setBackgroundColor(0);

    		superView.addView(mWebView, webViewLayoutParams);
            userAgent = mWebView.getSettings().getUserAgentString();
            // Set before the view is attached so the constructor's loadAd passes the window check.
            isDisplayed = true;
            hasWindow = true;
        }
    }

    @Override
	protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hasWindow = false;
    }

    @Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
        hasWindow = hasWindowFocus;
        if (hasWindow) {
            // Reloads only if an earlier load was skipped; otherwise focus gain starts nothing
            // new.
            if (!isDisplayed) {
                isDisplayed = true;
                loadAd();
            }
        }
        else {
            // hasWindow is now false, so later loads are skipped and isDisplayed drops to false,
            // letting the next focus gain reload.
            mWebView.removeAllViews();
        }
    }
    
    /**
     * Only blocks loads requested from now on; tasks already scheduled still run.
     */
    public void stopAds() {
    	hasWindow = false;
    }

    public void loadAd() {
        checkAndLoadAd(false);
    }
    
    /**
     * Does nothing when auto refresh is off.
     */
    public void loadAdDelayed() {
        if (autoRefresh) {
            checkAndLoadAd(true);
        }
    }

    private void checkAndLoadAd(boolean isDelayed) {
        if (hasWindow && getVisibility() == View.VISIBLE) {
        	if (adManager == null) {
				ManagerInitRunnable initManager = new ManagerInitRunnable(this, mUserID, mAppID, mVersion, mTextColor, mOrder, mTestMode);
				scheduler.schedule(initManager, 0, TimeUnit.SECONDS);
        	}

            // Example: mTimeCycle 45 gives a 45 s wait, 0 or no manager gives 30 s; an immediate
            // load always uses 0.
            long delay = 0;
            if (isDelayed) {
                // falls back to 30 seconds when there is no manager yet or it has no refresh cycle
                long auto = adManager != null ? adManager.mTimeCycle : 0;
                if (auto > 0) {
                    // Delay is in seconds.
                    delay = auto;
                } else {
                    delay = 30;
                }
            }

    		// Without a fix the previous coordinates are kept; they stay empty until a first fix
    		// or setLocation.
    		if (mAllowLocation) {
    			Location location = LocationUtil.getCurrentLocation();
    			if (location != null) {
    				mLatitude = Double.toString(location.getLatitude());
    				mLongtitude = Double.toString(location.getLongitude());
    			}
    		}

			// Colours, age, gender and coordinates are captured now, so later setter calls only
			// affect the next load.
			LoadAdRunnable loadAd = new LoadAdRunnable(this, mTextColor, mBgColor, mAge, mGender, mLatitude, mLongtitude);
			scheduler.schedule(loadAd, delay, TimeUnit.SECONDS);
        }
        else {
            isDisplayed = false;
        }
    }

    /**
     * Shows the HTML/Javascript of a received ad.
     */
    void showReceivedAd(String ad) {
        AdLayout superView  = (AdLayout) superViewReference.get();
        if (superView != null) {
          Log.d("zaldaren", "Showing Ad. " + (autoRefresh ? " New ad will be automatically loaded shortly." : ""));
          mWebView.clearView();
          mWebView.loadDataWithBaseURL(null, ad, "text/html", "utf-8", null);
      			    
          // The HTML is loaded either way; the static AdManager.isResponseNull alone decides which
          // listener callback fires.
          if (!AdManager.isResponseNull) {
            if (listener != null) {
                listener.onReceivedAd(superView);
            }
          } else {
            if (listener != null) {
                listener.onFailedToReceiveAd(superView);
            }
          }
        }

    }

    public void setAutoRefresh(boolean autoRefresh) {
    	this.autoRefresh = autoRefresh;
    }
    
    public void setAdListener(AdListener listener) {
    	this.listener = listener;
    }
    
	public void setBGColor(int BGColor) {
		mBgColor = BGColor;
	}

	public void setFontColor(int FontColor) {
		mTextColor = FontColor;
	}

	void setActivityReference(WeakReference<Activity> activityReference) {
	    this.activityReference = activityReference;
	}

	WeakReference<Activity> getActivityReference() {
	    return activityReference;
	}

	void setAdManager(AdManager adManager) {
		this.adManager = adManager;
	}

	AdManager getAdManager() {
		return adManager;
	}

	public void setUserID(String userID) {
		mUserID = userID;
	}


	public void setAppID(String appID) {
    	mAppID = appID;
    }

	public void setGender(String gender) {
		// Example: "Male" is stored as "m"; null or empty input keeps the current value.
		if (gender != null && gender.length() > 0) {
			mGender = gender.toLowerCase().substring(0, 1);
		}
	}

	public void setAge(int age) {
		// Only ages 1 to 99 are taken; anything else keeps the previous age.
		if (age > 0 && age < 100) {
			mAge = age;
		}
	}

	public void setAllowLocation(boolean allow) {
		mAllowLocation = allow;

		if (mAllowLocation) {
			LocationUtil.init(activityReference.get());
		} else {
			// Clearing the coordinates keeps stale values out of later ad requests.
			LocationUtil.removeAllLocationListeners();
			mLatitude = "";
			mLongtitude = "";
		}
	}

	public void setLocation(double latitude, double longtitude){
		// Must come before the assignments: disabling location clears the coordinates and stops
		// checkAndLoadAd from overwriting the fixed values with device fixes.
		setAllowLocation(false);
		mLatitude = Double.toString(latitude);
		mLongtitude = Double.toString(longtitude);
	}

	public String getUserAgent() {
        return userAgent;
    }
}
