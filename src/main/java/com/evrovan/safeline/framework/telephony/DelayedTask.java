/*
 * Debounces content-change notifications. Each onChange cancels the pending tick and reposts it,
 * so onTick runs only after a quiet period of the given length.
 */
package com.evrovan.safeline.framework.telephony;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Content observer that waits for changes to settle: onTick runs on the UI thread once no change
 * has come for the delay, so a burst of changes gives one tick.
 */
public abstract class DelayedTask extends ContentObserver {

    private final long delay;
    private final Handler handler;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public DelayedTask(long delay) {
        // Both onChange delivery and the tick go through this main-looper handler, so onTick
        // always runs on the UI thread.
        this(delay, new Handler(Looper.getMainLooper()));
    }

    private DelayedTask(long delay, Handler handler) {
        super(handler);
        this.delay = delay;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Removing the pending tick first restarts the wait. With a delay of 500 and changes at 0,
        // 300 and 600 ms, the only tick comes at 1100 ms.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }

    public abstract void onTick();
}
