/*
 * Receives the results of one asynchronous lookup started by CallShowManager.start and drives the
 * manager's window. Each instance carries its lookup's requestId and call direction.
 * onNumberResult drops the result once the manager's requestId no longer matches. Otherwise it
 * shows the window on the first result, or refreshes it later unless the new result would replace
 * a preferred one. onFlagsUpdate only logs analytics for flag bits.
 */
package com.evrovan.safeline.app.callshow;

import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.startup.DebugSwitches;
import com.evrovan.safeline.framework.telephony.TelephonyHelper;
import com.evrovan.safeline.framework.telephony.lookup.QueryCanceller;
import com.evrovan.safeline.framework.telephony.number.CallHistoryNumberInfo;
import com.evrovan.safeline.framework.telephony.number.NamedNumber;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;
import com.evrovan.safeline.framework.telephony.number.SpamNumber;

class NumberRecognitionCallback extends QueryCanceller {
    public NumberRecognitionCallback(CallShowManager manager, boolean incoming, long reqid) {
        this.manager = manager;
        this.incoming = incoming;
        requestId = reqid;
    }

    @Override
    public void onFlagsUpdate(NumberInfo numberInfo, int flags, int error) {
        // Bit 0x800 gets its own event on top of the per-label events from logMatchedFlags.
        int akc = flags & 0x800;
        try {
            if (akc != 0) {
                Analytics.getInstance().logEvent("AKC");
            }

            manager.logMatchedFlags(flags, incoming);

        } catch (Exception e) {
            if (e != null) {
                e.printStackTrace();
            }
        }
    }

    private boolean shouldSkip(NumberInfo info) {
        if (info != null && manager.callback == null) {
        }

        return false;
    }

    @Override
    public void onNumberResult(NumberInfo numberInfo, int flags) {
        //判断是否是同一个请求.
        if(manager.requestId != requestId || !manager.shouldShow(numberInfo)) {
            return;
        }

        try {
            manager.logMatchedFlags(flags, incoming);

            // A result needs an active session, and the telephony helper must not report
            // suppression unless the debug log switch is on.
            if (numberInfo != null && manager.active
                    && (!TelephonyHelper.getInstance().isSuppressed() || DebugSwitches.isLogEnabled())
                    && !shouldSkip(numberInfo)) {
                // Once shown, three cases keep the current result. An object of exactly class
                // NamedNumber never replaces a call-history result. A call-history result never
                // replaces a result whose category is not 1 and that is not a spam number. A spam
                // number never replaces a call-history result. Any other result refreshes the
                // window and becomes currentNumber.
                if (manager.connected) {
                    if (manager.currentNumber instanceof CallHistoryNumberInfo
                            && numberInfo.getClass() == NamedNumber.class) {
                        // do nothing
                    } else if (manager.currentNumber.getCategory() != 1
                            && !(manager.currentNumber instanceof SpamNumber)
                            && numberInfo instanceof CallHistoryNumberInfo) {
                        // do nothing
                    } else if (manager.currentNumber instanceof CallHistoryNumberInfo
                            && numberInfo instanceof SpamNumber) {
                        // do nothing
                    } else {
                        //刷新界面.
                        manager.refresh(numberInfo, flags);
                        manager.currentNumber = numberInfo;
                    }
                } else {
                    // connected is set before show, so a result arriving later takes the refresh
                    // branch.
                    manager.connected = true;
                    manager.currentNumber = numberInfo;
                    manager.show(numberInfo, flags);

                    // For outgoing calls, a delayed show is scheduled 10 seconds after the window
                    // first appears.
                    if(!incoming) {
                        manager.scheduleShow(10000);
                    }
                }
            }

        } catch (Exception e) {
            if (e != null) {
                e.printStackTrace();
            }
        }
    }

    final CallShowManager manager;
    boolean incoming;
    long requestId;
}
