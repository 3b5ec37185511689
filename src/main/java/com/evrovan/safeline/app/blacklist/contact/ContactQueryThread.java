/*
 * Background HandlerThread for contact searches. Callers start it, take a Handler from getHandler
 * and send Pair messages. The shared ContactQueryHandler runs each query on this thread, and
 * deliverResults posts the list to the listener through TaskExecutor. Fields are package-visible
 * so the handler and ResultDeliveryRunnable can read them.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.HandlerThread;

import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.core.service.ServiceLocator;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Background thread that queries contacts matching the keywords the user types.
 */
public class ContactQueryThread extends HandlerThread {

    ContentResolver resolver = ServiceLocator.getInstance().getContext().getContentResolver();

    String regionCode = ServiceLocator.getInstance().getCountryCode("CN");

    /**
     * The handler sets this per message and reads it while building that message's entries.
     */
    HashSet<String> selectedIds;

    SearchResultListener listener;

    public void setListener(SearchResultListener listener) {
        this.listener = listener;
    }

    private ContactQueryHandler queryHandler;

    public ContactQueryThread() {
        super("queryContact");
    }

    final void deliverResults(String keyword, ArrayList<ContactEntry> results) {
        TaskExecutor.getInstance().post(new ResultDeliveryRunnable(this, keyword, results));
    }

    private ContactQueryHandler getQueryCallback() {
        // One callback is created lazily and shared by every Handler this thread hands out.
        if (queryHandler == null) {
            queryHandler = new ContactQueryHandler(this);
        }
        return queryHandler;
    }

    public Handler getHandler() {
        // start() must be called first: before that getLooper returns null, and building a Handler
        // on it fails.
        return new Handler(getLooper(), getQueryCallback());
    }

}
