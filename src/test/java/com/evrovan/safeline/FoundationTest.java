/*
 * Checks two shared parts of the app under Robolectric. The broadcast bus is fetched from
 * ServiceLocator and exercised with a throwaway receiver. The blacklist store is filled and then
 * read back through the call-blocker tab of the main activity, along with the hidden-number
 * switch. Both tests run main-looper work explicitly with idle() before they assert.
 */
package com.evrovan.safeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.evrovan.safeline.app.setting.SettingPrefs;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;
import com.evrovan.safeline.base.broadcast.BroadcastCenter;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    /** The in-app bus delivers only matching actions, and nothing once the receiver is gone. */
    @Test
    public void broadcastBusDeliversMatchingIntentsUntilUnregistered() {
        // The bus and the store are both looked up through the ServiceLocator singleton, so the
        // test talks to the same instances the app's screens use.
        BroadcastCenter bus = (BroadcastCenter) ServiceLocator.getInstance().getService(BroadcastCenter.class);
        // The list is final so the anonymous receiver can add to it; its size is the only thing
        // asserted.
        final ArrayList<String> got = new ArrayList<String>();
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        };
        // The filter names only "mark_changed", so the "notify_call_log_refresh" intent sent next
        // must not reach the receiver.
        bus.registerReceiver(r, new IntentFilter("mark_changed"));
        bus.send(new Intent("mark_changed"));
        bus.send(new Intent("notify_call_log_refresh"));
        // Nothing is asserted before the main looper has been idled, so any delivery queued on it
        // has run by the time of the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver is unregistered before the third send, and the looper is idled again
        // afterwards, so a late delivery would still be counted and would push the size to 2.
        bus.unregisterReceiver(r);
        bus.send(new Intent("mark_changed"));
        shadowOf(Looper.getMainLooper()).idle();
        // Of three sends, one matches while registered, one has another action, and one comes
        // after unregistering, so the count is 1.
        assertEquals(1, got.size());
    }

    /**
     * The call-blocker tab counts the stored lists, and its hidden-number switch stores the state a
     * tap turns it to (its listener gets the state before the tap).
     */
    @Test
    public void callBlockerTabShowsStoreCountsAndSwitchStoresNewState() {
        BlacklistStore store = (BlacklistStore) ServiceLocator.getInstance().getService(BlacklistStore.class);
        // The same number is added twice. The expected "2 numbers" below shows the store keeps one
        // entry for it, and the other number makes the second.
        store.addToBlacklist(new BlacklistEntry("13800000000"));
        store.addToBlacklist(new BlacklistEntry("13800000000"));
        store.addToBlacklist(new BlacklistEntry("13900000000"));
        store.addToWhitelist(new BlacklistEntry("10086"));
        // setupActivity drives the activity through create, start and resume. The tab click and
        // the idle then let the tab build its rows before they are read.
        MainTabFragmentActivity main = Robolectric.setupActivity(MainTabFragmentActivity.class);
        main.findViewById(R.id.sfl_tab_btn_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 numbers", text(main, R.id.sfl_setting_black_list_number));
        // One whitelist entry must read in the singular, as "1 number", not "1 numbers".
        assertEquals("1 number", text(main, R.id.sfl_setting_white_list_number));

        // The setting starts off. One click on the row's slide view must leave it on, with no idle
        // in between.
        assertFalse(SettingPrefs.isBlockNullPhoneEnabled());
        main.findViewById(R.id.sfl_setting_conceal_number).findViewById(R.id.sfl_setting_item_slide).performClick();
        assertTrue(SettingPrefs.isBlockNullPhoneEnabled());
    }

    /**
     * Reads the description text of a settings row. The row view is looked up first, and then its
     * sfl_setting_item_desc child, because every row uses the same child id.
     */
    private static String text(MainTabFragmentActivity main, int row) {
        return ((android.widget.TextView) main.findViewById(row).findViewById(R.id.sfl_setting_item_desc)).getText().toString();
    }
}
