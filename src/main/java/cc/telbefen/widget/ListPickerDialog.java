/*
 * Shows a full-screen, non-cancelable popup with a checkbox list built from guide callbacks and a
 * confirm button. setOptions fills the options list that OptionAdapter renders.
 * OptionClickListener forwards taps to the registered OptionSelectListener, which can flip entries
 * with toggleOption and gate confirmation with setConfirmEnabled. Confirm only dismisses the
 * dialog.
 */
package cc.telbefen.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cc.telbefen.R;
import cc.telbefen.guide.BaseGuideCallbacks;
import cc.telbefen.util.ScreenUtils;

public class ListPickerDialog implements View.OnClickListener {

	private Activity activity;
	private PopupDialog dialog;
	private ListView listView;
	private Button confirmButton;
	private OptionAdapter listAdapter;
	OptionSelectListener listener;
	/**
	 * Owned here but read directly by OptionAdapter; setOptions and toggleOption change it.
	 */
	List<Option> options = new ArrayList<Option>();
	LayoutInflater inflater;

	public ListPickerDialog(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		initView();
	}

	private void initView() {
		View rootView = activity.getLayoutInflater().inflate(
				R.layout.dialog_list_picker, null);

		listView = (ListView) rootView.findViewById(R.id.list_options);
		confirmButton = (Button) rootView.findViewById(R.id.confirm);

		dialog = new PopupDialog(activity, R.style.DialogDim, rootView,
				ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()
						- ScreenUtils.getStatusBarHeight(), true);
		dialog.setPosition(Gravity.CENTER, 0, 0);
		// With cancelling off, back and outside taps do not close the dialog, and onClick's
		// confirm branch is where this class dismisses it.
		dialog.setCancelable(false);

		listAdapter = new OptionAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new OptionClickListener(this));

		confirmButton.setOnClickListener(this);
	}

	/**
	 * Registers listener as the dialog's dismiss listener; a null listener is ignored and leaves
	 * any earlier one in place.
	 */
	public void setCustomView(DismissListener listener) {
		if (dialog != null && listener != null) {
			dialog.setDismissListener(listener);
		}
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.confirm:
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		}
	}

	/**
	 * A null list keeps the current options; otherwise every entry is rebuilt, unchecked, from
	 * each callback's title and summary.
	 */
	public void setOptions(List<BaseGuideCallbacks> options) {
		if (options != null) {
			this.options.clear();
			for (BaseGuideCallbacks option : options) {
				this.options.add(new Option(this, option.getTitle(), option
						.getSummary()));
			}
			listAdapter.notifyDataSetChanged();
		}
	}

	public void setListener(OptionSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Flips the stored flag and redraws; an empty list is ignored, and a position outside the list
	 * throws IndexOutOfBoundsException.
	 */
	public void toggleOption(int position, boolean checked) {
		if (options != null && options.size() > 0) {
			options.get(position).checked = !options.get(position).checked;
			if (listAdapter != null) {
				listAdapter.notifyDataSetChanged();
			}
		}
	}

	public void setConfirmEnabled(boolean enable) {
		if (confirmButton != null) {

			confirmButton.setEnabled(enable);
			confirmButton.setClickable(enable);
			// The background swaps with the enabled state, so a disabled button also looks
			// disabled.
			confirmButton
					.setBackgroundResource(enable ? R.drawable.button_finish_bg
							: R.drawable.button_finish_disable_bg);

		}
	}

	/**
	 * Null or empty text leaves the current label.
	 */
	public void setConfirmText(String string) {
		if (confirmButton != null && !TextUtils.isEmpty(string)) {
			confirmButton.setText(string);
		}
	}
}
