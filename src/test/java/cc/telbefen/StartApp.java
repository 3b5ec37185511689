/*
 * Runs the whole app in-process and leaves it on a chosen screen. start() publishes the address of
 * each local server as a system property, then calls boot(). boot() runs the service the
 * Application asked for and waits until the app controller is ready. It then resolves the screen
 * to open and follows any screens that finish at once. edgeWindows() reads the windows the app
 * added through the window manager, and print() and save() inspect the resulting view tree. Other
 * tests here reuse boot(), launch() and edgeWindows() to reach the same started state.
 */
package cc.telbefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cc.telbefen.data.AppController;
import cc.telbefen.service.TelbeFenService;

/**
 * Starts the app under Robolectric, its host here: the Application from the manifest, the
 * service, the tray's start-up and edge windows, then the launcher activity (or the activity or
 * intent action named by -Dopen=...). Prints the screen's view tree with its texts and saves a
 * picture of it as target/screen.png. Run: mvn -q test -Dtest=StartApp [-Dopen=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // the local stand-in for the update server, holding this version as its latest release
        System.setProperty("telbefen.update.url",
                new localserver.UpdateServer(1, "1.0", "http://127.0.0.1/telbefen-1.0.apk", "First release").start());
        // the call blocker's update and feedback server, holding this version as its latest release
        String safeline = new localserver.SafelineAppServer(1, "1.0", "First release", new byte[0]).start();
        // One server answers both the update and the feedback paths, so it is started once and its
        // base address is extended for each.
        System.setProperty("safeline.appupdate.url", safeline + "/appupdate");
        System.setProperty("safeline.feedback.url", safeline + "/feedback");
        // the call blocker's sign-in service, with sessions of 30 days
        System.setProperty("safeline.account.url", new localserver.SignInServer(30L * 24 * 3600 * 1000).start());
        // the call blocker's data sync server
        System.setProperty("safeline.sync.url", new localserver.SyncServer().start());
        // the call blocker's number-info and mark servers, holding no numbers or tags yet
        System.setProperty("safeline.number.url", new localserver.NumberServer().start());
        System.setProperty("safeline.mark.url", new localserver.MarkServer().start());
        // Every address is set before boot, so anything the app reads while starting already finds
        // it; an unset -Dopen becomes "", which means the launcher screen.
        Activity activity = boot(System.getProperty("open", ""));
        for (View window : edgeWindows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            // Gravity is printed in hex so its bit flags can be read off, e.g. 0x53 for
            // Gravity.BOTTOM | Gravity.LEFT.
            System.out.println("== window " + window.getClass().getSimpleName() + " " + lp.width + "x" + lp.height
                    + " gravity=0x" + Integer.toHexString(lp.gravity) + " at " + lp.x + "," + lp.y);
        }
        System.out.println("== screen: " + activity.getClass().getName());
        // The decor view is the root of the whole window, so the dump and the picture include any
        // title bar and system decor as well as the content.
        View root = activity.getWindow().getDecorView();
        print(root, "");
        save(root, new File("target/screen.png"));
        System.out.println("== saved target/screen.png");
    }

    /** Boots the app and opens the launcher activity, or the one that open names, as a user would. */
    public static Activity boot(String open) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An app that targets SDK 22 holds the permissions its manifest asks for from install on.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Robolectric only records service starts and does not create the service. Only the first
        // recorded start is checked, and it is run by hand with start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        if (started != null && started.getComponent().getClassName().equals(TelbeFenService.class.getName())) {
            Robolectric.buildService(TelbeFenService.class, started).create().startCommand(0, 1);
        }
        // Polls up to 500 times, 20 ms apart (about 10 s), running queued main-thread work each
        // time. If readiness never comes, the loop simply ends and launching goes ahead anyway.
        for (int i = 0; i < 500 && !AppController.INSTANCE.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent intent;
        if (open.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (open.contains(".") && !open.contains(".action.") && !open.startsWith("android.")) {
            intent = new Intent().setComponent(new ComponentName(app, open));
        } else {
            intent = new Intent(open).setPackage(app.getPackageName());
        }
        Activity activity = launch(intent);
        // Follow the activities that a screen opens at once and then finishes (the splash).
        Intent next;
        // The loop stops at the first screen that stays open, or at one that finished without
        // starting another.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(next);
        }
        // Runs work the final screen posted while it was being set up, so callers see its finished
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Activity launch(Intent intent) throws Exception {
        // An explicit component supplies the class name. Otherwise the package manager resolves
        // the intent, and a null result (no match) makes .activityInfo throw a
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name)
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible.
        return controller.setup().get();
    }

    public static List<View> edgeWindows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The shadow keeps the views added through addView, which is how the app's edge and caller
        // windows can be found without any screen.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    public static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views without an id (NO_ID is -1) print no #name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    public static void save(View root, File file) throws Exception {
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        int width = screen.widthPixels, height = screen.heightPixels;
        // Measuring and laying out at the exact screen size, here 360x640 dp at xxhdpi (1080x1920
        // px), makes the picture match the configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target directory when it is missing. The path always has a parent here, so
        // getParentFile() is not null.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
