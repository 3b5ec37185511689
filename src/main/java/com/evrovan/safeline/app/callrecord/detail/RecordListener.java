/*
 * Callback fired when a record load finishes; it carries no data.
 */
package com.evrovan.safeline.app.callrecord.detail;

public interface RecordListener {

    void onLoaded();
}
