/*
 * Holds a URL, version code, md5 string and changelog given at construction, and shows them as a
 * home shortcut. On click it passes all four unchanged to OverlayController.showTip and then
 * records a tracking event. Both of its icons are drawables loaded through the inherited context.
 */
package cc.telbefen.item;

import android.graphics.drawable.Drawable;

import cc.telbefen.R;
import cc.telbefen.OverlayController;
import cc.telbefen.util.EventTracker;

public class UpdateItem extends Shortcut {

    private String downloadUrl;
    private int versionCode;
    private String md5;
    private String changelog;

    public UpdateItem(String label, String path, String downloadUrl, int versionCode, String md5, String log) {
        super(label, path);
        this.downloadUrl = downloadUrl;
        this.versionCode = versionCode;
        this.md5 = md5;
        this.changelog = log;
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.ic_update);
    }

    @Override
    public void onClick() {
        OverlayController.INSTANCE.showTip(downloadUrl, versionCode, md5, changelog);
        EventTracker.trackEvent("event_id_auto_check_update_notification_click");
    }

    @Override
    public Drawable getBadgeIcon() {
        return context.getResources().getDrawable(R.drawable.bg_ring_update);
    }
}
