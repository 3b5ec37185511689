/*
 * Lazily starts one shared background HandlerThread and hands out a Handler on its Looper, so
 * callers can queue Runnables off the main thread. Both public entry points hold the class lock
 * while starting, so concurrent first calls create only one thread.
 */
package cc.telbefen.util;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandlerThread extends HandlerThread {

    private static BackgroundHandlerThread instance;
    private static Handler handler;

    public BackgroundHandlerThread() {
        super("BackgroundThread", 0);
    }

    /**
     * Must run under the class lock; start comes before getLooper, which waits until the thread
     * has prepared its Looper.
     */
    private static void ensureStarted() {
        if (instance == null) {
            instance = new BackgroundHandlerThread();
            instance.start();
            handler = new Handler(instance.getLooper());
        }
    }

    public static Handler getHandler() {
        synchronized (BackgroundHandlerThread.class) {
            ensureStarted();
            return handler;
        }
    }

    public static void post(Runnable runnable) {
        synchronized (BackgroundHandlerThread.class) {
            ensureStarted();
            handler.post(runnable);
        }
    }
}
