package com.zaldaren.cr;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * What the banner page's scripts may call, as the "AdBannerActivity" object: close the banner,
 * or open an app's page in the market the banner was shown for.
 */
public class CRJavascriptInterface {

    private final Activity activity;

    public CRJavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    /** Closes the banner activity. */
    @JavascriptInterface
    public void closeBanner() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.finish();
            }
        });
    }

    /**
     * Opens url in the banner's market (the activity's market extra, the Android market when
     * none), then closes the banner. Runs on the page's script thread, so a market that resolves
     * the url over the network may do so here.
     */
    @JavascriptInterface
    public void openMarket(String url) {
        Market market = Market.ANDROID;
        String name = activity.getIntent().getStringExtra(AdBannerActivity.NAME_EXTRA_MARKET);
        if (name != null) {
            market = Market.valueOf(name);
        }
        market.openMarket(activity, null, url);
        closeBanner();
    }
}
