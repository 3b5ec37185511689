// Stand-in for the call blocker's number-info server, on this machine: it holds what is known about
// some numbers and answers a signed lookup with it, or with type -1 for a number it does not hold.
package localserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class NumberServer {
    private final Map<String, JSONObject> numbers = new ConcurrentHashMap<>();
    private final AtomicInteger lookups = new AtomicInteger();
    private HttpServer server;

    /** Holds an E.164 number: its answer type (0, 1 tagged by people, 2 described) and description. */
    public NumberServer put(String e164, int type, String title, String subTitle, int count) throws Exception {
        numbers.put(e164, new JSONObject().put("type", type).put("normal", new JSONObject().put("phone", e164))
                .put("desc", new JSONObject().put("title", title).put("sub_title", subTitle).put("count", count)
                        .put("updated_ts", System.currentTimeMillis())));
        return this;
    }

    /** How many lookups it has answered. */
    public int lookups() {
        return lookups.get();
    }

    /** Starts on a free loopback port; returns the lookup address. */
    public String start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/safeline/query", exchange -> {
            TreeMap<String, String> params = new TreeMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            String sign = params.remove("sign");
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
            int status = 200;
            String body;
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8))) {
                    md5.append(String.format("%02x", b));
                }
                if (!md5.toString().equals(sign)) {
                    status = 403;
                    body = new JSONObject().put("error", "bad sign").toString();
                } else {
                    lookups.incrementAndGet();
                    JSONObject known = numbers.get(String.valueOf(params.get("e164_number")));
                    body = (known == null ? new JSONObject().put("type", -1) : new JSONObject(known.toString()))
                            .put("query", params.get("number")).toString();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/safeline/query";
    }

    public void stop() {
        server.stop(0);
    }
}
