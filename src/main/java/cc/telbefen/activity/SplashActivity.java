package cc.telbefen.activity;

import android.content.Intent;
import android.os.Bundle;

import cc.telbefen.R;

/**
 * Shows the splash layout without a title bar, then opens MainSettingActivity. It finishes itself,
 * so Back does not return here.
 */
public class SplashActivity extends BaseActivity {
    /**
     * These three arrays are parallel, with one entry per pager page, indexed by position.
     */
    static final int[] iconIds = new int[]{R.drawable.mailbox, R.drawable.lock_check};
    static final int[] titleIds = new int[]{R.string.file_transfer_mode_or_charging_only_mode, R.string.finish};
    static final int[] summaryIds = new int[]{R.string.ask_to_select_a_mode, R.string.enjoy};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentWithFlag(R.layout.activity_splash, true);

        startActivity(new Intent(this, MainSettingActivity.class));
        finish();
    }

}
