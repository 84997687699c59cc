package com.zaldaren.cr.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.zaldaren.cr.obj.ConfigParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the banner's options from the URL it is executed with. The answer is a JSON object
 * {"delay": n, "period": n}; it reaches the handler as a ConfigParams in Message.obj, or null
 * when the request or the answer fails.
 */
public class ParamsAsyncTask extends AsyncTask<String, Void, ConfigParams> {

    private static final int TIMEOUT_MS = 15000;

    private final Handler handler;

    public ParamsAsyncTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected ConfigParams doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d(Utils.TAG, "Options answer " + connection.getResponseCode());
                return null;
            }
            JSONObject options = new JSONObject(Utils.readText(connection.getInputStream()));
            return new ConfigParams(options.getInt("delay"), options.getInt("period"));
        } catch (IOException e) {
            Log.d(Utils.TAG, "Options request failed", e);
        } catch (JSONException e) {
            Log.d(Utils.TAG, "Options answer unreadable", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(ConfigParams params) {
        handler.sendMessage(handler.obtainMessage(0, params));
    }
}
