/*
 * Handles the outcome of an automatic update check: a found update replaces the update entry in
 * HomeSection and records success, and an error records a failure with its code. A result without
 * an update records nothing.
 */
package cc.telbefen.receiver;

import cc.telbefen.data.UpdateListener;
import cc.telbefen.section.HomeSection;
import cc.telbefen.util.EventTracker;

class UpdateCheckCallback implements UpdateListener {
    final KeepAliveReceiver receiver;

    UpdateCheckCallback(KeepAliveReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onUpdateError(int errorCode) {
        // The result value is the text "fail: " followed by the error code, e.g. "fail: 404" for a
        // code of 404.
        EventTracker.trackEventWithKeyValue("event_id_auto_check_update",
                                            "event_param_auto_check_update_result",
                                            "fail: " + errorCode);
    }

    @Override
    public void onUpdateResult(boolean hasUpdate, int versionCode, String versionName, String updateUrl,
                               String changelog) {
        if (hasUpdate) {
            // Removing the old item first keeps only the newest update entry on the home screen.
            HomeSection.instance.removeUpdateItem();
            HomeSection.instance.addUpdateItem(versionName, versionCode, updateUrl, changelog);
            EventTracker.trackEventWithKeyValue("event_id_auto_check_update",
                                                "event_param_auto_check_update_result",
                                                "success");
        }
    }
}
