/*
 * Shares one fixed pool of four worker threads and a main-looper Handler through a lazily created
 * instance.
 */
package com.evrovan.safeline.app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared pool of background threads and posts runnables to the UI thread.
 */
public class TaskExecutor {

    private static TaskExecutor instance;

    /**
     * Tasks beyond four running ones wait in the pool's queue.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    /**
     * Bound to the main looper, so posts run on the UI thread whatever thread calls them.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    /**
     * Always posts, even from the UI thread, so the runnable runs later rather than at once.
     */
    public void runOnUiThread(Runnable r) {
        uiHandler.post(r);
    }

    public void post(Runnable r) {
        uiHandler.post(r);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        uiHandler.postDelayed(r, delayMillis);
    }

    /**
     * Removes only pending posts of this same Runnable instance.
     */
    public void removeCallbacks(Runnable r) {
        uiHandler.removeCallbacks(r);
    }
}
