/*
 * Handles a click on the update tip: it hides the tip, opens the stored URL in a viewer, sets the
 * next update check for one day later and logs the confirm.
 */
package cc.telbefen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;

import java.util.concurrent.TimeUnit;

class OpenUpdateUrlClickListener implements View.OnClickListener {

    final OverlayController owner;
    private final String url;

    OpenUpdateUrlClickListener(OverlayController owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        owner.hideTip();
        Intent hideRecent = new Intent();
        // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a context that is not an
        // Activity throws.
        hideRecent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri = Uri.parse(url);
        hideRecent.setAction(Intent.ACTION_VIEW);
        hideRecent.setData(uri);
        owner.context.startActivity(hideRecent);
        // One day is 86,400,000 ms; the snooze button sets seven days instead.
        AppPreferences.setVersionUpdateCheckInterval(TimeUnit.DAYS.toMillis(1));
        EventTracker.trackEvent("event_id_auto_check_update_confirm");
    }
}
