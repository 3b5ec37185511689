/*
 * Checks that apps picked in the chooser become shortcuts of the tray's second tab (index 1).
 * Removing one in edit mode must also delete it from MostlyUsedDao, and tapping a kept app must
 * launch it and close the tray. Three launchable apps are installed after boot so the chooser can
 * list them. The steps run in order on one tray through TrayTest's helpers.
 */
package cc.telbefen.widget;

import static cc.telbefen.widget.TrayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cc.telbefen.R;
import cc.telbefen.StartApp;
import cc.telbefen.db.MostlyUsedDao;
import cc.telbefen.item.Shortcut;
import cc.telbefen.widget.chooser.CustomizedChooserDialogView;

@RunWith(RobolectricTestRunner.class)
public class TrayChooserTest {

    @Test
    public void appsAddedThroughChooserAreKeptAndLaunchFromTheTray() throws Exception {
        StartApp.boot("");
        install("com.example.chat", "Chat");
        install("com.example.maps", "Maps");
        install("com.example.notes", "Notes");
        ShortcutTrayGroup g = swipeIn(true);
        tapLabel(g, 1);

        // back closes the chooser, and only the chooser
        items(g, 1, true).get(0).performClick();
        idle();
        back(windows(CustomizedChooserDialogView.class).get(0));
        assertTrue(windows(CustomizedChooserDialogView.class).isEmpty());
        // Reference equality: back neither closed nor replaced the tray.
        assertTrue(tray() == g);

        items(g, 1, true).get(0).performClick();
        idle();
        CustomizedChooserDialogView chooser = windows(CustomizedChooserDialogView.class).get(0);
        // Chooser entries are matched by package name; notes is left unpicked.
        pick(chooser, "com.example.chat", "com.example.maps");
        chooser.findViewById(R.id.cc_dialog_confirm).performClick();
        idle();
        assertTrue(windows(CustomizedChooserDialogView.class).isEmpty());
        assertTrue(paths(g, 1).contains("com.example.chat"));
        assertTrue(paths(g, 1).contains("com.example.maps"));

        // long press enters edit mode; the check removes Maps
        removeInEditMode(g, 1, "com.example.maps");
        List<String> kept = new ArrayList<String>();
        // The stored shortcuts are read back, so the removal must reach the database and not only
        // the view.
        for (Shortcut s : MostlyUsedDao.getInstance().getAll()) kept.add(s.path);
        assertTrue(kept.contains("com.example.chat"));
        assertFalse(kept.contains("com.example.maps"));

        // leave edit mode, then a tap on Chat launches it and closes the tray
        touch(g, 5, g.getHeight() - 5);
        g.findShortcut(1, "com.example.chat").performClick();
        idle();
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.chat", launched.getComponent().getPackageName());
        assertNull(tray());
    }
}
