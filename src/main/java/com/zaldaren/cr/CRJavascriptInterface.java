package com.zaldaren.cr;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * What the banner page's scripts may call, as the "AdBannerActivity" object: close the banner,
 * as its closeBanner link does.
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
}
