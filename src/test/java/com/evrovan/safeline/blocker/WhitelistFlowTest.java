/*
 * Seeds one contact and one call-log row, then opens the blocker tab and the whitelist screen from
 * it. It drives that screen through its add menu with helpers from BlacklistFlowTest and Screens,
 * handing each add screen back to the list with answer before the next path starts. At the end it
 * checks an edit-mode delete against both the list and the count shown on the main screen.
 */
package com.evrovan.safeline.blocker;

import static com.evrovan.safeline.blocker.BlacklistFlowTest.choose;
import static com.evrovan.safeline.blocker.BlacklistFlowTest.type;
import static com.evrovan.safeline.blocker.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.whitelist.WhiteListActivity;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;

/**
 * From the call blocker's main screen: the whitelist takes two typed numbers, a call-log row and a
 * contact (it offers no prefix), counts them on the page and deletes one after the confirm; the
 * blacklist stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class WhitelistFlowTest {

    @Test
    public void whitelistAddsFourWaysWithoutPrefixAndDeletesAfterConfirm() throws Exception {
        // Both seeds come before the blocker tab opens, so the record picker and the contact
        // picker each offer exactly one row.
        Contacts.install();
        Contacts.add("3", "Carol", "5550606");
        callLog("5550505");
        Activity main = blockerTab();
        main.findViewById(R.id.sfl_setting_white_list_number).performClick();
        // The cast fails the test at once if the tap started anything other than the whitelist
        // screen.
        WhiteListActivity list = (WhiteListActivity) open(main);

        list.findViewById(R.id.sfl_add_bar).performClick();
        Activity menu = open(list);
        assertNotNull(text(menu.getWindow().getDecorView(), "Add to whitelist"));
        assertNull(text(menu.getWindow().getDecorView(), "Numbers beginning with"));
        // The menu is only inspected here. Each add below goes through choose on the list instead.
        menu.finish();

        Activity add = choose(list, "Type a number");
        type(add, "5550101");
        answer(list, add);
        // A second typed number makes four in all: two typed, one call record and one contact.
        add = choose(list, "Type a number");
        type(add, "5550102");
        answer(list, add);

        Activity records = choose(list, "From call records");
        tapRow((ListView) records.findViewById(R.id.sfl_call_record_listview), 0);
        records.findViewById(R.id.sfl_btn_confirm).performClick();
        tapInDialog(records, "Ok");
        // The test waits for the records screen to be finishing after Ok, so its pick is complete
        // before it is handed back to the list.
        await(records::isFinishing);
        answer(list, records);

        Activity contacts = choose(list, "From contacts");
        ListView people = (ListView) contacts.findViewById(R.id.sfl_list);
        // Contact rows can appear after the screen opens, so the test waits for Carol's single row
        // before tapping it.
        await(() -> people.getAdapter().getCount() == 1);
        tapRow(people, 0);
        contacts.findViewById(R.id.sfl_btn_confirm).performClick();
        tapInDialog(contacts, "Ok");
        await(contacts::isFinishing);
        answer(list, contacts);

        ListView rows = (ListView) list.findViewById(R.id.sfl_blacklist_view);
        assertEquals(4, rows.getAdapter().getCount());
        // The count is read from the description of the main screen's whitelist item, so main must
        // reflect changes made in the list without being reopened.
        assertEquals("4 numbers", desc(main, R.id.sfl_setting_white_list_number));

        // Row 0 is picked in edit mode and then removed through the delete bar and the Remove
        // button of its dialog.
        list.findViewById(R.id.sfl_navigation_edit_icon).performClick();
        tapRow(rows, 0);
        list.findViewById(R.id.sfl_delete_bar).performClick();
        tapInDialog(list, "Remove");
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("3 numbers", desc(main, R.id.sfl_setting_white_list_number));
        // Four whitelist adds and one delete still leave the blacklist count at 0.
        assertEquals(0, ((BlacklistStore) ServiceLocator.getInstance().getService(BlacklistStore.class)).getBlacklistCount());
    }
}
