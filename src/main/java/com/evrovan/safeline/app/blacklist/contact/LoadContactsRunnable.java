/*
 * Shows the empty placeholder and starts a LoadContactsTask on TaskExecutor, so contacts reload
 * from the phone database while the placeholder is visible. The task's result handler hides the
 * placeholder again on success.
 */
package com.evrovan.safeline.app.blacklist.contact;

import com.evrovan.safeline.app.util.TaskExecutor;

/**
 * Action for loading contacts from contacts database.
 */
class LoadContactsRunnable implements Runnable {

    final ContactListActivity activity;

    LoadContactsRunnable(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showEmptyTip();
        TaskExecutor.getInstance().execute(new LoadContactsTask(activity));
    }

}
