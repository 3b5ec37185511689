/*
 * Wraps a task so the thread started by LoadingDialog runs it and then has the dialog dismiss
 * itself.
 */
package com.evrovan.safeline.app.widget.dialogs;

class BackgroundRunnable implements Runnable {
    private final Runnable task;

    final LoadingDialog owner;

    BackgroundRunnable(LoadingDialog owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        owner.runThenDismiss(task);
    }
}
