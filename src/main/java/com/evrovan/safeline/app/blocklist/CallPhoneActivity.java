/*
 * Places a call to the number in the call_number extra, logs a missed-call notification click, and
 * finishes at once without showing any UI.
 */
package com.evrovan.safeline.app.blocklist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evrovan.safeline.app.util.Analytics;

public class CallPhoneActivity  extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String call_number = getIntent().getStringExtra("call_number");
        // ACTION_CALL dials directly and needs the CALL_PHONE permission; a missing extra turns
        // into "tel:null".
        Intent i = new Intent("android.intent.action.CALL", Uri.parse("tel:"
                + call_number));
        startActivity(i);
        Analytics.getInstance().onEvent("notifi_missclick");
        finish();
    }
}
