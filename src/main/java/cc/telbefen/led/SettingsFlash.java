/*
 * Drives the torch through CameraManager. isAvailable probes once for a flash camera and registers
 * a torch callback. toggle flips torchOn and calls setTorchMode, and the callback keeps torchOn
 * matching the real torch. toggle goes through isAvailable first because cameraId is set only
 * there.
 */
package cc.telbefen.led;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cc.telbefen.util.LogUtil;

/**
 * Torch mode through CameraManager (API 23 and up), on the first camera that has a flash unit.
 * The on state is kept in step by a TorchCallback, so changes made by other apps are followed.
 */
public class SettingsFlash extends AbstractFlash {

	private final Context context;

	/**
	 * Id of the first camera with a flash; null until found or when there is none.
	 */
	private String cameraId = null;
	private boolean probed = false;
	/**
	 * Written by toggle on the caller's thread and by the torch callback on the main thread, so
	 * volatile makes each write visible to the other side. It stays false until the callback
	 * reports the real state.
	 */
	volatile boolean torchOn = false;

	public SettingsFlash(Context context) {
		this.context = context;
	}

	/**
	 * Looks for a camera with a flash once and caches the answer. Below API 23 this is always
	 * false.
	 */
	@Override
	public boolean isAvailable() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return false;
		}
		if (!probed) {
			// Set before the lookup, so a failed or empty probe is not repeated; the cached answer
			// and the single callback registration last for this object's life.
			probed = true;
			try {
				cameraId = findFlashCamera();
				if (cameraId != null) {
					registerTorchCallback();
				}
			} catch (Exception e) {
				LogUtil.logWarning("SettingsFlash", "no torch camera: " + e);
				cameraId = null;
			}
		}
		return cameraId != null;
	}

	@Override
	public boolean isOn() {
		return torchOn;
	}

	/**
	 * Reports the new state, or the unchanged one if setTorchMode throws. Calls onUnavailable when
	 * no camera has a flash. Returns whether the torch was switched.
	 */
	@Override
	public boolean toggle(FlashCallback callback) {
		if (!isAvailable()) {
			if (callback != null) {
				callback.onUnavailable();
			}
			return false;
		}
		boolean switched = false;
		// The target comes from torchOn, so if another app lit the torch and the callback recorded
		// it, this press turns it off. Example: torchOn false gives on true; if setTorch throws,
		// torchOn stays false, onResult(false) is called and false is returned.
		boolean on = !torchOn;
		try {
			setTorch(on);
			// The state asked for, whether the torch callback came before or comes after.
			torchOn = on;
			switched = true;
		} catch (Exception e) {
			LogUtil.logError("SettingsFlash", "setTorchMode " + on + " failed", e);
		}
		if (callback != null) {
			callback.onResult(torchOn);
		}
		return switched;
	}

	@TargetApi(Build.VERSION_CODES.M)
	private CameraManager cameraManager() {
		return (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
	}

	@TargetApi(Build.VERSION_CODES.M)
	private String findFlashCamera() throws Exception {
		CameraManager manager = cameraManager();
		if (manager == null) {
			return null;
		}
		for (String id : manager.getCameraIdList()) {
			Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
			// FLASH_INFO_AVAILABLE can be absent, giving null, and comparing with Boolean.TRUE
			// counts that as no flash; the first match in getCameraIdList order wins.
			if (Boolean.TRUE.equals(flash)) {
				return id;
			}
		}
		return null;
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void registerTorchCallback() {
		// Callbacks arrive on the main thread, so this works from a thread without a looper.
		cameraManager().registerTorchCallback(new CameraManager.TorchCallback() {
			@Override
			public void onTorchModeChanged(String id, boolean enabled) {
				if (id.equals(cameraId)) {
					torchOn = enabled;
				}
			}

			@Override
			public void onTorchModeUnavailable(String id) {
				// The camera is in use elsewhere, which turns the torch off.
				if (id.equals(cameraId)) {
					torchOn = false;
				}
			}
		}, new Handler(Looper.getMainLooper()));
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void setTorch(boolean on) throws Exception {
		cameraManager().setTorchMode(cameraId, on);
	}

}
