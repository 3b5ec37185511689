/*
 * Closes the add menu screen with RESULT_OK and returns the menu key given at construction in the
 * "key_menu" extra.
 */
package com.evrovan.safeline.app.blacklist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final AddBlackMenuActivity activity;
    private final String menuKey;

    MenuItemClickListener(AddBlackMenuActivity activity, String menuKey) {
        this.activity = activity;
        this.menuKey = menuKey;
    }

    @Override
    public void onClick(View v) {
        Intent resultData = new Intent();
        resultData.putExtra("key_menu", menuKey);
        activity.setResult(Activity.RESULT_OK, resultData);
        activity.finish();
    }
}
