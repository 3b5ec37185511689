/*
 * HTTP client on HttpURLConnection with 15-second connect and read limits. request(url) GETs text,
 * and request(url, body, headers) POSTs a UTF-8 JSON body and parses the answer. requestJson
 * retries a GET through download, which hands the open stream to a BytesResponseHandler. Every
 * answer is decoded as UTF-8, whatever charset the server names.
 */
package com.evrovan.safeline.core.api;

import com.evrovan.safeline.base.util.codec.BytesResponseHandler;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Map;

/**
 * Posts a body to a server and reads its JSON answer; gets an address and reads its text, JSON or
 * bytes.
 */
public class ApiService {

    /**
     * The answer's text; throws on a network error or an HTTP error status.
     */
    public String request(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        // getInputStream throws for error statuses, which is how HTTP errors surface to the
        // caller.
        return read(conn.getInputStream());
    }

    /**
     * Throws on a missing address, a network error or an answer that is not JSON.
     */
    public JSONObject request(String url, String body, Map<String, String> headers) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Output must be enabled before getOutputStream can be called.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (headers != null) {
                // Caller headers are set after the content type, so one named Content-Type
                // replaces it.
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            // Writing and closing the body sends the request; reading the input stream then waits
            // for the answer.
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            return new JSONObject(read(conn.getInputStream()));
        } catch (Exception e) {
            // Wrapped as unchecked so callers need no throws clause; the cause holds the real
            // error.
            throw new RuntimeException(e);
        }
    }

    /**
     * GETs the address up to tries times; the first JSON answer, or null when every try fails.
     */
    public JSONObject requestJson(String url, int tries) {
        // A tries of 0 or less returns null at once. Each failure is printed and retried
        // immediately, with no pause.
        for (int i = 0; i < tries; i++) {
            try {
                return new JSONObject(new String(download(new URI(url), 15000, new BytesResponseHandler()), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public byte[] download(URI uri, int timeoutMs, BytesResponseHandler handler) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) uri.toURL().openConnection();
        conn.setConnectTimeout(timeoutMs);
        conn.setReadTimeout(timeoutMs);
        InputStream in = conn.getInputStream();
        try {
            // The handler only reads; finally closes the stream even when the handler throws.
            return handler.handle(in);
        } finally {
            in.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        in.close();
        // The bytes are decoded all at once, so a multi-byte character split across two reads
        // stays whole.
        return buf.toString("UTF-8");
    }
}
