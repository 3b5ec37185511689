/*
 * Keeps up to seven notifications in memory and mirrors every change into AppPreferences as a JSON
 * array, which the constructor reads back once. addNotification accepts only posts whose bigText
 * matches a package on the whitelist that AppController saves. It stores tag in packageName, text
 * in title and bigText in text, so the lookup methods match package names against the text field.
 * Each change is saved at once, and the single listener is told on the main looper through
 * NotifyItemTask, RemovedListTask or ClearedListTask. Pending intents live only in memory.
 */
package cc.telbefen.data;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.NotificationInfo;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.PhoneModelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationStore {

    /**
     * Built when the class loads, so the context field takes whatever
     * TelbeFenApplication.getInstance returns at that moment.
     */
    private static final NotificationStore instance = new NotificationStore();
    private Context context = TelbeFenApplication.getInstance();
    /**
     * Package-private so the posted tasks can read it; they read it when they run, not when they
     * are posted.
     */
    ItemListener listener;
    private ArrayList<NotificationInfo> notifications = new ArrayList<>();
    private static final String ARRAY_POST_FIX = "]";
    private static final String ARRAY_PRE_FIX = "[";
    private static final String OBJ_POST_FIX = "}";
    private static final String OBJ_PRE_FIX = "{";
    private static final String PROP_SPLITTER = ",";
    private static final int MAX_SIZE = 7;
    public static final String KEY_NOTIFICATION_ID = "id";
    public static final String KEY_NOTIFICATION_CONTENT = "content";
    public static final String KEY_NOTIFICATION_PACKAGE_NAME = "packageName";
    public static final String KEY_NOTIFICATION_TITLE = "title";
    public static final String KEY_NOTIFICATION_UPDATE_TIME = "updateTime";


    /**
     * Instance field initializers run before this body, so notifications already exists. A null
     * result means nothing was saved.
     */
    private NotificationStore() {
        ArrayList<NotificationInfo> items = loadFromStorage();
        if (items != null && items.size() > 0) {
            notifications.addAll(items);
        }

    }


    public static NotificationStore getInstance() {
        return instance;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void addNotification(String tag, String text, long when, PendingIntent intent, String bigText) {
        // Nothing is stored when bigText is empty, and each check below drops the post silently in
        // the same way.
        if (!TextUtils.isEmpty(bigText)) {
            if (TextUtils.isEmpty(tag)) {
                return;
            }

            // A post is skipped when its tag contains both resource strings, or both of the
            // literal English phrases below.
            if (tag.contains(context.getString(R.string.activity_recognition_permission_setting))
                    && tag.contains(context.getString(R.string.permission_setting))) {
                return;
            }

            if (tag.contains("Allow") && tag.contains("to push messages")) {
                return;
            }
            // An empty or missing whitelist rejects every post.
            List<String> whitelist = AppPreferences.getNotificationWhiteList();
            if (whitelist == null || whitelist.size() == 0) {
                return;
            }
            // Build an alternation of all whitelisted packages: (a)|(b)|...
            StringBuilder regexBuilder = new StringBuilder();
            int wlSize = whitelist.size();
            for (int i = 0; i < wlSize; i++) {
                String w = whitelist.get(i).replaceAll("\\.", "\\.");
                regexBuilder.append('(').append(w).append(')');
                if (i < wlSize - 1) {
                    regexBuilder.append('|');
                }
            }
            // For whitelist entries a.b and c.d the pattern is (a.b)|(c.d), and find accepts a
            // match anywhere in bigText.
            Matcher m = Pattern.compile(regexBuilder.toString()).matcher(bigText);
            if (!m.find()) {
                return;
            }

            NotificationInfo entry = new NotificationInfo();
            entry.packageName = tag;
            entry.title = text;
            entry.text = bigText;
            String subTag = tag;
            // A tag longer than 50 characters is cut to its first 49 before the id is built. A
            // 60-character tag keeps 49 characters, while a 50-character tag stays whole.
            if (!TextUtils.isEmpty(tag) && tag.length() > 50) {
                subTag = tag.substring(0, 49);
            }
            // The id mixes the shortened tag with the post time; openNotification and
            // hasLaunchTarget find entries by this id.
            entry.tag = ActivityUtils.generateId(subTag + when);
            entry.pendingIntent = intent;
            entry.timestamp = when;
            int noteSize = notifications.size();

            // Below 7 entries the new one is appended. At 7 the oldest entry, at index 0, is
            // dropped and the new one is appended, so the size stays 7.
            if (noteSize < MAX_SIZE) {
                notifications.add(entry);
            } else {
                notifications.remove(0);
                notifications.add(entry);
            }
            saveToStorage();
            if (listener != null) {
                // The listener is called on the main thread with the new entry.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new NotifyItemTask(this, entry));
            }
        }

    }


    /**
     * Removes only entries whose text equals pn, ignoring case, and whose timestamp equals
     * updateTime.
     */
    public void removeByUpdateTime(String pn, final long updateTime) {
        if (notifications.size() == 0) {
            return;
        }
        boolean isFound = false;

        // This pre-check returns without saving when no entry has this package. pn must not be
        // null, since it is the receiver of equalsIgnoreCase.
        for (NotificationInfo t : notifications) {

            if (pn.equalsIgnoreCase(t.text)) {
                isFound = true;
                break;
            }
        }
        if (!isFound) {
            return;
        }
        final ArrayList<NotificationInfo> removed = new ArrayList<>();

        Iterator<NotificationInfo> iterator = notifications.iterator();
        while (iterator.hasNext()) {
            NotificationInfo t = iterator.next();
            if (t.text.equalsIgnoreCase(pn) && t.timestamp == updateTime) {
                removed.add(t);
                iterator.remove();
            }
        }
        // The list is saved even when the package was found but no timestamp matched.
        saveToStorage();
        if (listener != null && removed.size() > 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new RemovedListTask(this, removed));
        }

    }

    /**
     * Removes every entry for the package and passes the removed entries to the listener through
     * ClearedListTask.
     */
    public void dismissPackage(String pn) {
        if (notifications.size() == 0) {
            return;
        }
        boolean isFound = false;

        for (NotificationInfo t : notifications) {

            if (pn.equalsIgnoreCase(t.text)) {
                isFound = true;
                break;
            }
        }
        if (!isFound) {
            return;
        }
        final ArrayList<NotificationInfo> removed = new ArrayList<>();

        // The entries are collected first because removeForPackage reports nothing back.
        for (NotificationInfo t : notifications) {
            if (t.text.equalsIgnoreCase(pn)) {
                removed.add(t);
            }
        }
        removeForPackage(pn);
        if (listener != null && removed.size() > 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ClearedListTask(this, removed));
        }

    }

    /**
     * Unlike dismissPackage, this tells no listener, and it saves even when nothing matched.
     */
    public void removeForPackage(String pn) {
        if (notifications.size() == 0) {
            return;
        }
        Iterator<NotificationInfo> iterator = notifications.iterator();
        while (iterator.hasNext()) {
            NotificationInfo t = iterator.next();
            if (t.text.equalsIgnoreCase(pn)) {
                iterator.remove();
            }
        }
        saveToStorage();
    }

    public ArrayList<NotificationInfo> getNotifications() {
        // The new list holds the same entry objects, so callers may change the list freely, but
        // edits to an entry reach the stored one.
        ArrayList<NotificationInfo> clone = new ArrayList<>();
        clone.addAll(notifications);
        return clone;
    }


    public void openNotification(String tag) {
        if (notifications.size() == 0) {
            return;
        }
        int target = -1;
        for (int i = 0; i < notifications.size(); i++) {
            NotificationInfo t = notifications.get(i);
            // The first entry whose id matches, ignoring case, is used.
            if (t.tag.equalsIgnoreCase(tag)) {
                target = i;
                break;
            }
        }
        if (target == -1) {
            return;
        }
        NotificationInfo targetCard = notifications.get(target);
        PendingIntent pendingIntent = targetCard.pendingIntent;
        String targetPackageName = targetCard.text;

        if (!TextUtils.isEmpty(targetPackageName)) {
            // The stored pending intent wins. The app's launch intent is used only when none is
            // kept, as for entries loaded from storage.
            if (pendingIntent != null) {
                try {
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException ignored) {

                }
            } else {
                Intent intentX = context.getPackageManager().getLaunchIntentForPackage(targetPackageName);
                if (intentX != null) {
                    context.startActivity(intentX);
                }
            }
            // The entry is removed even if the intent was cancelled. With the listener enabled
            // only this one post goes; otherwise every entry for the package goes.
            if (PhoneModelUtils.isNotificationListenerEnabled()) {
                removeByUpdateTime(targetPackageName, targetCard.timestamp);
            } else {
                dismissPackage(targetPackageName);
            }

        }
    }

    public boolean hasLaunchTarget(String tag) {
        if (notifications.size() == 0) {
            return false;
        }
        int target = -1;
        for (int i = 0; i < notifications.size(); i++) {
            NotificationInfo t = notifications.get(i);
            if (t.tag.equalsIgnoreCase(tag)) {
                target = i;
                break;
            }
        }
        if (target == -1) {
            return false;
        }
        NotificationInfo targetCard = notifications.get(target);
        if (targetCard == null) {
            return false;
        }
        PendingIntent pendingIntent = targetCard.pendingIntent;
        String targetPackageName = targetCard.text;
        boolean hasLaunch = false;
        if (!TextUtils.isEmpty(targetPackageName)) {
            // The launch intent is looked up even when a pending intent exists. Either one makes
            // the result true, and an empty package name gives false.
            Intent intentX = context.getPackageManager().getLaunchIntentForPackage(targetPackageName);
            if (pendingIntent != null || intentX != null) {
                hasLaunch = true;
            }
        }
        return hasLaunch;
    }


    private ArrayList<NotificationInfo> loadFromStorage() {
        String data = AppPreferences.getNotificationList();
        if (!TextUtils.isEmpty(data)) {
            ArrayList<NotificationInfo> items = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    NotificationInfo obj = new NotificationInfo();
                    // Keys are crossed the same way saveToStorage writes them, so each field
                    // returns to where it started: "title" holds packageName and "packageName"
                    // holds text.
                    obj.packageName = jsonObject.optString(KEY_NOTIFICATION_TITLE, "");
                    obj.title = jsonObject.optString(KEY_NOTIFICATION_CONTENT, "");
                    obj.text = jsonObject.optString(KEY_NOTIFICATION_PACKAGE_NAME, "");
                    obj.tag = jsonObject.optString(KEY_NOTIFICATION_ID, "");
                    obj.timestamp = jsonObject.optLong(KEY_NOTIFICATION_UPDATE_TIME, 0L);
                    items.add(obj);
                }

            } catch (JSONException ignored) {

            }
            // On a JSON error the entries parsed so far are returned, and absent keys load as ""
            // or 0.
            return items;
        }
        return null;
    }

    /**
     * Builds the JSON text by hand. Values are escaped with JSONObject.quote, and keys are
     * constants needing no escaping. An empty list is written as "[]".
     */
    private void saveToStorage() {
        StringBuilder sb = new StringBuilder();
        sb.append(ARRAY_PRE_FIX);
        int size = notifications.size();
        for (int i = 0; i < size; i++) {
            NotificationInfo obj = notifications.get(i);
            {
                sb.append(OBJ_PRE_FIX);
                // HashMap order makes key order vary between saves, which JSON readers ignore.
                Map<String, String> jsonProps = new HashMap<>();
                String packageName = obj.packageName;
                if (!TextUtils.isEmpty(packageName)) {
                    jsonProps.put(KEY_NOTIFICATION_TITLE, packageName);
                }
                String title = obj.title;
                if (!TextUtils.isEmpty(title)) {
                    jsonProps.put(KEY_NOTIFICATION_CONTENT, title);
                }
                String text = obj.text;
                if (!TextUtils.isEmpty(text)) {
                    jsonProps.put(KEY_NOTIFICATION_PACKAGE_NAME, text);
                }
                String tag = obj.tag;
                if (!TextUtils.isEmpty(tag)) {
                    jsonProps.put(KEY_NOTIFICATION_ID, tag);
                }
                long timestamp = obj.timestamp;
                // A zero time and empty strings are left out, and loading turns them back into 0
                // and "", so they round-trip.
                if (timestamp != 0) {
                    // The time is written as a quoted string, and optLong in loadFromStorage turns
                    // it back into a number.
                    jsonProps.put(KEY_NOTIFICATION_UPDATE_TIME, String.valueOf(timestamp));
                }
                int mapSize = jsonProps.size();
                int i1 = 0;
                for (Map.Entry<String, String> entry : jsonProps.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    sb.append('\"')
                            .append(key)
                            .append("\":")
                            .append(JSONObject.quote(value));
                    i1++;
                    if (i1 < mapSize) {
                        sb.append(PROP_SPLITTER);
                    }
                }

                sb.append(OBJ_POST_FIX);
                // A comma goes only between objects, so one entry gives [{...}].
                if (i < size - 1) {
                    sb.append(PROP_SPLITTER);
                }

            }
        }
        sb.append(ARRAY_POST_FIX);
        AppPreferences.setNotificationList(sb.toString());
    }


}
