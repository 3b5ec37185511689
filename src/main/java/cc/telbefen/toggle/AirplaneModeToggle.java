/*
 * Airplane-mode tile kept as one shared instance, the same one ToggleRegistry returns for id 0 and
 * MobileDataToggle checks. getState reads the AIRPLANE_MODE_ON setting, through Settings.Global by
 * reflection on API 17 and up and through Settings.System below, and getIconRes picks its drawable
 * from that live value. On API 17 and up toggle opens a settings screen; below that it writes the
 * setting itself and broadcasts the change. Listeners hear about changes through
 * AirplaneModeReceiver, which addListener registers for ACTION_AIRPLANE_MODE_CHANGED.
 */
package cc.telbefen.toggle;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.PhoneModelUtils;

public class AirplaneModeToggle extends ToggleItem {

	private static AirplaneModeToggle instance;

	/**
	 * Lazily creates the single instance; synchronized so that concurrent first calls build only
	 * one. The context passed on later calls is ignored.
	 */
	public static synchronized AirplaneModeToggle getInstance(final Context context) {
		if (instance == null) {
			instance = new AirplaneModeToggle(context);
		}
		return instance;
	}

	private BroadcastReceiver stateReceiver;

	private ContentResolver resolver;

	/**
	 * The context argument supplies only the content resolver; the label is resolved through the
	 * inherited context field.
	 */
	protected AirplaneModeToggle(final Context context) {
		super();

		stateReceiver = new AirplaneModeReceiver(this);
		iconRes = R.drawable.ic_toggle_airplane_off;
		labelRes = R.string.toggle_airplane_mode;
		label = this.context.getString(labelRes);
		resolver = context.getContentResolver();
		toggleable = true;
	}

    @Override
	public int getState() {
		// Returns 1 when airplane mode is on and 0 when it is off; any exception, including a
		// missing setting, resets state to 0 and returns 0.
		int result;
		try {
			if (Build.VERSION.SDK_INT >= 17 ) {
				// Settings.Global is looked up by reflection
				for (Class classSetting : Settings.class.getDeclaredClasses()) {
					// If no nested class named Global is found, the loop ends and execution falls
					// through to the Settings.System read below.
					if ( classSetting.getSimpleName().equals("Global") ) {
						Method method = classSetting.getMethod("getInt",
								new Class[] { ContentResolver.class, String.class });
						state = (Integer) method.invoke(null,
								new Object[] { resolver, Settings.System.AIRPLANE_MODE_ON });
						return state;
					}
				}
			} else {
			    state = Settings.System.getInt(resolver,
					Settings.System.AIRPLANE_MODE_ON);
			}
        	// Reached on API 17+ when the loop found no match, or after the pre-17 branch; the
        	// setting is read again into result, and result is what gets returned.
        	result = Settings.System.getInt(resolver,
                    Settings.System.AIRPLANE_MODE_ON);
		} catch (final Exception e) {
			e.printStackTrace();
			state = 0;
			result = 0;
		}
		return result;
	}

	/**
	 * Get intent to launch settings screen.
	 * 
	 * @return Intent
	 */
	public Intent getSettingsIntent(Context context) {
		// Tries the WirelessSettings activity first; when PhoneModelUtils reports that nothing
		// handles it, the same intent is retargeted to Settings$WirelessSettingsActivity, keeping
		// the flags because only the class name changes.
		final Intent intent = createClassIntent("com.android.settings", "com.android.settings.WirelessSettings");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		if (!PhoneModelUtils.isIntentAvailable(context, intent)) {
			intent.setClassName("com.android.settings", "com.android.settings.Settings$WirelessSettingsActivity");
		}
		return intent;
	}

	@Override
	public void toggle() {
		try {
			int newState;
			if (Build.VERSION.SDK_INT >= 17) {
				// API 17+ only opens the airplane settings screen; when launchIntent returns
				// false, the wireless settings intent is used instead.
				if (!launchIntent("android.settings.AIRPLANE_MODE_SETTINGS")) {
					context.startActivity(getSettingsIntent(context));
				}
			} else {
				// The new value is written to the setting, and the same value goes out in the
				// broadcast, with the boolean extra "state" true only when it equals 1.
				newState = invert(getState());
				Settings.System.putInt(this.context.getContentResolver(),
						Settings.System.AIRPLANE_MODE_ON, newState);
				final Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
				intent.putExtra("state", newState == 1);
				this.context.sendBroadcast(intent);
				this.updateLabel();
			}
		} catch (final Exception e) {
			e.printStackTrace();
			// Any failure, including one in the settings launch above, ends with the airplane
			// settings screen.
			launchIntent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
		}
	}

	@Override
	public void addListener(final ToggleChangeListener listener) {
		super.addListener(listener);
		// Registers stateReceiver on each call, after the base class has stored the listener.
		final IntentFilter stateFilter = new IntentFilter();
		stateFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		context.registerReceiver(this.stateReceiver, stateFilter);
	}

	/**
	 * Same number as this toggle's id 0 in ToggleRegistry.createToggle.
	 */
	@Override
	public int getOrder() {
		return 0;
	}

	/**
	 * Reads the setting through getState on every call, so the icon follows the current mode: 0
	 * gives the off drawable, any other value gives the on drawable.
	 */
	@Override
	public int getIconRes() {
		return (getState() == 0) ? R.drawable.ic_toggle_airplane_off
				: R.drawable.ic_toggle_airplane_on;
	}

	/**
	 * Returns the on drawable whatever the state; ToggleRegistry.getIcon uses it when isTodicon is
	 * true.
	 */
	@Override
	public int getOffIcon() {
		return R.drawable.ic_toggle_airplane_on;
	}
}
