// Stand-in for the tray's update server, on this machine: it holds one release and answers an
// update check with it when it is newer than the version asked about.
package localserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class UpdateServer {
    private final int versionCode;
    private final String versionName;
    private final String file;
    private final String log;
    private HttpServer server;

    public UpdateServer(int versionCode, String versionName, String file, String log) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.file = file;
        this.log = log;
    }

    /** Starts on a free loopback port; returns the address of the update check. */
    public String start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/telbefen/upgrade.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            int asked = Integer.MAX_VALUE;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("v=")) {
                    asked = Integer.parseInt(pair.substring(2));
                }
            }
            String body = "[]";
            if (versionCode > asked) {
                try {
                    body = new JSONObject().put("v", versionCode).put("version_name", versionName)
                            .put("file", file).put("log", log).toString();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/telbefen/upgrade.php";
    }

    public void stop() {
        server.stop(0);
    }
}
