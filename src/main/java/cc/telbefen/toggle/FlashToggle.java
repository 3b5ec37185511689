/*
 * Quick-settings toggle for the flashlight. toggle flips a local flag, stores it in AppPreferences
 * and asks FlashManager to toggle with a LightCallbackImpl, which broadcasts the result. The
 * receiver registered in addListener catches that broadcast, updates lightOn and notifies
 * listeners. When no implementation is available or the toggle throws, FlashLightActivity opens
 * instead. The state and icon shown are read from AppPreferences.
 */
package cc.telbefen.toggle;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import cc.telbefen.FlashLightActivity;
import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.led.FlashManager;
import cc.telbefen.util.AppPreferences;

public class FlashToggle extends ToggleItem {

	boolean flashOn;
	boolean lightOn;
	
	private BroadcastReceiver lightReceiver;
	
	public FlashToggle() {
		this.iconRes = R.drawable.widget_flashlight_disable;
		labelRes = R.string.widget_flashlight;
		label = context.getString(labelRes);
		// Seeds the stored preference from FlashManager, which reports false until an
		// implementation has been chosen.
		flashOn = FlashManager.getInstance(context).isOn();
		AppPreferences.setFlashlightOpen(flashOn);
		enabled = false;
	}
	
	@Override
	public int getState() {
		return AppPreferences.isFlashlightOpen() ? 1 : 0;
	}
	
	@Override
	public void toggle() {
		if(FlashManager.getInstance(TelbeFenApplication.getInstance()).isAvailable()) {
			flashOn = !flashOn;
			state = !flashOn ? 0 : 1;
			AppPreferences.setFlashlightOpen(flashOn);

			try{
				FlashManager.getInstance(TelbeFenApplication.getInstance()).toggle(new LightCallbackImpl(this));
			}catch(Exception e){
				launchFlashlightActivity(); 
			}
		}else{
			launchFlashlightActivity(); 
		}
	}

	static void launchFlashlightActivity(){
		Intent i = new Intent(TelbeFenApplication.getInstance(),FlashLightActivity.class);
		int flag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// FLAG_ACTIVITY_CLEAR_TASK exists only from Honeycomb on, so older releases get just
			// NEW_TASK and CLEAR_TOP.
			flag |= Intent.FLAG_ACTIVITY_CLEAR_TASK; 
		}
		i.setFlags(flag);
		TelbeFenApplication.getInstance().startActivity(i);
	}

	@Override
	public void addListener(ToggleChangeListener listener) {
		super.addListener(listener);
		// Only the first listener registers a receiver, listening for the same action string that
		// LightCallbackImpl broadcasts.
		if (lightReceiver == null) {
			lightReceiver = new LightChangeReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.demo.zzztemp.flashlight.action_light_change");
			context.registerReceiver(lightReceiver, filter);
		}
	}


	@Override
	public int getOrder() {
		return 3;
	}

	@Override
	public int getOffIcon() {
		return R.drawable.widget_flashlight_enable;
	}

	@Override
	public int getIconRes() {
		return getState() == 0 ? R.drawable.widget_flashlight_disable : R.drawable.widget_flashlight_enable;
	}

}
