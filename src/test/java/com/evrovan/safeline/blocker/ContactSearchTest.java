/*
 * Opens the contact picker from the blacklist, checks the grouped A to Z list, and searches first
 * by a number fragment and then by part of a name. It then ticks the one result and checks that
 * the blacklist receives one entry per number of that contact, each typed as a contact.
 */
package com.evrovan.safeline.blocker;

import static com.evrovan.safeline.blocker.BlacklistFlowTest.choose;
import static com.evrovan.safeline.blocker.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.blacklist.BlacklistActivity;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;

/**
 * The contact picker's A-Z list is grouped by first letter; a search matches names and numbers;
 * a contact ticked in the search results goes into the blacklist with every number it has.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {

    @Test
    public void searchFindsByNameOrNumberAndAddsEveryNumberOfTheContact() throws Exception {
        Contacts.install();
        // Two rows with the same id form one contact with two numbers, so the picker lists two
        // people, not three rows.
        Contacts.add("1", "Bob", "5550201");
        Contacts.add("1", "Bob", "5550202");
        Contacts.add("2", "Alice", "5550301");
        Activity main = blockerTab();
        main.findViewById(R.id.sfl_setting_black_list_number).performClick();
        BlacklistActivity list = (BlacklistActivity) open(main);
        Activity contacts = choose(list, "From contacts");
        ListView people = (ListView) contacts.findViewById(R.id.sfl_list);
        await(() -> people.getAdapter().getCount() == 2);
        // Sorted A to Z, the second person starts the B group, so that row's header shows B.
        TextView header = (TextView) people.getAdapter().getView(1, null, people).findViewById(R.id.sfl_header);
        assertEquals("B", header.getText().toString());

        ((EditText) contacts.findViewById(R.id.sfl_slg_edittext_editview)).setText("0301");
        ListView found = (ListView) contacts.findViewById(R.id.sfl_list_search_contact);
        // The search list has no adapter until the first search is done, so the null check keeps
        // the wait from throwing.
        await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        ((EditText) contacts.findViewById(R.id.sfl_slg_edittext_editview)).setText("bo");
        await(() -> "Bob".equals(((TextView) found.getAdapter().getView(0, null, found)
                .findViewById(R.id.sfl_black_contact_name)).getText().toString()));
        tapRow(found, 0);
        contacts.findViewById(R.id.sfl_btn_confirm).performClick();
        tapInDialog(contacts, "Ok");
        await(contacts::isFinishing);
        answer(list, contacts);

        ListView rows = (ListView) list.findViewById(R.id.sfl_blacklist_view);
        // Ticking one contact adds both of its numbers: two entries, each carrying the contact's
        // name and the contact type.
        assertEquals(2, rows.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            BlacklistEntry e = (BlacklistEntry) rows.getAdapter().getItem(i);
            assertEquals("Bob", e.name);
            assertEquals("contact", e.type);
        }
    }
}
