/*
 * Builds the call-blocker settings screen as six rows, each a SettingItemView filled by its own
 * refresh method and wired to a package-private listener that opens the matching screen. bindViews
 * resolves the rows, the blacklist store and the call-record DAO from the ServiceLocator, so it
 * must run before any refresh. onCreateView fills every row and registers a BlockReceiver whose
 * actions map one-to-one to refresh methods. onResume re-reads the three counts, and onDestroy
 * unregisters the receiver through the host activity.
 */
package com.evrovan.safeline.app.callblocker;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.app.blockrules.BlockRulesActivity;
import com.evrovan.safeline.app.setting.SettingPrefs;
import com.evrovan.safeline.app.widget.SettingItemView;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;
import com.evrovan.safeline.framework.record.CallDataService;
import com.evrovan.safeline.framework.record.CallRecordDao;
import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;

public class CallBlockerFragment extends Fragment{
    
    private SettingItemView blockedCallsItem;
    
    private SettingItemView blockRulesItem;
    
    private SettingItemView concealNumberItem;
    
    private SettingItemView blacklistItem;
    
    private SettingItemView whitelistItem;
    
    private SettingItemView notificationItem;
    
    
    private BlacklistStore blockManager;

    private CallRecordDao blockStats;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(SafelineLayoutIds.sfl_call_blocker_layout, container, false);
        // Every refresh below reads the views and services this call sets, so it must come first.
        bindViews(v);
        
        refreshBlockedCalls();
        refreshBlockRules();
        refreshConcealNumber();
        refreshBlacklist();
        refreshWhitelist();
        refreshNotification();
        
        // Matched by the unregister in onDestroy, which goes through the same host activity and
        // the same receiver instance.
        registerBlockReceiver();
        
        return v;
    }
    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBlockReceiver();
    }


    @Override
    public void onResume() {
        
        super.onResume();
        // Only the blocked-call count and the two list sizes are re-read on return; the rule name
        // and notification text are refreshed through the receiver's broadcasts, and the conceal
        // switch is set only in onCreateView.
        refreshBlockedCalls();
        refreshBlacklist();
        refreshWhitelist();
    }
    
    /**
     * Created with the fragment so that the very same instance reaches both registerReceiver and
     * unregisterReceiver.
     */
    private BroadcastReceiver blockReceiver = new BlockReceiver(this);

    private void bindViews(View v) {
        blockedCallsItem = (SettingItemView) v.findViewById(SafelineViewIds.sfl_setting_blocked_calls);
        
        blockRulesItem   = (SettingItemView) v.findViewById(SafelineViewIds.sfl_setting_block_rules);
        
        concealNumberItem = (SettingItemView) v.findViewById(SafelineViewIds.sfl_setting_conceal_number);
        
        blacklistItem    = (SettingItemView) v.findViewById(SafelineViewIds.sfl_setting_black_list_number);
        whitelistItem    = (SettingItemView) v.findViewById(SafelineViewIds.sfl_setting_white_list_number);
        
        notificationItem = (SettingItemView) v.findViewById(SafelineViewIds.sfl_setting_block_notif_reminder);
        
        //Service
        blockManager = (BlacklistStore) ServiceLocator.getInstance().getService(BlacklistStore.class);
        // The DAO is fetched once here and kept in blockStats; refreshBlockedCalls queries it on
        // each call.
        CallDataService es = (CallDataService) ServiceLocator.getInstance().getService(CallDataService.class);
        blockStats = es.getCallRecordDao();
    }

    /**
     * Uses the setItem form that takes a count, passing null as the subtitle; a new listener is
     * attached on every refresh.
     */
    private void refreshBlockedCalls() {
        int totalBlocked = blockStats.getBlockedCallCount();
        
        blockedCallsItem.setItem(SafelineDrawableIds.sfl_block_icon_blocked_calls, 
                getResources().getString(SafelineStringIds.sfl_callblocker_blocked_calls),
                null,
                totalBlocked,
                new BlockCallListClickListener(this));
    }
    
    /**
     * Package-private so BlockReceiver can call it when the block_rules_change_bd action arrives.
     */
    void refreshBlockRules() {
        String curRuleName = BlockRulesActivity.getCurrentRuleName(getActivity());
        blockRulesItem.setItem(SafelineDrawableIds.sfl_block_icon_block_rules,
                getResources().getString(SafelineStringIds.sfl_callblocker_block_rules),
                curRuleName,
                new BlockRulesClickListener(this));
    }
    
    /**
     * Uses the switch form of setItem, seeded from the stored flag; ConcealSwitchListener writes
     * the flag back when the user slides it, so the row itself is built only once.
     */
    private void refreshConcealNumber() {
        concealNumberItem.setItem(SafelineDrawableIds.sfl_block_icon_conceal_number,
                                  SettingPrefs.isBlockNullPhoneEnabled(),
                       getResources().getString(SafelineStringIds.sfl_callblocker_hidden_number), 
                       getResources().getString(SafelineStringIds.sfl_callblocker_conceal_number_desc),
                       new ConcealSwitchListener(this));
    }


    /**
     * Picks one of three strings by count: 0 or less gives the no-number text, 1 the singular
     * format and more than 1 the plural format, filled by String.format with the count. For
     * example size 3 picks sfl_callblocker_blacklist_numbers_desc and formats 3 into it; size 0
     * still fetches the singular string but leaves it unused.
     */
    void refreshBlacklist() {
        int size = blockManager.getBlacklistCount();
        String sub = getResources().getString(size > 1 ? SafelineStringIds.sfl_callblocker_blacklist_numbers_desc : SafelineStringIds.sfl_callblocker_blacklist_number_desc);
        String desc = (size <= 0) ? getResources().getString(SafelineStringIds.sfl_callblocker_blacklist_nonumber_desc) : String.format(sub, size);
        blacklistItem.setItem(SafelineDrawableIds.sfl_block_icon_blacklist,
                getResources().getString(SafelineStringIds.sfl_callblocker_blacklist_number),
                desc,
                new BlacklistClickListener(this));
    }
    
    /**
     * Same three-way choice as refreshBlacklist, driven by the whitelist count from the same
     * store.
     */
    void refreshWhitelist() {
        int size = blockManager.getWhitelistCount();
        String sub = getResources().getString(size > 1 ? SafelineStringIds.sfl_callblocker_whitelist_numbers_desc : SafelineStringIds.sfl_callblocker_whitelist_number_desc);
        String desc = (size <= 0) ? getResources().getString(SafelineStringIds.sfl_callblocker_whitelist_nonumber_desc) : String.format(sub, size);
        whitelistItem.setItem(SafelineDrawableIds.sfl_block_icon_whitelist,
                getResources().getString(SafelineStringIds.sfl_callblocker_whitelist_number),
                desc,
                new WhitelistClickListener(this));
    }


    /**
     * The subtitle comes from getNotificationDisplayText and may be null.
     */
    void refreshNotification() {
        notificationItem.setItem(SafelineDrawableIds.sfl_block_icon_block_notification_reminder, 
                getResources().getString(SafelineStringIds.sfl_callblocker_block_notifi_reminder),
                getNotificationDisplayText(),
                new NotificationClickListener(this));
    }


    /**
     * Maps the stored notification type to a label: 1 gives the display-all string, 2 the
     * no-blacklist string and 3 the concealed-number string; any other value leaves text null, and
     * that null becomes the row's subtitle.
     */
    private String getNotificationDisplayText() {
        int type = SettingPrefs.getSystemNotificationType();
        String  text  = null;
        switch (type) {
            case 1:
                text = getResources().getString(SafelineStringIds.sfl_setting_notification_dispalay_all);
                break;
            case 2:
                text = getResources().getString(SafelineStringIds.sfl_setting_notification_dispalay_noblacklist);
                break;
            case 3:
                text = getResources().getString(SafelineStringIds.sfl_setting_notification_dispalay_concealnumber);
                break;
            default:
                break;
        }
        return text;
    }
    
    /**
     * These five actions must match the branches in BlockReceiver.onReceive; an action present in
     * only one place is either never delivered or never handled.
     */
    private void registerBlockReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("block_reminder_broadcast");

        filter.addAction("block_rules_change_bd");
        filter.addAction("black_modify_bc");
        filter.addAction("block_number_refresh");
        filter.addAction("white_modify_bc");
        getActivity().registerReceiver(blockReceiver, filter);
    }

    private void unregisterBlockReceiver() {
        getActivity().unregisterReceiver(blockReceiver);
    }

    /**
     * Package-private wrapper so BlockReceiver, in the same package, can reach the private
     * refreshBlockedCalls on block_number_refresh.
     */
    void refreshBlockedCallsFromBroadcast() {
        refreshBlockedCalls();
    }
    
}
