/*
 * Checks that notifications from allowed apps become items of the tray's first tab and open their
 * content intent, and that removing a notification clears its item. It also checks that a periodic
 * check against a local UpdateServer adds an update item and a guidance item, whose tips open the
 * download and the notification-access settings. The listener service is called directly. The
 * update check is started by a broadcast to KeepAliveReceiver and waited for in runPeriodicChecks.
 * The check interval that AppPreferences holds after the offer is accepted or put off is asserted.
 */
package cc.telbefen.widget;

import static cc.telbefen.widget.TrayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import cc.telbefen.R;
import cc.telbefen.StartApp;
import cc.telbefen.receiver.KeepAliveReceiver;
import cc.telbefen.service.TelbeFenNotificationListenerService;
import cc.telbefen.util.AppPreferences;
import localserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsAndUpdateTest {

    static StatusBarNotification posted(String pkg, String title, Intent open, long when) {
        Application app = RuntimeEnvironment.getApplication();
        // The content intent wraps open, so clicking the tray item starts it; the
        // StatusBarNotification uses the package as both package and op package, id 1, uid 1000,
        // and when as post time.
        Notification n = new Notification.Builder(app).setContentTitle(title).setContentText("Hi there")
                .setContentIntent(PendingIntent.getActivity(app, 0, open, 0)).build();
        return new StatusBarNotification(pkg, pkg, 1, null, 1000, 1, n, Process.myUserHandle(), null, when);
    }

    /** The periodic alarm wakes KeepAliveReceiver; the update check answers on its own thread. */
    static void runPeriodicChecks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit intent to KeepAliveReceiver, the same one the periodic alarm delivers.
        app.sendBroadcast(new Intent(app, KeepAliveReceiver.class));
        // Forty rounds of idle plus 100 ms of real sleep give the update thread about 4 s to
        // answer.
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(100);
        }
        // One more idle runs whatever the update thread posted after the last sleep.
        idle();
    }

    @Test
    public void notificationsShowInHomeTabAndUpdatesAreOffered() throws Exception {
        StartApp.boot("");
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.chat", "Chat");
        // Only chat is allowed, so the second package's notification below must be dropped.
        AppPreferences.setNotificationWhiteList(Collections.singletonList("com.example.chat"));

        TelbeFenNotificationListenerService listener =
                Robolectric.buildService(TelbeFenNotificationListenerService.class).create().get();
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("chat://thread/7"));
        StatusBarNotification chat = posted("com.example.chat", "Ann", open, 1000);
        listener.onNotificationPosted(chat);
        listener.onNotificationPosted(posted("com.example.other", "Spam", open, 2000));
        idle();

        ShortcutTrayGroup g = swipeIn(true);
        tapLabel(g, 0);
        // With addTile false, items returns only the notification views: one, since the other
        // package is not on the list.
        assertEquals(1, items(g, 0, false).size());
        items(g, 0, false).get(0).performClick();
        idle();
        // The click sends the content intent, whose data is the thread URI built above.
        assertEquals("chat://thread/7", shadowOf(app).getNextStartedActivity().getDataString());

        // Posting the same notification again and then removing it once still leaves the tab
        // empty.
        listener.onNotificationPosted(chat);
        listener.onNotificationRemoved(chat);
        idle();
        g = swipeIn(true);
        assertTrue(paths(g, 0).isEmpty());
        touch(g, 5, g.getHeight() - 5);

        // the local update server holds version 2; this app is version 1
        UpdateServer server = new UpdateServer(2, "2.0", "http://127.0.0.1/telbefen-2.0.apk", "Faster<br>Fewer bugs");
        // start() returns the server's address, and this property points the update check at it.
        System.setProperty("telbefen.update.url", server.start());
        runPeriodicChecks();
        g = swipeIn(true);
        // The update item comes first, then the guidance item, which is there because notification
        // access is still off.
        assertEquals(java.util.Arrays.asList("id_version_update", "id_guidance"), paths(g, 0));

        // notification access is off: the guidance item's tip leads to its settings (the
        // device's Settings app has that page)
        android.content.ComponentName page = new android.content.ComponentName("com.android.settings", "com.android.settings.NotificationAccess");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(page);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(page,
                new android.content.IntentFilter(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        g.findShortcut(0, "id_guidance").performClick();
        idle();
        // The tip dialog is the newest edge window, hence the last entry windows returns.
        windows(View.class).get(windows(View.class).size() - 1).findViewById(R.id.tips_ok).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Turns notification access on by naming the listener component in the secure setting
        // where the system keeps it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "cc.telbefen/cc.telbefen.service.TelbeFenNotificationListenerService");

        g = swipeIn(true);
        g.findShortcut(0, "id_version_update").performClick();
        idle();
        View tip = windows(View.class).get(windows(View.class).size() - 1);
        // The <br> breaks in the release notes are shown as newlines.
        assertEquals("Faster\nFewer bugs", ((TextView) tip.findViewById(R.id.tips_text)).getText().toString());
        tip.findViewById(R.id.tips_ok).performClick();
        assertEquals("http://127.0.0.1/telbefen-2.0.apk", shadowOf(app).getNextStartedActivity().getDataString());
        // Accepting the update sets the check interval to one day, 86,400,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(1), AppPreferences.getVersionUpdateCheckInterval());

        // a later check offers it again; "later" snoozes a week
        AppPreferences.setVersionUpdateCheckTs(0);
        runPeriodicChecks();
        swipeIn(true).findShortcut(0, "id_version_update").performClick();
        idle();
        windows(View.class).get(windows(View.class).size() - 1).findViewById(R.id.tips_cancel).performClick();
        // Putting the offer off sets the interval to seven days, 604,800,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(7), AppPreferences.getVersionUpdateCheckInterval());
        // Stopped so that a second server can be started in its place.
        server.stop();

        // with no newer version nothing is offered
        server = new UpdateServer(1, "1.0", "http://127.0.0.1/telbefen-1.0.apk", "Same");
        System.setProperty("telbefen.update.url", server.start());
        AppPreferences.setVersionUpdateCheckTs(0);
        runPeriodicChecks();
        g = swipeIn(true);
        assertFalse(paths(g, 0).contains("id_version_update"));
        server.stop();
    }
}
