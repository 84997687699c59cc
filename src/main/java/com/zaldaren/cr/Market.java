/*
 * Lists the app stores a banner link can be opened in, each with a display name sent to the server
 * and the package name used to detect it on the device. checkMarket reports whether that store's
 * package is installed. openMarket by default fires a VIEW intent for the URL. The Nook constant
 * overrides openMarket to resolve the link to a product id and open the store's product details
 * instead.
 */
package com.zaldaren.cr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum Market {
    /**
     * Requests the URL without following redirects, takes the Location header, extracts the
     * product id and starts the store's details action; if anything fails, no activity is started.
     */
    NOOK("Nook", "com.bn.nook.shop") {
        @Override
        public void openMarket(Context pContext, WebView pView, String pUrlString) {
            String ean = "";
            URL url;
            HttpURLConnection ucon;
            try {
                url = new URL(pUrlString);
                ucon = (HttpURLConnection) url.openConnection();
                // Turning redirects off leaves the first response's Location header readable
                // instead of the final page.
                ucon.setInstanceFollowRedirects(false);
                URL secondURL = new URL(ucon.getHeaderField("Location"));
                ean = getEanByUrl(secondURL);
            } catch (MalformedURLException e) {
                Log.e(TAG, "MalformedURLException in shouldOverrideUrlLoading()", e);
            } catch (IOException e) {
                Log.e(TAG, "IOException in shouldOverrideUrlLoading()", e);
            }
            // Also covers a failed request or a missing match, since ean stays empty in both
            // cases.
            if (ean.length() == 0) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.bn.sdk.shop.details");
            intent.putExtra("product_details_ean", ean);
            pContext.startActivity(intent);
        }

        private String getEanByUrl(URL barnesandnobleURL) {
            String nookEan = "";
            // Takes the first "/e/" segment followed by word characters; ".../e/12345?x" yields
            // "12345".
            Pattern pattern = Pattern.compile("/e/\\w+");
            Matcher matcher = pattern.matcher(barnesandnobleURL.toString());
            if (matcher.find()) {
                nookEan = matcher.group().replace("/e/", "");
            } else {
                Log.w(TAG, "Nook ean is empty!");
            }
            return nookEan;
        }
    },
    AMAZON("amazon", "com.amazon.venezia"),
    ANDROID("android", "com.android.vending");

    /**
     * Log tag shared with AdBannerActivity, so market logs appear under the same tag.
     */
    private static final String TAG = "AdBannerActivity";

    private final String mName;
    private final String mPackageName;

    private Market(String pName, String pPackageName) {
        this.mName = pName;
        this.mPackageName = pPackageName;
    }

    /**
     * Scans every installed package for an exact package-name match and stops at the first hit.
     */
    public boolean checkMarket(Context pContext) {

        boolean isInstalled = false;

        PackageManager pm = pContext.getPackageManager();

        List<PackageInfo> packges  = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packges) {
            if (mPackageName.equals(packageInfo.packageName)) {
                isInstalled = true;
                break;
            }
        }
        return isInstalled;
    }

    /**
     * Opens the URL with a VIEW intent; the Nook constant overrides this.
     */
    public void openMarket(Context pContext, WebView pView, String pUrlString) {
        Intent viewIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse(pUrlString));
        pContext.startActivity(viewIntent);
    }

    public String getName() {
        return mName;
    }

}
