/*
 * Checks the order in which NumberLookup uses its sources, against a local number server that
 * holds a single entry. queryPair answers only from contacts and the cache and returns null for a
 * number not yet fetched, while queryNumber goes to the server. server.lookups() counts server
 * requests, which shows what was served from the cache. After the server is stopped, only cached
 * numbers still resolve.
 */
package cc.telbefen.calls;

import static cc.telbefen.calls.Calls.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.lookup.NumberLookup;
import com.evrovan.safeline.framework.telephony.number.ContactNumberInfo;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberBase;

import localserver.NumberServer;

/**
 * The number lookup: a contact first (64); the server only for what is not known here; its
 * answer cached under both forms of the number, an unknown number (type -1) not cached; with the
 * server gone, no answer but the cached ones.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberLookupRulesTest {

    @Test
    public void contactsThenCacheThenServer() throws Exception {
        NumberServer server = new NumberServer().put("+12025550143", 1, "Spam", "", 30);
        System.setProperty("safeline.number.url", server.start());
        providers();
        contact("1", "Alice", "2125550199");
        NumberLookup lookup = (NumberLookup) ServiceLocator.getInstance().getService(NumberLookup.class);

        Pair<NumberInfo, Integer> alice = lookup.queryPair(new PhoneNumber("2125550199"), 0);
        assertEquals("Alice", ((ContactNumberInfo) alice.first).getName());
        assertEquals(64, (int) alice.second);
        // queryPair does not ask the server, so a number not yet fetched gives null.
        assertNull(lookup.queryPair(new PhoneNumber("2025550143"), 0));

        RemoteNumberBase spam = (RemoteNumberBase) lookup.queryNumber("2025550143", 0);
        assertEquals(1, spam.type);
        assertEquals(30, spam.desc.count);
        // One server request so far, for the spam number.
        assertEquals(1, server.lookups());
        // the answer is kept: asked again in the other form, the server is not asked
        assertEquals("Spam", ((RemoteNumberBase) lookup.queryPair(new PhoneNumber("+12025550143"), 0).first).desc.title);
        assertEquals(1, server.lookups());

        // a number the server does not hold (type -1) is asked again each time
        assertEquals(-1, ((RemoteNumberBase) lookup.queryNumber("4155550100", 0)).type);
        assertNull(lookup.queryPair(new PhoneNumber("4155550100"), 0));
        lookup.queryNumber("4155550100", 0);
        // The count reaches 3: one request for the spam number and two for the unknown number,
        // whose -1 answer was not kept.
        assertEquals(3, server.lookups());

        server.stop();
        // With the server stopped, an uncached number yields null, while the cached spam entry
        // still comes back.
        assertNull(lookup.queryNumber("3125550100", 0));
        assertTrue(lookup.queryNumber("2025550143", 0) instanceof RemoteNumberBase);
    }
}
