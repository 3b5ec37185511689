/*
 * Returns the number-info server address, which a JVM system property can override.
 */
package com.evrovan.safeline.framework.config;

/**
 * Where the number-info server is: the system property "safeline.number.url", else its usual
 * address.
 */
public class ConfigProvider {

    public String getConfig() {
        return System.getProperty("safeline.number.url", "https://number.example/safeline/query");
    }
}
