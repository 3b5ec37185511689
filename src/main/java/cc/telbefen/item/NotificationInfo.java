/*
 * Mutable holder for one posted notification: source package, click intent, time, title, text and
 * tag.
 */
package cc.telbefen.item;

import android.app.PendingIntent;

public class NotificationInfo {

    public String packageName;
    public PendingIntent pendingIntent;
    public long timestamp;
    public String title;
    public String text;
    public String tag;
}
