/*
 * Toggles an entry's selected flag on tap, but only in select mode, and updates the row check
 * mark, the select-all toggle and the delete bar.
 */
package com.evrovan.safeline.app.blacklist;

import android.view.View;
import android.widget.AdapterView;

import com.evrovan.safeline.app.widget.BlacklistItemView;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final BlacklistActivity activity;

    ItemClickListener(BlacklistActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.getAdapter().isSelectMode()) {
            BlacklistEntry blacklistEntry = activity.getAdapter().getBlacklistItem(position);
            // The flag lives on the entry, so it survives row recycling and is read again by the
            // adapter's checks.
            blacklistEntry.selected = !blacklistEntry.selected;
            BlacklistItemView itemView = (BlacklistItemView) view;
            itemView.setChecked(blacklistEntry.selected);
            // Once every entry is checked, the bar offers unselect-all instead of select-all.
            if (!activity.getAdapter().isAllSelected()) {
                activity.navigationBar.showSelectAll();
            } else {
                activity.navigationBar.showUnselectAll();
            }

            // The delete bar stays enabled only while at least one entry is checked.
            if (activity.getAdapter().isNoneSelected()) {
                activity.deleteBar.setEnabled(false);
            } else {
                activity.deleteBar.setEnabled(true);
            }
        }
    }
}
