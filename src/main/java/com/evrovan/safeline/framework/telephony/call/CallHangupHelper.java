/*
 * Ends the current call and reports telephony availability for the call layer through CallMonitor.
 * The constructor takes the context from ServiceLocator, keeps the phone service only if it really
 * is a TelephonyManager, and reads the ringer mode. hangUp runs silenceRinger, endCall and
 * restoreRinger in that order. The two ringer methods share ringerMode and ringerSilent, so the
 * mode restored is the one read just before silencing. endCall tries the ITelephony object fetched
 * by reflection first, then endCall on the TelephonyManager itself.
 */
package com.evrovan.safeline.framework.telephony.call;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.evrovan.safeline.core.service.ServiceLocator;

import org.apache.commons.lang3.reflect.MethodUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CallHangupHelper implements CallMonitor {

	/**
	 * True when the mode last read was silent or vibrate; then silenceRinger and restoreRinger
	 * both leave the ringer alone.
	 */
	private boolean ringerSilent;
	private int ringerMode;
	protected Context context;
	protected TelephonyManager telephonyManager;
	private AudioManager audioManager;

	public CallHangupHelper() {
		context = ServiceLocator.getInstance().getContext();
		// A null or non-TelephonyManager result leaves telephonyManager null, so isAvailable and
		// hasIccCard return false and endCall and listenPhoneState do nothing.
		Object service = context.getSystemService("phone");
		telephonyManager = service instanceof TelephonyManager ? (TelephonyManager) service
				: null;

		saveRingerState();
	}

	@Override
	public boolean hasIccCard(int phoneId) {
		if (telephonyManager != null && telephonyManager.hasIccCard()) {
			return true;
		} else {
			return false;
		}
	}

	private void saveRingerState() {
		// Re-reads audioManager each time; if it is null, the earlier ringerMode and ringerSilent
		// values stay as they were.
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		if (audioManager != null) {
			ringerMode = audioManager.getRingerMode();
			ringerSilent = ringerMode == AudioManager.RINGER_MODE_SILENT
					|| ringerMode == AudioManager.RINGER_MODE_VIBRATE;
		}
	}

	private void silenceRinger() {
		saveRingerState();
		if (!ringerSilent && audioManager != null) {
			audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		}
	}

	private void restoreRinger() {
		if (!ringerSilent && audioManager != null) {
			audioManager.setRingerMode(ringerMode);
		}
	}

	/**
	 * Any Exception from either reflective call is printed and swallowed, so hangUp still goes on
	 * to restore the ringer.
	 */
	protected void endCall() {
		try {
			ITelephony iTelephony = getITelephony();
			if (iTelephony != null) {
				MethodUtils.invokeMethod(iTelephony, "endCall");
			} else if (telephonyManager != null) {
				MethodUtils.invokeMethod(telephonyManager, "endCall");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void hangUp() {
		// Mute the ringer while the call is ended, then restore the previous mode.
		silenceRinger();
		endCall();
		restoreRinger();
	}

	/**
	 * Reaches the hidden getITelephony method of TelephonyManager by reflection. Each caught
	 * reflective failure gives null, which makes endCall fall back to the TelephonyManager.
	 */
	protected ITelephony getITelephony() {
		ITelephony object = null;
		if (telephonyManager != null) {
			Class iTelephonyClass = TelephonyManager.class;
			Method info;
			try {
				info = iTelephonyClass.getDeclaredMethod("getITelephony", null);
				info.setAccessible(true);
				object = (ITelephony) info.invoke(telephonyManager, null);
			} catch (SecurityException e) {
				e.printStackTrace();
				object = null;
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				object = null;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				object = null;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				object = null;
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				object = null;
			}
		}
		return object;
	}

	@Override
	public void listenPhoneState(PhoneStateListeners info) {
		if (telephonyManager == null || info == null) {
			return;
		}
		// Both listeners from the holder are registered for call-state changes only.
		telephonyManager
				.listen(info.getListener(), PhoneStateListener.LISTEN_CALL_STATE);
		telephonyManager
				.listen(info.getSecondListener(), PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public boolean isAvailable() {
		return telephonyManager != null;
	}

}
