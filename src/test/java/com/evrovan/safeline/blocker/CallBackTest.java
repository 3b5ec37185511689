/*
 * Sends phone-state broadcasts for an answered call and for an unanswered call from a contact. It
 * then checks that only the unanswered one leaves a missed-call notice at id 2, and launches that
 * notice's intent to see it start a call to the same number.
 */
package com.evrovan.safeline.blocker;

import static com.evrovan.safeline.blocker.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cc.telbefen.StartApp;

/**
 * A call that rang and was not answered leaves a missed-call notice; tapping it calls the number
 * back. An answered call leaves none.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBackTest {

    @Test
    public void missedCallNoticeCallsTheNumberBack() throws Exception {
        Contacts.install();
        Contacts.add("4", "Erin", "5550707");
        blockerTab();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Ringing, then off-hook, then idle is an answered call, so no missed-call notice may
        // appear.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550808");
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(shadowOf(nm).getNotification(2));

        // ring goes straight from ringing to idle, which counts as unanswered.
        ring("5550707");
        Notification missed = shadowOf(nm).getNotification(2);
        assertEquals("Missed call", shadowOf(missed).getContentTitle().toString());
        // The notice shows the contact's name rather than the number, because the number is found
        // in contacts.
        assertEquals("Erin", shadowOf(missed).getContentText().toString());

        // Launching the notice's saved intent must start an ACTION_CALL to the tel: URI of the
        // number and close the launched screen at once.
        Activity back = StartApp.launch(shadowOf(missed.contentIntent).getSavedIntent());
        Intent call = shadowOf(back).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550707", call.getDataString());
        assertTrue(back.isFinishing());
        // The tap on the notice is also logged under the Analytics tag with this event name.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("notifi_missclick")));
    }
}
