/*
 * Starts local sync and mark servers, points the app at them through system properties, seeds two
 * calls and opens the main screen signed in. It adds a blacklist number and tags a missed call,
 * waiting for each type's DataVersion to reach 1. It then reads the server as a second session of
 * the same user through otherInstall and post. That session pushes a new blacklist item and a tag.
 * After the test reopens and leaves the blacklist screen, and opens and closes the tag screen,
 * each version must reach 2 and the pushed data must show in the app. The helpers are static so
 * that SyncRulesTest can reuse them, and sync must be set before any of them posts.
 */
package com.evrovan.safeline.sync;

import static cc.telbefen.calls.Calls.call;
import static cc.telbefen.calls.Calls.longPress;
import static cc.telbefen.calls.Calls.providers;
import static cc.telbefen.calls.Calls.rows;
import static com.evrovan.safeline.AppSteps.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.provider.CallLog;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.mark.MiniMarkActivity;
import com.evrovan.safeline.blocker.Screens;
import com.evrovan.safeline.framework.sync.client.DataVersion;
import com.evrovan.safeline.framework.sync.proto.SyncItem;
import com.evrovan.safeline.framework.sync.proto.SyncRequest;
import com.evrovan.safeline.framework.sync.proto.SyncResult;
import com.google.protobuf.ByteString;

import localserver.MarkServer;
import localserver.SyncServer;

/**
 * Signed in: a number added to the blacklist and a tagged caller reach the sync server, as
 * another install of the account sees; what that install pushes then comes into this one's
 * blacklist and call-record tab, and the versions go up each time.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    /**
     * BLACKLIST and MARKS are the type keys sent to the server and looked up with
     * DataVersion.forName. USER is the login id that the second session sends.
     */
    static final String BLACKLIST = "kdatatypeblacklist", MARKS = "kdatatypemark", USER = "7700900123";
    /**
     * Base address of the running SyncServer. post appends /pull or /push to it, so it must be set
     * before any otherInstall call; SyncRulesTest sets it as well.
     */
    static String sync;

    @Test
    public void blacklistAndTagsGoToTheServerAndComeBack() throws Exception {
        sync = new SyncServer().start();
        // Both addresses are set before the main screen opens, and each server listens on a free
        // loopback port.
        System.setProperty("safeline.sync.url", sync);
        System.setProperty("safeline.mark.url", new MarkServer().start());
        providers();
        // The missed call is tagged by this install below; the incoming one later gets its tag
        // from the other session.
        call("2025550143", CallLog.Calls.MISSED_TYPE, 60000, 0);
        call("2025550199", CallLog.Calls.INCOMING_TYPE, 120000, 30);
        Activity main = openMainSignedIn();

        Activity list = blacklist(main);
        list.findViewById(R.id.sfl_add_bar).performClick();
        Screens.tapInDialog(list, "Type a number");
        Activity add = Screens.open(list);
        ((android.widget.EditText) add.findViewById(R.id.sfl_edit_phone_number)).setText("5550101");
        add.findViewById(R.id.sfl_tv_finish).performClick();
        Screens.answer(list, add);
        leave(list);
        // A single push of this type is awaited as version 1.
        waitFor(() -> DataVersion.forName(BLACKLIST).getVersion() == 1);

        ListView calls = (ListView) main.findViewById(R.id.sfl_call_record_listview);
        tap(main, R.id.sfl_tab_btn_1);
        // Tab 1 is the call records list, and the test waits for both seeded calls to appear in
        // it.
        waitFor(() -> rows(calls).size() == 2);
        Activity mark = tagScreen(calls, "2025550143");
        GridView grid = (GridView) mark.findViewById(R.id.sfl_mini_mark_tag_list);
        // The test waits for all 6 tag cells. The assertion below shows that cell 1 stores tag
        // Fraud with type 0.
        waitFor(() -> rows(grid).size() == 6);
        grid.performItemClick(rows(grid).get(1), 1, 1);
        // The tag screen closes itself after a pick, and only then is the marks version awaited.
        waitFor(mark::isFinishing);
        waitFor(() -> DataVersion.forName(MARKS).getVersion() == 1);

        // A pull from version 0 returns everything, so this checks that exactly the one typed
        // number reached the server.
        assertEquals(java.util.Arrays.asList("5550101"), ids(otherInstall(BLACKLIST)));
        assertEquals("{\"tag\":\"Fraud\",\"type\":0}", otherInstall(MARKS).get(0).getData().toStringUtf8());

        // Each push goes at the version just pulled, here 1, and the app must then reach version 2
        // for both types.
        otherInstall(BLACKLIST, item("5550999", "{\"type\":\"number\"}"));
        // The pushed id carries +1 while the call log has 2025550199. rowOf still finds the row
        // because it matches digits by containment.
        otherInstall(MARKS, item("+12025550199", "{\"tag\":\"Spam\",\"type\":0}"));
        leave(blacklist(main));
        waitFor(() -> DataVersion.forName(BLACKLIST).getVersion() == 2);
        Activity again = blacklist(main);
        ListView rows = (ListView) again.findViewById(R.id.sfl_blacklist_view);
        // Two rows: this install's 5550101 and 5550999 from the other session.
        waitFor(() -> rows.getAdapter().getCount() == 2);
        leave(again);

        tap(main, R.id.sfl_tab_btn_1);
        // Opening the tag screen and finishing it at once is enough before waiting for the marks
        // version to reach 2.
        tagScreen(calls, "2025550199").finish();
        waitFor(() -> DataVersion.forName(MARKS).getVersion() == 2);
        // rowOf gives "" while the tag has not arrived, so the wait keeps polling instead of
        // failing early.
        waitFor(() -> rowOf(calls, "2025550199").equals("Spam"));
    }

    /** From the blocker tab, the blacklist screen. */
    static Activity blacklist(Activity main) throws Exception {
        tap(main, R.id.sfl_tab_btn_2);
        tap(main, R.id.sfl_setting_black_list_number);
        return next(main);
    }

    /**
     * Finds the first row whose digits contain the number, long-presses it choosing "Tag", and
     * builds and sets up MiniMarkActivity from the Intent that longPress returns. If no row
     * matches, it throws AssertionError with the number.
     */
    static Activity tagScreen(ListView calls, String number) throws Exception {
        for (int i = 0; i < rows(calls).size(); i++) {
            // The check uses containment rather than equality, so a caller shown as "+1
            // 202-555-0143" becomes "12025550143", which contains "2025550143".
            if (digits(rows(calls).get(i)).contains(number)) {
                return Robolectric.buildActivity(MiniMarkActivity.class, longPress(calls, i, "Tag")).setup().get();
            }
        }
        throw new AssertionError(number);
    }

    /**
     * Returns the tag text of the first row whose digits contain the number, or "" when none do.
     */
    static String rowOf(ListView calls, String number) {
        for (android.view.View row : rows(calls)) {
            if (digits(row).contains(number)) {
                return text(row, R.id.sfl_call_info_tag);
            }
        }
        return "";
    }

    static String digits(android.view.View row) {
        // Removes every non-digit character, so formatting and a leading + never affect matching.
        return text(row, R.id.sfl_call_info_caller).replaceAll("\\D", "");
    }

    static SyncItem item(String id, String data) {
        // Stamped with the current time; the id is the number and the data is UTF-8 JSON.
        return SyncItem.newBuilder().setId(id).setData(ByteString.copyFromUtf8(data)).setTimestamp(System.currentTimeMillis()).build();
    }

    static List<String> ids(List<SyncItem> items) {
        List<String> ids = new ArrayList<>();
        for (SyncItem i : items) ids.add(i.getId());
        return ids;
    }

    /**
     * Another install of the same account: pulls the type from the start, then pushes the items
     * at the version it got; returns what it pulled.
     */
    static List<SyncItem> otherInstall(String type, SyncItem... push) throws Exception {
        // Version "0" asks for the type from the start. The version travels as a string.
        SyncResult pulled = post("/pull", SyncRequest.newBuilder().setKey(type).setVersion("0").build());
        if (push.length > 0) {
            List<SyncItem> items = java.util.Arrays.asList(push);
            // The push names the version just pulled, and the test fails unless the server answers
            // "ok".
            assertEquals("ok", post("/push", SyncRequest.newBuilder().setKey(type)
                    .setVersion(Long.toString(pulled.getVersion())).addAllItems(items).build()).getStatus());
        }
        // Returns what was pulled before the push, so the pushed items are not in this list.
        return pulled.getItemsList();
    }

    static SyncResult post(String path, SyncRequest request) throws Exception {
        // Opens a new connection for every call. setDoOutput with a written body makes it a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(sync + path).openConnection();
        c.setDoOutput(true);
        // The same login id as the app but a different session id, so the server sees two sessions
        // of one user.
        c.setRequestProperty("X-Login-Id", USER);
        c.setRequestProperty("X-Session-Id", "other-install");
        // Both request and reply are length-delimited protobuf. The output is closed before the
        // reply is read, which completes the request.
        request.writeDelimitedTo(c.getOutputStream());
        c.getOutputStream().close();
        return SyncResult.PARSER.parseDelimitedFrom(c.getInputStream());
    }
}
