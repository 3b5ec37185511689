/*
 * Routes broadcasts to the fragment's row refreshes by action string. The reminder action
 * refreshes the notification row and the rule-change action the rules row. The black and white
 * modification actions refresh the two list rows, and the block-number refresh updates the
 * blocked-call count. Any other action is ignored.
 */
package com.evrovan.safeline.app.callblocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BlockReceiver extends BroadcastReceiver {

    final CallBlockerFragment fragment;

    BlockReceiver(CallBlockerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("block_reminder_broadcast".equals(action)) {
            fragment.refreshNotification();
        } else if ("block_rules_change_bd".equals(action)) {
            fragment.refreshBlockRules();
        } else if ("black_modify_bc".equals(action)) {
            fragment.refreshBlacklist();
        } else if ("white_modify_bc".equals(action)) {
            fragment.refreshWhitelist();
        } else if ("block_number_refresh".equals(action)) {
            fragment.refreshBlockedCallsFromBroadcast();
        } 
    }
}
