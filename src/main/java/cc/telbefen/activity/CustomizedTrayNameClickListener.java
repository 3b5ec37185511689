/*
 * Switches the tray name field between display mode and edit mode on each button click, using the
 * editing flag and the views of CustomizedTraySettingActivity. Entering edit mode makes the field
 * focusable, focuses it and shows the keyboard. Leaving edit mode locks the field, saves the name,
 * hides the keyboard and tracks the edit.
 */
package cc.telbefen.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;

class CustomizedTrayNameClickListener implements View.OnClickListener {
    final CustomizedTraySettingActivity activity;

    CustomizedTrayNameClickListener(CustomizedTraySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Confirming a name that is empty after trimming, such as "   ", only shows a toast, and
        // the field stays in edit mode.
        if (activity.editing && TextUtils.isEmpty(activity.nameEdit.getText().toString().trim())) {
            ActivityUtils.showToast(activity, activity.getString(R.string.please_input_name));
        } else {
            activity.editing = !activity.editing;
            activity.editButton.setText(activity.getString(activity.editing ? R.string.confirm : R.string.edit_name));
            // Resource 0 clears the background, so outside edit mode the name reads as plain text.
            activity.nameEdit.setBackgroundResource(activity.editing ? R.drawable.bg_tray_name_edit : 0);
            if (activity.editing) {
                activity.nameEdit.setFocusable(true);
                activity.nameEdit.setFocusableInTouchMode(true);
                activity.nameEdit.requestFocus();
                // Places the cursor after the last character, for example at 4 for a four-letter
                // name.
                activity.nameEdit.setSelection(activity.nameEdit.getText().toString().length());
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.nameEdit, 0);
            } else {
                activity.nameEdit.setFocusable(false);
                activity.nameEdit.setFocusableInTouchMode(false);
                // The text is saved untrimmed.
                AppPreferences.setCustomizeTrayName(activity.nameEdit.getText().toString());
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.nameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                EventTracker.trackEvent("event_id_edit_customized_tray_name");
            }
        }
    }
}
