/*
 * Wraps a single-thread executor whose waiting queue holds at most capacity tasks;
 * ArrayBlockingQueue requires capacity to be at least 1.
 */
package com.evrovan.safeline.core.task;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One worker with a bounded queue: when the queue is full the oldest waiting task is dropped, so
 * only the most recent requests (for example the rows on screen) are served.
 */
public class TaskExecutor {

    private final ThreadPoolExecutor executor;

    public TaskExecutor(int capacity) {
        // Example with capacity 2: A runs while B and C wait; submitting D drops B and queues D.
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(capacity), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }

    /**
     * Drops the tasks still waiting; a running one finishes.
     */
    public void clear() {
        executor.getQueue().clear();
    }
}
