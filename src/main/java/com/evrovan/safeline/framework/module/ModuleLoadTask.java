/*
 * Pairs a module with a callback so that whichever thread runs the task calls startLoad first and
 * runs the callback only after startLoad returns.
 */
package com.evrovan.safeline.framework.module;

/**
 * Loads a module, then runs its callback.
 */
public class ModuleLoadTask implements Runnable {

    private final Runnable callback;
    private final LoadableModule module;

    public ModuleLoadTask(Runnable callback, LoadableModule module) {
        this.callback = callback;
        this.module = module;
    }

    @Override
    public void run() {
        module.startLoad();
        callback.run();
    }
}
