/*
 * Delays work by posting it onto a view's message queue.
 */
package com.evrovan.safeline.app.task;

import android.view.View;

public class ActionTask {

    /**
     * Runs the action on the view's UI thread after the delay; nothing runs without a view.
     */
    public static void delayExcuteWithDispatchThread(View view, long delayMillis, Runnable action) {
        // postDelayed runs the action on the thread that owns the view, after at least
        // delayMillis.
        if (view != null) {
            view.postDelayed(action, delayMillis);
        }
    }
}
