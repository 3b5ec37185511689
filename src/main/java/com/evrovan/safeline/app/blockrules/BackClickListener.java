/*
 * Closes the owning BlockRulesActivity when the navigation back icon is tapped.
 */
package com.evrovan.safeline.app.blockrules;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BlockRulesActivity owner;

    BackClickListener(BlockRulesActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
