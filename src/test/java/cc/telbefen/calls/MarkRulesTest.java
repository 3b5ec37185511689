package cc.telbefen.calls;

import static cc.telbefen.calls.Calls.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.mark.MiniMarkActivity;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.lookup.NumberLookup;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;
import com.evrovan.safeline.framework.telephony.number.PeopleNumber;

import localserver.MarkServer;
import localserver.NumberServer;

/**
 * Tagging: a tag the server did not take can be sent again; a custom tag is kept; the user's own
 * tag (256) comes before the number-info server's answer; another number gets its own tag.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkRulesTest {

    @Test
    public void retryAfterFailureCustomTagAndOwnTagFirst() throws Exception {
        // The number server already holds a tag of its own, "Delivery", for this number, so the
        // later check that the user's tag wins shows which source answered.
        NumberServer numbers = new NumberServer().put("+12025550143", 2, "Delivery", "", 0);
        System.setProperty("safeline.number.url", numbers.start());
        MarkServer marks = new MarkServer();
        String markUrl = marks.start();
        // After start and stop the address has nothing listening on it, so the first send is sure
        // to fail.
        marks.stop();
        System.setProperty("safeline.mark.url", markUrl);
        providers();
        Application app = RuntimeEnvironment.getApplication();
        MiniMarkActivity.startFromCallLog(app, "2025550143", null, null);
        Activity mark = cc.telbefen.StartApp.launch(shadowOf(app).getNextStartedActivity());
        GridView grid = (GridView) mark.findViewById(R.id.sfl_mini_mark_tag_list);
        // The screen is ready to tap only once all six tag rows are in the grid.
        waitFor(() -> rows(grid).size() == 6);

        // the mark server is down: the tag is not taken and the grid stays
        grid.performItemClick(rows(grid).get(0), 0, 0);
        waitFor(() -> "The tag could not be sent; try again".equals(ShadowToast.getTextOfLatestToast()));
        // The success frame stays hidden and the "mark as" title stays shown, so the user can pick
        // a tag again.
        assertEquals(View.GONE, mark.findViewById(R.id.sfl_mini_mark_toast_frame).getVisibility());
        assertEquals(View.VISIBLE, mark.findViewById(R.id.sfl_mini_mark_title_mark_as).getVisibility());

        // a custom tag, sent again once the server is up
        marks = new MarkServer();
        // The activity sends to the address in the property, so pointing it at a running server is
        // enough for the retry.
        System.setProperty("safeline.mark.url", marks.start());
        // The sixth and last row is the one tapped before the new-tag field is filled in and
        // committed.
        grid.performItemClick(rows(grid).get(5), 5, 5);
        ((EditText) mark.findViewById(R.id.sfl_mini_mark_new_tag_edit_text)).setText("Courier");
        mark.findViewById(R.id.sfl_mini_mark_new_tag_commit_btn).performClick();
        waitFor(() -> mark.findViewById(R.id.sfl_mini_mark_toast_frame).getVisibility() == View.VISIBLE);
        assertEquals("Courier", marks.tagsOf("+12025550143").get(""));
        // The custom tag is also stored in preferences, so it stays offered later.
        assertTrue(PreferenceHelper.getInstance().getString("mark_custom_tags", "").contains("Courier"));

        NumberLookup lookup = (NumberLookup) ServiceLocator.getInstance().getService(NumberLookup.class);
        // Source 256 with the name "Courier" shows that the user's own tag is used before the
        // server's "Delivery".
        Pair<NumberInfo, Integer> own = lookup.queryPair(new PhoneNumber("2025550143"), 0);
        assertEquals(256, (int) own.second);
        assertEquals("Courier", ((PeopleNumber) own.first).getName());

        // the open screen handed another, untagged number shows no tag for it
        MiniMarkActivity.startFromCallLog(app, "2025550188", null, null);
        // onNewIntent is protected, so reflection delivers the second number to the activity
        // already open, as a second launch from the call log would.
        ReflectionHelpers.callInstanceMethod(mark, "onNewIntent",
                ClassParameter.from(Intent.class, shadowOf(app).getNextStartedActivity()));
        assertEquals(View.VISIBLE, mark.findViewById(R.id.sfl_mini_mark_title_mark_as).getVisibility());
        // With the delete-tag control hidden and "mark as" shown, the tag of the first number has
        // not carried over to this one.
        assertEquals(View.GONE, mark.findViewById(R.id.sfl_mini_mark_deletetag).getVisibility());
        // Both servers are stopped so the ports they hold do not outlive the test.
        marks.stop();
        numbers.stop();
    }
}
