/*
 * Turns the built-in camera flash on and off through an android.hardware.Camera instance. turnOn
 * opens the camera and then runs turnOnLegacy or turnOnSafe, chosen by DeviceCompat checks. Some
 * steps run later on a CameraFlashHandler tied to the application's main looper, which changes the
 * flash mode or releases the camera. That is why camera and flashOn are package-visible: the
 * handler reads and clears them. toggle reports each result through FlashCallback and through
 * onFlashStarted or onFlashStopped.
 */
package cc.telbefen.led;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.os.Handler;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.DeviceCompat;

/**
 * flash that essentially uses an instance of Camera to control
 * turning on or off the flash using the built-in camera flash
 */
public class CameraFlash extends AbstractFlash implements AutoFocusCallback {

	/**
	 * The open camera, or null while off; CameraFlashHandler also releases it and sets it to null.
	 */
	Camera camera;
	boolean flashOn = false;

	private Context context = null;
	 /**
	  * The handler is built on the application's main looper, so the delayed flash-mode and
	  * release steps run on that thread whichever thread called turnOn or turnOff.
	  */
	 private Handler handler = new CameraFlashHandler(this,
	 TelbeFenApplication.getInstance().getMainHandler().getLooper());

	public CameraFlash(Context context) {
		this.context = context;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public boolean isOn() {
		return flashOn;
	}

	public void turnOn() {
		// The open happens before the try, so a failing open propagates without reaching the
		// release in the catch.
		camera = Camera.open();
		try {
			if(DeviceCompat.requiresCameraFlash() || DeviceCompat.prefersCameraFlash()) {
				turnOnLegacy();
			} else {
				turnOnSafe();
			}
		} catch (RuntimeException e) {
			// A camera call that fails gives the camera back, so later opens can have it.
			camera.release();
			camera = null;
			throw e;
		}
	}

	private void turnOnLegacy() {
		Parameters params = camera.getParameters();
		params.setFlashMode(Parameters.FLASH_MODE_ON);

		// A start/stop preview cycle comes before setParameters applies the flash mode; the
		// preview is then started again with auto-focus reporting to this object.
		camera.startPreview();
		camera.stopPreview();

		camera.setParameters(params);
		camera.startPreview();
		camera.autoFocus(this);
		flashOn = true;
	}

	private void turnOnSafe() {
		Parameters params = camera.getParameters();
		params.setFlashMode(Parameters.FLASH_MODE_ON);

		camera.cancelAutoFocus();
		camera.startPreview();
		camera.stopPreview();

		camera.setParameters(params);
		camera.startPreview();
		camera.autoFocus(this);

		// switches the flash mode off again after 100 ms
		handler.sendEmptyMessageDelayed(0, 100);

		flashOn = true;
	}

	public void turnOff() {
		if(camera == null)
			return;
		// With a delayed release, flashOn and camera stay set until CameraFlashHandler handles
		// message 1 about 100 ms later; otherwise both are cleared at once.
		if (DeviceCompat.needsDelayedCameraRelease()) {
			turnOffPreview();
		} else {
			camera.release();
			flashOn = false;
			camera = null;
		}
	}

	private void turnOffPreview() {
		if (camera == null)
			return;

		Parameters params = camera.getParameters();
		params.setFlashMode(Parameters.FLASH_MODE_ON);
		camera.setParameters(params);

		camera.cancelAutoFocus();
		camera.stopPreview();
		camera.startPreview();

		params.setFlashMode(Parameters.FLASH_MODE_ON);
		camera.setParameters(params);
		// the camera is released after 100 ms
		handler.sendEmptyMessageDelayed(1, 100);
	}

	@Override
	public boolean toggle(FlashCallback callback) {

		// If turnOn throws, the callback hears true and then false, and onFlashStopped runs
		// instead of onFlashStarted; every return from toggle is true.
		if (!isOn()) {
			try {
				if (callback != null) {
					callback.onResult(true);
				}
				turnOn();
				onFlashStarted(context);
			} catch (Exception e) {
				if (callback != null) {
					callback.onResult(false);
				}
				onFlashStopped();
				return true;
			}
		} else {
			try {
				if (callback != null) {
					callback.onResult(false);
				}
				turnOff();
			} catch (Exception e) {
				return true;
			} finally {
				// finally makes onFlashStopped run even when turnOff throws.
				onFlashStopped();
			}

		}
		return true;
	}

	/**
	 * Required by AutoFocusCallback; the focus result is ignored.
	 */
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
	}
}
