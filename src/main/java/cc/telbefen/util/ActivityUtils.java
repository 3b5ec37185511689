/*
 * Static helpers that act on the given context or on the TelbeFenApplication instance: unit
 * conversion through the display metrics, toasts, permission checks and package lookups. Activity
 * starts all go through startActivityCode, which catches every failure, so callers get a code or a
 * boolean instead of an exception. getIgnoredPackages builds on getWhitelist.
 */
package cc.telbefen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.widget.Toast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import cc.telbefen.TelbeFenApplication;

/**
 * Helpers for starting activities and apps, showing toasts and converting sizes.
 */
public class ActivityUtils {

    private static final String TAG = "ActivityUtils";

    public static int dpToPx(Context context, float dp) {
        // The cast truncates: at density 1.5, 3 dp gives 4.5 and returns 4. spToPx truncates the
        // same way.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    public static void showToast(Context context, String message) {
        showToast(context, message, false);
    }

    public static void showToast(Context context, String message, boolean longDuration) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The new state of a quick toggle, shown to the user. */
    public static void setLabel(Context context, String label) {
        showToast(context, label);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Starts the intent; 0 when it started, -1 when no activity takes it. */
    public static int startActivityCode(Context context, Intent intent) {
        // Any exception, such as ActivityNotFoundException or SecurityException, is logged as a
        // warning and becomes -1.
        try {
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK
                // throws, so the flag is added to the caller's own intent object.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return 0;
        } catch (Exception e) {
            LogUtil.logWarningWithException(TAG, "cannot start " + intent, e);
            return -1;
        }
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        return startActivityCode(context, intent) == 0;
    }

    /** Launches the app whose package name is the shortcut's path. */
    public static void launchByPath(String path) {
        Context context = TelbeFenApplication.getInstance();
        // Null when the package is not installed or has no launcher activity; then nothing starts
        // and nothing is reported.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(path);
        if (intent != null) {
            // NEW_TASK together with RESET_TASK_IF_NEEDED starts the app the way a launcher does,
            // bringing an existing task forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivityCode(context, intent);
        }
    }

    public static Drawable loadIconByPath(String path) {
        try {
            return TelbeFenApplication.getInstance().getPackageManager().getApplicationIcon(path);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A stable hex id for the given key. */
    public static String generateId(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            // BigInteger(1, digest) reads the 16 bytes as a positive number, and %032x pads it
            // back to 32 hex digits, so a digest that starts with zero bytes still gives 32
            // characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // When the digest or the encoding is unavailable, the id is the decimal hashCode
            // instead, which may be negative and is shorter, so ids from the two paths differ in
            // form.
            return String.valueOf(key.hashCode());
        }
    }

    /** The home-screen (launcher) packages. */
    public static List<String> getWhitelist() {
        // Builds a new mutable list on each call, which getIgnoredPackages relies on when it
        // appends to it.
        List<String> packages = new ArrayList<String>();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : TelbeFenApplication.getInstance().getPackageManager()
                .queryIntentActivities(home, PackageManager.MATCH_DEFAULT_ONLY)) {
            packages.add(info.activityInfo.packageName);
        }
        return packages;
    }

    /** Packages never shown as recent apps: the launchers and this app. */
    public static List<String> getIgnoredPackages() {
        List<String> packages = getWhitelist();
        packages.add(TelbeFenApplication.getInstance().getPackageName());
        return packages;
    }

    public static String getVersionName() {
        Context context = TelbeFenApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string, not null.
            return "";
        }
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivitySafely(activity, Intent.createChooser(intent, null));
    }

    public static void openStoreListing(Activity activity, String packageName) {
        // With no app that handles market: links this does nothing, because startActivitySafely
        // returns false and that result is ignored.
        startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public static void sendFeedbackEmail(Activity activity, String to, String subject) {
        // ACTION_SENDTO with a mailto: Uri limits the choice to email apps; the address goes in
        // the Uri and the subject in EXTRA_SUBJECT.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivitySafely(activity, intent);
    }
}
