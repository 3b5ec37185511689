/*
 * Supplies the blacklist entries to the list view and keeps the select mode. Entries come from the
 * BlacklistStore service and are reloaded after each change, and each entry carries its own
 * selected flag. Writes go straight to the store. Every notifyDataSetChanged reaches
 * BlacklistDataObserver, which updates the empty view and bars on the screen.
 */
package com.evrovan.safeline.app.blacklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.widget.BlacklistItemView;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;

import java.util.ArrayList;

public class BlacklistAdapter extends BaseAdapter {
    private boolean selectMode = false;
    protected BlacklistStore dataManager;
    protected ArrayList<BlacklistEntry> items;

    /**
     * The store must be registered with ServiceLocator before this runs, because getAll is called
     * on the result right away.
     */
    public BlacklistAdapter() {
        dataManager = (BlacklistStore) ServiceLocator.getInstance().getService(BlacklistStore.class);
        items = dataManager.getAll();
    }

    @Override
    public Object getItem(int position) {
        return getBlacklistItem(position);
    }

    /**
     * Replaces the list with a fresh copy from the store, then notifies so the observer can react
     * to the new count.
     */
    public void refresh() {
        items.clear();
        items = dataManager.getAll();
        notifyDataSetChanged();
    }

    /**
     * The selection is cleared first, so edit mode always starts with no entry checked.
     */
    public void enterSelectMode() {
        clearSelection();
        selectMode = true;
        notifyDataSetChanged();
    }

    private void clearSelection() {
        for (BlacklistEntry blacklistEntry : items) {
            blacklistEntry.selected = false;
        }
    }

    /**
     * Entries are removed from the store by number. The count is logged only when above zero; for
     * example, 3 checked entries log one event with count 3. The refresh afterwards drops the
     * removed entries from the list.
     */
    public void deleteSelected() {
        int count = 0;
        for (BlacklistEntry blacklistEntry : items) {
            if (blacklistEntry.selected) {
                dataManager.remove(blacklistEntry.number);
                count ++;
            }
        }
        if ( count > 0)
        Analytics.getInstance().logEventCount("block_blackdelete",count);
        refresh();
    }

    public void selectAll() {
        setAllSelected(true);
        notifyDataSetChanged();
    }

    public void deselectAll() {
        setAllSelected(false);
        notifyDataSetChanged();
    }

    private void setAllSelected(boolean selected) {
        for (BlacklistEntry blacklistEntry : items) {
            blacklistEntry.selected = selected;
        }
    }

    public void exitSelectMode() {
        selectMode = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        return count;
    }

    public BlacklistEntry getBlacklistItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addNumber(String phone) {
        BlacklistEntry blacklistEntry = new BlacklistEntry(phone);
        addItem(blacklistEntry);
    }

    /**
     * Does not refresh the list; callers reload afterwards to show the entry.
     */
    public void addItem(BlacklistEntry blacklistEntry) {
        dataManager.add(blacklistEntry);
        Analytics.getInstance().logEvent("block_blackadd");
    }

    /**
     * Recycled rows reuse the holder stored in the view tag, so each row's view is created only
     * once.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView;
        ItemViewHolder itemViewHolder;
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder(this);
            resultView = new BlacklistItemView(parent.getContext());
            itemViewHolder.itemView = (BlacklistItemView) resultView;
            resultView.setTag(itemViewHolder);
        } else {
            resultView = convertView;
            itemViewHolder = (ItemViewHolder) resultView.getTag();
        }
        itemViewHolder.itemView.setSelectMode(selectMode);
        itemViewHolder.itemView.setData(items.get(position));
        return resultView;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * An empty list counts as all selected, since no entry fails the check.
     */
    public boolean isAllSelected() {
        for (BlacklistEntry blacklistEntry : items) {
            if (!blacklistEntry.selected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Also true for an empty list.
     */
    public boolean isNoneSelected() {
        for (BlacklistEntry blacklistEntry : items) {
            if (blacklistEntry.selected) {
                return false;
            }
        }
        return true;
    }

}
