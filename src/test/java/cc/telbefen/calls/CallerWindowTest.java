/*
 * Sends phone-state broadcasts through the Calls helpers to three calls in turn, an unknown
 * caller, a contact and an outgoing call. It checks that the caller window shows only for numbers
 * that are not contacts. Each call is ended with IDLE, and the window must be gone right after
 * that with no waiting. This keeps every case starting with no window.
 */
package cc.telbefen.calls;

import static cc.telbefen.calls.Calls.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import com.evrovan.safeline.R;

import cc.telbefen.StartApp;

import localserver.NumberServer;

/**
 * A call from a number the number-info server knows opens the caller window with its tag and
 * region until the call ends; a contact's call opens none; a number being dialled opens one too.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerWindowTest {

    @Test
    public void ringingUnknownNumberShowsItsTagUntilTheCallEnds() throws Exception {
        NumberServer server = new NumberServer().put("+12025550143", 1, "Spam", "", 30)
                .put("+14155550100", 2, "Pizza place", "Delivery", 0);
        System.setProperty("safeline.number.url", server.start());
        StartApp.boot("");
        // frames are not run, so the window's endless spinning does not move the clock on
        ShadowChoreographer.setPaused(true);
        providers();
        contact("1", "Alice", "2125550199");

        // the first report of the ring may come without the number
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, null);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "2025550143");
        waitFor(() -> callerWindow() != null);
        View window = callerWindow();
        assertEquals("Spam", text(window, R.id.sfl_call_show_id));
        // The region comes from the number's area code, 202 here.
        assertEquals("Washington, D.C.", text(window, R.id.sfl_call_show_region));
        // The formatted national number is followed by the count the server gave, 30.
        assertEquals("(202) 555-0143, tagged by 30 people", text(window, R.id.sfl_call_show_append_info));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(callerWindow());

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "2125550199");
        waitFor(() -> server.lookups() >= 1);
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(callerWindow());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

        // The dialled number arrives only in the outgoing-call broadcast. The following OFFHOOK
        // state carries none, yet the window must still show that number's tag.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
                .putExtra(Intent.EXTRA_PHONE_NUMBER, "4155550100"));
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        waitFor(() -> callerWindow() != null);
        assertEquals("Pizza place", text(callerWindow(), R.id.sfl_call_show_id));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(callerWindow());
        // Stopping the server keeps it from outliving this test.
        server.stop();
    }
}
