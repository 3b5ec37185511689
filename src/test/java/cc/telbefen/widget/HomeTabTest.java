/*
 * Checks under Robolectric that the tray's first tab lists the most-called numbers and the app
 * last seen in front, that tapping a number dials it, and that the show-type preference keeps the
 * tray shut over the wrong foreground app. The call log is seeded before boot. The launcher and
 * foreground process are set through the package and activity manager shadows. TrayTest's static
 * helpers drive the tray, and each step relies on the state the step before left.
 */
package cc.telbefen.widget;

import static cc.telbefen.widget.ContactsTest.call;
import static cc.telbefen.widget.TrayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import cc.telbefen.StartApp;
import cc.telbefen.TableProvider;
import cc.telbefen.db.WhiteListDao;
import cc.telbefen.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** Puts the app in front, as the activity manager reports it. */
    static void inFront(String pkg) throws Exception {
        // Builds a single process entry for the package, with pid 1000 and foreground importance.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, 1000, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // processState has no public setter, so it is written through reflection; the value 2 is
        // used as it stands.
        java.lang.reflect.Field state = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        state.setAccessible(true);
        state.setInt(process, 2);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // setProcesses replaces the whole list, so this package becomes the only running process
        // and any app put in front earlier drops out.
        shadowOf(am).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void homeTabListsMostCalledNumbersAndRecentAppsAndNoDisturbAppsKeepTheTrayShut() throws Exception {
        // the phone's call log is there before the app starts, and the start-up reads it
        TableProvider.install(CallLog.AUTHORITY, "calls(_id INTEGER PRIMARY KEY, number TEXT, name TEXT, type INTEGER, date INTEGER)");
        // One day in milliseconds, 86,400,000, so each call date below is a whole number of days
        // after the epoch.
        long day = 24 * 3600 * 1000L;
        // Three calls with 5550101 on days 1 to 3 and two with 5550202 on day 1; the assertion
        // below expects these two numbers, in this order, ahead of the app.
        call("5550101", "Alice", CallLog.Calls.OUTGOING_TYPE, day);
        call("5550101", "Alice", CallLog.Calls.INCOMING_TYPE, 2 * day);
        call("5550101", "Alice", CallLog.Calls.OUTGOING_TYPE, 3 * day);
        call("5550202", "Bob", CallLog.Calls.INCOMING_TYPE, day);
        call("5550202", "Bob", CallLog.Calls.INCOMING_TYPE, day);
        call("5550303", "Carol", CallLog.Calls.OUTGOING_TYPE, day);
        // 5550404 has as many calls as 5550101, all on day 30, yet it is not in the expected list,
        // so the tab does not rank by call count alone.
        call("5550404", "Dave", CallLog.Calls.OUTGOING_TYPE, 30 * day);
        call("5550404", "Dave", CallLog.Calls.OUTGOING_TYPE, 30 * day);
        call("5550404", "Dave", CallLog.Calls.OUTGOING_TYPE, 30 * day);
        StartApp.boot("");
        // the device's launcher
        android.content.ComponentName home = new android.content.ComponentName("com.example.launcher", "com.example.launcher.Home");
        // A launcher activity answering MAIN with HOME and DEFAULT lets the app tell which package
        // is the home screen; mode 0 below depends on it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(home);
        android.content.IntentFilter homeFilter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        homeFilter.addCategory(Intent.CATEGORY_HOME);
        homeFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(home, homeFilter);
        install("com.example.chat", "Chat");
        inFront("com.example.chat");
        // the foreground poller looks every 2.5 s
        for (int i = 0; i < 50 && cc.telbefen.data.ForegroundAppMonitor.INSTANCE.getRecentApps().isEmpty(); i++) {
            idle();
            Thread.sleep(100);
        }
        // back on the home screen: no app in front, only this app's process in the background
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo("cc.telbefen", 1001, null);
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(own));

        ShortcutTrayGroup g = swipeIn(true);
        // Tab 0 is the home tab; its label is tapped before its items are read.
        tapLabel(g, 0);
        // paths leaves out the add tile, giving two numbers from the call log and then the app the
        // monitor saw in front.
        assertEquals(Arrays.asList("5550101", "5550202", "com.example.chat"), paths(g, 0));

        g.findShortcut(0, "5550101").performClick();
        idle();
        // getNextStartedActivity takes the intent off the queue, so later checks see only newer
        // starts.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550101", dial.getDataString());
        assertNull(tray());

        // mode 0: only over the home screen (the launcher in front)
        AppPreferences.setFloatWindowShowType(0);
        inFront("com.example.chat");
        // With chat in front no tray opens, so swipeIn returns null.
        assertNull(swipeIn(true));
        inFront("com.example.launcher");
        // Calling touch on the returned tray also proves a tray opened over the launcher, since a
        // null tray would throw.
        touch(swipeIn(true), 5, 465);

        // mode 2: the tray opens everywhere but over an app on the no-disturb list
        AppPreferences.setFloatWindowShowType(2);
        WhiteListDao.getInstance().replaceAll(Collections.singletonList("com.example.game"));
        inFront("com.example.game");
        assertNull(swipeIn(true));
        inFront("com.example.chat");
        assertNotNull(swipeIn(true));
    }
}
