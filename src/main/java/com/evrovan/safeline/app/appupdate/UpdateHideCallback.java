/*
 * Lets the caller of a manual check react when the check shows no dialog.
 */
package com.evrovan.safeline.app.appupdate;

/**
 * Told when a manual check ends without an update to show.
 */
public interface UpdateHideCallback {

    void onHide();
}
