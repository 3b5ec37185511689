/*
 * Drives one TaskJob from a ScheduledThreadPoolExecutor. The constructor schedules the periodic
 * call() right away, and enqueue adds one-off execute(params) runs to the same pool. Every run
 * locks on the job, so scheduled and queued runs never overlap, whatever the pool size.
 */
package com.evrovan.safeline.framework.task;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs a job on a pool of background threads: its call() after the initial delay and then at the
 * interval, and its execute(params) for each queued request. One run of the job at a time.
 */
public class TaskExecutor {

    private final TaskJob job;
    private final ScheduledThreadPoolExecutor pool;

    public TaskExecutor(TaskJob job, long initialDelay, long interval, int poolSize) {
        this.job = job;
        pool = new ScheduledThreadPoolExecutor(poolSize);
        // With a fixed delay, the interval counts from the end of one call() to the start of the
        // next, so a slow run pushes the next one back instead of piling up. The executor rejects
        // an interval of 0 or less.
        pool.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Locking on the job makes spare pool threads wait here instead of running the job
                // twice at once.
                synchronized (TaskExecutor.this.job) {
                    TaskExecutor.this.job.call();
                }
            }
        }, initialDelay, interval, TimeUnit.MILLISECONDS);
    }

    public void enqueue(final Object params) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // The boolean that execute returns is not read here.
                synchronized (job) {
                    job.execute(params);
                }
            }
        });
    }
}
