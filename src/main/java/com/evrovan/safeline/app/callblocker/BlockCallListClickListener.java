/*
 * Opens BlockCallListActivity from the fragment's host activity each time the blocked-calls row is
 * tapped; the fragment passed at construction supplies both the context and startActivity.
 */
package com.evrovan.safeline.app.callblocker;

import android.content.Intent;
import android.view.View;

import com.evrovan.safeline.app.blocklist.BlockCallListActivity;

class BlockCallListClickListener implements View.OnClickListener {
    
    final CallBlockerFragment fragment;

    BlockCallListClickListener(CallBlockerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), BlockCallListActivity.class);
        fragment.startActivity(intent);
    }
}
