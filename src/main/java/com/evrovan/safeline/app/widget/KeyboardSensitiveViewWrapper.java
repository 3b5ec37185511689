/*
 * Treats a large change in its own height as the soft keyboard opening or closing and tells the
 * one registered listener.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of a screen with text input: when it shrinks by more than a quarter of its height the soft
 * keyboard is taken as shown, and when it grows back as hidden.
 */
public class KeyboardSensitiveViewWrapper extends FrameLayout {

    private KeyboardInputListener listener;

    public KeyboardSensitiveViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputMethodSwitchListener(KeyboardInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 on the first layout, which is not a keyboard change.
        if (listener == null || oldh == 0) {
            return;
        }
        // Both checks use a quarter of the taller height. From 1800 to 1000 the drop of 800
        // exceeds 450, so it counts as shown; from 1000 back to 1800 it counts as hidden. Smaller
        // changes are ignored.
        if (oldh - h > oldh / 4) {
            listener.onKeyboardShown();
        } else if (h - oldh > h / 4) {
            listener.onKeyboardHidden();
        }
    }
}
