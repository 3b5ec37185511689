/*
 * Decides whether call info is shown by requiring a recognized non-contact number. Null and
 * contact info are rejected. A named number needs a non-empty name, and a remote number needs a
 * non-negative type.
 */
package com.evrovan.safeline.app.policy;

import android.text.TextUtils;

import com.evrovan.safeline.app.callshow.CallShowManager;
import com.evrovan.safeline.framework.telephony.number.ContactNumberInfo;
import com.evrovan.safeline.framework.telephony.number.NamedNumber;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberBase;

public class NumberShowFilter extends CallShowManager{

    /**
     * The NamedNumber check comes first, so an object that is both kinds is judged by its name
     * alone. For example, a remote number with type -1 returns false, and any other non-null,
     * non-contact info returns true.
     */
    private boolean logRecognition(NumberInfo info) {
        boolean result = info != null && !(info instanceof ContactNumberInfo);

        if ( result && ( info instanceof NamedNumber )){
            NamedNumber named = (NamedNumber)info;
           return !TextUtils.isEmpty(named.getName());
        }

        if ( result && ( info instanceof RemoteNumberBase)){
            return (((RemoteNumberBase) info).type >= 0);
        }

        return result;
    }

    @Override protected boolean shouldShow(NumberInfo numberInfo) {
        return logRecognition(numberInfo);
    }
}
