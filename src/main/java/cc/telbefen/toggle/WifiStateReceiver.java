/*
 * Receiver for Wi-Fi state broadcasts that reads the current WifiManager state, maps it to
 * WifiToggle's on/off state, and notifies listeners whenever the raw state differs from the one
 * last seen.
 */
package cc.telbefen.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

class WifiStateReceiver extends BroadcastReceiver {
    final WifiToggle wifiToggle;

    WifiStateReceiver(WifiToggle wifiToggle) {
        this.wifiToggle = wifiToggle;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiManager wifiManager = (WifiManager) wifiToggle.context.getSystemService(Context.WIFI_SERVICE);
        
        if (wifiManager != null) {
            wifiToggle.wifiState = wifiManager.getWifiState();
            if (wifiToggle.lastWifiState != wifiToggle.wifiState) {
                // ENABLING already counts as on and DISABLING as off. Because the comparison uses
                // the raw state, switching on notifies twice: ENABLING sets state 1, then ENABLED
                // notifies again with the same 1.
                if (wifiToggle.wifiState == WifiManager.WIFI_STATE_ENABLED || wifiToggle.wifiState == WifiManager.WIFI_STATE_ENABLING) {
                    wifiToggle.state = 1;
                } else {
                    wifiToggle.state = 0;
                }
                // lastWifiState starts at -1, so the first broadcast always notifies.
                wifiToggle.lastWifiState = wifiToggle.wifiState;
                wifiToggle.notifyChanged();
            }
        }
    }
}
