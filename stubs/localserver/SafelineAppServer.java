// Stand-in for the call blocker's update, APK download and feedback servers, on this machine.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds one release (an APK's bytes): an update check gets it, with the APK's address, size and
 * MD5, when its build is newer than the one asked about, else only the latest version's name. The
 * APK is served from the byte a Range header asks for. Feedback with text is kept and answered
 * "ok", empty feedback is answered "empty".
 */
public class SafelineAppServer {
    private final int build;
    private final String versionName;
    private final String description;
    private final byte[] apk;
    /** The Range headers of the APK downloads, in order ("" for none). */
    public final List<String> ranges = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> feedback = Collections.synchronizedList(new ArrayList<String>());
    /** When set, the next APK download is cut off after this many bytes, as by a dropped network. */
    public volatile int dropAfter;
    private HttpServer server;

    public SafelineAppServer(int build, String versionName, String description, byte[] apk) {
        this.build = build;
        this.versionName = versionName;
        this.description = description;
        this.apk = apk;
    }

    /** Starts on a free loopback port; returns its address, under which /appupdate and /feedback answer. */
    public String start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/appupdate", exchange -> {
            int asked = Integer.MAX_VALUE;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("build=")) {
                    asked = Integer.parseInt(pair.substring(6));
                }
            }
            try {
                JSONObject answer = new JSONObject().put("versionName", versionName).put("build", build);
                if (build > asked) {
                    answer.put("description", description).put("url", base + "/apk/safeline-" + build + ".apk")
                            .put("size", apk.length).put("sign", md5(apk));
                }
                send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        server.createContext("/apk/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range == null ? "" : range);
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.indexOf('-')));
            if (from >= apk.length) {
                send(exchange, 416, new byte[0]);
                return;
            }
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
            int cut = dropAfter;
            dropAfter = 0;
            if (cut > 0) {
                exchange.sendResponseHeaders(200, apk.length - from);
                exchange.getResponseBody().write(apk, from, cut);
                exchange.close(); // fewer bytes than announced: the connection is dropped
                return;
            }
            send(exchange, from > 0 ? 206 : 200, Arrays.copyOfRange(apk, from, apk.length));
        });
        server.createContext("/feedback", exchange -> {
            try {
                String content = new JSONObject(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8))
                        .optString("content").trim();
                if (!content.isEmpty()) {
                    feedback.add(content);
                }
                String status = content.isEmpty() ? "empty" : "ok";
                send(exchange, 200, new JSONObject().put("status", status).toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                send(exchange, 400, new byte[0]);
            }
        });
        server.start();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
