/*
 * Each public check needs the manufacturer to be Samsung, in any case, and the model to start with
 * one of a list's prefixes. Lists can overlap, and a prefix also matches longer names. A model
 * reported as GT-S5830i lowercases to gt-s5830i, which starts with gt-s5830, so both
 * prefersCameraFlash and needsDelayedCameraRelease are true; gt-s5570 is in both the required and
 * the delayed lists.
 */
package cc.telbefen.util;

import android.os.Build;

import java.util.Locale;

/**
 * Device quirks for the flashlight, decided from Build.MANUFACTURER and Build.MODEL. Models are
 * matched by lower-case prefix; anything not listed gets false.
 */
public class DeviceCompat {

    /**
     * Only the camera preview path lights the flash on these models.
     */
    private static final String[] CAMERA_FLASH_REQUIRED = {
            "gt-s5570", "gt-s5660", "gt-s5670", "gt-s5360", "gt-b5510"
    };

    /**
     * Other paths exist but are unreliable; the camera preview path works better.
     */
    private static final String[] CAMERA_FLASH_PREFERRED = {
            "gt-s5830i", "gt-s5839i", "gt-s6102", "gt-i8150"
    };

    /**
     * Releasing the camera right away leaves the flash on, so it is released after a short delay.
     */
    private static final String[] DELAYED_RELEASE = {
            "gt-s5830", "gt-s5838", "gt-s5570", "gt-s5670"
    };

    public static boolean requiresCameraFlash() {
        return isSamsung() && modelStartsWith(CAMERA_FLASH_REQUIRED);
    }

    public static boolean prefersCameraFlash() {
        return isSamsung() && modelStartsWith(CAMERA_FLASH_PREFERRED);
    }

    public static boolean needsDelayedCameraRelease() {
        return isSamsung() && modelStartsWith(DELAYED_RELEASE);
    }

    private static boolean isSamsung() {
        // Locale.US keeps the lowercasing independent of the user's locale, and a null
        // manufacturer gives false.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.US).equals("samsung");
    }

    private static boolean modelStartsWith(String[] prefixes) {
        if (Build.MODEL == null) {
            return false;
        }
        // A null model gives false for every list.
        String model = Build.MODEL.toLowerCase(Locale.US);
        for (String prefix : prefixes) {
            if (model.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
