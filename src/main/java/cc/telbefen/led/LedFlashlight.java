/*
 * Drives a flashlight LED through a sysfs brightness file. isAvailable probes the file and caches
 * a definite answer, isOn reads the file's first byte, and toggle flips an in-memory flag and
 * writes 1 or 0. The state that toggle uses lives only in the enabled field, so a change made to
 * the file by other code is not seen by toggle, though isOn sees it.
 */
package cc.telbefen.led;

import android.content.Context;
import android.util.Log;

import cc.telbefen.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;

public class LedFlashlight extends AbstractFlash {
    private FileWriter writer = null;
    /**
     * Tracks what toggle last wrote, starting as off; the value is never read back from the file.
     */
    boolean enabled = false;
    private FlashCallback callback = null;
    /**
     * Cached probe result: null means unknown and is probed again on the next call, while true or
     * false is returned directly from then on.
     */
    private Boolean availability = null;

    public LedFlashlight(Context context) {
    }

    @Override
    public boolean isAvailable() {
        boolean available = false;
        try {
            if (availability != null) {
                return availability;
            }
            File file = new File("/sys/class/leds/flashlight/brightness");
            if (!file.exists()) {
                return availability = false;
            }
            // Not writable: leave the state unknown so it is checked again next time
            if (!file.canWrite()) {
                return false;
            }
            FileInputStream fis = new FileInputStream("/sys/class/leds/flashlight/brightness");
            int state = fis.read();
            fis.close();
            // read returns -1 for an empty file; the cache stays null so a later call probes
            // again, and this call returns false.
            if (state == -1) {
                LogUtil.logWarning("LedLightBase", "LedLightWriteFile10 isAvailable false result == -1");
                availability = null;
            } else {
                available = availability = true;
            }
        } catch (Exception ex) {
            // Any exception, including a failed open, caches false permanently, unlike
            // LedSpotlight, which leaves the state unknown.
            LogUtil.logWarning("LedLightBase", Log.getStackTraceString(new Throwable()));
            LogUtil.logWarning("LedLightBase", "LedLightWriteFile10 isAvailable false");
            available = availability = false;
        }
        return available;
    }

    @Override
    public boolean isOn() {
        boolean isOn = false;
        try {
            FileInputStream fis = new FileInputStream("/sys/class/leds/flashlight/brightness");
            int state = fis.read();
            fis.close();
            // Byte 48 is ASCII '0'; any other first byte counts as on, while a failed read reports
            // off.
            if (state != 48) {
                isOn = true;
            }
        } catch (Exception ex) {
            LogUtil.logWarning("LedLightBase", "LedLightWriteFile10 isOn false");
        }
        return isOn;
    }

    @Override
    public boolean toggle(FlashCallback callback) {
        this.callback = callback;
        // The flag flips whether or not the write below succeeds, and both the callback and the
        // true return report the new flag.
        enabled = !enabled;
        setFlashlightEnabled(enabled);
        if (this.callback != null) this.callback.onResult(enabled);
        return true;
    }

    public boolean setFlashlightEnabled(boolean on) {
        boolean result = false;
        try {
            if (writer == null) {
                writer = new FileWriter("/sys/class/leds/flashlight/brightness");
            }

            // Writes the digit with no trailing newline; the writer is closed and cleared each
            // time, so every call reopens the file.
            writer.write(String.valueOf(on ? 1 : 0));
            writer.flush();
            writer.close();
            writer = null;
            result = true;
        } catch (Exception ex) {
            LogUtil.logError("LedLightBase", "LedLightWriteFile10 setFlashlightEnabled " + on + " failed", ex);
        }
        return result;
    }
}
