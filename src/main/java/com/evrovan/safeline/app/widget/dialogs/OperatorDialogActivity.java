/*
 * Lets the user pick one name from a list passed in the launching intent, shown as a sliding panel
 * over a fading backdrop. onCreate inflates one row per name, sets the title and starts the show
 * animation. Tapping a row returns that row's text under key_operator_result_name and dismisses.
 * Tapping the backdrop or pressing back dismisses without a result. OperatorShowRunnable and
 * OperatorDismissRunnable drive the animations through the itemList, animBg and bgAnimation
 * fields.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

public class OperatorDialogActivity extends Activity implements View.OnClickListener {
	/**
	 * onCreate overwrites this with the extra, which can be null.
	 */
	private String[] operatorNames = {};

	private void addOperatorItems(String[] operatorNames) {
		// A null or empty array adds no rows, leaving the list empty.
		if (operatorNames != null && operatorNames.length > 0) {
			for (String name : operatorNames) {
				// Inflating with a null parent drops the row root's layout_ attributes; addView
				// then applies the list's default layout params.
				View view = LayoutInflater.from(this).inflate(SafelineLayoutIds.sfl_operator_dialog_item_view, null);
				TextView nameText = (TextView) view.findViewById(SafelineViewIds.sfl_operator_dialog_item_name);
				nameText.setText(name);
				view.setOnClickListener(this);
				ViewGroup itemList = (ViewGroup) findViewById(SafelineViewIds.sfl_operator_dialog_item_list);
				itemList.addView(view);
			}
		}
	}

	private String title;
	View itemList;
	View animBg;
	AlphaAnimation bgAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setBackgroundDrawableResource(SafelineColorIds.sfl_transparent);
		super.onCreate(savedInstanceState);
		setContentView(SafelineLayoutIds.sfl_operator_dialog_layout);
		Intent intent = getIntent();
		// Rows are added before itemList is assigned, which is why addOperatorItems looks up the
		// list itself.
		operatorNames = intent.getStringArrayExtra("key_operator_list_name_array");
		addOperatorItems(operatorNames);
		title = intent.getStringExtra("key_operator_list_title");
		itemList = findViewById(SafelineViewIds.sfl_operator_dialog_item_list);
		animBg = findViewById(SafelineViewIds.sfl_operator_dialog_anim_bg);
		animBg.setOnClickListener(this);
		((TextView)findViewById(SafelineViewIds.sfl_operator_dialog_title)).setText(title);
		showWithAnimation();
	}

	@Override
	public void onBackPressed() {
		dismissWithAnimation();
	}

	@Override
	public void onClick(View v) {
		if(v == animBg){
			dismissWithAnimation();
			return;
		}
		 Intent intent = (Intent) getIntent().clone();
		 if(v != null){
			// The result is the tapped row's displayed name, so duplicate names in the array
			// cannot be told apart.
			setResult(RESULT_OK, intent.putExtra("key_operator_result_name", 
					((TextView)v.findViewById(SafelineViewIds.sfl_operator_dialog_item_name)).getText().toString()));
			dismissWithAnimation();
		 }
	
	}
	
	private void showWithAnimation(){
		itemList.postDelayed(new OperatorShowRunnable(this), 30);
	}
	
	/**
	 * The 30 ms post lets the runnable read a laid-out itemList height for the slide distance.
	 */
	private void dismissWithAnimation(){
		itemList.postDelayed(new OperatorDismissRunnable(this), 30);
	}

}
