package com.zaldaren.ad;

import android.util.Log;

import com.zaldaren.cr.utils.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Requests ad pages for one AdLayout from the ad server. The server answers the page's HTML; its
 * optional "Refresh" header gives the seconds until the next ad. The JVM's proxy settings
 * (http.proxyHost, http.proxyPort) apply to the request.
 */
public class AdManager {
	private static final String TAG = "zaldaren";
	private static final String AD_URL = "http://ad.adserver.example/ad3/api/ad/get/html";
	private static final int TIMEOUT_MS = 15000;

	/** True when the last request of any AdManager brought no ad. */
	public static volatile boolean isResponseNull = true;

	/** Seconds until the next ad, as the server last said; 0 when it said nothing. */
	public volatile int mTimeCycle;

	private final String mUserID;
	private final String mAppID;
	private final String mVersion;
	private final int mTextColor;
	private final int mOrder;
	private final boolean mTestMode;
	private final String mUserAgent;

	public AdManager(AdLayout layout, String userID, String appID, String version, int textColor, int order,
			boolean testMode) {
		mUserID = userID;
		mAppID = appID;
		mVersion = version;
		mTextColor = textColor;
		mOrder = order;
		mTestMode = testMode;
		mUserAgent = layout.getUserAgent();
	}

	/**
	 * Requests one ad page; null when none came. A text colour of 0 (fully transparent) falls back
	 * to the one the manager was made with. Empty location values are left out.
	 */
	String requestAd(int textColor, int bgColor, int age, String gender, String latitude, String longtitude) {
		StringBuilder url = new StringBuilder(AD_URL);
		url.append("?uid=").append(encode(mUserID));
		url.append("&appid=").append(encode(mAppID));
		url.append("&version=").append(encode(mVersion));
		url.append("&order=").append(mOrder);
		url.append("&test=").append(mTestMode ? 1 : 0);
		url.append("&fc=").append(colour(textColor != 0 ? textColor : mTextColor));
		url.append("&bg=").append(colour(bgColor));
		if (age > 0) {
			url.append("&age=").append(age);
		}
		if (gender != null && gender.length() > 0) {
			url.append("&gender=").append(encode(gender));
		}
		if (latitude != null && latitude.length() > 0 && longtitude != null && longtitude.length() > 0) {
			url.append("&lat=").append(encode(latitude)).append("&lon=").append(encode(longtitude));
		}

		String page = null;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url.toString()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			if (mUserAgent != null) {
				connection.setRequestProperty("User-Agent", mUserAgent);
			}
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				mTimeCycle = parseSeconds(connection.getHeaderField("Refresh"));
				page = Utils.readText(connection.getInputStream());
			} else {
				Log.d(TAG, "Ad server answered " + connection.getResponseCode());
			}
		} catch (IOException e) {
			Log.d(TAG, "Ad request failed", e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		if (page != null && page.trim().length() == 0) {
			page = null;
		}
		isResponseNull = page == null;
		return page;
	}

	/** The leading whole number of a header such as "30" or "30; url=...", 0 when absent or unreadable. */
	private static int parseSeconds(String header) {
		if (header == null) {
			return 0;
		}
		int end = 0;
		String value = header.trim();
		while (end < value.length() && Character.isDigit(value.charAt(end))) {
			end++;
		}
		try {
			return end > 0 ? Integer.parseInt(value.substring(0, end)) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** An ARGB colour as six hex digits RRGGBB. */
	private static String colour(int argb) {
		return String.format("%06x", argb & 0xffffff);
	}

	private static String encode(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
