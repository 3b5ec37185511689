/*
 * Passes the select bar's actions to the activity's call adapter and delete bar. The static
 * getBlockReason uses the same ContactChecker.matches as the whitelist check.
 */
package com.evrovan.safeline.app.blocklist;

import android.text.TextUtils;

import com.evrovan.safeline.app.widget.SelectBarCallback;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * The select bar of the blocked-call list: edit mode shows the delete bar. Also tells why the
 * blacklist blocks a caller.
 */
class SelectBarListener implements SelectBarCallback {

    final BlockCallListActivity activity;

    SelectBarListener(BlockCallListActivity activity) {
        this.activity = activity;
    }

    /**
     * The blacklist entry the caller falls under (its number, or a prefix it begins with): the
     * entry's name, else its number or prefix; null when the caller is not on the blacklist.
     */
    static String getBlockReason(PhoneNumber number) {
        BlacklistStore blacklist = (BlacklistStore) ServiceLocator.getInstance().getService(BlacklistStore.class);
        // Entries are checked in the store's order and the first match wins. If both a prefix
        // entry and an exact entry fit, the earlier one names the reason.
        for (BlacklistEntry e : blacklist.getAll()) {
            if (ContactChecker.matches(e, number)) {
                return TextUtils.isEmpty(e.name) ? e.number : e.name;
            }
        }
        return null;
    }

    @Override
    public void onSelectAll() {
        activity.callAdapter.selectAll();
    }

    @Override
    public void onUnselectAll() {
        activity.callAdapter.deselectAll();
    }

    @Override
    public void onEditStart() {
        // Edit mode starts in the adapter before the bar appears. onEditCancel undoes both in the
        // same order.
        activity.callAdapter.startEditMode();
        activity.showDeleteBar();
    }

    @Override
    public void onEditCancel() {
        activity.callAdapter.exitEditMode();
        activity.hideDeleteBar();
    }

    @Override
    public void onBack() {
        // Back closes the whole list screen, whether or not edit mode is on.
        activity.finish();
    }
}
