/*
 * Decides, for each incoming call reported through the BaseCallBlocker callbacks, whether to
 * reject it. A rejected call is hung up through the CallMonitor, stored as an intercept record,
 * and announced with a notification. onIncomingCall rejects a numbered call when a block reason
 * from SelectBarListener is found or the current block rule matches. It rejects an empty number
 * only when the hidden-number preference is on. The blocked flag set there keeps onCallEnded from
 * reporting the call as missed, and onStateReset clears it, so it lasts for one call.
 */
package com.evrovan.safeline.app.blocklist;

import android.text.TextUtils;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.app.notify.BlockRecordManager;
import com.evrovan.safeline.app.phone.BaseCallBlocker;
import com.evrovan.safeline.app.phone.PhoneCallManager;
import com.evrovan.safeline.app.setting.SettingPrefs;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.util.ContactNameResolver;
import com.evrovan.safeline.app.util.LocalizedText;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.record.CallDataService;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.call.CallMonitor;

public class BlockCallInterceptor extends BaseCallBlocker {
    /**
     * Used only to hang up a rejected call; when null, releaseCallListener does nothing.
     */
    private CallMonitor callStateListener;
    private static int maxRecordCount = 5000;
    /**
     * True from a rejection in onIncomingCall until onStateReset runs.
     */
    private boolean blocked = false;

    public BlockCallInterceptor(CallMonitor callStateListener) {
        this.callStateListener = callStateListener;
    }

    @Override
    protected void delayBlock() {
        setDelay(8000);
    }

    /**
     * Notification type 1 notifies for every blocked number, and 2 only for numbers not in
     * contacts. Any other value posts no blocked-call notice.
     */
    private void applyBlockPolicy(String phoneNumber) {
        int type = SettingPrefs.getSystemNotificationType();

        if (type == 1) {
            recordBlockedCall(phoneNumber);
        } else if (type == 2) {
            if (!isInContacts(phoneNumber)) {
                recordBlockedCall(phoneNumber);
            }
        }
    }

    private boolean isInContacts(String phoneNumber) {
        return ContactChecker.isContact(phoneNumber);
    }

    private void recordHiddenCall() {
        BlockRecordManager recordManager = new BlockRecordManager();
        recordManager.notifyHiddenCall();
    }

    /**
     * Shows the resolved contact name when there is one, else the raw number, so an unsaved number
     * appears as its digits.
     */
    private void recordBlockedCall(String phoneNumber) {
        String name = ContactNameResolver.getName(phoneNumber);
        if (!TextUtils.isEmpty(name)) {
            BlockRecordManager recordManager = new BlockRecordManager();
            recordManager.notifyBlockedCall(name);
        } else {
            BlockRecordManager recordManager = new BlockRecordManager();
            recordManager.notifyBlockedCall(phoneNumber);
        }
    }

    @Override
    public void onIncomingCall(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // The parsed number feeds both the reason lookup and the rule check. A non-empty name
            // means a block reason was found.
            PhoneNumber phoneParser = new PhoneNumber(phoneNumber);
            String name = SelectBarListener.getBlockReason(phoneParser);

            boolean shouldBlock = ContactChecker.shouldBlock(phoneParser,
                    1, SettingPrefs.getBlockRulesId());

            // Either a rule match or a non-empty reason rejects the call. The call is marked
            // blocked and hung up before the record is saved and the notifications go out.
            if (shouldBlock || !TextUtils.isEmpty(name)) {
                blocked = true;
                beginBlock();
                releaseCallListener();
                // Stored with blockTime 0, the type string of the current rule ("backlist" when
                // the blacklist matched) and blockType 1. Hidden numbers use blockType 0.
                saveBlockedCall(phoneNumber,name,0,TextUtils.isEmpty(name)?getBlockType():"backlist",1);

                applyBlockPolicy(phoneNumber);
                BlockNotifier notifier = new BlockNotifier(this,
                        context, phoneNumber);
                notifier.execute();

                Analytics.getInstance().onEvent("blCallRej_C");
                if (shouldBlock) {
                }else{
                	if(TextUtils.isEmpty(name)){
                	}
                }
            }
        } else {
            // block null phone
            PreferenceHelper prefHelper = PreferenceHelper.getInstance();
            // Hidden numbers are rejected only when this preference is set, and it defaults to
            // off.
            boolean blockNullEnabled = prefHelper.getBoolean("be_block_null_phone_new_key", false);
            if (blockNullEnabled) {
                blocked = true;
                beginBlock();
                releaseCallListener();
                // Unlike the numbered path, this path schedules finishBlock itself through
                // ResetBlockTask 200 ms later.
                handler.postDelayed(new ResetBlockTask(this),
                        200L);

                BlockNotifier notifier = new BlockNotifier(this,
                        context, "");
                notifier.execute();

                // Saved under the localized hidden-number label with an empty name and detail type
                // "conceal_number", then a hidden-call notice follows.
                saveBlockedCall(LocalizedText.getString(SafelineStringIds.sfl_callblocker_hidden_number), "", 0,"conceal_number", 0);
                recordHiddenCall();
            }
        }
    }

    private String getBlockType(){
        int ruleId = SettingPrefs.getBlockRulesId();
        // Rule id 0 maps to "backlist", 1 to "unknow_number", and any other id, such as 2, to
        // "non_white".
        return ruleId==0?"backlist":(ruleId == 1?"unknow_number":"non_white");
    }

    @Override
    public void onCallEnded(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // A missed-call notice is posted only when the call was never answered, was not
            // blocked here, and was not otherwise rejected.
            if (!callState.isOffHook()
                    && !blocked
                    && !callState.isRejected()) {
                String name = ContactNameResolver.getName(phoneNumber);
                BlockRecordManager recordManager = new BlockRecordManager();
                recordManager.notifyMissedCall(name, phoneNumber);
            }
        }
        // The base handling runs for every number, empty ones included.
        super.onCallEnded(phoneNumber);
    }

    @Override
    protected void onStateReset() {
        super.onStateReset();
        // Clearing blocked here means the next call starts unblocked.
        finishBlock();
        blocked = false;
    }

    private void releaseCallListener() {
        if (this.callStateListener != null)
            try {
                this.callStateListener.hangUp();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Inserts the record with the current time. Only a successful insert updates PhoneCallManager:
     * onShortRingBlocked for detail type "shortring" and onCallBlocked for any other type.
     */
    private void saveBlockedCall(String callNumber,String number,long blockTime, String blockDetailType, int blockType) {
        // insert into intercept record
        long now = System.currentTimeMillis();
        CallDataService callDataService = (CallDataService) ServiceLocator
                .getInstance().getService(CallDataService.class);
        boolean success = callDataService.getCallRecordDao().insert(callNumber,number, now,
                blockTime, blockDetailType, blockType);

        if (success) {
            if (blockDetailType.equals("shortring")) {
                PhoneCallManager manager = PhoneCallManager.getInstance();
                manager.onShortRingBlocked();
            } else {
                PhoneCallManager manager = PhoneCallManager.getInstance();
                manager.onCallBlocked();
            }
        }
    }

}
