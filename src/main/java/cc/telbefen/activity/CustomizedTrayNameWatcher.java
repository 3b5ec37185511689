/*
 * Limits how wide the tray name can be on screen. After each edit it measures the text with the
 * activity's textPaint. If the text is wider than 100dp, it shows a toast, removes a character and
 * puts the text back.
 */
package cc.telbefen.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;

class CustomizedTrayNameWatcher implements TextWatcher {
    final CustomizedTraySettingActivity activity;

    private final int maxWidth;
    private CharSequence previousText;
    private int selectionStart;
    private int selectionEnd;

    CustomizedTrayNameWatcher(CustomizedTraySettingActivity activity) {
        this.activity = activity;
        // Converted to pixels once, so it can be compared directly with measureText, which returns
        // pixels.
        maxWidth = ActivityUtils.dpToPx(activity, 100.0F);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.nameEdit.getSelectionStart();
        selectionEnd = activity.nameEdit.getSelectionEnd();

        // activity.textPaint must exist before the first edit. CustomizedTraySettingActivity
        // creates it before attaching this watcher.
        float len = activity.textPaint.measureText(previousText.toString());
        if (len > maxWidth) {
            ActivityUtils.showToast(activity, activity.getString(R.string.length_limited_edit_name_msg));
            // Removes the character just before the cursor (or the last character when the cursor
            // is at the start), then places the cursor where the removed character was.
            if (selectionStart > 0) {
                s.delete(selectionStart - 1, selectionEnd);
            } else {
                s.delete(s.length() - 1, s.length());
            }
            // Example: a cursor at 5 becomes 4, and a cursor at 0 stays 0 instead of going to -1.
            int tempSelection = Math.max(selectionStart - 1, 0);
            activity.nameEdit.setText(s);
            activity.nameEdit.setSelection(tempSelection);
        }
    }
}
