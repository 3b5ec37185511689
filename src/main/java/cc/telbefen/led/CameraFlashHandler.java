/*
 * Runs the delayed camera steps that CameraFlash posts, on the looper given at construction.
 * Message 0 switches the flash mode to off while a camera is still open. Message 1 restarts
 * auto-focus, applies parameters, stops the preview, releases the camera and clears CameraFlash's
 * camera and flashOn fields.
 */
package cc.telbefen.led;

import android.hardware.Camera.Parameters;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CameraFlashHandler extends Handler {

	final CameraFlash camFlash;

	CameraFlashHandler(final CameraFlash cl, Looper l) {
		super(l);
		camFlash = cl;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The check covers a turnOff that released the camera before this 100 ms message
			// arrived.
			if (camFlash.camera != null) {
				Parameters params = camFlash.camera.getParameters();
				params.setFlashMode(Parameters.FLASH_MODE_OFF);
				camFlash.camera.setParameters(params);
			}
			break;
		case 1:
			camFlash.camera.autoFocus(camFlash);
			Parameters p = camFlash.camera.getParameters();
			p.setFlashMode(Parameters.FLASH_MODE_ON);
			camFlash.camera.setParameters(p);

			camFlash.camera.stopPreview();
			camFlash.camera.release();
			camFlash.camera = null;
			camFlash.flashOn = false;
			break;
		default:
			break;
		}
	}
}
