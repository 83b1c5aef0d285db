/*
 * Keeps one process-wide connected flag. init reads the current default network once and then
 * registers a default-network callback that sets the flag to true on onAvailable and false on
 * onLost. isConnected reads the flag from any thread.
 */
package com.talrodor.changshaanpei.baidu;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Follows whether the device has a network, from the system's default-network callbacks.
 */
public class NetWorkMonitorManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile NetWorkMonitorManager instance;
    private volatile boolean connected;
    /**
     * Guarded by the lock of init. It is set only after a ConnectivityManager is found, so a call
     * that got null can be retried.
     */
    private boolean started;

    private NetWorkMonitorManager() {
    }

    public static NetWorkMonitorManager getInstance() {
        if (instance == null) {
            synchronized (NetWorkMonitorManager.class) {
                if (instance == null) {
                    instance = new NetWorkMonitorManager();
                }
            }
        }
        return instance;
    }

    /** Starts following the network; later calls do nothing. */
    public synchronized void init(Application application) {
        if (started) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        started = true;
        Network active = cm.getActiveNetwork();
        NetworkCapabilities caps = active == null ? null : cm.getNetworkCapabilities(active);
        // The starting value counts as connected only when the active network reports the internet
        // capability; no active network gives false.
        connected = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                connected = true;
            }

            @Override
            public void onLost(Network network) {
                connected = false;
            }
        });
    }

    /** Whether a network was there at the last change seen since init. */
    public boolean isConnected() {
        return connected;
    }
}
