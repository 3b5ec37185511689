/*
 * Checks the region and carrier that PhoneNumber reads from the region data for numbers given with
 * a default country. A +86 number is read as Chinese even with US as the default, a number with a
 * leading 0 is read against CN, and a bare number against US. A number with no region entry falls
 * back to its country name, one with no carrier gives an empty string, and a number as short as 12
 * gives an empty location.
 */
package cc.telbefen.calls;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * Region and carrier from the region data: the longest prefix with each wins, a number the data
 * has no region for shows its country, one it has no carrier for none.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionRulesTest {

    @Test
    public void longestPrefixGivesRegionAndCarrier() {
        // This mobile number has a carrier entry but no region finer than the country, so its
        // location is just China.
        PhoneNumber mobile = new PhoneNumber("+8613800138000", "US");
        assertEquals("China Mobile", mobile.getCarrier());
        assertEquals("China", mobile.getLocation());
        assertEquals("Beijing", new PhoneNumber("+861062345678", "US").getLocation());
        assertEquals("Shenzhen, Guangdong", new PhoneNumber("075583765566", "CN").getLocation());
        PhoneNumber newYork = new PhoneNumber("2125550199", "US");
        assertEquals("New York, NY", newYork.getLocation());
        // A US landline has no carrier entry, so the carrier is empty.
        assertEquals("", newYork.getCarrier());
        assertEquals("Germany", new PhoneNumber("+493012345678", "US").getLocation());
        assertEquals("", new PhoneNumber("12", "US").getLocation());
    }
}
