/*
 * Drives the failure paths of phone sign-in. It points the account URL system property at a place
 * where the code request fails, then back at the local SignInServer. It reads the codes the server
 * sent from its message log. Fake time on the main looper makes the SMS countdown and the
 * post-login delay pass without real waiting. Codes that cannot match are made by choosing
 * whichever of 1111 and 2222 differs from the real one.
 */
package com.evrovan.safeline.app.account;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;
import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;

import localserver.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginRulesTest {

    /**
     * A phone check that fails is reported and the number can be sent again. An SMS with a wrong
     * code logs nobody in. When the countdown ends without a login, a voice call is offered; a
     * wrong spoken code is answered with the tries left, the right one logs in.
     */
    @Test
    public void failedCheckWrongCodeAndVoiceCode() throws Exception {
        SignInServer server = signInServer();
        Activity login = openCallBlocker();
        // The working address is kept so it can be restored once the failing request has been
        // checked.
        String address = System.getProperty("safeline.account.url");
        // With the account URL pointing at this local port, the code request fails and the error
        // toast is shown.
        System.setProperty("safeline.account.url", "http://127.0.0.1:9");
        // The terms box is ticked first, so the failure comes from the request and not from the
        // form.
        tap(login, R.id.sfl_account_register_check_terms);
        ((EditText) login.findViewById(R.id.sfl_account_register_phone).findViewById(R.id.sfl_slg_edittext_editview)).setText("5550100");
        tap(login, R.id.sfl_account_register_btn_checklogin);
        waitFor(() -> "The code could not be sent; check the number".equals(lastToast()));
        // The check button must be enabled again after the failure, so the same number can be sent
        // once more.
        assertTrue(login.findViewById(R.id.sfl_account_register_btn_checklogin).isEnabled());

        System.setProperty("safeline.account.url", address);
        String phone = requestCode(login, "5550100");
        // All non-digits are stripped from the server's last message, which leaves just the code.
        String code = server.lastMessageTo(phone).replaceAll("\\D", "");
        // The SMS carries a code that is sure to differ from the real one. If the real code is
        // 1111, 2222 is sent; otherwise 1111 is sent.
        receiveSms("Your Safeline code is " + (code.equals("1111") ? "2222" : "1111"));
        // The short real sleep lets background SMS handling finish. idle() then runs anything it
        // posted to the main looper before the token is checked.
        Thread.sleep(300);
        idle();
        AccountStore account = (AccountStore) ServiceLocator.getInstance().getService(AccountService.class);
        // The account service is cast to AccountStore to reach its getters. A null token means the
        // wrong code signed nobody in.
        assertNull(account.getToken());

        // The main looper's fake clock is moved forward 61 seconds in one step, so the countdown
        // runs out without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity dialog = next(login);
        assertTrue(dialog instanceof ConfirmDialogActivity);
        assertEquals("No SMS yet?", text(dialog, R.id.sfl_confirm_dilog_title));
        tap(dialog, R.id.sfl_confirm_dilog_ok);
        waitFor(dialog::isFinishing);
        // Answering the offer dialog with its own result is what makes the login ask the server
        // for a voice code.
        result(login, offer, dialog);
        // A voice message is recognised by its "(voice)" prefix in the server log. Its digits are
        // the code that was spoken.
        waitFor(() -> server.lastMessageTo(phone).startsWith("(voice)"));
        String spoken = server.lastMessageTo(phone).replaceAll("\\D", "");

        EditText codeInput = (EditText) login.findViewById(R.id.sfl_account_register_validate).findViewById(R.id.sfl_slg_edittext_editview);
        codeInput.setText(spoken.equals("1111") ? "2222" : "1111");
        // The wrong-code notice is a started activity with a key_title extra. The wait is on that
        // extra, not on the activity class.
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && i.getStringExtra("key_title") != null;
        });
        // getNextStartedActivity takes the intent off the queue, so it is not mistaken for the
        // main screen later.
        assertEquals("Wrong code, 5 tries left", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key_title"));
        codeInput.setText(spoken);
        waitFor(() -> login.findViewById(R.id.sfl_account_register_success).getVisibility() == View.VISIBLE);
        // The success view shows first. Three more seconds of looper time must pass before the
        // main screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(next(login) instanceof MainTabFragmentActivity);
        assertFalse(account.getToken() == null);
    }
}
