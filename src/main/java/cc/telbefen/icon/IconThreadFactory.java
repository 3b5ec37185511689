/*
 * Creates the loader's worker threads, each named "app-icon-load-thread" so they can be told apart
 * in thread dumps.
 */
package cc.telbefen.icon;

import java.util.concurrent.ThreadFactory;

class IconThreadFactory implements ThreadFactory {
    final AppIconLoader appLoader;

    IconThreadFactory(AppIconLoader appLoader) {
        this.appLoader = appLoader;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "app-icon-load-thread");
    }
}
