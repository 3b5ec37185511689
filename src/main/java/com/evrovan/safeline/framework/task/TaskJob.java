/*
 * The contract TaskExecutor drives: a periodic call() and a per-request execute(params).
 */
package com.evrovan.safeline.framework.task;

/**
 * Work a TaskExecutor runs: call() on its schedule, execute(params) for each queued request.
 */
public interface TaskJob {

    /**
     * TaskExecutor does not read what call() returns.
     */
    Object call();

    /**
     * True when the run succeeded.
     */
    boolean execute(Object params);
}
