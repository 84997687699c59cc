/*
 * Keeps one banner controller per process, with the config and show counter held in static fields.
 * init must run before showBanner: it stores the application context, picks a market once, loads
 * the saved config and counter, and starts an async fetch of options whose result updates the
 * config through a Handler. showBanner persists the counter on every call and opens
 * AdBannerActivity only when the counter reaches the configured delay and then once each period.
 * forceShowBanner skips the counter entirely.
 */
package com.zaldaren.cr;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zaldaren.cr.obj.ConfigParams;
import com.zaldaren.cr.utils.ConfigPreferencesHelper;
import com.zaldaren.cr.utils.ParamsAsyncTask;
import com.zaldaren.cr.utils.Utils;

public class ZaldarenCRBanner {

    private static boolean configFetched = false;
    private static int counter;
    private static ConfigParams configParams;
    private Context context;
    private int width = 0;
    private int height = 0;
    private int hideTimeout = 0;
    private String appid;
    private Market mMarket = null;
    private Market[] mListMarkets = Market.values();

    private static ZaldarenCRBanner instance;

    private ZaldarenCRBanner() {}

    public static ZaldarenCRBanner getInstance() {
        if (instance == null) {
            instance = new ZaldarenCRBanner();
        }
        return instance;
    }
    
    public void init(Context _context, String appid) {
        // Stores the application context; showBanner starts the activity from it, which is why
        // FLAG_ACTIVITY_NEW_TASK is added.
        this.context = _context.getApplicationContext();
        this.appid = appid;

        // The market is chosen only on the first init; later calls, or calls after initMarket,
        // keep the earlier choice.
        if (mMarket == null) {
            initMarket(_context, mListMarkets);
        }

        final ConfigPreferencesHelper configHelper = new ConfigPreferencesHelper(this.context);
        configParams = configHelper.getConfig();
        counter = configHelper.getCounter();

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A null result leaves the saved config as it is and configFetched false.
                ConfigParams newConfigParams = (ConfigParams) msg.obj;
                if (newConfigParams != null) {
                    int newDelay = newConfigParams.getDelay();
                    int newPeriod = newConfigParams.getPeriod();
                    // Writes to preferences only when delay or period changed, then reads the
                    // stored values back into configParams.
                    if (configParams.getDelay() != newDelay || configParams.getPeriod() != newPeriod) {
                        configParams.setDelay(newDelay);
                        configParams.setPeriod(newPeriod);
                        configHelper.setConfig(newDelay, newPeriod);
                        configParams = configHelper.getConfig();
                    }
                    configFetched = true;
                }
            }
        };

        ParamsAsyncTask paramTask = new ParamsAsyncTask(handler);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // Unset width or height (0) is replaced by the screen size, matching what AdBannerActivity
        // requests.
        String url = String.format("http://opt.crbanner.example/ad3/api/application/options?platform=%s&appid=%s&width=%s&height=%s&version=%s",
                mMarket.getName(), appid, (width != 0 ? width : screenWidth), (height != 0 ? height : screenHeight), Utils.getAppVersion(context));
        paramTask.execute(url);
    }

    protected Market selectMarket(Context pContext, Market... pMarkets) {
        Market market = null;

        for (Market m : pMarkets) {
            if (m.checkMarket(pContext)) {
                market = m;
                break;
            }
        }

        return market;
    }

    public void setMarkets(Market... pMarkets) {
        mListMarkets = pMarkets;
    }

    /**
     * A non-empty argument replaces the candidate list. A single candidate is used as is.
     * Otherwise the first installed store wins, and the last one is the fallback. With the
     * defaults NOOK, AMAZON, ANDROID and none installed, ANDROID is chosen.
     */
    public void initMarket(Context pContext, Market... pMarkets) {
        if (pMarkets.length > 0) {
            mListMarkets = pMarkets;
        }
        Market market = null;
        if (mListMarkets.length == 1) {
            market = mListMarkets[0];
        }
        if (market == null) {
            market = selectMarket(pContext, mListMarkets);
        }
        if (market == null) {
            market = mListMarkets[mListMarkets.length - 1];
        }
        mMarket = market;
    }

    public void showBanner() {
        Log.d(Utils.TAG, "PERIOD " + configParams.getPeriod()+ "   " + configParams.getDelay() + "  " + counter);
        // Show once the counter reaches the delay, then again every period calls
        if (counter == 0 || counter != configParams.getDelay()) {
            // With period 0 this branch always counts, so after the counter passes the delay, no
            // further banner is shown.
            if (counter < configParams.getPeriod() + configParams.getDelay() || configParams.getPeriod() == 0) {
                counter++;
                ConfigPreferencesHelper configHelper = new ConfigPreferencesHelper(context);
                configHelper.setCounter(counter);
                return;
            }
        }

        // Resets the counter to the delay before it is incremented below, so the next period
        // starts at delay + 1.
        counter = configParams.getDelay();

        Intent intent = new Intent(context, AdBannerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("appid", appid);
        intent.putExtra("hideTimeout", hideTimeout);
        // Passes the enum constant name, which AdBannerActivity turns back into a Market with
        // valueOf.
        intent.putExtra(AdBannerActivity.NAME_EXTRA_MARKET, mMarket.toString());

        context.startActivity(intent);

        counter++;
        ConfigPreferencesHelper configHelper = new ConfigPreferencesHelper(context);
        configHelper.setCounter(counter);
    }

    /**
     * Shows the banner at once and leaves the counter and its saved value unchanged.
     */
    public void forceShowBanner() {
        Intent intent = new Intent(context, AdBannerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("appid", appid);
        intent.putExtra("hideTimeout", hideTimeout);
        // With no market chosen yet, the extra is omitted and AdBannerActivity falls back to
        // ANDROID.
        if (mMarket != null) {
            intent.putExtra(AdBannerActivity.NAME_EXTRA_MARKET, mMarket.toString());
        }

        context.startActivity(intent);
    }

    /**
     * @return the configParams
     */
    public ConfigParams getConfigParams() {
        return configParams;
    }

    /**
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @return the hideTimeout
     */
    public int getHideTimeout() {
        return hideTimeout;
    }

    /**
     * @param hideTimeout the hideTimeout to set
     */
    public void setHideTimeout(int hideTimeout) {
        this.hideTimeout = hideTimeout;
    }

    public Market getMarket() {
        return mMarket;
    }
}
