/*
 * Runs against the booted app and the test contact and call-log providers set up by the Calls
 * helpers. Two calls are logged, the call blocker's main tab screen is opened, and its call list
 * is then used through long presses. Each step changes what the next one sees: after the delete,
 * only the blocked number's row is left.
 */
package cc.telbefen.calls;

import static cc.telbefen.calls.Calls.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;

import cc.telbefen.StartApp;
import localserver.NumberServer;

/**
 * A long press on a call row offers actions on its number: copy, block after confirming, delete
 * the call after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class CallRecordActionsTest {

    @Test
    public void longPressCopiesBlocksAndDeletes() throws Exception {
        // a number-info server that knows none of these numbers
        System.setProperty("safeline.number.url", new NumberServer().start());
        StartApp.boot("");
        providers();
        call("2025550143", CallLog.Calls.MISSED_TYPE, 2 * 60000, 0);
        call("4155550100", CallLog.Calls.OUTGOING_TYPE, 60000, 10);
        Activity main = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainTabFragmentActivity.class));
        ListView list = (ListView) main.findViewById(R.id.sfl_call_record_listview);
        // Rows appear only after the list has loaded, so the test waits instead of reading them at
        // once.
        waitFor(() -> rows(list).size() == 2);

        // Newest calls come first. The outgoing call logged one minute ago is row 0, so row 1 is
        // the missed call from two minutes ago.
        longPress(list, 1, "Copy the Number");
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2025550143", clip.getPrimaryClip().getItemAt(0).getText().toString());

        confirm(main, longPress(list, 1, "Block"));
        BlacklistStore blacklist = (BlacklistStore) ServiceLocator.getInstance().getService(BlacklistStore.class);
        // The store is looked up through the service locator, so this checks the same blacklist
        // the blocker uses.
        assertTrue(blacklist.contains(new BlacklistEntry("2025550143")));

        // Deleting row 0, the outgoing call, must leave the missed call as the only entry.
        confirm(main, longPress(list, 0, "Delete"));
        // The adapter count is waited on, because the visible rows may not have been refreshed
        // yet.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("2025550143", text(rows(list).get(0), R.id.sfl_call_info_caller));
    }
}
