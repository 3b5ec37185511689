/*
 * Two URLs for a number's picture.
 */
package com.evrovan.safeline.framework.telephony.number;

/**
 * A number whose picture is kept on a server.
 */
public interface PictureNumber {

    String getPictureUrl();

    String getFallbackUrl();
}
