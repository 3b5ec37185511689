/*
 * Handles a click by closing the update tip and moving the next version update check to seven days
 * (604,800,000 ms) later.
 */
package cc.telbefen;

import android.view.View;

import cc.telbefen.util.AppPreferences;

import java.util.concurrent.TimeUnit;

class SnoozeOneWeekClickListener implements View.OnClickListener {

    final OverlayController owner;

    SnoozeOneWeekClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hideTip();
        AppPreferences.setVersionUpdateCheckInterval(TimeUnit.DAYS.toMillis(7));
    }
}
