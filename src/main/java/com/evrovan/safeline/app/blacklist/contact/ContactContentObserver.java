/*
 * onChange is delivered on the given Handler's thread. Every change, including the activity's own,
 * is passed to hideKeyboardAndScroll.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * The contacts changed: they are loaded again.
 */
class ContactContentObserver extends ContentObserver {

    final ContactListActivity activity;

    ContactContentObserver(ContactListActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.hideKeyboardAndScroll();
    }
}
