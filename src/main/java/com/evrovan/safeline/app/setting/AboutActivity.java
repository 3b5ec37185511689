/*
 * Wires the about layout's views to listener and runnable classes that are each handed this
 * activity. The update row starts AppUpdateManager's manual check with updateListener and
 * updateCallback. Every updateListener callback moves back to the UI thread before it touches
 * views. The new-version badge, or the newest-version state, is chosen once in onCreate.
 */
package com.evrovan.safeline.app.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.appupdate.AppUpdateListener;
import com.evrovan.safeline.app.appupdate.AppUpdateManager;
import com.evrovan.safeline.app.widget.dialogs.ToastHelper;
import com.evrovan.safeline.core.service.ServiceLocator;

/**
 * About: the installed version, the introduction and terms pages, and the manual update check
 * with the download's progress. Tapping the logo (1) and the version (2) in the secret order
 * opens the debug switches.
 */
public class AboutActivity extends Activity {

    /**
     * Package-private so that the About helper listeners and runnables in this package, which get
     * this activity, can reach them.
     */
    TextView progressTextView;
    TextView upgradeStatusView;
    ProgressBar progressBar;
    View checkUpgradeView;
    int tapCount;
    /**
     * enteredTaps is sized from this array, so changing the sequence's length also resizes the
     * record of taps.
     */
    int[] secretSequence = {1, 1, 2, 2, 1};
    int[] enteredTaps = new int[secretSequence.length];
    /**
     * Created with the field before onCreate runs, and reused for every manual check, so onCancel
     * hides the same callback the check was given.
     */
    private final AboutUpdateCallback updateCallback = new AboutUpdateCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SafelineLayoutIds.sfl_about_layout);
        setTitle(SafelineStringIds.sfl_setting_abount);
        progressTextView = (TextView) findViewById(SafelineViewIds.sfl_about_function_upgrade_downprogress);
        upgradeStatusView = (TextView) findViewById(SafelineViewIds.sfl_about_function_upgrade_newsigninfo);
        progressBar = (ProgressBar) findViewById(SafelineViewIds.sfl_about_function_upgrade_progressbar);
        checkUpgradeView = findViewById(SafelineViewIds.sfl_about_function_upgrade_arrow);
        TextView version = (TextView) findViewById(SafelineViewIds.sfl_about_version_current);
        // The version label shows the build code, the same value BasePolicyReceiver.getVersion
        // reports.
        version.setText(getString(SafelineStringIds.sfl_setting_abount_version,
                ServiceLocator.getInstance().getBuildInfo().getBuildCode()));
        version.setOnClickListener(new AboutSecretTapTwoListener(this));
        findViewById(SafelineViewIds.sfl_about_icon_logo).setOnClickListener(new AboutSecretTapOneListener(this));
        findViewById(SafelineViewIds.sfl_about_function_introduction).setOnClickListener(new AboutIntroductionClickListener(this));
        findViewById(SafelineViewIds.sfl_about_function_userterms).setOnClickListener(new AboutTermsClickListener(this));
        findViewById(SafelineViewIds.sfl_about_function_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUpdateManager.getInstance().checkManualUpdate(AboutActivity.this, updateListener, updateCallback);
            }
        });
        // When an update is known, the new-version badge is shown; otherwise the newest-version
        // state is applied at once, which is safe because onCreate runs on the UI thread.
        if (AppUpdateManager.getInstance().hasUpdate()) {
            findViewById(SafelineViewIds.sfl_about_function_upgrade_newversion_icon).setVisibility(View.VISIBLE);
        } else {
            new AboutUpgradeNewestRunnable(this).run();
        }
    }

    /**
     * "42%" gives 42; text that is not a percentage gives 0.
     */
    int parseProgress(String text) {
        try {
            // Only percent signs and outer spaces are removed, so "42.5%" or "-" fall back to 0,
            // "-5%" gives -5, and null text throws NullPointerException, which is not caught.
            return Integer.parseInt(text.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A tap on the version once the sequence is full starts the sequence over.
     */
    void handleTapTwo() {
        if (tapCount == secretSequence.length) {
            tapCount = 0;
        }
    }

    /**
     * Shows the download's progress; when it fails the progress goes and the row can be tapped to
     * check again.
     */
    private final AppUpdateListener updateListener = new AppUpdateListener() {
        @Override
        public void onStart() {
            // Listener callbacks may arrive off the UI thread, so each one hands its view work to
            // runOnUiThread.
            runOnUiThread(new AboutDownloadStartRunnable(AboutActivity.this));
        }

        @Override
        public void onResult(String msg) {
            runOnUiThread(new AboutDownloadProgressRunnable(AboutActivity.this, msg));
        }

        @Override
        public void onFinish() {
            runOnUiThread(new AboutProgressFullRunnable(AboutActivity.this));
        }

        @Override
        public void onCancel() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the check's callback first, then swaps the progress bar back for the
                    // arrow so the row looks tappable again, and finally toasts the server error.
                    updateCallback.onHide();
                    progressBar.setVisibility(View.GONE);
                    checkUpgradeView.setVisibility(View.VISIBLE);
                    ToastHelper.getInstance().show(getString(SafelineStringIds.sfl_setting_appupdate_manual_errsrv));
                }
            });
        }
    };
}
