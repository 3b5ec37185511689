package com.evrovan.safeline.framework.request;

/**
 * A request's address.
 */
public class RequestParams {

    private final String url;

    public RequestParams(String url) {
        this.url = url;
    }

    public String build() {
        return url;
    }
}
