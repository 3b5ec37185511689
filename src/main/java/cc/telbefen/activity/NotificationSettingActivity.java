/*
 * Lets the user pick apps for the notification center. The grid chooser lists the installed
 * packages, starts with the saved notification white list selected, and reports changes to
 * NotificationListListener. MainSettingActivity shows the resulting app names in its summary.
 */
package cc.telbefen.activity;

import android.os.Bundle;

import cc.telbefen.R;
import cc.telbefen.data.InstalledApps;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.widget.chooser.ContentType;
import cc.telbefen.widget.chooser.GridChooserView;

import java.util.LinkedHashSet;
import java.util.List;

public class NotificationSettingActivity extends BaseActivity {
    private GridChooserView appChooser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_setting);
        setTitle(R.string.notification_center);
        List<String> selected = AppPreferences.getNotificationWhiteList();

        appChooser = (GridChooserView) findViewById(R.id.content);
        appChooser.setDescription(getString(R.string.keeper_desc_notification));
        appChooser.setUmengDeleteEventId("event_id_delete_notification");
        // The LinkedHashSet copy keeps the saved order and drops duplicates.
        appChooser.setItemIds(InstalledApps.instance.getPackageNames(), new LinkedHashSet<String>(selected), ContentType.App, -1);
        appChooser.setOnChosenItemsChangedListener(new NotificationListListener(this));

    }
}
