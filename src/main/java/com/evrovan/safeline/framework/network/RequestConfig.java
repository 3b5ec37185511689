/*
 * Fills an endpoint's base parameters at construction from the build info that ServiceLocator
 * gives. RequestParams copies them through the copy constructor and adds parameters for each
 * request.
 */
package com.evrovan.safeline.framework.network;

import com.evrovan.safeline.core.service.ServiceLocator;

import java.util.LinkedHashMap;

/**
 * A server endpoint: its address and the parameters every request to it carries, the installed
 * build's number and version.
 */
public class RequestConfig {

    final String url;
    /**
     * LinkedHashMap keeps insertion order, so build and version come first in the address that
     * RequestParams builds.
     */
    final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

    public RequestConfig(String url) {
        this.url = url;
        params.put("build", Integer.toString(ServiceLocator.getInstance().getBuildInfo().getBuildNumber()));
        params.put("version", ServiceLocator.getInstance().getBuildInfo().getBuildCode());
    }

    /**
     * Copies into this object's own map, so puts on the copy leave the source config unchanged.
     */
    RequestConfig(RequestConfig config) {
        url = config.url;
        params.putAll(config.params);
    }
}
