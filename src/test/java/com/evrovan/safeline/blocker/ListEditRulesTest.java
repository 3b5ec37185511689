/*
 * Exercises the blacklist editor's edge rules on one list screen. It covers a number added twice,
 * a confirm dialog that is cancelled, Back while selecting, and the state after every entry is
 * removed, including the main screen's description of the empty list.
 */
package com.evrovan.safeline.blocker;

import static com.evrovan.safeline.blocker.BlacklistFlowTest.choose;
import static com.evrovan.safeline.blocker.BlacklistFlowTest.type;
import static com.evrovan.safeline.blocker.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.blacklist.BlacklistActivity;

/**
 * Rules of the list editor: a number added again stays one entry; Cancel on the confirm dialog
 * deletes nothing; Back in select mode only leaves select mode; deleting every entry shows the
 * empty tip and leaves select mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ListEditRulesTest {

    @Test
    public void sameNumberOnceCancelKeepsBackLeavesSelectModeEmptyListEndsIt() throws Exception {
        Activity main = blockerTab();
        main.findViewById(R.id.sfl_setting_black_list_number).performClick();
        BlacklistActivity list = (BlacklistActivity) open(main);
        // The same number goes in twice and a different one once; the list must end with two
        // entries.
        for (String n : new String[]{"5550101", "5550101", "5550102"}) {
            Activity add = choose(list, "Type a number");
            type(add, n);
            answer(list, add);
        }
        ListView rows = (ListView) list.findViewById(R.id.sfl_blacklist_view);
        assertEquals(2, rows.getAdapter().getCount());

        list.findViewById(R.id.sfl_navigation_edit_icon).performClick();
        tapRow(rows, 0);
        list.findViewById(R.id.sfl_delete_bar).performClick();
        // Cancel on the confirm dialog deletes nothing, even with a row selected.
        tapInDialog(list, "Cancel");
        assertEquals(2, rows.getAdapter().getCount());

        // Back while selecting only leaves select mode: the screen stays open, the add bar returns
        // and the delete bar hides.
        list.onBackPressed();
        assertFalse(list.isFinishing());
        assertEquals(View.VISIBLE, list.findViewById(R.id.sfl_add_bar).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.sfl_delete_bar).getVisibility());

        list.findViewById(R.id.sfl_navigation_edit_icon).performClick();
        list.findViewById(R.id.sfl_tv_select_all).performClick();
        list.findViewById(R.id.sfl_delete_bar).performClick();
        tapInDialog(list, "Remove");
        // After removing all entries the empty view is shown, and the add bar shows that select
        // mode ended by itself.
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.sfl_empty_view).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.sfl_add_bar).getVisibility());
        assertEquals("No numbers yet", desc(main, R.id.sfl_setting_black_list_number));
        // Outside select mode, Back closes the screen.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
