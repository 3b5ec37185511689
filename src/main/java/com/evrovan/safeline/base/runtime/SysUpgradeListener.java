/*
 * Callback given the new and old build numbers, new first.
 */
package com.evrovan.safeline.base.runtime;

public interface SysUpgradeListener {

    void onUpgrade(int newBuild, int oldBuild);
}
