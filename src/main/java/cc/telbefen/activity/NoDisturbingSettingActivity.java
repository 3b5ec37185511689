/*
 * Show-type settings screen. Three radio-style rows choose when the floating window appears, and a
 * grid chooser edits the app list stored in WhiteListDao. On open, updateIcons reflects the saved
 * type. Tapping a row saves the matching type (0, 1 or 2) and closes the screen, and
 * MainSettingActivity picks up the change in onResume. NoDisturbingListListener handles changes to
 * the app list.
 */
package cc.telbefen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cc.telbefen.R;
import cc.telbefen.data.InstalledApps;
import cc.telbefen.db.WhiteListDao;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;
import cc.telbefen.widget.chooser.ContentType;
import cc.telbefen.widget.chooser.GridChooserView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class NoDisturbingSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * updateIcons gives the row for the saved type index 1 and the other two rows index 0.
     */
    private int[] iconIds = new int[]{R.drawable.radio_button_on, R.drawable.radio_button_off};

    private View allItem;
    private View launchNotFullscreenItem;
    private View onlyLaunchItem;

    private ImageView allIcon;
    private ImageView launchNotFullscreenIcon;
    private ImageView onlyLaunchIcon;

    private GridChooserView appChooser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_disturbing_setting);
        setTitle(R.string.show_type_settings);

        bindViews();
        setupChooser();
    }

    private void bindViews() {
        allItem = findViewById(R.id.all_container);
        launchNotFullscreenItem = findViewById(R.id.launched_and_not_full_screen_container);
        onlyLaunchItem = findViewById(R.id.only_launched_container);

        allIcon = (ImageView) findViewById(R.id.all_container_radio);
        launchNotFullscreenIcon = (ImageView) findViewById(R.id.launched_and_not_full_screen_container_radio);
        onlyLaunchIcon = (ImageView) findViewById(R.id.only_launched_container_radio);

        // This is the layout's own content id, not android.R.id.content.
        appChooser = (GridChooserView) findViewById(R.id.content);

        allItem.setOnClickListener(this);
        launchNotFullscreenItem.setOnClickListener(this);
        onlyLaunchItem.setOnClickListener(this);
    }

    private void setupChooser() {
        updateIcons();

        // The stored entries become the preselected set. LinkedHashSet keeps their order and drops
        // duplicates.
        ArrayList<String> selected = WhiteListDao.getInstance().getAll();
        appChooser.setDescription(getString(R.string.keeper_desc_no_disturbing));
        // Every installed package name is offered as a choice.
        appChooser.setItemIds(InstalledApps.instance.getPackageNames(),
                new LinkedHashSet<String>(selected), ContentType.App, -1);
        appChooser.setOnChosenItemsChangedListener(new NoDisturbingListListener(this));
    }

    private void updateIcons() {
        // A type other than 0, 1 or 2 changes no icon and leaves the layout's defaults.
        switch (AppPreferences.getFloatWindowShowType()) {
            case 0:
                onlyLaunchIcon.setImageResource(iconIds[1]);
                launchNotFullscreenIcon.setImageResource(iconIds[0]);
                allIcon.setImageResource(iconIds[0]);
                break;
            case 1:
                onlyLaunchIcon.setImageResource(iconIds[0]);
                launchNotFullscreenIcon.setImageResource(iconIds[1]);
                allIcon.setImageResource(iconIds[0]);
                break;
            case 2:
                onlyLaunchIcon.setImageResource(iconIds[0]);
                launchNotFullscreenIcon.setImageResource(iconIds[0]);
                allIcon.setImageResource(iconIds[1]);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Because of these defaults, any other view id is treated as "all" (type 2).
        int type = 2;
        String mode = "all";

        switch (v.getId()) {
            case R.id.all_container:
                type = 2;
                mode = "all";
                break;
            case R.id.launched_and_not_full_screen_container:
                type = 1;
                mode = "launch_and_not_fullscreen";
                break;
            case R.id.only_launched_container:
                type = 0;
                mode = "only_launch";
                break;
        }

        // mode is the event value, for example "only_launch" for type 0.
        EventTracker.trackEventWithKeyValue("event_id_click_show_type_radio_button",
                "event_param_click_show_type_radio_button", mode);

        AppPreferences.setFloatWindowShowType(type);
        // Closing right after saving returns to MainSettingActivity, whose onResume shows the new
        // type.
        finish();
    }
}
