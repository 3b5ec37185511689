/*
 * Collects the typed comment and rejects blank text with a toast. Otherwise it shows a
 * LoadingDialog and runs FeedbackSubmitTask on TaskExecutor with the trimmed text.
 * FeedbackSubmitTask is handed this activity, so it can reach the package-private members
 * buildContent, dismissLoading, showError, showSuccess and onSendSuccess.
 */
package com.evrovan.safeline.app.setting;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineMenuIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.widget.dialogs.LoadingDialog;
import com.evrovan.safeline.core.service.ServiceLocator;

import org.json.JSONObject;

/**
 * Feedback: the user writes a comment and sends it with the send action; the screen closes once
 * the server has it.
 */
public class SettingFeedbackActivity extends Activity {

    private EditText contentView;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SafelineLayoutIds.sfl_setting_feedback_activity_layout);
        setTitle(SafelineStringIds.sfl_setting_feedback_title);
        contentView = (EditText) findViewById(SafelineViewIds.sfl_setting_feedback_desc);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(SafelineMenuIds.sfl_actionbar_feedback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == SafelineViewIds.sfl_action_send) {
            // The text is trimmed first, so a comment of only spaces or newlines counts as empty.
            String text = contentView.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showError(getString(SafelineStringIds.sfl_setting_feedback_content_empty));
            } else {
                // Each send replaces the stored reference with a new dialog; dismissLoading clears
                // it so that a later dismiss does nothing.
                loadingDialog = new LoadingDialog(this, getString(SafelineStringIds.sfl_setting_feedback_send_wait));
                loadingDialog.show(null);
                TaskExecutor.getInstance().execute(new FeedbackSubmitTask(this, text));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The text sent: the comment with the build and the device model, as JSON.
     */
    String buildContent(String text) {
        try {
            // Example: the text "hi" gives an object with content "hi", the device model and the
            // build code, serialized as one JSON string.
            return new JSONObject().put("content", text).put("model", Build.MODEL)
                    .put("build", ServiceLocator.getInstance().getBuildInfo().getBuildCode()).toString();
        } catch (Exception e) {
            // JSONObject.put declares the checked JSONException, so it is rethrown unchecked and
            // callers need not handle it.
            throw new RuntimeException(e);
        }
    }

    void dismissLoading() {
        // The null check makes a second call, or a call with no send in progress, do nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    void showSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    void onSendSuccess() {
        finish();
    }
}
