// Stand-in for the call blocker's mark server, on this machine: it stores each user's tag of each
// number, removes it on request, and answers with the user's counts: numbers tagged, how many of
// those others tagged too, and the user's rank by numbers tagged.
package localserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MarkServer {
    /** number -> (user -> tag) */
    private final Map<String, Map<String, String>> tags = new ConcurrentHashMap<>();
    private HttpServer server;

    /** The tags users gave the number (E.164), by user. */
    public Map<String, String> tagsOf(String number) {
        return tags.getOrDefault(number, new ConcurrentHashMap<>());
    }

    /** Starts on a free loopback port; returns the address tags are sent to. */
    public String start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/safeline/mark", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                body = answer(new JSONObject(buf.toString(StandardCharsets.UTF_8))).toString();
            } catch (Exception e) {
                body = "{\"code\":1}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/safeline/mark";
    }

    private synchronized JSONObject answer(JSONObject request) throws Exception {
        String user = request.optString("uid");
        String number = request.getString("number");
        boolean changed;
        if ("mark".equals(request.getString("action"))) {
            tags.computeIfAbsent(number, n -> new ConcurrentHashMap<>()).put(user, request.getString("tag"));
            changed = true;
        } else {
            changed = tagsOf(number).remove(user) != null;
        }
        int marked = 0, shared = 0;
        Map<String, Integer> perUser = new ConcurrentHashMap<>();
        for (Map<String, String> byUser : tags.values()) {
            for (String u : byUser.keySet()) {
                perUser.merge(u, 1, Integer::sum);
            }
            if (byUser.containsKey(user)) {
                marked++;
                shared += byUser.size() > 1 ? 1 : 0;
            }
        }
        int ahead = 0;
        for (int count : perUser.values()) {
            ahead += count > marked ? 1 : 0;
        }
        return new JSONObject().put("code", 0).put("mark_number", marked).put("help_number", shared)
                .put("rank", ahead + 1).put("no_count", !changed);
    }

    public void stop() {
        server.stop(0);
    }
}
