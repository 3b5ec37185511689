/*
 * Lists the device call log in a ListView through CallRecordAdapter, over a cursor queried from
 * the CallLog provider in default sort order. A tap opens the record detail for the row's number.
 * A long press stores the row's number, _id and view, then launches an operator dialog whose
 * choice returns through onActivityResult under request 200. Block and delete go through a second
 * confirm dialog, 201 and 202, before acting. Contacts and call-log content observers, a
 * mark_changed receiver and the adapter's own observer are registered in onCreateView and released
 * in onDestroyView.
 */
package com.evrovan.safeline.app.callrecord;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evrovan.safeline.base.broadcast.BroadcastCenter;
import com.evrovan.safeline.base.util.ClipboardHelper;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.app.callrecord.detail.RecordDetailActivity;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.util.IntentHelper;
import com.evrovan.safeline.app.mark.MiniMarkActivity;
import com.evrovan.safeline.app.widget.CallInfoItemView;
import com.evrovan.safeline.app.widget.LoadingEmptyTipView;
import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;
import com.evrovan.safeline.app.widget.dialogs.OperatorDialogActivity;
import com.evrovan.safeline.app.widget.dialogs.ToastHelper;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;

import java.util.ArrayList;

public class CallRecordFragment extends Fragment implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	private ListView listView;

	private LoadingEmptyTipView emptyTipView;

	CallRecordAdapter adapter;

	private Cursor cursor;

	/**
	 * Labels sent to the operator dialog and matched by equality against the name it returns, so
	 * they double as action keys; both showOperatorDialog and onActivityResult address them by
	 * index, so reordering the array changes which action each label triggers.
	 */
	public final static String[] operatorNames = { "Block", "Tag",
			"Call", "Message", "Add to Existing Contact",
			"Create New Contact", "Copy the Number", "Delete" };

	/**
	 * Set only by onItemLongClick and read later, when the operator and confirm results arrive
	 * through onActivityResult.
	 */
	private String selectedNumber;

	private ContentResolver contentResolver;

	// 删除用
	private long selectedId = -1;

	/**
	 * Null whenever no receiver is registered; the register and unregister methods test this so
	 * repeated calls do nothing.
	 */
	private BroadcastReceiver markReceiver = null;

	/**
	 * Registers through the BroadcastCenter service rather than the activity, so removal must go
	 * through the same service.
	 */
	public void registerMarkReceiver() {
		if (null == markReceiver) {
			markReceiver = new MarkChangedReceiver(this);
			((BroadcastCenter) ServiceLocator.getInstance().getService(BroadcastCenter.class)).registerReceiver(markReceiver,
					new IntentFilter("mark_changed"));
		}
	}

	public void unregisterMarkReceiver() {
		if (null != markReceiver) {
			((BroadcastCenter) ServiceLocator.getInstance().getService(BroadcastCenter.class))
					.unregisterReceiver(markReceiver);
			markReceiver = null;
		}
	}

	@Override
	public void onDestroyView() {
		// One try covers every release step, so an exception in an earlier step skips the later
		// ones; super.onDestroyView still runs afterwards.
		try {
			unregisterMarkReceiver();
			unregisterCallLogObserver();
			unregisterContactsObserver();
			adapter.unregisterObserver(getActivity());
			adapter.clearQueue(); adapter.clearCache();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null root, so no parent layout params are applied to the returned view.
		View v = inflater.inflate(SafelineLayoutIds.sfl_call_record_layout, null);
		// If the query throws, cursor stays null, the adapter is built over null and the empty tip
		// is shown below.
		try {
			contentResolver = this.getActivity().getContentResolver();
			cursor = contentResolver.query(
					android.provider.CallLog.Calls.CONTENT_URI,
					CallLogQuery.PROJECTION, null, null,
							CallLog.Calls.DEFAULT_SORT_ORDER);
		} catch (Exception e) {
			e.printStackTrace();
		}

		listView = (ListView) v.findViewById(SafelineViewIds.sfl_call_record_listview);

		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		adapter = new CallRecordAdapter(getActivity(), cursor, true);
		adapter.refreshDayBounds();

		listView.setAdapter(adapter);
		// Paired with adapter.unregisterObserver in onDestroyView.
		adapter.registerObserver(getActivity());
		emptyTipView = (LoadingEmptyTipView) v.findViewById(SafelineViewIds.sfl_call_record_empty_tip);
		emptyTipView.setVgContentView(listView);

		// 显示
		if ((null != cursor && cursor.getCount() > 0)) {
			// Content is shown only when the cursor exists and has at least one row; a null or
			// empty cursor falls to showEmpty.
			emptyTipView.showContent();
		} else {
			emptyTipView.showEmpty();
		}

		// A failure here is printed and the view is still returned, possibly with only some of the
		// three registrations done.
		try {

			registerContactsObserver();
			registerCallLogObserver();
			registerMarkReceiver();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	private ContentObserver contactsObserver = null;

	private void registerContactsObserver() {
		if (null == contactsObserver) {

			// Constructed with this fragment and 200L; registered with notifyForDescendants true,
			// so changes under any child URI of Contacts also reach it.
			contactsObserver = new RecordRefreshTimer(this, 200L);

			contentResolver.registerContentObserver(
					ContactsContract.Contacts.CONTENT_URI,
					true, contactsObserver);
		}

	}

	private void unregisterContactsObserver() {
		if (null != contactsObserver) {
			contentResolver.unregisterContentObserver(contactsObserver);
			contactsObserver = null;
		}
	}

	private ContentObserver callLogObserver = null;

	private void registerCallLogObserver() {
		if (null == callLogObserver) {
			// Same pattern as the contacts observer, built with 100L and registered on the
			// call-log URI including descendants.
			callLogObserver = new CacheRefreshTimer(this, 100L);
			contentResolver
					.registerContentObserver(
							CallLog.Calls.CONTENT_URI,
							true, callLogObserver);
		}
	}

	/**
	 * Picks the tip view from adapter.getCount() rather than the original cursor, so a log that
	 * has become empty switches to the empty view.
	 */
	final void onCallLogChanged() {

		adapter.notifyDataSetChanged();
		adapter.refreshDayBounds();

		if (adapter.getCount() > 0) {
			emptyTipView.showContent();
		} else {
			emptyTipView.showEmpty();
		}

	}

	private void unregisterCallLogObserver() {
		if (null != callLogObserver) {
			contentResolver.unregisterContentObserver(callLogObserver);
			callLogObserver = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// adapter is assigned only in onCreateView; the check keeps onResume from failing while it
		// is null.
		if (null != adapter) {
			adapter.refreshDayBounds();
		}
	}

	/**
	 * Set by both tap and long press; showOperatorDialog reads it to tailor the option list.
	 */
	View selectedView = null;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemNumber returns an empty string on any failure, so such rows are ignored.
		String phone = getItemNumber(position);
		if (!TextUtils.isEmpty(phone)) {
			selectedView = view;
			openRecordDetail(phone);
		}

	}

	/**
	 * Reads the _id column of the cursor the adapter returns for the position; returns -1 when the
	 * item is not a Cursor, is closed, or reading throws, which keeps delete from running because
	 * it needs an id above 0.
	 */
	private long getItemId(int position) {
		try {
			Object item = adapter.getItem(position);

			if (item instanceof Cursor) {
				Cursor curso = (Cursor) item;

				if (!curso.isClosed()) {
					int indexKey = curso.getColumnIndex("_id");
					return curso.getLong(indexKey);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Same lookup as getItemId but for the number column, returning an empty string in each
	 * failure case.
	 */
	private String getItemNumber(int position) {
		try {
			Object item = adapter.getItem(position);

			if (item instanceof Cursor) {
				Cursor curso = (Cursor) item;

				if (!curso.isClosed()) {
					int indexKey = curso
							.getColumnIndex("number");
					return curso.getString(indexKey);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private void openRecordDetail(String number) {
		Intent intent = new Intent(getActivity(), RecordDetailActivity.class);
		intent.putExtra("RECORD_DETAIL_PHONE", number);
		startActivity(intent);
	}

	/**
	 * Block, Call, Message, Copy the Number and Delete are always offered; Tag only for incoming
	 * or missed calls, and both contact options only when the number is not a contact. For example
	 * an outgoing call to a saved contact yields Block, Call, Message, Copy the Number and Delete.
	 * If selectedView is not a CallInfoItemView, no dialog opens.
	 */
	private void showOperatorDialog() {

		Intent intent = new Intent(getActivity(),
				OperatorDialogActivity.class);
		if (selectedView instanceof CallInfoItemView) {
			CallInfoItemView itemView = (CallInfoItemView) selectedView;
			ArrayList<String> names = new ArrayList<String>();
			names.add(operatorNames[0]);
			if (itemView.isIncomingOrMissed()) {
				names.add(operatorNames[1]);
			}
			names.add(operatorNames[2]);
			names.add(operatorNames[3]);
			if (!itemView.isContact()) {
				names.add(operatorNames[4]);
				names.add(operatorNames[5]);
			}
			names.add(operatorNames[6]);
			names.add(operatorNames[7]);

			intent.putExtra("key_operator_list_name_array", names
					.toArray(new String[names.size()]));

			intent.putExtra("key_operator_list_title", this.selectedNumber);

			// Request code 200 marks the result as an operator choice in onActivityResult.
			startActivityForResult(intent, 200);

		}
	}

	/**
	 * requestCode comes back unchanged in onActivityResult and decides whether a confirmation
	 * blocks (201) or deletes (202).
	 */
	private void showConfirmDialog(String message, String confirmTxt,
			int requestCode) {

		Intent intent = new Intent(getActivity(),
				ConfirmDialogActivity.class);
		intent.putExtra("key_message", message);
		intent.putExtra("key_cancel_btn_text", getResources().getString(SafelineStringIds.sfl_cancel));
		intent.putExtra("key_confirm_ok_btn_text", confirmTxt);

		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String toast = "";
		// A cancelled dialog or a result without data does nothing and shows no toast.
		if (Activity.RESULT_OK == resultCode && null != data) {
			if (requestCode == 200) {

				String name = data.getStringExtra("key_operator_result_name");

				if (operatorNames[2].equals(name)) {
					// Call
					IntentHelper.callNumber(getActivity(),
							this.selectedNumber);
				} else if (operatorNames[3].equals(name)) {
					// Msg
					IntentHelper.messageNumber(getActivity(), this.selectedNumber);
				} else if (operatorNames[4].equals(name)) {
					// Add
					IntentHelper
							.addToExistingContact(getActivity(),
									this.selectedNumber);
				} else if (operatorNames[5].equals(name)) {
					// CreateNew
					IntentHelper
							.createNewContact(getActivity(), this.selectedNumber);
				} else if (operatorNames[0].equals(name)) {
					// Block
					showConfirmDialog("Are you sure to add this number to blacklist?",
							"Ok", 201);
				} else if (operatorNames[1].equals(name)) {
					// Tag opens the mark screen and sets no toast.
					MiniMarkActivity.startFromCallLog(getActivity(),
							this.selectedNumber, null, null);
					// Mark
				} else if (operatorNames[6].equals(name)) {
					// Copy
					ClipboardHelper.copy(this.selectedNumber,
							getActivity());
					toast = "The number has been copied.";
				} else if (operatorNames[7].equals(name)) {
					// Delete
					showConfirmDialog("Are you sure to delete this call log?",
							"Delete", 202);
				}

			} else {
				// Any request code other than 200 is treated as a confirm result; a false or
				// missing flag ends here with no toast.
				boolean isConfirm = data.getBooleanExtra("key_confirm_result",
						false);
				if (!isConfirm) {
					return;
				}

				if (201 == requestCode) {
					BlacklistStore manager = (BlacklistStore) ServiceLocator
							.getInstance().getService(BlacklistStore.class);
					// Uses the number stored by the last long press.
					manager.addToBlacklist(new BlacklistEntry(this.selectedNumber));
					Analytics.getInstance().logEvent("block_blackadd");
					toast = " Added the number to blacklist";
				} else {
					// 删除记录
					try {
						// selectedId starts at -1 and getItemId returns -1 on failure, so a row
						// whose _id could not be read is never deleted; the row is matched by _id
						// alone.
						if (202 == requestCode
								&& selectedId > 0) {

							getActivity()
									.getContentResolver()
									.delete(
											android.provider.CallLog.Calls.CONTENT_URI,
											"_id=?", new String[] { "" + selectedId });
							// Notifies the adapter at once after the delete.
							adapter.notifyDataSetChanged();

							toast = "Cleared call history";

						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
		}

		// A toast appears only for actions that set a message.
		if (!TextUtils.isEmpty(toast)) {
			ToastHelper.getInstance().show(toast);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
							int position, long id) {

		String phone = getItemNumber(position);
		long itemID = getItemId(position);
		if (!TextUtils.isEmpty(phone)) {
			selectedNumber = phone;
			selectedId = itemID;
			selectedView = view;
			showOperatorDialog();
		}

		// Returning true consumes the long press, so the item click handler does not also run for
		// it.
		return true;
	}

}
