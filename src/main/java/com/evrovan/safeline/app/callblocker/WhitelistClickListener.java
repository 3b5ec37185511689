/*
 * Opens WhiteListActivity when the whitelist row is tapped, building the intent from the
 * fragment's host activity and launching it through the fragment held since construction.
 */
package com.evrovan.safeline.app.callblocker;

import android.content.Intent;
import android.view.View;

import com.evrovan.safeline.app.whitelist.WhiteListActivity;

class WhitelistClickListener implements View.OnClickListener {
    
    final CallBlockerFragment fragment;

    WhitelistClickListener(CallBlockerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), WhiteListActivity.class);
        fragment.startActivity(intent);
    }
}
