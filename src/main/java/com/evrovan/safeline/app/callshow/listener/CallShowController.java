/*
 * Reacts to incoming-call events by scheduling the caller popup task, watching for screen-off
 * while the call lasts, and telling the end callback when the call ends or is cancelled.
 * onCallStarted stamps the current time in preferences and hands that stamp to the task. The
 * screen-off receiver is registered when a call starts and removed on end or cancel, so each call
 * start should be paired with one of those two events.
 */
package com.evrovan.safeline.app.callshow.listener;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.evrovan.safeline.app.phone.BaseCallBlocker;
import com.evrovan.safeline.app.setting.SettingPrefs;
import com.evrovan.safeline.app.util.AppUtils;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.core.service.CallEndCallback;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.telephony.call.CallMonitor;

public class CallShowController extends BaseCallBlocker {
	CallMonitor telephonyMonitor;
	CallEndCallback callEndCallback;
	
	public CallShowController(CallMonitor telephonyMonitor, CallEndCallback callEndCallback) {
		this.telephonyMonitor = telephonyMonitor;
		this.callEndCallback = callEndCallback;
	}
	
	@Override
	public void onCallEnded(String incomingNumber) {
       // The receiver is removed first so that a late screen-off cannot report the end a second
       // time after this callback.
       unregisterScreenOffReceiver();
	   callEndCallback.onCallEnd(0L);
	}

	@Override
	public void onCallCancelled(String incomingNumber) {
        unregisterScreenOffReceiver();
		callEndCallback.onCallEnd(0L);
	}
	
	/**
	 * Sends the user to the home screen in a new task; any failure to start it is printed and
	 * ignored.
	 */
	private void goHome() {
	 	try {
	 	 	Intent intent = new Intent();
	 	 	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	 	    intent.setAction("android.intent.action.MAIN");
	 	    intent.addCategory("android.intent.category.HOME");
	 	    context.startActivity(intent);
	 	} catch(Exception e) {
	     e.printStackTrace();
	 	}
	} //End of "goHome" method
	
	@Override
	public void onCallStarted(String incomingNumber) {
		PreferenceHelper.getInstance().putLong(
				"key_in_call_show_v_tag",
				System.currentTimeMillis());
		// 首先判断是否关闭“来电弹窗显示身份信息”
		if(!SettingPrefs.isPopupIdentityDialogEnabled()) {
			return;
		}
		
		// Registered only after the setting check passes, so a disabled popup leaves no receiver
		// to clean up.
		registerScreenOffReceiver();
		if (!TextUtils.isEmpty(incomingNumber)) {
            // The stamp just written is read back and passed as the task's tag, which ties the
            // task to this particular call start.
            IncomingCallShowTask runnable = new IncomingCallShowTask(this, incomingNumber, 
            		PreferenceHelper.getInstance().getLong(
							"key_in_call_show_v_tag", -1L), 1);
			// On one specific device model the popup is delayed: 1500 ms after returning home if
			// the camera package is running, and 1400 ms otherwise. Every other model posts it
			// with no delay.
			if ("KINGSUN-S8".equalsIgnoreCase(Build.MODEL)) {
				if (AppUtils.isPackageRunning(context, "com.android.camera2")) {
					goHome();
					TaskExecutor.getInstance().postDelayed(runnable, 1500L);
				} else {
					TaskExecutor.getInstance().postDelayed(runnable, 1400L);
				}
			} else {
				TaskExecutor.getInstance().postDelayed(runnable, 0L);
			}
		}
	}
	
	private BroadcastReceiver screenOffReceiver = null;
	
	private void registerScreenOffReceiver() {
		// Reuses the existing receiver instance if one is still held, and registers it at the
		// highest priority for screen-off broadcasts.
		if(screenOffReceiver == null)
			screenOffReceiver = new ScreenOffReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.setPriority(Integer.MAX_VALUE);
		ServiceLocator.getInstance().getContext().registerReceiver(screenOffReceiver, intentFilter);
	}
	
	private void unregisterScreenOffReceiver() {
		if(screenOffReceiver != null) {
			ServiceLocator.getInstance().getContext().unregisterReceiver(screenOffReceiver);
			// Clearing the field makes a second unregister call a no-op.
			screenOffReceiver = null;
		}
	}

}
