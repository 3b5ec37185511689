/*
 * Puts text on the system clipboard as a plain-text clip.
 */
package com.evrovan.safeline.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text serves as both the clip's label and its content.
        cm.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
