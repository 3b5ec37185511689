/*
 * Opens SettingNotificationActivity from the fragment's host activity when the
 * notification-reminder row is tapped; the fragment given at construction supplies context and
 * startActivity.
 */
package com.evrovan.safeline.app.callblocker;

import android.content.Intent;
import android.view.View;

import com.evrovan.safeline.app.setting.SettingNotificationActivity;

class NotificationClickListener implements View.OnClickListener {
    
    final CallBlockerFragment fragment;

    NotificationClickListener(CallBlockerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SettingNotificationActivity.class);
        fragment.startActivity(intent);
    }
}
