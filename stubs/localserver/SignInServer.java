// Stand-in for the call blocker's sign-in service (phone number and verification code), on this machine.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Accounts by phone number. checkPhone and voiceCode issue a random 4-digit code and hand the
 * message to the gateway, kept here in the outbox; verify accepts only the code last issued to the
 * phone, once, and opens a session whose token is valid for the given time. refresh renews a known
 * session before it ends; info, update and avatar need a known token and keep the profile and the
 * image they are given (GET /avatar/N.jpg serves image N). Answers are {"code": 0 | 1 wrong | 2
 * unknown or expired, "data": ...}.
 */
public class SignInServer {
    private final long validity;
    /** The messages sent, as "phone: text", in order. */
    public final List<String> outbox = new ArrayList<String>();
    private final HashMap<String, String> codes = new HashMap<String, String>();
    private final HashMap<String, Object[]> sessions = new HashMap<String, Object[]>();
    private final HashMap<String, JSONObject> profiles = new HashMap<String, JSONObject>();
    private final List<byte[]> avatars = new ArrayList<byte[]>();
    private final Random random = new Random();
    private HttpServer server;

    /** validity: how long a session lasts, in ms. */
    public SignInServer(long validity) {
        this.validity = validity;
    }

    /** Starts on a free loopback port; returns its address. */
    public String start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try {
                if (path.startsWith("/avatar/")) {
                    byte[] image;
                    synchronized (this) {
                        image = avatars.get(Integer.parseInt(path.substring(8, path.indexOf('.'))));
                    }
                    SafelineAppServer.send(exchange, 200, image);
                    return;
                }
                JSONObject in = new JSONObject(new String(SafelineAppServer.read(exchange.getRequestBody()), StandardCharsets.UTF_8));
                JSONObject out;
                synchronized (this) {
                    out = answer(path.substring(1), in, base);
                }
                SafelineAppServer.send(exchange, 200, out.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                SafelineAppServer.send(exchange, 400, new byte[0]);
            }
        });
        server.start();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last message sent to the phone, or null. */
    public synchronized String lastMessageTo(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).startsWith(phone + ": ")) {
                return outbox.get(i).substring(phone.length() + 2);
            }
        }
        return null;
    }

    private JSONObject answer(String call, JSONObject in, String base) throws Exception {
        long now = System.currentTimeMillis();
        if (call.equals("checkPhone") || call.equals("voiceCode")) {
            String phone = in.getString("phone");
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, code);
            outbox.add(phone + ": " + (call.equals("voiceCode") ? "(voice) " : "") + "Your Safeline code is " + code);
            return new JSONObject().put("code", 0);
        }
        if (call.equals("verify")) {
            String phone = in.getString("phone");
            if (!in.optString("code").equals(codes.get(phone))) {
                return new JSONObject().put("code", 1);
            }
            codes.remove(phone);
            if (!profiles.containsKey(phone)) {
                profiles.put(phone, new JSONObject().put("userId", phone).put("region", in.optString("region"))
                        .put("email", "").put("avatarUrl", "").put("nickname", ""));
            }
            return login(phone, now);
        }
        Object[] session = sessions.get(in.optString("token"));
        boolean valid = session != null && (Long) session[1] > now;
        if (call.equals("refresh")) {
            return valid && session[0].equals(in.optString("uid")) ? login((String) session[0], now) : expired();
        }
        if (!valid) {
            return expired();
        }
        JSONObject profile = profiles.get(session[0]);
        if (call.equals("update") && session[0].equals(in.optString("userId"))) {
            for (String key : new String[]{"email", "avatarUrl", "nickname"}) {
                profile.put(key, in.optString(key));
            }
        } else if (call.equals("avatar")) {
            avatars.add(Base64.getDecoder().decode(in.getString("image")));
            return new JSONObject().put("code", 0).put("data", base + "/avatar/" + (avatars.size() - 1) + ".jpg");
        } else if (!call.equals("info") || !session[0].equals(in.optString("userId"))) {
            return new JSONObject().put("code", 1);
        }
        return new JSONObject().put("code", 0).put("data", profile);
    }

    private JSONObject login(String uid, long now) throws Exception {
        String token = UUID.randomUUID().toString();
        long expire = now + validity;
        sessions.put(token, new Object[]{uid, expire});
        return new JSONObject().put("code", 0).put("data", new JSONObject().put("uid", uid).put("token", token)
                .put("expireTime", Long.toString(expire)).put("appId", "app-" + uid));
    }

    private static JSONObject expired() throws Exception {
        return new JSONObject().put("code", 2);
    }
}
