/*
 * The null check covers the overlay not existing when the runnable fires. INVISIBLE keeps the
 * overlay's layout space.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.view.View;

/**
 * Hides the index letter shown over the list.
 */
class LetterOverlayHideRunnable implements Runnable {

    final ContactListActivity activity;

    LetterOverlayHideRunnable(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.overlayView != null) {
            activity.overlayView.setVisibility(View.INVISIBLE);
        }
    }
}
