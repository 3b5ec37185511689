/*
 * Drives the app's BlacklistStore and SyncTrigger straight from the ServiceLocator, with no
 * screens, against a local SyncServer. DataSyncTest.otherInstall acts as a second session. The
 * local sync helper triggers a blacklist sync and waits for an exact DataVersion, so each step
 * pins one server version: 1 after login, 2 after the other session's push is pulled, 3 when the
 * held-back entry goes up, 4 after a removal and 5 after a deletion is pulled. DataSyncTest.sync
 * must be set first because otherInstall posts to it.
 */
package com.evrovan.safeline.sync;

import static com.evrovan.safeline.AppSteps.waitFor;
import static com.evrovan.safeline.sync.DataSyncTest.BLACKLIST;
import static com.evrovan.safeline.sync.DataSyncTest.USER;
import static com.evrovan.safeline.sync.DataSyncTest.item;
import static com.evrovan.safeline.sync.DataSyncTest.otherInstall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;
import com.evrovan.safeline.framework.sync.client.DataVersion;
import com.evrovan.safeline.framework.sync.client.SyncTrigger;
import com.evrovan.safeline.framework.sync.proto.SyncItem;

import localserver.SyncServer;

@RunWith(RobolectricTestRunner.class)
public class SyncRulesTest {

    /**
     * Nothing is sent without a login. A push at a version the server has passed gets "need
     * update": the newer entries are pulled first and the own entry goes with the next sync. A
     * removal goes to the server as a deletion, and a deletion from the server removes the entry.
     */
    @Test
    public void loginNeedUpdateAndDeletions() throws Exception {
        DataSyncTest.sync = new SyncServer().start();
        System.setProperty("safeline.sync.url", DataSyncTest.sync);
        ServiceLocator locator = ServiceLocator.getInstance();
        BlacklistStore store = (BlacklistStore) locator.getService(BlacklistStore.class);
        SyncTrigger trigger = (SyncTrigger) locator.getService(SyncTrigger.class);

        store.add(new BlacklistEntry("5550101"));
        trigger.sync("kDataTypeBlackList");
        // With no login there is no version change to wait for, so a fixed 500 ms pause comes
        // before checking that the server is still empty.
        Thread.sleep(500);
        assertTrue(otherInstall(BLACKLIST).isEmpty());

        // The AccountService entry is cast to AccountStore so that uid and token can be set
        // directly as a login.
        AccountStore account = (AccountStore) locator.getService(AccountService.class);
        account.setUid(USER);
        account.setToken("session");
        // The first sync after login sends 5550101, which was added before login, and the server
        // reaches version 1.
        sync(trigger, 1);
        // The other session moves the server to version 2 while the app, still at 1, adds 5550303
        // locally.
        otherInstall(BLACKLIST, item("5550202", "{\"type\":\"number\"}"));
        store.add(new BlacklistEntry("5550303"));
        sync(trigger, 2);
        assertEquals(Arrays.asList("5550101", "5550202", "5550303"), numbers(store));
        // After version 2 the app holds all three numbers, but the server still lacks 5550303.
        assertEquals(Arrays.asList("5550101", "5550202"), ids(otherInstall(BLACKLIST)));
        sync(trigger, 3);
        // The next sync sends the held-back entry, making version 3.
        assertEquals(Arrays.asList("5550101", "5550202", "5550303"), ids(otherInstall(BLACKLIST)));

        store.remove("5550101");
        sync(trigger, 4);
        // The first item pulled from version 0 must carry operation 1, the deletion.
        assertEquals(1, otherInstall(BLACKLIST).get(0).getOperation());
        // A deletion needs only the id and operation 1; it is pushed at version 4, giving 5.
        otherInstall(BLACKLIST, SyncItem.newBuilder().setId("5550202").setOperation(1).build());
        sync(trigger, 5);
        // 5550101 was removed locally and 5550202 by the server's deletion.
        assertEquals(Arrays.asList("5550303"), numbers(store));
    }

    /**
     * Waits until the version equals the given value exactly, so each call must advance it by one
     * step from the previous.
     */
    static void sync(SyncTrigger trigger, long version) throws Exception {
        trigger.sync("kDataTypeBlackList");
        waitFor(() -> DataVersion.forName(BLACKLIST).getVersion() == version);
    }

    static List<String> numbers(BlacklistStore store) {
        List<String> numbers = new ArrayList<>();
        for (BlacklistEntry e : store.getAll()) numbers.add(e.number);
        // Sorting in natural order makes the comparison independent of the order in which the
        // store returns entries.
        numbers.sort(null);
        return numbers;
    }

    static List<String> ids(List<SyncItem> items) {
        // DataSyncTest.ids returns a new ArrayList, so sorting it in place leaves the caller's
        // items untouched.
        List<String> ids = DataSyncTest.ids(items);
        ids.sort(null);
        return ids;
    }
}
