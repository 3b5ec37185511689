/*
 * Holds an initial delay and an interval in ms, fixed at construction and read through getters,
 * with no checks on their values.
 */
package com.evrovan.safeline.framework.task;

/**
 * When a TaskExecutor first runs its job and how often after that, in ms.
 */
public class TaskConfig {

    private final long initialDelay;
    private final long interval;

    public TaskConfig(long initialDelay, long interval) {
        this.initialDelay = initialDelay;
        this.interval = interval;
    }

    public long getInitialDelay() {
        return initialDelay;
    }

    public long getInterval() {
        return interval;
    }
}
