package com.zaldaren.cr.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldaren.cr.obj.ConfigParams;

/**
 * Keeps the banner's config (delay, period) and its show counter in SharedPreferences. Before a
 * config was fetched both are 0, so the banner is not shown.
 */
public class ConfigPreferencesHelper {

    private static final String PREFS_NAME = "cr_config";
    private static final String KEY_DELAY = "delay";
    private static final String KEY_PERIOD = "period";
    private static final String KEY_COUNTER = "counter";

    private final SharedPreferences preferences;

    public ConfigPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public ConfigParams getConfig() {
        return new ConfigParams(preferences.getInt(KEY_DELAY, 0), preferences.getInt(KEY_PERIOD, 0));
    }

    public void setConfig(int delay, int period) {
        preferences.edit().putInt(KEY_DELAY, delay).putInt(KEY_PERIOD, period).commit();
    }

    public int getCounter() {
        return preferences.getInt(KEY_COUNTER, 0);
    }

    public void setCounter(int counter) {
        preferences.edit().putInt(KEY_COUNTER, counter).commit();
    }
}
