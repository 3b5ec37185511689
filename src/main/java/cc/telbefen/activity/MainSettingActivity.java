/*
 * Main settings screen, shown without a title bar. Each settings row is bound to onClick, which
 * tracks an event and opens a sub-screen, a dialog or a system page. onResume rereads every
 * summary line (show type, trigger area, notification list, tray state) and the permission
 * checkbox from AppPreferences and PhoneModelUtils, so changes made in the sub-screens appear on
 * return. The enable switch is loaded once in setupViews and saved by EnableSwitchListener.
 */
package cc.telbefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.telbefen.R;
import cc.telbefen.SlideDirection;
import cc.telbefen.data.InstalledApps;
import cc.telbefen.guide.GuideManager;
import cc.telbefen.item.AppInfo;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;
import cc.telbefen.util.PhoneModelUtils;
import cc.telbefen.widget.UpdateDialog;

import java.util.HashMap;
import java.util.List;

public class MainSettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView versionText;
    private TextView versionInfoText;

    private View showTypeItem;
    private TextView showTypeText;
    private View triggerAreaItem;
    private TextView areaText;
    private View notificationItem;
    private TextView notificationText;
    private View initialSettingItem;
    private View customizedTrayItem;
    private TextView trayText;
    private View shareItem;
    private View ratingItem;
    private View feedbackItem;
    private View versionUpdateItem;

    private CheckBox autoStartCheckBox;

    private CheckBox trayToggleCheckBox;
    private UpdateDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing true hides the title bar, so this screen never uses setTitle.
        setContentWithFlag(R.layout.activity_main_setting, true);

        bindViews();
        setupViews();

        GuideManager.instance.showGuides(this);
        com.b.a.b_2.c(this);
        com.b.a.a_2.a(true);

        com.evrovan.safeline.app.misc.MiscFeatureHelper.init(this);
    }

    private void bindViews() {
        showTypeItem = findViewById(R.id.show_type_item);
        triggerAreaItem = findViewById(R.id.trigger_area_item);
        notificationItem = findViewById(R.id.notification_item);
        customizedTrayItem = findViewById(R.id.customized_tray_item);
        initialSettingItem = findViewById(R.id.initial_setting_item);
        shareItem = findViewById(R.id.share_item);
        ratingItem = findViewById(R.id.rating_item);
        feedbackItem = findViewById(R.id.feedback_item);
        versionUpdateItem = findViewById(R.id.version_update_item);

        // autoStartCheckBox stores whether TelbeFen is enabled. trayToggleCheckBox stores
        // nothing: it only shows whether the service or listener is enabled.
        autoStartCheckBox = (CheckBox) findViewById(R.id.enable_check_box);
        trayToggleCheckBox = (CheckBox) findViewById(R.id.open_tray);
        versionText = (TextView) findViewById(R.id.version_text);
        showTypeText = (TextView) findViewById(R.id.show_type_text);
        areaText = (TextView) findViewById(R.id.area_text);
        notificationText = (TextView) findViewById(R.id.notification_text);
        trayText = (TextView) findViewById(R.id.tray_text);
        versionInfoText = (TextView) findViewById(R.id.version_code);

        showTypeItem.setOnClickListener(this);
        triggerAreaItem.setOnClickListener(this);
        notificationItem.setOnClickListener(this);
        customizedTrayItem.setOnClickListener(this);
        initialSettingItem.setOnClickListener(this);
        shareItem.setOnClickListener(this);
        ratingItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        versionUpdateItem.setOnClickListener(this);
        // The permission checkbox gets a click listener instead of a checked-change listener, so
        // setChecked in onResume triggers nothing. A tap only opens the permission settings, and
        // the box is synced again on the next onResume.
        trayToggleCheckBox.setOnClickListener(this);
    }

    private void setupViews() {
        versionText.setText(ActivityUtils.getVersionName());
        versionInfoText.setText(getResources().getString(R.string.version_info_format, ActivityUtils.getVersionName()));

        autoStartCheckBox.setChecked(AppPreferences.isTelbeFenEnabled());
        // The listener is attached after setChecked, so the initial load does not trigger it.
        autoStartCheckBox.setOnCheckedChangeListener(new EnableSwitchListener(this));

        // The row that runs the setup guides again is hidden when GuideManager reports no guides.
        initialSettingItem.setVisibility(GuideManager.instance.hasGuides(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after NoDisturbingSettingActivity,
        // TriggerAreaSettingActivity and NotificationSettingActivity have changed their
        // preferences.
        updateShowTypeText();
        updateAreaText();
        updateNotificationText();
        trayText.setText(AppPreferences.isCustomizedTabShowed() ? R.string.tray_opened : R.string.tray_closed);

        // Shows the live system state, not a stored preference.
        trayToggleCheckBox.setChecked(PhoneModelUtils.isServiceOrListenerEnabled());

        trayText.setText(getResources().getString(AppPreferences.isCustomizedTabShowed() ? R.string.tray_opened :
                R.string.tray_closed));
    }

    private void updateShowTypeText() {
        // The values 0, 1 and 2 match the types that NoDisturbingSettingActivity saves: only
        // launched, launched and not full screen, and all. Any other value leaves the text empty.
        int type = AppPreferences.getFloatWindowShowType();
        String showTypePrefix = "";

        switch (type) {
            case 0:
                showTypePrefix = getResources().getString(R.string.only_locker_launched);
                break;
            case 1:
                showTypePrefix = getResources().getString(R.string.locker_launched_and_not_full_screen);
                break;
            case 2:
                showTypePrefix = getResources().getString(R.string.all_screen);
                break;
        }

        showTypeText.setText(showTypePrefix);
    }

    private void updateAreaText() {
        SlideDirection direction = AppPreferences.getSlidePanesMode();

        StringBuffer sb = new StringBuffer();
        // LeftAndRight joins the two labels as left + "; " + right. A direction with no case here
        // leaves the text empty.
        switch (direction) {
            case Left:
                sb.append(getString(R.string.left));
                break;
            case Right:
                sb.append(getString(R.string.right));
                break;
            case LeftAndRight:
                sb.append(getString(R.string.left));
                sb.append("; ");
                sb.append(getString(R.string.right));
                break;
        }

        areaText.setText(sb.toString());
    }

    private void updateNotificationText() {
        // Each saved entry is looked up in the installed-apps map, and entries with no match are
        // skipped. An empty list shows the "none" string instead. Example: two entries that both
        // match give "NameA, NameB".
        List<String> paths = AppPreferences.getNotificationWhiteList();
        HashMap<String, AppInfo> appMap = InstalledApps.instance.getApps();
        StringBuffer text = new StringBuffer();

        if (paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                AppInfo info = appMap.get(paths.get(i));
                if (info != null) {
                    text.append(info.name);
                    if (i < paths.size() - 1) {
                        text.append(", ");
                    }
                }
            }
        } else {
            text.append(getString(R.string.none));
        }

        // The joined names fill the placeholder in the summary format string.
        notificationText.setText(getResources().getString(R.string.notification_center_feature_setting_summary, text.toString()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_type_item:
                EventTracker.trackEvent("event_id_click_show_type_button");
                // NoDisturbingSettingActivity writes the chosen type, and updateShowTypeText shows
                // it again in onResume.
                startActivity(new Intent(this, NoDisturbingSettingActivity.class));
                break;
            case R.id.trigger_area_item:
                EventTracker.trackEvent("event_id_click_trigger_area_button");
                startActivity(new Intent(this, TriggerAreaSettingActivity.class));
                break;
            case R.id.notification_item:
                EventTracker.trackEvent("event_id_click_notification_button");
                startActivity(new Intent(this, NotificationSettingActivity.class));
                break;
            // Unlike the other rows, this row records no event.
            case R.id.customized_tray_item:
                startActivity(new Intent(this, CustomizedTraySettingActivity.class));
                break;
            case R.id.share_item:
                EventTracker.trackEvent("event_id_click_share_button");
                // The shared text includes a store page address built from this app's package
                // name.
                String packageName = this.getPackageName();
                ActivityUtils.shareText(this, getResources().getString(R.string.support_share,
                        "https://play.google.com/store/apps/details?id=" + packageName));
                break;
            case R.id.initial_setting_item:
                EventTracker.trackEvent("event_id_click_initial_setting_button");
                // Shows the guides again on request, separate from the showGuides call in
                // onCreate.
                GuideManager.instance.showActiveGuides(this);
                break;
            case R.id.rating_item:
                EventTracker.trackEvent("event_id_click_rating_button");
                ActivityUtils.openStoreListing(this, getPackageName());
                break;
            case R.id.feedback_item:
                EventTracker.trackEvent("event_id_click_feedback_button");
                ActivityUtils.sendFeedbackEmail(this, getString(R.string.abc_feedback_to_email),
                        getString(R.string.abc_feedback_subject));
                break;
            case R.id.version_update_item:
                EventTracker.trackEvent("event_id_click_menu_version_update");
                // The dialog is created on the first tap and reused on later taps.
                if (updateDialog == null) {
                    updateDialog = new UpdateDialog(this);
                }

                updateDialog.show();
                break;
            case R.id.open_tray:
                // Opens the system page where the service or listener is enabled. onResume reads
                // the result again when the user comes back.
                PhoneModelUtils.openPermissionSettings(this);
                break;
        }
    }
}
