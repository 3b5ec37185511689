/*
 * Covers a full phone sign-in with a chosen region. The region chooser is opened from the login,
 * filtered and clicked. Its result intent is handed back to the login by hand through
 * receiveResult, using the intent peeked before the chooser was opened. The signIn helper then
 * completes the code step. The stored account values and the main screen's menu are checked
 * afterwards.
 */
package com.evrovan.safeline.app.account;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.account.region.ChooseRegionActivity;
import com.evrovan.safeline.app.tabhost.MainTabFragmentActivity;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;

/**
 * From the start the call blocker asks to log in; the region comes from the chooser (filtered by
 * what is typed), the code the sign-in stand-in sends arrives by SMS and is read from the inbox,
 * and the main screen opens with the user centre in its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void loginWithRegionAndSmsCodeOpensMainScreen() throws Exception {
        signInServer();
        Activity login = openCallBlocker();
        assertTrue(login instanceof AccountLoginActivity);

        // The chooser opens from the region row's text view, not from the row itself.
        login.findViewById(R.id.sfl_account_register_region).findViewById(R.id.sfl_slg_edittext_textview).performClick();
        // The chooser's intent is peeked before next() opens it, so receiveResult can match the
        // returned result to it.
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity chooser = next(login);
        assertTrue(chooser instanceof ChooseRegionActivity);
        ((EditText) chooser.findViewById(R.id.sfl_slg_edittext_editview)).setText("united k");
        ListView list = (ListView) chooser.findViewById(R.id.sfl_choose_region_list);
        // Typing "united k" must narrow the region list to a single row.
        assertEquals(1, list.getAdapter().getCount());
        // Clicking row 0 must both set the chooser's result and finish it; the next line checks
        // the finish.
        list.performItemClick(null, 0, 0);
        assertTrue(chooser.isFinishing());
        shadowOf(login).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("United Kingdom", text(login.findViewById(R.id.sfl_account_register_region), R.id.sfl_slg_edittext_textview));

        Activity main = signIn(login, "7700900123");
        assertTrue(main instanceof MainTabFragmentActivity);
        AccountStore account = (AccountStore) ServiceLocator.getInstance().getService(AccountService.class);
        // The stored uid is the typed number with 44 in front, the calling code for the United
        // Kingdom. The displayed number stays without it.
        assertEquals("447700900123", account.getUid());
        assertEquals("United Kingdom", account.getRegion());
        assertTrue(toolbar(main.getWindow().getDecorView()).getMenu().findItem(R.id.sfl_action_usercenter).isVisible());
    }
}
