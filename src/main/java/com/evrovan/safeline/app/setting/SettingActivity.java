/*
 * Top-level settings screen with two SettingItemView rows. Each row gets an icon, a label and a
 * click listener that opens SettingCallActivity or AboutActivity on top of this screen. The action
 * bar's up arrow, when an action bar exists, closes this screen rather than navigating to a
 * parent.
 */
package com.evrovan.safeline.app.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.widget.SettingItemView;

/**
 * The call blocker's settings: call settings and about.
 */
public class SettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SafelineLayoutIds.sfl_setting_activity_layout);
        // Some themes have no action bar, so the up arrow is enabled only when one exists.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((SettingItemView) findViewById(SafelineViewIds.sfl_setting_callsettings)).setItem(SafelineDrawableIds.sfl_set_icon_phone,
                getString(SafelineStringIds.sfl_setting_callsettings), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This screen is not finished here, so pressing back on a sub-screen
                        // returns to it.
                        startActivity(new Intent(SettingActivity.this, SettingCallActivity.class));
                    }
                });
        ((SettingItemView) findViewById(SafelineViewIds.sfl_setting_about)).setItem(SafelineDrawableIds.sfl_set_icon_about,
                getString(SafelineStringIds.sfl_setting_about), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is consumed; every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
