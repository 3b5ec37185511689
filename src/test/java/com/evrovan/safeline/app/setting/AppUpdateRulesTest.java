/*
 * Checks three update decisions against SafelineAppServer instances served from a system-property
 * URL. An up-to-date server must lead to a toast and no started activity. A newer build turned
 * down must lead to no range requests in the server's ranges list. Stored first-start and
 * last-check times are back-dated, which lets the automatic check run once the UI settles. Its
 * notification and its first range request are checked.
 */
package com.evrovan.safeline.app.setting;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.util.PreferenceHelper;

import localserver.SafelineAppServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateRulesTest {

    /**
     * No newer build: the check says so and offers nothing. A newer one turned down with "Later"
     * downloads nothing. The automatic check, three days after the first start and a day after
     * the last check, downloads it and tells about it in a notification.
     */
    @Test
    public void latestLaterAndAutomaticCheck() throws Exception {
        // The server offers build 1 as "1.0", the same version the app shows, with an empty APK.
        System.setProperty("safeline.appupdate.url", new SafelineAppServer(1, "1.0", "", new byte[0]).start() + "/appupdate");
        Activity about = Robolectric.setupActivity(AboutActivity.class);
        tap(about, R.id.sfl_about_function_upgrade);
        waitFor(() -> "You have the latest version".equals(lastToast()));
        // The peek returns null, so no update dialog was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Build 2 holds 50,000 zero bytes; only the fact that it is newer matters here.
        SafelineAppServer newer = new SafelineAppServer(2, "1.1", "Faster", new byte[50000]);
        System.setProperty("safeline.appupdate.url", newer.start() + "/appupdate");
        Activity dialog = AppUpdateTest.check(about);
        tap(dialog, R.id.sfl_manual_dialog_cancle);
        waitFor(dialog::isFinishing);
        // The real wait and idle give any download that had started a chance to send a request
        // before ranges is checked.
        Thread.sleep(500);
        idle();
        assertTrue(newer.ranges.isEmpty());

        PreferenceHelper prefs = PreferenceHelper.getInstance();
        // One day is 24 × 3600 × 1000 = 86,400,000 ms; the L keeps the product a long.
        long day = 24 * 3600 * 1000L;
        // A first start four days back is more than the three days the automatic check waits for.
        prefs.putLong("key_app_first_start_time", System.currentTimeMillis() - 4 * day);
        // A last check one day and one second back is just past the one-day gap.
        prefs.putLong("last_app_update_time", System.currentTimeMillis() - day - 1000);
        NotificationManager nm = (NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE);
        about.findViewById(R.id.sfl_about_icon_logo).post(() -> { }); // the UI handles something, then goes idle
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals("Version 1.1 (build 2) is ready",
                shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());
        // The first request asks for bytes=0-, the whole file from its start.
        assertEquals("bytes=0-", newer.ranges.get(0));
    }
}
