/*
 * Shows a transparent menu of four add options and returns the picked option to the caller. Each
 * view click reports a fixed key string through MenuItemClickListener, which sets RESULT_OK and
 * closes the screen.
 */
package com.evrovan.safeline.app.blacklist;

import android.app.Activity;
import android.os.Bundle;

import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

public class AddBlackMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window background is set to transparent before super.onCreate, so the menu is drawn
        // over the screen beneath it.
        this.getWindow().setBackgroundDrawableResource(SafelineColorIds.sfl_transparent);
        super.onCreate(savedInstanceState);
        setContentView(SafelineLayoutIds.sfl_add_black_menu_layout);
        bindMenuItem(SafelineViewIds.sfl_tv_add_phone_number, "key_add_phone");
        bindMenuItem(SafelineViewIds.sfl_tv_add_prefix, "key_add_prefix");
        bindMenuItem(SafelineViewIds.sfl_tv_add_call_record, "key_add_call_record");
        bindMenuItem(SafelineViewIds.sfl_tv_add_contacts, "key_add_contacts");
    }

    /**
     * The key is the only payload; the caller reads it from the "key_menu" result extra.
     */
    private void bindMenuItem(int resId, String menuKey) {
        findViewById(resId).setOnClickListener(new MenuItemClickListener(this, menuKey));
    }

}
