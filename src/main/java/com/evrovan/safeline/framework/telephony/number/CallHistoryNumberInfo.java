/*
 * Carries a CallHistory with the number. With no name, the category is 1.
 */
package com.evrovan.safeline.framework.telephony.number;

import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.lookup.CallHistory;

/**
 * A number known only from this phone's recent calls.
 */
public class CallHistoryNumberInfo extends NamedNumber {

    private final CallHistory callHistory;

    public CallHistoryNumberInfo(PhoneNumber phoneNumber, CallHistory callHistory) {
        super(phoneNumber);
        this.callHistory = callHistory;
    }

    public CallHistory getCallHistory() {
        return callHistory;
    }
}
