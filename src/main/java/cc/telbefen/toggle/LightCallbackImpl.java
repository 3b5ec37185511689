/*
 * Turns flash results into a broadcast that carries a boolean "status" extra, which FlashToggle's
 * receiver picks up. When the flash is unavailable, it opens the flashlight activity instead.
 */
package cc.telbefen.toggle;

import android.content.Intent;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.led.FlashCallback;

class LightCallbackImpl implements FlashCallback {

	final FlashToggle flashToggle;

 	LightCallbackImpl(final FlashToggle flashtoggle) {
		super();
		flashToggle = flashtoggle;
	}

	@Override
	public void onResult(boolean result) {
		Intent intent = new Intent("com.demo.zzztemp.flashlight.action_light_change");
		intent.putExtra("status", result);
		TelbeFenApplication.getInstance().sendBroadcast(intent);
	}
	
	@Override
	public void onUnavailable() {
		FlashToggle.launchFlashlightActivity();
	}
	
}
