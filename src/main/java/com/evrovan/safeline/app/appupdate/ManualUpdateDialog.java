/*
 * Activity shown as a dialog that offers a manual update. launch starts it with the title, button
 * texts and description as extras. onCreate fills the views and starts the entry animation after
 * 30 ms. The description is split on "$$" into list rows. Every finish broadcasts
 * "manual_ok_click" if okClicked is set and "manual_cancel_click" otherwise, and
 * AppUpdateManager's receiver listens for both.
 */
package com.evrovan.safeline.app.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

public class ManualUpdateDialog extends Activity {
	private TextView titleView;
	private TextView okView;
	private TextView cancelView;
	private ListView messageList;
	/**
	 * Package-visible so the click listeners and animation runnables can use these views.
	 */
	View okButtonBg;
	View contentBg;
	/**
	 * Stops the exit animation from being started twice.
	 */
	boolean dismissing = false;
	/**
	 * The OK handler sets this before finishing so that finish reports OK.
	 */
	boolean okClicked = false;


	public void launch(Context context, String title, String okContent, String cancelContent, String message) {
		Intent intent = new Intent(context, ManualUpdateDialog.class);
		intent.putExtra("title", title);
		intent.putExtra("content", message);
		intent.putExtra("ok_content", okContent);
		intent.putExtra("cancel_content", cancelContent);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(SafelineLayoutIds.sfl_manual_dailog_layout);
		initViews();
		bindIntent(getIntent());
		startEntryAnimation();
	}

	@Override
	public void finish() {
		// Every way of finishing, Back included, sends exactly one of the two broadcasts.
		if(okClicked){
			sendBroadcast(new Intent("manual_ok_click"));
		} else{
			sendBroadcast(new Intent("manual_cancel_click"));
		}
		super.finish();
	}

	@Override
	public void onBackPressed() {
		dismissWithAnimation();
	}

	private void initViews() {
		contentBg = findViewById(SafelineViewIds.sfl_manual_dialog_content_bg);
		contentBg.setOnClickListener(new UpdateDialogClickListener(this));
		okButtonBg = findViewById(SafelineViewIds.sfl_manual_dialog_anim_layer);
		titleView = (TextView) findViewById(SafelineViewIds.sfl_manual_dialog_title_inner);
		okView = (TextView) findViewById(SafelineViewIds.sfl_manual_dialog_ok);
		cancelView = (TextView) findViewById(SafelineViewIds.sfl_manual_dialog_cancle);
		messageList = (ListView) findViewById(SafelineViewIds.sfl_manual_dialog_message_list);

		okView.setOnClickListener(new OkClickListener(this));
		cancelView.setOnClickListener(new CancelClickListener(this));
	}

	private void bindIntent(Intent intent) {
		titleView.setText(intent.getStringExtra("title"));
		okView.setText(intent.getStringExtra("ok_content"));
		cancelView.setText(intent.getStringExtra("cancel_content"));
		String content  = intent.getStringExtra("content");
		// The pattern escapes the regex "$" sign. Example: "Fixes$$Speed$$UI" becomes three rows.
		String[] contentList = content.split("\\$\\$");
		if (contentList != null && contentList.length >0) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, SafelineLayoutIds.sfl_manual_dailog_list_item ,contentList);
			messageList.setAdapter(adapter);
		}
	}


	private void postDelayed(Runnable r, long delay) {
		// Posting through contentBg runs the runnable on the UI thread, after the view is
		// attached.
		contentBg.postDelayed(r, delay);
	}

	private void startEntryAnimation() {
		// The short delay lets the first layout finish before the animation starts.
		postDelayed(new EntryAnimationRunnable(this), 30L);
	}

	final void dismissWithAnimation() {
		// Repeated Back presses during the exit animation are ignored.
		if (!dismissing) {
			dismissing = true;
			postDelayed(new ExitAnimationRunnable(this), 30);
		}
	}

}
