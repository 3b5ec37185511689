/*
 * Plain holder whose public fields are set by the constructor and stay mutable.
 */
package com.evrovan.safeline.app.util;

/**
 * A server answer: code 0 is success, 2 an expired login; data holds the payload.
 */
public class LoginResult {

    public int code;
    public Object data;

    public LoginResult(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
