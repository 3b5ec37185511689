/*
 * Implements RecordListener for the detail activity: each finished load makes the activity rebuild
 * its options menu.
 */
package com.evrovan.safeline.app.callrecord.detail;

/**
 * Once the calls are loaded, the menu is built again: Mark depends on them.
 */
class PhoneRecordListener implements RecordListener {

    final RecordDetailActivity activity;

    PhoneRecordListener(RecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        activity.refreshOptionsMenu();
    }
}
