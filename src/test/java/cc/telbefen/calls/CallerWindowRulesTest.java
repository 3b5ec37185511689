/*
 * Drives the call-state broadcasts through the Calls helpers and checks when the caller window may
 * be shown. Each call is ended with an IDLE state before the next starts, so every case begins
 * with no window. The server's lookup count shows whether a blocked caller was looked up at all.
 */
package cc.telbefen.calls;

import static cc.telbefen.calls.Calls.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.setting.SettingPrefs;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;

import localserver.NumberServer;

/**
 * The caller window: the screen going off closes it; a caller the blocker hangs up gets none; with
 * the window switched off in the settings there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class CallerWindowRulesTest {

    @Test
    public void screenOffBlockedCallerAndSwitchOff() throws Exception {
        // Both numbers are known to the server, so a missing window below can only come from the
        // blocker or the setting.
        NumberServer server = new NumberServer().put("+12025550143", 1, "Spam", "", 30)
                .put("+14155550100", 0, "Bakery", "", 0);
        System.setProperty("safeline.number.url", server.start());
        // Frames are held back, so the window's animation does not keep the main thread busy.
        ShadowChoreographer.setPaused(true);
        providers();

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "2025550143");
        waitFor(() -> callerWindow() != null);
        // Screen-off alone must remove the window while the phone is still ringing.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        waitFor(() -> callerWindow() == null);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

        ((BlacklistStore) ServiceLocator.getInstance().getService(BlacklistStore.class))
                .addToBlacklist(new BlacklistEntry("4155550100"));
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "4155550100");
        // A pause and a wait whose condition already holds give any lookup or window time to
        // appear, before the test asserts that there is none.
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(callerWindow());
        // The count of one is from the first call only, so ringing for the blocked number made no
        // lookup.
        assertEquals(1, server.lookups());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

        SettingPrefs.setPopupIdentityDialogEnabled(false);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "2025550143");
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(callerWindow());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        // Turning the setting back on must show the window again, with the server's tag for the
        // same number.
        SettingPrefs.setPopupIdentityDialogEnabled(true);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "2025550143");
        waitFor(() -> callerWindow() != null);
        assertEquals("Spam", text(callerWindow(), R.id.sfl_call_show_id));
        server.stop();
    }
}
