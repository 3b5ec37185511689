/*
 * Settings screen where the user picks one of three blocking notification styles, stored as an int
 * through SettingPrefs. onCreate sets up the action bar and binds the three SettingItemView rows
 * with their click listeners. It then marks the row that matches the stored type. refreshSelection
 * keeps one row marked by remembering it in selectedItem and clearing that row before marking the
 * new one. Each finish call sends a block_reminder_broadcast intent.
 */
package com.evrovan.safeline.app.setting;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.widget.SettingItemView;

public class SettingNotificationActivity extends Activity {

    private SettingItemView displayAllItem;
    private SettingItemView noBlacklistItem;
    private SettingItemView concealNumberItem;
    /**
     * The row currently marked; null until refreshSelection meets a known type.
     */
    private SettingItemView selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SafelineLayoutIds.sfl_setting_notification_reminder_activity_layout);
        initActionBar();
        initItems();
        // Must run after initItems, since refreshSelection dereferences the row fields.
        refreshSelection();
    }

    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = false;
        int id = item.getItemId();
        switch (id) {
            // The action bar up arrow closes the screen through finish, so it also sends the
            // broadcast.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public void finish() {
        // Sent before super.finish on every finish call, including the up arrow and the default
        // back handling.
        sendBroadcast(new Intent("block_reminder_broadcast"));
        super.finish();
    }

    private void initActionBar() {
        ActionBar actionBar = getActionBar();
        // getActionBar returns null when the theme has no action bar, so setup is skipped then.
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
                    SafelineColorIds.sfl_actionbar_background_bule)));
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getResources().getString(
                    SafelineStringIds.sfl_callblocker_block_notifi_reminder));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initItems() {

        displayAllItem = (SettingItemView) findViewById(SafelineViewIds.sfl_setting_notification_dispalay_all);
        // Each row starts unselected; refreshSelection marks the stored one right after.
        displayAllItem.setSelectItem(false,
                getResources().getString(
                        SafelineStringIds.sfl_setting_notification_dispalay_all), new DisplayAllClickListener(this));

        noBlacklistItem = (SettingItemView) findViewById(SafelineViewIds.sfl_setting_notification_dispalay_noblacklist);
        noBlacklistItem.setSelectItem(false,
                getResources().getString(
                        SafelineStringIds.sfl_setting_notification_dispalay_noblacklist), new NoBlacklistClickListener(this));

        concealNumberItem = (SettingItemView) findViewById(SafelineViewIds.sfl_setting_notification_dispalay_concealnumber);
        concealNumberItem.setSelectItem(false, getResources().getString(
                SafelineStringIds.sfl_setting_notification_dispalay_concealnumber),
                new ConcealNumberClickListener(this));
    }

    final void refreshSelection() {
        int type = SettingPrefs.getSystemNotificationType();
        // Clears the old mark first so at most one row shows as selected; e.g. going from type 1
        // to 3 unmarks displayAllItem, then marks concealNumberItem.
        if (null != selectedItem) {
            selectedItem.setSelect(false);
        }

        // 1: display all, 2: no blacklist, 3: conceal number
        switch (type) {
            case 1:
                displayAllItem.setSelect(true);
                selectedItem = displayAllItem;
                break;
            case 2:
                noBlacklistItem.setSelect(true);
                selectedItem = noBlacklistItem;
                break;
            case 3:
                concealNumberItem.setSelect(true);
                selectedItem = concealNumberItem;
                break;
            // Any other value leaves all rows unmarked.
            default:
                break;
        }
    }
}
