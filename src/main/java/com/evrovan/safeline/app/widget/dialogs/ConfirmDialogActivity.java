/*
 * Shows a confirmation dialog whose title, subtitle, message, button texts, colours, gravity and
 * text sizes all come from the launching intent's extras. The dialog is a panel that slides up
 * over a backdrop that fades in. onCreate fills the views and starts the show animation. Taps on
 * the backdrop, cancel or OK set a result under key_confirm_result and, like the back key, start
 * the dismiss animation. The show and dismiss runnables share the animLayer, animBg and
 * backgroundAnimation fields with this class. An optional extra schedules the same dismissal after
 * a delay.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.task.ActionTask;

public class ConfirmDialogActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Holds -1 when the intent gives no message colour; setTextOrHide then keeps the layout's
	 * colour.
	 */
	private int messageColor;
	View animLayer;
	View animBg;
	/**
	 * Each show or dismiss runnable replaces this with the backdrop fade it creates.
	 */
	AlphaAnimation backgroundAnimation;
	
	/**
	 * Posts the dismiss runnable on animLayer's queue 30 ms later. The runnable reads
	 * animLayer.getHeight() for the slide distance, and that value is zero until the view has been
	 * laid out.
	 */
	final void dismissWithAnimation(){
		animLayer.postDelayed(new ConfirmDismissRunnable(this), 30);
	}
	
	private void showWithAnimation(){
		animLayer.postDelayed(new ConfirmShowRunnable(this), 30);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Making the window background transparent leaves only the layout's own views drawn over
		// whatever lies behind the activity.
		getWindow().setBackgroundDrawableResource(SafelineColorIds.sfl_transparent);
		
		super.onCreate(savedInstanceState);
		Intent intent  = getIntent();
		
		setContentView(SafelineLayoutIds.sfl_confirm_dialog_layout);
		findViewById(SafelineViewIds.sfl_confirm_dilog_simple_panel)
		.setVisibility(View.VISIBLE);
		findViewById(SafelineViewIds.sfl_confirm_dialog_content_layyer)
		.setVisibility(View.VISIBLE);
		
		// The divider between title and message shows only when the caller passes true; a missing
		// extra counts as false.
		findViewById(SafelineViewIds.sfl_title_message_spliter).setVisibility(getIntent().getBooleanExtra(
				"key_title_message_spliter", false) ? View.VISIBLE : View.GONE);
		
		animLayer = findViewById(SafelineViewIds.sfl_confirm_dialog_anim_layer);
		animBg = findViewById(SafelineViewIds.sfl_confirm_dialog_anim_bg);
		animBg.setOnClickListener(this);
		
		String title = intent.getStringExtra("key_title");
		String subTitle = intent.getStringExtra("key_sub_title");
		String message = intent.getStringExtra("key_message");
		messageColor = intent.getIntExtra("key_message_color", -1);
		
		setTextOrHide(title, SafelineViewIds.sfl_confirm_dilog_title, intent.getIntExtra
				("key_title_color", -1),
				intent.getIntExtra("key_title_gravity_flag",
						Gravity.CENTER),
						intent.getIntExtra("key_title_text_size", -1));
		// The subtitle reuses the title's gravity extra and never gets a colour or size override.
		setTextOrHide(subTitle, SafelineViewIds.sfl_confirm_dilog_subtitle, -1, intent.getIntExtra(
				"key_title_gravity_flag",Gravity.CENTER), -1);
		setTextOrHide(message, SafelineViewIds.sfl_confirm_dilog_msg, messageColor,
				intent.getIntExtra("key_message_gravity_flag",
						Gravity.CENTER), intent.getIntExtra(
								"key_message_text_size", -1));

		String btnText = intent.getStringExtra("key_confirm_ok_btn_text");
		// A missing or empty extra falls back to "ok", so the OK button is never hidden by
		// setTextOrHide.
		setTextOrHide(TextUtils.isEmpty(btnText) ? "ok" : btnText, SafelineViewIds.sfl_confirm_dilog_ok,
				intent.getIntExtra("key_confirm_ok_btn_color", -1), 
				Gravity.CENTER, -1);
		
		
		String cancelBtnText  = intent.getStringExtra("key_cancel_btn_text");
		TextView cancelTextView  = (TextView) findViewById(SafelineViewIds.sfl_confirm_dilog_cancle);
		// Without the extra, the cancel button keeps the text set in the layout.
		if(!TextUtils.isEmpty(cancelBtnText)){
			cancelTextView.setText(cancelBtnText);
		}
		
		// The fill divider is only ever made visible here, and only when both title and message
		// are non-empty.
		if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)){
			findViewById(SafelineViewIds.sfl_title_message_spliter_fill).setVisibility(View.VISIBLE);
		}
		cancelTextView
		.setOnClickListener(this);
		findViewById(SafelineViewIds.sfl_confirm_dilog_ok).setOnClickListener(this);
		
		showWithAnimation();
		
		// A value of 0, or a missing extra, turns auto-dismiss off. A positive value schedules
		// dismissWithAnimation through ActionTask, with animBg passed as the view.
		int autoDissmissTimeInterval = intent.getIntExtra
				("key_control_auto_dissmiss_time", 0);
		if(autoDissmissTimeInterval > 0){
			ActionTask.delayExcuteWithDispatchThread(animBg,
					autoDissmissTimeInterval, new Runnable() {

				@Override
				public void run() {
					dismissWithAnimation();
				}
			});
		}

		long controlFlas = intent.getLongExtra("key_control_flags", 0);
		// flag 4 hides the cancel button
		if((controlFlas & 4L) != 0){
			cancelTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// The back key dismisses without calling setResult, so no key_confirm_result is set on
		// this path.
		dismissWithAnimation();
	}
	
	/**
	 * Null or empty text hides the view. A colour or size of -1 means "keep the layout's value".
	 * Because opaque white is the int -1, passing white also leaves the colour unchanged. The size
	 * goes to setTextSize(float), which uses sp units.
	 */
	private void setTextOrHide(String text,int textViewId,
			int textColor, int gravatyFlag, int testSize){
		TextView textView = (TextView) findViewById(textViewId);
		if(TextUtils.isEmpty(text)){
			textView.setVisibility(View.GONE);
		}else{
			textView.setText(text);
			if(-1 != textColor){
				textView.setTextColor(textColor);
			}
			textView.setGravity(gravatyFlag);
			if(-1 != testSize){
				textView.setTextSize(testSize);
			}
			textView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Cloning keeps every extra of the launching intent in the result and leaves getIntent()
		// itself unchanged.
		Intent intent = (Intent) getIntent().clone();
		int id = v.getId();
		// A tap on the backdrop and a tap on cancel both report false.
		if(id == SafelineViewIds.sfl_confirm_dialog_anim_bg 
				|| SafelineViewIds.sfl_confirm_dilog_cancle == id){
				setResult(RESULT_OK, intent.putExtra("key_confirm_result", 
						false));
				dismissWithAnimation();
		}else if(id == SafelineViewIds.sfl_confirm_dilog_ok){
			
			setResult(RESULT_OK, intent.putExtra("key_confirm_result", 
					TextUtils.isEmpty("") ? true : ""));
			dismissWithAnimation();
		}
	}
	
}
