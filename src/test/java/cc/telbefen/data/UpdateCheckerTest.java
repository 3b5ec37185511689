/*
 * Runs UpdateChecker against a local HTTP server and turns each listener callback into a string to
 * compare. check(status, body) serves one fixed reply on a free port and always stops the server
 * afterwards; check(url) sets telbefen.update.url, registers a listener and polls the main looper
 * until a result arrives. The test expects an update for v 2 but not for v 1, with br tags in the
 * log turned into newlines. It expects error 2 for a 500 status, 3 for cut-off JSON or an empty
 * version_name, and 1 for a server that cannot be reached.
 */
package cc.telbefen.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    /** Runs one check against a server that answers with the given status and body. */
    static String check(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For an empty body -1 is passed, meaning no response body, because 0 would mean
            // chunked output of any length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upgrade.php";
        try {
            return check(url);
        } finally {
            server.stop(0);
        }
    }

    static String check(String url) throws Exception {
        System.setProperty("telbefen.update.url", url);
        // A one-element array lets the anonymous listener write a result that this method can
        // read.
        final String[] outcome = new String[1];
        UpdateChecker.INSTANCE.addUpdateListener(new UpdateListener() {
            @Override
            public void onUpdateResult(boolean hasUpdate, int versionCode, String versionName, String log, String downloadUrl) {
                outcome[0] = hasUpdate ? versionName + " " + downloadUrl + " " + log : "none";
            }

            @Override
            public void onUpdateError(int error) {
                outcome[0] = "error " + error;
            }
        });
        // Up to 500 rounds of 20 ms, about ten seconds, idling the main looper each round because
        // results are delivered there; null is returned if nothing arrives.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome[0];
    }

    @Test
    public void reportsNewerVersionsOnlyAndEachKindOfFailure() throws Exception {
        cc.telbefen.StartApp.boot("");
        assertEquals("2.0 http://x/2.apk new\nfast",
                check(200, "{\"v\":2,\"version_name\":\"2.0\",\"file\":\"http://x/2.apk\",\"log\":\"new<br>fast\"}"));
        assertEquals("none", check(200, "{\"v\":1,\"version_name\":\"1.0\",\"file\":\"http://x/1.apk\",\"log\":\"\"}"));
        assertEquals("none", check(200, "[]"));
        assertEquals("error 2", check(500, "oops"));
        assertEquals("error 3", check(200, "{\"v\":2"));
        assertEquals("error 3", check(200, "{\"v\":2,\"version_name\":\"\",\"file\":\"http://x/2.apk\",\"log\":\"\"}"));
        // Nothing listens on port 1, so the connection fails.
        assertEquals("error 1", check("http://127.0.0.1:1/upgrade.php"));
    }
}
