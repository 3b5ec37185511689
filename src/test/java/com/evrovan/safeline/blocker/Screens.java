/*
 * Shared steps for the blocker tests, all running on the Robolectric main looper. Screens are
 * opened from the started-activity queue of the screen that launched them, results are passed back
 * by hand with answer, and dialogs are treated as activities. Each step idles the looper after
 * acting, so later steps see settled views. The contacts, call log and telephony service the app
 * reads are set up here too.
 */
package com.evrovan.safeline.blocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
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
        // Booting may land on the login screen instead of the main screen; in that case signing in
        // yields the main screen to use.
        Activity main = StartApp.boot(MainTabFragmentActivity.class.getName());
        if (main instanceof com.evrovan.safeline.app.account.AccountLoginActivity) {
            main = com.evrovan.safeline.AppSteps.signIn(main, "7700900123"); // it asks to log in first
        }
        // The blocker tab is the second tab button, and its rows exist only after the looper has
        // run the tab switch.
        main.findViewById(R.id.sfl_tab_btn_2).performClick();
        idle();
        return main;
    }

    /**
     * Runs main-looper tasks posted now or due within the next second of looper time.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles until the condition holds, giving background threads time. */
    public static void await(java.util.function.BooleanSupplier done) throws Exception {
        // Up to 100 rounds of a 20 ms sleep plus an idle, about 2 seconds of real time. If the
        // condition never holds it returns quietly, and the caller's next assertion reports the
        // failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Opens the screen that from started last. */
    public static Activity open(Activity from) throws Exception {
        // Idling first lets a start that a click only posted actually happen. Each call takes one
        // intent off the queue, and null comes back when nothing was started.
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : StartApp.launch(next);
    }

    /** Hands the result a finished dialog or screen set to the screen that opened it. */
    public static void answer(Activity caller, Activity opened) {
        idle();
        // receiveResult matches the opened screen's own intent against the caller's starts to find
        // the request code. The opened screen must therefore have been started by caller.
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(),
                shadowOf(opened).getResultIntent());
        // The idle lets whatever onActivityResult posts, such as reloading a list, finish before
        // the caller checks it.
        idle();
    }

    /** The text of the row's description on a settings row. */
    public static String desc(Activity a, int row) {
        // Settings rows share the description child id, so the row is looked up first.
        return ((TextView) a.findViewById(row).findViewById(R.id.sfl_setting_item_desc)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    public static View text(View root, String text) {
        // Depth-first in child order, so the first match in layout order wins. It returns null
        // when no view shows exactly this text.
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
        // The dialog is itself an activity started by caller, so it is opened from caller's queue.
        Activity dialog = open(caller);
        View v = text(dialog.getWindow().getDecorView(), button);
        // The text is often a plain label inside a clickable row, so the search climbs to the
        // nearest ancestor that has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        answer(caller, dialog);
    }

    /** The contacts provider: phone rows, and the lookup of a contact by number. */
    public static class Contacts {
        public static void install() {
            // Must run before add and before callLog; the blocker tests call it first.
            cc.telbefen.calls.Calls.providers();
        }

        public static void add(String id, String name, String number) {
            cc.telbefen.calls.Calls.contact(id, name, number);
        }
    }

    /** The phone's state broadcast for a call from number (null for a hidden caller). */
    public static void phoneState(String state, String number) {
        // The state and number go in as extras of one broadcast; a null number stands for a hidden
        // caller.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        idle();
    }

    /** A call that rings and ends without being answered. */
    public static void ring(String number) {
        // Ringing followed directly by idle, with no off-hook in between, is what the app sees as
        // an unanswered call.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
    }

    /** The device's telephony service, which ends the calls that are hung up. */
    public static device.TelephonyService telephony() {
        device.TelephonyService phone = new device.TelephonyService();
        // Registering the recorder as the telephony binder routes the app's hang-up requests to
        // it, so endedCalls counts them.
        ShadowServiceManager.addBinderService(Context.TELEPHONY_SERVICE, ITelephony.class, phone);
        return phone;
    }

    /** Rows of the call log (installed with the contacts), one incoming call each. */
    public static void callLog(String... numbers) {
        for (String n : numbers) {
            cc.telbefen.calls.Calls.call(n, CallLog.Calls.INCOMING_TYPE, 3600000L, 30);
        }
    }
}
