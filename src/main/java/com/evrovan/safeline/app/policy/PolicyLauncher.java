/*
 * Starts the startup manager with a new default PolicyReceiver, which is created with
 * backgroundOnly set to false.
 */
package com.evrovan.safeline.app.policy;

import android.content.Context;

import com.evrovan.safeline.app.startup.StartupManager;

public class PolicyLauncher {

    public static void start(Context context){
        StartupManager.getInstance().start(context, new PolicyReceiver());
    }
}
