/*
 * Builds the contact picker screen: it inflates the contact_picker layout, copies the supplied
 * lists into static fields, and wires the list and both buttons to their listeners. The adapter
 * and listeners read those static lists directly. ContactItemClickListener edits selectedNames,
 * ContactListAdapter renders from it, and ConfirmClickListener merges it into
 * SuggestionAdapter.selectedItems before calling resultCallback.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cc.telbefen.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactPickerView extends RelativeLayout {
	public Context context;
	public LayoutInflater inflater;

	public ListView listView;
	public ContactListAdapter adapter;
	/**
	 * These lists are static, so constructing another picker replaces them for every existing
	 * adapter and listener.
	 */
	public static List<String> allNames;
	public static List<String> detailTexts;
	public Button confirmButton;
	public Button cancelButton;
	public static List<String> selectedNames;
	private List<Map<String, String>> selectedEntries = new ArrayList<Map<String, String>>();
	private List<Map<String, String>> candidateEntries = new ArrayList<Map<String, String>>();
	public ResultCallback resultCallback;
	/**
	 * This is the map key used to build the single-entry maps compared against
	 * SuggestionAdapter.selectedItems.
	 */
	public static String labelKey;

	public ContactPickerView(Context context, String labelKey, List<String> allNames, List<String> selectedNames, List<String> detailTexts) {
		super(context);

		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.inflater.inflate(R.layout.contact_picker, this);
		// The lists are copied into new ArrayLists, so later changes on either side do not reach
		// the other.
		ContactPickerView.labelKey = labelKey;
		ContactPickerView.allNames = new ArrayList<String>(allNames);
		ContactPickerView.selectedNames = new ArrayList<String>(selectedNames);
		ContactPickerView.detailTexts = new ArrayList<String>(detailTexts);

		this.confirmButton = (Button) findViewById(R.id.confirm_button);
		this.cancelButton = (Button) findViewById(R.id.cancel_button);
		this.listView = (ListView) findViewById(R.id.listview);
		this.listView.setOnItemClickListener(new ContactItemClickListener(this));
		this.adapter = new ContactListAdapter(this.context);
		this.listView.setAdapter(this.adapter);

		this.confirmButton.setOnClickListener(new ConfirmClickListener(this));

		this.cancelButton.setOnClickListener(new CancelClickListener(this));
	}

	public ResultCallback getmResultCallback() {
		return resultCallback;
	}

	public void setResultCallback(ResultCallback resultCallback) {
		this.resultCallback = resultCallback;
	}

	/**
	 * limit is the remaining room computed by ConfirmClickListener; the nine in the message is
	 * fixed text.
	 */
	public void showLimitToast(int limit) {
		Toast.makeText(context, "You can select at most 9 contacts, and " + limit + " left", Toast.LENGTH_SHORT).show();
	}
}
