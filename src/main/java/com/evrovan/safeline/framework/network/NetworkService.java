/*
 * Fetches the ConnectivityManager once at construction. Each getNetworkState call then wraps
 * whether the active network is connected in a new immutable NetworkState.
 */
package com.evrovan.safeline.framework.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a working network connection now.
 */
public class NetworkService {

    private final ConnectivityManager manager;

    public NetworkService(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public NetworkState getNetworkState() {
        // A missing manager and having no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return new NetworkState(info != null && info.isConnected());
    }

    public static class NetworkState {

        private final boolean connected;

        /**
         * Package-private, so states are created only by getNetworkState.
         */
        NetworkState(boolean connected) {
            this.connected = connected;
        }

        public boolean isConnected() {
            return connected;
        }
    }
}
