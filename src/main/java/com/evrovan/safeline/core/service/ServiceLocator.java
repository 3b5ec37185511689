/*
 * Holds one shared instance with a concurrent map from class to service object, plus the
 * application context and build info that init sets. Callers fetch a service by class and cast the
 * result. The path and country helpers read through the stored context, so init must run before
 * them.
 */
package com.evrovan.safeline.core.service;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evrovan.safeline.app.c.AppBuildInfo;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry of the call blocker's services, keyed by the class callers look them up
 * with. StartupManager sets the context and registers the services once at start-up.
 */
public class ServiceLocator {

    private static final ServiceLocator instance = new ServiceLocator();

    private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<Class<?>, Object>();
    private Context context;
    private AppBuildInfo buildInfo;

    public static ServiceLocator getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held for the life of the process.
        this.context = context.getApplicationContext();
        buildInfo = new AppBuildInfo(this.context);
    }

    /**
     * A later registration under the same class replaces the earlier one.
     */
    public void register(Class<?> type, Object service) {
        // ConcurrentHashMap rejects null keys and values, so neither type nor service may be null.
        services.put(type, service);
    }

    /**
     * Returns null when nothing is registered under the class.
     */
    public Object getService(Class<?> type) {
        return services.get(type);
    }

    public Object get(Class<?> type) {
        return getService(type);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The app's private files folder.
     */
    public String getFilesPath() {
        // context is null until init runs, so calling this earlier throws NullPointerException.
        return context.getFilesDir().getPath();
    }

    public String getDownloadDir() {
        return getFilesPath() + "/download";
    }

    public AppBuildInfo getBuildInfo() {
        return buildInfo;
    }

    /**
     * The device's region as an upper-case ISO code: the SIM's country, else the network's, else the
     * locale's, else the given default.
     */
    public String getCountryCode(String defaultCode) {
        String code = null;
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                code = tm.getSimCountryIso();
                if (TextUtils.isEmpty(code)) {
                    code = tm.getNetworkCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        // Example: an empty SIM code and network code "de" give "DE". If every source is empty,
        // defaultCode is returned as given, not upper-cased.
        return TextUtils.isEmpty(code) ? defaultCode : code.toUpperCase(Locale.ENGLISH);
    }
}
