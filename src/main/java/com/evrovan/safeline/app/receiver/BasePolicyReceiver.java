/*
 * Host hook that StartupManager consults. isPolicyEnabled gates call-state listening and the
 * caller window, getCallShowManager supplies that window lazily, and handleIntent receives the
 * intents that StartupManager.handleIntent forwards.
 */
package com.evrovan.safeline.app.receiver;

import android.content.Context;
import android.content.Intent;

import com.evrovan.safeline.app.callshow.CallShowManager;
import com.evrovan.safeline.app.config.ConfigManager;
import com.evrovan.safeline.app.util.ActionLogger;
import com.evrovan.safeline.core.service.ServiceLocator;

/**
 * The host app's say in how the call blocker runs: which policies are on, which caller window it
 * uses, and what to do with the intents it is opened with. A subclass decides; these are the
 * defaults.
 */
public abstract class BasePolicyReceiver {

    /** True when the call blocker runs without its own screens. */
    protected final boolean backgroundOnly;

    private CallShowManager callShowManager;

    protected BasePolicyReceiver(boolean backgroundOnly) {
        this.backgroundOnly = backgroundOnly;
    }

    /**
     * The caller window this host wants.
     */
    protected abstract CallShowManager createFilter();

    /**
     * The one caller window, made by createFilter on first use.
     */
    public synchronized CallShowManager getCallShowManager() {
        // Synchronized so that concurrent first calls create only one window; if createFilter
        // returns null, it is called again on the next use.
        if (callShowManager == null) {
            callShowManager = createFilter();
        }
        return callShowManager;
    }

    /**
     * A policy is on when its switch is set in ConfigManager.
     */
    public boolean isPolicyEnabled(String policyName) {
        return ConfigManager.getInstance().getBoolean(policyName);
    }

    public void handleIntent(Context context, Intent intent) {
        // The default only logs the intent; a subclass overrides this to act on it.
        ActionLogger.log("PolicyReceiver", "handleIntent " + intent);
    }

    public String getVersion(Context context) {
        // Ignores the context and reports the build code from ServiceLocator's build info.
        return ServiceLocator.getInstance().getBuildInfo().getBuildCode();
    }
}
