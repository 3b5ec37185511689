/*
 * Tests the tray's contact shortcuts, from picking contacts to dialing one, and also provides the
 * contact and call-log row helpers that Calls uses. Contacts are rows in a phones table keyed by
 * contact_id, so one contact with two rows has two numbers. The test opens ContactPickerView2 from
 * the tray's group 3 and picks three contacts, using search and the A-Z list, then confirms. It
 * then checks the tray, the shortcuts that ContactDao saved, and the ACTION_CALL intent from
 * tapping one. only returns the first open window of a view type through TrayTest's windows, or
 * null if there is none.
 */
package cc.telbefen.widget;

import static cc.telbefen.widget.TrayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cc.telbefen.R;
import cc.telbefen.StartApp;
import cc.telbefen.TableProvider;
import cc.telbefen.db.ContactDao;
import cc.telbefen.item.Shortcut;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    public static void contact(String id, String name, String number, int type) {
        ContentValues row = new ContentValues();
        row.put("contact_id", id);
        row.put("display_name", name);
        row.put("data1", number);
        row.put("data2", type);
        row.put("sort_key", name);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
    }

    /**
     * Unlike Calls.call, this sets a name and leaves duration unset.
     */
    public static void call(String number, String name, int type, long ago) {
        ContentValues row = new ContentValues();
        row.put("number", number);
        row.put("name", name);
        row.put("type", type);
        row.put("date", System.currentTimeMillis() - ago);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
    }

    static <T> T only(Class<T> type) {
        // windows is called twice, once for the empty check and once to take the first window, so
        // the view must stay open between the two calls.
        return windows(type.asSubclass(android.view.View.class)).isEmpty() ? null
                : type.cast(windows(type.asSubclass(android.view.View.class)).get(0));
    }

    @Test
    public void pickedContactsAreShownKeptAndCalled() throws Exception {
        StartApp.boot("");
        Application app = RuntimeEnvironment.getApplication();
        TableProvider.install(ContactsContract.AUTHORITY,
                "phones(_id INTEGER PRIMARY KEY, contact_id TEXT, display_name TEXT, photo_uri TEXT, data1 TEXT, data2 INTEGER, sort_key TEXT)");
        contact("1", "Alice", "5550101", 2);
        contact("2", "Bob", "5550202", 2);
        // Bob gets a second number under the same contact_id, with type 1, so picking him needs a
        // choice of number.
        contact("2", "Bob", "5550203", 1);
        contact("3", "Carol", "5550303", 2);
        idle();

        ShortcutTrayGroup g = swipeIn(true);
        tapLabel(g, 3);
        // back closes the contact list, and only the list
        items(g, 3, true).get(0).performClick();
        idle();
        back(only(ContactPickerView2.class));
        assertNull(only(ContactPickerView2.class));
        assertNotNull(tray());

        items(g, 3, true).get(0).performClick();
        idle();
        ContactPickerView2 picker = only(ContactPickerView2.class);

        // search "Bo": Bob has two numbers, so the number picker opens; take the second
        EditText search = (EditText) picker.findViewById(R.id.search_text);
        search.setText("Bo");
        idle();
        ListView results = (ListView) picker.findViewById(R.id.inline_contact_list);
        assertEquals(1, results.getAdapter().getCount());
        // getView builds the row that is passed with the click, because the list is not laid out
        // here.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        idle();
        ContactPickerView numbers = only(ContactPickerView.class);
        ListView numberList = (ListView) numbers.findViewById(R.id.listview);
        // Position 1 picks 5550203, the number that is later found saved in ContactDao.
        numberList.performItemClick(numberList.getAdapter().getView(1, null, numberList), 1, 1);
        numbers.findViewById(R.id.confirm_button).performClick();
        idle();

        // search "Ca": Carol, after Bob and his two numbers, is picked and checked in the A-Z list
        search.setText("Ca");
        idle();
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        idle();
        // The title ends with the number of contacts picked so far: (2), for Bob and Carol.
        assertTrue(((TextView) picker.findViewById(R.id.dialog_title)).getText().toString().endsWith("(2)"));
        android.view.ViewGroup sticky = (android.view.ViewGroup) picker.findViewById(R.id.mainlist);
        ListView list = null;
        for (int i = 0; i < sticky.getChildCount(); i++) {
            // The ListView is found among the children of the mainlist container; if there were
            // several, the last one would win.
            if (sticky.getChildAt(i) instanceof ListView) list = (ListView) sticky.getChildAt(i);
        }
        // Index 2 is Carol, after Alice and Bob, so Bob's two numbers take a single row in this
        // list.
        android.view.View carol = list.getAdapter().getView(2, null, list);
        assertEquals("Carol", ((TextView) carol.findViewById(R.id.name)).getText().toString());
        assertEquals(R.drawable.ic_checked_red,
                shadowOf(((ImageView) carol.findViewById(R.id.status)).getDrawable()).getCreatedFromResId());

        // Alice from the A-Z list, then confirm with the title
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        picker.findViewById(R.id.dialog_title).performClick();
        idle();

        List<String> shown = paths(g, 3);
        // All three picked contacts show in the tray's group 3.
        assertEquals(3, shown.size());
        List<String> kept = new ArrayList<String>();
        for (Shortcut s : ContactDao.getInstance().loadContacts()) kept.add(s.label + " " + ((cc.telbefen.item.TopContactShortcut) s).number);
        assertTrue(kept.toString(), kept.contains("Alice 5550101"));
        assertTrue(kept.toString(), kept.contains("Bob 5550203"));
        assertTrue(kept.toString(), kept.contains("Carol 5550303"));

        // findShortcut with contact_id 1 finds Alice's shortcut, and tapping it starts a direct
        // call to her number.
        g.findShortcut(3, "1").performClick();
        idle();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:5550101", dial.getDataString());
    }
}
