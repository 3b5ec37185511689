/*
 * Wraps a cancelable popup that checks for an app update and, when one exists, opens its download
 * link. Each show resets the dialog to its checking state and registers a new UpdateCheckHandler
 * with UpdateChecker, which fills in the title, message and downloadUrl through the
 * package-private fields. The update button opens the link only after a result with a URL has
 * arrived, then dismisses the dialog; cancel just dismisses it.
 */
package cc.telbefen.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.telbefen.R;
import cc.telbefen.data.UpdateChecker;
import cc.telbefen.util.EventTracker;

public class UpdateDialog implements View.OnClickListener {

	private Activity activity;
	private PopupDialog dialog;
	private Button updateButton;
	Button cancelButton;
	TextView titleView;
	TextView messageView;
	/**
	 * Empty until a result with an available update arrives; while it is empty the update button
	 * opens nothing.
	 */
	String downloadUrl;
	View contentView;
	/**
	 * Reset to true on each show; UpdateCheckHandler clears it on errors and when no update
	 * exists.
	 */
	boolean updateAvailable = true;

	public UpdateDialog(Activity activity) {
		this.activity = activity;
		initViews();
	}

	private void initViews() {
		View rootView = activity.getLayoutInflater().inflate(
				R.layout.dialog_check_update, null);
		contentView = rootView.findViewById(R.id.content);
		titleView = (TextView) rootView.findViewById(R.id.title);
		messageView = (TextView) rootView.findViewById(R.id.message);

		updateButton = (Button) rootView.findViewById(R.id.update);
		cancelButton = (Button) rootView.findViewById(R.id.cancel);

		dialog = new PopupDialog(activity, R.style.DialogDim, rootView, 0, 0,
				true);
		dialog.setPosition(Gravity.CENTER, 0, 0);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		updateButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public void show() {
		if (dialog != null) {
			titleView.setText(R.string.check_update);
			titleView.setGravity(Gravity.CENTER_HORIZONTAL);
			contentView.setVisibility(View.GONE);
			messageView.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
			// The reset runs before the listener is registered, so a URL from an earlier check
			// cannot be reused.
			downloadUrl = "";
			updateAvailable = true;
			UpdateChecker.INSTANCE.addUpdateListener(new UpdateCheckHandler(
					this));
			dialog.show();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.update:
			if (!TextUtils.isEmpty(downloadUrl) && updateAvailable) {
				EventTracker.trackEvent("event_id_click_dialog_version_update_button");

				Intent intent = new Intent();
				Uri uri = Uri.parse(downloadUrl);
				// An ACTION_VIEW intent on the URL lets the system choose the app that opens it.
				intent.setAction("android.intent.action.VIEW");
				intent.setData(uri);
				activity.startActivity(intent);

			}
			// falls through: the dialog is dismissed after starting the download
		case R.id.cancel:
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		}
	}
}
