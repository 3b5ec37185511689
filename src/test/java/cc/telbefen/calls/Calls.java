/*
 * Seeds the contacts and call-log tables and drives the main looper so tests can wait for results
 * that background work posts back. providers must run before contact or call, because both insert
 * through the content resolver into the tables it installs. phoneState, longPress and confirm each
 * end with waitFor(() -> true), which idles the looper once so that posted work has run before the
 * caller asserts. rows lays the whole window out at a fixed size so that list children exist to be
 * read or clicked.
 */
package cc.telbefen.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;
import com.evrovan.safeline.app.widget.dialogs.OperatorDialogActivity;

import cc.telbefen.TableProvider;

/**
 * Contacts and call-log rows for the call blocker's tests, and waiting for its background work.
 */
public class Calls {

    /** Registers the contacts and call-log providers, empty. */
    public static void providers() {
        TableProvider.install(ContactsContract.AUTHORITY,
                "phones(_id INTEGER PRIMARY KEY, contact_id TEXT, display_name TEXT, photo_uri TEXT, data1 TEXT, data2 INTEGER, sort_key TEXT)");
        TableProvider.install(CallLog.AUTHORITY,
                "calls(_id INTEGER PRIMARY KEY, number TEXT, name TEXT, type INTEGER, date INTEGER, duration INTEGER)");
    }

    /** A contact's mobile number. */
    public static void contact(String id, String name, String number) {
        // Delegates to ContactsTest.contact with type 2, which is written into the data2 column.
        cc.telbefen.widget.ContactsTest.contact(id, name, number, 2);
    }

    /**
     * Inserts one call-log row dated ago milliseconds before now, with no name set; for example
     * ago 60000 gives a date one minute in the past.
     */
    public static void call(String number, int type, long ago, long duration) {
        ContentValues row = new ContentValues();
        row.put("number", number);
        row.put("type", type);
        row.put("date", System.currentTimeMillis() - ago);
        row.put("duration", duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
    }

    /** The phone's state broadcast, for a call from number (null while idle). */
    public static void phoneState(String state, String number) throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // A condition that is already true makes waitFor return after a single 20 ms idle, so
        // handlers the broadcast posted have run before the caller checks.
        waitFor(() -> true);
    }

    /** The caller window on the screen, or null. */
    public static View callerWindow() {
        // Returns the first CallShowView among StartApp's edge windows; windows of any other type
        // are skipped.
        for (View w : cc.telbefen.StartApp.edgeWindows()) {
            if (w instanceof com.evrovan.safeline.app.callshow.view.CallShowView) {
                return w;
            }
        }
        return null;
    }

    /**
     * Runs the UI thread, its clock going on with the real one, until the condition holds
     * (background work posts its results there).
     */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 300 rounds, each idling 20 ms of looper time and then sleeping 20 ms of real time,
        // about six seconds in all, so background threads get real time to post back.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // After the last round the condition is checked once more, so a result posted during the
        // final sleep still passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The list's rows, laid out at a phone's size. */
    public static List<View> rows(android.widget.AbsListView list) {
        ViewGroup root = (ViewGroup) list.getRootView();
        // Measuring and laying out the root at 1080x1920 makes the list create its visible
        // children; before layout, getChildCount can be zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        // Only rows attached as children after layout are returned, so items beyond the laid-out
        // height are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    public static String text(View row, int id) {
        // Fails with a ClassCastException if the view with that id is not a TextView, and with a
        // NullPointerException if the row has no such view.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Long-presses the row and picks the action in the menu that opens; returns what that opened. */
    public static Intent longPress(ListView list, int position, String action) throws Exception {
        Activity main = (Activity) list.getContext();
        // The listener is called directly, with position passed as both position and id, instead
        // of going through a touch event.
        list.getOnItemLongClickListener().onItemLongClick(list, rows(list).get(position), position, position);
        Intent menu = shadowOf(main).getNextStartedActivity();
        // The long press must start the operator dialog; its result is then faked, with the chosen
        // action under key_operator_result_name.
        assertEquals(OperatorDialogActivity.class.getName(), menu.getComponent().getClassName());
        shadowOf(main).receiveResult(menu, Activity.RESULT_OK, new Intent().putExtra("key_operator_result_name", action));
        waitFor(() -> true);
        // peek leaves the opened intent queued, so a following confirm can still take it with
        // getNextStartedActivity.
        return shadowOf(main).peekNextStartedActivity();
    }

    public static void confirm(Activity main, Intent dialog) throws Exception {
        // Consumes the next started activity and checks that it is ConfirmDialogActivity, then
        // answers the passed dialog intent with key_confirm_result true.
        assertEquals(ConfirmDialogActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).receiveResult(dialog, Activity.RESULT_OK, new Intent().putExtra("key_confirm_result", true));
        waitFor(() -> true);
    }
}
