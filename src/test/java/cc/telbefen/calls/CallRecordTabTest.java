/*
 * Fills the test providers with one contact and three calls, then opens the call blocker's main
 * tab screen and reads its call list. Only the missed call's number is known to the number-info
 * server. The rows therefore show the contact's name, the server's tag, and a plain number with no
 * tag, each on its own row.
 */
package cc.telbefen.calls;

import static cc.telbefen.calls.Calls.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;

import cc.telbefen.StartApp;
import localserver.NumberServer;

/**
 * From the call blocker's main screen: the call-record tab lists the calls, newest first, a
 * contact's by name and an unknown number with the number-info server's tag and its region.
 */
@RunWith(RobolectricTestRunner.class)
public class CallRecordTabTest {

    @Test
    public void tabListsCallsWithNamesServerTagsAndRegions() throws Exception {
        // The server holds the number in international form with its +1 prefix, while the call log
        // holds it without.
        NumberServer server = new NumberServer().put("+12025550143", 2, "Delivery", "Courier", 12);
        System.setProperty("safeline.number.url", server.start());
        StartApp.boot("");
        providers();
        contact("1", "Alice", "2125550199");
        // The calls are logged 3, 2 and 1 minutes ago, so newest-first order reverses them:
        // outgoing, missed, then the contact's incoming call.
        call("2125550199", CallLog.Calls.INCOMING_TYPE, 3 * 60000, 30);
        call("2025550143", CallLog.Calls.MISSED_TYPE, 2 * 60000, 0);
        call("4155550100", CallLog.Calls.OUTGOING_TYPE, 60000, 10);

        Activity main = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainTabFragmentActivity.class));
        ListView list = (ListView) main.findViewById(R.id.sfl_call_record_listview);
        // The contact name and the server tag arrive separately, so the wait needs both before
        // reading the rows.
        waitFor(() -> text(rows(list).get(2), R.id.sfl_call_info_caller).equals("Alice")
                && text(rows(list).get(1), R.id.sfl_call_info_tag).equals("Delivery"));
        List<View> rows = rows(list);
        assertEquals(3, rows.size());
        assertEquals("4155550100", text(rows.get(0), R.id.sfl_call_info_caller));
        // A number the server does not know gets no tag, and its tag view is GONE.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.sfl_call_info_tag).getVisibility());
        assertEquals("2025550143", text(rows.get(1), R.id.sfl_call_info_caller));
        // The row's text is passed as the failure message, and only its start is checked because
        // more may follow the call's age.
        assertTrue(text(rows.get(1), R.id.sfl_call_info_sub), text(rows.get(1), R.id.sfl_call_info_sub)
                .startsWith("Washington, D.C. (202) 555-0143, 2 mins ago"));

        // Stopping the server keeps it from outliving this test.
        server.stop();
    }

}
