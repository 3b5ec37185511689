/*
 * Tracks the two numbers called most often in the last ten days of incoming and outgoing calls and
 * holds them as shortcuts. queryRecentCalls reads the call log, counts calls per number and ranks
 * them. getRecentCalls refreshes recentCalls from it on demand. A CallLogObserver registered at
 * construction also refreshes it on its own thread and pushes copies to listeners. removeCall
 * drops one entry and pushes the shortened list.
 */
package cc.telbefen.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.CallLog;
import android.text.TextUtils;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.ContactShortcut;
import cc.telbefen.item.Shortcut;
import cc.telbefen.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RecentCallsCache {
    private Context context;
    
    /**
     * Shared with CallLogRefreshTask, which clears and refills it from another thread.
     */
    ArrayList<Shortcut> recentCalls = new ArrayList<Shortcut>();
    /**
     * Time of the latest call-log notification; CallLogObserver reads and writes it to throttle
     * refreshes.
     */
    long lastChangeTime = 0;
    /**
     * Null until the first addListener; the observer skips refreshing while it is null.
     */
    List<CallListListener> listeners;
    private CallLogObserver observer;
    private static RecentCallsCache instance;

    /**
     * Lazily creates the shared instance; the public constructor also lets other code create
     * separate instances, each registering its own observer.
     */
    public static RecentCallsCache getInstance() {
        if (instance == null) {
            instance = new RecentCallsCache();
            return instance;
        }
        return instance;
    }
    
    public RecentCallsCache() {
        context = TelbeFenApplication.getInstance();
        // new Handler() binds to the calling thread's Looper, so construction needs a thread with
        // a looper, and onChange is posted to it.
        registerObserver();
    }
    
    public void addListener(CallListListener listener) {
        if (listeners == null) {
            listeners = new LinkedList<CallListListener>();
        }

        // Duplicates, judged by equals, are ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCall(String contactId) {
        if (!TextUtils.isEmpty(contactId)) {
            for (int index = 0; index < recentCalls.size(); index++) {
                // Matches the shortcut's label, removes only the first match, and listeners are
                // told even when nothing was removed.
                if (recentCalls.get(index).label.equals(contactId)) {
                    recentCalls.remove(index);
                    break;
                }
            }

            if (listeners != null) {
                for (CallListListener listener : listeners) {
                    listener.onCallsChanged(new ArrayList<Shortcut>(recentCalls));
                }
            }
        }
    }

    public ArrayList<Shortcut> getRecentCalls() {
        if (recentCalls != null) {
            // Each call reruns the call-log query rather than reusing the cached list.
            recentCalls.clear();
            recentCalls.addAll(queryRecentCalls());
        }
        
        return new ArrayList<Shortcut>(recentCalls);
    }

    final ArrayList<Shortcut> queryRecentCalls() {
        final int limitCount = 2;
        // 1000*60*60*24*10 = 864,000,000 ms, ten days; it fits in an int before being widened to
        // long.
        final long limitTime = 1000 * 60 * 60 * 24 * 10;
        
        final ArrayList<Shortcut> items = new ArrayList<Shortcut>();

        // Without READ_CALL_LOG the result is an empty list.
        if (ActivityUtils.hasPermission(context, android.Manifest.permission.READ_CALL_LOG)) {
            HashMap<String, ContactShortcut> map = new HashMap<String, ContactShortcut>();

            String[] projection = new String[] { 
                    CallLog.Calls.NUMBER, 
                    CallLog.Calls.CACHED_NAME 
            };
            // Only outgoing and incoming calls count; other types, such as missed calls, are left
            // out.
            String selection = "(" + CallLog.Calls.TYPE + "=? or " + CallLog.Calls.TYPE
                    + "=?) and date >= ?";
            String[] selectionArgs = new String[] { 
                    String.valueOf(CallLog.Calls.OUTGOING_TYPE), 
                    String.valueOf(CallLog.Calls.INCOMING_TYPE),
                    String.valueOf(System.currentTimeMillis() - limitTime) 
            };
            String sortField = CallLog.Calls.DATE + " DESC";
            
            Cursor cursor = null;

            try {
                ContentResolver resolver = context.getContentResolver();
                cursor = resolver.query(CallLog.Calls.CONTENT_URI, projection, selection,
                        selectionArgs, sortField);
            } catch (Exception e) {

            }

            // A query that threw leaves cursor null and is handled like an empty result.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME));

                    // Calls to 555-1, 555-2 and 555-1 leave two shortcuts, with priority on
                    // 555-1's raised once.
                    ContactShortcut contact = map.get(number);
                    if (contact != null) {
                        contact.priority++;
                    } else {
                        // Uses the cached name when present, else the number.
                        String label = TextUtils.isEmpty(name) ? number : name;
                        contact = new ContactShortcut(label, number);
                    }
                    
                    map.put(number, contact);
                } while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }
            
            List<Map.Entry<String, ContactShortcut>> entries = new ArrayList<Map.Entry<String, ContactShortcut>>(map.entrySet());
            // Entries from the HashMap with equal counts come out in no set order.
            Collections.sort(entries, new CallCountComparator(this));
            
            // At most two entries, fewer when fewer numbers were called.
            int max = limitCount;
            if (entries.size() < max) {
                max = entries.size();
            }
            
            for (int index = 0; index < max; index++) {
                Map.Entry<String, ContactShortcut> entry = entries.get(index);
                // New shortcuts are built from the map key and the counted label and priority.
                ContactShortcut item = new ContactShortcut(entry.getValue().label, entry.getKey());
                item.priority = entry.getValue().priority;
                items.add(item);
            }

            return items;
        }

        return items;
    }
    
    private void registerObserver() {
        if (observer == null) {
            observer = new CallLogObserver(this, new Handler());
        }
        
        ContentResolver resolver = context.getContentResolver();
        // With notifyForDescendants false, URIs below the calls URI do not reach the observer.
        resolver.registerContentObserver(CallLog.Calls.CONTENT_URI, false, observer);
    }
}
