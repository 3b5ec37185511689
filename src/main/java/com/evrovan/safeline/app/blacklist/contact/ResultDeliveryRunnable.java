/*
 * Carries one search result from the query thread to the listener. The listener is read when the
 * runnable runs, not when it was posted, so if the listener is cleared in between, the result is
 * dropped.
 */
package com.evrovan.safeline.app.blacklist.contact;

import java.util.ArrayList;

class ResultDeliveryRunnable implements Runnable {

    final ContactQueryThread owner;

    private final String keyword;

    private final ArrayList items;

    ResultDeliveryRunnable(ContactQueryThread owner, String keyword, ArrayList items) {
        this.owner = owner;
        this.keyword = keyword;
        this.items = items;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onResults(keyword, items);
        }
    }

}
