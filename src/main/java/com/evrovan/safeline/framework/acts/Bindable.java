package com.evrovan.safeline.framework.acts;

/**
 * A type whose public fields JsonBinder fills from a JSON object.
 */
public interface Bindable {
}
