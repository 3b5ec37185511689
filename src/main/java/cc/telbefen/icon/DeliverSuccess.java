/*
 * Delivers a loaded bitmap on the main thread if the target is still alive and still mapped to
 * this task in pendingLoads, then removes the entry so the target no longer counts as pending.
 */
package cc.telbefen.icon;

import android.graphics.Bitmap;

class DeliverSuccess implements Runnable {
    final IconLoadTask task;
    private final Bitmap bitmap;

    DeliverSuccess(IconLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Object target = task.target.get();
        if (target == null) {
            AppIconLoader.INSTANCE.pendingLoads.containsValue(task);
            return;
        }

        if (AppIconLoader.INSTANCE.pendingLoads.get(target) == task) {
            task.listener.onLoadSucceeded(target, task.iconKey, bitmap);
            AppIconLoader.INSTANCE.pendingLoads.remove(target);
        }
    }
}
