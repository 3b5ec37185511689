/*
 * Base activity for a simple popup with a title, content text, an OK button, a second right-hand
 * button and a clickable backdrop. Subclasses set the content through setContent and
 * setContentTextSize and react by overriding onOkClicked and onRightButtonClicked. onClick calls
 * the matching hook and then calls finish() for every click it receives. dismissWithAnimation
 * plays a fade-out resource on the backdrop and finishes when that fade ends.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineAnimIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

public class SledogActivityDialog extends Activity implements View.OnClickListener {

    private TextView okButton;
    private TextView rightButton;
    private TextView contentText;
    private TextView titleText;
    private RelativeLayout backLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, which the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(SafelineLayoutIds.sfl_sledog_activity_dialog_layout);
        okButton = (TextView) findViewById(SafelineViewIds.sfl_btn_ok);
        rightButton = (TextView) findViewById(SafelineViewIds.sfl_exception_right_btn);
        okButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        contentText = (TextView) findViewById(SafelineViewIds.sfl_tv_content);
        backLayout = (RelativeLayout) findViewById(SafelineViewIds.sfl_pop_dialog_back);
        backLayout.setClickable(true);
        backLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(SafelineViewIds.sfl_tv_title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == SafelineViewIds.sfl_btn_ok) {
            onOkClicked();
        } else if (id == SafelineViewIds.sfl_exception_right_btn) {
            onRightButtonClicked();
        } else if (id == SafelineViewIds.sfl_pop_dialog_back) {
            dismissWithAnimation();
        }
        // This runs after each branch, including the backdrop branch, so finish() follows straight
        // after the fade has been started.
        finish();
    }

    /**
     * contentText is assigned in onCreate, so this and the other helpers that use it work only
     * after onCreate has run.
     */
    protected void setContent(String content) {
        contentText.setText(content);
    }

    protected void setContentTextSize(float textSize) {
        // The size is in scaled pixels, so 16 gives 16 sp regardless of screen density.
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * This hook is empty by default; onClick calls it just before finish().
     */
    protected void onRightButtonClicked() {

    }

    protected void onOkClicked() {
    }

    /**
     * When the fade-out started by dismissWithAnimation ends, this listener finishes the activity.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            finish();
        }
    };

    /**
     * Posting on contentText's queue runs the runnable on the thread that owns the view hierarchy.
     */
    protected void postDelayedAction(Runnable runnable, long delayMillis) {
        contentText.postDelayed(runnable, delayMillis);
    }

    public void dismissWithAnimation() {
        Animation exitAnimation = AnimationUtils.loadAnimation(this, SafelineAnimIds.sfl_fade_out);
        exitAnimation.setAnimationListener(animationListener);
        backLayout.startAnimation(exitAnimation);
    }
}
