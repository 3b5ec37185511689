/*
 * Callback contract through which a tapped on/off switch reports each flip to its owner.
 */
package com.evrovan.safeline.app.widget;

public interface SlideSwitchListener {

    /**
     * Called after a tap flips the switch; wasChecked is the state before the tap.
     */
    void onSwitchChanged(SlideSwitchView view, boolean wasChecked);
}
