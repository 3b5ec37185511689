/*
 * Checks which notifications NotificationStore keeps, how many, and that they persist. Only apps
 * on AppPreferences' notification white list are kept, and entries with an empty title or a
 * push-permission prompt as title are dropped. Of eight added notifications seven stay, with
 * timestamp 8 last. restarted() builds a fresh store through the private constructor, showing that
 * the list is reloaded from storage.
 */
package cc.telbefen.data;

import static org.junit.Assert.assertEquals;

import android.app.PendingIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import cc.telbefen.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class NotificationStoreTest {

    /** A new store reads what the last one saved, as after a restart. */
    static NotificationStore restarted() throws Exception {
        // Reflection reaches the private constructor, so the instance is separate from the one
        // getInstance returns.
        Constructor<NotificationStore> c = NotificationStore.class.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    @Test
    public void keepsSevenNotificationsOfWhitelistedAppsAndForgetsRemovedOnes() throws Exception {
        cc.telbefen.StartApp.boot("");
        NotificationStore store = NotificationStore.getInstance();
        PendingIntent none = null;
        store.addNotification("Ann", "hi", 1, none, "com.example.chat");
        // Nothing is kept before a white list is set.
        assertEquals(0, store.getNotifications().size());

        AppPreferences.setNotificationWhiteList(Arrays.asList("com.example.chat"));
        store.addNotification("Ann", "hi", 1, none, "com.example.other");
        store.addNotification("", "no title", 1, none, "com.example.chat");
        store.addNotification("Allow Chat to push messages", "prompt", 1, none, "com.example.chat");
        assertEquals(0, store.getNotifications().size());

        for (int i = 1; i <= 8; i++) {
            store.addNotification("Ann " + i, "hi", i, none, "com.example.chat");
        }
        assertEquals(7, store.getNotifications().size());
        // Index 6, the last of the seven, holds timestamp 8, the newest one added.
        assertEquals(8, store.getNotifications().get(6).timestamp);
        assertEquals(7, restarted().getNotifications().size());

        // An update time that matches no entry removes nothing.
        store.removeByUpdateTime("com.example.chat", 99);
        assertEquals(7, store.getNotifications().size());
        for (int i = 1; i <= 8; i++) {
            // Removes by the same values that were passed as timestamps when the entries were
            // added; a value with no matching entry has no effect.
            store.removeByUpdateTime("com.example.chat", i);
        }
        assertEquals(0, store.getNotifications().size());
        assertEquals(0, restarted().getNotifications().size());
    }
}
