/*
 * Mutable flag, false until it is set.
 */
package com.evrovan.safeline.framework.telephony.region;

/**
 * Whether the region data has been read.
 */
class RegionTagHolder {

    boolean loaded;
}
