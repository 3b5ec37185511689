/*
 * Keyboard events from KeyboardSensitiveViewWrapper.
 */
package com.evrovan.safeline.app.widget;

public interface KeyboardInputListener {

    void onKeyboardShown();

    void onKeyboardHidden();
}
