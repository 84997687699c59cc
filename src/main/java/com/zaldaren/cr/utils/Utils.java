/*
 * Holds the query templates for an ad server's options and banner endpoints, plus two helpers that
 * read this app's version name and turn a whole response stream into UTF-8 text.
 */
package com.zaldaren.cr.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    public static final String TAG = "CrossReference";

    /**
     * Five %s slots take values in the order of the query keys: platform, appid, width, height,
     * version.
     */
    public static final String CONFIG_URL =
            "http://opt.adserver.example/ad3/api/application/options?platform=%s&appid=%s&width=%s&height=%s&version=%s";

    public static final String BANNER_URL =
            "http://opt.adserver.example/ad3/api/banner/get/html?platform=%s&appid=%s&width=%s&height=%s&version=%s";

    public static final String CLOSE_URL = "closeBanner";

    public static String getAppVersion(Context context) {
        // Stays empty if the package lookup throws; a null versionName becomes the text "null"
        // through string concatenation.
        String version = "";
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {

        }
        if (pInfo != null) {
            version += pInfo.versionName;
        }
        return version;
    }

    /** Reads a server's answer to its end as UTF-8 text and closes the stream. */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        // Only the count actually read is copied, so a short final chunk adds no stale bytes from
        // the previous pass.
        while ((read = in.read(buffer)) != -1) {
            body.write(buffer, 0, read);
        }
        in.close();
        return body.toString("UTF-8");
    }
}
