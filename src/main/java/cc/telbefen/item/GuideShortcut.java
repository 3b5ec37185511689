/*
 * Shortcut whose click asks the overlay controller to show the accessibility hint instead of
 * launching anything. Its icon is a launch image with a notification badge.
 */
package cc.telbefen.item;

import android.graphics.drawable.Drawable;

import cc.telbefen.OverlayController;
import cc.telbefen.R;

public class GuideShortcut extends Shortcut {

	public GuideShortcut(String name, String packageName) {
		super(name, packageName);
	}

	@Override
	public Drawable getIcon() {
		return context.getResources().getDrawable(R.drawable.shortcut_material_launch_normal);
	}

	@Override
	public void onClick() {
		OverlayController.INSTANCE.showAccessibilityHint();
	}

	@Override
	public Drawable getBadgeIcon() {
		return context.getResources().getDrawable(R.drawable.ic_action_notifications_normal);
	}
}
