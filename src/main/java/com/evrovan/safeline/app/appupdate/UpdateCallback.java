package com.evrovan.safeline.app.appupdate;

/**
 * Receives an update that is ready to install, together with the kind of run that found it.
 */
public interface UpdateCallback {

    /**
     * The APK of the update is downloaded and its digest matches.
     */
    void onUpdateReady(AppUpdateInfo info, UpdateType type);
}
