/*
 * A click handler that first asks its OverlayController to hide the accessibility hint, then opens
 * the device's permission settings screen.
 */
package cc.telbefen;

import android.view.View;

import cc.telbefen.util.PhoneModelUtils;

/**
 * Closes the accessibility hint, then opens the permission settings.
 */
class PermissionSettingsClickListener implements View.OnClickListener {

    final OverlayController owner;

    PermissionSettingsClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hideAccessibilityHint();
        // Uses the application context, not the view's.
        PhoneModelUtils.openPermissionSettings(TelbeFenApplication.getInstance());
    }
}
