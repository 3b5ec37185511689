/*
 * Sends the local data versions, and for a push the changed items, to the sync server and reads
 * back its per-type results. fetchUpdates and pushChanges each turn their input into one
 * SyncRequest per data type and pass the list to post, which does the HTTP exchange and builds the
 * LoginResult. The only difference between the two calls is the path and whether items are
 * attached. Nothing is kept between calls, so each call opens its own connection.
 */
package com.evrovan.safeline.framework.sync.remote;

import com.evrovan.safeline.app.startup.StartupInfo;
import com.evrovan.safeline.app.util.LoginResult;
import com.evrovan.safeline.framework.sync.client.DataVersion;
import com.evrovan.safeline.framework.sync.proto.SyncItem;
import com.evrovan.safeline.framework.sync.proto.SyncRequest;
import com.evrovan.safeline.framework.sync.proto.SyncResult;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The sync server (address: StartupInfo entry "sync"): a push or a pull posts one SyncRequest per
 * data type, each length-delimited, with the user and session in the headers "X-Login-Id" and
 * "X-Session-Id", and reads the SyncResults the server writes back the same way. The answer is code
 * 0 with the list of results, code 2 when the server does not take the session, or null when it
 * cannot be reached.
 */
public class SyncRemote {

    public LoginResult fetchUpdates(String loginId, String sessionId, List<DataVersion> versions) {
        List<SyncRequest> requests = new ArrayList<SyncRequest>();
        for (DataVersion version : versions) {
            // A pull sends no items; it only tells the server which version of each type this side
            // holds.
            requests.add(request(version, Collections.<SyncItem>emptyList()));
        }
        return post("pull", loginId, sessionId, requests);
    }

    public LoginResult pushChanges(String loginId, String sessionId, Map<DataVersion, Collection<SyncItem>> data) {
        List<SyncRequest> requests = new ArrayList<SyncRequest>();
        for (Map.Entry<DataVersion, Collection<SyncItem>> e : data.entrySet()) {
            requests.add(request(e.getKey(), e.getValue()));
        }
        return post("push", loginId, sessionId, requests);
    }

    private static SyncRequest request(DataVersion version, Collection<SyncItem> items) {
        // The version goes out as a decimal string, e.g. version 42 becomes "42", and the key is
        // the DataVersion's name.
        return SyncRequest.newBuilder().setKey(version.getName())
                .setVersion(Long.toString(version.getVersion())).addAllItems(items).build();
    }

    private static LoginResult post(String path, String loginId, String sessionId, List<SyncRequest> requests) {
        try {
            // The base address is read again on every post, so a changed startup entry takes
            // effect on the next call.
            String base = StartupInfo.getInstance().getEntry("sync").getValue();
            HttpURLConnection conn = (HttpURLConnection) new URL(base + "/" + path).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Asking for output makes HttpURLConnection send a POST instead of a GET.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-protobuf");
            conn.setRequestProperty("X-Login-Id", loginId);
            conn.setRequestProperty("X-Session-Id", sessionId);
            OutputStream out = conn.getOutputStream();
            for (SyncRequest request : requests) {
                // Each message is prefixed with its varint length, which lets the server split
                // several requests sent back to back in one body.
                request.writeDelimitedTo(out);
            }
            // The body must be closed before the response code is read, or the request is not
            // complete.
            out.close();
            // A 401 is answered at once without reading the body. Other error codes make
            // getInputStream throw, which the catch below turns into null.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new LoginResult(2, null);
            }
            List<SyncResult> results = new ArrayList<SyncResult>();
            InputStream in = conn.getInputStream();
            // parseDelimitedFrom returns null at a clean end of stream, which ends the loop. An
            // empty body gives code 0 with an empty list.
            for (SyncResult result; (result = SyncResult.PARSER.parseDelimitedFrom(in)) != null; ) {
                results.add(result);
            }
            in.close();
            return new LoginResult(0, results);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
