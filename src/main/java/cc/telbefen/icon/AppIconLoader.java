/*
 * Loads app icons by package name off the main thread and hands each result to a per-target
 * listener. loadIcon first drops any earlier request for the same target, then answers at once
 * from an in-memory LRU cache, or else records an IconLoadTask in pendingLoads and queues it on
 * the executor. The task fills the cache and posts a DeliverSuccess or DeliverFailure to the main
 * handler. That delivery notifies the listener only if pendingLoads still maps the target to that
 * same task. pendingLoads holds targets weakly and by identity, so entries for collected targets
 * are purged on later map calls.
 */
package cc.telbefen.icon;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.LogUtil;
import cc.telbefen.util.ScreenUtils;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * App icon loader.
 */
public class AppIconLoader {
    private static final int MAX_MEMORY_THRESHOLD = 5 * 1024 * 1024;
    private static final int REDUCED_MEMORY_CACHE_SIZE = 8 * 1024 * 1024;

    /**
     * Icons wider or taller than this many pixels are scaled down by IconLoadTask; the value is
     * fixed when the class initialises, e.g. 240 at a density of 2.0.
     */
    public static final int MAX_WIDTH = (int) (120 * ScreenUtils.density);
    public static final int MAX_HEIGHT = (int) (120 * ScreenUtils.density);

    public static final AppIconLoader INSTANCE = new AppIconLoader();

    final PackageManager packageManager;
    /**
     * Maps each target to its single current task; replacing or removing an entry makes any later
     * delivery for the older task a no-op.
     */
    final Map<Object, IconLoadTask> pendingLoads;
    final LruCache<String, Bitmap> memoryCache;
    private final ThreadPoolExecutor executor;

    private AppIconLoader() {
        pendingLoads = new IdentityWeakMap<>();
        // With an unbounded queue, extra tasks wait in the queue instead of adding threads beyond
        // the core size of zero; a worker is started when none is alive and exits after 15 idle
        // seconds.
        executor = new ThreadPoolExecutor(0, 2, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new
                IconThreadFactory(this));
        packageManager = TelbeFenApplication.getInstance().getPackageManager();

        ActivityManager manager = (ActivityManager) TelbeFenApplication.getInstance().getSystemService(Context
                .ACTIVITY_SERVICE);
        // One eighth of the app's memory class, in bytes: a class of 32 gives 4 MB, which is kept,
        // while any result above 5 MB, such as 64 giving 8 MB, is set to 8 MB.
        int cacheSize = manager.getMemoryClass() * 1024 * 1024 / 8;
        if (cacheSize > MAX_MEMORY_THRESHOLD) {
            cacheSize = REDUCED_MEMORY_CACHE_SIZE;
        }

        memoryCache = new IconMemoryCache(this, cacheSize);
    }

    /**
     * Load an app icon by its package name.
     *
     * @param iconKey  The package name.
     * @param target   The target.
     * @param listener Callback when load completed.
     */
    public void loadIcon(String iconKey, Object target, IconLoadListener listener) {
        LogUtil.logWarning("AppIconLoader", "load icon of " + iconKey);
        // A null listener or target, or an empty key, is ignored silently with no callback.
        if (listener == null || target == null || TextUtils.isEmpty(iconKey)) {
            return;
        }

        // Cancels the target's earlier request: a task still queued is removed from the executor,
        // and one already running finishes but its result is discarded by the identity check on
        // delivery.
        IconLoadTask existedTask = pendingLoads.remove(target);
        if (existedTask != null) {
            LogUtil.logWarning("AppIconLoader", "target existed remove it");
            executor.remove(existedTask);
        }

        // A cache hit calls onLoadSucceeded synchronously on the caller's thread, without
        // onLoadStarted.
        Bitmap cache = memoryCache.get(iconKey);
        if (cache != null) {
            LogUtil.logWarning("AppIconLoader", "find icon in cache");
            listener.onLoadSucceeded(target, iconKey, cache);
            return;
        }

        IconLoadTask task = new IconLoadTask(target, listener, iconKey);
        // Registered before execute so the task is already current when its delivery checks
        // pendingLoads.
        pendingLoads.put(target, task);
        listener.onLoadStarted(target, iconKey);
        LogUtil.logWarning("AppIconLoader", "start async load");
        executor.execute(task);
    }
}
