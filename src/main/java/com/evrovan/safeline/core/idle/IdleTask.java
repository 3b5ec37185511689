/*
 * Hooks scheduled tasks onto the main looper's idle queue. schedule starts each task and registers
 * this handler when the first task arrives. On every idle pass, each task's check receives this
 * object.
 */
package com.evrovan.safeline.core.idle;

import android.os.Looper;
import android.os.MessageQueue;

import com.evrovan.safeline.framework.scheduler.ScheduledTask;

import java.util.ArrayList;

/**
 * Runs its scheduled tasks' checks each time the UI thread has no more messages to handle.
 */
public class IdleTask implements MessageQueue.IdleHandler {

    private final ArrayList<ScheduledTask> tasks = new ArrayList<ScheduledTask>();
    private boolean idle;

    public void schedule(ScheduledTask task) {
        task.onStart();
        tasks.add(task);
        if (tasks.size() == 1) {
            Looper.getMainLooper().getQueue().addIdleHandler(this);
        }
    }

    /**
     * True only while the checks run, when the UI thread is idle.
     */
    public boolean isIdle() {
        return idle;
    }

    @Override
    public boolean queueIdle() {
        idle = true;
        for (ScheduledTask task : tasks) {
            task.checkOnFirstStart(this);
        }
        idle = false;
        // Returning true keeps the handler registered, so the checks repeat on every idle pass.
        return true;
    }
}
