/*
 * Mobile-data tile that reads the setting through getMobileDataEnabled and writes it through
 * setMobileDataEnabled, both called on ConnectivityManager by reflection. Reading is lazy:
 * getState returns the cached state unless visibleFlag is set, which MobileDataObserver does when
 * the mobile_data setting changes. That observer is wired up in two background steps: the
 * constructor posts MobileDataEnableTask to query the setting, and addListener posts
 * MobileDataObserverSetup to watch it. Airplane mode, through the shared AirplaneModeToggle, and
 * SIM presence are checked first.
 */
package cc.telbefen.toggle;

import android.content.ContentQueryMap;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.BackgroundHandlerThread;

import java.lang.reflect.Method;

public class MobileDataToggle extends ToggleItem {
	
    /**
     * queryMap and mobileDataObserver are created by MobileDataObserverSetup; cursor is filled by
     * MobileDataEnableTask.
     */
    ContentQueryMap queryMap;
    MobileDataObserver mobileDataObserver;
    ContentResolver resolver;
    Cursor cursor;
    /**
     * Last state reported to listeners; -1 so that the first observer update always notifies.
     */
    int lastState;

    public MobileDataToggle(Context context) {
        super();

        iconRes = R.drawable.ic_toggle_mobiledata_off;
        labelRes = R.string.toggle_mobiledata;
        label = this.context.getString(labelRes);
        lastState = -1;
        // resolver must be set before the task below is posted, because MobileDataEnableTask
        // queries through it.
        resolver = context.getContentResolver();
        enabled = false;
        toggleable = true;
        BackgroundHandlerThread.getHandler().post(new MobileDataEnableTask(this));
    }
    
    /**
     * Only an absent or unknown SIM state counts as not ready; any other state, such as one
     * waiting for a PIN, counts as ready.
     */
    private boolean isSimReady() {
    	TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	if (manager != null && manager.getSimState() != TelephonyManager.SIM_STATE_ABSENT
    			&& manager.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN) {
    		return true;
    	}
    	return false;
    }

    @Override
    public int getState() {
    	// Airplane mode on short-circuits to 0 without touching the stored state, so the cached
    	// value comes back once airplane mode is off.
    	if (AirplaneModeToggle.getInstance(context).getState() == 1) {
    		return 0;
    	}
    	
    	if (!isSimReady()) {
    		state = 0;
    	} else if (visibleFlag) {
    		visibleFlag = false;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                Method method = ConnectivityManager.class.getMethod("getMobileDataEnabled");
                method.setAccessible(true);
                state = ((Boolean) method.invoke(cm)) ? 1 : 0;
            } catch (Exception e) {
                e.printStackTrace();
                state = 0;
            }
    	}
    	return state;
    }

    @Override
    public void toggle() {
    	// Without a ready SIM there is nothing to switch, so the tap is ignored with no feedback.
    	if (!isSimReady())
    		return;
    	
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // state flips after the call succeeds and keeps the requested value for the toast below.
            Method method = ConnectivityManager.class.getMethod("setMobileDataEnabled", Boolean.TYPE);
            method.setAccessible(true);
            method.invoke(cm, isNonZero(invert(state)));
            state = invert(state);
            
            // Turning data on while airplane mode is on also toggles airplane mode, which on API
            // 17 and up only opens its settings screen.
            if (isNonZero(state)) {
            	 AirplaneModeToggle airplane = AirplaneModeToggle.getInstance(context);
                 if (isNonZero(airplane.getState())) {
                	 airplane.toggle();
                 }
            }
            ActivityUtils.showToast(context, context.getString(
                    getState() == 0 ? R.string.toast_disabling_generic : R.string.toast_enabling_generic, label));
        } catch (Exception e) {
            e.printStackTrace();
            // If reflection fails, the exception is thrown before state is flipped, so state keeps
            // its old value and the general settings screen opens.
            launchIntent(Settings.ACTION_SETTINGS);
        }
    }

    @Override
    public void addListener(ToggleChangeListener listener) {
        super.addListener(listener);
        BackgroundHandlerThread.getHandler().post(new MobileDataObserverSetup(this));
    }

    @Override
    public int getOrder() {
		return 1;
	}

    @Override
    public int getIconRes() {
        return (getState() == 0) ? R.drawable.ic_toggle_mobiledata_off : R.drawable.ic_toggle_mobiledata_on;
    }

    @Override
    public int getOffIcon() {
        return R.drawable.ic_toggle_mobiledata_on;
    }
}
