/*
 * Fills the call blocker's blacklist through all five add paths, checks the refused empty input,
 * the list count and the count on the main screen, then removes one entry through select mode. The
 * helpers choose and type are reused by other blocker tests. Because they return or act on screens
 * without passing results back, callers must still call answer to refresh the list.
 */
package com.evrovan.safeline.blocker;

import static com.evrovan.safeline.blocker.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.blacklist.BlacklistActivity;
import com.evrovan.safeline.app.blacklist.contact.ContactListActivity;

/**
 * From the call blocker's main screen: two typed numbers, a prefix, a call-log row and a contact
 * go into the blacklist and its count on the page; an empty number is refused; one entry is
 * deleted after the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BlacklistFlowTest {

    @Test
    public void entriesAddedFiveWaysAreListedCountedAndDeletedAfterConfirm() throws Exception {
        // Providers must be installed before any contact or call-log row is added, so that the
        // contact and record pickers find them.
        Contacts.install();
        Contacts.add("7", "Dora", "5550404");
        // One call-log row gives the call-records picker exactly one row, so the test can tap
        // position 0.
        callLog("5550303");
        Activity main = blockerTab();
        main.findViewById(R.id.sfl_setting_black_list_number).performClick();
        BlacklistActivity list = (BlacklistActivity) open(main);

        Activity add = choose(list, "Type a number");
        // An empty number is refused with a toast, and the add screen stays open for a second try.
        type(add, "");
        assertEquals("Enter a number first", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        type(add, "5550101");
        // The add screen's result is handed back to the list; without it the list would not learn
        // of the new entry.
        answer(list, add);
        add = choose(list, "Type a number");
        type(add, "5550102");
        answer(list, add);
        add = choose(list, "Numbers beginning with");
        type(add, "0086");
        answer(list, add);

        Activity records = choose(list, "From call records");
        // Ticking row 0 and confirming opens an Ok dialog. The picker only finishes after that, so
        // the test waits for it to finish before passing its result back.
        tapRow((ListView) records.findViewById(R.id.sfl_call_record_listview), 0);
        records.findViewById(R.id.sfl_btn_confirm).performClick();
        tapInDialog(records, "Ok");
        await(records::isFinishing);
        answer(list, records);

        ContactListActivity contacts = (ContactListActivity) choose(list, "From contacts");
        ListView people = (ListView) contacts.findViewById(R.id.sfl_list);
        // Contacts load in the background, so the test waits until the single contact row is
        // present before tapping it.
        await(() -> people.getAdapter().getCount() == 1);
        tapRow(people, 0);
        contacts.findViewById(R.id.sfl_btn_confirm).performClick();
        tapInDialog(contacts, "Ok");
        await(contacts::isFinishing);
        answer(list, contacts);

        ListView rows = (ListView) list.findViewById(R.id.sfl_blacklist_view);
        // Expected total is 5: two typed numbers, one prefix, one call-log number and one contact.
        assertEquals(5, rows.getAdapter().getCount());
        assertTrue(rows.getAdapter().getItem(0).toString().length() > 0);
        // The main screen's row shows the count, so the same change must reach a screen other than
        // the list.
        assertEquals("5 numbers", desc(main, R.id.sfl_setting_black_list_number));

        // The edit icon switches the list into select mode. In that mode the row tap selects
        // instead of opening, and the delete bar asks for confirmation before removing.
        list.findViewById(R.id.sfl_navigation_edit_icon).performClick();
        tapRow(rows, 0);
        list.findViewById(R.id.sfl_delete_bar).performClick();
        tapInDialog(list, "Remove");
        assertEquals(4, rows.getAdapter().getCount());
        // After one removal both the list and the main screen's row show 4.
        assertEquals("4 numbers", desc(main, R.id.sfl_setting_black_list_number));
    }

    /** Taps the add bar, picks the menu item and opens the screen it leads to. */
    static Activity choose(Activity list, String item) throws Exception {
        // The add bar opens a menu shown as its own activity. tapInDialog picks the item and
        // returns the result, then open starts the screen the list launched in response.
        list.findViewById(R.id.sfl_add_bar).performClick();
        tapInDialog(list, item);
        return open(list);
    }

    /**
     * Sets the number field and taps finish. It does not pass any result back; the caller follows
     * with answer or checks the refusal.
     */
    static void type(Activity add, String number) {
        ((EditText) add.findViewById(R.id.sfl_edit_phone_number)).setText(number);
        add.findViewById(R.id.sfl_tv_finish).performClick();
    }
}
