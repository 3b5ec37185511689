/*
 * Collects one phone number or number prefix and hands it back as the activity result. The caller
 * picks the icon and hint through intent extras. Setup binds the back and finish buttons, focuses
 * the text field and opens the keyboard after a short delay. Submitting returns the typed text
 * under PHONE_EXTRA_KEY, and empty input keeps the screen open.
 */
package com.evrovan.safeline.app.blacklist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;

public class AddPhoneNumberActivity extends Activity {

    /**
     * Key of the result extra that carries the typed text; BlacklistActivity reads the same
     * constant.
     */
    public static final String PHONE_EXTRA_KEY = AddPhoneNumberActivity.class.getName();

    EditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting the no-title feature must happen before setContentView, or the framework
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(SafelineLayoutIds.sfl_add_phone_number_layout);
        setupIcon();
        setupButtons();
        setupInput();
    }

    private void setupIcon() {
        // A value of 0, the default when the extra is absent, leaves the layout's own icon in
        // place.
        int iconResId = getIntent().getIntExtra("AddPhoneNumberActivity.icon", 0);
        if (iconResId != 0) {
            View iconView = findViewById(SafelineViewIds.sfl_phone_icon);
            iconView.setBackgroundResource(iconResId);
        }
    }

    private void setupButtons() {
        View backView = findViewById(SafelineViewIds.sfl_navigation_back_icon);
        backView.setOnClickListener(new BackClickListener(this));

        View submitBtn = findViewById(SafelineViewIds.sfl_tv_finish);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPhoneNumber();
            }
        });
    }

    /**
     * Empty input shows a toast and neither sets a result nor finishes. Any other text, including
     * spaces only, is returned as typed with RESULT_OK.
     */
    protected void submitPhoneNumber() {
        String text = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, getResources().getString(SafelineStringIds.sfl_input_phone_empty), Toast.LENGTH_SHORT).show();
        } else {
            hideKeyboard();
            Intent resultData = new Intent();
            resultData.putExtra(PHONE_EXTRA_KEY, text);
            setResult(RESULT_OK, resultData);
            finish();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Setup order matters: phoneEdit must be assigned before the clear listener, the keyboard task
     * and the watcher use it.
     */
    private void setupInput() {
        phoneEdit = (EditText) findViewById(SafelineViewIds.sfl_edit_phone_number);
        final View clearImgView = findViewById(SafelineViewIds.sfl_delete_icon);

        clearImgView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                phoneEdit.setText("");
            }
        });

        phoneEdit.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && phoneEdit != null) {
            // The 100 ms delay gives the new window time to take focus before ShowKeyboardTask
            // asks for the keyboard.
            phoneEdit.postDelayed(new ShowKeyboardTask(this, imm), 100);
        }
        // The watcher shows the clear icon only while the field holds text.
        phoneEdit.addTextChangedListener(new ClearButtonWatcher(this, clearImgView));
        // BlacklistActivity sends a different hint for a full number and for a prefix.
        String hint = getIntent().getStringExtra("AddPhoneNumberActivity.edithint");
        phoneEdit.setHint(hint);
    }
}
