/*
 * Walks a signed-in user through the user centre, using the AppSteps helpers to open screens,
 * press toolbar actions and wait for results. Each new activity is taken with next() from the one
 * that started it. Activities opened for a result get their answer through result(), using the
 * intent peeked just before next(). The shared save() helper presses the edit screen's finish
 * action and runs pending main-looper work.
 */
package com.evrovan.safeline.app.account;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.account.center.AccountCenterActivity;
import com.evrovan.safeline.app.account.center.AccountEditActivity;

/**
 * Signed in, the user centre shows the profile; an edit with a bad email is refused, one with a
 * nickname and a good email is kept by the sign-in service and shown; signing out after the
 * confirmation returns to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterTest {

    @Test
    public void profileEditAndSignOut() throws Exception {
        Activity main = openMainSignedIn();
        menu(main, R.id.sfl_action_usercenter);
        Activity center = next(main);
        assertTrue(center instanceof AccountCenterActivity);
        // Before any edit, both the number row and the nickname show the signed-in number
        // "7700900123".
        assertEquals("7700900123", text(center.findViewById(R.id.sfl_account_center_number), R.id.sfl_slg_edittext_textview));
        assertEquals("7700900123", text(center, R.id.sfl_account_edit_nickname));

        // The edit action is pressed through its menu item's action view, the same path a tap on
        // the toolbar takes.
        toolbar(center.getWindow().getDecorView()).getMenu().findItem(R.id.sfl_action_edit).getActionView().performClick();
        Activity edit = next(center);
        assertTrue(edit instanceof AccountEditActivity);
        ((EditText) edit.findViewById(R.id.sfl_account_edit_nickname)).setText("Ann");
        EditText email = (EditText) edit.findViewById(R.id.sfl_account_center_email).findViewById(R.id.sfl_slg_edittext_editview);
        // "ann@example" has no dot after the @, and it is refused: the toast appears and the edit
        // screen stays open.
        email.setText("ann@example");
        save(edit);
        assertEquals("That is not a valid email address", lastToast());
        assertFalse(edit.isFinishing());
        email.setText("ann@example.com");
        save(edit);
        // With a valid address, the edit screen closes itself only after the change has been
        // saved.
        waitFor(edit::isFinishing);

        // Bringing the centre back to the front is what makes it show the new values. The wait
        // covers the reload finishing later.
        back(center);
        waitFor(() -> text(center, R.id.sfl_account_edit_nickname).equals("Ann"));
        assertEquals("ann@example.com", text(center.findViewById(R.id.sfl_account_center_email), R.id.sfl_slg_edittext_textview));

        tap(center, R.id.sfl_account_edit_exit);
        // The confirmation intent is peeked, not taken, so next() can still open it. The same
        // intent is then handed to result() to answer the centre.
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity dialog = next(center);
        tap(dialog, R.id.sfl_confirm_dilog_ok);
        waitFor(dialog::isFinishing);
        // The dialog's result is delivered to the centre, which then finishes; going back to main
        // must then open the login.
        result(center, confirm, dialog);
        assertTrue(center.isFinishing());
        back(main);
        assertTrue(next(main) instanceof AccountLoginActivity);
    }

    /**
     * Presses the edit screen's finish action and runs pending main-looper work. It is shared by
     * both save attempts, so a refusal toast is ready to read right after.
     */
    static void save(Activity edit) {
        toolbar(edit.getWindow().getDecorView()).getMenu().findItem(R.id.sfl_action_finish).getActionView().performClick();
        idle();
    }
}
