/*
 * Provides the same file-based on/off control as LedFlashlight for a spotlight LED path, but
 * toggle works out the current state by reading the file instead of keeping a flag. isAvailable
 * caches only two results: a successful probe, or false when the file is missing. Empty reads and
 * exceptions leave the cache unknown, so the next call probes again. setFlashlightEnabled opens
 * the file fresh for each write.
 */
package cc.telbefen.led;

import android.content.Context;

import cc.telbefen.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class LedSpotlight extends AbstractFlash {
    /**
     * Shared by every instance; all reads and writes go to this one path.
     */
    private static String path = "/sys/class/leds/spotlight/brightness";
    private Boolean availability = null;

    public LedSpotlight(Context context) {
    }

    @Override
    public boolean isAvailable() {
        boolean available = false;
        try {
            if (availability != null)
                return availability;

            File file = new File(path);

            if (!file.exists())
                return availability = false;

            // Not writable: leave the state unknown so it is checked again next time
            if (!file.canWrite())
                return false;

            FileInputStream fis = new FileInputStream(path);
            int state = fis.read();
            fis.close();
            if (state == -1) {
                LogUtil.logWarning("LedLightBase", "LedLightWriteFlashFile isAvailable false result == -1");
                availability = null;
            } else {
                available = availability = true;
            }
        } catch (Exception ex) {
            LogUtil.logWarning("LedLightBase", "LedLightWriteFlashFile isAvailable false");
            // Unlike the missing-file case, an exception does not cache false, so availability is
            // retried on each call until a probe succeeds.
            availability = null;
        }
        return available;
    }

    @Override
    public boolean isOn() {
        boolean isOn = false;
        try {
            FileInputStream fis = new FileInputStream(path);
            int state = fis.read();
            fis.close();
            // Byte 48 is ASCII '0'; any other first byte, such as '1', counts as on, while a
            // failed read reports off.
            if (state != 48) {
                isOn = true;
            }
        } catch (Exception ex) {
            LogUtil.logWarning("LedLightBase", "LedLightWriteFlashFile isOn false");
        }
        return isOn;
    }

    @Override
    public boolean toggle(FlashCallback callback) {
        // Reads the current state from the file, so it follows changes made elsewhere. The result
        // is whether the write succeeded; the callback hears the state read back after it.
        boolean result;
        if (isOn())
            result = setFlashlightEnabled(false);
        else
            result = setFlashlightEnabled(true);
        if (callback != null) callback.onResult(isOn());
        return result;
    }

    public boolean setFlashlightEnabled(boolean on) {
        boolean result;
        try {
            FileOutputStream fos = new FileOutputStream(path);
            // Writes ASCII '1' or '0' followed by a newline (byte 10), using a new stream on each
            // call.
            byte[] bytes = new byte[]{(byte) (on ? 49 : 48), 10};
            fos.write(bytes);
            fos.close();
            result = true;
        } catch (Exception ex) {
            LogUtil.logError("LedLightBase", "LedLightWriteFlashFile setFlashlightEnabled " + on + " failed", ex);
            result = false;
        }
        return result;
    }
}
