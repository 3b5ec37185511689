/*
 * Subclasses define how their data loads and is freed; ModuleLoadTask calls startLoad.
 */
package com.evrovan.safeline.framework.module;

/**
 * Data that is read once before it is queried.
 */
public abstract class LoadableModule {

    public abstract void startLoad();

    public abstract void release();
}
