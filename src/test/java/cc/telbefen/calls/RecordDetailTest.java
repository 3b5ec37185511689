/*
 * Runs the call log into the number-detail screen with a local number-info server feeding tag
 * data. Two calls from one number are seeded and the main tab screen is launched. Its first row is
 * tapped, and the detail activity is built from the started intent and recreated. The clear action
 * then goes through its confirm dialog twice, first cancelled and then confirmed, and the test
 * checks that the call list stays and then empties.
 */
package cc.telbefen.calls;

import static cc.telbefen.calls.Calls.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.callrecord.detail.RecordDetailActivity;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;

import cc.telbefen.StartApp;
import localserver.NumberServer;

/**
 * A tap on a call row opens the number's detail screen: its tag from the number-info server, its
 * region and its calls; Back on the confirm dialog keeps the calls, confirming clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailTest {

    @Test
    public void detailShowsTagRegionAndCallsAndClearsThem() throws Exception {
        // The number this server answers for is the one the calls below are logged from, so the
        // rows can pick up its "Delivery" tag.
        NumberServer server = new NumberServer().put("+12025550143", 2, "Delivery", "Courier", 12);
        System.setProperty("safeline.number.url", server.start());
        StartApp.boot("");
        providers();
        // Two calls from the same number, one missed and one incoming, which is why the detail
        // list later expects a count of 2.
        call("2025550143", CallLog.Calls.MISSED_TYPE, 2 * 3600000, 0);
        call("2025550143", CallLog.Calls.INCOMING_TYPE, 60000, 95);
        Activity main = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainTabFragmentActivity.class));
        ListView list = (ListView) main.findViewById(R.id.sfl_call_record_listview);
        // Row 0 is tapped only after its tag shows, by which time the lookup has answered.
        waitFor(() -> text(rows(list).get(0), R.id.sfl_call_info_tag).equals("Delivery"));

        list.performItemClick(rows(list).get(0), 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordDetailActivity.class.getName(), open.getComponent().getClassName());
        // turning the screen makes the detail screen again, with its pages
        Activity detail = Robolectric.buildActivity(RecordDetailActivity.class, open).setup().recreate().windowFocusChanged(true).get();
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.sfl_call_record_detail_caller_subtitle_tv1).equals("Delivery"));
        assertEquals("2025550143", text(detail.getWindow().getDecorView(), R.id.sfl_call_record_detail_caller_title));
        ListView calls = (ListView) detail.findViewById(R.id.sfl_recordlist);
        waitFor(() -> calls.getAdapter().getCount() == 2);
        // The region comes from the number itself.
        assertEquals("Washington, D.C.", text(detail.getWindow().getDecorView(), R.id.sfl_call_record_detail_subtitle));

        Menu menu = shadowOf(detail).getOptionsMenu();
        menu.performIdentifierAction(R.id.sfl_action_clear_record, 0);
        Intent dialog = shadowOf(detail).getNextStartedActivity();
        // A cancelled result with no data is what Back on the dialog returns, and it must leave
        // the calls alone.
        shadowOf(detail).receiveResult(dialog, Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        // Both calls are still listed after the cancel.
        assertEquals(2, calls.getAdapter().getCount());

        menu.performIdentifierAction(R.id.sfl_action_clear_record, 0);
        // The second clear action starts a new dialog intent, which peek reads without removing.
        // The result counts as confirmed only when it is OK and carries the key set to true.
        shadowOf(detail).receiveResult(shadowOf(detail).peekNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("key_confirm_result", true));
        // the calls give way to the "no calls" tip
        waitFor(() -> calls.getVisibility() != View.VISIBLE);
        // The empty tip takes the place of the emptied list.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sfl_call_record_detail_empty_tip).getVisibility());
        // The server is stopped so its port does not stay in use after the test.
        server.stop();
    }
}
