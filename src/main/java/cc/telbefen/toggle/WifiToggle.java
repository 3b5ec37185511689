/*
 * Wi-Fi tile. getState asks WifiManager whether Wi-Fi is enabled and records the raw state, and
 * toggle requests the opposite of the cached state. WifiStateReceiver, registered in addListener,
 * updates state and notifies listeners once the change is broadcast.
 */
package cc.telbefen.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;

public class WifiToggle extends ToggleItem {
    
    /**
     * Raw WifiManager state, one of its WIFI_STATE_ constants; lastWifiState is the last one
     * WifiStateReceiver reported, or -1 before any.
     */
    int wifiState;
    int lastWifiState = -1;
    boolean initialized;
    private BroadcastReceiver wifiReceiver;
	
    public WifiToggle() {
    	super();
    	
        initialized = true;
        wifiReceiver = new WifiStateReceiver(this);
        iconRes = R.drawable.ic_toggle_wifi_off;
        labelRes = R.string.toggle_wifi;
        label = context.getString(labelRes);
        enabled = false;
        toggleable = true;
    }

    @Override
    public int getState() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiState = wifiManager.getWifiState();
            state = wifiManager.isWifiEnabled()  ? 1 : 0;
        } else {
            // No WifiManager counts as off.
            state = 0;
        }
        return state;
    }

    /**
     * Decides the direction from the stored state rather than a fresh read, and does not change
     * state itself; the receiver sets it once the Wi-Fi broadcast arrives. Example: with state 1
     * it shows the disabling toast and calls setWifiEnabled(false).
     */
    @Override
    public synchronized void toggle() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiState = wifiManager.getWifiState();
        
        if (isNonZero(state)) {
            ActivityUtils.showToast(context, context.getString(R.string.toast_disabling_generic, label));
        } else {
            ActivityUtils.showToast(context, context.getString(R.string.toast_enabling_generic, label));
        }

        wifiManager.setWifiEnabled(!isNonZero(state));
    }

    @Override
    public void addListener(ToggleChangeListener listener) {
        super.addListener(listener);
        IntentFilter wifiStateFilter = new IntentFilter();
        wifiStateFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        context.registerReceiver(wifiReceiver, wifiStateFilter);
    }

    @Override
    public int getOrder() {
		return 2;
	}

    /**
     * Live read through getState on every call.
     */
    @Override
    public int getIconRes() {
        return (getState() == 0) ? R.drawable.ic_toggle_wifi_off : R.drawable.ic_toggle_wifi_on;
    }

    @Override
    public int getOffIcon() {
        return R.drawable.ic_toggle_wifi_on;
    }
}
