/*
 * Three-state toggle for the phone ringer that reads and writes the mode through AudioManager each
 * time instead of caching it. Each toggle cycles from normal to vibrate to silent and back to
 * normal, then refreshes the label. Ringer-mode broadcasts, registered when the first listener is
 * added, reach the listeners through RingerReceiver.
 */
package cc.telbefen.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;

public class RingerToggle extends ToggleItem {

	private BroadcastReceiver ringerReceiver;
	int lastRingerMode = -1;

	public RingerToggle() {
		iconRes = R.drawable.widget_silent;
		labelRes = R.string.widget_ringer_normal;
		label = context.getString(labelRes);
		multiState = true;
		enabled = false;
	}

	@Override
	public int getState() {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Overwrites the inherited state field on every call, so getLabel and getIconRes each
		// trigger a new AudioManager query.
		state = am.getRingerMode();

		return state;
	}

	@Override
	public void toggle() {
		try {
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

			// Example: from vibrate the next mode is silent; any mode other than normal or
			// vibrate, such as silent, goes to normal.
			if (am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
				am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
			else if (am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
				am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			else
				am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			updateLabel();
		} catch (Exception e) {
			// The exception is printed and not rethrown, so callers never see a failed change.
			e.printStackTrace();
		}
	}

	

	@Override
	public void updateLabel() {
		label = buildLabel();
		ActivityUtils.setLabel(context, label);
	}

	@Override
	public String buildLabel() {
		int mode = getState();
		// Any mode other than normal or vibrate is labelled silent.
		return mode == AudioManager.RINGER_MODE_NORMAL ? context.getString(R.string.widget_ringer_normal) : mode == AudioManager.RINGER_MODE_VIBRATE
				? context.getString(R.string.widget_ringer_vibrate) : context.getString(R.string.widget_ringer_silent);
	}

	@Override
	public String getLabel() {
		label = buildLabel();
		return label;
	}

	@Override
	public void addListener(ToggleChangeListener listener) {
		super.addListener(listener);
		if (ringerReceiver == null) {
			ringerReceiver = new RingerReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
			context.registerReceiver(ringerReceiver, filter);
		}
	}

	@Override
	public int getOrder() {
		return 5;
	}

	@Override
	public int getOffIcon() {
		return R.drawable.widget_ringer_normal;
	}

	@Override
	public int getIconRes() {
		switch (getState()) {
		case AudioManager.RINGER_MODE_NORMAL:
			return R.drawable.widget_ringer_normal;
		case AudioManager.RINGER_MODE_SILENT:
			return R.drawable.widget_silent;
		case AudioManager.RINGER_MODE_VIBRATE:
			return R.drawable.widget_vibrate;
		default:
			break;
		}
		return R.drawable.widget_ringer_normal;
	}
	
	

}
