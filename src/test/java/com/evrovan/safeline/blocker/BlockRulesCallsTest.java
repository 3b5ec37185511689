/*
 * Feeds rings to the blocker with rule 1 and notification modes 2 and 3. It counts hung-up calls
 * on a recording telephony service, reads notification id 1, and finally reads the stored block
 * records with their type keys. One ring is reported both through the telephony manager's call
 * state and through the broadcast, to prove it is handled once.
 */
package com.evrovan.safeline.blocker;

import static com.evrovan.safeline.blocker.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.evrovan.safeline.app.setting.SettingPrefs;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;
import com.evrovan.safeline.framework.record.BlockCallData;
import com.evrovan.safeline.framework.record.CallDataService;

import java.util.ArrayList;

/**
 * Rule 1 lets contacts through and blocks other numbers as unknown, a blacklisted contact as
 * blacklisted; a ring both SIM listeners and the broadcast report is handled once; notification
 * mode 2 leaves out contacts, mode 3 notifies hidden numbers only.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockRulesCallsTest {

    @Test
    public void unknownNumbersRuleReportsHandledOnceAndNotificationModes() throws Exception {
        // The recording telephony service has to be registered before any ring, or the app would
        // hang up through the default service and endedCalls would stay empty.
        device.TelephonyService phone = telephony();
        Contacts.install();
        Contacts.add("1", "Fay", "5550901");
        Contacts.add("2", "Gus", "5550902");
        // The app is booted before the blacklist store is fetched from the service locator.
        blockerTab();
        ((BlacklistStore) ServiceLocator.getInstance().getService(BlacklistStore.class))
                .addToBlacklist(new BlacklistEntry("5550902"));
        SettingPrefs.setBlockRulesId(1);
        SettingPrefs.setSystemNotificationType(2);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // A contact that is not blacklisted passes rule 1, so no call is ended.
        ring("5550901");
        assertEquals(0, phone.endedCalls.size());
        // A contact on the blacklist is ended even under rule 1.
        ring("5550902");
        assertEquals(1, phone.endedCalls.size());
        // The contact-exclusion in mode 2 means this blocked call raises no notification.
        assertNull(shadowOf(nm).getNotification(1));

        // The same ring reaches the app twice, as a telephony-manager call state and as a
        // phone-state broadcast. The end count moving from 1 only to 2 shows it was blocked once.
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550903");
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550903");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(2, phone.endedCalls.size());
        // The number is not a contact, so mode 2 notifies it and shows the number as the text.
        assertEquals("5550903", shadowOf(shadowOf(nm).getNotification(1)).getContentText().toString());
        // Clearing all notifications lets the null checks below refer only to later rings.
        nm.cancelAll();

        SettingPrefs.setSystemNotificationType(3);
        // Under mode 3 an ordinary unknown number is still blocked but not notified.
        ring("5550904");
        assertNull(shadowOf(nm).getNotification(1));
        // Hidden numbers are only blocked with this switch on; a null number is delivered as a
        // missing incoming-number extra.
        SettingPrefs.setBlockNullPhoneEnabled(true);
        ring(null);
        assertEquals("Hidden number", shadowOf(shadowOf(nm).getNotification(1)).getContentText().toString());

        // query(null) returns every record. The expected order is newest first: the hidden call,
        // 5550904, 5550903, 5550902. The contact let through left no record, hence 4.
        ArrayList<BlockCallData> stored = ((CallDataService) ServiceLocator.getInstance()
                .getService(CallDataService.class)).getCallRecordDao().query(null);
        assertEquals(4, stored.size());
        // The type strings are the stored keys, spelled as the app stores them.
        String[] types = {"conceal_number", "unknow_number", "unknow_number", "backlist"};
        for (int i = 0; i < 4; i++) {
            assertEquals(types[i], stored.get(i).type);
        }
    }
}
