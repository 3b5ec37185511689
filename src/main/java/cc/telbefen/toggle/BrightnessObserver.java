/*
 * Content observer on the brightness settings that notifies BrightnessToggle's listeners when the
 * level from getState changes.
 */
package cc.telbefen.toggle;

import android.database.ContentObserver;
import android.os.Handler;

class BrightnessObserver extends ContentObserver {
    final BrightnessToggle brightnessToggle;

    BrightnessObserver(BrightnessToggle brightnessToggle, Handler handler) {
    	super(handler);
        this.brightnessToggle = brightnessToggle;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (brightnessToggle.getState() != brightnessToggle.lastLevel) {
            brightnessToggle.notifyChanged();
        }
        // getState has just refreshed state, so this stores the level read above.
        brightnessToggle.lastLevel = brightnessToggle.state;
    }
}
