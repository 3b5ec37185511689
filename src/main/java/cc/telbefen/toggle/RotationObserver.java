/*
 * Watches the rotation setting for RotationLock and notifies only when the value differs from the
 * last one seen, then records the current value. Because lastRotation starts at -1, the first
 * change always notifies.
 */
package cc.telbefen.toggle;

import android.database.ContentObserver;
import android.os.Handler;

class RotationObserver extends ContentObserver {

	final RotationLock rotationLock;

 	RotationObserver(final RotationLock rotationlock, Handler h) {
		super(h);
		rotationLock = rotationlock;
	}

	@Override
	public void onChange(boolean selfChange) {
		if (rotationLock.getState() != rotationLock.lastRotation) {
			rotationLock.notifyChanged();
		}
		rotationLock.lastRotation = rotationLock.getState();
	}
}
