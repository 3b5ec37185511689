/*
 * Binds call-log cursor rows to CallInfoItemView rows and resolves each number into a
 * CallInfoEntry through an LRU cache of 200 entries keyed by the raw number string. On a cache hit
 * the row is bound at once. On a miss the row is bound with the bare number, and a
 * NumberLookupTask is queued on a task executor, which fills the cache and rebinds the row later.
 * Relative times are measured against a snapshot of now and of today's and yesterday's midnight
 * taken by refreshDayBounds, so that method must run again for the texts to move on. A contacts
 * observer empties the cache after contact changes.
 */
package com.evrovan.safeline.app.callrecord;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.core.task.TaskExecutor;
import com.evrovan.safeline.app.widget.CallInfoEntry;
import com.evrovan.safeline.app.widget.CallInfoItemView;
import com.evrovan.safeline.app.widget.CallType;
import com.evrovan.safeline.framework.telephony.DelayedTask;
import com.evrovan.safeline.framework.telephony.PhoneCallInfo;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.lookup.NumberLookup;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberBase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CallRecordAdapter extends CursorAdapter {
    /**
     * Month names are always English, whatever the device locale; for example, a call on 3 March
     * prints "03 Mar".
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);

    String countryCode;
    PhoneCallInfo numberService;
    NumberLookup numberQuery;

    /**
     * Set by registerObserver and kept so that the next register or unregister call can remove it.
     */
    private DelayedTask contactsObserver;

    public void clearCache() {
        infoCache.evictAll();
    }

    /**
     * Any earlier observer is unregistered first, so repeated calls leave only one registered. The
     * observer watches the contacts URI and its descendants, and any failure is only printed.
     */
    public void registerObserver(Context context) {
        try {
            unregisterObserver(context);
            contactsObserver = new CacheClearTimer(this, 200);
            context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactsObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterObserver(Context context) {
        try {
            if (contactsObserver != null) {
                context.getContentResolver().unregisterContentObserver(contactsObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CallRecordAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);

        initialize();
    }

    private TaskExecutor taskQueue;

    private void initialize() {
        taskQueue = new TaskExecutor(16);

        // Both services and the country code come from the shared ServiceLocator; countryCode is
        // used to parse each number during lookups.
        numberService = ((PhoneCallInfo) ServiceLocator.getInstance() .getService(PhoneCallInfo.class));

        countryCode = ServiceLocator.getInstance().getCountryCode("CN");
        numberQuery = (NumberLookup) ServiceLocator.getInstance() .getService(NumberLookup.class);
        // Keyed by the raw number text, so each number is resolved once until it is evicted or the
        // cache is cleared.
        infoCache = new LruCache<String, CallInfoEntry>(200);

        // Takes the first time snapshot; without it, nowMillis and both midnights would stay at
        // zero for every formatTimeAgo call.
        refreshDayBounds();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Views of any other type are left untouched.
        if (view instanceof CallInfoItemView) {
            fillItemView((CallInfoItemView) view, context, cursor);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        CallInfoItemView view = new CallInfoItemView (context);
        fillItemView(view, context, cursor);
        return view;
    }

    /**
     * Any type other than incoming, outgoing or missed falls back to CALL_IN.
     */
    private CallType getCallType(int callType) {
        CallType ret = CallType.CALL_IN;
        switch (callType) {
            case CallLog.Calls.INCOMING_TYPE:
                ret = CallType.CALL_IN;
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                ret = CallType.CALL_OUT;
                break;
            case CallLog.Calls.MISSED_TYPE:
                ret = CallType.MISS_CALL;
                break;
        }
        return ret;
    }

    /**
     * Joins location, number and age, leaving out each separator next to an empty part. For
     * example, location "Beijing", number "555 0100" and age "yesterday" give "Beijing 555 0100,
     * yesterday". A null location, or one equal to the number, gives "555 0100, yesterday".
     */
    String formatCallInfo(PhoneNumber number, long date) {
        String address = number.getDisplayNumber();
        String location = number.getLocation();

        if (location == null || location.equals(address)) {
            location = "";
        }

        String timeAgo = formatTimeAgo(date);

        String locationAndNumber = String.format("%s%s%s", location,
                ("".equals(address) || "".equals(location)) ? "" : " ",
                address);
        return String.format("%s%s%s", locationAndNumber,
                ("".equals(locationAndNumber) || "".equals(timeAgo)) ? "" : ", ",
                timeAgo);
    }

    /**
     * Prefers the description's title and falls back to its sub_title when the title is empty;
     * returns "" when there is no record or no description.
     */
    public String getNumberTitle(RemoteNumberBase numberBase) {
        String title = "";
        if (numberBase != null && numberBase.desc != null) {
            title = numberBase.desc.title;
            if (TextUtils.isEmpty(title)) {
                title = numberBase.desc.sub_title;
            }
        }
        return title;
    }

    /**
     * The lookup goes through the adapter's task queue and rebinds the view itself when it
     * finishes.
     */
    public void queryNumber(CallInfoItemView view, String number) {
        final NumberLookupTask task = new NumberLookupTask(this, number, view);
        taskQueue.submit(task);
    }

    /**
     * A cached entry is shared by every row with the same number, so the time text is still built
     * from this row's own date. On a miss, the row shows the raw number text until the queued
     * lookup rebinds it.
     */
    public CallInfoItemView fillItemView(CallInfoItemView view, Context context, Cursor cursor) {
        final String numberText = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        final int callType = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
        final long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
        final CallType type = getCallType(callType);

        CallInfoEntry info = infoCache.get(numberText);
        if (info != null) {
            view.bindFromEntry(info, formatCallInfo(info.phoneNumber, date), type, date);
        } else {
            view.bind(null, false, numberText, numberText, formatTimeAgo(date), "", type, date);
            queryNumber(view, numberText);
        }

        return view;
    }


    LruCache<String, CallInfoEntry> infoCache;

    private long nowMillis, todayStart, yesterdayStart;

    /**
     * Records now and local midnight today, then sets yesterday's midnight one day earlier. Every
     * formatTimeAgo call compares against this snapshot, not the live clock.
     */
    public void refreshDayBounds() {
        nowMillis = System.currentTimeMillis();

        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        todayStart = calendar.getTimeInMillis();
        yesterdayStart = todayStart - DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Under a minute gives seconds, so 45,000 ms prints "45 secs ago"; a time after the snapshot
     * also lands here. A time before yesterday's midnight gives the "dd MMM" date, and one between
     * the two midnights gives "yesterday". Otherwise whole hours are rounded down, so 150 minutes
     * prints "2 hours ago". Hours are used only past exactly one hour: 60 minutes still prints "60
     * mins ago", and 90 seconds prints "1 min ago".
     */
    public String formatTimeAgo(long time) {
        long duration = nowMillis - time;

        if (duration < DateUtils.MINUTE_IN_MILLIS) {
            return duration / 1000 + " secs ago";
        }

        String text;
        if ((time - yesterdayStart < 0)) {
            text = dateFormat.format(new Date(time));
        } else if (time - todayStart < 0) {
            // yesterday
            text = "yesterday";
        } else {
            duration = nowMillis - time;
            if (duration > DateUtils.HOUR_IN_MILLIS) {
                final long hour = (duration / DateUtils.HOUR_IN_MILLIS);
                text = hour + (hour == 1 ? " hour ago" : " hours ago");
            } else {
                final long minute = (duration / DateUtils.MINUTE_IN_MILLIS);
                text = minute + (minute == 1 ? " min ago" : " mins ago");
            }
        }

        return text;
    }

    /**
     * Clears the lookup task queue built in initialize.
     */
    public void clearQueue() {
        taskQueue.clear();
    }
}
