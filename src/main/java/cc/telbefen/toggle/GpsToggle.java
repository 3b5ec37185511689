/*
 * Location tile: getState reports 1 when the allowed location providers setting lists the GPS
 * provider, and toggle only opens the location settings screen.
 */
package cc.telbefen.toggle;

import android.location.LocationManager;
import android.provider.Settings;

import cc.telbefen.R;

public class GpsToggle extends ToggleItem {
    public GpsToggle() {
        super();
    	
        iconRes = R.drawable.ic_toggle_gps_off;
        labelRes = R.string.toggle_location;
        label = context.getString(labelRes);
    }

    @Override
    public int getState() {
        // The setting holds a list of provider names and a null value counts as off; the result is
        // returned without updating the state field.
        String gpsAllowed = Settings.Secure.getString(context.getContentResolver(), 
        			Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        return (gpsAllowed != null && gpsAllowed.contains(LocationManager.GPS_PROVIDER)) ? 1 : 0;
    }

    @Override
    public void toggle() {
        launchIntent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    @Override
    public int getOrder() {
		return 8;
	}

    /**
     * Re-reads the setting on every call.
     */
    @Override
    public int getIconRes() {
        return (getState() == 0) ? R.drawable.ic_toggle_gps_off : R.drawable.ic_toggle_gps_on;
    }

    @Override
    public int getOffIcon() {
        return R.drawable.ic_toggle_gps_on;
    }
}
