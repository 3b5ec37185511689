/*
 * Soft keyboard helpers that take the activity's window.
 */
package com.evrovan.safeline.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard checks for a screen.
 */
public class KeyboardHelper {

    /**
     * Counts the keyboard as shown when the visible part of the window is more than a quarter
     * shorter than the window.
     */
    public static boolean isShown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // For a 1920-pixel window with 1000 visible, the gap of 920 is over 480, so it counts as
        // shown; a status bar of about 75 is not.
        return root.getHeight() - visible.height() > root.getHeight() / 4;
    }

    public static void hide(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing without a manager or a view.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
