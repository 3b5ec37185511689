/*
 * Checks two ways a signed-in session ends, both seen when the main screen comes back to the
 * front. First, a fresh SignInServer that does not know the session answers the refresh; the last
 * refresh is set just over an hour back so a refresh is due. Second, after a new sign-in, a real
 * sleep outlasts the session length set at the start.
 */
package com.evrovan.safeline.app.account;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evrovan.safeline.app.util.PreferenceHelper;

import localserver.SignInServer;

/**
 * A session the sign-in service no longer knows, refreshed an hour after the last refresh, goes
 * back to the login when the main screen comes to the front; so does one past its end.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void expiredSessionsGoBackToLogin() throws Exception {
        // sessionMillis is set before any sign-in. The 3100 ms sleep further down is meant to
        // outlast these 3000 ms.
        sessionMillis = 3000;
        Activity main = openMainSignedIn();
        String address = System.getProperty("safeline.account.url");
        System.setProperty("safeline.account.url", new SignInServer(60000).start());
        // The last refresh is set to one hour and 1 ms ago, that is 3,600,001 ms before now, just
        // past the hour.
        PreferenceHelper.getInstance().putLong("account_refresh", System.currentTimeMillis() - 3600 * 1000 - 1);
        // Returning to the main screen is what triggers the session check.
        back(main);
        waitFor(main::isFinishing);
        assertEquals("Your session has expired, please sign in again", lastToast());
        Activity login = next(main);
        assertTrue(login instanceof AccountLoginActivity);

        // The original server is restored so the second sign-in succeeds against a server that
        // knows the new session.
        System.setProperty("safeline.account.url", address);
        Activity again = signIn(login, "7700900123");
        // The sleep is real, not looper time, because the session end is compared with the wall
        // clock.
        Thread.sleep(3100);
        back(again);
        assertTrue(again.isFinishing());
        assertTrue(next(again) instanceof AccountLoginActivity);
    }
}
