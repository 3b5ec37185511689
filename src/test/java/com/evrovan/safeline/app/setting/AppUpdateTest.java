package com.evrovan.safeline.app.setting;

import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.appupdate.ManualUpdateDialog;

import localserver.SafelineAppServer;

/**
 * From the main screen's menu: settings, about, check for updates against the local server that
 * holds a newer APK; the first download is cut off, the second resumes where it stopped, and the
 * finished APK is offered for install.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void aboutChecksDownloadsWithResumeAndAsksToInstall() throws Exception {
        byte[] apk = Files.readAllBytes(new File("target/app.ap_").toPath());
        SafelineAppServer server = new SafelineAppServer(2, "1.1", "Faster lookups$$Fewer crashes", apk);
        System.setProperty("safeline.appupdate.url", server.start() + "/appupdate");

        Activity main = openCallBlocker();
        menu(main, R.id.sfl_action_settings);
        Activity settings = next(main);
        tap(settings, R.id.sfl_setting_about);
        Activity about = next(settings);
        assertEquals("Version 1.0", text(about, R.id.sfl_about_version_current));

        server.dropAfter = 160000;
        Activity dialog = check(about);
        assertEquals("New version 1.1", text(dialog, R.id.sfl_manual_dialog_title_inner));
        assertEquals(2, ((ListView) dialog.findViewById(R.id.sfl_manual_dialog_message_list)).getAdapter().getCount());
        tap(dialog, R.id.sfl_manual_dialog_ok);
        waitFor(() -> "The update server could not be reached".equals(lastToast()));
        File partial = new File(about.getFilesDir(), "tmp.apk");
        long kept = partial.length();
        assertTrue(kept > 0 && kept < apk.length);

        tap(check(about), R.id.sfl_manual_dialog_ok);
        waitFor(() -> install() != null);
        assertEquals(Arrays.asList("bytes=0-", "bytes=" + kept + "-"), server.ranges);
        assertArrayEquals(apk, Files.readAllBytes(new File(install().getData().getPath()).toPath()));
        assertEquals("100%", text(about, R.id.sfl_about_function_upgrade_downprogress));
    }

    /** Taps the update row and returns the update dialog that opens. */
    static Activity check(Activity about) throws Exception {
        tap(about, R.id.sfl_about_function_upgrade);
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && ManualUpdateDialog.class.getName().equals(i.getComponent().getClassName());
        });
        return next(about);
    }

    static Intent install() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return i != null && "application/vnd.android.package-archive".equals(i.getType()) ? i : null;
    }
}
