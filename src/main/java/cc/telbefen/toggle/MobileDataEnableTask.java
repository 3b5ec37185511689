/*
 * Background query, posted by MobileDataToggle's constructor, that looks up the mobile_data row in
 * the global settings table (or Settings.Secure on API 16 and below) and stores the cursor for
 * MobileDataObserverSetup.
 */
package cc.telbefen.toggle;

import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

class MobileDataEnableTask implements Runnable {
    final MobileDataToggle mobileDataToggle;

    MobileDataEnableTask(MobileDataToggle mobileDataToggle) {
        this.mobileDataToggle = mobileDataToggle;
    }

    @Override
    public void run() {
        Uri contentUri = Uri.parse("content://settings/global");
        if (Build.VERSION.SDK_INT <= 16) {
            contentUri = Settings.Secure.CONTENT_URI;
        }
        try {
            // A failed query is swallowed and leaves cursor null, which makes
            // MobileDataObserverSetup skip observing.
            mobileDataToggle.cursor = mobileDataToggle.resolver.query(contentUri, null, "(name=?)", new String[] {"mobile_data"}, null);
        } catch (Exception e) {
        }
    }
}
