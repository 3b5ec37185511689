/*
 * Pairs a background result with UI-thread delivery through one lazily made main-looper Handler
 * that all tasks share. Progress and result both pass through that Handler, so progress posted
 * during doInBackground reaches onProgressUpdate before onResult.
 */
package com.evrovan.safeline.core.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Work that runs off the UI thread: an executor runs it, doInBackground computes the result, and
 * onResult gets the result, any error thrown and whether the task was cancelled, on the UI thread.
 */
public abstract class AsyncLoadTask<T> implements Runnable {

    private static Handler uiHandler;

    private volatile boolean cancelled;
    private volatile boolean done;

    protected abstract T doInBackground();

    protected void onResult(T result, Throwable error, boolean cancelled) {
    }

    /**
     * An interim result from doInBackground; onProgressUpdate gets it on the UI thread.
     */
    protected void publishProgress(final Object progress, final int total, final int current) {
        getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                onProgressUpdate(progress, total, current);
            }
        });
    }

    protected void onProgressUpdate(Object progress, int total, int current) {
    }

    @Override
    public final void run() {
        // A task cancelled before it starts is marked done and posts nothing, so onResult is never
        // called.
        if (cancelled) {
            done = true;
            return;
        }
        T result = null;
        Throwable error = null;
        try {
            // Any Throwable, errors included, is caught and handed to onResult instead of reaching
            // the executor.
            result = doInBackground();
        } catch (Throwable t) {
            error = t;
        }
        final T r = result;
        final Throwable e = error;
        getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                // done becomes true on the UI thread just before onResult. The cancelled flag is
                // read at delivery time, so a cancel made during doInBackground shows up here.
                done = true;
                onResult(r, e, cancelled);
            }
        });
    }

    /**
     * A task cancelled before it runs never runs; one already running still reports, flagged as
     * cancelled.
     */
    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        // True while the task has neither delivered its result nor been skipped.
        return !done;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isDone() {
        return done;
    }

    private static synchronized Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }
}
