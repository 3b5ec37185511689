/*
 * Application entry point. onCreate publishes the instance, sets up crash reporting with the
 * version name, starts PolicyLauncher and then AppController. getMainHandler lazily creates one
 * Handler on the main looper, which callers such as OverlayController share.
 */
package cc.telbefen;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cc.telbefen.data.AppController;

import com.evrovan.safeline.app.policy.PolicyLauncher;

/**
 * Smart Swipe Application
 *
 */
public class TelbeFenApplication extends Application {

    public static TelbeFenApplication instance;

    private Handler mainHandler = null;
    public boolean swipeEnabled = true;
    public boolean trayEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because OverlayController and other singletons read it through getInstance()
        // and must not load before this line.
        instance = this;

        initCrashReporting();
        PolicyLauncher.start(this);

        AppController.INSTANCE.start();
    }

    private void initCrashReporting() {
        String versionName = null;
        // If the package lookup fails, versionName stays null and no version is passed to the
        // config.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        com.tencent.bugly.crashreport.c config = new com.tencent.bugly.crashreport.c(this.getApplicationContext());
        if (!TextUtils.isEmpty(versionName)) {
            config.a(versionName);
        }

        config.a(5 * 1000L); // 5s
        com.tencent.bugly.crashreport.a_2.a(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false, config);
    }

    public static TelbeFenApplication getInstance() {
        return instance;
    }

    public synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            Looper looper = getMainLooper();
            mainHandler = new Handler(looper);
        }
        return mainHandler;
    }

}
