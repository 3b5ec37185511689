/*
 * Holds the intercept records from CallRecordDao and binds them to BlockCallItemView rows,
 * tracking an edit mode and a selected flag on each record. The constructor loads all records and
 * marks them read. deleteSelected removes the flagged records through the DAO and reloads from it.
 * Each public change ends in notifyDataSetChanged so the list and its observers refresh.
 */
package com.evrovan.safeline.app.blocklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evrovan.safeline.app.widget.BlockCallItemView;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.record.BlockCallData;
import com.evrovan.safeline.framework.record.CallDataService;
import com.evrovan.safeline.framework.record.CallRecordDao;

import java.util.ArrayList;

public class CallListAdapter extends BaseAdapter {
	private ArrayList<BlockCallData> callList = null;

    private boolean editMode = false;
    private CallRecordDao callRecordDao;

    private Context context;
	public CallListAdapter(Context context) {
        this.context = context;

		callRecordDao = ((CallDataService) ServiceLocator.getInstance().getService(
				CallDataService.class)).getCallRecordDao();
		// The cast picks the String overload of query; a null argument is passed for every load.
		callList = callRecordDao.query((String) null);
		callRecordDao.markAllRead();
	}

    public void startEditMode() {
        // Selections are cleared first, so each edit session starts with nothing checked.
        clearSelection();
        editMode = true;
        notifyDataSetChanged();
    }

    private void clearSelection() {
        for (BlockCallData callRecord : callList) {
            callRecord.selected = false;
        }
    }

    public void deleteSelected() {
        for (BlockCallData callRecord : callList) {
            if (callRecord.selected) {
                callRecordDao.delete(callRecord);
            }
        }
        // Reloading from the DAO afterwards keeps list positions in step with what is actually
        // stored.
        reloadList();
    }

    private void reloadList() {
        // The old list is emptied and then replaced by a fresh query result.
        callList.clear();
        callList = callRecordDao.query((String) null);
        notifyDataSetChanged();
    }

    public void selectAll() {
        setAllSelected(true);
        notifyDataSetChanged();
    }

    public void deselectAll() {
        setAllSelected(false);
        notifyDataSetChanged();
    }

    private void setAllSelected(boolean bool) {
        for (BlockCallData callRecord : callList) {
            callRecord.selected = bool;
        }
    }

	public void exitEditMode() {
		// Leaving edit mode keeps the selected flags; only startEditMode clears them.
		editMode = false;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returns 0 instead of failing while no list is held.
		return callList == null ? 0 : callList.size();
	}

    public BlockCallData getRecord(int position) {
        return callList.get(position);
    }

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when rows are deleted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		CallItemViewHolder viewHolder = null;
		// Rows are recycled: a new view gets a holder in its tag, and a reused view takes the
		// holder back from that tag.
		if (convertView == null) {
			viewHolder = new CallItemViewHolder(this);
            viewHolder.itemView = new BlockCallItemView(parent.getContext());
            view = viewHolder.itemView;
            view.setTag(viewHolder);
		} else {
			viewHolder = (CallItemViewHolder) convertView.getTag();
            view = convertView;
		}
        viewHolder.itemView.setSelectBgVisible(editMode);
        viewHolder.itemView.setData(callList.get(position));
		return view;
	}

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * On an empty list, both isAllSelected and isNoneSelected return true.
     */
    public boolean isAllSelected() {
        for (BlockCallData callRecord : callList) {
            if (!callRecord.selected) {
                return false;
            }
        }
        return true;
    }

    public boolean isNoneSelected() {
        for (BlockCallData callRecord : callList) {
            if (callRecord.selected) {
                return false;
            }
        }
        return true;
    }
}
