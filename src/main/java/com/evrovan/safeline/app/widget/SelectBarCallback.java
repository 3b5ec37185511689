/*
 * Callbacks for the select bar's buttons.
 */
package com.evrovan.safeline.app.widget;

/**
 * Taps on NavigationSelectBarView.
 */
public interface SelectBarCallback {

    void onSelectAll();

    void onUnselectAll();

    void onEditStart();

    void onEditCancel();

    void onBack();
}
