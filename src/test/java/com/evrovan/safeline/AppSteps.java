/*
 * Takes the call blocker through its screens from a test as a user would: opening it from the
 * tray's tools tab, signing in against a local SignInServer with the code read from an SMS written
 * to a test content provider, and moving between screens. Activities are built from the intent the
 * app started last and kept in the controllers map, so next, leave and back can run their
 * lifecycles. Screens that have finished are destroyed the next time next runs. Helpers idle the
 * main looper after each action, and waitFor polls when a background thread must answer first.
 */
package com.evrovan.safeline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toolbar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.evrovan.safeline.app.account.AccountLoginActivity;

import cc.telbefen.StartApp;
import cc.telbefen.TableProvider;
import cc.telbefen.widget.ShortcutTrayGroup;
import cc.telbefen.widget.TrayTest;

import localserver.SignInServer;

/** Steps through the call blocker as a user would. */
public class AppSteps {

    /** From the start: opens the tray's tools tab and taps the call blocker's tool; returns the screen the entry opens. */
    public static Activity openCallBlocker() throws Exception {
        Activity start = StartApp.boot("");
        ShortcutTrayGroup tray = TrayTest.swipeIn(true);
        TrayTest.tapLabel(tray, 2);
        // Tool 13 on tab 2 is the call blocker's entry.
        tray.findShortcut(2, "13").performClick();
        // StartApp.launch turns the started intent into the entry screen, and next then opens the
        // screen that entry started in turn.
        return next(StartApp.launch(shadowOf(start.getApplication()).getNextStartedActivity()));
    }

    /**
     * Created once by signInServer and shared by all later steps, since the field is static.
     */
    public static SignInServer signIn;
    /** How long the stand-in's sessions last. */
    public static long sessionMillis = 30L * 24 * 3600 * 1000;

    /** From the start, signed in: the call blocker's main screen, after signing in with the number if it asks. */
    public static Activity openMainSignedIn() throws Exception {
        Activity entry = openCallBlocker();
        // Only the login screen leads to a sign-in; any other entry screen is returned as it is.
        return entry instanceof AccountLoginActivity ? signIn(entry, "7700900123") : entry;
    }

    /**
     * Starts the sign-in stand-in and the phone's SMS inbox, unless started.
     */
    public static SignInServer signInServer() throws Exception {
        // The server, the address property and the sms provider are set up only on the first call.
        if (signIn == null) {
            signIn = new SignInServer(sessionMillis);
            System.setProperty("safeline.account.url", signIn.start());
            TableProvider.install("sms", "inbox(_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, body TEXT)");
        }
        return signIn;
    }

    /**
     * On the login screen: types the number, accepts the terms and asks for the code; the code
     * the stand-in sends arrives as an SMS; returns the screen opened after the login.
     */
    public static Activity signIn(Activity login, String number) throws Exception {
        String phone = requestCode(login, number);
        // The text the server last sent to that phone is written into the inbox for the app to
        // read.
        receiveSms(signInServer().lastMessageTo(phone));
        waitFor(() -> login.findViewById(R.id.sfl_account_register_success).getVisibility() == View.VISIBLE);
        // Three seconds of looper time let delayed posts run before the next screen is opened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Activity opened = next(login);
        // the entry screen hands on to the main screen at once
        return opened.isFinishing() ? next(opened) : opened;
    }

    /** Types the number, accepts the terms and taps send; returns the phone number the code goes to. */
    public static String requestCode(Activity login, String number) throws Exception {
        SignInServer server = signInServer();
        // The outbox size before the request; waiting for it to grow ties the wait to this request
        // and not to an earlier one.
        int sent = server.outbox.size();
        View phone = login.findViewById(R.id.sfl_account_register_phone);
        ((EditText) phone.findViewById(R.id.sfl_slg_edittext_editview)).setText(number);
        // Tapped only when unchecked, since tapping a checked box would clear it.
        if (!((CheckBox) login.findViewById(R.id.sfl_account_register_check_terms)).isChecked()) {
            tap(login, R.id.sfl_account_register_check_terms);
        }
        tap(login, R.id.sfl_account_register_btn_checklogin);
        // The recipient is the region shown, without its plus sign, followed by the number: region
        // +44 and 7700900123 give 447700900123.
        String to = text(phone, R.id.sfl_slg_edittext_phone_region_tv).replace("+", "") + number;
        waitFor(() -> server.outbox.size() > sent);
        return to;
    }

    /** An SMS with the text arrives in the phone's inbox. */
    public static void receiveSms(String body) {
        ContentValues sms = new ContentValues();
        sms.put("address", "Safeline");
        sms.put("body", body);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        idle();
    }

    /**
     * Maps each activity next opened to its controller; leave and back look screens up here, so
     * they work only on activities opened by next.
     */
    static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Opens the screen started last. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // null when the app started nothing since the last call.
        if (intent == null) return null;
        // screens that have finished are destroyed, as the system does
        controllers.values().removeIf(c -> c.get().isFinishing() && c.pause().stop().destroy() != null);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        controllers.put(c.get(), c);
        return c.get();
    }

    /** Goes back from the screen, opened by next: it finishes and is destroyed. */
    public static void leave(Activity a) {
        a.finish();
        // remove returns null for a screen next did not open, so a must come from next.
        controllers.remove(a).pause().stop().destroy();
        idle();
    }

    /** The screen, opened by next, comes to the front again. */
    public static void back(Activity a) {
        // The screen goes through pause, stop, restart, start and resume, as when another screen
        // covering it closes.
        controllers.get(a).pause().stop().restart().start().resume();
        idle();
    }

    /** The screen that was opened for a result has finished: its result goes to the one that opened it. */
    public static void result(Activity opener, Intent opened, Activity finished) {
        // Hands the finished screen's result code and data to the opener as the result of the
        // intent it started.
        shadowOf(opener).receiveResult(opened, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Picks an item of the screen's action bar menu. */
    public static void menu(Activity a, int id) {
        // The item is run by id on the first Toolbar in the window, with no flags.
        toolbar(a.getWindow().getDecorView()).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static void idle() {
        // Runs only the tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the UI thread run, and background work finish, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds, each running 100 ms of looper time and sleeping 20 ms, so about 10 s
        // of real time before it fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Toolbar toolbar(View v) {
        // Depth-first search that returns the first Toolbar found, or null when the tree holds
        // none.
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Toolbar t = toolbar(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
