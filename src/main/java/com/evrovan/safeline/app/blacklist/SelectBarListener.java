/*
 * Forwards navigation select bar events to the blacklist screen, changing the adapter's selection
 * or mode and switching or enabling the bars to match.
 */
package com.evrovan.safeline.app.blacklist;

import com.evrovan.safeline.app.widget.SelectBarCallback;

class SelectBarListener implements SelectBarCallback {
    final BlacklistActivity activity;

    SelectBarListener(BlacklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAll() {
        activity.getAdapter().selectAll();
        activity.deleteBar.setEnabled(true);
    }

    @Override
    public void onUnselectAll() {
        activity.getAdapter().deselectAll();
        activity.deleteBar.setEnabled(false);
    }

    @Override
    public void onEditStart() {
        // Entering select mode clears any earlier selection, so the delete bar starts disabled.
        activity.getAdapter().enterSelectMode();
        activity.showDeleteBar();
    }

    @Override
    public void onEditCancel() {
        // Leaving select mode brings the add bar back.
        activity.getAdapter().exitSelectMode();
        activity.showAddBar();
    }

    @Override
    public void onBack() {
        activity.finish();
    }
}
