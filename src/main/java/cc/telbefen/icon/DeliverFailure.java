/*
 * Reports a failed load on the main thread, but only when the target is still alive and
 * pendingLoads still maps it to this task; it then clears that entry.
 */
package cc.telbefen.icon;

class DeliverFailure implements Runnable {
    final IconLoadTask task;

    DeliverFailure(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Object target = task.target.get();
        if (target == null) {
            AppIconLoader.INSTANCE.pendingLoads.containsValue(task);
            return;
        }

        if (AppIconLoader.INSTANCE.pendingLoads.get(target) == task) {
            task.listener.onLoadFailed(target, task.iconKey);
            AppIconLoader.INSTANCE.pendingLoads.remove(target);
        }
    }
}
