/*
 * Shows a full-screen, title-less ad page in a WebView that has JavaScript enabled. Its size, app
 * id, auto-close timeout and market come from intent extras. A progress dialog stays up until the
 * page finishes loading. The page is then shown and, if a timeout was given, closed after it. Any
 * link the page follows closes the activity and, unless it is the close URL, is handed to the
 * selected Market.
 */
package com.zaldaren.cr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaldaren.cr.utils.Utils;

public class AdBannerActivity extends Activity {

	private static final String TAG = "AdBannerActivity";
	public static final String NAME_EXTRA_MARKET = "market";

	/**
	 * Used when the intent carries no market extra, for example from forceShowBanner when no
	 * market has been chosen.
	 */
	private Market mMarket= Market.ANDROID;
	private int screenWidth;
	private int screenHeight;
	private int width;
	private int height;
	private String appid;

	private ProgressDialog progressDialog;
	private int hideTimeout;
	private WebView webView;
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new Handler();

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent intent = getIntent();
		// Missing extras read as 0 or null; a width or height of 0 means full screen, and a
		// hideTimeout of 0 disables auto-close.
		width = intent.getIntExtra("width", 0);
		height = intent.getIntExtra("height", 0);
		appid = intent.getStringExtra("appid");
		hideTimeout = intent.getIntExtra("hideTimeout", 0);

		String market = intent.getStringExtra(NAME_EXTRA_MARKET);
		if (market != null) {
			// The extra must be an exact enum constant name such as "AMAZON"; valueOf throws
			// IllegalArgumentException for any other string.
			mMarket = Market.valueOf(market);
		}
		
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;

		showProgressDialog();

		setupViews();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Cleanup runs only when the activity is really closing, so a delayed finish queued from
		// onPageFinished is not left posted on the handler.
		if (isFinishing()) {
			hideProgressDialog();
			handler.removeCallbacks(hideRunnable);
		}
	}

	private void setupViews() {
		LayoutParams wvlp;
		LayoutParams llParams;

		// A non-positive width or height makes the WebView fill its parent instead of using the
		// requested pixel size.
		if (width <= 0 || height <= 0) {
			wvlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			llParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		} else {
			wvlp = new RelativeLayout.LayoutParams(width, height);
			llParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}

		webView = new WebView(this);
		webView.setLayoutParams(wvlp);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new BannerWebViewClient());
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setVerticalScrollBarEnabled(false);
		webView.addJavascriptInterface(new CRJavascriptInterface(this), "AdBannerActivity");

		LinearLayout ll = new LinearLayout(this);
		ll.setLayoutParams(llParams);
		ll.setGravity(Gravity.CENTER);

		setContentView(ll);

		ll.addView(webView);

		// Kept hidden until onPageFinished, so no partly loaded page is shown behind the progress
		// dialog.
		webView.setVisibility(WebView.INVISIBLE);
		
		// Only 0 falls back to the screen size here: width 0 on a 1080-pixel-wide screen sends
		// width=1080, but a negative width is sent as is.
		int width = this.width != 0 ? this.width : screenWidth;
		int height = this.height != 0 ? this.height : screenHeight;
		
		String url = String.format("https://opt.crbanner.example/ad3/api/banner/get/html?platform=%s&appid=%s&width=%s&height=%s&version=%s",
				mMarket.getName(), appid, width, height, Utils.getAppVersion(this)); 
		
		Log.d(Utils.TAG, "Compiled url " + url);

		webView.loadUrl(url);
	}

	/**
	 * Queued by onPageFinished after hideTimeout milliseconds and removed in onPause when
	 * finishing.
	 */
	private Runnable hideRunnable = new Runnable() {

		@Override
		public void run() {
			finish();
		}
	};

	private class BannerWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation closes the banner. The close URL does nothing more, and any other
			// URL is opened through the market.
			finish();
			if (!url.contains(Utils.CLOSE_URL)) {
				mMarket.openMarket(AdBannerActivity.this, view, url);
			}
			// Returning true stops the WebView from loading the URL itself.
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			hideProgressDialog();
			webView.setVisibility(WebView.VISIBLE);
			// hideTimeout is in milliseconds; for example, 5000 closes the banner five seconds
			// after the page loads.
			if (hideTimeout > 0) {
				handler.postDelayed(hideRunnable, hideTimeout);
			}
		} 
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Log.d(Utils.TAG, "ERROR " + errorCode);
			super.onReceivedError(view, errorCode, description, failingUrl);
			// A load error closes the banner without showing anything.
			finish();
		}
	}

	private void showProgressDialog() {
		// Shows an indeterminate dialog that the user can cancel with back.
		progressDialog = ProgressDialog.show(this, "", "Loading ...", true, true);
	}

	private void hideProgressDialog() {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
	}

}
