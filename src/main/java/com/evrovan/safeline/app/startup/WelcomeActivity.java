package com.evrovan.safeline.app.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry of the call blocker, opened from the tray's toolbar tool: it opens the main tab screen
 * and finishes.
 */
public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent main = new Intent();
        main.setClassName(this, "com.evrovan.safeline.app.tabhost.MainTabFragmentActivity");
        main.putExtras(getIntent());
        startActivity(main);
        finish();
    }
}
