// Stand-in for the sign-in service and its client (not in the code): accounts live in this process.
package com.evrovan.safeline.app.account.api;

import android.net.Uri;
import android.util.Log;

import com.evrovan.safeline.app.util.LoginResult;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

/**
 * Sign-in by phone number: checkPhone and requestVoiceCode issue a 4-digit code (written to the
 * log in place of an SMS or a call), verify accepts that code and logs the phone in for 30 days.
 */
public class AccountApi {

    private static final long VALIDITY = 30L * 24 * 3600 * 1000;
    private static final HashMap<String, String> codes = new HashMap<String, String>();
    private static final HashMap<String, String> tokens = new HashMap<String, String>();
    private static final HashMap<String, AccountInfo2> profiles = new HashMap<String, AccountInfo2>();
    private static String currentUid;

    public Boolean checkPhone(String phone) {
        synchronized (codes) {
            String code = String.format("%04d", new Random().nextInt(10000));
            codes.put(phone, code);
            Log.i("AccountApi", "Safeline code for " + phone + ": " + code);
        }
        return true;
    }

    public Boolean requestVoiceCode(String phone) {
        return checkPhone(phone);
    }

    /** Code 0 with an AccountInfo for the code last issued to the phone, else code 1. */
    public LoginResult verify(String phone, String code, String region) {
        synchronized (codes) {
            if (code == null || !code.equals(codes.remove(phone))) {
                return new LoginResult(1, null);
            }
            String token = UUID.randomUUID().toString();
            tokens.put(phone, token);
            currentUid = phone;
            if (!profiles.containsKey(phone)) {
                AccountInfo2 profile = new AccountInfo2();
                profile.userId = phone;
                profile.region = region;
                profiles.put(phone, profile);
            }
            return new LoginResult(0, new AccountInfo(phone, token,
                    Long.toString(System.currentTimeMillis() + VALIDITY), "sfl-" + phone));
        }
    }

    /** A new deadline for the current login; code 2 when it has expired or is unknown. */
    public LoginResult refresh(String deadline) {
        synchronized (codes) {
            if (currentUid == null || deadline == null || Long.parseLong(deadline) < System.currentTimeMillis()) {
                return new LoginResult(2, null);
            }
            return new LoginResult(0, new AccountInfo(currentUid, tokens.get(currentUid),
                    Long.toString(System.currentTimeMillis() + VALIDITY), "sfl-" + currentUid));
        }
    }

    public LoginResult getAccountInfo(String userId, String token) {
        synchronized (codes) {
            if (token == null || !token.equals(tokens.get(userId))) {
                return new LoginResult(2, null);
            }
            return new LoginResult(0, profiles.get(userId));
        }
    }

    public LoginResult updateAccountInfo(String userId, String token, String email, String avatarUrl, String nickname) {
        synchronized (codes) {
            if (token == null || !token.equals(tokens.get(userId))) {
                return new LoginResult(2, null);
            }
            AccountInfo2 profile = profiles.get(userId);
            profile.email = email;
            profile.avatarUrl = avatarUrl;
            profile.nickname = nickname;
            return new LoginResult(0, profile);
        }
    }

    /** The avatar stays where it is; its address is the new avatar URL. */
    public LoginResult uploadAvatar(String token, Uri image) {
        synchronized (codes) {
            if (token == null || !tokens.containsValue(token)) {
                return new LoginResult(2, null);
            }
            return new LoginResult(0, image.toString());
        }
    }
}
