/*
 * Exposes a lookup answer only through its tag name, as TagItem does.
 */
package com.evrovan.safeline.framework.mark;

public interface TagLookupResult {

    String getTagName();
}
