package com.evrovan.safeline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cc.telbefen.StartApp;
import cc.telbefen.widget.ShortcutTrayGroup;
import cc.telbefen.widget.TrayTest;

/** Steps through the call blocker as a user would. */
public class AppSteps {

    /** From the start: opens the tray's tools tab and taps the call blocker's tool; returns the screen the entry opens. */
    public static Activity openCallBlocker() throws Exception {
        Activity start = StartApp.boot("");
        ShortcutTrayGroup tray = TrayTest.swipeIn(true);
        TrayTest.tapLabel(tray, 2);
        tray.findShortcut(2, "13").performClick();
        return next(StartApp.launch(shadowOf(start.getApplication()).getNextStartedActivity()));
    }

    /** Opens the screen started last. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : StartApp.launch(intent);
    }

    /** Picks an item of the screen's action bar menu. */
    public static void menu(Activity a, int id) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the UI thread run, and background work finish, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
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

    static Toolbar toolbar(View v) {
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
