package com.evrovan.safeline.blocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import com.android.internal.telephony.ITelephony;

import java.time.Duration;

import cc.telbefen.StartApp;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;

/**
 * Steps through the call blocker's screens as a user does: the main screen's blocker tab, the
 * screens a tap opens, the answers of dialogs; and the system's contacts and call log.
 */
public class Screens {

    /** Starts the app and opens the call blocker's main screen on its blocker tab. */
    public static Activity blockerTab() throws Exception {
        Activity main = StartApp.boot(MainTabFragmentActivity.class.getName());
        main.findViewById(R.id.sfl_tab_btn_2).performClick();
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles until the condition holds, giving background threads time. */
    public static void await(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Opens the screen that from started last. */
    public static Activity open(Activity from) throws Exception {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : StartApp.launch(next);
    }

    /** Hands the result a finished dialog or screen set to the screen that opened it. */
    public static void answer(Activity caller, Activity opened) {
        idle();
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(),
                shadowOf(opened).getResultIntent());
        idle();
    }

    /** The text of the row's description on a settings row. */
    public static String desc(Activity a, int row) {
        return ((TextView) a.findViewById(row).findViewById(R.id.sfl_setting_item_desc)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    public static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the list's row at position. */
    public static void tapRow(ListView list, int position) {
        idle();
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Taps the dialog button (or row) with this text and hands the dialog's answer back. */
    public static void tapInDialog(Activity caller, String button) throws Exception {
        Activity dialog = open(caller);
        View v = text(dialog.getWindow().getDecorView(), button);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        answer(caller, dialog);
    }

    /** The contacts provider: phone rows, and the lookup of a contact by number. */
    public static class Contacts extends ContentProvider {
        SQLiteDatabase db = SQLiteDatabase.create(null);

        public static void install() {
            Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY).db.execSQL(
                    "CREATE TABLE phones(_id INTEGER PRIMARY KEY, contact_id TEXT, display_name TEXT, photo_uri TEXT,"
                    + " data1 TEXT, data2 INTEGER, sort_key TEXT)");
        }

        public static void add(String id, String name, String number) {
            ContentValues row = new ContentValues();
            row.put("contact_id", id);
            row.put("display_name", name);
            row.put("data1", number);
            row.put("data2", 2);
            row.put("sort_key", name);
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if ("phone_lookup".equals(uri.getPathSegments().get(0))) {
                return db.query("phones", projection, "data1=?", new String[]{uri.getLastPathSegment()}, null, null, null);
            }
            return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert(uri.getLastPathSegment(), null, values);
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** The phone's state broadcast for a call from number (null for a hidden caller). */
    public static void phoneState(String state, String number) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        idle();
    }

    /** A call that rings and ends without being answered. */
    public static void ring(String number) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
    }

    /** The device's telephony service, which ends the calls that are hung up. */
    public static device.TelephonyService telephony() {
        device.TelephonyService phone = new device.TelephonyService();
        ShadowServiceManager.addBinderService(Context.TELEPHONY_SERVICE, ITelephony.class, phone);
        return phone;
    }

    /** The call log, with one row per call. */
    public static void callLog(String... numbers) {
        cc.telbefen.TableProvider.install(CallLog.AUTHORITY,
                "calls(_id INTEGER PRIMARY KEY, number TEXT, name TEXT, type INTEGER, date INTEGER, duration INTEGER)");
        for (String n : numbers) {
            ContentValues row = new ContentValues();
            row.put("number", n);
            row.put("type", CallLog.Calls.INCOMING_TYPE);
            row.put("date", System.currentTimeMillis() - 3600000L);
            row.put("duration", 30);
            RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
        }
    }
}
