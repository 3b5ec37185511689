/*
 * Consumes touches on the trigger-area screen while activity.isAllDisabled() is true, posting the
 * activity's init message instead. Otherwise it returns false so the view handles the touch
 * normally.
 */
package cc.telbefen.activity;

import android.view.MotionEvent;
import android.view.View;

class TriggerAreaTouchListener implements View.OnTouchListener {
    final TriggerAreaSettingActivity activity;

    TriggerAreaTouchListener(TriggerAreaSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.isAllDisabled()) {
            activity.postInitMessage();
            return true;
        }
        return false;
    }
}
