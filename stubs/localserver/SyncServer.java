// Stand-in for the call blocker's data sync server, on this machine.
package localserver;

import com.evrovan.safeline.framework.sync.proto.SyncItem;
import com.evrovan.safeline.framework.sync.proto.SyncRequest;
import com.evrovan.safeline.framework.sync.proto.SyncResult;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps, per user and data type, a version and the items (with the version at which each last
 * changed; a deleted item stays as a deletion). A push (POST /push, one length-delimited
 * SyncRequest per type) at the type's current version is taken: the version goes up by one, the
 * items are kept, and the answer is "ok" with the new version; a push at another version gets
 * "need update". A pull (POST /pull) answers "ok" with the current version and the items changed
 * after the version asked about. The user and session come in "X-Login-Id" and "X-Session-Id";
 * without them the answer is 401.
 */
public class SyncServer {
    /** Per "user/type": its version and items. */
    private final HashMap<String, Long> versions = new HashMap<String, Long>();
    private final HashMap<String, LinkedHashMap<String, Object[]>> items = new HashMap<String, LinkedHashMap<String, Object[]>>();
    private HttpServer server;

    /** Starts on a free loopback port; returns its address. */
    public String start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String user = exchange.getRequestHeaders().getFirst("X-Login-Id");
            String session = exchange.getRequestHeaders().getFirst("X-Session-Id");
            if (user == null || user.isEmpty() || session == null || session.isEmpty()) {
                SafelineAppServer.send(exchange, 401, new byte[0]);
                return;
            }
            boolean push = exchange.getRequestURI().getPath().equals("/push");
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            synchronized (this) {
                for (SyncRequest request; (request = SyncRequest.PARSER.parseDelimitedFrom(in)) != null; ) {
                    String type = request.getKey().toStringUtf8();
                    answer(user + "/" + type, type, Long.parseLong(request.getVersion().toStringUtf8()), request, push)
                            .writeDelimitedTo(out);
                }
            }
            SafelineAppServer.send(exchange, 200, out.toByteArray());
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private long version(String key) {
        Long v = versions.get(key);
        return v == null ? 0 : v;
    }

    private LinkedHashMap<String, Object[]> items(String key) {
        if (!items.containsKey(key)) {
            items.put(key, new LinkedHashMap<String, Object[]>());
        }
        return items.get(key);
    }

    private SyncResult answer(String key, String type, long asked, SyncRequest request, boolean push) {
        SyncResult.Builder result = SyncResult.newBuilder().setKey(type);
        long version = version(key);
        if (push) {
            if (asked != version) {
                return result.setStatus("need update").build();
            }
            versions.put(key, ++version);
            for (SyncItem item : request.getItemsList()) {
                items(key).put(item.getId(), new Object[]{item, version});
            }
            return result.setStatus("ok").setVersion(version).build();
        }
        for (Map.Entry<String, Object[]> e : items(key).entrySet()) {
            if ((Long) e.getValue()[1] > asked) {
                result.addItems((SyncItem) e.getValue()[0]);
            }
        }
        return result.setStatus("ok").setVersion(version).build();
    }
}
