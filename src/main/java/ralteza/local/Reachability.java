/*
 * Tracks network connectivity through ConnectivityManager and reports it as a code: 2 for
 * connected Wi-Fi, 1 for a connected mobile network and 0 otherwise. listenInternetState registers
 * an instance of this receiver for connectivity broadcasts, and each broadcast sends the current
 * code to native code through Native.dispatchEvent. The ConnectivityManager is fetched lazily and
 * cached in a static field that every check shares. isHostNameReachable stands apart from this and
 * makes a plain HTTP request to the given URL.
 */
package ralteza.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Reachability extends BroadcastReceiver {
    /**
     * Stays null until getConnManager first runs, and is reused by every check after that.
     */
    static ConnectivityManager _mConnManager = null;
// Setup
    public static ConnectivityManager getConnManager() {
        if (null == _mConnManager) {
            _mConnManager = (ConnectivityManager)Cocos2dxActivity.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return _mConnManager;
    }

    public static void listenInternetState()
    {
        Reachability rb = new Reachability();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call registers a fresh receiver, so calling listenInternetState twice delivers
        // every change twice.
        Cocos2dxActivity.getContext().registerReceiver(rb, mFilter);
        // The boolean result is discarded, but the call does fetch and cache the
        // ConnectivityManager.
        isInternetAvailable();
    }

    public static boolean isLocalWiFiAvailable() {
        NetworkInfo.State wifi;
        ConnectivityManager mConnManager = getConnManager();
        if (null == mConnManager) return false;
        wifi = mConnManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (NetworkInfo.State.CONNECTED == wifi) return true;
        return false;
    }

    public static boolean isInternetAvailable() {
        NetworkInfo.State internet;
        ConnectivityManager mConnManager = getConnManager();
        if (null == mConnManager) return false;
        // Wi-Fi is checked first, and the mobile state is read only when Wi-Fi is not connected;
        // any exception from that read counts as no connection.
        if (isLocalWiFiAvailable()) return true;
        try {
            internet = mConnManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            if (NetworkInfo.State.CONNECTED == internet) return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isHostNameReachable(String hostName) {
        if (null == hostName || hostName.length() <= 0) return false;
        // Makes up to three attempts. Any response returns at once, so only exceptions such as a
        // malformed URL or a failed connection lead to a retry. hostName must include a scheme
        // because java.net.URL parses it.
        for (int i = 0; i < 3; ++i) {
            try {
                URL url = new URL(hostName);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Only status 200 counts, so a 204 or a redirect returns false without a retry.
                return connection.getResponseCode() == 200;
            } catch (Exception e) {
            }
        }

        return false;
    }

    public static int getInternetStatus() {
        int retCode = 0;

        // Wi-Fi wins, giving 2 even if mobile is also up; by the else branch Wi-Fi is known to be
        // down, so 1 means mobile only.
        if (Reachability.isLocalWiFiAvailable())
            retCode = 2;
        else if (Reachability.isInternetAvailable())
            retCode = 1;

        return retCode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The status code is sent as a string, for example "2" while on Wi-Fi.
        Native.dispatchEvent("reachabilityChanged", String.valueOf(getInternetStatus()));
    }
}
