// Stands in for the device's telephony service (the ITelephony binder behind TelephonyManager),
// which the Robolectric host does not have: it takes endCall and records each call it ended.
package device;

import android.os.Binder;
import android.os.IBinder;

import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the "phone" service by the tests; every other request gets ITelephony's defaults.
 */
public class TelephonyService extends ITelephony.Default {

    private final Binder binder = new Binder();

    /** When each call it ended was ended (ms). */
    public final List<Long> endedCalls = new ArrayList<Long>();

    /** Ends the call in progress: the endCall of SDK 22's ITelephony, which later SDKs dropped. */
    public boolean endCall() {
        endedCalls.add(System.currentTimeMillis());
        // Always true, even with no call in progress, where the platform's endCall returns false.
        return true;
    }

    /** The service's binder, which TelephonyManager watches. */
    @Override
    public IBinder asBinder() {
        return binder;
    }
}
