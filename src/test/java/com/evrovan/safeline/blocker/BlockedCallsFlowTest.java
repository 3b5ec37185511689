/*
 * Builds a blacklist with a number and a prefix, a whitelist with one number, and turns on the
 * hidden-number switch. It then rings calls under the default rule and under the non-whitelist
 * rule, counting hang-ups on the recording telephony service. Finally it checks the blocked-calls
 * count, the notification with its click extra and the listed rows with their reasons, then
 * deletes every row.
 */
package com.evrovan.safeline.blocker;

import static com.evrovan.safeline.blocker.BlacklistFlowTest.choose;
import static com.evrovan.safeline.blocker.BlacklistFlowTest.type;
import static com.evrovan.safeline.blocker.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.blocklist.BlockCallListActivity;
import com.evrovan.safeline.app.notify.BlockRecordManager;
import com.evrovan.safeline.framework.record.BlockCallData;

/**
 * From the start: with a number and a prefix on the blacklist, a number on the whitelist and the
 * hidden-number switch on, ringing calls are hung up or let through as the rules say; the blocked
 * ones are listed newest first with their reason, counted on the page and notified; deleting
 * them all empties the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedCallsFlowTest {

    @Test
    public void ringingCallsAreHungUpByRuleListedCountedAndDeleted() throws Exception {
        // The recording service must exist before the first ring so that each hang-up is counted.
        device.TelephonyService phone = telephony();
        Activity main = blockerTab();
        main.findViewById(R.id.sfl_setting_black_list_number).performClick();
        Activity list = open(main);
        Activity add = choose(list, "Type a number");
        type(add, "2025550101");
        answer(list, add);
        add = choose(list, "Numbers beginning with");
        type(add, "0900");
        answer(list, add);
        // Each list screen is closed once filled; later taps on the main screen open fresh ones.
        list.finish();
        main.findViewById(R.id.sfl_setting_white_list_number).performClick();
        list = open(main);
        add = choose(list, "Type a number");
        type(add, "2025550199");
        answer(list, add);
        list.finish();
        // The hidden-number switch sits inside its row, so it is reached through the row's shared
        // switch id.
        main.findViewById(R.id.sfl_setting_conceal_number).findViewById(R.id.sfl_setting_item_slide).performClick();

        // The stored 2025550101 must match this formatted form, so matching ignores the plus sign,
        // country code, spaces and dashes as the app handles them.
        ring("+1 202-555-0101");
        assertEquals(1, phone.endedCalls.size());
        // 09001234 starts with the 0900 prefix entry and is ended.
        ring("09001234");
        assertEquals(2, phone.endedCalls.size());
        // Under the default blacklist-only rule, neither the whitelisted nor the unlisted number
        // is ended; the count stays at 2.
        ring("2025550199");
        ring("2025550123");
        assertEquals(2, phone.endedCalls.size());
        // A ring with no number is ended because the hidden-number switch was turned on.
        ring(null);
        assertEquals(3, phone.endedCalls.size());
        main.findViewById(R.id.sfl_setting_block_rules).performClick();
        Activity rules = open(main);
        // From here on, anything not on the whitelist is blocked. The whitelisted number passes
        // and the unlisted one becomes the fourth hang-up.
        rules.findViewById(R.id.sfl_radio_block_non_white_only).performClick();
        rules.finish();
        ring("2025550199");
        assertEquals(3, phone.endedCalls.size());
        ring("2025550123");
        assertEquals(4, phone.endedCalls.size());

        View blocked = main.findViewById(R.id.sfl_setting_blocked_calls);
        // The blocked-calls row shows a new-count of 4, one for each hang-up.
        assertEquals("4", ((TextView) blocked.findViewById(R.id.sfl_setting_item_new_count)).getText().toString());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 shows the latest blocked call, and its content intent carries the flag
        // that marks the launch as coming from a block notice.
        Notification notice = shadowOf(nm).getNotification(1);
        assertEquals("Call blocked", shadowOf(notice).getContentTitle().toString());
        assertEquals("2025550123", shadowOf(notice).getContentText().toString());
        assertTrue(shadowOf(notice.contentIntent).getSavedIntent().getBooleanExtra(BlockRecordManager.EXTRA_FROM_BLOCK_CLICK, false));

        blocked.performClick();
        BlockCallListActivity calls = (BlockCallListActivity) open(main);
        ListView rows = (ListView) calls.findViewById(R.id.sfl_blocklist_call_view);
        assertEquals(4, rows.getAdapter().getCount());
        // Rows are expected newest first as name then reason. A hidden caller shows the same label
        // for both, and startsWith allows extra text after the reason.
        String[] shown = {"2025550123 Not in whitelist", "Hidden number Hidden number", "09001234 Blacklist",
                "+1 202-555-0101 Blacklist"};
        for (int i = 0; i < 4; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            String text = ((TextView) row.findViewById(R.id.sfl_tv_block_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.sfl_tv_block_context)).getText();
            assertTrue(text, text.startsWith(shown[i]));
            BlockCallData call = (BlockCallData) rows.getAdapter().getItem(i);
            // Each stored time must fall within the last minute, which proves it was set at the
            // ring.
            assertTrue(call.time > System.currentTimeMillis() - 60000);
        }
        // Select all then delete with Remove must empty the list and show the empty view.
        calls.findViewById(R.id.sfl_navigation_edit_icon).performClick();
        calls.findViewById(R.id.sfl_tv_select_all).performClick();
        calls.findViewById(R.id.sfl_delete_bar).performClick();
        tapInDialog(calls, "Remove");
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, calls.findViewById(R.id.sfl_empty_view).getVisibility());
        calls.finish();
        // Sends one more idle phone state so the test ends with the phone idle.
        phoneState(android.telephony.TelephonyManager.EXTRA_STATE_IDLE, null);
    }
}
