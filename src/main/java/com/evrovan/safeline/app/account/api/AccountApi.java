/*
 * Every public method goes through call, which builds the JSON body from key-value pairs, looks up
 * the service address and the ApiService, and posts the request. login and profile then turn the
 * answer into a LoginResult that carries an AccountInfo or AccountProfile when the code is 0.
 * refresh also reads the current uid and token from the account store.
 */
package com.evrovan.safeline.app.account.api;

import android.net.Uri;
import android.util.Base64;

import com.evrovan.safeline.app.startup.StartupInfo;
import com.evrovan.safeline.app.util.LoginResult;
import com.evrovan.safeline.core.api.ApiService;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Client of the sign-in service (address: StartupInfo entry "account"). Each call posts its
 * arguments as JSON to the service's path of that name and gets {"code": 0 for success, 2 for an
 * expired login, "data": ...}. Network errors are thrown.
 */
public class AccountApi {

    private JSONObject call(String path, String... pairs) {
        try {
            JSONObject args = new JSONObject();
            // pairs alternate key and value and must have an even length; a null value leaves its
            // key out of the JSON. Example: ("phone", p) posts {"phone": p}.
            for (int i = 0; i < pairs.length; i += 2) {
                args.put(pairs[i], pairs[i + 1]);
            }
            // The base address is read on every call, so a new StartupInfo entry takes effect at
            // the next request.
            String base = StartupInfo.getInstance().getEntry("account").getValue();
            ApiService api = (ApiService) ServiceLocator.getInstance().getService(ApiService.class);
            return api.request(base + "/" + path, args.toString(), null);
        } catch (JSONException e) {
            // A JSONException from building the body is rethrown unchecked, so no method here
            // declares a checked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Asks for a code by SMS to the phone (country code and number, digits only).
     */
    public Boolean checkPhone(String phone) {
        // A missing code counts as 1, so an answer without one is a failure; the result is never
        // null.
        return call("checkPhone", "phone", phone).optInt("code", 1) == 0;
    }

    /**
     * Asks for a code by a voice call to the phone.
     */
    public Boolean requestVoiceCode(String phone) {
        return call("voiceCode", "phone", phone).optInt("code", 1) == 0;
    }

    /**
     * Code 0 with an AccountInfo when the code is the one last sent to the phone.
     */
    public LoginResult verify(String phone, String code, String region) {
        return login(call("verify", "phone", phone, "code", code, "region", region));
    }

    /**
     * Renews the stored login; code 2 when the service no longer knows it.
     */
    public LoginResult refresh(String deadline) {
        AccountStore store = (AccountStore) ServiceLocator.getInstance().getService(AccountService.class);
        // The service registered under AccountService must be an AccountStore, or the cast fails.
        return login(call("refresh", "uid", store.getUid(), "token", store.getToken(), "deadline", deadline));
    }

    public LoginResult getAccountInfo(String userId, String token) {
        return profile(call("info", "userId", userId, "token", token));
    }

    public LoginResult updateAccountInfo(String userId, String token, String email, String avatarUrl, String nickname) {
        return profile(call("update", "userId", userId, "token", token, "email", email,
                "avatarUrl", avatarUrl, "nickname", nickname));
    }

    /**
     * Sends the image's bytes; code 0 with the address the service keeps it under.
     */
    public LoginResult uploadAvatar(String token, Uri image) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try {
            // The whole image is read into memory and then Base64-encoded without line breaks, so
            // the body is about a third larger than the file; any read error is rethrown
            // unchecked.
            InputStream in = ServiceLocator.getInstance().getContext().getContentResolver().openInputStream(image);
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                data.write(b, 0, n);
            }
            in.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        JSONObject answer = call("avatar", "token", token, "image", Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP));
        int code = answer.optInt("code", 1);
        // optString gives an empty string when data is missing.
        return new LoginResult(code, code == 0 ? answer.optString("data") : null);
    }

    private static LoginResult login(JSONObject answer) {
        int code = answer.optInt("code", 1);
        // The payload is parsed only for code 0; code 2 and every other failure carry null.
        return new LoginResult(code, code == 0 ? new AccountInfo(answer.optJSONObject("data")) : null);
    }

    private static LoginResult profile(JSONObject answer) {
        int code = answer.optInt("code", 1);
        return new LoginResult(code, code == 0 ? new AccountProfile(answer.optJSONObject("data")) : null);
    }
}
