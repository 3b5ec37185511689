/*
 * Brightness tile that cycles through four levels: 0 for automatic mode and 1, 2 and 3 for manual
 * low, medium and full. getState derives the level from the system brightness mode and value and
 * keeps the LevelListDrawable icon in step, while toggle moves to the next level by writing those
 * settings. addListener installs one BrightnessObserver on both settings so that outside changes
 * reach listeners. setBrightness also reports each value to the callback before writing it.
 */
package cc.telbefen.toggle;

import android.database.ContentObserver;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.provider.Settings;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.OverlayController;
import cc.telbefen.widget.FloatingBallLayout;

public class BrightnessToggle extends ToggleItem {
    
    /**
     * Level last seen by BrightnessObserver; -1 until its first change callback.
     */
    int lastLevel = -1;
    private ContentObserver brightnessObserver;

    public BrightnessToggle() {
    	super();
    	
        iconRes = R.drawable.ic_toggle_brightness_auto;
        labelRes = R.string.toggle_brightness;
        label = context.getString(labelRes);
        multiState = true;
        enabled = false;
    }

    /**
     * Level mapping: automatic mode gives 0; otherwise brightness below 77 gives 1, below 154
     * gives 2, and 154 to 255 gives 3. Example: manual mode with brightness 100 gives 2. A missing
     * setting gives 3.
     */
    @Override
    public int getState() {
    	 try {
             if (Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == 1) {/*MODE_AUTO*/
            	 state = 0;
             } else {
	            int curBrightnessValue = Settings.System.getInt(
	                    context.getContentResolver(),
	                    Settings.System.SCREEN_BRIGHTNESS);
	            if (curBrightnessValue < 77) {
	            	state = 1;
	            } else if (curBrightnessValue < 154) {
	            	state = 2;
	            } else if (curBrightnessValue < 255) {
	            	state = 3;
	            } else {
	            	state = 3;
	            }
             }
         } catch (Settings.SettingNotFoundException snfe) {
             snfe.printStackTrace();
             state = 3;
         }
    	
        // Each read also sets the icon level, so callers such as getIconRes and BrightnessObserver
        // refresh the icon as a side effect.
        updateIcon(state);
        return state;
    }

    /**
     * Returns the raw brightness value. The mode is read and discarded, but a missing mode setting
     * still throws and so also leads to 127.
     */
    public int getSystemBrightness() {
        int brightness;
        try {
            Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            brightness = 127;
        }
        return brightness;
    }

    /**
     * Values outside -1..255 are dropped with no callback and no write; -1 is what toggle writes
     * when it switches to automatic mode.
     */
    public void setBrightness(int newValue) {
        if (newValue < -1 || newValue > 255) return;
        // The callback hears the value before the setting is written, so it is notified even if
        // the write then fails.
        if (callback != null) {
        	callback.onToggleValueChanged(this, newValue);
        }
        try {
            Settings.System.putInt(this.context.getContentResolver(),
			    Settings.System.SCREEN_BRIGHTNESS, newValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBrightnessMode(int newValue) {
        try {
            Settings.System.putInt(this.context.getContentResolver(),
			    Settings.System.SCREEN_BRIGHTNESS_MODE, newValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When FloatingBallLayout is not showing, the call only brings up the app view through
     * OverlayController and leaves brightness untouched.
     */
    @Override
    public void toggle() {
        if (!FloatingBallLayout.isShowing) {
            OverlayController.INSTANCE.showAppView();
            return;
        }
        try {
            // Starts from the live level, not the stored one. Each written value falls in the
            // bucket that getState maps to the new state: 76 is below 77 (1), 153 is below 154
            // (2), and 254 is at or above 154 (3).
            switch (getState()) {
                case 0:
                	setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                	setBrightness(76);
                	state = 1;
                	break;
                case 1:
                	setBrightness(153);
                	state = 2;
                	break;
                case 2:
                	setBrightness(254);
                	state = 3;
                	break;
                // From full brightness, switch back to automatic mode; state 0 matches what
                // getState reads once the mode is automatic.
                case 3:
                	setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                	setBrightness(-1);
                	state = 0;
                	break;
            }
            updateIcon(state);
            updateLabel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assumes icon is a LevelListDrawable whose levels 0..3 match the states; does nothing until
     * icon is set.
     */
    private void updateIcon(int state) {
        if (this.icon != null) {
            ((LevelListDrawable) this.icon).setLevel(state);
        }
    }

    @Override
    public void addListener(ToggleChangeListener listener) {
        super.addListener(listener);
    
        // The null check makes repeated addListener calls register the observer only once. Its
        // handler uses the application's main looper, so change callbacks arrive on the main
        // thread. Both the value and the mode are watched because either one can change the level.
        if (brightnessObserver == null) {
        	brightnessObserver = new BrightnessObserver(this, new Handler(TelbeFenApplication.getInstance().getMainLooper()));
            context.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                    false,
                    brightnessObserver);
            context.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE),
                    false,
                    brightnessObserver);
        }
    }
    
    /**
     * Uses the stored state without re-reading settings, so it reflects the last getState or
     * toggle. Manual levels show as percentages, automatic shows the toast_auto string, and any
     * value outside 0..3 leaves the level text empty.
     */
    @Override
    public String buildLabel() {
        String level = "";
        switch (this.state) {
            case 0:
                level = context.getString(R.string.toast_auto);
                break;
            case 1:
                level = "30%";
                break;
            case 2:
                level = "60%";
                break;
            case 3:
                level = "100%";
                break;
        }
        return context.getString(R.string.toast_brightness, level);
    }

    @Override
    public int getOrder() {
		return 4;
	}

    /**
     * Picks the drawable from a live getState read; 0 or any unexpected value keeps the automatic
     * icon.
     */
    @Override
    public int getIconRes() {
        int iconResource = R.drawable.ic_toggle_brightness_auto;
        switch (getState()) {
	        case 0 :
	        	break;
	        case 1:
	        	iconResource = R.drawable.ic_toggle_brightness_30;
	        	break;
	        case 2:
	        	iconResource = R.drawable.ic_toggle_brightness_60;
	        	break;
	        case 3:
	        	iconResource = R.drawable.ic_toggle_brightness_100;
	        	break;
        }
        return iconResource;
    }

    /**
     * Always the full-brightness drawable; ToggleRegistry.getIcon uses it when isTodicon is true.
     */
    @Override
    public int getOffIcon() {
        return R.drawable.ic_toggle_brightness_100;
    }
}
