/*
 * Tags a missed caller from the call-record tab and then removes the tag, against a local mark
 * server and a number server with no entries. longPress from Calls opens the operator menu and
 * picks Tag, and open builds MiniMarkActivity from the intent that this produces. After each step
 * the test checks the mark server's stored tags, the mark_number preference and the tag view on
 * the tab row. The mark screen finishes by itself, and the test waits for that before checking the
 * row.
 */
package cc.telbefen.calls;

import static cc.telbefen.calls.Calls.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.mark.MiniMarkActivity;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;
import com.evrovan.safeline.app.util.PreferenceHelper;

import cc.telbefen.StartApp;
import localserver.MarkServer;
import localserver.NumberServer;

/**
 * From the call-record tab: tag a caller as fraud, which goes to the mark server, keeps the
 * user's counts and shows on the tab; then remove the tag again.
 */
@RunWith(RobolectricTestRunner.class)
public class TagNumberTest {

    @Test
    public void tagFromTheTabThenRemoveIt() throws Exception {
        MarkServer server = new MarkServer();
        System.setProperty("safeline.mark.url", server.start());
        // a number-info server that knows none of these numbers
        System.setProperty("safeline.number.url", new NumberServer().start());
        StartApp.boot("");
        providers();
        call("2025550143", CallLog.Calls.MISSED_TYPE, 60000, 0);
        Activity main = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainTabFragmentActivity.class));
        ListView list = (ListView) main.findViewById(R.id.sfl_call_record_listview);
        waitFor(() -> rows(list).size() == 1);

        Activity mark = open(longPress(list, 0, "Tag"));
        GridView grid = (GridView) mark.findViewById(R.id.sfl_mini_mark_tag_list);
        waitFor(() -> rows(grid).size() == 6);
        // Cell 1 is the Fraud tag; clicking it sends the tag at once, with no text entry.
        assertEquals("Fraud", text(rows(grid).get(1), R.id.sfl_mini_mark_tag));
        grid.performItemClick(rows(grid).get(1), 1, 1);
        waitFor(() -> mark.findViewById(R.id.sfl_mini_mark_toast_frame).getVisibility() == View.VISIBLE);
        assertEquals("Fraud", server.tagsOf("+12025550143").get(""));
        assertEquals("Fraud", text(mark.getWindow().getDecorView(), R.id.sfl_mini_mark_toast_msg));
        assertEquals(View.VISIBLE, mark.findViewById(R.id.sfl_mini_mark_title_mark_suc).getVisibility());
        // mark_number counts the tags the user has placed: one so far.
        assertEquals(1, PreferenceHelper.getInstance().getInt("mark_number", 0));
        waitFor(() -> mark.isFinishing());
        waitFor(() -> text(rows(list).get(0), R.id.sfl_call_info_tag).equals("Fraud"));

        Activity again = open(longPress(list, 0, "Tag"));
        // With a tag already set, the screen shows that tag in its delete title, and the delete
        // control removes it.
        assertEquals("Fraud", text(again.getWindow().getDecorView(), R.id.sfl_mini_mark_title_mark_delete_tag));
        again.findViewById(R.id.sfl_mini_mark_deletetag).performClick();
        waitFor(() -> again.isFinishing());
        // Deleting clears all of the server's tags for the number.
        assertTrue(server.tagsOf("+12025550143").isEmpty());
        assertEquals("The tag has been removed", ShadowToast.getTextOfLatestToast());
        // The tab row hides its tag view once the tag is gone.
        waitFor(() -> rows(list).get(0).findViewById(R.id.sfl_call_info_tag).getVisibility() == View.GONE);
        server.stop();
    }

    static Activity open(Intent intent) {
        assertEquals(MiniMarkActivity.class.getName(), intent.getComponent().getClassName());
        // Built directly from the intent, since Robolectric records started activities without
        // running them.
        return Robolectric.buildActivity(MiniMarkActivity.class, intent).setup().get();
    }
}
