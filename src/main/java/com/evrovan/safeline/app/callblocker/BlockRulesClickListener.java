/*
 * Opens BlockRulesActivity from the fragment's host activity when the block-rules row is tapped,
 * using the fragment given at construction for context and launch.
 */
package com.evrovan.safeline.app.callblocker;

import android.content.Intent;
import android.view.View;

import com.evrovan.safeline.app.blockrules.BlockRulesActivity;

class BlockRulesClickListener implements View.OnClickListener {
    
    final CallBlockerFragment fragment;

    BlockRulesClickListener(CallBlockerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), BlockRulesActivity.class);
        fragment.startActivity(intent);
    }
}
