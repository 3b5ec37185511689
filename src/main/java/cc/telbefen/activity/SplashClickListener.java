/*
 * Handles a click on the splash pager by opening the main settings screen and finishing the splash
 * activity, so Back does not return to the splash.
 */
package cc.telbefen.activity;

import android.content.Intent;
import android.view.View;

class SplashClickListener implements View.OnClickListener {
    final SplashActivity.SplashPagerAdapter adapter;

    SplashClickListener(SplashActivity.SplashPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, MainSettingActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }
}
