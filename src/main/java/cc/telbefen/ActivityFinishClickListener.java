/*
 * Click handler that closes the given FlashLightActivity whenever the view it is attached to is
 * tapped.
 */
package cc.telbefen;

import android.view.View;

class ActivityFinishClickListener implements View.OnClickListener {
    final FlashLightActivity activity;

    ActivityFinishClickListener(FlashLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
