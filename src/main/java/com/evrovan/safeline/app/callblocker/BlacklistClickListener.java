/*
 * Opens BlacklistActivity when the blacklist row is tapped, building the intent from the
 * fragment's host activity and starting it through the fragment held since construction.
 */
package com.evrovan.safeline.app.callblocker;

import android.content.Intent;
import android.view.View;

import com.evrovan.safeline.app.blacklist.BlacklistActivity;

class BlacklistClickListener implements View.OnClickListener {
    
    final CallBlockerFragment fragment;

    BlacklistClickListener(CallBlockerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), BlacklistActivity.class);
        fragment.startActivity(intent);
    }
}
