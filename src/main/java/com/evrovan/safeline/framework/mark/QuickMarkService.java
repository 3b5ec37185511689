/*
 * Combines local tag storage through SqlDao with remote requests. lookup reads mark_table, while
 * mark and cancelMark both go through send. send builds a JSON body, runs the request on the
 * TaskExecutor, updates the table only when the server returns code 0, and posts the outcome back
 * to the callback. The custom tag list is a lazily loaded cache that addTag, persistTags and
 * release guard with the instance lock.
 */
package com.evrovan.safeline.framework.mark;

import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.base.broadcast.BroadcastCenter;
import com.evrovan.safeline.base.db.DbHelper;
import com.evrovan.safeline.base.db.RowMapper;
import com.evrovan.safeline.base.db.SqlDao;
import com.evrovan.safeline.core.api.ApiService;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;
import com.evrovan.safeline.framework.network.NetworkService;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own tags, kept in "mark_table" under each number's E.164 form. A tag or its removal
 * goes to the mark server (the system property "safeline.mark.url", else its usual address) off
 * the UI thread; on success the table follows, "mark_changed" goes out on the in-app broadcast
 * bus, and the callback gets the server's counts on the UI thread. Custom tags are kept in the
 * settings.
 */
public class QuickMarkService extends SqlDao implements MarkService, RowMapper {

    /**
     * Null until first use and again after release; always read through getCustomTags.
     */
    private List<TagItem> customTags;

    public QuickMarkService(DbHelper helper) {
        super(helper);
        // IF NOT EXISTS lets repeated construction keep the existing tags.
        execSql("CREATE TABLE IF NOT EXISTS mark_table (number TEXT PRIMARY KEY, tag TEXT, type INTEGER)");
    }

    @Override
    public TagLookupResult lookup(PhoneNumber number) {
        // Looks up by the normalized number, which is how send stores rows; this object maps the
        // row.
        return (TagLookupResult) queryOne("SELECT type, tag FROM mark_table WHERE number = ?",
                new String[]{number.getNormalized()}, this);
    }

    @Override
    public Object mapRow(Cursor cursor) {
        // Column 0 is type and column 1 is tag, in the SELECT's order, and the row becomes a
        // TagItem.
        return new TagItem(cursor.getInt(0), cursor.getString(1));
    }

    @Override
    public void mark(String number, String tag, int tagType, boolean noCount, int source, String time,
                     String callTime, String callDuration, MarkCallback callback) {
        // The trailing strings are name/value pairs added to the request body.
        send("mark", number, new TagItem(tagType, tag), callback, "no_count", noCount, source, time,
                "call_time", callTime, "call_duration", callDuration);
    }

    @Override
    public void cancelMark(String number, String tag, int tagType, boolean noDuration, int source, String time,
                           MarkCallback callback) {
        // A removal sends no_duration instead of no_count, and no call details.
        send("cancel", number, new TagItem(tagType, tag), callback, "no_duration", noDuration, source, time);
    }

    /**
     * Answers -1 without a network and -2 when the server fails or refuses.
     */
    private void send(final String action, String number, final TagItem tag, final MarkCallback callback,
                      String flagName, boolean flag, int source, String time, String... more) {
        // The number is normalized once, and that same value goes to the server, the table and the
        // callback.
        final PhoneNumber phone = new PhoneNumber(number, true);
        final JSONObject body = new JSONObject();
        try {
            AccountStore account = (AccountStore) ServiceLocator.getInstance().getService(AccountService.class);
            // With no account service or no uid, the body carries an empty uid.
            String uid = account == null ? null : account.getUid();
            body.put("action", action).put("uid", uid == null ? "" : uid)
                    .put("number", phone.getNormalized()).put("tag", tag.getName()).put("type", tag.getType())
                    .put(flagName, flag).put("source", source).put("time", time);
            // more must hold pairs; an odd length would read past the array and throw.
            for (int i = 0; i < more.length; i += 2) {
                body.put(more[i], more[i + 1]);
            }
        } catch (Exception e) {
            // Errors while building the body surface on the caller's thread, before anything is
            // queued.
            throw new RuntimeException(e);
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // error starts at -1, becomes -2 once a network is present, and becomes 0 only
                // when the server returns code 0.
                int error = -1;
                JSONObject answer = null;
                if (((NetworkService) ServiceLocator.getInstance().getService(NetworkService.class))
                        .getNetworkState().isConnected()) {
                    error = -2;
                    try {
                        // The system property overrides the default mark server address.
                        answer = ((ApiService) ServiceLocator.getInstance().getService(ApiService.class)).request(
                                System.getProperty("safeline.mark.url", "https://mark.example/safeline/mark"),
                                body.toString(), null);
                        // A missing code reads as -1, so only an explicit 0 counts as success.
                        if (answer.optInt("code", -1) == 0) {
                            error = 0;
                            // Only a mark inserts; every other action deletes the number's row.
                            if ("mark".equals(action)) {
                                execUpdate("INSERT OR REPLACE INTO mark_table (number, tag, type) VALUES (?, ?, ?)",
                                        new Object[]{phone.getNormalized(), tag.getName(), tag.getType()});
                            } else {
                                execUpdate("DELETE FROM mark_table WHERE number = ?", new Object[]{phone.getNormalized()});
                            }
                        }
                    } catch (Exception e) {
                        // A failure in the request leaves error at -2. A failure in the table
                        // write comes after error is already 0, so that outcome still counts as
                        // success.
                        e.printStackTrace();
                    }
                }
                final int code = error;
                final JSONObject result = answer;
                TaskExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Any non-zero code goes to onError and skips the broadcast.
                        if (code != 0) {
                            callback.onError(phone, code);
                            return;
                        }
                        ((BroadcastCenter) ServiceLocator.getInstance().getService(BroadcastCenter.class))
                                .send(new Intent("mark_changed"));
                        // Fields are read lazily from the answer: missing counts give -1, a
                        // missing rank gives 0 and a missing no_count gives false.
                        callback.onSuccess(phone, new MarkResult() {
                            public int getMarkNumber() {
                                return result.optInt("mark_number", -1);
                            }

                            public int getHelpNumber() {
                                return result.optInt("help_number", -1);
                            }

                            public long getRank() {
                                return result.optLong("rank", 0);
                            }

                            public boolean isNoCount() {
                                return result.optBoolean("no_count", false);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * A number whose tag screen was opened from the call log goes to the usage log.
     */
    @Override
    public void recordCallLog(String number) {
        Analytics.getInstance().logNumber("mark_calllog", number, false);
    }

    /**
     * A custom tag; one of the same name is not added twice. persistTags keeps them.
     */
    @Override
    public synchronized void addTag(TagItem item) {
        // TextUtils.equals treats two null names as equal.
        for (TagItem t : getCustomTags()) {
            if (TextUtils.equals(t.getName(), item.getName())) {
                return;
            }
        }
        // getCustomTags above has already created the list, so it is never null here.
        customTags.add(item);
    }

    @Override
    public synchronized void persistTags() {
        JSONArray names = new JSONArray();
        for (TagItem t : getCustomTags()) {
            // Only names are saved, so tags reload with type 2 whatever type they were added with.
            names.put(t.getName());
        }
        PreferenceHelper.getInstance().putString("mark_custom_tags", names.toString());
    }

    private List<TagItem> getCustomTags() {
        if (customTags == null) {
            customTags = new ArrayList<TagItem>();
            try {
                JSONArray names = new JSONArray(PreferenceHelper.getInstance().getString("mark_custom_tags", "[]"));
                for (int i = 0; i < names.length(); i++) {
                    // Every stored name comes back as a TagItem of type 2.
                    customTags.add(new TagItem(2, names.getString(i)));
                }
            } catch (Exception e) {
                // Bad stored JSON keeps whatever names were read before the failure.
                e.printStackTrace();
            }
        }
        return customTags;
    }

    /**
     * Drops the custom tags held in memory; they are read from the settings again when needed.
     */
    @Override
    public synchronized void release() {
        // Tags added but not yet persisted are lost.
        customTags = null;
    }
}
